/*
 * Defines a directional detector that runs DetectorEvents.busDetector at its coordinates and
 * renews the same world request each pass, with tickRate. On placement it first hands
 * TRACK_DETECTOR_T and its position to TrafficblockEvents.isTrack. On func_176206_d it rewrites
 * its own spot, passes two vanilla blocks and the value 4 to BlockEvents.setBlockInCube, and sets
 * the block below before calling super. An interaction swaps it for DETECTOR_TB, and pick and drop
 * give DETECTOR_C.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.events.DetectorEvents;
import com.lanravel.transportmod.events.TrafficblockEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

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

public class DetectorB extends BBDirectional {
    /**
     * Static and shared by every DetectorB. It is passed on the first request and on every renewal
     * in func_225534_a_.
     */
    private static int tickRate = 10;

    public DetectorB() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Returns DETECTOR_C rather than DetectorB, so this state picks as the C detector item.
        return new ItemStack(ModBlocks.DETECTOR_C.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Always exactly one DETECTOR_C, whatever state or loot builder is passed.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_C.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Runs before the superclass placement logic. It receives TRACK_DETECTOR_T together with
        // the world and the placed position.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_DETECTOR_T.get(), world, pos);

        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // The first of three writes, all made before super is called. This one replaces the
        // block's own position with vanilla Blocks.field_196563_aS.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        // Passes Blocks.field_196570_aZ, Blocks.field_150451_bX and the value 4, centred on x, y,
        // z, to setBlockInCube.
        BlockEvents.setBlockInCube(Blocks.field_196570_aZ.getBlock(), Blocks.field_150451_bX.getBlock(), 4, world, x, y, z);
        // The last write targets the block directly below, at y - 1, and sets it to
        // Blocks.field_150348_b.
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // Swaps DetectorB for DETECTOR_TB and then plays the switch sound. SUCCESS is returned
        // with no checks.
        BlockEvents.replaceBlock(ModBlocks.DETECTOR_TB.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Makes the first request with this block and tickRate. func_225534_a_ repeats it after
        // each check.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // Runs the bus check at the block's integer coordinates, which come straight from pos.
        DetectorEvents.busDetector(world, x, y, z);

        // Reissues the request for the same position, so the bus check keeps repeating.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }

}
