/*
 * Asks the server to save everything for the sender's level through PTMWorld.saveEverything. The
 * single boolean is written and read by the buffer pair. registerMessage adds the message to
 * ModNetwork during common setup.
 */
package com.lanravel.transportmod.network.data.serverbound;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PTMFullSaveMessage {
    boolean all;

    public PTMFullSaveMessage(boolean all) {
        this.all = all;
    }

    public PTMFullSaveMessage(FriendlyByteBuf buffer) {
        // Reads back the one boolean that buffer writes, so both sides stay one byte-for-byte
        // match.
        this.all = buffer.readBoolean();
    }

    public static void buffer(PTMFullSaveMessage message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.all);
    }

    public static void handler(PTMFullSaveMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued so the full save runs on the main server thread. The level is taken from the
        // sending player's f_19853_.
        context.enqueueWork(() -> {
            LevelAccessor world = context.getSender().f_19853_;
            PTMWorld.saveEverything(world);
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(
                PTMFullSaveMessage.class,
                PTMFullSaveMessage::buffer,
                PTMFullSaveMessage::new,
                PTMFullSaveMessage::handler
        );
    }
}
