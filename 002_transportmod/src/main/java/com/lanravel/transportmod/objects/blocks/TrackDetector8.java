/*
 * Scheduled-tick detector variant: placing it queues a first tick, and every tick calls
 * DetectorEvents.lineDetector8 at its spot and queues the next, so scans repeat every tickRate
 * ticks while it stays. Right-clicking replaces it with TRACK_DETECTOR_9 and plays a switch sound.
 * Drops and pick-block both give DETECTOR_1.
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

public class TrackDetector8 extends BBDirectional {
    /**
     * Game ticks between scans: 10 means two scans a second at 20 ticks per second. The field is
     * static and shared across all TrackDetector8 blocks.
     */
    private static int tickRate = 10;
    public TrackDetector8() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.DETECTOR_1.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Returns a single DETECTOR_1 item whatever the state or loot context, so the variant is
        // lost when the block is broken.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_1.get(), 1));
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Sets a vanilla Blocks entry at the spot before the parent hook, which then runs against
        // the updated world.
        BlockEvents.setBlock(Blocks.field_196696_di,world,x,y,z);
        super.func_176206_d(world, pos, state);
    }

    // Right-click switches to the next detector variant
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Replacement comes first and the sound second, at one position. SUCCESS is returned for
        // every click, ignoring hand and item.
        BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_9.get(),world,x,y,z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(),world,x,y,z);
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState old, boolean moving) {
        // Begins the tick chain tickRate ticks after placement. The tick method only continues the
        // chain, so no scan happens without this.
        world.func_205220_G_().func_205360_a(pos,this,tickRate);
    }

    // Runs the detection and schedules the next check
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rnd) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        DetectorEvents.lineDetector8(world,x,y,z);
        // Queues another tick at the same position, keeping detection periodic. Without it the
        // block would scan only once.
        world.func_205220_G_().func_205360_a(new BlockPos(x,y,z),this,tickRate);
    }
}
