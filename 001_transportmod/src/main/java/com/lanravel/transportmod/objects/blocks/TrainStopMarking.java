/*
 * Defines a marking block whose shape depends on its facing. Placing it hands its position to
 * HouseNumbers.placementCheck.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.system.HouseNumbers;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class TrainStopMarking extends BBDirectionalOp {

	public TrainStopMarking() {
		// Material.field_151573_f and SoundType.field_185852_e, followed by two further property
		// calls that take no arguments.
		super(Properties.func_200945_a(Material.field_151573_f)
				.func_200947_a(SoundType.field_185852_e)
				.func_226896_b_()
				.func_200942_a());
	}
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		Vector3d vector3d = state.func_191059_e(world, pos);
		// All facings share the y range 5 to 9. NORTH and the default span -12 to 28 along x with
		// z at 15–16 or 0–1, while WEST and EAST span -12 to 28 along z with x at 15–16 or 0–1.
		switch(state.func_177229_b(FACING)) {
			case NORTH:
				return VoxelShapes.func_216384_a(func_208617_a(-12,5,15,28,9,16)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
			case WEST:
				return VoxelShapes.func_216384_a(func_208617_a(15,5,-12,16,9,28)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
			case EAST:
				return VoxelShapes.func_216384_a(func_208617_a(0,5,-12,1,9,28)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
			default:
				return VoxelShapes.func_216384_a(func_208617_a(-12,5,0,28,9,1)).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
		}
	}

	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState,  boolean moving) {
		// The coordinates are widened to double because placementCheck takes doubles.
		double x = pos.func_177958_n();
		double y = pos.func_177956_o();
		double z = pos.func_177952_p();
		HouseNumbers.placementCheck(world, x, y, z);
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}
}
