/*
 * Builds signals with signal() and setState(), which write a chosen block's integer state property
 * at x, 68, 340, and asks RailwaySignals what a train at y=64 near that x may do. canMove says
 * whether the train may go, tgtSpeed limits a wanted speed, and automatic with switchSignals cover
 * how a passing train changes the signals behind it.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * What a train reads from the railway signals near it (RailwaySignals), with signals set up in
 * the level around x=3000, z=340; each case has its own stretch of track 20 blocks apart.
 */
class RailwaySignalsRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /** A signal on a mast (a stone block beside it), 4 above the track at x, 64, 340. */
    static BlockPos signal(Block block, int x, int state) {
        BlockPos pos = new BlockPos(x, 68, 340);
        game.level.m_7731_(pos.m_7918_(-1, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        setState(pos, block.m_49966_(), state);
        return pos;
    }

    static void setState(BlockPos pos, BlockState base, int state) {
        // The property is found by the name state on the block's own definition; the cast expects
        // an integer property.
        IntegerProperty p = (IntegerProperty) base.m_60734_().m_49965_().m_61081_("state");
        game.level.m_7731_(pos, base.m_61124_(p, state), 3);
    }

    static int state(BlockPos pos) {
        BlockState s = game.level.m_8055_(pos);
        return (Integer) s.m_61143_(s.m_60734_().m_49965_().m_61081_("state"));
    }

    @Test
    void eachSignalKindStopsATrainInItsOwnStopState() {
        BlockPos auto = signal(ModBlocks.RAILWAY_TRAFFIC_AUTO.get(), 3000, 2);
        assertTrue(RailwaySignals.canMove(game.level, 3000, 64, 340));
        // Rebuilt from the block now in place, so only the state changes.
        setState(auto, game.level.m_8055_(auto), 1);
        // The auto signal lets a train go in state 2 and stops it in state 1.
        assertFalse(RailwaySignals.canMove(game.level, 3000, 64, 340));

        BlockPos regular = signal(ModBlocks.RAILWAY_TRAFFIC_REGULAR.get(), 3020, 1);
        assertTrue(RailwaySignals.canMove(game.level, 3020, 64, 340));
        setState(regular, game.level.m_8055_(regular), 3);
        // The regular signal works the other way round: 1 lets the train go and 3 stops it, so no
        // single stop number holds for every kind.
        assertFalse(RailwaySignals.canMove(game.level, 3020, 64, 340));
    }

    @Test
    void speedIsCappedByTheFirstSignalWhoseCapIsLower() {
        signal(ModBlocks.RAILWAY_TRAFFIC_FULL.get(), 3040, 2);
        signal(ModBlocks.RAILWAY_TRAFFIC_JUNCTION.get(), 3043, 2);
        // The train at 3041 sees the full signal at 3040 and the junction at 3043, both in state
        // 2; wanted speeds 60 and 15 come out as 20 and 10, and 8 is below every cap and passes
        // unchanged.
        assertEquals(20, RailwaySignals.tgtSpeed(60, game.level, 3041, 64, 340));
        assertEquals(10, RailwaySignals.tgtSpeed(15, game.level, 3041, 64, 340));
        assertEquals(8, RailwaySignals.tgtSpeed(8, game.level, 3041, 64, 340));
    }

    @Test
    void aPassingTrainSetsTheSignalsBehindItToStop() {
        BlockPos auto = signal(ModBlocks.RAILWAY_TRAFFIC_AUTO.get(), 3060, 2);
        BlockPos std3 = signal(ModBlocks.RAILWAY_TRAFFIC_STANDARD3.get(), 3063, 3);
        assertTrue(RailwaySignals.automatic(false, game.level, 3061, 64, 340));
        // switchSignals moves only the auto signal, from 2 to its stop state 1; the standard3
        // signal stays at 3, and the same spot then reads as neither movable nor automatic.
        RailwaySignals.switchSignals(game.level, 3061, 64, 340);
        assertEquals(1, state(auto));
        assertEquals(3, state(std3));
        assertFalse(RailwaySignals.canMove(game.level, 3061, 64, 340));
        assertFalse(RailwaySignals.automatic(false, game.level, 3061, 64, 340));
    }
}
