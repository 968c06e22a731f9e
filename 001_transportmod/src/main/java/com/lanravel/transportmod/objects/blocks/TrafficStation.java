/*
 * A station block for the track system. On placement it passes TRACK_STATION and its position to
 * Track.isTrack and writes a fixed vanilla block two below. On removal it overwrites its own
 * position and that lower block again. Activation toggles between the normal and long station
 * variants and plays a switch sound. Picking and drops always give the plain STATION item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Track;

import java.util.Collections;
import java.util.List;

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

public class TrafficStation extends BBDirectional {

    public TrafficStation() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Both variants give a plain STATION when picked or broken, so a long station is made
        // again by clicking after placement.
        return new ItemStack(ModBlocks.STATION.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.STATION.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        Track.isTrack((net.minecraft.block.Block) ModBlocks.TRACK_STATION.get(), world, pos);
        // Writes a fixed vanilla block two below the station. Removal later sets the same y-2
        // position to a different vanilla block, so that position changes with each placement and
        // removal.
        PTMBlock.setBlock(Blocks.field_150451_bX.getBlock(), world, pos.func_177958_n(), pos.func_177956_o() - 2, pos.func_177952_p());
        // The superclass placement runs last, after the track call and the y-2 write.
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public void func_176206_d(IWorld worldIn, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        PTMBlock.setBlock(Blocks.field_196563_aS.getBlock(), worldIn, x, y, z);
        // Removal overwrites both the station's own position and the block two below with fixed
        // vanilla blocks.
        PTMBlock.setBlock(Blocks.field_150348_b.getBlock(), worldIn, x, y - 2, z);
        super.func_176206_d(worldIn, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player,
            Hand handIn, BlockRayTraceResult hit) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // The toggle reads the block at pos: STATION becomes STATION_LONG, and STATION_LONG
        // becomes STATION. Any other block is left as it is but still gets the sound and SUCCESS.
        if (PTMBlock.getBlock(worldIn, x, y, z) == ModBlocks.STATION.get()) {
            PTMBlock.replaceBlock(ModBlocks.STATION_LONG.get(), worldIn, x, y, z);
        }

        else if (PTMBlock.getBlock(worldIn, x, y, z) == ModBlocks.STATION_LONG.get()) {
            PTMBlock.replaceBlock(ModBlocks.STATION.get(), worldIn, x, y, z);
        }
        
        // The switch sound plays only when the world's client-side flag is set.
        if (worldIn.field_72995_K) {
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), worldIn, x, y, z);
        }
        return ActionResultType.SUCCESS;
    }
}
