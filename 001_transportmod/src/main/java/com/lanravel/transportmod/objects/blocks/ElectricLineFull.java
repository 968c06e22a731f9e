/*
 * The full-height piece of the electric line family, and the item that every line variant picks
 * and drops as. Its bar shape follows FACING like the straight segment but reaches the top of the
 * cell. Unlike the straight and diagonal classes, it also has func_180633_a, which passes the
 * placer and position to ElectricLines.blockPlaced. Its func_220082_b and func_220069_a hooks pass
 * the position and all ten variants to ElectricLines.correctPlacementState. func_196262_a damages
 * any entity not holding this item in its main hand.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.ElectricLines;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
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

public class ElectricLineFull extends BBDirectional {
    public ElectricLineFull() {
        // Uses the same properties as the straight and diagonal segments.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200942_a());
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {

        // Every branch below moves its box by this offset for the position.
        Vector3d offset = state.func_191059_e(world, pos);

        // NORTH and the default branch give a bar from 0.438 to 0.562 on x across the full z
        // range. WEST and EAST use that band on z across the full x range. All four boxes run from
        // 0.125 up to 1, taller than the 0.562 top of the straight segment. SOUTH and any other
        // unlisted value take the default.
        switch (state.func_177229_b(FACING)) {

            case NORTH:

                return VoxelShapes.func_197873_a(0.438, 0.125, 0, 0.562, 1, 1).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case WEST:

                return VoxelShapes.func_197873_a(0, 0.125, 0.562, 1,1, 0.438).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);

            case EAST:

                return VoxelShapes.func_197873_a(1, 0.125, 0.438, 0,1, 0.562).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            default:

                return VoxelShapes.func_197873_a(0.562, 0.125, 1, 0.438, 1, 0).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
        }
    }
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picking gives one ELECTRIC_LINE_FULL item, the same item the other line variants return.
        return  new ItemStack(ModBlocks.ELECTRIC_LINE_FULL.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Breaking always drops exactly one ELECTRIC_LINE_FULL item, whatever the loot context.
        return Collections.singletonList( new ItemStack(ModBlocks.ELECTRIC_LINE_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Returns true for every state, as the other line variants do.
        return true;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {

        // The position is unpacked into int coordinates for correctPlacementState.
        int x = pos.func_177958_n();

        int y = pos.func_177956_o();

        int z = pos.func_177952_p();

        // The ten variants are passed by position, in the same order as in the other line blocks.
        // Keeping that order the same at every call means the helper gets the same block in each
        // slot.
        ElectricLines.correctPlacementState(ModBlocks.ELECTRIC_LINE.get(), ModBlocks.ELECTRIC_LINE_FULL.get(), ModBlocks.ELECTRIC_LINE_MIDDLE.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL_FULL.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get(), ModBlocks.ELECTRIC_LINE_UP.get(), world, x, y, z);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {

        // Only this class in the line family has this hook that receives a placer, so
        // ElectricLines.blockPlaced is called from here alone.
        int x = pos.func_177958_n();

        int y = pos.func_177956_o();

        int z = pos.func_177952_p();

        // Only ELECTRIC_LINE and ELECTRIC_LINE_DIAGONAL go to blockPlaced, along with the placer
        // and the int coordinates. This is a much shorter list than the ten variants
        // correctPlacementState receives.
        ElectricLines.blockPlaced(ModBlocks.ELECTRIC_LINE.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), placer, world, x, y, z);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // The call to super runs first, so the parent class handles this hook before the variant
        // is worked out again.
        super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);

        int x = pos.func_177958_n();

        int y = pos.func_177956_o();

        int z = pos.func_177952_p();

        // Repeats the correction from func_220082_b, so the variant is checked again from both
        // hooks.
        ElectricLines.correctPlacementState(ModBlocks.ELECTRIC_LINE.get(), ModBlocks.ELECTRIC_LINE_FULL.get(), ModBlocks.ELECTRIC_LINE_MIDDLE.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL_FULL.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get(), ModBlocks.ELECTRIC_LINE_UP.get(), world, x, y, z);
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {

        int x = pos.func_177958_n();

        int y = pos.func_177956_o();

        int z = pos.func_177952_p();

        // An entity holding ELECTRIC_LINE_FULL in its main hand is spared. Any other entity takes
        // 1 damage of DamageSource.field_180137_b, and the collision sound plays at the block's
        // coordinates each time this runs.
        if (!PTMEntity.itemInMainHand(ModBlocks.ELECTRIC_LINE_FULL.get(), entity)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }
}
