/*
 * Server-to-client batch mixing sixteen ints and three doubles. The ints are pedestrian values,
 * two driving speeds, seven ticket prices and three taxi or scooter prices; latitude, longitude
 * and escalator_speed are the doubles. Every int is written before any double, so the payload is
 * 64 bytes of ints followed by 24 bytes of doubles, 88 bytes in all. The decoding constructor has
 * to mirror that split exactly. handle then copies all nineteen values into PTMStaticData on the
 * game thread.
 */
package com.lanravel.transportmod.network.data.clientbound;

import com.lanravel.transportmod.core.data.PTMStaticData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the values PTMData.read sends as part 4 of 6. The client copies them into
 * PTMStaticData.
 */
public class PTMDataSyncMessage4 {
    /**
     * Four pedestrian values using the same _w, _rh, _s, _n suffix order as the vehicle groups in
     * PTMDataSyncMessage1; wire positions 0 to 3.
     */
    public final int pedestrian_w;
    public final int pedestrian_rh;
    public final int pedestrian_s;
    public final int pedestrian_n;
    /**
     * Two speed values at wire positions 4 and 5.
     */
    public final int city_driving_speed;
    public final int world_driving_speed;
    /**
     * Ticket and card prices at wire positions 6 to 12, from prc_ticket to prc_ticket_month.
     */
    public final int prc_ticket;
    public final int prc_card;
    public final int prc_ticket_10;
    public final int prc_ticket_24h;
    public final int prc_ticket_72h;
    public final int prc_ticket_week;
    public final int prc_ticket_month;
    /**
     * Taxi and scooter prices close the int section at positions 13 to 15, ending at byte 64.
     */
    public final int prc_taxi_starting;
    public final int prc_taxi_50B;
    public final int prc_scooter_20B;
    /**
     * The three doubles follow all the ints: latitude at offset 64, longitude at 72 and
     * escalator_speed at 80.
     */
    public final double latitude;
    public final double longitude;
    public final double escalator_speed;

    /**
     * Each value must be read with the width it was written with; reading a double with readInt,
     * or the reverse, consumes 4 bytes instead of 8, or 8 instead of 4, and misaligns every value
     * after it.
     */
    public PTMDataSyncMessage4(FriendlyByteBuf buffer) {
        this.pedestrian_w = buffer.readInt();
        this.pedestrian_rh = buffer.readInt();
        this.pedestrian_s = buffer.readInt();
        this.pedestrian_n = buffer.readInt();
        this.city_driving_speed = buffer.readInt();
        this.world_driving_speed = buffer.readInt();
        this.prc_ticket = buffer.readInt();
        this.prc_card = buffer.readInt();
        this.prc_ticket_10 = buffer.readInt();
        this.prc_ticket_24h = buffer.readInt();
        this.prc_ticket_72h = buffer.readInt();
        this.prc_ticket_week = buffer.readInt();
        this.prc_ticket_month = buffer.readInt();
        this.prc_taxi_starting = buffer.readInt();
        this.prc_taxi_50B = buffer.readInt();
        this.prc_scooter_20B = buffer.readInt();
        // The switch from readInt to readDouble happens here, after the sixteenth int, exactly
        // where encode switches to writeDouble.
        this.latitude = buffer.readDouble();
        this.longitude = buffer.readDouble();
        this.escalator_speed = buffer.readDouble();
    }

