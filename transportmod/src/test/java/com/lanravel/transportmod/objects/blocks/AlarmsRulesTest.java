/*
 * Checks how far a fire alarm click reaches and when the alarm loop plays, then the cube a smoke
 * detector searches for fire. alarm sets a fire alarm with a given facing, triggered reads its
 * boolean state property, and sounds counts sounds of one kind recorded at a block's x and z from
 * an index into the level's played sounds. Taking that index just before ticking keeps earlier
 * sounds out of the count.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.useOn;
import static org.junit.jupiter.api.Assertions.*;

/** The reach and ringing of the fire alarm and the smoke detector, played around x=6300, z=0. */
class AlarmsRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static BlockPos alarm(int x, int y, int z, Direction facing) {
        BlockPos p = new BlockPos(x, y, z);
        // The facing is set explicitly so the test can later check that a click leaves each
        // alarm's facing alone.
        game.level.m_7731_(p, ModBlocks.FIRE_ALARM.get().m_49966_().m_61124_(BlockStateProperties.f_61374_, facing), 3);
        return p;
    }

    static boolean triggered(BlockPos p) {
        return game.level.m_8055_(p).m_61143_(BlockStateProperties.f_61360_);
    }

    static void click(BlockPos p) {
        useOn(ItemStack.f_41583_, p, Direction.UP);
    }

    static long sounds(Object sound, BlockPos p, int from) {
        // Only the floored x and z are compared, so y is ignored and any sound in the block's
        // column counts.
        return game.level.playedSounds.subList(from, game.level.playedSounds.size()).stream()
                .filter(s -> s.sound() == sound && (int) Math.floor(s.x()) == p.getX() && (int) Math.floor(s.z()) == p.getZ()).count();
    }

    @Test
    void alarmsWithin40BlocksTakeTheClickedAlarmsNewStateAndRingUntilSwitchedOff() {
        BlockPos a = alarm(6300, 64, 0, Direction.NORTH);
        // 39 blocks east of a: inside the 40-block reach.
        BlockPos near = alarm(6339, 64, 0, Direction.EAST);
        // 41 blocks south of a: outside the reach.
        BlockPos far = alarm(6300, 64, 41, Direction.NORTH);
        // 6 higher and 5 south of a, switched on before the click.
        BlockPos on = alarm(6300, 70, 5, Direction.SOUTH);
        // Turning on first shows that a click sets every alarm in reach to the clicked alarm's new
        // state rather than flipping each one.
        game.level.m_7731_(on, game.level.m_8055_(on).m_61124_(BlockStateProperties.f_61360_, true), 3);

        click(a);
        assertTrue(triggered(a));
        assertTrue(triggered(near));
        assertTrue(triggered(on), "an alarm already ringing stays on");
        assertFalse(triggered(far), "41 blocks away is out of reach");
        assertEquals(Direction.EAST, game.level.m_8055_(near).m_61143_(BlockStateProperties.f_61374_), "each alarm keeps its facing");

        int from = game.level.playedSounds.size();
        // 90 ticks to the first loop sound and 40 to the next give exactly two loop sounds at a.
        StandInLoader.tick(game, 90 + 40);
        assertEquals(2, sounds(ModSounds.FIRE_STATION_ALARM_LOOP.get(), a, from), "the loop starts after 90 ticks and repeats every 40");

        // Clicking near, which is now on, switches a and on off, and a then plays no more loop
        // sounds.
        click(near);
        assertFalse(triggered(a));
        assertFalse(triggered(on));
        from = game.level.playedSounds.size();
        StandInLoader.tick(game, 100);
        assertEquals(0, sounds(ModSounds.FIRE_STATION_ALARM_LOOP.get(), a, from));
    }

    @Test
    void theSmokeDetectorSearchesA32BlockCubeCentredFourBlocksBelowIt() {
        BlockPos detector = new BlockPos(6400, 80, 0);
        game.level.m_7731_(detector, ModBlocks.SMOKE_DETECTOR.get().m_49966_(), 3);
        // The cube's centre is 4 below the detector (y=76); 16 above that is y=92, 12 above the
        // detector, which lies outside the cube.
        BlockPos high = new BlockPos(6400, 80 - 4 + 16, 0);
        game.level.m_7731_(high, Blocks.f_50083_.m_49966_(), 3);
        int from = game.level.playedSounds.size();
        StandInLoader.tick(game, 41);
        assertEquals(0, sounds(ModSounds.SMOKE_ALARM.get(), detector, from), "fire 12 above is outside the cube");

        game.level.m_7731_(high, Blocks.f_50016_.m_49966_(), 3);
        // Fire moved to 16 west, 16 below the centre and 15 south, which the detector does find.
        game.level.m_7731_(new BlockPos(6400 - 16, 80 - 4 - 16, 15), Blocks.f_50083_.m_49966_(), 3);
        // from is still the index taken before the first wait, which counted 0, so both sounds
        // come from these 80 ticks.
        StandInLoader.tick(game, 80);
        assertEquals(2, sounds(ModSounds.SMOKE_ALARM.get(), detector, from), "it sounds every 40 ticks while fire remains");
    }
}
