/*
 * A block that sounds quiet and that picks and drops only Blocks.field_150350_a. It has a small
 * fixed shape from func_220053_a and a tall shape from func_220071_b whose orientation follows
 * FACING. Both shapes are shifted by the offset the block state gives for the position. When
 * func_220082_b runs, it clears the two cells directly above through PTMBlock, and those cells lie
 * inside the vertical span of the tall shape.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeSoundType;

public class DoorBlocker extends BBDirectional {

    public DoorBlocker() {
        // ForgeSoundType takes a volume and pitch of 1.0 and then five sound suppliers, and every
        // one returns QUIET_STEP, so all of this block's sounds use that one event. The lambdas
        // delay ModSounds.QUIET_STEP.get() until a sound is asked for, instead of resolving it
        // while the block is built.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).m_60918_(
                new ForgeSoundType(1.0F, 1.0F,
                        () ->(SoundEvent) ModSounds.QUIET_STEP.get(),
                        () -> (SoundEvent) ModSounds.QUIET_STEP.get(),
                        () -> (SoundEvent) ModSounds.QUIET_STEP.get(),
                        () -> (SoundEvent) ModSounds.QUIET_STEP.get(),
                        () -> (SoundEvent) ModSounds.QUIET_STEP.get()
                )));
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Returns 0 for every state and position and ignores its arguments.
        return 0;
    }

    @Override
    public boolean shouldDisplayFluidOverlay(BlockState state, IBlockDisplayReader world, BlockPos pos, FluidState fluidState) {
        // Returns true whatever fluid state is passed in.
        return true;
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Unlike the electric line blocks, which return a fixed true here, this result is read
        // from the block state itself through func_204520_s and func_206888_e.
        return state.func_204520_s().func_206888_e();
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picking this block gives a stack of Blocks.field_150350_a rather than an item of this
        // block.
        return new ItemStack(Blocks.field_150350_a);
    }


    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The drop list always holds exactly one stack of Blocks.field_150350_a, whatever the loot
        // context.
        return Collections.singletonList(new ItemStack(Blocks.field_150350_a));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The box runs from 4 to 10 on both horizontal axes and from 0 to 2 vertically, the same
        // for every facing. It is then moved by the state's offset for this position.
        Vector3d offset = state.func_191059_e(world, pos);
        return  VoxelShapes.func_216384_a(func_208617_a(4D, 0D, 4D, 10D, 2D, 10D)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {

        Vector3d offset = state.func_191059_e(world, pos);

        // WEST and EAST give a box from 4 to 12 on x and from 0 to 16 on z. Every other FACING
        // value takes the default branch, which swaps the two axes. Both boxes reach 48 on the
        // vertical axis, three times the 16 of the full horizontal span.
        switch (state.func_177229_b(FACING)) {
            case WEST:
            case EAST:
                return  VoxelShapes.func_216384_a(func_208617_a(4, 0, 0, 12, 48, 16)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            default:
                return  VoxelShapes.func_216384_a(func_208617_a(0, 0, 4, 16, 48, 12)).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // The coordinates are widened to double for the PTMBlock helpers, and the two checks below
        // use y+1 and y+2 in the same column.
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();

        // A cell gets a setBlock call only when isAirBlock says it is not air, so a cell already
        // reported as air is left alone. Together the two checks cover the cells inside the
        // 48-high box of func_220071_b.
        if (!PTMBlock.isAirBlock(world, x, y + 1, z)) {
            PTMBlock.setBlock(Blocks.field_150350_a, world, x, y + 1, z);
        }
        if (!PTMBlock.isAirBlock(world, x, y + 2, z)) {
            PTMBlock.setBlock(Blocks.field_150350_a, world, x, y + 2, z);
        }
    }
}
