/*
 * A directional slope-track block shared by the TRACK_UP and TRACK_DOWN variants, which
 * func_225533_a_ switches in place on each use. Picking and dropping always give ModBlocks.UP,
 * whichever variant is placed. func_176206_d puts Blocks.field_196696_di at the position before
 * the parent runs. Unlike TrackTurn, it leaves the block below alone.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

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

public class TrackUp extends BBDirectional {

    public TrackUp() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // The stack is UP regardless of state, so the player gets the same item back from either
        // variant.
        return new ItemStack(ModBlocks.UP.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.UP.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        PTMBlock.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The block is read from the world at this position rather than from the state argument,
        // so the toggle follows what is currently placed.
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        // Toggle between the up and down track variants
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRACK_UP.get()) PTMBlock.replaceBlock(ModBlocks.TRACK_DOWN.get(), world, x, y, z);
        else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.TRACK_DOWN.get()) PTMBlock.replaceBlock(ModBlocks.TRACK_UP.get(), world, x, y, z);

        // The sound plays only when world.field_72995_K is true, while the swap above runs either
        // way.
        if (world.field_72995_K) PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        // SUCCESS is returned even when the block matched neither variant and nothing was swapped.
        return ActionResultType.SUCCESS;
    }
}
