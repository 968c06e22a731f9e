/*
 * Third server-to-client batch of sixteen ints: eleven transport prices from prc_bus to
 * prc_skyway, then prc_10F, prc_100F and start_fuel. The buffer constructor and encode keep one
 * shared order. handle copies each value into the same-named PTMStaticData field on the game
 * thread. The first four prices complete the ten vehicle prices that CScreen4Message sets, the
 * first six of which travel in PTMDataSyncMessage2.
 */
package com.lanravel.transportmod.network.data.clientbound;

import com.lanravel.transportmod.core.data.PTMStaticData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the values PTMData.read sends as part 3 of 6. The client copies them into
 * PTMStaticData.
 */
public class PTMDataSyncMessage3 {
    /**
     * Wire positions 0 to 3, bus to new trolleybus; they match the last four values of
     * CScreen4Message in the same order.
     */
    public final int prc_bus;
    public final int prc_long_bus;
    public final int prc_old_trolleybus;
    public final int prc_new_trolleybus;
    /**
     * Wire positions 4 to 12: long trolleybus, two trams, trains a to e and skyway.
     */
    public final int prc_long_trolleybus;
    public final int prc_old_tram;
    public final int prc_modern_tram;
    public final int prc_train_a;
    public final int prc_train_b;
    public final int prc_train_c;
    public final int prc_train_d;
    public final int prc_train_e;
    public final int prc_skyway;
    /**
     * prc_10F and prc_100F sit at wire positions 13 and 14.
     */
    public final int prc_10F;
    public final int prc_100F;
    /**
     * Last value on the wire, position 15, offset 60.
     */
    public final int start_fuel;

    /**
     * Reads 64 bytes as sixteen ints; prc_train_a is the eighth value, at offset 28, and
     * start_fuel closes the payload at offset 60.
     */
    public PTMDataSyncMessage3(FriendlyByteBuf buffer) {
        this.prc_bus = buffer.readInt();
        this.prc_long_bus = buffer.readInt();
        this.prc_old_trolleybus = buffer.readInt();
        this.prc_new_trolleybus = buffer.readInt();
        this.prc_long_trolleybus = buffer.readInt();
        this.prc_old_tram = buffer.readInt();
        this.prc_modern_tram = buffer.readInt();
        this.prc_train_a = buffer.readInt();
        this.prc_train_b = buffer.readInt();
        this.prc_train_c = buffer.readInt();
        this.prc_train_d = buffer.readInt();
        this.prc_train_e = buffer.readInt();
        this.prc_skyway = buffer.readInt();
        this.prc_10F = buffer.readInt();
        this.prc_100F = buffer.readInt();
        this.start_fuel = buffer.readInt();
    }

    /**
     * All sixteen parameters are int, so swapping two arguments still compiles and silently swaps
     * those two values; the call must follow the declared order by hand.
     */
    public PTMDataSyncMessage3(int prc_bus, int prc_long_bus, int prc_old_trolleybus, int prc_new_trolleybus, int prc_long_trolleybus, int prc_old_tram, int prc_modern_tram, int prc_train_a, int prc_train_b, int prc_train_c, int prc_train_d, int prc_train_e, int prc_skyway, int prc_10F, int prc_100F, int start_fuel) {
        this.prc_bus = prc_bus;
        this.prc_long_bus = prc_long_bus;
        this.prc_old_trolleybus = prc_old_trolleybus;
        this.prc_new_trolleybus = prc_new_trolleybus;
        this.prc_long_trolleybus = prc_long_trolleybus;
        this.prc_old_tram = prc_old_tram;
        this.prc_modern_tram = prc_modern_tram;
        this.prc_train_a = prc_train_a;
        this.prc_train_b = prc_train_b;
        this.prc_train_c = prc_train_c;
        this.prc_train_d = prc_train_d;
        this.prc_train_e = prc_train_e;
        this.prc_skyway = prc_skyway;
        this.prc_10F = prc_10F;
        this.prc_100F = prc_100F;
        this.start_fuel = start_fuel;
    }

    /**
     * Writes in the same order the buffer constructor reads; a new field has to be added at the
     * same position in both, and in handle, or it is never delivered.
     */
    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.prc_bus);
        buffer.writeInt(this.prc_long_bus);
        buffer.writeInt(this.prc_old_trolleybus);
        buffer.writeInt(this.prc_new_trolleybus);
        buffer.writeInt(this.prc_long_trolleybus);
        buffer.writeInt(this.prc_old_tram);
        buffer.writeInt(this.prc_modern_tram);
        buffer.writeInt(this.prc_train_a);
        buffer.writeInt(this.prc_train_b);
        buffer.writeInt(this.prc_train_c);
        buffer.writeInt(this.prc_train_d);
        buffer.writeInt(this.prc_train_e);
        buffer.writeInt(this.prc_skyway);
        buffer.writeInt(this.prc_10F);
        buffer.writeInt(this.prc_100F);
        buffer.writeInt(this.start_fuel);
    }

    /**
     * Runs the copy through enqueueWork so PTMStaticData changes on the game thread instead of the
     * network thread.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PTMStaticData.prc_bus = this.prc_bus;
            PTMStaticData.prc_long_bus = this.prc_long_bus;
            PTMStaticData.prc_old_trolleybus = this.prc_old_trolleybus;
            PTMStaticData.prc_new_trolleybus = this.prc_new_trolleybus;
            PTMStaticData.prc_long_trolleybus = this.prc_long_trolleybus;
            PTMStaticData.prc_old_tram = this.prc_old_tram;
            PTMStaticData.prc_modern_tram = this.prc_modern_tram;
            PTMStaticData.prc_train_a = this.prc_train_a;
            PTMStaticData.prc_train_b = this.prc_train_b;
            PTMStaticData.prc_train_c = this.prc_train_c;
            PTMStaticData.prc_train_d = this.prc_train_d;
            PTMStaticData.prc_train_e = this.prc_train_e;
            PTMStaticData.prc_skyway = this.prc_skyway;
            PTMStaticData.prc_10F = this.prc_10F;
            PTMStaticData.prc_100F = this.prc_100F;
            PTMStaticData.start_fuel = this.start_fuel;
        });
        // Handled is reported immediately; the copy above may run later.
        ctx.get().setPacketHandled(true);
    }
}
