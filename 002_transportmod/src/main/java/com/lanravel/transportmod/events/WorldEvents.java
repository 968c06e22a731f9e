package com.lanravel.transportmod.events;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Level events on the game bus. While clear_vehicles_on_world_load is on, the vehicles, traffic
 * and pedestrians left in a level are removed when the level loads. TransportMod registers one
 * instance.
 */
public class WorldEvents {
    /**
     * The tags of everything the world load clears: the same tags the logout cleanup in
     * PlayerTickEvents kills.
     */
    private static final String[] VEHICLE_TAGS = {"traffic", "crashed", "emergency", "pedestrian", "electric_bus",
            "long_bus", "new_trolleybus", "old_trolleybus", "long_trolleybus", "old_tram", "modern_tram", "train_a",
            "train_b", "train_c", "train_d", "train_e"};

    @SubscribeEvent
    public void onWorldLoad(LevelEvent.Load event) {
        LevelAccessor world = event.getLevel();
        if (PTMStaticData.clear_vehicles_on_world_load && PTMWorld.isServer(world)) {
            clearVehicles(world);
        }
    }

    /**
     * Kills every entity with one of the vehicle tags, in the whole level (no distance limit).
     */
    public static void clearVehicles(LevelAccessor world) {
        for (String tag : VEHICLE_TAGS) {
            PTMWorld.executeCommand("kill @e[tag=" + tag + "]", world, 0, 0, 0);
        }
    }
}
