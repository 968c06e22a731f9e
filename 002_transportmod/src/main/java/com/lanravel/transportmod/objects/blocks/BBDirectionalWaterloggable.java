/*
 * Placement takes FACING from BBDirectionalOp and adds WATERLOGGED from the fluid at the target
 * position. The block then reports water as its fluid and, on each neighbour update, schedules a
 * water tick while it holds water.
 */
package com.lanravel.transportmod.objects.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Facing block that can hold water. Placed facing back at the placer, waterlogged when placed in
 * water.
 */
public class BBDirectionalWaterloggable extends BBDirectionalOp implements SimpleWaterloggedBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public BBDirectionalWaterloggable(BlockBehaviour.Properties properties) {
		super(properties);
		// Re-sets the default so that WATERLOGGED is false as well as FACING north; the parent set
		// only FACING.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	public BBDirectionalWaterloggable(AbstractBlock.Properties properties) {
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid type at the position equals Fluids.f_76193_ exactly; any other
		// fluid leaves it false.
		boolean inWater = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return super.m_5573_(context).m_61124_(WATERLOGGED, inWater);
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be declared here, since this override replaces BBDirectional's
		// FACING-only one.
		builder.m_61104_(new Property[] {FACING, WATERLOGGED});
	}

	public FluidState m_5888_(BlockState state) {
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Schedules a tick of that fluid at this position after the fluid's own delay, so the
			// water keeps reacting to the neighbour change.
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}
}
