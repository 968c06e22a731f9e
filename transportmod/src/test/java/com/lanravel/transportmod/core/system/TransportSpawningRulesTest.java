/*
 * Walks TransportSpawning.canTransportSpawn through its gates at one spot. It starts from a state
 * that allows a spawn, then breaks one condition at a time and restores it before the next: a
 * block above the spot, the player far above, another vehicle nearby, and the spawn_transport
 * flag. The last check shows that all of them were restored.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The gates of TransportSpawning.canTransportSpawn, at a spawner spot around x=3000, z=300. */
class TransportSpawningRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    @Test
    void aVehicleIsReleasedOnlyWithRoomAPlayerOnTheSameLevelNoOtherVehicleAndTheRuleOn() {
        double x = 3000, y = 64, z = 300;
        // The player stands about four blocks away at nearly the spot's height, which allows a
        // spawn.
        game.player.m_6021_(3000.5D, 65.0D, 296.5D);
        assertTrue(TransportSpawning.canTransportSpawn(game.level, x, y, z));

        BlockPos above = new BlockPos(3000, 65, 300);
        game.level.m_7731_(above, Blocks.f_50069_.m_49966_(), 3);
        assertFalse(TransportSpawning.canTransportSpawn(game.level, x, y, z));
        game.level.m_7731_(above, Blocks.f_50016_.m_49966_(), 3);

        game.player.m_6021_(3000.5D, 90.0D, 296.5D);
        // Only the player's height changed, to 90, so vertical distance alone can refuse a spawn.
        assertFalse(TransportSpawning.canTransportSpawn(game.level, x, y, z));
        game.player.m_6021_(3000.5D, 65.0D, 296.5D);

        Entity bus = ModEntities.ELECTRIC_BUS.get().m_20615_(game.level);
        bus.m_7678_(3025.5D, 64.0D, 300.5D, 0.0F, 0.0F);
        game.level.m_7967_(bus);
        try {
            assertFalse(TransportSpawning.canTransportSpawn(game.level, x, y, z));
        } finally {
            // Removed in finally so that a failed check cannot leave the bus blocking later
            // checks.
            bus.m_146870_();
        }

        // spawn_transport is static and shared by everything in the run, so finally puts it back
        // to true.
        PTMStaticData.spawn_transport = false;
        try {
            assertFalse(TransportSpawning.canTransportSpawn(game.level, x, y, z));
        } finally {
            PTMStaticData.spawn_transport = true;
        }
        assertTrue(TransportSpawning.canTransportSpawn(game.level, x, y, z));
    }
}
