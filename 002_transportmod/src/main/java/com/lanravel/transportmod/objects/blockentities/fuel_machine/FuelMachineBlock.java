/*
 * Defines a directional fuel machine block with a FuelMachineBlockEntity, and the block drops
 * itself as one item. Using it builds a FuelMenu, overwrites the menu's x, y, z with the block's
 * position, and opens the menu through PTMScreen with that position in the title. Replacing it
 * with a different block drops the entity's contents first.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blocks.BBDirectionalOp;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The fuel machine: use opens FuelMenu, whose buttons refuel the ridable car in front of the
 * machine from the player's account.
 */
public class FuelMachineBlock extends BBDirectionalOp implements EntityBlock {
    public FuelMachineBlock() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    /**
     * The loot context is ignored, so the drop is always one item of this block.
     */
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack(this, 1));
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        // The menu keeps the machine's position, from which the buttons look for the car in front.
        FuelMenu menu = new FuelMenu(633, entity.m_150109_());
        // Without these assignments the menu would keep the player's truncated position, which its
        // constructor sets.
        menu.x = x;
        menu.y = y;
        menu.z = z;
        // 633 is the fixed menu id. A machine at 3, 70, 8 gives the title "#pos=3,70,8".
        PTMScreen.open(menu, entity, x, y, z, "#pos=" + x + "," + y + "," + z);
        return InteractionResult.SUCCESS;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FuelMachineBlockEntity(pos, state);
    }

    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only when the block becomes a different block; with zero stacks, nothing
        // is actually spilled.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof FuelMachineBlockEntity be) {
                Containers.m_19002_(world, pos, be);
                world.m_46717_(pos, this);
            }
        }
        // super runs after the drop, so the block entity still exists during it.
        super.m_6810_(state, world, pos, newState, isMoving);
    }
}
