/*
 * Runs a railway light through an integer STATE from 0 to 2. Placement sets 0, and using the light
 * while STATE is not 1 sets it to 1. Entering 1 makes onBlockStateChange ask for a tick 1000 ticks
 * later, and that tick writes 2 and plays the switch sound. While STATE is 1, use returns FAIL, so
 * clicking cannot restart the timed phase.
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

public class RailwayTrafficCaution extends RailwayTrafficLight {

    /**
     * Each light class declares its own "state" property, and each range differs: this one is
     * 0..2, while Full's is 0..4.
     */
    private static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 2);

    public RailwayTrafficCaution() {
        super(0, 11);
        // The default sets STATE to 2, the value the tick settles on, but placement always
        // overrides it with 0.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(TYPE, Semaphores.RIGHT).m_61124_(FACING, Direction.NORTH).m_61124_(STATE, 2));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = (double)context.m_8083_().m_123341_();
        double y = (double)context.m_8083_().m_123342_();
        double z = (double)context.m_8083_().m_123343_();
        // dir is the reverse of the placement context's direction, and getType chooses the
        // mounting from the neighbours seen in that orientation.
        Direction dir = context.m_8125_().m_122424_();
        Semaphores type = getType(dir, world, x, y, z);
        return this.m_49966_().m_61124_(FACING, dir).m_61124_(TYPE, type).m_61124_(STATE, 0);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // STATE must be registered here alongside the inherited TYPE and FACING. Otherwise setting
        // it in the constructor or at placement fails, because the state definition would not hold
        // it.
        builder.m_61104_(new Property[]{TYPE, FACING, STATE});
    }

    @Override
    public void onBlockStateChange(LevelReader world, BlockPos pos, BlockState oldState, BlockState newState) {
        super.onBlockStateChange(world, pos, oldState, newState);
        // Only a change into 1 schedules a tick. Changes into 0 or 2 leave nothing pending.
        if (newState.m_61143_(STATE) == 1) {
            ((LevelAccessor) world).m_186460_(pos, this, 1000);
        }
    }

    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // The tick writes 2 without reading the current STATE and has no waitsOut check, so any
        // tick that arrives ends in 2.
        PTMBlock.replaceState(state.m_61124_(STATE, 2), world, x, y, z);
        PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Returning FAIL at 1 keeps the running 1000-tick phase from being entered again. From 0
        // or 2, use sets 1, which triggers the scheduling in onBlockStateChange.
        if (state.m_61143_(STATE) == 1) {
            return InteractionResult.FAIL;
        } else {
            PTMBlock.replaceState(state.m_61124_(STATE, 1), world, x, y, z);

            // The switch sound plays here only where isServer is false, while the tick plays it
            // for the change to 2.
            if (!PTMWorld.isServer(world)) {
                PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
            }

            return InteractionResult.SUCCESS;
        }
    }
}
