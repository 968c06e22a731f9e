/*
 * Checks how laid rails settle on a shape and a facing, and how Railways turns a vehicle's yaw on
 * curves and turnouts. Some rails are laid through Play.use with a player yaw, so placement rules
 * decide them. Others are written straight into the level as states built by with(), so their
 * shape is exactly the one given. Play.property reads them back. All tests share one game and each
 * works at its own x, so one test's rails never sit beside another's.
 */
package com.lanravel.transportmod.core.system;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.property;
import static com.lanravel.transportmod.Play.use;
import static org.junit.jupiter.api.Assertions.*;

/** The track rules of Railways, through rails laid in the level around x=3000, z=200. */
class RailwaysRulesTest {
    /**
     * One game for the whole class, filled by start before any test runs; every test lays into its
     * single level.
     */
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    /**
     * Uses the rail item at pos as a player turned to yaw; the yaw is the only input the caller
     * gives the placed rail.
     */
    static void lay(BlockPos pos, float yaw) {
        use(ModItems.RAIL.get(), pos, yaw);
    }

    /**
     * String.valueOf makes every shape compare as a plain string, with an absent property reading
     * "null".
     */
    static String shape(BlockPos pos) {
        return String.valueOf(property(pos, "shape"));
    }

    @Test
    void theLayersYawPicksLineOrDiagonalAndItsFacing() {
        BlockPos a = new BlockPos(3000, 64, 200), b = new BlockPos(3004, 64, 200), c = new BlockPos(3008, 64, 200);
        // Yaw 45 and yaw -30 both give diagonals but face east and north, while 180 gives a
        // straight line facing south, so the yaw picks both the shape and the facing.
        lay(a, 45);
        assertEquals("diagonal", shape(a));
        assertEquals(Direction.EAST, property(a, "facing"));
        lay(b, 180);
        assertEquals("straight", shape(b));
        assertEquals(Direction.SOUTH, property(b, "facing"));
        lay(c, -30);
        assertEquals("diagonal", shape(c));
        assertEquals(Direction.NORTH, property(c, "facing"));
    }

    @Test
    void aCrossoverFallsBackToALineWhenOneAxisIsCleared() {
        BlockPos c = new BlockPos(3020, 64, 200);
        lay(c, 0);
        // Two rails laid at yaw 0 and two at yaw 90 around c make it a crossover; the last two are
        // then cleared one at a time, and only the second brings c back to a straight line.
        lay(c.m_7918_(0, 0, -1), 0);
        lay(c.m_7918_(0, 0, 1), 0);
        lay(c.m_7918_(-1, 0, 0), 90);
        lay(c.m_7918_(1, 0, 0), 90);
        assertEquals("crossover", shape(c));
        game.level.m_7731_(c.m_7918_(-1, 0, 0), Blocks.f_50016_.m_49966_(), 3);
        assertEquals("crossover", shape(c));
        game.level.m_7731_(c.m_7918_(1, 0, 0), Blocks.f_50016_.m_49966_(), 3);
        assertEquals("straight", shape(c));
    }

    @Test
    void aDiagonalLaidBetweenTwoLinesStraightens() {
        BlockPos c = new BlockPos(3030, 64, 200);
        lay(c.m_7918_(0, 0, -1), 180);
        lay(c.m_7918_(0, 0, 1), 180);
        // Laid at the diagonal yaw 45 between two south-facing lines, the middle rail follows them
        // and comes out straight, facing south.
        lay(c, 45);
        assertEquals("straight", shape(c));
        assertEquals(Direction.SOUTH, property(c, "facing"));
    }