    /**
     * An int argument passed into one of the double parameters widens silently and compiles, but a
     * double passed into an int parameter does not, so misplaced arguments near the end may go
     * unnoticed.
     */
    public PTMDataSyncMessage4(int pedestrian_w, int pedestrian_rh, int pedestrian_s, int pedestrian_n, int city_driving_speed, int world_driving_speed, int prc_ticket, int prc_card, int prc_ticket_10, int prc_ticket_24h, int prc_ticket_72h, int prc_ticket_week, int prc_ticket_month, int prc_taxi_starting, int prc_taxi_50B, int prc_scooter_20B, double latitude, double longitude, double escalator_speed) {
        this.pedestrian_w = pedestrian_w;
        this.pedestrian_rh = pedestrian_rh;
        this.pedestrian_s = pedestrian_s;
        this.pedestrian_n = pedestrian_n;
        this.city_driving_speed = city_driving_speed;
        this.world_driving_speed = world_driving_speed;
        this.prc_ticket = prc_ticket;
        this.prc_card = prc_card;
        this.prc_ticket_10 = prc_ticket_10;
        this.prc_ticket_24h = prc_ticket_24h;
        this.prc_ticket_72h = prc_ticket_72h;
        this.prc_ticket_week = prc_ticket_week;
        this.prc_ticket_month = prc_ticket_month;
        this.prc_taxi_starting = prc_taxi_starting;
        this.prc_taxi_50B = prc_taxi_50B;
        this.prc_scooter_20B = prc_scooter_20B;
        this.latitude = latitude;
        this.longitude = longitude;
        this.escalator_speed = escalator_speed;
    }

    /**
     * Writes the sixteen ints and then the three doubles; changing a field's type requires
     * changing its write, its read and the byte offsets of everything after it.
     */
    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.pedestrian_w);
        buffer.writeInt(this.pedestrian_rh);
        buffer.writeInt(this.pedestrian_s);
        buffer.writeInt(this.pedestrian_n);
        buffer.writeInt(this.city_driving_speed);
        buffer.writeInt(this.world_driving_speed);
        buffer.writeInt(this.prc_ticket);
        buffer.writeInt(this.prc_card);
        buffer.writeInt(this.prc_ticket_10);
        buffer.writeInt(this.prc_ticket_24h);
        buffer.writeInt(this.prc_ticket_72h);
        buffer.writeInt(this.prc_ticket_week);
        buffer.writeInt(this.prc_ticket_month);
        buffer.writeInt(this.prc_taxi_starting);
        buffer.writeInt(this.prc_taxi_50B);
        buffer.writeInt(this.prc_scooter_20B);
        // The doubles are written last, matching the reads that follow the int section in the
        // decoding constructor.
        buffer.writeDouble(this.latitude);
        buffer.writeDouble(this.longitude);
        buffer.writeDouble(this.escalator_speed);
    }

    /**
     * Nineteen assignments in one queued task, so the int and double values from this message
     * reach PTMStaticData together.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PTMStaticData.pedestrian_w = this.pedestrian_w;
            PTMStaticData.pedestrian_rh = this.pedestrian_rh;
            PTMStaticData.pedestrian_s = this.pedestrian_s;
            PTMStaticData.pedestrian_n = this.pedestrian_n;
            PTMStaticData.city_driving_speed = this.city_driving_speed;
            PTMStaticData.world_driving_speed = this.world_driving_speed;
            PTMStaticData.prc_ticket = this.prc_ticket;
            PTMStaticData.prc_card = this.prc_card;
            PTMStaticData.prc_ticket_10 = this.prc_ticket_10;
            PTMStaticData.prc_ticket_24h = this.prc_ticket_24h;
            PTMStaticData.prc_ticket_72h = this.prc_ticket_72h;
            PTMStaticData.prc_ticket_week = this.prc_ticket_week;
            PTMStaticData.prc_ticket_month = this.prc_ticket_month;
            PTMStaticData.prc_taxi_starting = this.prc_taxi_starting;
            PTMStaticData.prc_taxi_50B = this.prc_taxi_50B;
            PTMStaticData.prc_scooter_20B = this.prc_scooter_20B;
            // The doubles are copied directly into PTMStaticData with no conversion or rounding.
            PTMStaticData.latitude = this.latitude;
            PTMStaticData.longitude = this.longitude;
            PTMStaticData.escalator_speed = this.escalator_speed;
        });
        // The packet counts as handled as soon as the task is queued.
        ctx.get().setPacketHandled(true);
    }
}
