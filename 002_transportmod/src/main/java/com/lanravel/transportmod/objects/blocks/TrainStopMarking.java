/*
 * Describes a thin train-stop marking that lets skylight through and runs
 * HouseNumber.placementCheck at its position once added to a world. Its outline is one flat box,
 * turned by FACING and shifted by the state's offset.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blockentities.house_number.HouseNumber;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TrainStopMarking extends BBDirectionalOp {

	public TrainStopMarking() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// The box runs from -12 to 28, which is 40 wide and centred on 8. It spans 5 to 9 in
		// height and is only 1 deep.
		return PTMBlock.box(-12, 5, 0, 28, 9, 1, offset, state.m_61143_(FACING));
	}
	
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}
	
	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState newstate, boolean moving) {
		double x = pos.m_123341_();
		double y = pos.m_123342_();
		double z = pos.m_123343_();
		HouseNumber.placementCheck(world, x, y, z);
	}
}
