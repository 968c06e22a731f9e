/*
 * A directional station block that a use turns back into the plain STATION block, with the switch
 * sound. It is picked and dropped as STATION. Breaking it writes two fixed vanilla blocks: one at
 * its own position and another directly below.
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

public class TrafficStationLong extends BBDirectional {

    public TrafficStationLong() {
        // Same vanilla material and sound type as its sibling blocks.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity
            player){
        // Pick-block returns the STATION block instead of this long variant.
        return new ItemStack(ModBlocks.STATION.get(), 1);
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder){
        // One STATION item is the only drop.
        return Collections.singletonList(new ItemStack(ModBlocks.STATION.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Both the block's own cell and the cell beneath it are overwritten before the parent
        // hook. For a block broken at (5, 70, 5), cell (5, 70, 5) gets the first block and (5, 69,
        // 5) the second.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Replaces this block with STATION in place and then plays the switch sound at the same
        // coordinates.
        BlockEvents.replaceBlock(ModBlocks.STATION.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        // Returns SUCCESS for every use, without any condition.
        return ActionResultType.SUCCESS;
    }
}
