/*
 * Defines a directional stop track block that drops and is picked as one STOP item. When a player
 * removes it, Blocks.f_50222_ is written at its position and Blocks.f_50069_ one block below.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.HitResult;

public class TrackStop extends BBDirectional {
  public TrackStop() {
    // Only Material.f_76279_ and SoundType.f_56742_ are configured.
    super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_));
  }

  public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
    return new ItemStack((ModBlocks.STOP.get()), 1);
  }

  @Override
  public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
    // State and builder are ignored, and each call returns a fresh one-element list with a single
    // STOP item.
    return Collections.singletonList(new ItemStack(ModBlocks.STOP.get(), 1));
  }

  @Override
  public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
    // The parent's result is returned unchanged after the two writes below.
    boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);
    int x = pos.m_123341_();
    int y = pos.m_123342_();
    int z = pos.m_123343_();
    BlockEvents.setBlock(Blocks.f_50222_, world, x, y, z);
    // The block beneath is overwritten too. For a stop at y = 10, Blocks.f_50069_ goes to y = 9.
    BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 1, z);
    return retval;
  }
}
