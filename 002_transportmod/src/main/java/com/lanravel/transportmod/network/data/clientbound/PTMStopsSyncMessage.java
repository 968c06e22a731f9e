/*
 * Carries the server's full stop list to a client as sixteen strings and rebuilds it there as
 * StationStop objects. The string constructor takes parts the sender has already filled. encode
 * writes them from part1 to part16, and the buffer constructor reads them back in that same order,
 * so the two must stay in step. handle queues the replacement of the shared PTMStaticData.stops
 * list and uses parse to rebuild it, which keeps the order of the parts and of the entries within
 * each part. PTMStopsMessage reuses the fields, the buffer constructor and parse for the
 * client-to-server direction.
 */
package com.lanravel.transportmod.network.data.clientbound;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.objects.StationStop;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: all stops (PTMStops), packed into 16 strings with "&" between
 * entries. The client replaces PTMStaticData.stops with them.
 */
public class PTMStopsSyncMessage {
    /**
     * Each part holds zero or more entries joined by "&". parse simply concatenates the parts in
     * order, so how the sender spreads entries over the sixteen fields does not matter.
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
     * Reads the sixteen strings with m_130277_ in the order encode writes them. Reading fewer, or
     * in a different order, would shift every later part.
     */
    public PTMStopsSyncMessage(FriendlyByteBuf buffer) {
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

    public PTMStopsSyncMessage(String part1, String part2, String part3, String part4, String part5, String part6, String part7, String part8, String part9, String part10, String part11, String part12, String part13, String part14, String part15, String part16) {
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
     * The sequence part1 to part16 is the wire layout that the buffer constructor depends on.
     */
    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130070_(this.part1);
        buffer.m_130070_(this.part2);
        buffer.m_130070_(this.part3);
        buffer.m_130070_(this.part4);
        buffer.m_130070_(this.part5);
        buffer.m_130070_(this.part6);
        buffer.m_130070_(this.part7);
        buffer.m_130070_(this.part8);
        buffer.m_130070_(this.part9);
        buffer.m_130070_(this.part10);
        buffer.m_130070_(this.part11);
        buffer.m_130070_(this.part12);
        buffer.m_130070_(this.part13);
        buffer.m_130070_(this.part14);
        buffer.m_130070_(this.part15);
        buffer.m_130070_(this.part16);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The assignment runs in queued work, not on the network thread. It replaces the whole
        // list, so any stop the client had that is absent from the message disappears.
        ctx.get().enqueueWork(() -> PTMStaticData.stops = parse(this.part1, this.part2, this.part3, this.part4, this.part5, this.part6, this.part7, this.part8, this.part9, this.part10, this.part11, this.part12, this.part13, this.part14, this.part15, this.part16));
        // The packet is marked handled at once, whether or not the queued work has run yet.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Joins the parts back into one list: each part holds entries separated by "&", and an empty
     * part or entry is skipped.
     */
    public static List<StationStop> parse(String... parts) {
        List<StationStop> list = new ArrayList<>();
        for (String part : parts) {
            // Null and empty parts are skipped, so a short list can leave most of the sixteen
            // slots empty. For example, parts "A&B", "" and "C" yield three stops in the order A,
            // B, C.
            if (part == null || part.isEmpty()) continue;
            // split drops trailing empty strings, while a leading or doubled "&" still yields
            // empty entries that the next check discards. For example, "&x&&y&" gives x and y.
            for (String entry : part.split("&")) {
                // StationStop.format turns each non-empty entry into one stop.
                if (!entry.isEmpty()) list.add(StationStop.format(entry));
            }
        }
        return list;
    }
}
