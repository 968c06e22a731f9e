/*
 * Defines a streetlight's lamp block. It is waterloggable, uses a quiet step sound and gets a
 * constant 15 from m_60953_ for every state. It has a small centered shape and picks as
 * Blocks.f_50016_ instead of its own item. When m_6807_ runs it checks the blocks directly below
 * and above for STREETLIGHT. A STREETLIGHT below makes it overwrite its own position with
 * Blocks.f_50016_, and a STREETLIGHT above makes it overwrite that upper position.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.util.ForgeSoundType;

public class StreetlightLight extends BBWaterloggable{
   public StreetlightLight() {
        // ForgeSoundType fills all five of its sound slots with the same QUIET_STEP supplier at
        // volume and pitch 1.0. The two trailing lambdas answer true for every state, getter and
        // position.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(new ForgeSoundType(1.0f, 1.0f, () -> ModSounds.QUIET_STEP.get(), () -> ModSounds.QUIET_STEP.get(), () -> ModSounds.QUIET_STEP.get(), () -> ModSounds.QUIET_STEP.get(), () -> ModSounds.QUIET_STEP.get())).m_60953_(s -> 15).m_60955_().m_60910_().m_60991_((bs, br, bp) -> true).m_60982_((bs, br, bp) -> true));
    }
   
   /**
    * Always true, whatever the fluid state or position.
    */
   public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate)
   {
       return true;
   }

   @Override
   public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos)
   {
       return true;
   }

   /**
    * Gives a stack of Blocks.f_50016_ rather than this block's item.
    */
   public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player)
   {
       return new ItemStack(Blocks.f_50016_);
   }
   public MaterialColor m_60590_()
   {
       return MaterialColor.f_76398_;
   }

   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
   {
       Vec3 offset = state.m_60824_(world, pos);

       // The box runs from 6,0,6 to 10,2,10: a 4-by-4 column centered in the 16-unit cell and 2
       // units high, shifted by the state's offset.
       return m_49796_(6D, 0D, 6D, 10D, 2D, 10D).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
   }
   public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The two checks are independent. With STREETLIGHT both below and above, this position and
		// the one above are both overwritten.
		if (BlockEvents.getBlock(world, x, y - 1, z) == ModBlocks.STREETLIGHT.get())
			BlockEvents.setBlock(Blocks.f_50016_, world, x, y, z);
		if (BlockEvents.getBlock(world, x, y + 1, z) == ModBlocks.STREETLIGHT.get())
			BlockEvents.setBlock(Blocks.f_50016_, world, x, y + 1, z);
	}
}
