/*
 * Cycles the block at a position through the ModBlocks entries UNDERGROUND_LINE1 to
 * UNDERGROUND_LINE9 each time func_225533_a_ runs, and wraps from the ninth back to the first. The
 * current variant is not kept in block state. It is the block's own identity, read with
 * PTMBlock.getBlock and swapped with PTMBlock.setBlock. Pick and drop results are fixed to one
 * UNDERGROUND_LINE1 item, whatever variant stands there.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class UndergroundLine extends Block {
	
	/**
	 * The lambda ignores its state argument, so every state gets the same value, 15.
	 */
	public UndergroundLine() {
		super(Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_(x -> 15));
	}
	
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
		// All arguments are ignored, so picking any variant gives a single UNDERGROUND_LINE1 item.
		return new ItemStack(ModBlocks.UNDERGROUND_LINE1.get(), 1);
    }
    
    public java.util.List<ItemStack> func_220076_a(BlockState state, net.minecraft.loot.LootContext.Builder builder) 
    {
        // The result is always one UNDERGROUND_LINE1 item, whatever the state or loot context, so
        // the chosen variant is lost once the block drops.
        return java.util.Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_LINE1.get(), 1));
    }
    
    /**
     * Writes Blocks.field_196842_iJ into the position first, then runs the superclass call with
     * the original state argument.
     */
    @Override
	public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
		
		// The PTMBlock helpers take separate int coordinates, not a BlockPos, so the position is
		// unpacked here.
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();		
		PTMBlock.setBlock(Blocks.field_196842_iJ.getBlock(), world, x, y, z);
		super.func_176206_d(world, pos, state);
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        
    	int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		
		// The block is read again for each test, and the first match wins. For example, LINE3
		// becomes LINE4, while LINE9 matches none of the eight tests and reaches the final else.
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_LINE1.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE2.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_LINE2.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE3.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_LINE3.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE4.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_LINE4.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE5.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_LINE5.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE6.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_LINE6.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE7.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_LINE7.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE8.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_LINE8.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE9.get(), world, x, y, z);
		} else
		{
			// The else also catches any block not matched above, so LINE9 and anything else found
			// here both become LINE1.
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_LINE1.get(), world, x, y, z);
		}
		// Only the sound depends on field_72995_K. The swap above runs either way, and SUCCESS is
		// returned in both cases.
		if (world.field_72995_K)
		{
			PTMWorld.playSoundB(ModSounds.CARD_SWITCH.get(), world, x, y, z);
		} 
		return ActionResultType.SUCCESS;
	}
}
