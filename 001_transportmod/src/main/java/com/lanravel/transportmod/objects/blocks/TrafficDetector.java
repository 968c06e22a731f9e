/*
 * A directional traffic detector block with nine variants that share this class and poll the world
 * on a fixed cycle. func_220082_b queues the first func_225534_a_ call 10 ticks ahead. Each
 * func_225534_a_ run dispatches to the Detectors method for the variant currently in the world,
 * then queues itself again at the same delay, so the check repeats for as long as the block stays.
 * func_225533_a_ steps the block through the variants in a fixed ring, which changes the check the
 * next run performs. Every variant picks and drops as DETECTOR_C.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Detectors;
import com.lanravel.transportmod.core.system.Track;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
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

public class TrafficDetector extends BBDirectional {

    public TrafficDetector() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Only Track.isTrack is called here, with the TRACK_DETECTOR_B block and the placement
        // position.
        Track.isTrack(ModBlocks.TRACK_DETECTOR_B.get(), world, pos);
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Every variant returns a DETECTOR_C stack, so the position in the cycle is lost when the
        // block is picked or dropped.
        return new ItemStack(ModBlocks.DETECTOR_C.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_C.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        PTMBlock.setBlock(Blocks.field_196563_aS, world, x, y, z);
        // As in TrackTurn, both its own position and the block below are rewritten:
        // field_196563_aS at the position and field_150348_b underneath.
        PTMBlock.setBlock(Blocks.field_150348_b, world, x, (y - 1), z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        // The block is read once so every comparison below sees the same value; with the else-if
        // chain, at most one swap happens per use.
        Block b = PTMBlock.getBlock(world, x, y, z);

        // Cycle through the detector types
        if (b == ModBlocks.DETECTOR_C.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_CO.get(), world, x, y, z);
        else if (b == ModBlocks.DETECTOR_CO.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_CC.get(), world, x, y, z);
        else if (b == ModBlocks.DETECTOR_CC.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_CCT.get(), world, x, y, z);
        else if (b == ModBlocks.DETECTOR_CCT.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_B.get(), world, x, y, z);
        else if (b == ModBlocks.DETECTOR_B.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_TB.get(), world, x, y, z);
        else if (b == ModBlocks.DETECTOR_TB.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_T.get(), world, x, y, z);
        else if (b == ModBlocks.DETECTOR_T.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_D.get(), world, x, y, z);
        else if (b == ModBlocks.DETECTOR_D.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_L.get(), world, x, y, z);
        else if (b == ModBlocks.DETECTOR_L.get()) PTMBlock.replaceBlock(ModBlocks.DETECTOR_C.get(), world, x, y, z);

        // The sound plays only when world.field_72995_K is true, and SUCCESS is returned even if
        // no variant matched.
        if (world.field_72995_K) PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Without this first queued call the polling never starts, since func_225534_a_ is the
        // only place that queues the next run.
        world.func_205220_G_().func_205360_a(pos, this, 10);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        // The variant is looked up from the world rather than the state argument, so a swap made
        // by func_225533_a_ takes effect on the next run.
        Block b = PTMBlock.getBlock(world, x, y, z);

        if (b == ModBlocks.DETECTOR_C.get()) Detectors.carDetector(world, x, y, z);
        else if (b == ModBlocks.DETECTOR_CO.get()) Detectors.carOptionalDetector(world, x, y, z);
        else if (b == ModBlocks.DETECTOR_CC.get()) Detectors.carAndLorrieOptionalDetector(world, x, y, z);
        else if (b == ModBlocks.DETECTOR_CCT.get()) Detectors.carAndTransportOptionalDetector(world, x, y, z);
        else if (b == ModBlocks.DETECTOR_B.get()) Detectors.busDetector(world, x, y, z);
        else if (b == ModBlocks.DETECTOR_TB.get()) Detectors.trolleybusDetector(world, x, y, z);
        else if (b == ModBlocks.DETECTOR_T.get()) Detectors.vehicleFrontDetector(world, x, y, z);
        else if (b == ModBlocks.DETECTOR_D.get()) Detectors.vehicleToDepot(world, x, y, z);
        else if (b == ModBlocks.DETECTOR_L.get()) Detectors.lorrieDetector(world, x, y, z);

        // Schedule the next check in 10 ticks
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, 10);
    }
}
