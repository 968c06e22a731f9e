package com.lanravel.transportmod.network.data.serverbound;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMStops;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.data.clientbound.PTMStopsSyncMessage;
import com.lanravel.transportmod.objects.StationStop;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: all stops edited on the client (PTMStops.syncToS), packed as in
 * PTMStopsSyncMessage. The server replaces PTMStaticData.stops with them, stores them and sends
 * them to all clients; from a sender who is not an operator only if no stop is removed.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PTMStopsMessage extends PTMStopsSyncMessage {

    public PTMStopsMessage(FriendlyByteBuf buffer) {
        super(buffer);
    }

    public PTMStopsMessage(String[] parts) {
        super(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], parts[7],
                parts[8], parts[9], parts[10], parts[11], parts[12], parts[13], parts[14], parts[15]);
    }

    public static void handler(PTMStopsMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            List<StationStop> stops = parse(message.part1, message.part2, message.part3, message.part4, message.part5, message.part6, message.part7, message.part8, message.part9, message.part10, message.part11, message.part12, message.part13, message.part14, message.part15, message.part16);
            // Any player adds and edits stops at a station block (StationScreen); only an operator
            // removes them (CScreen14), so another player's list must keep every stop's id.
            if (context.getSender() == null || !context.getSender().m_20310_(2) && !PTMStaticData.stops.stream().allMatch(s -> stops.stream().anyMatch(n -> n.getId() == s.getId())))
                return;
            PTMStaticData.stops = stops;
            PTMStops.syncToS(context.getSender().f_19853_);
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNetwork.addNetworkMessage(PTMStopsMessage.class, PTMStopsMessage::encode, PTMStopsMessage::new, PTMStopsMessage::handler);
    }
}
