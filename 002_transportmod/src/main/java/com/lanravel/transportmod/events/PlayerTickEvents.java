/*
 * Runs per-player world upkeep every tick and removes transport entities when a player logs out.
 * At each tick's end, the player's level and x, y, z go to WorldEvents for item and entity removal
 * and to CitySoundEngine, each only when its ModGameRules key checks true; the escalator check
 * always runs. On logout, a kill command for each entity tag is issued around the leaving player,
 * with a smaller radius while others remain.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModGameRules;
import com.lanravel.transportmod.util.CitySoundEngine;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerTickEvents {

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in both the start and end phases, so this check limits the work to
        // one pass per tick.
        if (event.phase == TickEvent.Phase.END) {
            LevelAccessor world = event.player.f_19853_;
            double x = event.player.m_20185_();
            double y = event.player.m_20186_();
            double z = event.player.m_20189_();

            // The game-rule chain is read again on every tick, so changing the rule in game takes
            // effect from the next tick.
            if (world.m_6106_().m_5470_().m_46207_(ModGameRules.REMOVE_THOWN_ITEMS)) {
                WorldEvents.removeThrownItems(world, x, y, z);
            }

            if (world.m_6106_().m_5470_().m_46207_(ModGameRules.REMOVE_EXTRA_ENTITIES)) {
                WorldEvents.removeExtraEntities(world, x, y, z);
            }

            // Unlike the steps around it, the escalator check has no game-rule gate.
            EscalatorEvent.runEscalatorCheck(world, event.player);

            if (world.m_6106_().m_5470_().m_46207_(ModGameRules.CITY_AMBIENT_SOUNDS)) {
                CitySoundEngine.tick(world, event.player);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        Entity entity = event.getPlayer();
        LevelAccessor world = entity.f_19853_;
        // Below, this count only decides whether there is more than one player.
        int players = world.m_6907_().size();
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        // With one player counted, the radius stays 300 blocks. With two or more it drops to 100,
        // which removes fewer entities near the players who remain.
        int range = 300;

        try {
            // Smaller cleanup radius while other players are still in the level
            if (players > 1) {
                range = 100;
            }

            // The commands run in this order from the leaving player's position. They all share
            // one try block, so an exception from any of them silently skips every command after
            // it.
            WorldEvents.executeCommand("kill @e[tag=traffic,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=crashed,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=emergency,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=pedestrian,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=electric_bus,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=long_bus,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=new_trolleybus,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=old_trolleybus,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=long_trolleybus,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=old_tram,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=modern_tram,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=train_a,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=train_b,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=train_c,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=train_d,distance=.." + range + "]", world, x, y, z);
            WorldEvents.executeCommand("kill @e[tag=train_e,distance=.." + range + "]", world, x, y, z);
        } catch (Exception ignored) {}
    }
}
