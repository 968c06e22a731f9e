/*
 * Defines the diagonal rail block. It reuses the rail's drop and pick behaviour and its placement
 * correction, but has one fixed shape that does not depend on FACING. When the block is added, and
 * after each neighbour update, it sends the same ten-variant list and its coordinates to
 * ElectricLines.correctPlacementState. Breaking or picking it yields one SKW_RAIL_FULL item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.ElectricLines;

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
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class SkwRailDiagonal extends BBDirectional {

    public SkwRailDiagonal() {
        // Same material and sound settings as the straight rail, passed to BBDirectional.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The offset vector from the state moves the whole box as one piece.
        Vector3d vec3d = state.func_191059_e(world, pos);

        // There is no FACING branch: x 0–15.9, y 0.1–16, z 0–15.9. The box fills nearly the whole
        // cell, leaving 0.1 at the bottom and at the high x and z edges, and every facing gets
        // this same shape.
        return VoxelShapes.func_216384_a(
                    func_208617_a(0.0, 0.1, 0.0, 15.9, 16.0, 15.9),
                    new VoxelShape[0]
                ).func_197751_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picks as SKW_RAIL_FULL, not as a diagonal item.
        return new ItemStack((IItemProvider) (Object) ModBlocks.SKW_RAIL_FULL.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Drops one SKW_RAIL_FULL item, so a broken diagonal comes back as the full rail item.
        return Collections.singletonList(new ItemStack((IItemProvider) (Object) ModBlocks.SKW_RAIL_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // True for every state and position, the same as the straight rail.
        return true;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState old, boolean isMoving) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Passes the same ten variants in the same order as the straight and full rail classes, so
        // all three classes hand identical input to correctPlacementState.
        ElectricLines.correctPlacementState((Block) (Object) ModBlocks.SKW_RAIL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_FULL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_MIDDLE.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_DIAGONAL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_DIAGONAL_FULL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_TURN_LEFT.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_TURN_LEFT_C.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_TURN_RIGHT.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_TURN_RIGHT_C.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_UP.get(),
                world, x, y, z);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // The superclass runs first, then the correction follows on every update, whichever
        // neighbour changed.
        super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        ElectricLines.correctPlacementState((Block) (Object) ModBlocks.SKW_RAIL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_FULL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_MIDDLE.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_DIAGONAL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_DIAGONAL_FULL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_TURN_LEFT.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_TURN_LEFT_C.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_TURN_RIGHT.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_TURN_RIGHT_C.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_UP.get(),
                world, x, y, z);
    }
}
