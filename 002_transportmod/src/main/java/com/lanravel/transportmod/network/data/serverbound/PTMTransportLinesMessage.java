/*
 * Carries a client's full list of transport lines to the server and installs it there when the
 * sender is allowed to make those changes. It declares its own sixteen fields and wire order
 * instead of extending the clientbound message, but decodes entries with
 * PTMTransportLinesSyncMessage.parse. handler runs on the work queue: it checks the sender, then
 * either drops the message or calls handle, which replaces the shared
 * PTMStaticData.transport_lines and then calls PTMTransportLines.save. registerMessage binds
 * buffer, the buffer constructor and handler to ModNetwork during common setup.
 */
package com.lanravel.transportmod.network.data.serverbound;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMTransportLines;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.data.clientbound.PTMTransportLinesSyncMessage;
import com.lanravel.transportmod.objects.TransportLine;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: all transport lines edited on the client (PTMTransportLines.syncToS), packed
 * into 16 strings with "&" between lines. The server replaces PTMStaticData.transport_lines with
 * them and stores them, for a sender who is not an operator only if no other player's line changes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PTMTransportLinesMessage {
    /**
     * Each field holds zero or more "&"-joined line entries, in the format that
     * PTMTransportLinesSyncMessage.parse reads.
     */
    public final String part1;
    public final String part2;
    public final String part3;
    public final String part4;
    public final String part5;
    public final String part6;
    public final String part7;
    public final String part8;
    public final String part9;
    public final String part10;
    public final String part11;
    public final String part12;
    public final String part13;
    public final String part14;
    public final String part15;
    public final String part16;

    /**
     * Reads the parts with m_130277_ in the same order buffer writes them.
     */
    public PTMTransportLinesMessage(FriendlyByteBuf buffer) {
        this.part1 = buffer.m_130277_();
        this.part2 = buffer.m_130277_();
        this.part3 = buffer.m_130277_();
        this.part4 = buffer.m_130277_();
        this.part5 = buffer.m_130277_();
        this.part6 = buffer.m_130277_();
        this.part7 = buffer.m_130277_();
        this.part8 = buffer.m_130277_();
        this.part9 = buffer.m_130277_();
        this.part10 = buffer.m_130277_();
        this.part11 = buffer.m_130277_();
        this.part12 = buffer.m_130277_();
        this.part13 = buffer.m_130277_();
        this.part14 = buffer.m_130277_();
        this.part15 = buffer.m_130277_();
        this.part16 = buffer.m_130277_();
    }

    /**
     * Stores the parts as the client packed them; nothing is parsed until the handler runs.
     */
    public PTMTransportLinesMessage(String part1, String part2, String part3, String part4, String part5, String part6, String part7, String part8, String part9, String part10, String part11, String part12, String part13, String part14, String part15, String part16) {
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.part9 = part9;
        this.part10 = part10;
        this.part11 = part11;
        this.part12 = part12;
        this.part13 = part13;
        this.part14 = part14;
        this.part15 = part15;
        this.part16 = part16;
    }

    /**
     * Static encoder registered in registerMessage. Its field order is the wire layout that the
     * buffer constructor mirrors.
     */
    public static void buffer(PTMTransportLinesMessage message, FriendlyByteBuf buffer) {
        buffer.m_130070_(message.part1);
        buffer.m_130070_(message.part2);
        buffer.m_130070_(message.part3);
        buffer.m_130070_(message.part4);
        buffer.m_130070_(message.part5);
        buffer.m_130070_(message.part6);
        buffer.m_130070_(message.part7);
        buffer.m_130070_(message.part8);
        buffer.m_130070_(message.part9);
        buffer.m_130070_(message.part10);
        buffer.m_130070_(message.part11);
        buffer.m_130070_(message.part12);
        buffer.m_130070_(message.part13);
        buffer.m_130070_(message.part14);
        buffer.m_130070_(message.part15);
        buffer.m_130070_(message.part16);
    }

    /**
     * Static handler in the form ModNetwork.addNetworkMessage takes, alongside buffer and the
     * buffer constructor.
     */
    public static void handler(PTMTransportLinesMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // A message without a sender is always dropped. For a sender that passes m_20310_(2), the
        // || short-circuits, so neither the parse nor the comparison runs. The list parsed here
        // serves only the check; handle parses the message strings a second time.
        context.enqueueWork(() -> {
            // An operator's list replaces all lines. Any other player may change, add or remove only
            // lines they wrote and take over a line nobody wrote (CScreen8, CScreen9), else the list is dropped.
            if (context.getSender() != null && (context.getSender().m_20310_(2) || changesOnlyOwnLines(context.getSender().m_5446_().getString(), PTMTransportLinesSyncMessage.parse(message.part1, message.part2, message.part3, message.part4, message.part5, message.part6, message.part7, message.part8, message.part9, message.part10, message.part11, message.part12, message.part13, message.part14, message.part15, message.part16))))
                handle(context.getSender().f_19853_, message.part1, message.part2, message.part3, message.part4, message.part5, message.part6, message.part7, message.part8, message.part9, message.part10, message.part11, message.part12, message.part13, message.part14, message.part15, message.part16);
        });
        // Set outside the queued work, so the packet counts as handled even when the list is
        // rejected.
        context.setPacketHandled(true);
    }

    /**
     * Public and static, so any code holding a level and the parts can call it. It performs no
     * check of its own; handler does that before calling it.
     */
    public static void handle(LevelAccessor world, String part1, String part2, String part3, String part4, String part5, String part6, String part7, String part8, String part9, String part10, String part11, String part12, String part13, String part14, String part15, String part16) {
        // The list is replaced outright, so any line missing from the parts is removed from the
        // server's list.
        PTMStaticData.transport_lines = PTMTransportLinesSyncMessage.parse(part1, part2, part3, part4, part5, part6, part7, part8, part9, part10, part11, part12, part13, part14, part15, part16);
        // Saving uses the level passed in, which handler takes from the sender's f_19853_.
        PTMTransportLines.save(world);
    }

    /**
     * Whether every line in lines not written by author is one the server holds unchanged, and every
     * line the server holds not written by author is still in lines unchanged, or, if nobody wrote
     * it, has a line with its id in lines.
     */
    private static boolean changesOnlyOwnLines(String author, List<TransportLine> lines) {
        // Lines are compared by their full asString form, so a change to any field counts as a
        // change, not only a change to the id.
        List<String> held = PTMStaticData.transport_lines.stream().map(TransportLine::asString).toList();
        List<String> sent = lines.stream().map(TransportLine::asString).toList();
        return lines.stream().allMatch(l -> l.getAuthor().equals(author) || held.contains(TransportLine.asString(l)))
                && PTMStaticData.transport_lines.stream().allMatch(l -> l.getAuthor().equals(author) || sent.contains(TransportLine.asString(l))
                        || l.getAuthor().isEmpty() && lines.stream().anyMatch(n -> n.getId() == l.getId()));
    }

    /**
     * The class annotation subscribes this on the mod event bus, so it runs at
     * FMLCommonSetupEvent.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // The encoder, decoder and handler given here must agree with each other on field order.
        ModNetwork.addNetworkMessage(PTMTransportLinesMessage.class, PTMTransportLinesMessage::buffer, PTMTransportLinesMessage::new, PTMTransportLinesMessage::handler);
    }
}
