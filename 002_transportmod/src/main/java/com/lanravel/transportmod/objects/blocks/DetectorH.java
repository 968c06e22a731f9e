/*
 * Acts as a detector block that runs DetectorEvents.lorrieDetector at its position: func_220082_b
 * makes the first func_205360_a call with tickRate, and func_225534_a_ repeats it after each
 * detector run. A player's use swaps it back to DETECTOR_C with the light-switch sound. Unlike the
 * other detectors, it has no placement override, so it makes no TrafficblockEvents.isTrack call.
 * Picking and the func_220076_a list both give DETECTOR_C.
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

import net.minecraft.block.AbstractBlock;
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

public class DetectorH extends BBDirectional {

    public DetectorH() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    /**
     * Shared by every DetectorH because it is static. It is the third argument to func_205360_a in
     * both func_220082_b and func_225534_a_.
     */
    private static int tickRate = 10;

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Returns DETECTOR_C for any state, target or player.
        return new ItemStack(ModBlocks.DETECTOR_C.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Exactly one DETECTOR_C stack, with state and builder ignored, the same item getPickBlock
        // gives.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_C.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        // The position is split into x, y and z so the BlockEvents calls below can take them one
        // by one, with y-1 used for the block beneath.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // When the block is broken, the Blocks.field_196563_aS block goes at this position, as in
        // DetectorC and DetectorD, and stone beneath it, before the base handler runs.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y-1, z);

        // Runs after both setBlock calls, still with the original pos and state.
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Replaces this block with DETECTOR_C at the same coordinates, which is also the item this
        // class returns from getPickBlock.
        BlockEvents.replaceBlock(ModBlocks.DETECTOR_C.get(), world, x, y, z);

        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        // Returns SUCCESS for every use, whatever the hand or hit.
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Only this call starts the series when the block is added. func_225534_a_ then repeats it
        // on each run.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Calls lorrieDetector alone, where DetectorCC pairs cars and lorries in
        // carAndLorrieOptionalDetector.
        DetectorEvents.lorrieDetector(world, x, y, z);

        // A BlockPos equal to pos is rebuilt from the coordinates, and the func_220082_b call is
        // repeated after the lorrieDetector check.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}
