/*
 * A metal track detector that calls DetectorEvents.vehicleFrontDetector at its own position every
 * few ticks. func_220082_b queues the first tick when the block is added. Each func_225534_a_ run
 * does one front-detection pass and queues the next, so detection repeats. Right-clicking replaces
 * it with ModBlocks.TRACK_DETECTOR_D and plays a switch sound. Picking or breaking it gives one
 * ModBlocks.DETECTOR_C, the same item TrackDetectorD gives.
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

import net.minecraft.block.Block;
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

@SuppressWarnings({"deprecation", "NullableProblems"})
public class TrackDetectorT extends BBDirectional {
    // Static poll delay in game ticks, shared by every instance. 10 ticks is half a second at 20
    // ticks per second.
    private static int tickRate = 10;
    public TrackDetectorT() {
        // Metal material with SoundType.field_185851_d; facing comes from BBDirectional.
        super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }
    // Returns DETECTOR_C rather than this block's item, kept equal to the drop list so both paths
    // give the same item.
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.DETECTOR_C.get(), 1);
    }
    // One DETECTOR_C whatever the state or loot context.
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_C.get(), 1));
    }
    // Sets Blocks.field_196696_di at this position via BlockEvents, then runs the parent's
    // handling.
    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        BlockEvents.setBlock(Blocks.field_196696_di.getBlock(), world, x, y, z);
        super.func_176206_d(world, pos, state);
    }
    // Unconditionally returns SUCCESS; hand, player and hit are not read.
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The replacement is TRACK_DETECTOR_D; the sound plays after the swap at the same
        // coordinates.
        BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_D.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        return ActionResultType.SUCCESS;
    }
    // Queues the first tick; only this call starts the detection loop from this class.
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }
    // One vehicleFrontDetector pass per run, then the next tick is queued. Added at tick 0, it
    // checks around ticks 10, 20 and 30.
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        DetectorEvents.vehicleFrontDetector(world, x, y, z);
        // Re-queues at the same cell as pos with the same 10-tick delay, keeping the interval
        // steady.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}
