/*
 * Represents a trolleybus wire segment that hands correction of its surroundings to ElectricLines
 * and hurts entities touching it. The placement hook and the neighbour-change hook both pass the
 * same ten line variants and the coordinates to ElectricLines.correctPlacementState. The block
 * drops and picks as TROLLEYBUS_LINE_FULL rather than as itself. Touching it deals damage and
 * plays a sound unless the entity holds TROLLEYBUS_LINE_FULL in its main hand.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.ElectricLines;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class TrolleybusLine extends BBDirectional {

	public TrolleybusLine() {
		super(Properties.func_200945_a(Material.field_151573_f)
				.func_200947_a(SoundType.field_185852_e)
				.func_200942_a());
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
		Vector3d vector3d = state.func_191059_e(reader, pos);
		// Uses one box for every facing: 0.0 to 1.0 on both horizontal axes and 0.125 to 0.562
		// vertically, shifted by the state's offset.
		return VoxelShapes.func_197873_a(0.0, 0.125, 0.0, 1.0, 0.562, 1.0).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// Picking yields one TROLLEYBUS_LINE_FULL item, not this block, for every state.
		return new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1);
	}

	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		// Drops the same single TROLLEYBUS_LINE_FULL item, regardless of the loot context.
		return Collections.singletonList(new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1));
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}
	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState,  boolean moving) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// The ten suppliers are positional arguments. Their order must stay identical here, in
		// func_220069_a and in the diagonal class, or correctPlacementState receives a variant in
		// the wrong slot.
		ElectricLines.correctPlacementState(
				ModBlocks.TROLLEYBUS_LINE.get(),
				ModBlocks.TROLLEYBUS_LINE_FULL.get(),
				ModBlocks.TROLLEYBUS_LINE_MIDDLE.get(),
				ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(),
				ModBlocks.TROLLEYBUS_LINE_DIAGONAL_FULL.get(),
				ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(),
				ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(),
				ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(),
				ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(),
				ModBlocks.TROLLEYBUS_LINE_UP.get(),
				world, x, y, z);
	}
	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
		// The inherited handling runs first. The same correction as on placement then repeats
		// whenever a neighbour changes, so the segment is re-checked after nearby edits and not
		// only when placed.
		super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);

		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		ElectricLines.correctPlacementState(
				ModBlocks.TROLLEYBUS_LINE.get(),
				ModBlocks.TROLLEYBUS_LINE_FULL.get(),
				ModBlocks.TROLLEYBUS_LINE_MIDDLE.get(),
				ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(),
				ModBlocks.TROLLEYBUS_LINE_DIAGONAL_FULL.get(),
				ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(),
				ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(),
				ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(),
				ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(),
				ModBlocks.TROLLEYBUS_LINE_UP.get(),
				world, x, y, z);
	}
	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {

		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// Holding TROLLEYBUS_LINE_FULL in the main hand is the only exemption. Any other entity
		// takes 1.0 damage from DamageSource.field_180137_b, and the collision sound plays at the
		// block's position, once per call.
		if (!PTMEntity.itemInMainHand(ModBlocks.TROLLEYBUS_LINE_FULL.get(), entity)) {
			PTMEntity.dealDamage(DamageSource.field_180137_b, 1.0F, entity);
			PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
		}
	}
}
