/*
 * Acts as the first stage in a cycle of detector blocks: a player's use swaps it for DETECTOR_CC
 * and plays the light-switch sound, and DetectorCC in turn leads on to DETECTOR_CCT. func_220082_b
 * makes a func_205360_a call with tickRate for this position. func_225534_a_ runs
 * DetectorEvents.carOptionalDetector and then makes that same call again. Picking the block and
 * the func_220076_a list both give one DETECTOR_C item. On placement, isTrack runs with
 * TRACK_DETECTOR_T before the base handler, and on func_176206_d two positions are set before
 * super runs.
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

import net.minecraft.block.AbstractBlock;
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

public class DetectorCO extends BBDirectional {

    public DetectorCO() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    /**
     * A static value, shared by all DetectorCO instances. The same number goes to func_205360_a
     * from both func_220082_b and func_225534_a_.
     */
    private static int tickRate = 10;
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // The state, target, world and player are not read; the result is one DETECTOR_C item.
        return new ItemStack(ModBlocks.DETECTOR_C.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Returns a single DETECTOR_C stack, so it matches getPickBlock whatever state the block
        // is in.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_C.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // TRACK_DETECTOR_T and the placement position go to isTrack first, and the base handler
        // follows.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_DETECTOR_T.get(), world, pos);
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The block's own coordinates get field_196563_aS, and then the position one below gets
        // field_150348_b.
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y-1, z);

        // The base handler runs only after both positions have been set.
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Advances to DETECTOR_CC in place. Using that block then gives DETECTOR_CCT, and using
        // that gives DETECTOR_B.
        BlockEvents.replaceBlock(ModBlocks.DETECTOR_CC.get(), world, x, y, z);

        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        // Always returns SUCCESS. Neither the hand, the player nor the hit affects the result.
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        // Starts the series for this position. func_225534_a_ repeats the call with the same
        // arguments.
        world.func_205220_G_().func_205360_a(pos, this, tickRate);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Calls carOptionalDetector, the narrowest of the three detector calls in the DetectorCO,
        // DetectorCC and DetectorCCT chain.
        DetectorEvents.carOptionalDetector(world, x, y, z);

        // The BlockPos is rebuilt from x, y and z, so it equals pos. The call repeats the one in
        // func_220082_b, after the check.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}
