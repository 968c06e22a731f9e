/*
 * Models the open exit gate, which stays open while someone is in front of it and turns back into
 * the closed exit gate once the spot is empty. When placed, it passes its position, itself and 20
 * to func_205360_a, which is larger than the 10 used afterwards. Each func_225534_a_ call uses
 * GateExitClosed.openExitGate, so both exit gates test the same point with the same radii. While
 * that test is true, the block queues itself again with 10. When it is false, the block plays
 * GATE_CLOSE and replaces itself with GATE_EXIT_CLOSED. Its shapes keep only the side housing of
 * the closed gate, without the panel.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class GateExitOpen extends BBDirectional
{
    public GateExitOpen()
    {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos)
    {
        return 0 ;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        Vector3d offset = state.func_191059_e(world, pos);
        // Only the single housing box for each facing remains; for example, NORTH keeps x 12–16
        // over the full z range at 15 high. The panel that the closed gate adds is absent, and the
        // offset vector shifts the box as in the closed gate.
        switch (Direction.of(state.func_177229_b(FACING)))
        {
            case NORTH:
                return VoxelShapes.func_216384_a
                        (
                                func_208617_a(12, 0, 0, 16, 15, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a
                                (
                                        func_208617_a(0, 0, 0, 16, 15, 4)
                                )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case EAST:
                return VoxelShapes.func_216384_a
                        (
                                func_208617_a(0, 0, 12, 16, 15, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case SOUTH: default:
                return VoxelShapes.func_216384_a
                        (
                                func_208617_a(0, 0, 0, 4, 15, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

        }
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        Vector3d offset = state.func_191059_e(world, pos);
        // This is the same housing box as above but 48 high. With no panel box, the rest of the
        // cell has no box here.
        switch (Direction.of(state.func_177229_b(FACING)))
        {
            case NORTH:
                return VoxelShapes.func_216384_a
                        (
                                func_208617_a(12, 0, 0, 16, 48, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_216384_a
                                (
                                        func_208617_a(0, 0, 0, 16, 48, 4)
                                )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case EAST:
                return VoxelShapes.func_216384_a
                        (
                                func_208617_a(0, 0, 12, 16, 48, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case SOUTH: default:
                return VoxelShapes.func_216384_a
                        (
                                func_208617_a(0, 0, 0, 4, 48, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

        }
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Picking or breaking the open gate gives one GATE_EXIT_CLOSED item, so both exit gate
        // forms give the same item.
        return new ItemStack(ModBlocks.GATE_EXIT_CLOSED.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        return Collections.singletonList(new ItemStack(ModBlocks.GATE_EXIT_CLOSED.get(), 1));
    }
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving)
    {
        // Unlike the closed gate, this passes pos itself and 20 instead of a rebuilt position and
        // 10.
        world.func_205220_G_().func_205360_a(pos, this, 20);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Stay open while someone is still in front, otherwise close
        if(GateExitClosed.openExitGate(world, x, y, z))
        {
            // It queues itself again with 10, the same number the closed gate uses between checks.
            world.func_205220_G_().func_205360_a(pos, this, 10);
        }
        else
        {
            // The close sound plays at the same integer coordinates before the block is swapped.
            PTMWorld.playSoundB(ModSounds.GATE_CLOSE.get(), world, x, y, z);
            PTMBlock.replaceBlock(ModBlocks.GATE_EXIT_CLOSED.get(), world, x, y, z);
        }
    }
}
