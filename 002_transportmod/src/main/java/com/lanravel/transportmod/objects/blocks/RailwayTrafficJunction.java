/*
 * Runs a railway light whose timed state is 2. Using it at 1 sets 2, which records a start time
 * and schedules a tick 1200 ticks ahead. That tick returns the light to 1 unless the phase was
 * interrupted or restarted. Use from 0 or 2 sets 1, so placement at 0 needs one click to reach 1
 * before the timer can run.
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

public class RailwayTrafficJunction extends RailwayTrafficLight {

    /**
     * This class declares its own 0..2 "state" property, separate from those of the other light
     * classes.
     */
    private static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 2);

    public RailwayTrafficJunction() {
        super(0, 11);
        // The default is 2, but placement writes 0, so placing the block never starts a 1200-tick
        // phase.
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
        // Each entry into 2 overwrites the noted start time. Ticks scheduled by earlier entries
        // therefore compare against the newest start.
        if (newState.m_61143_(STATE) == 2) {
            noteTimerStart(world, pos);
            ((LevelAccessor) world).m_186460_(pos, this, 1200);
        }
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // A tick that finds STATE other than 2 does nothing. Example: 2 is entered at time 0, set
        // to 1 at 300, and set to 2 again at 400. The tick from time 0 fires at 1200 with STATE 2,
        // but 400 + 1200 = 1600 is later than 1200, so waitsOut reschedules 400 ticks and this
        // returns.
        if (state.m_61143_(STATE) != 2 || waitsOut(world, pos, 1200)) {
            return;
        }
        // Writes 1 once the current state-2 phase has run its full time.
        PTMBlock.replaceState(state.m_61124_(STATE, 1), world, x, y, z);
        PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Use toggles between the two values: 1 goes to 2 and starts the timer, while 0 or 2 go to
        // 1. Clicking during the timed phase therefore ends it early.
        if (state.m_61143_(STATE) == 1) {
            PTMBlock.replaceState(state.m_61124_(STATE, 2), world, x, y, z);

        } else {
            PTMBlock.replaceState(state.m_61124_(STATE, 1), world, x, y, z);
        }

        // The sound plays here only where isServer is false. The tick plays its own sound when it
        // moves 2 back to 1.
        if (!PTMWorld.isServer(world)) {
            PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
        }

        return InteractionResult.SUCCESS;
    }

}
