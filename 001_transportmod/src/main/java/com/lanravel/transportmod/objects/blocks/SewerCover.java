/*
 * A closed sewer cover whose solid part is a thin plate at the top of its block space. On
 * placement, m_6402_ swaps it for SEWER_COVER_OPEN, unless the block underneath is Blocks.f_50016_
 * or Blocks.f_50155_, in which case the closed cover stays. Picking and breaking both give one
 * SEWER_COVER item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SewerCover extends Block {
	public SewerCover() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56749_));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// One closed cover item, the same stack that m_7381_ drops.
		return new ItemStack(ModBlocks.SEWER_COVER.get(), (int) (1));
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.SEWER_COVER.get(), (int) (1)));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// Only the top 2 of 16 units are solid: y runs from 14 to 16 across the full width,
		// shifted by the state's offset.
		return m_49796_(0, 14, 0, 16, 16, 16).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// Both lookups read the block directly below. Only a block that is neither f_50016_ nor
		// f_50155_ triggers the swap, so placing the cover over f_50155_ keeps it closed.
		if ((BlockEvents.getBlock(world, x, y - 1, z) != Blocks.f_50016_)
				&& (BlockEvents.getBlock(world, x, y - 1, z) != Blocks.f_50155_)) {
			// Replaces the just-placed cover at its own position, not the block below it.
			BlockEvents.setBlock(ModBlocks.SEWER_COVER_OPEN.get(), world, x, y, z);
		}
	}
}
