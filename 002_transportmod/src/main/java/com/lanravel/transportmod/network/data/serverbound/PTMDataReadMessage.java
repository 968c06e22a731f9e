/*
 * Asks the server to reload stored transport data for the sender's level, with the store chosen by
 * an int type. The two constructors and buffer write and read that one int. handler queues read on
 * the server with the sending player. registerMessage adds the encoder, decoder and handler to
 * ModNetwork during common setup.
 */
package com.lanravel.transportmod.network.data.serverbound;

import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStops;
import com.lanravel.transportmod.core.data.PTMTransport;
import com.lanravel.transportmod.core.data.PTMTransportLines;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PTMDataReadMessage {
    /**
     * Selects what read loads: 0 is PTMData, 1 is PTMTransportLines, 2 is PTMTransport and 3 is
     * PTMStops. Any other value loads all four.
     */
    int type;

    public PTMDataReadMessage(int type) {
        this.type = type;
    }

    public PTMDataReadMessage(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
    }

    public static void buffer(PTMDataReadMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
    }

    public static void handler(PTMDataReadMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued rather than run here, so the reads happen on the main server thread and not on
        // the network thread.
        context.enqueueWork(() -> {
            read(context.getSender(), message.type);
        });
        context.setPacketHandled(true);
    }

    public static void read(Player entity, int type) {
        // Every store is read through the level of the player who sent the message.
        LevelAccessor world = entity.f_19853_;
        if (type == 0) {
            PTMData.read(world);
        } else if (type == 1) {
            PTMTransportLines.read(world);
        } else if (type == 2) {
            PTMTransport.read(world);
        } else if (type == 3) {
            PTMStops.read(world);
        } else {
            PTMData.read(world);
            PTMTransportLines.read(world);
            PTMTransport.read(world);
            PTMStops.read(world);
        }
    }

    /**
     * Runs on the mod event bus during common setup. The int constructor's buffer overload serves
     * as the decoder, paired with buffer as the encoder.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(
                PTMDataReadMessage.class,
                PTMDataReadMessage::buffer,
                PTMDataReadMessage::new,
                PTMDataReadMessage::handler
        );
    }
}
