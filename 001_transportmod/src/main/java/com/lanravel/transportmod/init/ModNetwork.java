/*
 * Owns the mod's one network channel and hands out message ids from a shared counter. init
 * registers the four client-to-server packets in a fixed order, and addNetworkMessage continues
 * the same numbering, so ids depend on call order and both sides must register in the same
 * sequence.
 */
package com.lanravel.transportmod.init;

import com.lanravel.transportmod.network.keyinput.KeyServerboundPacket;
import com.lanravel.transportmod.network.nbt.LogicNBTServerboundPacket;
import com.lanravel.transportmod.network.nbt.NumberNBTServerboundPacket;
import com.lanravel.transportmod.network.nbt.TextNBTServerboundPacket;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.NetworkDirection;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;

public class ModNetwork
{
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance checks compare against PROTOCOL_VERSION, so the channel accepts the other
     * side only when its version string equals 1.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("transportmod", "network"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    private static int messageID = 0;

    public static void init()
    {
        // Takes id 0; the three NBT packets below take 1, 2 and 3, leaving the counter at 4.
        INSTANCE.messageBuilder(KeyServerboundPacket.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(KeyServerboundPacket::encode).decoder(KeyServerboundPacket::new).consumer(KeyServerboundPacket::handle).add();

        INSTANCE.messageBuilder(LogicNBTServerboundPacket.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(LogicNBTServerboundPacket::encode).decoder(LogicNBTServerboundPacket::new).consumer(LogicNBTServerboundPacket::handle).add();
        INSTANCE.messageBuilder(NumberNBTServerboundPacket.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(NumberNBTServerboundPacket::encode).decoder(NumberNBTServerboundPacket::new).consumer(NumberNBTServerboundPacket::handle).add();
        INSTANCE.messageBuilder(TextNBTServerboundPacket.class, messageID++, NetworkDirection.PLAY_TO_SERVER).encoder(TextNBTServerboundPacket::encode).decoder(TextNBTServerboundPacket::new).consumer(TextNBTServerboundPacket::handle).add();
    }

    /**
     * Registers under the current counter value and then advances it; after init has run, the
     * first call here takes id 4.
     */
    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer)
    {
        INSTANCE.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }
}
