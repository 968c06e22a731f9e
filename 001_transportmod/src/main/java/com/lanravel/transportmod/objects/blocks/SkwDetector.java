/*
 * Defines a detector block that sits on the track. Each use by a player swaps it for the next of
 * nine detector variants and may play a switch sound. Removing it puts an SKW_RAIL block back at
 * the same coordinates. Its shape is one of two centred 8-wide boxes, chosen by FACING. Pick and
 * drop both give one DETECTOR_1 item whichever variant it is. The current variant is read from the
 * world through PTMBlock.getBlock rather than from the passed state, so the cycle follows whatever
 * block actually occupies the position.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class SkwDetector extends BBDirectional {

    public SkwDetector() {
        // Material.field_151573_f and SoundType.field_185851_d go unchanged to BBDirectional.
        // FACING, which the shape method reads, is not declared here and comes through that
        // superclass.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185851_d));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Returns one DETECTOR_1 item rather than the SKW_DETECTOR variant that is placed, so
        // picking any of the nine variants yields the same stack.
        return new ItemStack((IItemProvider) (Object) ModBlocks.DETECTOR_1.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Drops exactly one DETECTOR_1 item and ignores both the state and the loot builder, so
        // which variant was broken makes no difference.
        return Collections.singletonList(new ItemStack((IItemProvider) (Object) ModBlocks.DETECTOR_1.get(), 1));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The vector the state reports for this world and position is added to the box at the end,
        // shifting the whole shape. With a zero vector the box stays exactly where its numbers put
        // it.
        Vector3d vec3d = state.func_191059_e(world, pos);

        // EAST and WEST give a box spanning 0–16 along x and 4–12 along z, an 8-unit strip through
        // the middle. Every other FACING value falls through to the default box, which swaps the
        // axes to 4–12 along x and 0–16 along z. Both boxes are full height, 0–16.
        switch((Direction) state.func_177229_b(FACING))
        {
            case EAST:
            case WEST:
                // The empty array means no further shapes are joined to the single box.
                return VoxelShapes.func_216384_a(
                        func_208617_a(0.0, 0.0, 4.0, 16.0, 16.0, 12.0),
                        new VoxelShape[0]
                ).func_197751_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
        }

        return VoxelShapes.func_216384_a(
                    func_208617_a(4.0, 0.0, 0.0, 12.0, 16.0, 16.0),
                    new VoxelShape[0]
                ).func_197751_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
    }

    @Override
    public void func_176206_d(IWorld worldIn, BlockPos pos, BlockState state) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // SKW_RAIL replaces the detector before the superclass call runs, so that call already
        // sees plain rail at these coordinates.
        PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_RAIL.get(), worldIn, x, y, z);
        super.func_176206_d(worldIn, pos, state);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Compared by reference against each registered variant. A block matching none of the nine
        // is left as it is, yet the sound check and the return below still run.
        Block currentState = PTMBlock.getBlock(world, x, y, z);

        // Cycle to the next detector variant, wrapping from 9 back to 1
        if(currentState == ModBlocks.SKW_DETECTOR_1.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_2.get(), world, x, y, z);
        }else if(currentState == ModBlocks.SKW_DETECTOR_2.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_3.get(), world, x, y, z);
        }else if(currentState == ModBlocks.SKW_DETECTOR_3.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_4.get(), world, x, y, z);
        }else if(currentState == ModBlocks.SKW_DETECTOR_4.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_5.get(), world, x, y, z);
        }else if(currentState == ModBlocks.SKW_DETECTOR_5.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_6.get(), world, x, y, z);
        }else if(currentState == ModBlocks.SKW_DETECTOR_6.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_7.get(), world, x, y, z);
        }else if(currentState == ModBlocks.SKW_DETECTOR_7.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_8.get(), world, x, y, z);
        }else if(currentState == ModBlocks.SKW_DETECTOR_8.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_9.get(), world, x, y, z);
        }else if(currentState == ModBlocks.SKW_DETECTOR_9.get())
        {
            PTMBlock.replaceBlock((Block) (Object) ModBlocks.SKW_DETECTOR_1.get(), world, x, y, z);
        }

        // The sound plays only when world.field_72995_K is true, while the replacement above
        // happens whatever that flag holds.
        if(world.field_72995_K)
        {
            PTMWorld.playSoundB((SoundEvent) (Object) ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
        }

        // SUCCESS is returned on every path, including when no variant matched.
        return ActionResultType.SUCCESS;
    }
}
