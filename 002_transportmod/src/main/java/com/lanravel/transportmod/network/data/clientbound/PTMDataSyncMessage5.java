/*
 * Seventeen boolean switches sent from server to client, one byte each, so the payload is 17
 * bytes. The decoding constructor reads them in the order encode writes them. handle copies every
 * flag into the same-named PTMStaticData field on the game thread. Because all the values share
 * one type and one width, a reordering error cannot corrupt the stream's length. It only swaps
 * which flag gets which value, and nothing reports that.
 */
package com.lanravel.transportmod.network.data.clientbound;

import com.lanravel.transportmod.core.data.PTMStaticData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the values PTMData.read sends as part 5 of 6. The client copies them into
 * PTMStaticData.
 */
public class PTMDataSyncMessage5 {
    /**
     * Wire position 0.
     */
    public final boolean metric_units;
    /**
     * Wire positions 1 to 7, tram_old through underground_escalators.
     */
    public final boolean tram_old;
    public final boolean underground_old;
    public final boolean underground_scr;
    public final boolean overground_old;
    public final boolean overground_electric;
    public final boolean overground_scr;
    public final boolean underground_escalators;
    /**
     * Wire positions 8 to 11, real_daylight through city_ambient_sounds; remove_thown_items keeps
     * its spelling here and in PTMStaticData, so renaming one side alone breaks the assignment in
     * handle.
     */
    public final boolean real_daylight;
    public final boolean remove_extra_entities;
    public final boolean remove_thown_items;
    public final boolean city_ambient_sounds;
    /**
     * Wire positions 12 to 16, with spawn_transport as the last byte of the payload.
     */
    public final boolean clear_vehicles_on_world_load;
    public final boolean transport_announcements;
    public final boolean spawn_pedestrians;
    public final boolean spawn_traffic;
    public final boolean spawn_transport;

    /**
     * Reads seventeen single bytes; each byte is decoded as nonzero meaning true, so if the order
     * ever drifted from encode, a flag would take the byte meant for its neighbour without any
     * error.
     */
    public PTMDataSyncMessage5(FriendlyByteBuf buffer) {
        this.metric_units = buffer.readBoolean();
        this.tram_old = buffer.readBoolean();
        this.underground_old = buffer.readBoolean();
        this.underground_scr = buffer.readBoolean();
        this.overground_old = buffer.readBoolean();
        this.overground_electric = buffer.readBoolean();
        this.overground_scr = buffer.readBoolean();
        this.underground_escalators = buffer.readBoolean();
        this.real_daylight = buffer.readBoolean();
        this.remove_extra_entities = buffer.readBoolean();
        this.remove_thown_items = buffer.readBoolean();
        this.city_ambient_sounds = buffer.readBoolean();
        this.clear_vehicles_on_world_load = buffer.readBoolean();
        this.transport_announcements = buffer.readBoolean();
        this.spawn_pedestrians = buffer.readBoolean();
        this.spawn_traffic = buffer.readBoolean();
        this.spawn_transport = buffer.readBoolean();
    }

    /**
     * All seventeen parameters are boolean, so swapping two arguments compiles and silently swaps
     * those flags; the call site must follow the declared order.
     */
    public PTMDataSyncMessage5(boolean metric_units, boolean tram_old, boolean underground_old, boolean underground_scr, boolean overground_old, boolean overground_electric, boolean overground_scr, boolean underground_escalators, boolean real_daylight, boolean remove_extra_entities, boolean remove_thown_items, boolean city_ambient_sounds, boolean clear_vehicles_on_world_load, boolean transport_announcements, boolean spawn_pedestrians, boolean spawn_traffic, boolean spawn_transport) {
        this.metric_units = metric_units;
        this.tram_old = tram_old;
        this.underground_old = underground_old;
        this.underground_scr = underground_scr;
        this.overground_old = overground_old;
        this.overground_electric = overground_electric;
        this.overground_scr = overground_scr;
        this.underground_escalators = underground_escalators;
        this.real_daylight = real_daylight;
        this.remove_extra_entities = remove_extra_entities;
        this.remove_thown_items = remove_thown_items;
        this.city_ambient_sounds = city_ambient_sounds;
        this.clear_vehicles_on_world_load = clear_vehicles_on_world_load;
        this.transport_announcements = transport_announcements;
        this.spawn_pedestrians = spawn_pedestrians;
        this.spawn_traffic = spawn_traffic;
        this.spawn_transport = spawn_transport;
    }

    /**
     * Each writeBoolean emits one byte, 1 for true and 0 for false, in the same order the buffer
     * constructor reads them.
     */
    public void encode(FriendlyByteBuf buffer) {
        buffer.writeBoolean(this.metric_units);
        buffer.writeBoolean(this.tram_old);
        buffer.writeBoolean(this.underground_old);
        buffer.writeBoolean(this.underground_scr);
        buffer.writeBoolean(this.overground_old);
        buffer.writeBoolean(this.overground_electric);
        buffer.writeBoolean(this.overground_scr);
        buffer.writeBoolean(this.underground_escalators);
        buffer.writeBoolean(this.real_daylight);
        buffer.writeBoolean(this.remove_extra_entities);
        buffer.writeBoolean(this.remove_thown_items);
        buffer.writeBoolean(this.city_ambient_sounds);
        buffer.writeBoolean(this.clear_vehicles_on_world_load);
        buffer.writeBoolean(this.transport_announcements);
        buffer.writeBoolean(this.spawn_pedestrians);
        buffer.writeBoolean(this.spawn_traffic);
        buffer.writeBoolean(this.spawn_transport);
    }

    /**
     * The copy is queued so the flags change on the game thread, all within one task.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            PTMStaticData.metric_units = this.metric_units;
            PTMStaticData.tram_old = this.tram_old;
            PTMStaticData.underground_old = this.underground_old;
            PTMStaticData.underground_scr = this.underground_scr;
            PTMStaticData.overground_old = this.overground_old;
            PTMStaticData.overground_electric = this.overground_electric;
            PTMStaticData.overground_scr = this.overground_scr;
            PTMStaticData.underground_escalators = this.underground_escalators;
            PTMStaticData.real_daylight = this.real_daylight;
            PTMStaticData.remove_extra_entities = this.remove_extra_entities;
            PTMStaticData.remove_thown_items = this.remove_thown_items;
            PTMStaticData.city_ambient_sounds = this.city_ambient_sounds;
            PTMStaticData.clear_vehicles_on_world_load = this.clear_vehicles_on_world_load;
            PTMStaticData.transport_announcements = this.transport_announcements;
            PTMStaticData.spawn_pedestrians = this.spawn_pedestrians;
            PTMStaticData.spawn_traffic = this.spawn_traffic;
            PTMStaticData.spawn_transport = this.spawn_transport;
        });
        // Handled is set immediately; the flag copy above may still be pending.
        ctx.get().setPacketHandled(true);
    }
}
