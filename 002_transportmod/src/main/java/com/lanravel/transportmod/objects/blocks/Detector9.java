/*
 * Defines the last variant in the DETECTOR_1, 6, 7, 8, 9 interaction chain. It runs
 * DetectorEvents.lineDetector9 at its coordinates and renews the same world request each pass,
 * using tickRate. An interaction returns the block to DETECTOR_1 with the switch sound.
 * func_176206_d writes a vanilla block at its spot before the superclass call. Picking and
 * dropping both produce DETECTOR_1.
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

public class Detector9 extends BBDirectional {
    /**
     * Shared by every Detector9 because it is static. It is passed both on the first request and
     * on each renewal.
     */
    private static int tickRate = 10;

    public Detector9() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picks as DETECTOR_1, the same base item that func_220076_a drops.
        return new ItemStack(ModBlocks.DETECTOR_1.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Exactly one DETECTOR_1 is dropped, regardless of the state or loot builder.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_1.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // Writes vanilla Blocks.field_196563_aS at this position first, then the superclass
        // handler runs.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // This swap closes the loop. Detector9 becomes DETECTOR_1, so a fifth interaction starting
        // from 6 lands back on the base detector.
        BlockEvents.replaceBlock(ModBlocks.DETECTOR_1.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Initial request with this block and tickRate. func_225534_a_ relies on it to begin its
        // repeating passes.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // Runs the lineDetector9 check at the block's integer coordinates.
        DetectorEvents.lineDetector9(world, x, y, z);

        // Renews the request at the same coordinates, keeping the cycle at tickRate.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }

}
