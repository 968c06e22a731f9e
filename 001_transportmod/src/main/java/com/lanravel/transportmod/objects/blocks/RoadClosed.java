/*
 * Builds a directional block whose two overrides each return one box picked by the FACING property
 * and moved by the state's offset vector. Both methods use the same footprint per facing and
 * differ only in the box's top, 19 in the first and 32 in the second.
 */
package com.lanravel.transportmod.objects.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

@SuppressWarnings("deprecation")
public class RoadClosed extends BBDirectionalOp {
	public RoadClosed() {
		// The properties come from a fixed material and sound type, with no other settings chained
		// on.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		final Vec3 offset = state.m_60824_(world, pos);
		// Because default shares the NORTH/SOUTH branch, every facing other than EAST or WEST gets
		// the box that is long along x.
		switch ((Direction) state.m_61143_(FACING)) {
		case EAST:
		case WEST:
			// For EAST/WEST the box runs from -9 to 25 along z, a length of 34, while x spans 0.5
			// to 15.5. The other branch swaps these two axes.
			return m_49796_(0.5, 0, -9, 15.5, 19, 25).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		default:
		case NORTH:
		case SOUTH:
			return m_49796_(-9, 0, 0.5, 25, 19, 15.5).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		}
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		final Vec3 offset = state.m_60824_(world, pos);
		switch ((Direction) state.m_61143_(FACING)) {
		case EAST:
		case WEST:
			// This uses the same footprint as the first method, with the top raised from 19 to 32.
			return m_49796_(0.5, 0, -9, 15.5, 32, 25).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		default:
		case NORTH:
		case SOUTH:
			return m_49796_(-9, 0, 0.5, 25, 32, 15.5).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		}
	}
}
