/*
 * Models a closed exit gate that checks for someone standing in front of it and turns into the
 * open exit gate when it finds them. When the block is placed, it passes itself, its position and
 * 10 to func_205360_a. Each later func_225534_a_ call runs openExitGate. If that succeeds, it
 * plays GATE_OPEN and replaces itself with GATE_EXIT_OPEN; if not, it queues itself again the same
 * way. Both shape methods choose boxes by the facing property. openExitGate reads the facing from
 * the world to find the cell one block ahead. openExitGate is public and static, so the open exit
 * gate uses the same presence test to decide when to close.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.pedestrian.Pedestrian;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.merchant.villager.VillagerEntity;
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

public class GateExitClosed extends BBDirectional
{
    public GateExitClosed()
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
        // Each facing joins two boxes: a side housing 15 high along one edge and a thin panel 24
        // high across the rest of the cell. For example, NORTH joins x 12–16 over the full z range
        // with a panel at z 3–4 for x 0–12. The result is shifted by the state's offset vector,
        // and SOUTH also covers any other value.
        switch (Direction.of(state.func_177229_b(FACING)))
        {
            case NORTH:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(12, 0, 0, 16, 15, 16),
                                func_208617_a(0, 0, 3, 12, 24, 4)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 0, 16, 15, 4),
                                func_208617_a(3, 0, 4, 4, 24, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case EAST:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 12, 16, 15, 16),
                                func_208617_a(12, 0, 0, 13, 24, 12)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case SOUTH: default:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 0, 4, 15, 16),
                                func_208617_a(4, 0, 12, 16, 24, 13)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        Vector3d offset = state.func_191059_e(world, pos);
        // Uses the same facings and offset as the method above, but every box reaches 48 and the
        // panel widens to a full 4-wide band across the cell. For example, NORTH becomes x 12–16
        // plus z 0–4 over the full x range, so this shape is taller and thicker than the first.
        switch (Direction.of(state.func_177229_b(FACING)))
        {
            case NORTH:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(12, 0, 0, 16, 48, 16),
                                func_208617_a(0, 0, 0, 16, 48, 4)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case WEST:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 0, 16, 48, 4),
                                func_208617_a(0, 0, 0, 4, 48, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case EAST:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 12, 16, 48, 16),
                                func_208617_a(12, 0, 0, 16, 48, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            case SOUTH: default:
                return VoxelShapes.func_197872_a
                        (
                                func_208617_a(0, 0, 0, 4, 48, 16),
                                func_208617_a(0, 0, 12, 16, 48, 16)
                        )
                        .func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // The picked item and the single-entry drop list each give one GATE_EXIT_CLOSED item, and
        // the loot builder is not consulted.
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
        // The coordinates are unpacked only to build a BlockPos equal to pos.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, 10);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
    {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // The open path plays the sound before swapping the block and makes no further
        // func_205360_a request from this block.
        if(openExitGate(world, x, y, z))
        {
            PTMWorld.playSoundB(ModSounds.GATE_OPEN.get(), world, x, y, z);
            PTMBlock.replaceBlock(ModBlocks.GATE_EXIT_OPEN.get(), world, x, y, z);
        }
        else
        {
            // Keep polling until someone approaches
            world.func_205220_G_().func_205360_a(new BlockPos(x, y, z), this, 10);
        }
    }

    // True if a player, pedestrian or villager stands on the tile in front of the gate
    public static boolean openExitGate(World world, double sx, double sy, double sz)
    {
        // The facing is read through PTMBlock.getDirection at the given coordinates, not from a
        // state argument.
        Direction dir = Direction.of(PTMBlock.getDirection(world, sx, sy, sz));
        boolean open = false;
        double r = 0.3;
        double x = sx;
        double y = sy;
        double z = sz;

        // The point moves to the centre of the gate's cell and then one block toward the facing,
        // while y stays at the block's base. For example, a NORTH gate at (10, 64, 20) tests
        // (10.5, 64, 19.5), and an EAST gate there tests (11.5, 64, 20.5).
        x = sx + 0.5;
        z = sz + 0.5;

        if(dir == Direction.NORTH)
        {
            z = z - 1;
        }
        else if(dir == Direction.SOUTH)
        {
            z = z + 1;
        }
        else if(dir == Direction.WEST)
        {
            x = x - 1;
        }
        else
        {
            // Any direction other than NORTH, SOUTH or WEST falls here and is treated like EAST.
            x = x + 1;
        }

        // Players must be within 0.3 of the point, while pedestrians and villagers count within
        // 0.5. The checks stop at the first match, and any match gives true.
        if (PTMEntity.exists(PlayerEntity.class, r, world, x, y, z))
        {
            open = true;
        }
        else if(PTMEntity.exists(Pedestrian.class, 0.5, world, x, y, z))
        {
            open = true;
        }
        else if(PTMEntity.exists(VillagerEntity.class, 0.5, world, x, y, z))
        {
            open = true;
        }

        return open;
    }
}
