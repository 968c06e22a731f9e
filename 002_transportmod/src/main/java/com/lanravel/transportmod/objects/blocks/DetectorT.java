/*
 * A directional block that keeps running DetectorEvents.vehicleFrontDetector at its own
 * coordinates and that a right-click swaps for ModBlocks.DETECTOR_D with the LIGHT_SWITCH sound.
 * func_220082_b starts the cycle by handing the position, this block and tickRate to the world's
 * func_205220_G_() object. func_225534_a_ does the check and then makes that same request again,
 * so each run is followed by another. Picking and dropping both give one DETECTOR_C item.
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

public class DetectorT extends BBDirectional
{

    /**
     * Static, so one value is shared by every DetectorT and used at both request sites below;
     * changing it changes the delay for all of them at once.
     */
    private static int tickRate = 10;

    public DetectorT()
    {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Pick-block gives the DETECTOR_C item rather than one for this block itself.
        return new ItemStack(ModBlocks.DETECTOR_C.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        // Always a single DETECTOR_C stack, whatever the state or loot context holds.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_C.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos blockPos, BlockState state, LivingEntity entity, ItemStack stack)
    {
        // The track check with TRACK_DETECTOR_T runs before the parent's handling of the same
        // call.
        TrafficblockEvents.isTrack(ModBlocks.TRACK_DETECTOR_T.get(), world, blockPos);
        super.func_180633_a(world, blockPos, state, entity, stack);
    }

    public void func_176206_d(IWorld world, BlockPos blockPos, BlockState state)
    {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        BlockEvents.setBlock(Blocks.field_196563_aS.getBlock(), world, x, y, z);
        // Runs after the single set at x, y, z, passing two blocks and the size 4 around that same
        // point; the block under the position is set last.
        BlockEvents.setBlockInCube(Blocks.field_196570_aZ.getBlock(), Blocks.field_150451_bX.getBlock(), 4, world, x, y, z);
        BlockEvents.setBlock(Blocks.field_150348_b.getBlock(), world, x, y - 1, z);
        super.func_176206_d(world, blockPos, state);
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos blockPos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        BlockEvents.replaceBlock(ModBlocks.DETECTOR_D.get(), world, x, y, z);
        WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        // Success is returned whatever the hand, player or hit, so every right-click swaps the
        // block.
        return ActionResultType.SUCCESS;
    }

    public void func_220082_b(BlockState state, World world, BlockPos blockPos, BlockState oldState, boolean moving)
    {
        world.func_205220_G_().func_205360_a(blockPos, this, tickRate);
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos blockPos, Random random)
    {
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();
        DetectorEvents.vehicleFrontDetector(world, x, y, z);
        // A fresh BlockPos built from x, y, z, holding the same position as blockPos, is passed
        // with tickRate so the next run follows this one.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, tickRate);
    }
}
