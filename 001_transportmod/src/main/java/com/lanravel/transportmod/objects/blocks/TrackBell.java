/*
 * Defines a directional track signal block that toggles between the TRACK_HORN and TRACK_BELL
 * blocks at its own position on each use, playing the LIGHT_SWITCH sound every time. Picking and
 * dropping both give one BELL item. When a player removes it, Blocks.f_50222_ is written at the
 * removed position.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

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

public class TrackBell extends BBDirectional {
	public TrackBell() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_));
	}

	/**
	 * Both the horn and bell variants pick as BELL, not as themselves.
	 */
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(ModBlocks.BELL.get(), 1);
	}

	/**
	 * A single BELL stack for any state, so both variants drop the same item.
	 */
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.BELL.get(), 1));
	}

	@Override
	public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest,
			FluidState fluid) {
		// super runs first and its result is kept, even though the position is then overwritten
		// with Blocks.f_50222_.
		boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		BlockEvents.setBlock(Blocks.f_50222_, world, x, y, z);

		return retval;
	}

	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The block is read from the clicked position, so one method serves both variants: a horn
		// becomes a bell and a bell becomes a horn.
		Block b = BlockEvents.getBlock(world, x, y, z);
		if (b == ModBlocks.TRACK_HORN.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_BELL.get(), world, x, y, z);
		} else  if (b == ModBlocks.TRACK_BELL.get()){
			BlockEvents.replaceBlock(ModBlocks.TRACK_HORN.get(), world, x, y, z);
		}
		// The sound plays and SUCCESS is returned even when the block matches neither variant, in
		// which case nothing is replaced.
		WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
		return InteractionResult.SUCCESS;
	}
}
