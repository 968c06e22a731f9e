/*
 * Defines the downward escalator belt block, which gives itself back as pick and drop item, widens
 * into a row of three across its facing, and clears nearby belts of the same kind when a player
 * removes one. EscalatorBeltUp repeats this logic with ESCALATOR_BELT_UP.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class EscalatorBeltDown extends BBDirectionalOp {

	public EscalatorBeltDown() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
	}
	
	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// A constant 0 for every state and position.
		return 0;
	}
	
	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		return new ItemStack(ModBlocks.ESCALATOR_BELT_DOWN.get(), 1);
	}
	
	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.ESCALATOR_BELT_DOWN.get(), 1));
	}
	
	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		int x = pos.func_177958_n();
	    int y = pos.func_177956_o();
	    int z = pos.func_177952_p();
		Direction dir = PTMBlock.getDirection(world, x, y, z);
		
		// Copies go at x±1 for NORTH or SOUTH and at z±1 otherwise, each with the same facing, so
		// the three belts sit side by side across the facing.
		if(dir==Direction.NORTH || dir==Direction.SOUTH){
			PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_DOWN.get(), dir, world, x+1, y, z);
			PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_DOWN.get(), dir, world, x-1, y, z);
		}
		else {
			PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_DOWN.get(), dir, world, x, y, z+1);
			PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_DOWN.get(), dir, world, x, y, z-1);
		}
	}
	
	@Override
	public boolean removedByPlayer(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, boolean willHarvest, FluidState fluid) {
		// super runs first and its result is returned unchanged, so the cleanup below never alters
		// what the caller is told.
		boolean retval = super.removedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		int x = pos.func_177958_n();
	    int y = pos.func_177956_o();
	    int z = pos.func_177952_p();
		// Scans a 5-by-5 square on the same y, offsets -2 to 2 on x and z, and destroys every
		// ESCALATOR_BELT_DOWN in it. This removes the row of three laid together, but also any
		// such belt within two blocks sideways, for example a parallel row; belts at other heights
		// are left alone.
		for(int j=-2; j <= 2; j++) {
			for(int i=-2; i <= 2; i++) {
				if(PTMBlock.getBlock(world, x+i, y, z+j)==ModBlocks.ESCALATOR_BELT_DOWN.get()) 
					PTMBlock.destroyBlock(world, x+i, y, z+j);
			}
		}
		return retval;
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
	  Vector3d offset = state.func_191059_e(world, pos); 
	  // Full-height box inset by 0.1 on all four sides, shifted by the state's offset.
	  return VoxelShapes.func_216384_a(func_208617_a(0.1,0,0.1,15.9,16,15.9)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
	 }
	
}
