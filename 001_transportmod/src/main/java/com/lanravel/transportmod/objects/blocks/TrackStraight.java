/*
 * Defines a directional track block whose pick result and drops are both the TURN block's item.
 * When its destroy hook runs, it writes two fixed blocks at its own position and directly beneath,
 * then hands off to the parent.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

public class TrackStraight extends BBDirectional {
    public TrackStraight() {
        // Built from a fixed material and sound type; no other properties are set here.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TURN.get(), 1);
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Drops ignore the loot context and return exactly one TURN item.
        return Collections.singletonList(new ItemStack(ModBlocks.TURN.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        BlockEvents.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
        // The second block goes one below the first, so a track at y=64 rewrites y=64 and y=63.
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);

        super.func_176206_d(world, pos, state);
    }
}
