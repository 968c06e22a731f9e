/*
 * Runs a railway light through STATE 0 to 4 as a two-step timed sequence. Use at 0 or 2 enters 1,
 * which records a start time and schedules a tick 800 ticks ahead. That tick moves 1 to 3, and
 * entering 3 schedules another 500 ticks before 3 moves to 4. Use during 3 or 4 returns the light
 * to 2, and use during 1 fails. The shared start-time map in the parent, read through waitsOut,
 * keeps a leftover tick from cutting a fresh 800-tick phase short.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.states.Semaphores;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class RailwayTrafficFull extends RailwayTrafficLight {

    /**
     * The range is 0..4, so states 3 and 4 exist only for this light.
     */
    private static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 4);

    public RailwayTrafficFull() {
        // The box runs from -5 to 16 in the parent's shape, taller than the 0..11 used by Caution
        // and Junction.
        super(-5, 16);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(TYPE, Semaphores.RIGHT).m_61124_(FACING, Direction.NORTH).m_61124_(STATE, 2));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = (double)context.m_8083_().m_123341_();
        double y = (double)context.m_8083_().m_123342_();
        double z = (double)context.m_8083_().m_123343_();
        Direction dir = context.m_8125_().m_122424_();
        Semaphores type = getType(dir, world, x, y, z);
        return this.m_49966_().m_61124_(FACING, dir).m_61124_(TYPE, type).m_61124_(STATE, 0);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{TYPE, FACING, STATE});
    }

    @Override
    public void onBlockStateChange(LevelReader world, BlockPos pos, BlockState oldState, BlockState newState) {
        super.onBlockStateChange(world, pos, oldState, newState);
        // Only entry into 1 notes a start time, because only the 1-to-3 step is checked with
        // waitsOut. The 3 step is scheduled without noting one.
        if (newState.m_61143_(STATE) == 1) {
            noteTimerStart(world, pos);
            ((LevelAccessor) world).m_186460_(pos, this, 800);
        } else if (newState.m_61143_(STATE) == 3) {
            ((LevelAccessor) world).m_186460_(pos, this, 500);
        }
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Example: 1 was entered at game time 1000, and a tick queued during an earlier 3 fires at
        // 1300. Since 1000 + 800 = 1800 is later than 1300, waitsOut reschedules 500 ticks and the
        // method returns.
        int s = state.m_61143_(STATE);
        if (s == 1) {
            // A tick left over from an earlier 3 waits out the 800 from the latest entry into 1.
            if (waitsOut(world, pos, 800))
                return;
            // The light is written to 3 only once the full 800 ticks since the latest entry into 1
            // have passed.
            PTMBlock.replaceState(state.m_61124_(STATE, 3), world, x, y, z);
        } else if (s == 3) {
            // Moving 3 to 4 schedules nothing further, so the light stays at 4 until it is used.
            PTMBlock.replaceState(state.m_61124_(STATE, 4), world, x, y, z);
        }
        // The sound plays after either branch, and also when s is neither 1 nor 3.
        PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // s is read once and chooses among three outcomes: 1 fails, 3 or 4 go back to 2, and 0 or
        // 2 start the sequence.
        int s = state.m_61143_(STATE);
        if (s == 1) {
            return InteractionResult.FAIL;
        } else {
            // Leaving 3 or 4 for 2 schedules nothing, but a tick already queued from 3 can still
            // fire later and meet whatever state is current then.
            if (s == 3 || s == 4) {
                PTMBlock.replaceState(state.m_61124_(STATE, 2), world, x, y, z);
                if (!PTMWorld.isServer(world)) {
                    PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
                }
            } else {
                // Entering 1 here starts the chain of 800 ticks and then 500 ticks through
                // onBlockStateChange.
                PTMBlock.replaceState(state.m_61124_(STATE, 1), world, x, y, z);
                if (!PTMWorld.isServer(world)) {
                    PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
                }
            }

            return InteractionResult.SUCCESS;
        }
    }
}
