/*
 * A directional signal block whose horn and bell variants share this class. Each use of
 * func_225533_a_ swaps one variant for the other in place, and both pick and drop as
 * ModBlocks.BELL. On func_180633_a it passes the TRACK_BELL block and the position to
 * Track.isTrack before the parent's own handling. On func_176206_d it writes
 * Blocks.field_196563_aS at its position. The sound for a swap plays only when world.field_72995_K
 * is true.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Track;

import java.util.Collections;
import java.util.List;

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

public class TrafficBell extends BBDirectional {

    public TrafficBell() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Either variant, HORN or BELL, gives back a BELL stack, so the chosen variant is not
        // carried by the item.
        return new ItemStack(ModBlocks.BELL.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.BELL.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // Track.isTrack is called first, ahead of the parent's placement handling, with the
        // TRACK_BELL entry cast to the vanilla Block type.
        Track.isTrack((net.minecraft.block.Block) ModBlocks.TRACK_BELL.get(), world, pos);

        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        // Only the bell's own position is rewritten; the block below is left as it is, unlike
        // TrackTurn and TrafficDetector.
        PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);

        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The current block is read from the world at this position rather than taken from the
        // state argument.
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        // Toggle between the horn and bell variants
        if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.HORN.get()) PTMBlock.replaceBlock(ModBlocks.BELL.get(), world, x, y, z);
        else if (PTMBlock.getBlock(world, x, y, z) == ModBlocks.BELL.get()) PTMBlock.replaceBlock(ModBlocks.HORN.get(), world, x, y, z);

        // A block matching neither HORN nor BELL is left untouched, though the sound and SUCCESS
        // still follow.
        if (world.field_72995_K) PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

        return ActionResultType.SUCCESS;
    }
}
