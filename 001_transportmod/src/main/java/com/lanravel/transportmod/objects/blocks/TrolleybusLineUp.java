/*
 * Wire block for the rising trolleybus line piece; unlike the full and turn pieces, it defines no
 * shape of its own and leaves that to the superclass. The override taking the previous state and
 * the neighbour-update override both call ElectricLines.correctPlacementState with the same ten
 * variants. Picking and loot give the full-line item, and contact without that item in the main
 * hand does 1 damage and plays a sound.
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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class TrolleybusLineUp extends BBDirectional {
    public TrolleybusLineUp() {
        super(Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e)
                .func_200942_a()
        );
    }

    /**
     * This variant, like the others, hands back the same full-line item when picked.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1);
    }

    /**
     * Exactly one item comes out per break, and the loot builder is unused.
     */
    @Override
    public List<ItemStack> func_220076_a(final BlockState state, final LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(ModBlocks.TROLLEYBUS_LINE_FULL.get(), 1));
    }

    /**
     * Answers true for every state and position.
     */
    @Override
    public boolean func_200123_i(final BlockState state, final IBlockReader reader, final BlockPos pos) {
        return true;
    }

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
        // super is called before the correction so that this override does not skip the base
        // class's neighbour handling.
        super.func_220069_a(state, world, pos, blockIn, fromPos, isMoving);
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // These are the same ten variants in the same order as in the override above. Keep both
        // lists in step when a variant is added or reordered.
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
        // Damage and sound happen together, and only when the main-hand check fails. For example,
        // an entity holding any other item takes 1 damage each time this runs.
        if (!PTMEntity.itemInMainHand(ModBlocks.TROLLEYBUS_LINE_FULL.get(), entity)) {
            PTMEntity.dealDamage(DamageSource.field_180137_b, 1, entity);
            PTMWorld.playSoundB(ModSounds.ELECTRIC_LINE_COLLISION.get(), world, x, y, z);
        }
    }
}
