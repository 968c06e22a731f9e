/*
 * Sends a spawn flag and a depot string from a client to the server. There a queued task checks
 * the sender, stores both values in PTMStaticData and saves through PTMData. registerMessage
 * registers the encoder, decoder and handler at common setup.
 */
package com.lanravel.transportmod.network.computer.sync;

import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CScreen7Message {
    private final boolean spawn_transport;
    private final String depot;

    /**
     * The boolean comes first, then the string, matching the write order in buffer.
     */
    public CScreen7Message(FriendlyByteBuf buffer) {
        this.spawn_transport = buffer.readBoolean();
        this.depot = buffer.m_130277_();
    }

    public CScreen7Message(boolean spawn_transport, String depot) {
        this.spawn_transport = spawn_transport;
        this.depot = depot;
    }

    public static void buffer(CScreen7Message message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.spawn_transport);
        buffer.m_130070_(message.depot);
    }

    public static void handler(CScreen7Message message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // Requires a non-null sender for which m_20310_(2) returns true; otherwise both stored
            // values stay unchanged.
            if (context.getSender() != null && context.getSender().m_20310_(2))
                handleButtonAction(context.getSender().m_9236_(), message.spawn_transport, message.depot);
        });
        context.setPacketHandled(true);
    }

    /**
     * The depot string is stored as received, with no check for empty text. The save follows both
     * assignments.
     */
    @SuppressWarnings("unused")
    public static void handleButtonAction(LevelAccessor world,
                                          boolean spawn_transport, String depot) {
        PTMStaticData.spawn_transport = spawn_transport;
        PTMStaticData.depot = depot;
        PTMData.save(world);
    }

    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(CScreen7Message.class, CScreen7Message::buffer, CScreen7Message::new, CScreen7Message::handler);
    }
}
