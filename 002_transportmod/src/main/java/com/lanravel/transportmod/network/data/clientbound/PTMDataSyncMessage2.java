/*
 * Sends sixteen int prices from server to client: ten materials, prc_sand to prc_diamond, followed
 * by six vehicles, prc_scooter to prc_firetruck. The decoding constructor and encode share one
 * fixed order. handle copies every field into the same-named PTMStaticData field on the game
 * thread. The six vehicle prices are the first six of the ten that CScreen4Message writes on the
 * server; the other four travel in PTMDataSyncMessage3.
 */
package com.lanravel.transportmod.network.data.clientbound;

import com.lanravel.transportmod.core.data.PTMStaticData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the values PTMData.read sends as part 2 of 6. The client copies them into
 * PTMStaticData.
 */
public class PTMDataSyncMessage2 {
    /**
     * The ten material prices occupy wire positions 0 to 9, sand first and diamond last.
     */
    public final int prc_sand;
    public final int prc_wood;
    public final int prc_stone;
    public final int prc_coal;
    public final int prc_iron;
    public final int prc_gold;
    public final int prc_lapis;
    public final int prc_redstone;
    public final int prc_emerald;
    public final int prc_diamond;
    /**
     * Vehicle prices occupy wire positions 10 to 15, from scooter to firetruck, in the same order
     * CScreen4Message uses for its first six values.
     */
    public final int prc_scooter;
    public final int prc_motorbike;
    public final int prc_car;
    public final int prc_police_emcar;
    public final int prc_ambulance;
    public final int prc_firetruck;

    /**
     * Reads 64 bytes as sixteen ints; prc_scooter is the eleventh value and starts at offset 40.
     */
    public PTMDataSyncMessage2(FriendlyByteBuf buffer) {
        this.prc_sand = buffer.readInt();
        this.prc_wood = buffer.readInt();
        this.prc_stone = buffer.readInt();
        this.prc_coal = buffer.readInt();
        this.prc_iron = buffer.readInt();
        this.prc_gold = buffer.readInt();
        this.prc_lapis = buffer.readInt();
        this.prc_redstone = buffer.readInt();
        this.prc_emerald = buffer.readInt();
        this.prc_diamond = buffer.readInt();
        this.prc_scooter = buffer.readInt();
        this.prc_motorbike = buffer.readInt();
        this.prc_car = buffer.readInt();
        this.prc_police_emcar = buffer.readInt();
        this.prc_ambulance = buffer.readInt();
        this.prc_firetruck = buffer.readInt();
    }

    /**
     * Parameter order equals wire order, so a caller must list all materials before any vehicle.
     */
    public PTMDataSyncMessage2(int prc_sand, int prc_wood, int prc_stone, int prc_coal, int prc_iron, int prc_gold, int prc_lapis, int prc_redstone, int prc_emerald, int prc_diamond, int prc_scooter, int prc_motorbike, int prc_car, int prc_police_emcar, int prc_ambulance, int prc_firetruck) {
        this.prc_sand = prc_sand;
        this.prc_wood = prc_wood;
        this.prc_stone = prc_stone;
        this.prc_coal = prc_coal;
        this.prc_iron = prc_iron;
        this.prc_gold = prc_gold;
        this.prc_lapis = prc_lapis;
        this.prc_redstone = prc_redstone;
        this.prc_emerald = prc_emerald;
        this.prc_diamond = prc_diamond;
        this.prc_scooter = prc_scooter;
        this.prc_motorbike = prc_motorbike;
        this.prc_car = prc_car;
        this.prc_police_emcar = prc_police_emcar;
        this.prc_ambulance = prc_ambulance;
        this.prc_firetruck = prc_firetruck;
    }

    /**
     * Each write must pair one-for-one with a read in the buffer constructor; no names or counts
     * go on the wire, so a mismatch is never detected and values are simply assigned to the wrong
     * fields.
     */
    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.prc_sand);
        buffer.writeInt(this.prc_wood);
        buffer.writeInt(this.prc_stone);
        buffer.writeInt(this.prc_coal);
        buffer.writeInt(this.prc_iron);
        buffer.writeInt(this.prc_gold);
        buffer.writeInt(this.prc_lapis);
        buffer.writeInt(this.prc_redstone);
        buffer.writeInt(this.prc_emerald);
        buffer.writeInt(this.prc_diamond);
        buffer.writeInt(this.prc_scooter);
        buffer.writeInt(this.prc_motorbike);
        buffer.writeInt(this.prc_car);
        buffer.writeInt(this.prc_police_emcar);
        buffer.writeInt(this.prc_ambulance);
        buffer.writeInt(this.prc_firetruck);
    }

    /**
     * All sixteen assignments run inside one queued task, so other work on that thread runs either
     * before or after the whole set, never between two of the prices.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PTMStaticData.prc_sand = this.prc_sand;
            PTMStaticData.prc_wood = this.prc_wood;
            PTMStaticData.prc_stone = this.prc_stone;
            PTMStaticData.prc_coal = this.prc_coal;
            PTMStaticData.prc_iron = this.prc_iron;
            PTMStaticData.prc_gold = this.prc_gold;
            PTMStaticData.prc_lapis = this.prc_lapis;
            PTMStaticData.prc_redstone = this.prc_redstone;
            PTMStaticData.prc_emerald = this.prc_emerald;
            PTMStaticData.prc_diamond = this.prc_diamond;
            PTMStaticData.prc_scooter = this.prc_scooter;
            PTMStaticData.prc_motorbike = this.prc_motorbike;
            PTMStaticData.prc_car = this.prc_car;
            PTMStaticData.prc_police_emcar = this.prc_police_emcar;
            PTMStaticData.prc_ambulance = this.prc_ambulance;
            PTMStaticData.prc_firetruck = this.prc_firetruck;
        });
        // The handled flag is set synchronously, whether or not the queued task has completed.
        ctx.get().setPacketHandled(true);
    }
}
