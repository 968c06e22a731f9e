/*
 * Defines the opened sewer cover as a waterloggable block. Its picked and dropped item is always
 * the closed SEWER_COVER. Its shape is a thin slab at floor level, moved by the state's offset. In
 * m_6402_ it checks the block beneath before writing SEWER_COVER_OPEN at its own position.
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

public class SewerCoverOpen extends BBWaterloggable{
   public SewerCoverOpen() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56749_));
    }

   /**
    * Gives one closed SEWER_COVER item rather than this open variant, so picking the block never
    * yields the open form.
    */
   public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player)
   {
       return new ItemStack(ModBlocks.SEWER_COVER.get(), 1);
   }

   /**
    * Returns exactly one SEWER_COVER stack for any state and builder, without reading the builder.
    */
   public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder)
   {
       return Collections.singletonList(new ItemStack(ModBlocks.SEWER_COVER.get(), 1));
   }

   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
   {
       // The offset is read for this state and position, so the box below follows whatever shift
       // the state reports.
       Vec3 offset = state.m_60824_(world, pos);

       // The box runs from 0,0,0 to 16,2,16: full width on both horizontal axes but only 2 units
       // high, then moved by the offset's three components.
       return m_49796_(0D, 0D, 0D, 16D, 2D, 16D).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
   }

   @Override
   public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
			// SEWER_COVER_OPEN is written here only when the block directly below is neither
			// Blocks.f_50016_ nor Blocks.f_50155_. For example, a cover at y=64 inspects y=63.
			if (BlockEvents.getBlock(world, x, y - 1, z) != Blocks.f_50016_
					&& BlockEvents.getBlock(world, x, y - 1, z) != Blocks.f_50155_)
				BlockEvents.setBlock(ModBlocks.SEWER_COVER_OPEN.get(), world, x, y, z);
    }
}
