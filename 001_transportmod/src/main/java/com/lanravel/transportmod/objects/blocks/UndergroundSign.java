/*
 * Declares a block whose properties return 15 for every state. Its one override writes
 * Blocks.field_196842_iJ at its position before running the superclass logic.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class UndergroundSign extends Block {
	
	public UndergroundSign() {
		super(Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_(x -> 15));
	}
	
    /**
     * The write comes before the superclass call, which still receives the original state
     * argument.
     */
    @Override
	public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
		
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();		
		PTMBlock.setBlock(Blocks.field_196842_iJ.getBlock(), world, x, y, z);
		super.func_176206_d(world, pos, state);
	}

}
