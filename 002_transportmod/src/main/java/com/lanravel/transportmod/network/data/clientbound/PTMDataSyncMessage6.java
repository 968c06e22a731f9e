/*
 * Final server-to-client batch: eight strings followed by one boolean. encode writes each string
 * with m_130070_ and the decoding constructor reads them back with m_130277_ in the same order.
 * Because string lengths vary, the payload size and the position of transport_lights depend on the
 * content. handle copies all nine values into PTMStaticData on the game thread.
 */
package com.lanravel.transportmod.network.data.clientbound;

import com.lanravel.transportmod.core.data.PTMStaticData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the values PTMData.read sends as part 6 of 6. The client copies them into
 * PTMStaticData.
 */
public class PTMDataSyncMessage6 {
    /**
     * Eight String fields at wire positions 0 to 7; the first five share the snd_ prefix.
     */
    public final String snd_city;
    public final String snd_port;
    public final String snd_airport;
    public final String snd_depot;
    public final String snd_underground;
    public final String depot;
    public final String pdt_walkable;
    public final String time_format;
    /**
     * The only non-string field, written after all eight strings.
     */
    public final boolean transport_lights;

    /**
     * The strings must be consumed in exactly the order encode writes them; transport_lights comes
     * last because its position is only known once every string before it has been read.
     */
    public PTMDataSyncMessage6(FriendlyByteBuf buffer) {
        this.snd_city = buffer.m_130277_();
        this.snd_port = buffer.m_130277_();
        this.snd_airport = buffer.m_130277_();
        this.snd_depot = buffer.m_130277_();
        this.snd_underground = buffer.m_130277_();
        this.depot = buffer.m_130277_();
        this.pdt_walkable = buffer.m_130277_();
        this.time_format = buffer.m_130277_();
        this.transport_lights = buffer.readBoolean();
    }

    /**
     * Eight consecutive String parameters, so swapped arguments compile and simply exchange
     * values.
     */
    public PTMDataSyncMessage6(String snd_city, String snd_port, String snd_airport, String snd_depot, String snd_underground, String depot, String pdt_walkable, String time_format, boolean transport_lights) {
        this.snd_city = snd_city;
        this.snd_port = snd_port;
        this.snd_airport = snd_airport;
        this.snd_depot = snd_depot;
        this.snd_underground = snd_underground;
        this.depot = depot;
        this.pdt_walkable = pdt_walkable;
        this.time_format = time_format;
        this.transport_lights = transport_lights;
    }

    /**
     * The write order here defines the read order in the buffer constructor; a new string has to
     * go in the same slot on both sides.
     */
    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130070_(this.snd_city);
        buffer.m_130070_(this.snd_port);
        buffer.m_130070_(this.snd_airport);
        buffer.m_130070_(this.snd_depot);
        buffer.m_130070_(this.snd_underground);
        buffer.m_130070_(this.depot);
        buffer.m_130070_(this.pdt_walkable);
        buffer.m_130070_(this.time_format);
        buffer.writeBoolean(this.transport_lights);
    }

    /**
     * Assigns the string references into PTMStaticData inside one queued task on the game thread.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PTMStaticData.snd_city = this.snd_city;
            PTMStaticData.snd_port = this.snd_port;
            PTMStaticData.snd_airport = this.snd_airport;
            PTMStaticData.snd_depot = this.snd_depot;
            PTMStaticData.snd_underground = this.snd_underground;
            PTMStaticData.depot = this.depot;
            PTMStaticData.pdt_walkable = this.pdt_walkable;
            PTMStaticData.time_format = this.time_format;
            PTMStaticData.transport_lights = this.transport_lights;
        });
        // Marked handled as soon as the work is queued.
        ctx.get().setPacketHandled(true);
    }
}
