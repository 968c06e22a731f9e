/*
 * Cycles the block at a position through five ModBlocks entries, UNDERGROUND_SCREEN1 to
 * UNDERGROUND_SCREEN5, on each func_225533_a_ call, and wraps from the fifth to the first. The
 * variant is the block itself, read by PTMBlock.getBlock and replaced by PTMBlock.setBlock. Pick
 * and drop both give one UNDERGROUND_SCREEN1 item.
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

public class UndergroundScreen extends Block {
	
	public UndergroundScreen() {
		// The state argument of the lambda is unused, so all states share the value 15.
		super(Properties.func_200945_a(Material.field_151592_s).func_200947_a(SoundType.field_185853_f).func_235838_a_(x -> 15));
	}
	
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
		// The result does not depend on the variant: any of the five yields one
		// UNDERGROUND_SCREEN1 item.
		return new ItemStack(ModBlocks.UNDERGROUND_SCREEN1.get(), 1);
    }
    
    public java.util.List<ItemStack> func_220076_a(BlockState state, net.minecraft.loot.LootContext.Builder builder) 
    {
        // Drops one UNDERGROUND_SCREEN1 item for every state, and the loot context is not read.
        return java.util.Collections.singletonList(new ItemStack(ModBlocks.UNDERGROUND_SCREEN1.get(), 1));
    }
    
    /**
     * Places Blocks.field_196842_iJ at the position before the superclass call runs with the
     * original state.
     */
    @Override
	public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
		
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
		
		// The order of the tests fixes the cycle as 1, 2, 3, 4, 5. For example, SCREEN4 becomes
		// SCREEN5, and SCREEN5 fails all four tests and lands in the else.
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_SCREEN1.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_SCREEN2.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_SCREEN2.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_SCREEN3.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_SCREEN3.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_SCREEN4.get(), world, x, y, z);
		} else
		if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.UNDERGROUND_SCREEN4.get()) {
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_SCREEN5.get(), world, x, y, z);
		} else
		{
			// Reached by SCREEN5 and by any other block found here, and both become SCREEN1.
			PTMBlock.setBlock(ModBlocks.UNDERGROUND_SCREEN1.get(), world, x, y, z);
		}
		// The sound plays only when field_72995_K is true. The swap and the SUCCESS result do not
		// depend on it.
		if (world.field_72995_K)
		{
			PTMWorld.playSoundB(ModSounds.BUTTON_SWITCH.get(), world, x, y, z);
		} 
		return ActionResultType.SUCCESS;
	}
}
