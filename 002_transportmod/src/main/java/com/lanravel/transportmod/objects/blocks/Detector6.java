/*
 * Defines one state of a directional detector block that runs DetectorEvents.lineDetector6 at its
 * own coordinates and then repeats the request it first made in func_220082_b, using tickRate each
 * time. A player interaction swaps the block for DETECTOR_7 and plays the switch sound.
 * func_176206_d writes a vanilla block back at its position before deferring to the superclass.
 * Picking and dropping both yield DETECTOR_1 rather than this variant.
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

public class Detector6 extends BBDirectional {
    /**
     * Static and shared by every Detector6. Both func_220082_b and func_225534_a_ pass it to the
     * world, so changing it changes the spacing of every detection pass.
     */
    private static int tickRate = 10;

    public Detector6() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Returns DETECTOR_1, not Detector6, so the picked item is the base detector, the same
        // item func_220076_a drops.
        return new ItemStack(ModBlocks.DETECTOR_1.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Ignores the state and loot builder and always yields exactly one DETECTOR_1.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_1.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // Writes vanilla Blocks.field_196563_aS at the same coordinates, and does so before the
        // superclass call.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // Steps to the next variant. Detector6 becomes DETECTOR_7, and repeated interactions walk
        // 7, 8, 9 and back to 1.
        BlockEvents.replaceBlock(ModBlocks.DETECTOR_7.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        // SUCCESS is returned unconditionally. Hand and hit position are never checked.
        return ActionResultType.SUCCESS;
    }
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Makes the first request with this block and tickRate. func_225534_a_ later renews it.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        DetectorEvents.lineDetector6(world, x, y, z);

        // Rebuilds pos from x, y, z and issues the same request again, so each pass sets up the
        // next one.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }

}
