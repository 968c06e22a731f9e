/*
 * After the shared row redraw, a REGULAR main block plays sounds from TimeHelper time: a midnight
 * sound at 0:00:00, a bell on the hour, a half-hour sound at minute 30 and a minute sound at any
 * other second 0. A SILENT main block still redraws but stays quiet, and a cell does nothing.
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

public class ClockBlue extends Clock {

    /**
     * Every state gives light level 15, with strength and resistance taken from Ref.
     */
    public ClockBlue() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60953_(state -> {
            return 15;
        }).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // super runs first, so the row is redrawn and the next tick scheduled before any sound;
        // the variant tested below is the passed-in main state's.
        super.m_213897_(state, world, pos, random);
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        if (state.m_61143_(CLOCK) == Clocks.REGULAR) {
            int min = TimeHelper.Minute();
            int hour = TimeHelper.Hour();
            int sec = TimeHelper.Second();
            // Hours 13 to 23 become 1 to 11 while 0 and 12 stay, so only an hour of 0 reaches the
            // midnight branch and noon gets the plain hourly bell.
            if (hour > 12)
                hour -= 12;
            // The first matching branch wins, so at 0:00:00 only the midnight sound plays and the
            // hourly bell is skipped.
            if (hour == 0 && min == 0 && sec == 0)
                PTMWorld.playSoundB(ModSounds.CLOCK_MIDNIGHT34.get(), world, x, y, z);
            else if (min == 0 && sec == 0)
                PTMWorld.playSoundB(ModSounds.CLOCK_BELL3.get(), world, x, y, z);
            else if (min == 30 && sec == 0)
                PTMWorld.playSoundB(ModSounds.CLOCK_HALF3.get(), world, x, y, z);
            else if (sec == 0)
                PTMWorld.playSoundB(ModSounds.CLOCK_MINUTE3.get(), world, x, y, z);
        }
    }
}
