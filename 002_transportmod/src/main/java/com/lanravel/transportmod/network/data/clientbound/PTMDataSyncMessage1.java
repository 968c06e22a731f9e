/*
 * Carries sixteen int values from server to client, four for each of car, policecar, ambulance and
 * firetruck. The buffer constructor decodes them, encode writes them, and handle schedules a copy
 * into the same-named PTMStaticData fields on the receiving side. The only contract between the
 * two ends is the shared field order of encode and the decoding constructor.
 */
package com.lanravel.transportmod.network.data.clientbound;

import com.lanravel.transportmod.core.data.PTMStaticData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the values PTMData.read sends as part 1 of 6. The client copies them into
 * PTMStaticData.
 */
public class PTMDataSyncMessage1 {
    /**
     * Fields come in groups of four with the suffixes _w, _rh, _s and _n, in the same suffix order
     * for each of the four vehicle kinds; they are public final, so the handler reads a fixed
     * snapshot.
     */
    public final int car_w;
    public final int car_rh;
    public final int car_s;
    public final int car_n;
    public final int policecar_w;
    public final int policecar_rh;
    public final int policecar_s;
    public final int policecar_n;
    public final int ambulance_w;
    public final int ambulance_rh;
    public final int ambulance_s;
    public final int ambulance_n;
    public final int firetruck_w;
    public final int firetruck_rh;
    public final int firetruck_s;
    public final int firetruck_n;

    /**
     * Reads sixteen 4-byte ints, 64 bytes in all; car_w sits at offset 0, policecar_w at 16,
     * ambulance_w at 32 and firetruck_w at 48, matching encode.
     */
    public PTMDataSyncMessage1(FriendlyByteBuf buffer) {
        this.car_w = buffer.readInt();
        this.car_rh = buffer.readInt();
        this.car_s = buffer.readInt();
        this.car_n = buffer.readInt();
        this.policecar_w = buffer.readInt();
        this.policecar_rh = buffer.readInt();
        this.policecar_s = buffer.readInt();
        this.policecar_n = buffer.readInt();
        this.ambulance_w = buffer.readInt();
        this.ambulance_rh = buffer.readInt();
        this.ambulance_s = buffer.readInt();
        this.ambulance_n = buffer.readInt();
        this.firetruck_w = buffer.readInt();
        this.firetruck_rh = buffer.readInt();
        this.firetruck_s = buffer.readInt();
        this.firetruck_n = buffer.readInt();
    }

    /**
     * Sender-side constructor; its parameter order matches the wire order, so values can be passed
     * in the same sequence the fields are declared.
     */
    public PTMDataSyncMessage1(int car_w, int car_rh, int car_s, int car_n, int policecar_w, int policecar_rh, int policecar_s, int policecar_n, int ambulance_w, int ambulance_rh, int ambulance_s, int ambulance_n, int firetruck_w, int firetruck_rh, int firetruck_s, int firetruck_n) {
        this.car_w = car_w;
        this.car_rh = car_rh;
        this.car_s = car_s;
        this.car_n = car_n;
        this.policecar_w = policecar_w;
        this.policecar_rh = policecar_rh;
        this.policecar_s = policecar_s;
        this.policecar_n = policecar_n;
        this.ambulance_w = ambulance_w;
        this.ambulance_rh = ambulance_rh;
        this.ambulance_s = ambulance_s;
        this.ambulance_n = ambulance_n;
        this.firetruck_w = firetruck_w;
        this.firetruck_rh = firetruck_rh;
        this.firetruck_s = firetruck_s;
        this.firetruck_n = firetruck_n;
    }

    /**
     * Must stay in step with the decoding constructor: adding, removing or reordering one write
     * without the matching read shifts every later value, and the reader ends up short of the end
     * of the payload or past it.
     */
    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.car_w);
        buffer.writeInt(this.car_rh);
        buffer.writeInt(this.car_s);
        buffer.writeInt(this.car_n);
        buffer.writeInt(this.policecar_w);
        buffer.writeInt(this.policecar_rh);
        buffer.writeInt(this.policecar_s);
        buffer.writeInt(this.policecar_n);
        buffer.writeInt(this.ambulance_w);
        buffer.writeInt(this.ambulance_rh);
        buffer.writeInt(this.ambulance_s);
        buffer.writeInt(this.ambulance_n);
        buffer.writeInt(this.firetruck_w);
        buffer.writeInt(this.firetruck_rh);
        buffer.writeInt(this.firetruck_s);
        buffer.writeInt(this.firetruck_n);
    }

    /**
     * The queued lambda captures this, so the copy uses this decoded message's fields whenever the
     * work actually runs.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Queued rather than run inline, so the static fields are written on the game's main
        // thread instead of the network thread.
        ctx.get().enqueueWork(() -> {
            PTMStaticData.car_w = this.car_w;
            PTMStaticData.car_rh = this.car_rh;
            PTMStaticData.car_s = this.car_s;
            PTMStaticData.car_n = this.car_n;
            PTMStaticData.policecar_w = this.policecar_w;
            PTMStaticData.policecar_rh = this.policecar_rh;
            PTMStaticData.policecar_s = this.policecar_s;
            PTMStaticData.policecar_n = this.policecar_n;
            PTMStaticData.ambulance_w = this.ambulance_w;
            PTMStaticData.ambulance_rh = this.ambulance_rh;
            PTMStaticData.ambulance_s = this.ambulance_s;
            PTMStaticData.ambulance_n = this.ambulance_n;
            PTMStaticData.firetruck_w = this.firetruck_w;
            PTMStaticData.firetruck_rh = this.firetruck_rh;
            PTMStaticData.firetruck_s = this.firetruck_s;
            PTMStaticData.firetruck_n = this.firetruck_n;
        });
        // Flags the packet as handled straight away; the queued copy may still be pending at this
        // point.
        ctx.get().setPacketHandled(true);
    }
}
