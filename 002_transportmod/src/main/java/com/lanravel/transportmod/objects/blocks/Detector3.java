/*
 * The third detector stage. It runs DetectorEvents.lineDetector3 at its position on a repeating
 * 10-tick schedule. Using it replaces it with DETECTOR_4 and plays a switch sound, and breaking it
 * leaves a vanilla block. Picking or breaking it yields the stage-1 detector item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.events.DetectorEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Detector3 extends BBDirectional {
	public Detector3() {
		super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
	}
	
	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos,
			PlayerEntity player) {
		// The picked item is the first stage, whatever stage the block is in.
		return new ItemStack(ModBlocks.DETECTOR_1.get(), 1);
	}
	
	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		// One DETECTOR_1 item is dropped, whatever the loot context holds.
		return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_1.get(), 1));
	}
	
	@Override
	public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
		int i = pos.func_177958_n(), j = pos.func_177956_o(), k = pos.func_177952_p();
		// Breaking it leaves a vanilla block at the same coordinates, placed before the parent's
		// handler.
		BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, i, j, k);
		super.func_176206_d(world, pos, state);
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		int i = pos.func_177958_n(), j = pos.func_177956_o(), k = pos.func_177952_p();
		// A use advances it from stage 3 to stage 4 and returns success without further checks.
		BlockEvents.replaceBlock(ModBlocks.DETECTOR_4.get(), world, i, j, k);
		WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, i, j, k);
		return ActionResultType.SUCCESS;
	}
	
	/**
	 * The number of game ticks between runs of lineDetector3.
	 */
	private static int tickRate = 10;
	
	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean	isMoving) {
		// When the block is added, the first tick is booked 10 ticks ahead.
		world.func_205220_G_().func_205360_a(pos, this, tickRate);
	}
	
	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
		int i = pos.func_177958_n(), j = pos.func_177956_o(), k = pos.func_177952_p();
		DetectorEvents.lineDetector3(world, i, j, k);
		// Each tick books the next one 10 ticks later, so the scan repeats for as long as the loop
		// goes on.
		world.func_205220_G_().func_205360_a(new BlockPos(i, j, k), this, tickRate);
	}
}
