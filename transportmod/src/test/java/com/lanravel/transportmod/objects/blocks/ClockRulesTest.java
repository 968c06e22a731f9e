/*
 * Places clocks by using a clock item on stone below the spot with the player standing west and
 * facing east, then reads each block's variant property. One test checks the silent toggle and
 * that cells are redrawn, one pins the wall-clock time to catch the hour and half-hour chimes, and
 * one checks that a blocked row places nothing. chimeAt steers the time the clock reads by setting
 * the JVM default time zone before each tick, so its caller restores the original zone in a
 * finally block.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInLoader;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.lanravel.transportmod.Play.property;
import static com.lanravel.transportmod.Play.useOn;
import static org.junit.jupiter.api.Assertions.*;

/** The clock's main block and its row of cells, played around x=6500, z=0 and z=26000, and x=9500, z=0. */
class ClockRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    static String variant(BlockPos p) {
        // Lower case so the property compares against plain strings such as regular, silent, p and
        // d followed by a digit.
        return String.valueOf(property(p, "variant")).toLowerCase();
    }

    @Test
    void aSilentClockKeepsTickingAndOnlyItsMainBlockToggles() {
        // A blue clock placed facing east: the main block moves one block east, the cells run south.
        BlockPos spot = new BlockPos(6500, 64, 0);
        game.level.m_7731_(spot.m_7918_(0, -1, 0), Blocks.f_50069_.m_49966_(), 3);
        // 2.5 blocks west of the spot at yaw 270, which faces east.
        game.player.m_7678_(6497.5, 64, 0.5, 270, 0);
        useOn(new ItemStack(ModItems.CLOCK_BLUE.get()), spot.m_7918_(0, -1, 0), Direction.UP);
        BlockPos main = spot.m_7918_(1, 0, 0);
        StandInLoader.tick(game, 21);
        assertEquals("regular", variant(main), "the first tick leaves the main block as it is");
        // The cell one south of the spot shows the hour's ones digit: at 14 hours, d4.
        assertEquals("d" + TimeHelper.Hour() % 10, variant(spot.m_7918_(0, 0, 1)));

        useOn(ItemStack.f_41583_, main, Direction.UP);
        assertEquals("silent", variant(main));
        // The state of the cell two south, which reads p, is copied onto the spot so that a later
        // redraw shows as a change.
        game.level.m_7731_(spot, game.level.m_8055_(spot.m_7918_(0, 0, 2)), 3);
        assertEquals("p", variant(spot));
        StandInLoader.tick(game, 20);
        // At 14 hours the spot then shows d1, the hour's tens digit.
        assertEquals("d" + TimeHelper.Hour() / 10, variant(spot), "a silent clock still redraws its cells");

        String cell = variant(spot.m_7918_(0, 0, 1));
        useOn(ItemStack.f_41583_, spot.m_7918_(0, 0, 1), Direction.UP);
        assertEquals(cell, variant(spot.m_7918_(0, 0, 1)), "using a cell changes nothing");
        assertEquals("silent", variant(main));
    }

    @Test
    void aBlueClockRingsTheHourOnTheHourAndTheHalfHourOnTheHalfHour() {
        BlockPos spot = new BlockPos(6500, 64, 26000);
        game.level.m_7731_(spot.m_7918_(0, -1, 0), Blocks.f_50069_.m_49966_(), 3);
        game.player.m_7678_(6497.5, 64, 26000.5, 270, 0);
        useOn(new ItemStack(ModItems.CLOCK_BLUE.get()), spot.m_7918_(0, -1, 0), Direction.UP);
        BlockPos main = spot.m_7918_(1, 0, 0);
        // Saved so the zone chimeAt changes is put back even if an assertion fails.
        TimeZone zone = TimeZone.getDefault();
        try {
            assertEquals(ModSounds.CLOCK_BELL3.get(), chimeAt(main, 5, 0), "5:00:00");
            assertEquals(ModSounds.CLOCK_HALF3.get(), chimeAt(main, 5, 30), "5:30:00");
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    void aClockPlacedWhereItsRowIsTakenLeavesTheBlocksThereAndInOpenAirStillFormsWhole() {
        // A white clock placed facing east: the main block goes one block east, the cells run south.
        BlockPos spot = new BlockPos(9500, 64, 0);
        // Stone for nine blocks, z-1 to z+7, under the whole row.
        for (int i = -1; i < 8; i++) game.level.m_7731_(spot.m_7918_(0, -1, i), Blocks.f_50069_.m_49966_(), 3);
        BlockPos wall = spot.m_7918_(0, 0, 3);
        // A block in the row's path, three south of the spot.
        game.level.m_7731_(wall, Blocks.f_50652_.m_49966_(), 3);
        game.player.m_7678_(9497.5, 64, 0.5, 270, 0);
        useOn(new ItemStack(ModItems.CLOCK_WHITE.get()), spot.m_7918_(0, -1, 0), Direction.UP);
        assertSame(Blocks.f_50652_, game.level.m_8055_(wall).m_60734_(), "the block in the row's way stays");
        assertTrue(game.level.m_8055_(spot).m_60795_(), "no clock cell is left at the placed spot");
        assertTrue(game.level.m_8055_(spot.m_7918_(1, 0, 0)).m_60795_(), "no main block without its row");

        // With the row clear, the same use forms the whole clock: the main block starts as regular
        // and all eight cells, z 0..7, as p.
        game.level.m_7731_(wall, Blocks.f_50016_.m_49966_(), 3);
        useOn(new ItemStack(ModItems.CLOCK_WHITE.get()), spot.m_7918_(0, -1, 0), Direction.UP);
        assertEquals("regular", variant(spot.m_7918_(1, 0, 0)));
        for (int i = 0; i < 8; i++) assertEquals("p", variant(spot.m_7918_(0, 0, i)), "cell " + i);
    }

    /**
     * Runs one second of game time with the wall clock reading hour:minute:00 (the default zone is set
     * before each tick; java.time reads the zone by its id, UTC), and gives the sound the clock at main plays.
     */
    static Object chimeAt(BlockPos main, int hour, int minute) {
        // Sounds are counted from here, so only this second's sounds are looked at.
        int from = game.level.playedSounds.size();
        for (int t = 0; t < 20; t++) {
            long day = 86_400_000L;
            // Shift from now to the target time of day, made non-negative because Java's % keeps
            // the sign: for a 5:00 target (18,000,000 ms) when now is 20,000,000 ms into the day,
            // the shift is -2,000,000, which becomes 84,400,000.
            long offset = ((hour * 3_600_000L + minute * 60_000L - System.currentTimeMillis()) % day + day) % day;
            // Shifts above half a day are taken as negative, so 84,400,000 becomes a zone offset
            // of -2,000,000 ms and local time reads 5:00; recomputing every tick keeps the reading
            // at hour:minute:00 as the real clock advances.
            TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "UTC"));
            StandInLoader.tick(game, 1);
        }
        // The first sound within one block in x and z of main's centre, or null if the clock
        // played none.
        return game.level.playedSounds.subList(from, game.level.playedSounds.size()).stream()
                .filter(s -> Math.abs(s.x() - (main.getX() + 0.5)) < 1 && Math.abs(s.z() - (main.getZ() + 0.5)) < 1)
                .map(s -> s.sound()).findFirst().orElse(null);
    }
}
