/*
 * A directional detector block with nine variants, ModBlocks.DETECTOR_1 to DETECTOR_9. Using it
 * advances the variant at its position one step around the cycle. func_220082_b and the end of
 * func_225534_a_ make the same call to func_205220_G_().func_205360_a, passing this block and a
 * delay of 10. func_225534_a_ gathers which variants lie near the block and passes their numbers
 * to Detectors.lineDetector. Picking or dropping any variant yields a DETECTOR_1 item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.Detectors;
import com.lanravel.transportmod.core.system.Track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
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

public class LineDetector extends BBDirectional
{
    public LineDetector()
    {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
            .func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Every variant picks as DETECTOR_1, so the item does not carry which variant was set.
        return new ItemStack(ModBlocks.DETECTOR_1.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        // Drops match the pick: one DETECTOR_1, whichever variant was broken.
        return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_1.get(), 1));
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack)
    {
        super.func_180633_a(world, pos, blockstate, entity, itemstack);
        // Runs after the superclass handling and passes TRACK_DETECTOR_1 and the position to
        // Track.isTrack; its return value is discarded.
        Track.isTrack((Block) ModBlocks.TRACK_DETECTOR_1.get(), world, pos);
    }

    @Override
    public void func_176206_d(IWorld world, BlockPos pos, BlockState state)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        PTMBlock.setBlock(Blocks.field_196563_aS, world, x, y, z);
        super.func_176206_d(world, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // The variant is read back from the world, not from blockstate, so the cycle follows
        // whatever block now occupies pos.
        Block b = (Block) PTMBlock.getBlock(world, x, y, z);
        
        // Each branch moves one step, 1 to 2 through 8 to 9, and 9 wraps back to 1. A block that
        // is none of the nine is left unchanged, yet the method still returns SUCCESS.
        if(b == ModBlocks.DETECTOR_1.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_2.get(), world, x, y, z);
        }
        else if(b == ModBlocks.DETECTOR_2.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_3.get(), world, x, y, z);
        }
        else if(b == ModBlocks.DETECTOR_3.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_4.get(), world, x, y, z);
        }
        else if(b == ModBlocks.DETECTOR_4.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_5.get(), world, x, y, z);
        }
        else if(b == ModBlocks.DETECTOR_5.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_6.get(), world, x, y, z);
        }
        else if(b == ModBlocks.DETECTOR_6.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_7.get(), world, x, y, z);
        }
        else if(b == ModBlocks.DETECTOR_7.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_8.get(), world, x, y, z);
        }
        else if(b == ModBlocks.DETECTOR_8.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_9.get(), world, x, y, z);
        }
        else if(b == ModBlocks.DETECTOR_9.get())
        {
            PTMBlock.replaceBlock(ModBlocks.DETECTOR_1.get(), world, x, y, z);
        }

        // The sound plays only when world.field_72995_K is true, while the replacement above runs
        // on every call.
        if(world.field_72995_K == true)
        {
            PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        // This makes the same call that func_225534_a_ ends with; no superclass method is called
        // here.
        world.func_205220_G_().func_205360_a(pos, this, 10);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Holds the numbers of the variants found within the cube of size 2 around the block. They
        // are added in order 1 to 9, each at most once, and the list stays empty when none is
        // found. Example: if only DETECTOR_3 and DETECTOR_7 are present, lines is [3, 7].
        List<Integer> lines = new ArrayList<Integer>();

        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_1.get(), 2, world, x, y, z))
        {
            lines.add(1);
        }
        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_2.get(), 2, world, x, y, z))
        {
            lines.add(2);
        }
        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_3.get(), 2, world, x, y, z))
        {
            lines.add(3);
        }
        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_4.get(), 2, world, x, y, z))
        {
            lines.add(4);
        }
        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_5.get(), 2, world, x, y, z))
        {
            lines.add(5);
        }
        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_6.get(), 2, world, x, y, z))
        {
            lines.add(6);
        }
        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_7.get(), 2, world, x, y, z))
        {
            lines.add(7);
        }
        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_8.get(), 2, world, x, y, z))
        {
            lines.add(8);
        }
        if(PTMBlock.doesBlockExistInCube(ModBlocks.DETECTOR_9.get(), 2, world, x, y, z))
        {
            lines.add(9);
        }        
        // The list is passed on even when empty, so Detectors.lineDetector decides what an empty
        // result means.
        Detectors.lineDetector(lines, world, x, y, z);
        // Uses a fresh BlockPos built from the unpacked coordinates and the same delay of 10 as
        // func_220082_b.
        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, 10);
    }
}
