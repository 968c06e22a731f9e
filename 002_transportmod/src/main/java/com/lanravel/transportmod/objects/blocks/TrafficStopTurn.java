/*
 * A directional stop block that a use swaps for the STOP_MANAGER block, with the switch sound. It
 * is picked and dropped as the STOP block. When it is broken, its position and the position
 * directly below are each set to a fixed vanilla block.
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

public class TrafficStopTurn extends BBDirectional {

    public TrafficStopTurn() {
        // Takes the shared vanilla material and sound type.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity
            player){
        // Pick-block gives the STOP block rather than this turn variant.
        return new ItemStack(ModBlocks.STOP.get(), 1);
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder){
        // Drops one STOP item in every case.
        return Collections.singletonList(new ItemStack(ModBlocks.STOP.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Writes the first fixed block at the broken cell and a second at y - 1. Breaking at y =
        // 64 therefore also changes y = 63 before the parent hook runs.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Swaps in STOP_MANAGER at these coordinates, then plays the switch sound.
        BlockEvents.replaceBlock(ModBlocks.STOP_MANAGER.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        // Any use counts as SUCCESS.
        return ActionResultType.SUCCESS;
    }
}
