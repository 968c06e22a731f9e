/*
 * A directional block that repeatedly runs DetectorEvents.lineDetector2 at its own coordinates.
 * func_220082_b makes the first request to the world's func_205220_G_() object with this block and
 * tickRate, and func_225534_a_ repeats it after each check. A right-click swaps it for
 * ModBlocks.TRACK_DETECTOR_3 with the LIGHT_SWITCH sound. Picking or dropping it yields one
 * DETECTOR_1 item, the same item TrackDetector1 gives, and only the parent's placement handling
 * runs.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.events.DetectorEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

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
import net.minecraft.world.server.ServerWorld;

public class TrackDetector2 extends BBDirectional
{

    /**
     * Static and shared by every TrackDetector2, separate from TrackDetector1's value, so the two
     * lines can differ in delay.
     */
    private static int tickRate = 10;

    public TrackDetector2()
    {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // DETECTOR_1 again, so both track detectors return the same item when picked or broken.
        return new ItemStack(ModBlocks.DETECTOR_1.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_1.get(), 1));
    }

    public void func_176206_d(IWorld world, BlockPos blockPos, BlockState state)
    {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        // Same single block TrackDetector1 sets, placed before the parent's handling.
        BlockEvents.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
        super.func_176206_d(world, blockPos, state);
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos blockPos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        // Swaps to TRACK_DETECTOR_3; success is returned for every click.
        BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_3.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }

    public void func_220082_b(BlockState state, World world, BlockPos blockPos, BlockState oldState, boolean moving)
    {
        // Ignores oldState and moving, so every call makes the request.
        world.func_205220_G_().func_205360_a(blockPos, this, tickRate);
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos blockPos, Random random)
    {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        // The only tick step that differs from TrackDetector1's: the second line check.
        DetectorEvents.lineDetector2(world, x, y, z);
        // Repeated only after the check returns, so an exception thrown by it would end the chain.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}
