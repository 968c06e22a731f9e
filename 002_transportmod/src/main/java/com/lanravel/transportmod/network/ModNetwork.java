/*
 * Sets up the mod's one network channel and registers the key-input message on it. Both sides must
 * report protocol "1" to pass the version checks, and init must run before any KeyInputMessage is
 * sent.
 */
package com.lanravel.transportmod.network;

import com.lanravel.transportmod.network.keyinput.KeyInputMessage;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("transportmod", "network"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    
    public static void init() {
        // Discriminator 0 marks this message type on the wire; encode writes it, decode rebuilds
        // it and handle runs it.
        PACKET_HANDLER.registerMessage(0, KeyInputMessage.class, KeyInputMessage::encode, KeyInputMessage::decode, KeyInputMessage::handle);
    }

}
