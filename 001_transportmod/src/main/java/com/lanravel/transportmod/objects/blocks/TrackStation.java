/*
 * Defines a directional station track block that drops and is picked as one STATION item. When a
 * player removes it, Blocks.f_50222_ is written at its position and Blocks.f_50069_ one block
 * below. When used, it toggles between TRACK_STATION and TRACK_STATION_LONG.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class TrackStation extends BBDirectional {
  public TrackStation() {
    // Only the material Material.f_76279_ and the sound type SoundType.f_56742_ are set here.
    super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_));
  }

  public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
    // This returns the same STATION item for both the short and the long variant.
    return new ItemStack((ModBlocks.STATION.get()), 1);
  }

  @Override
  public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
    // State and builder are not consulted, so the drop is always a single STATION item.
    return Collections.singletonList(new ItemStack(ModBlocks.STATION.get(), 1));
  }

  @Override
  public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
    // The parent's result is kept and returned as is, and the two writes below run after it.
    boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);
    int x = pos.m_123341_();
    int y = pos.m_123342_();
    int z = pos.m_123343_();
    // Blocks.f_50222_ is written at the removed block's own position.
    BlockEvents.setBlock(Blocks.f_50222_, world, x, y, z);
    // The block directly beneath is also overwritten. For a station at y = 64, Blocks.f_50069_ is
    // written at y = 63, whatever was there before.
    BlockEvents.setBlock(Blocks.f_50069_, world, x, y - 1, z);
    return retval;
  }

  @Override
  public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
    int x = pos.m_123341_();
    int y = pos.m_123342_();
    int z = pos.m_123343_();
    // The current block is fetched from the world and compared by identity, so the toggle depends
    // on the registered instance at pos, not on blockstate.
    Block b = BlockEvents.getBlock(world, x, y, z);
    // Two-way toggle: TRACK_STATION becomes TRACK_STATION_LONG and back again. Any other block
    // falls through with no replacement.
    if (b == ModBlocks.TRACK_STATION.get()) {
      BlockEvents.replaceBlock(ModBlocks.TRACK_STATION_LONG.get(), world, x, y, z);
    } else if (b == ModBlocks.TRACK_STATION_LONG.get()) {
      BlockEvents.replaceBlock(ModBlocks.TRACK_STATION.get(), world, x, y, z);
    }
    // The sound and SUCCESS happen even when neither branch replaced anything.
    WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
    return InteractionResult.SUCCESS;
  }
}
