/*
 * Defines a directional electric-line block that keeps the parent's shape and runs
 * ElectricLines.correctPlacementState from two hooks, func_220082_b and func_220069_a. Both calls
 * pass the same ten ModBlocks line variants and this block's coordinates, but only func_220069_a
 * runs the parent's handling first. Picking the block or taking its item list always gives
 * ELECTRIC_LINE_FULL, and touching entities are hurt unless they hold that item.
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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ElectricLineUp extends BBDirectional {
    public ElectricLineUp() {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200942_a());
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult
            target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Returns the full line item rather than this variant, so picking this block gives the
        // same stack as the other line blocks.
        return new ItemStack((IItemProvider)ModBlocks.ELECTRIC_LINE_FULL.get(), 1);
    }


    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The list always holds exactly one ELECTRIC_LINE_FULL stack and ignores both the state
        // and the builder.
        return Collections.singletonList(new ItemStack((IItemProvider)ModBlocks.ELECTRIC_LINE_FULL.get(), 1));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState blockState, boolean moving) {
        // Unlike func_220069_a below, this hook does not call the parent before correcting, and
        // nothing from blockState or moving reaches the correction.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // This is the same ten-block argument list as in func_220069_a, and both calls must stay
        // in step with correctPlacementState's parameter order.
        ElectricLines.correctPlacementState(ModBlocks.ELECTRIC_LINE.get(), ModBlocks.ELECTRIC_LINE_FULL.get(), ModBlocks.ELECTRIC_LINE_MIDDLE.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL_FULL.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get(), ModBlocks.ELECTRIC_LINE_UP.get(), world, x, y, z);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos, boolean moving) {
        // Parent handling runs first, so the correction is handed the position only after the
        // parent is done with it.
        super.func_220069_a(state, world, pos, blockIn, fromPos, moving);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        ElectricLines.correctPlacementState(ModBlocks.ELECTRIC_LINE.get(), ModBlocks.ELECTRIC_LINE_FULL.get(), ModBlocks.ELECTRIC_LINE_MIDDLE.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL.get(), ModBlocks.ELECTRIC_LINE_DIAGONAL_FULL.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT.get(), ModBlocks.ELECTRIC_LINE_TURN_LEFT_C.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT.get(), ModBlocks.ELECTRIC_LINE_TURN_RIGHT_C.get(), ModBlocks.ELECTRIC_LINE_UP.get(), world, x, y, z);
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // An entity passing the itemInMainHand check for ELECTRIC_LINE_FULL is spared. Any other
        // entity takes 1.0 from the fixed damage source on each call, and the collision sound
        // plays at the block's coordinates.
        if (!PTMEntity.itemInMainHand(ModBlocks.ELECTRIC_LINE_FULL.get(), entity)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1.0F, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }
}
