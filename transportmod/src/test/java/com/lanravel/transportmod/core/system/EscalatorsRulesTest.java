/*
 * Drives Escalators.runEscalatorCheck by hand for the player and counts the calls before the
 * player's position changes, with escalator blocks set facing a given way near x=6200. EscTimer is
 * set to 0 before a ride so counts start from a known timer. The second test also changes the
 * shared escalator_speed and restores it in finally.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** How an escalator carries a rider, played around x=6200, z=0. */
class EscalatorsRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static void set(Block block, Direction facing, int x, int y, int z) {
        game.level.m_7731_(new BlockPos(x, y, z), block.m_49966_().m_61124_(BlockStateProperties.f_61374_, facing), 3);
    }

    /** Runs the check until the rider moves (at most n calls); returns the calls it took, or -1. */
    static int rideOneStep(int n) {
        // Exact comparison: any change of x, y or z counts as a step.
        double x = game.player.m_20185_(), y = game.player.m_20186_(), z = game.player.m_20189_();
        for (int i = 1; i <= n; i++) {
            Escalators.runEscalatorCheck(game.level, game.player);
            if (game.player.m_20185_() != x || game.player.m_20186_() != y || game.player.m_20189_() != z)
                return i;
        }
        return -1;
    }

    @Test
    void aBeltUpAheadLiftsTheRiderAndABeltDownLowersIt() {
        set(ModBlocks.ESCALATOR_BASE.get(), Direction.NORTH, 6200, 63, 0);
        set(ModBlocks.ESCALATOR_BELT_UP.get(), Direction.SOUTH, 6200, 64, -1);
        game.player.m_7678_(6200.5, 64, 0.5, 0, 0);
        PTMEntity.setNumberNBT("EscTimer", 0, game.player);
        // Standing on a base facing north with an up belt just north of it at y=64, one step
        // leaves the rider one block up and one north, at y=65, z=-0.5.
        assertNotEquals(-1, rideOneStep(45));
        assertEquals(65, game.player.m_20186_(), 1e-9);
        assertEquals(-0.5, game.player.m_20189_(), 1e-9);

        set(ModBlocks.ESCALATOR_BELT_DOWN.get(), Direction.NORTH, 6202, 63, 0);
        game.player.m_7678_(6202.5, 64, 0.5, 0, 0);
        assertNotEquals(-1, rideOneStep(45));
        // The down belt lowers the rider to y=63, again one block north.
        assertEquals(63, game.player.m_20186_(), 1e-9);
        assertEquals(-0.5, game.player.m_20189_(), 1e-9);

        // Off the escalator nothing moves the rider.
        game.player.m_7678_(6204.5, 64, 0.5, 0, 0);
        // Here no escalator block is set under the rider, so 45 calls leave the position
        // unchanged.
        assertEquals(-1, rideOneStep(45));
    }

    @Test
    void theRiderStepsOncePerCycleOfTheConfiguredSpeedAtLeastEveryFourTicks() {
        // A 41-block run of base blocks so the repeated steps north stay on the escalator.
        for (int z = -40; z <= 0; z++)
            set(ModBlocks.ESCALATOR_BASE.get(), Direction.NORTH, 6206, 63, z);
        double speed = PTMStaticData.escalator_speed;
        try {
            PTMStaticData.escalator_speed = 2.5;
            game.player.m_7678_(6206.5, 64, 0.5, 0, 0);
            PTMEntity.setNumberNBT("EscTimer", 0, game.player);
            // In both runs the first step comes on the second call after EscTimer is reset to 0.
            assertEquals(2, rideOneStep(40));
            // 2.5 gives 20 / 2.5 = 8: the timer counts 0..9, one step every 10 calls.
            assertEquals(10, rideOneStep(40));
            assertEquals(10, rideOneStep(40));

            // 15 gives 1, raised to 2: one step every 4 calls.
            PTMStaticData.escalator_speed = 15;
            // The player and timer are reset so the new speed starts its own count.
            game.player.m_7678_(6206.5, 64, 0.5, 0, 0);
            PTMEntity.setNumberNBT("EscTimer", 0, game.player);
            assertEquals(2, rideOneStep(40));
            assertEquals(4, rideOneStep(40));
        } finally {
            PTMStaticData.escalator_speed = speed;
        }
    }
}