    @Test
    void curvesAlwaysTurnAVehicleTurnoutsOnlyWhenTheTurnIsOn() {
        BlockPos curve = new BlockPos(3040, 64, 200), turnout = new BlockPos(3044, 64, 200);
        game.level.m_7731_(curve.m_7918_(1, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        game.level.m_7731_(turnout.m_7918_(1, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        BlockState rail = ModBlocks.RAIL.get().m_49966_();
        // Written through with() instead of laid, so placement rules cannot change the left curve
        // or the straight_left turnout.
        game.level.m_7731_(curve, with(with(rail, "shape", "left"), "facing", Direction.SOUTH), 3);
        game.level.m_7731_(turnout, with(with(rail, "shape", "straight_left"), "facing", Direction.SOUTH), 3);
        assertTrue(Railways.isTurn(game.level, 3040, 64, 200));
        assertTrue(Railways.isTurn(game.level, 3044, 64, 200));

        Entity tram = ModEntities.RIDABLE_SEDAN_BLACK.get().m_20615_(game.level);
        PTMEntity.setYaw(0.0, tram);
        // On the curve the turn applies even with false: yaw 0 becomes 315.
        Railways.makeTurn(tram, game.level, 3040, 64, 200, false);
        assertEquals(315.0, PTMEntity.getYaw(tram), 1.0E-6);

        PTMEntity.setYaw(0.0, tram);
        Railways.makeTurn(tram, game.level, 3044, 64, 200, false);
        assertEquals(0.0, PTMEntity.getYaw(tram), 1.0E-6);
        Railways.makeTurn(tram, game.level, 3044, 64, 200, true);
        assertEquals(315.0, PTMEntity.getYaw(tram), 1.0E-6);
        // A diagonal heading of 135 is brought back to 180 by the left turnout even with false.
        PTMEntity.setYaw(135.0, tram);
        Railways.makeTurn(tram, game.level, 3044, 64, 200, false);
        assertEquals(180.0, PTMEntity.getYaw(tram), 1.0E-6);
    }

    @Test
    void aRightTurnoutBringsADiagonalHeadingBackToStraight() {
        BlockPos turnout = new BlockPos(3054, 64, 200);
        game.level.m_7731_(turnout.m_7918_(1, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        game.level.m_7731_(turnout, with(with(ModBlocks.RAIL.get().m_49966_(), "shape", "straight_right"), "facing", Direction.SOUTH), 3);
        Entity tram = ModEntities.RIDABLE_SEDAN_BLACK.get().m_20615_(game.level);
        // Mirror of the left turnout: on straight_right a diagonal heading of 225 comes back to
        // 180.
        PTMEntity.setYaw(225.0, tram);
        Railways.makeTurn(tram, game.level, 3054, 64, 200, false);
        assertEquals(180.0, PTMEntity.getYaw(tram), 1.0E-6);
    }

    /**
     * Looks up the property called name on the state's block. A String value is turned into that
     * property's value type through p, which throws when the lookup comes back empty. Any other
     * value, such as a Direction, is used as it is. The raw types let one helper set properties of
     * any value type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static BlockState with(BlockState state, String name, Object value) {
        net.minecraft.world.level.block.state.properties.Property p = state.m_60734_().m_49965_().m_61081_(name);
        if (value instanceof String s)
            value = p.m_6215_(s).orElseThrow();
        return state.m_61124_(p, (Comparable) value);
    }

    @Test
    void aLineOneLowerAheadBecomesARampWhicheverWayTheLineFaces() {
        // low is one block lower than top and one further along z; laying top after low turns low
        // into a ramp, even with both facing north.
        BlockPos top = new BlockPos(3050, 64, 200), low = top.m_7918_(0, -1, 1);
        lay(low, 0);
        lay(top, 0);
        assertEquals("up", shape(low), "a line laid facing north ramps too");
    }

    @Test
    void aLineOneLowerAheadFacingSouthBecomesTheFlippedRamp() {
        BlockPos top = new BlockPos(3060, 64, 200), low = top.m_7918_(0, -1, 1);
        // The same layout laid at yaw 180 makes low the flipped ramp, up_f rather than up.
        lay(low, 180);
        lay(top, 180);
        assertEquals("up_f", shape(low));
    }
}
