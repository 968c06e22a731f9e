/*
 * Represents a diagonal trolleybus wire segment that behaves like the straight one apart from the
 * order in which its box corners are given. Placement and neighbour changes hand the ten line
 * variants and the coordinates to ElectricLines.correctPlacementState. Pick and drop yield
 * TROLLEYBUS_LINE_FULL, and touching the wire hurts entities that are not holding that item. The
 * class keeps no fields; every result comes from the state, the world or the entity passed in.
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

public class TrolleybusLineDiagonal extends BBDirectional {


    public TrolleybusLineDiagonal() {
        // Same material, sound and extra property call as the straight TrolleybusLine.
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e)
                .func_200942_a());
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {

        // The corners are given in the reverse order of the straight wire's box, with the same
        // height range of 0.125 to 0.562. Facing is not read, so every orientation gets this one
        // box shifted by the state's offset.
        Vector3d vector3d = state.func_191059_e(world, pos);
        return VoxelShapes.func_197873_a(1.0, 0.125, 1.0, 0.0, 0.562, 0.0).func_197751_a(vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picking a diagonal piece gives the straight TROLLEYBUS_LINE_FULL item rather than a
        // diagonal item.
        return new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Drops that same single item, whatever the loot context holds.
        return Collections.singletonList(new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState,  boolean moving) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Uses exactly the argument order of TrolleybusLine. Because the helper takes the variants
        // positionally, both classes must change together when a variant is added or reordered.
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
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // The superclass handling runs first, then the same correction, so a change next to a
        // diagonal piece re-runs the check at its coordinates.
        super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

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
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // Follows the same contact rule as the straight wire. A player holding
        // TROLLEYBUS_LINE_FULL passes without damage or sound. An entity holding anything else
        // takes 1.0 damage, and ELECTRIC_LINE_COLLISION plays at the block's coordinates.
        if (!PTMEntity.itemInMainHand(ModBlocks.TROLLEYBUS_LINE_FULL.get(), entity)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1.0F, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }
}
