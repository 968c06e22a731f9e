/*
 * Overhead trolleybus wire block with three jobs: it keeps its shape clear of the lowest eighth of
 * the cell, it drops and picks only as the full-line item, and it hurts entities that touch it.
 * The override taking an old state and the one taking a neighbour position both pass the same ten
 * line variants and the block coordinates to ElectricLines.correctPlacementState. Placement by a
 * living entity goes through ElectricLines.blockPlaced instead.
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
import net.minecraft.entity.LivingEntity;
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

public class TrolleybusLineFull extends BBDirectional {
    public TrolleybusLineFull() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e)
                .func_200942_a()
        );
    }

    /**
     * The box spans the whole cell in x and z but starts at y 0.125, so the bottom 2 of 16 pixels
     * are left out. It is then shifted by the state's own offset vector. For example, an offset of
     * (0.1, 0, -0.1) moves it to x 0.1..1.1 and z -0.1..0.9.
     */
    @Override
    public VoxelShape func_220053_a(final BlockState state, final IBlockReader world, final BlockPos pos, final ISelectionContext context) {
        final Vector3d offset = state.func_191059_e(world, pos);
        return VoxelShapes.func_197873_a(0f, 0.125f, 0f, 1f, 1f, 1f).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
    }

    /**
     * Picking returns the full-line item rather than one per variant, so every line variant maps
     * back to this single placeable item.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1);
    }

    /**
     * Drops ignore the loot context and always yield exactly one full-line item.
     */
    @Override
    public List<ItemStack> func_220076_a(final BlockState state, final LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(final BlockState state, final IBlockReader reader, final BlockPos pos) {
        return true;
    }

    /**
     * The ten blocks are passed by position, so their order must match what correctPlacementState
     * expects. It must also stay identical to the list in the neighbour-update override below.
     */
    @Override
    public void func_220082_b(final BlockState state, final World world, final BlockPos pos, final BlockState oldState, final boolean moving) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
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
    public void func_220069_a(final BlockState state, final World world, final BlockPos pos, final Block blockIn, final BlockPos fromPos, final boolean isMoving) {
        // The superclass handling runs first, so any state change it makes is already in place
        // when correctPlacementState runs.
        super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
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

    /**
     * Unlike the correction calls, this passes only the straight and diagonal line blocks,
     * together with the entity that placed it. The item stack is not used.
     */
    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack){
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        ElectricLines.blockPlaced(
                ModBlocks.TROLLEYBUS_LINE.get(),
                ModBlocks.TROLLEYBUS_LINE_DIAGONAL.get(),
                placer, world, x, y, z);
    }

    /**
     * An entity holding the full-line item in its main hand is left alone. Any other entity takes
     * 1 point of damage, and the collision sound plays at the block, each time this runs.
     */
    @Override
    public void func_196262_a(final BlockState state, final World world, final BlockPos pos, final Entity entity) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        if (!PTMEntity.itemInMainHand(ModBlocks.TROLLEYBUS_LINE_FULL.get(), entity)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }
}
