/*
 * A two-aspect railway signal block on RailwayTrafficLight whose STATE is a single 0/1 flag next
 * to the inherited TYPE and FACING. On placement the block faces away from the player, picks its
 * Semaphores type through the inherited getType and starts at 0. Each use writes the flipped flag
 * back through PTMBlock.replaceState and plays a switch sound on the client.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.states.Semaphores;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Two-aspect signal. STATE 0 is clear and 1 is stop for RailwaySignals. Use toggles the two.
 */
public class RailwayTrafficStandard2 extends RailwayTrafficLight {

    /**
     * The range is exactly 0..1, which the flip in the use handler relies on.
     */
    private static final IntegerProperty STATE = IntegerProperty.m_61631_("state", 0, 1);

    public RailwayTrafficStandard2() {
        super(0, 11);
        // STATE can be set here only because the state definition below declares it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(TYPE, Semaphores.RIGHT).m_61124_(FACING, Direction.NORTH).m_61124_(STATE, 0));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = (double)context.m_8083_().m_123341_();
        double y = (double)context.m_8083_().m_123342_();
        double z = (double)context.m_8083_().m_123343_();
        // The block faces opposite to the placer's horizontal facing: a player looking south gets
        // a signal facing north.
        Direction dir = context.m_8125_().m_122424_();
        // getType takes doubles, hence the widened block coordinates above.
        Semaphores type = getType(dir, world, x, y, z);
        return this.m_49966_().m_61124_(FACING, dir).m_61124_(TYPE, type).m_61124_(STATE, 0);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Leaving STATE out of this list would make every setter for it above throw.
        builder.m_61104_(new Property[]{TYPE, FACING, STATE});
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        int s = state.m_61143_(STATE);
        // Subtracting from 1 swaps 0 and 1 (0→1, 1→0); this works only because STATE can hold no
        // other value.
        PTMBlock.replaceState(state.m_61124_(STATE, 1 - s), world, x, y, z);
        // The new state is written on both sides; the sound is limited to the non-server side.
        if (!PTMWorld.isServer(world)) {
            PTMWorld.playSoundB(ModSounds.UNDERGROUND_TRAFFICLIGHT_SWITCH.get(), world, x, y, z);
        }
        return InteractionResult.SUCCESS;
    }
}
