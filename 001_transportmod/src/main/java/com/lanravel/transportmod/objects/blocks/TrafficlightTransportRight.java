/*
 * Acts as a clickable switch for the track below it. Each interaction swaps the block at its
 * position between TRAFFIC_TRANSPORT_RIGHT and TRAFFIC_TRANSPORT_RIGHT_STRAIGHT. It then has
 * PTMBlock.findAndSetBelowInCube act on four track pieces (TRACK_TURN, TURN, TRACK_STRAIGHT,
 * STRAIGHT), passing 4 and the point nine blocks below, with one of two vanilla blocks chosen by
 * the new variant. The placement hook repeats that same pairing of variant and vanilla block
 * without swapping, so a freshly placed light and a clicked one leave the area below in the same
 * state.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class TrafficlightTransportRight extends BBDirectionalOp {
	/**
	 * The properties come from Material.field_151592_s and SoundType.field_185853_f, and the
	 * lambda returns 15 for every state regardless of its values.
	 */
	public TrafficlightTransportRight() {
		super(Properties.func_200945_a(Material.field_151592_s)
				.func_200947_a(SoundType.field_185853_f)
				.func_235838_a_(state -> 15)
		);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {

		// The box is shifted by this per-state offset after it is built, and every facing case
		// applies the offset the same way.
		Vector3d vector3d = state.func_191059_e(reader, pos);
		// Every facing uses the same vertical range, 0.5 to 1.0, and only the horizontal bounds
		// change. NORTH and the default case give the same corners in reverse order, and so do
		// WEST and EAST.
		switch(state.func_177229_b(FACING)) {
			case NORTH:
				return VoxelShapes.func_197873_a(0.062, 0.5, 0.187, 0.938, 1.0, 0.813)
						.func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
			case WEST:
				return VoxelShapes.func_197873_a(0.187, 0.5, 0.938, 0.813, 1.0, 0.062)
						.func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
			case EAST:
				return VoxelShapes.func_197873_a(0.813, 0.5, 0.062, 0.187, 1.0, 0.938)
						.func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
			// Covers any facing other than NORTH, WEST or EAST.
			default:
				return VoxelShapes.func_197873_a(0.938, 0.5, 0.813, 0.062, 1.0, 0.187)
						.func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
		}
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// Ignores the state and the hit, and always returns one TRAFFIC_TRANSPORT_RIGHT item.
		return new ItemStack(ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get(), 1);
	}
	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		// The drop is the same single item as the pick, independent of the loot context.
		return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get(), 1));
	}
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {

		// The PTMBlock helpers take separate int coordinates rather than a BlockPos.
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// The block is re-read from the world rather than taken from state, so the branch follows
		// whatever is actually at pos. If it is neither variant, nothing is swapped and only the
		// sound check and SUCCESS follow.
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get()) {
			// Swaps first, then updates the tracks. For example, clicking the base light at y=70
			// turns it into the straight variant and passes y=61 with field_196557_aM for each of
			// the four track blocks.
			PTMBlock.replaceBlock(ModBlocks.TRAFFIC_TRANSPORT_RIGHT_STRAIGHT.get(), world, x, y, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_196557_aM.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196557_aM.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_196557_aM.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196557_aM.getBlock(), 4,
					world, x, y - 9, z);
		} else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_RIGHT_STRAIGHT.get()) {
				// Reverse direction: back to the base light with field_150451_bX, the same pairing
				// func_220082_b uses for the base variant.
				PTMBlock.replaceBlock(ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get(), world, x, y, z);
				PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_150451_bX.getBlock(), 4,
						world, x, y - 9, z);
				PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX.getBlock(), 4,
						world, x, y - 9, z);
				PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_150451_bX.getBlock(), 4,
						world, x, y - 9, z);
				PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX.getBlock(), 4,
						world, x, y - 9, z);
		}
		// The sound plays only when field_72995_K is true, whereas the placement hook plays it on
		// every call.
		if (world.field_72995_K) {
			PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
		}
		// SUCCESS is returned even when neither branch matched.
		return ActionResultType.SUCCESS;

	}
	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {

		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// Only the track blocks are set here; the light keeps whichever variant was placed. The
		// straight variant pairs with field_196557_aM and the base with field_150451_bX, the same
		// as in the interaction. Changing one pairing without the other would make placement and
		// clicking disagree.
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_RIGHT_STRAIGHT.get()) {
			PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_196557_aM.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_196557_aM.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_196557_aM.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_196557_aM.getBlock(), 4,
					world, x, y - 9, z);
		} else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRAFFIC_TRANSPORT_RIGHT.get()) {
			PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_TURN.get(), Blocks.field_150451_bX.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.TURN.get(), Blocks.field_150451_bX.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.TRACK_STRAIGHT.get(), Blocks.field_150451_bX.getBlock(), 4,
					world, x, y - 9, z);
			PTMBlock.findAndSetBelowInCube(ModBlocks.STRAIGHT.get(), Blocks.field_150451_bX.getBlock(), 4,
					world, x, y - 9, z);
		}

		// Plays on every call, including when the block matched neither variant.
		PTMWorld.playSoundB(ModSounds.TRAFFIC_SWITCH.get(), world, x, y, z);
	}
}
