/*
 * After the shared row redraw, a REGULAR main block plays sounds from TimeHelper time. The hour
 * strike is spread over minute 0: a bell may sound at seconds 0, 3, 6 and so on up to 33, each
 * only if the folded hour reaches that strike's number, so the number of bells equals the hour. It
 * also plays one bell at minute 30, a moving sound at 59:56, an hour sound at 59:59 and a minute
 * sound at any other second 0.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.states.Clocks;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class ClockGreen extends Clock {

    public ClockGreen() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60953_(state -> {
            return 15;
        }).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        super.m_213897_(state, world, pos, random);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        if (state.m_61143_(CLOCK) == Clocks.REGULAR) {
            int min = TimeHelper.Minute();
            int hour = TimeHelper.Hour();
            int sec = TimeHelper.Second();
            // Hours 13 to 23 fold to 1 to 11, so afternoon hours strike the same counts as morning
            // ones.
            if (hour > 12)
                hour -= 12;
            // Worked example: at 15:00 the hour folds to 3, so bells sound at seconds 0, 3 and 6.
            // At second 9 the hour >= 4 test fails, and every later branch fails too, so nothing
            // plays. At 0:00:00 the midnight sound takes the first slot, and an hour of 0 passes
            // no later strike test. Hour 12 reaches all twelve strikes, the last at second 33.
            if (hour == 0 && min == 0 && sec == 0)
                PTMWorld.playSoundB(ModSounds.CLOCK_MIDNIGHT12.get(), world, x, y, z);
            else if (min == 0 && sec == 0 && hour >= 1)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 3 && hour >= 2)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 6 && hour >= 3)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 9 && hour >= 4)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 12 && hour >= 5)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 15 && hour >= 6)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 18 && hour >= 7)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 21 && hour >= 8)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 24 && hour >= 9)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 27 && hour >= 10)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 30 && hour >= 11)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 0 && sec == 33 && hour >= 12)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 30 && sec == 0)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL2.get(), world, x, y, z);
            else if (min == 59 && sec == 56)
                PTMWorld.playSoundB(ModSounds.CLOCK_MOVING12.get(), world, x, y, z);
            else if (min == 59 && sec == 59)
                PTMWorld.playSoundB(ModSounds.CLOCK_HOUR12.get(), world, x, y, z);
            else if (sec == 0)
                PTMWorld.playSoundB(ModSounds.CLOCK_MINUTE12.get(), world, x, y, z);
        }
    }
}
