/*
 * A diagonal piece of the electric line family whose shape is a flat slab covering the whole cell,
 * whatever its facing. Its two world hooks pass the position and the full list of ten line
 * variants to ElectricLines.correctPlacementState, the same way the straight segment does. Picking
 * or breaking it yields one ELECTRIC_LINE_FULL item. func_196262_a damages and plays a sound for
 * any entity not holding that item in its main hand.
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

public class ElectricLineDiagonal extends BBDirectional {
    public ElectricLineDiagonal() {
        // Uses the same properties as the straight and full segments, so only the shape tells this
        // variant apart.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200942_a());
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {

        // FACING is never read here, so all orientations share one box.
        Vector3d offset = state.func_191059_e(world, pos);

        // The slab spans 0 to 1 on x and z and 0.125 to 0.562 vertically, the same height as the
        // straight segment's bar but across the whole cell. It is then moved by the state's
        // offset.
        return VoxelShapes.func_197873_a(0, 0.125, 0, 1, 0.562, 1).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
    }
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picking this block yields ELECTRIC_LINE_FULL, not a diagonal item.
        return  new ItemStack(ModBlocks.ELECTRIC_LINE_FULL.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Breaking it always drops exactly one ELECTRIC_LINE_FULL item, whatever the loot context.
        return Collections.singletonList( new ItemStack(ModBlocks.ELECTRIC_LINE_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Returns true for every state, as the other line variants do.
        return true;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {

        // The position is split into int coordinates for correctPlacementState.
        int x = pos.func_177958_n();

        int y = pos.func_177956_o();

        int z = pos.func_177952_p();

        // The ten variants must stay in the same positional order as in the other line blocks, or
        // the helper would get different blocks in each slot.
        ElectricLines.correctPlacementState(ModBlocks.ELECTRIC_LINE.get(), ModBlocks.ELECTRIC_LINE_FULL.get(), ModBlocks.ELECTRIC_LINE_MIDDLE.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL_FULL.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get(), ModBlocks.ELECTRIC_LINE_UP.get(), world, x, y, z);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // The call to super runs before the correction, so the parent class still handles this
        // hook first.
        super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);

        int x = pos.func_177958_n();

        int y = pos.func_177956_o();

        int z = pos.func_177952_p();

        // Runs the same correction as func_220082_b, so this cell is checked again from both
        // hooks.
        ElectricLines.correctPlacementState(ModBlocks.ELECTRIC_LINE.get(), ModBlocks.ELECTRIC_LINE_FULL.get(), ModBlocks.ELECTRIC_LINE_MIDDLE.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL_FULL.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get(), ModBlocks.ELECTRIC_LINE_UP.get(), world, x, y, z);
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {

        int x = pos.func_177958_n();

        int y = pos.func_177956_o();

        int z = pos.func_177952_p();

        // The main-hand check exempts an entity holding ELECTRIC_LINE_FULL. Any other entity takes
        // 1 damage of DamageSource.field_180137_b, and the collision sound plays at the block
        // position on each call.
        if (!PTMEntity.itemInMainHand(ModBlocks.ELECTRIC_LINE_FULL.get(), entity)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);

        }
    }
}
