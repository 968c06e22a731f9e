/*
 * Makes a station track block that turns into TRACK_STATION when used and plays LIGHT_SWITCH. Both
 * picking and breaking give one STATION item. In func_176206_d it rewrites two positions, its own
 * and the one directly below, before handing on to BBDirectional.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class TrackStationLong extends BBDirectional {

    public TrackStationLong() {
        // Built from the same material and sound type as the other track blocks.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Gives the STATION item, which is also the drop, so this block never gives an item of its
        // own type.
        return new ItemStack(ModBlocks.STATION.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The state and loot builder are ignored, so the result is always one STATION item.
        return Collections.singletonList(new ItemStack(ModBlocks.STATION.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Two different vanilla blocks are written: Blocks.field_196696_di at this position and
        // Blocks.field_150348_b one step lower at y-1. Both writes finish before super runs.
        BlockEvents.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y-1, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Entity, hand and hit are not read, so every use swaps in TRACK_STATION and reports
        // SUCCESS.
        BlockEvents.replaceBlock(ModBlocks.TRACK_STATION.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }
}
