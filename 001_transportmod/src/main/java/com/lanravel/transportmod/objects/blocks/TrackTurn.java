/*
 * A directional turn-track block that always yields a ModBlocks.TURN stack when picked or dropped,
 * whatever state it is in. When func_176206_d runs, it rewrites two blocks through PTMBlock:
 * Blocks.field_196696_di at its own position and Blocks.field_150348_b directly below. Only then
 * does it hand control to the BBDirectional parent.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.Collections;
import java.util.List;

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

public class TrackTurn extends BBDirectional {

    public TrackTurn() {
        // Same material and sound type as TrackUp, TrafficBell, TrafficDespawner and
        // TrafficDetector.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TURN.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TURN.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        PTMBlock.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
        // The block under the track is overwritten as well, so a turn at y=64 also replaces y=63;
        // TrackUp touches only its own position.
        PTMBlock.setBlock(Blocks.field_150348_b.getBlock(), world, x, (y - 1), z);

        // The parent runs after both writes, so it sees the world already changed.
        super.func_176206_d(world, pos, state);
    }
}
