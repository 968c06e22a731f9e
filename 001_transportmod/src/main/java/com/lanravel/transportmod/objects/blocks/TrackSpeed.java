/*
 * Defines a directional track block that always drops and is picked as one SPEED1 item, leaves
 * Blocks.f_50222_ behind when a player removes it, and cycles through three speed variants when
 * used. Blocks are read and written through BlockEvents, and the click sound is played through
 * WorldEvents.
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

public class TrackSpeed extends BBDirectional {
  public TrackSpeed() {
    // Only the material Material.f_76279_ and the sound type SoundType.f_56742_ are set;
    // everything else keeps the defaults of Properties.
    super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_));
  }

  public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
    // The item does not depend on which speed variant is targeted, so picking a TRACK_SPEED3 block
    // still yields SPEED1.
    return new ItemStack(ModBlocks.SPEED1.get(), 1);
  }

  @Override
  public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
    // State and builder are ignored, and each call builds a new one-element list holding a single
    // SPEED1 item.
    return Collections.singletonList(new ItemStack(ModBlocks.SPEED1.get(), 1));
  }

  @Override
  public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
    // The parent's result is kept and returned unchanged, so the block write below does not change
    // what the caller is told.
    boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);
    int x = pos.m_123341_();
    int y = pos.m_123342_();
    int z = pos.m_123343_();
    // Runs after the parent call and writes Blocks.f_50222_ into the same position, replacing
    // whatever the parent left there.
    BlockEvents.setBlock(Blocks.f_50222_, world, x, y, z);
    return retval;
  }

  @Override
  public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
    int x = pos.m_123341_();
    int y = pos.m_123342_();
    int z = pos.m_123343_();
    // The block is read back from the world instead of from blockstate, then compared by identity
    // with the registered instances.
    Block b = BlockEvents.getBlock(world, x, y, z);
    // This is a three-step cycle: TRACK_SPEED1 becomes TRACK_SPEED2, TRACK_SPEED2 becomes
    // TRACK_SPEED3, and TRACK_SPEED3 wraps back to TRACK_SPEED1. Any other block is left
    // unchanged.
    if (b == ModBlocks.TRACK_SPEED1.get()) {
      BlockEvents.replaceBlock(ModBlocks.TRACK_SPEED2.get(), world, x, y, z);
    } else if (b == ModBlocks.TRACK_SPEED2.get()) {
      BlockEvents.replaceBlock(ModBlocks.TRACK_SPEED3.get(), world, x, y, z);
    } else if (b == ModBlocks.TRACK_SPEED3.get()) {
      BlockEvents.replaceBlock(ModBlocks.TRACK_SPEED1.get(), world, x, y, z);
    }
    // The sound and the SUCCESS result happen on every call, even when none of the three branches
    // matched.
    WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
    return InteractionResult.SUCCESS;
  }
}
