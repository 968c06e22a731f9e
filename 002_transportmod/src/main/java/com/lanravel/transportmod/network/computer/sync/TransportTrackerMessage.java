/*
 * Replaces the server's list of transport trackers with one sent as a single '&'-separated string.
 * A queued task checks the sender, and handle splits the string, parses each part with
 * TransportTracker.format, swaps the result into PTMStaticData and saves through PTMTransport.
 * registerMessage registers the message at common setup.
 */
package com.lanravel.transportmod.network.computer.sync;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMTransport;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.objects.TransportTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TransportTrackerMessage {
    private final String trackers;

    public TransportTrackerMessage(String trackers) {
        this.trackers = trackers;
    }

    public TransportTrackerMessage(FriendlyByteBuf buffer) {
        this.trackers = buffer.m_130277_();
    }

    public static void buffer(TransportTrackerMessage message, FriendlyByteBuf buffer) {
        buffer.m_130070_(message.trackers);
    }

    public static void handler(TransportTrackerMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if (context.getSender() != null && context.getSender().m_20310_(2))
                handle(context.getSender().m_9236_(), message.trackers);
        });
        context.setPacketHandled(true);
    }

    public static void handle(LevelAccessor world, String trackers) {
        List<TransportTracker> trackersIn = new ArrayList<>();
        // Strings shorter than two characters after trimming, such as "" or " x ", leave the
        // current list and the saved data untouched. As a result, this message cannot empty the
        // list.
        if(trackers.trim().length() < 2) return;
        // Trackers arrive as one string, separated by '&'
        for (String str : trackers.split("&")) {
            // For example, "a&b" yields two trackers. String.split drops trailing empty parts, so
            // "a&b&" also yields two, but "a&&b" passes an empty part to format.
            trackersIn.add(TransportTracker.format(str));
        }
        // The new list replaces the old one whole rather than merging with it, and it is saved
        // straight after.
        PTMStaticData.transport_trackers = trackersIn;
        PTMTransport.save(world);
    }

    @SuppressWarnings("deprecation")
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(TransportTrackerMessage.class, TransportTrackerMessage::buffer, TransportTrackerMessage::new, TransportTrackerMessage::handler);
    }
}
