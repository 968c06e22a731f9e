/*
 * Defines a two-block-tall escalator side panel whose halves are told apart by the BOTTOM flag.
 * Setting a bottom half puts a top half with the same facing directly above. Breaking either half
 * by a player destroys the block at its partner's position, so the pair goes together. The bottom
 * half has a nearly full shape; the top is a thin slab turned by FACING.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EscalatorSide extends BBDirectionalOp {
	/**
	 * A standard block-state boolean reused here: true marks the lower half, false the upper.
	 */
	private static final BooleanProperty BOTTOM = BlockStateProperties.f_61427_;

	public EscalatorSide() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(BOTTOM, Boolean.valueOf(true)).m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Every placed side starts as a bottom half; top halves come only from the hook below.
		return this.m_49966_().m_61124_(BOTTOM, Boolean.valueOf(true)).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(BOTTOM);
		builder.m_61104_(FACING);
	}

	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
		// Placing the bottom half also places the top half above it
		if (state.m_61143_(BOTTOM)) {
			// The copy keeps FACING but sets BOTTOM false, so if this hook runs for the new top
			// block, the check above fails and the chain stops after one block.
			PTMBlock.setBlock(state.m_61124_(BOTTOM, Boolean.valueOf(false)), world, x, y + 1, z);
		}
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		// The super result is kept and returned unchanged after the partner is removed.
		boolean retval = super.onDestroyedByPlayer(state, world, pos, entity, willHarvest, fluid);
		int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
		// A top half removes the block below; a bottom half removes the one above. For example,
		// breaking a bottom at y 64 destroys whatever sits at y 65.
		if (!state.m_61143_(BOTTOM)) {
			PTMBlock.destroy(world, x, y - 1, z, false);
		} else {
			PTMBlock.destroy(world, x, y + 1, z, false);
		}
		return retval;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		if (state.m_61143_(BOTTOM)) {
			return PTMBlock.box(0.1, 0, 0.1, 15.9, 16, 15.9, offset);
		}
		// Top half: a slab from 5 to 11 across, full height and depth, oriented by FACING.
		return PTMBlock.box(5, 0, 0, 11, 16, 16, offset, state.m_61143_(FACING));
	}
}
