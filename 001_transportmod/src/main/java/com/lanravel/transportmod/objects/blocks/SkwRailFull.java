/*
 * Defines the full rail block, which is also the item every rail form drops. It shares the
 * FACING-based strip shape and the placement correction of the other rails. When an entity places
 * it, it additionally calls ElectricLines.blockPlaced with SKW_RAIL, SKW_RAIL_DIAGONAL and that
 * placer. The correction runs when the block is added and after each neighbour update, with the
 * same ten variants as the sibling classes.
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
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class SkwRailFull extends BBDirectional {

    public SkwRailFull() {
        // Shares the straight rail's material and sound settings.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The box is shifted by the state's offset vector for this position.
        Vector3d vec3d = state.func_191059_e(world, pos);

        // EAST and WEST give x 0–16 and z 4–12. All other facings use the default, x 4–12 and z
        // 0–16.
        switch((Direction) state.func_177229_b(FACING))
        {
            case EAST:
            case WEST:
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
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picks as itself, one SKW_RAIL_FULL item.
        return new ItemStack((IItemProvider) (Object) ModBlocks.SKW_RAIL_FULL.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // A single SKW_RAIL_FULL item drops regardless of state or loot context.
        return Collections.singletonList(new ItemStack((IItemProvider) (Object) ModBlocks.SKW_RAIL_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // True for every state and position, as in the other rail classes.
        return true;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState old, boolean isMoving) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Same positional variant list as every other correction call, so the order must stay in
        // step with correctPlacementState's parameters.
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
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // Only SKW_RAIL and SKW_RAIL_DIAGONAL are passed here, not the ten-variant list, together
        // with the placer and the coordinates.
        ElectricLines.blockPlaced(
                (Block) (Object) ModBlocks.SKW_RAIL.get(),
                (Block) (Object) ModBlocks.SKW_RAIL_DIAGONAL.get(),
                placer, world, x, y, z);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // Superclass handling first, then the same correction as when the block is added, on every
        // update.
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
