/*
 * Defines a directional block whose two overridden methods each replace blocks at and below its
 * own position instead of leaving it where it is.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class EmergencyScene extends BBDirectional {

	public EmergencyScene() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
	}
	
	@Override
	public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
		int x = pos.func_177958_n();
	    int y = pos.func_177956_o();
	    int z = pos.func_177952_p();
		// Writes Blocks.field_196563_aS at the position and Blocks.field_150348_b one below before
		// the superclass method runs.
		PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
		PTMBlock.setBlock(Blocks.field_150348_b.getBlock(), world, x, y-1, z);
		super.func_176206_d(world, pos, state);
	}
	
	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState blockstate, LivingEntity entity,
			ItemStack itemstack) {
		double x = pos.func_177958_n();
	    double y = pos.func_177956_o();
	    double z = pos.func_177952_p();
		
		// Block and facing are read at y before the destroy, because they are copied one block
		// down. y-2 then gets Blocks.field_150451_bX, leaving the block shifted down one with a
		// new block under it.
		PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), PTMBlock.getDirection(world, x, y, z), world, x, y-1, z);
		PTMBlock.setBlock(Blocks.field_150451_bX, world, x, y-2, z);
		PTMBlock.destroyBlock(world, x, y, z);
	}
	
}
