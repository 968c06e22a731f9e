/*
 * Defines the escalator base block, which always gives itself back as its pick and drop item and,
 * in the method that receives an entity and item stack, widens itself into a row of three with the
 * same facing.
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
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class EscalatorBase extends BBDirectional {

	public EscalatorBase() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
	}
	
	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		return new ItemStack(ModBlocks.ESCALATOR_BASE.get(), 1);
	}
	
	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		// Exactly one ESCALATOR_BASE, whatever the state or loot context.
		return Collections.singletonList(new ItemStack(ModBlocks.ESCALATOR_BASE.get(), 1));
	}
	
	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		int x = pos.func_177958_n();
	    int y = pos.func_177956_o();
	    int z = pos.func_177952_p();
		Direction dir = PTMBlock.getDirection(world, x, y, z);
		
		// The two extra copies go on the axis perpendicular to the facing: x-1 and x+1 for NORTH
		// or SOUTH, z-1 and z+1 for EAST, WEST or any other value. setBlock is called without
		// checking what already occupies those positions.
		if(dir==Direction.NORTH || dir==Direction.SOUTH){
			PTMBlock.setBlock(ModBlocks.ESCALATOR_BASE.get(), dir, world, x+1, y, z);
			PTMBlock.setBlock(ModBlocks.ESCALATOR_BASE.get(), dir, world, x-1, y, z);
		}
		else {
			PTMBlock.setBlock(ModBlocks.ESCALATOR_BASE.get(), dir, world, x, y, z+1);
			PTMBlock.setBlock(ModBlocks.ESCALATOR_BASE.get(), dir, world, x, y, z-1);
		}
	}
	
}
