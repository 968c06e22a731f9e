/*
 * A green clock block with the same material and sound as the blue clock but no placement, tick or
 * use handling of its own; picking it and breaking it each give one CLOCK_GREEN item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;

public class ClockG extends BBDirectional {

    public ClockG() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
        .func_200947_a(SoundType.field_185853_f));
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player){
        return new ItemStack(ModBlocks.CLOCK_GREEN.get(),1);
    }

	/**
	 * Drops ignore the state and loot context and return one CLOCK_GREEN item.
	 */
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {    
        return Collections.singletonList(new ItemStack(ModBlocks.CLOCK_GREEN.get(), 1));
    }
}
