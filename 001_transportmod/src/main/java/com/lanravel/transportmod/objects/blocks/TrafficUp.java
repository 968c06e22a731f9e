/*
 * Defines a directional block that flips between two signal blocks, UP and DOWN, each time a
 * player uses it, and plays a switch sound when the world's field_72995_K flag is set. Picking or
 * breaking it always yields a single UP item. On placement it calls Track.isTrack with the
 * TRACK_UP block before the parent's placement logic. When a player destroys it, a vanilla block
 * is written into the position before the parent's handling.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Track;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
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

public class TrafficUp extends BBDirectional {
	public TrafficUp() {
		// The properties set only material and sound; every other block property keeps its
		// default.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		// The state is ignored, so whichever signal is showing, pick-block returns the UP item.
		return new ItemStack(ModBlocks.UP.get(), 1);
	}

	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		// The loot context is unused: every break drops exactly one UP item, whatever tool or
		// state.
		return Collections.singletonList(new ItemStack(ModBlocks.UP.get(), 1));
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// The boolean returned by Track.isTrack is discarded; only the call itself matters here,
		// and it runs before the parent's placement handling.
		Track.isTrack((net.minecraft.block.Block) ModBlocks.TRACK_UP.get(), world, pos);
		super.func_180633_a(world, pos, state, placer, stack);
	}

	@Override
	public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
		int x = pos.func_177958_n(); int y = pos.func_177956_o(); int z = pos.func_177952_p();
		// The vanilla block is written at the destroyed coordinates first, then the parent handler
		// runs.
		PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
		super.func_176206_d(world, pos, state);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The coordinates are unpacked because the PTMBlock helpers take separate x, y and z. The
		// current block is read from the world rather than from state; if it is neither UP nor
		// DOWN, nothing is replaced, but the sound check and SUCCESS still follow.
		int x = pos.func_177958_n(); int y = pos.func_177956_o(); int z = pos.func_177952_p();
		// Toggle between the up and down signal
		if(PTMBlock.getBlock(world, x, y, z)== ModBlocks.UP.get()) PTMBlock.replaceBlock(ModBlocks.DOWN.get(), world, x, y, z);
		else if(PTMBlock.getBlock(world, x, y, z)== ModBlocks.DOWN.get()) PTMBlock.replaceBlock(ModBlocks.UP.get(), world, x, y, z);
		// The sound plays only when field_72995_K is true, after any swap; SUCCESS is returned on
		// every path.
		if(world.field_72995_K) PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
		return ActionResultType.SUCCESS;
	}
}
