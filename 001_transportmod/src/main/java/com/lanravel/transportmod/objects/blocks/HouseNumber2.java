/*
 * Models the HOUSE_NR_2 wall plate, built like the other house-number blocks: same wood
 * properties, same four per-facing plate shapes and same placement hooks. Placement and neighbour
 * updates hand the coordinates to HouseNumbers.placementCheck. A right-click runs
 * HouseNumbers.activateEvent246 and always reports success. Drops and pick-block both give one
 * HOUSE_NR_2 item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.core.system.HouseNumbers;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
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
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Inherits FACING and water-logging from the directional water-loggable base.
 */
public class HouseNumber2 extends BBDirectionalWaterloggable {
    public HouseNumber2() {
        super(Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a));
    }

    /**
     * Selection shape: a 0.062-thick plate against one face, picked by FACING, with SOUTH also
     * used as the default.
     */
    @Override
    public VoxelShape func_220053_a(BlockState blockState, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Shapes are shifted by the block's random model offset for this position.
        Vector3d vec = blockState.func_191059_e(worldIn, pos);
        switch(blockState.func_177229_b(FACING)) {
            default:
            case SOUTH:
                // Corners may be listed high-to-low; for SOUTH the box is x 0.062 to 0.938, y
                // 0.062 to 0.938, z 0 to 0.062.
                return VoxelShapes.func_197873_a(0.938D, 0.062D, 0.062D, 0.062D, 0.938D, 0.0D).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            case WEST:
                // The other facings move the same plate to the remaining sides: WEST to x 0.938 to
                // 1.0, NORTH to z 0.938 to 1.0, EAST to x 0 to 0.062.
                return VoxelShapes.func_197873_a(0.938D, 0.062D, 0.938D, 1.0D, 0.938D, 0.062D).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            case NORTH:
                return VoxelShapes.func_197873_a(0.062D, 0.062D, 0.938D, 0.938D, 0.938D, 1.0D).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            case EAST:
                return VoxelShapes.func_197873_a(0.062D, 0.062D, 0.062D, 0.0D, 0.938D, 0.938D).func_197751_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
        }
    }

    /**
     * Pick-block always returns a single HOUSE_NR_2 item.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.HOUSE_NR_2.get(), 1);
    }

    /**
     * Breaking always yields one HOUSE_NR_2, independent of tool or loot context.
     */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.HOUSE_NR_2.get(), 1));
    }

    /**
     * Placement by an entity triggers the shared placement check at this position.
     */
    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        HouseNumbers.placementCheck(worldIn, x, y, z);
    }

    /**
     * Neighbour changes re-run the same check, so the rule keeps holding after nearby blocks are
     * altered.
     */
    @Override
    public void func_220069_a(BlockState state, World worldIn, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        HouseNumbers.placementCheck(worldIn, x, y, z);
    }

    /**
     * Right-click handler; only the position is forwarded.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();

        // This plate's own activation routine is activateEvent246; each number class calls a
        // different one.
        HouseNumbers.activateEvent246(worldIn, x, y, z);

        // Always SUCCESS, so the interaction counts as handled whatever the event did.
        return ActionResultType.SUCCESS;
    }
}
