/*
 * Defines a railway light that resets itself after use, adding a STATE value from 0 to 2 to the
 * inherited type and facing. A newly placed light starts at 0, and using it sets 1. At 1 further
 * use is refused, and the change into 1 makes a request through m_186460_ with 600. m_213897_ then
 * sets 2 and plays the switch sound. From 2, using the light sets 1 again.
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

public class RailwayTrafficAuto extends RailwayTrafficLight {
    private static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 2);
    public RailwayTrafficAuto() {
        super(0, 11);
        // The default sets STATE 2, but placement overrides it with 0.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(TYPE, Semaphores.RIGHT).m_61124_(FACING, Direction.NORTH).m_61124_(STATE, 2));
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = context.m_8083_().m_123341_();
        double y = context.m_8083_().m_123342_();
        double z = context.m_8083_().m_123343_();
        Direction dir = context.m_8125_().m_122424_();
        // TYPE is worked out by the inherited getType from the chosen facing and the placement
        // coordinates.
        Semaphores type = getType(dir, world, x, y, z);
        return this.m_49966_().m_61124_(FACING, dir).m_61124_(TYPE, type).m_61124_(STATE, 0);
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[] { TYPE, FACING, STATE } );
    }
    @Override
    public void onBlockStateChange(LevelReader world, BlockPos pos, BlockState oldState, BlockState newState) {
        // Superclass handling runs first, and only a change into STATE 1 makes the request, so
        // moves to 0 or 2 schedule nothing; the cast expects the reader to be a LevelAccessor.
        super.onBlockStateChange(world, pos, oldState, newState);
        if (newState.m_61143_(STATE) == 1)
            ((LevelAccessor) world).m_186460_(pos, this, 600);
    }
    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // Sets STATE 2 whatever the current value and plays the switch sound through the server
        // level it receives.
        PTMBlock.replaceState(state.m_61124_(STATE, 2), world, x, y, z);
        PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // While at 1 the light is waiting to be reset, so a second use returns FAIL without
        // changing anything.
        if (state.m_61143_(STATE) == 1) return InteractionResult.FAIL;
        PTMBlock.replaceState(state.m_61124_(STATE, 1), world, x, y, z);
        // The state change happens on both sides, but the sound is played here only when the level
        // is not the server.
        if (!PTMWorld.isServer(world))
            PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
        return InteractionResult.SUCCESS;
    }
}
