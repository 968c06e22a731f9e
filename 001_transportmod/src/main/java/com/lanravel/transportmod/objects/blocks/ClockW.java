/*
 * Defines a plain directional clock block with the same material and sound as the red clock, but
 * with no panel building, ticking or chimes. Picking it and its drops both yield one CLOCK_WHITE
 * item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;

public class ClockW extends BBDirectional {

    public ClockW() {
        super(Properties.func_200945_a(Material.field_151592_s)
                .func_200947_a(SoundType.field_185853_f));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.CLOCK_WHITE.get(), 1);
    }
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Any loot context gives exactly one CLOCK_WHITE stack; the state and builder are not
        // read.
        return Collections.singletonList(new ItemStack(ModBlocks.CLOCK_WHITE.get(), 1));
    }
}
