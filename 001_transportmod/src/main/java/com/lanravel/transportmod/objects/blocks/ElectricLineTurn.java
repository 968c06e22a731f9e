/*
 * Defines a directional electric-line block that always yields the ELECTRIC_LINE_FULL item, both
 * when picked and in its item list. Its shape is a full-width box raised 0.125 off the bottom and
 * shifted by a vector read from the state. Each func_220069_a call first runs the parent's
 * handling, then passes this position and all ten line blocks from ModBlocks to
 * ElectricLines.correctPlacementState. Entities reaching func_196262_a take damage and set off a
 * sound unless they pass the main-hand check for the full line item.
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
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ElectricLineTurn extends BBDirectional {
    public ElectricLineTurn() {
        // ElectricLineUp uses the same property chain, so both blocks share material, sound type
        // and the func_200942_a setting.
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200942_a());
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext selectionContext) {
        Vector3d vec3d = state.func_191059_e(world, pos);
        // The box spans the whole cell in x and z but only 0.125 to 1.0 in y, so the lowest eighth
        // lies outside the shape; the box is then moved by vec3d's three components.
        VoxelShape shape1 = VoxelShapes.func_197873_a(0.0, 0.125, 0.0, 1.0, 1.0, 1.0);
        return shape1.func_197751_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult
            target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack((IItemProvider)ModBlocks.ELECTRIC_LINE_FULL.get(), 1);
    }


    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack((IItemProvider)ModBlocks.ELECTRIC_LINE_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Answers true for every state and position, without looking at the reader or the
        // position.
        return true;
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        // The parent's handling runs before the correction, so anything it changes has already
        // been applied when correctPlacementState receives this position.
        super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // All ten line variants are passed in a fixed order, including both turn forms and their
        // _C forms. This order has to match correctPlacementState's parameters, so adding a
        // variant means changing every such call in the same way.
        ElectricLines.correctPlacementState(ModBlocks.ELECTRIC_LINE.get(), ModBlocks.ELECTRIC_LINE_FULL.get(), ModBlocks.ELECTRIC_LINE_MIDDLE.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL_FULL.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get(), ModBlocks.ELECTRIC_LINE_UP.get(), world, x, y, z);
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // An entity that passes the itemInMainHand check for ELECTRIC_LINE_FULL gets neither
        // damage nor sound. Any other entity takes 1.0 from the fixed damage source each time, and
        // the collision sound plays at the block's coordinates, not the entity's.
        if (!PTMEntity.itemInMainHand(ModBlocks.ELECTRIC_LINE_FULL.get(), entity)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1.0F, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }
}
