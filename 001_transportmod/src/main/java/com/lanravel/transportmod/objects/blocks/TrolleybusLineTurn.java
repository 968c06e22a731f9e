/*
 * Wire block for the turn pieces of a trolleybus line, shaped and dropping like the full line. Its
 * shape leaves out the bottom eighth of the cell and follows the state's offset. Picking and loot
 * both give the full-line item, and touching it without that item in the main hand costs 1 damage.
 * Neighbour updates run the superclass handling first and then ElectricLines.correctPlacementState
 * with the ten line variants in a fixed order.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.ElectricLines;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class TrolleybusLineTurn extends BBDirectional {
    public TrolleybusLineTurn() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e)
                .func_200942_a()
        );
    }

    /**
     * y starts at 0.125 rather than 0. For example, with a zero offset the box covers y 0.125..1
     * over the whole 1×1 footprint.
     */
    @Override
    public VoxelShape func_220053_a(final BlockState state, final IBlockReader world, final BlockPos pos, final ISelectionContext context) {
        final Vector3d offset = state.func_191059_e(world, pos);
        return VoxelShapes.func_197873_a(0f, 0.125f, 0f, 1f, 1f, 1f).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
    }

    /**
     * Picking returns the full-line item, so the turn variant is never handed out as its own item
     * here.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1);
    }

    /**
     * A broken turn yields one full-line item, whatever the loot context holds.
     */
    @Override
    public List<ItemStack> func_220076_a(final BlockState state, final LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(final BlockState state, final IBlockReader reader, final BlockPos pos) {
        return true;
    }

    @Override
    public void func_220069_a(final BlockState state, final World world, final BlockPos pos, final Block blockIn, final BlockPos fromPos, final boolean isMoving) {
        // The coordinates are unpacked to ints because correctPlacementState takes x, y and z as
        // separate arguments.
        super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // The ten variants follow the same order as the other line blocks' calls. Keep it that
        // way, since they are passed by position.
        ElectricLines.correctPlacementState(
                ModBlocks.TROLLEYBUS_LINE.get(),
                ModBlocks.TROLLEYBUS_LINE_FULL.get(),
                ModBlocks.TROLLEYBUS_LINE_MIDDLE.get(),
                ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(),
                ModBlocks.TROLLEYBUS_LINE_DIAGONAL_FULL.get(),
                ModBlocks.TROLLEYBUS_LINE_TURN_LEFT.get(),
                ModBlocks.TROLLEYBUS_LINE_TURN_LEFT_C.get(),
                ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT.get(),
                ModBlocks.TROLLEYBUS_LINE_TURN_RIGHT_C.get(),
                ModBlocks.TROLLEYBUS_LINE_UP.get(),
                world, x, y, z);
    }

    @Override
    public void func_196262_a(final BlockState state, final World world, final BlockPos pos, final Entity entity) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // The main-hand check uses the full-line block, so holding that item is what spares an
        // entity the 1 damage and the collision sound.
        if (!PTMEntity.itemInMainHand(ModBlocks.TROLLEYBUS_LINE_FULL.get(), entity)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }
}
