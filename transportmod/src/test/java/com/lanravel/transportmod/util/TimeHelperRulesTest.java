/*
 * Checks TimeHelper's clock digits and day phases, and PTMWorld.isDark, against one game started
 * once for the whole class. Tests that change the real-daylight flag or the day time save both
 * first and restore them in finally, because every later test reuses the same level.
 */
package com.lanravel.transportmod.util;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;

import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The time rules the clocks and the real-daylight world rest on. */
class TimeHelperRulesTest {
    static StandInLoader.Game game;

    @BeforeAll
    static void start() throws Exception {
        game = StandInLoader.start("com.lanravel.transportmod.TransportMod");
    }

    @Test
    void theSixClockDigitsSpellTheCurrentTime() {
        // Hour, minute, second and the six digits are read in separate calls, so the second could
        // tick over between them; the reading is retried, up to five times, whenever the second
        // changed meanwhile.
        for (int attempt = 0; attempt < 5; attempt++) {
            int h = TimeHelper.Hour(), m = TimeHelper.Minute(), s = TimeHelper.Second();
            int[] d = {TimeHelper.ClockPos1(), TimeHelper.ClockPos2(), TimeHelper.ClockPos3(), TimeHelper.ClockPos4(), TimeHelper.ClockPos5(), TimeHelper.ClockPos6()};
            if (s != TimeHelper.Second())
                continue;
            assertTrue(h >= 0 && h <= 23);
            // Each pair of digits is tens then units: at 14:05:09 the digits are 1,4,0,5,0,9, and
            // 1*10+4 gives 14.
            assertEquals(h, d[0] * 10 + d[1]);
            assertEquals(m, d[2] * 10 + d[3]);
            assertEquals(s, d[4] * 10 + d[5]);
            return;
        }
        fail("the second kept changing");
    }

    @Test
    void withRealDaylightTheWorldTimeDecidesNightAndRushHour() {
        boolean real = PTMStaticData.real_daylight;
        long time = game.level.m_8044_();
        try {
            PTMStaticData.real_daylight = true;
            // The times sit at the edges of each phase: rush hour is still on at 999, busyness is
            // 2 at 1000 and 1 at 16999, night covers 17000 through 20999 but not 21000, and 24079
            // is rush hour again.
            game.level.setDayTime(999);
            assertTrue(TimeHelper.isRushHour(game.level));
            game.level.setDayTime(1000);
            assertEquals(2, TimeHelper.GetWorldBusynessState(game.level));
            game.level.setDayTime(16999);
            assertEquals(1, TimeHelper.GetWorldBusynessState(game.level));
            game.level.setDayTime(17000);
            assertTrue(TimeHelper.isNight(game.level));
            game.level.setDayTime(20999);
            assertTrue(TimeHelper.isNight(game.level));
            game.level.setDayTime(21000);
            assertFalse(TimeHelper.isNight(game.level));
            game.level.setDayTime(24079);
            assertTrue(TimeHelper.isRushHour(game.level), "the real-daylight day ends at 24080");
        } finally {
            PTMStaticData.real_daylight = real;
            game.level.setDayTime(time);
        }
    }

    @Test
    void darkIsReadFromTheTimeOfDayOnEveryDay() {
        long time = game.level.m_8044_();
        try {
            // 37000 and 30000 are one day past 13000 and 6000 (37000 - 24000 = 13000), so darkness
            // has to follow the time of day and not the total time: it is dark at both 13000s and
            // light at both 6000s.
            for (int t : new int[]{13000, 37000, 6000, 30000}) {
                game.level.setDayTime(t);
                assertEquals(t == 13000 || t == 37000, PTMWorld.isDark(game.level), "at " + t);
            }
        } finally {
            game.level.setDayTime(time);
        }
    }
}
