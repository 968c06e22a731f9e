/*
 * Defines a directional detector that runs DetectorEvents.carDetector at its coordinates and
 * renews the same world request each pass, with tickRate. On placement it first passes
 * TRACK_DETECTOR_T and its position to TrafficblockEvents.isTrack. On func_176206_d it writes a
 * vanilla block at its own spot and another directly below before calling super. An interaction
 * swaps it for DETECTOR_CO with the switch sound.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.events.DetectorEvents;
import com.lanravel.transportmod.events.TrafficblockEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class DetectorC extends BBDirectional {
    /**
     * Static and shared by every DetectorC. It is used for both the first request and each
     * renewal.
     */
    private static int tickRate = 10;

    public DetectorC() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Runs before super, with TRACK_DETECTOR_T, the world and the placed position.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_DETECTOR_T.get(), world, pos);
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // The own position gets Blocks.field_196563_aS first, then y - 1 gets
        // Blocks.field_150348_b. Both writes happen before the superclass call.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Swaps DetectorC for DETECTOR_CO and then plays the switch sound, on every interaction.
        BlockEvents.replaceBlock(ModBlocks.DETECTOR_CO.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        // Always SUCCESS. Hand and hit are not consulted.
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Initial request with this block and tickRate. This starts the repeated carDetector
        // passes in func_225534_a_.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // Runs the car check at the block's integer coordinates.
        DetectorEvents.carDetector(world, x, y, z);

        // Repeats the request at the same coordinates, so each pass sets up the next one at
        // tickRate.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}
