package com.lanravel.transportmod.events;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.system.Escalators;
import com.lanravel.transportmod.util.sound.CitySoundEngine;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Per-player housekeeping on the game bus, switched by the computer's world settings: thrown
 * items and extra mobs around each player are removed while remove_thown_items and
 * remove_extra_entities are on; a player on an escalator is carried along it; the city ambience
 * plays near the sound points while city_ambient_sounds is on. TransportMod
 * registers one instance.
 */
public class PlayerEvents {

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        // The event fires in the START and END phases; the work runs once per tick, in END, and
        // the cleanup only on the server, where the kill commands run.
        if (event.phase == TickEvent.Phase.END) {
            LevelAccessor world = event.player.f_19853_;
            // Players on an escalator are carried along it on both sides.
            Escalators.runEscalatorCheck(world, event.player);
            if (PTMStaticData.city_ambient_sounds) {
                CitySoundEngine.tick(world, event.player);
            }
            if (!PTMWorld.isServer(world)) return;
            double x = event.player.m_20185_();
            double y = event.player.m_20186_();
            double z = event.player.m_20189_();

            if (PTMStaticData.remove_thown_items) {
                PTMWorld.removeThrownItems(world, x, y, z);
            }

            if (PTMStaticData.remove_extra_entities) {
                PTMWorld.removeExtraEntities(world, x, y, z);
            }
        }
    }
}
