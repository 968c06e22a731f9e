/*
 * A directional block built with sound type f_56744_ and a per-state function returning 15 for
 * every state, whose pick and drops always give one CLOCK_BLUE stack.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.HitResult;

public class ClockB extends BBDirectional {

	public ClockB() {
		// No m_60913_ call is made here, so the Ref.STRENGTH and Ref.RESISTANCE values the spawner
		// passes do not apply to this block.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60953_(s -> 15));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(ModBlocks.CLOCK_BLUE.get(), 1);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.CLOCK_BLUE.get(), 1));
	}
}
