/*
 * A sign block whose use action rewrites the block at the clicked position as the next arrow
 * variant and then plays RUMBLE_SWITCH. Because the variant is stored as a distinct block rather
 * than as a state property, the cycle works by comparing the current block against each registered
 * variant in turn. Breaking the sign leaves Blocks.f_50497_ in its place.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Arrow sign with six variants, ARROW_SIGN to ARROW_SIGN6. Using it steps to the next variant.
 */
public class ArrowSign extends Block{

	public ArrowSign() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Every variant picks as ARROW_SIGN.
		return new ItemStack(ModBlocks.ARROW_SIGN.get(), 1);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		// Every variant drops a single ARROW_SIGN.
		return Collections.singletonList(new ItemStack(ModBlocks.ARROW_SIGN.get(), 1));
	}

	@Override
	public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		// The result of super is captured first, so the replacement block below does not change
		// what is returned.
		boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Runs after super, so Blocks.f_50497_ is written to the position left by the removed
		// sign.
		BlockEvents.setBlock(Blocks.f_50497_, world, x,y,z);
		return retval;
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand,
			BlockHitResult hit) {
		// The integer coordinates are passed on because the BlockEvents helpers take x, y and z
		// rather than a BlockPos.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Order is 1 to 6. ARROW_SIGN6, or any other block here, falls to the final branch and
		// wraps back to ARROW_SIGN. The block is read again for each test.
		if (BlockEvents.getBlock(world, x,y,z) == ModBlocks.ARROW_SIGN.get()){
			// ARROW_SIGN becomes ARROW_SIGN2; each later branch likewise advances one step, so six
			// uses bring a sign back to the variant it started as.
			BlockEvents.setBlock(ModBlocks.ARROW_SIGN2.get(), world, x,y,z);
		} else if (BlockEvents.getBlock(world, x,y,z) == ModBlocks.ARROW_SIGN2.get()){
			BlockEvents.setBlock(ModBlocks.ARROW_SIGN3.get(), world, x,y,z);
		} else if (BlockEvents.getBlock(world, x,y,z) == ModBlocks.ARROW_SIGN3.get()){
			BlockEvents.setBlock(ModBlocks.ARROW_SIGN4.get(), world, x,y,z);
		} else if (BlockEvents.getBlock(world, x,y,z) == ModBlocks.ARROW_SIGN4.get()){
			BlockEvents.setBlock(ModBlocks.ARROW_SIGN5.get(), world, x,y,z);
		} else if (BlockEvents.getBlock(world, x,y,z) == ModBlocks.ARROW_SIGN5.get()){
			BlockEvents.setBlock(ModBlocks.ARROW_SIGN6.get(), world, x,y,z);
		} else BlockEvents.setBlock(ModBlocks.ARROW_SIGN.get(), world, x,y,z);
		// The sound plays after every use, including the wrap back to ARROW_SIGN.
		WorldEvents.playSoundB(ModSounds.RUMBLE_SWITCH.get(), world, x, y, z);
		// SUCCESS is returned in every case, so no use on this block falls through to other
		// handlers.
		return InteractionResult.SUCCESS;
	}
}
