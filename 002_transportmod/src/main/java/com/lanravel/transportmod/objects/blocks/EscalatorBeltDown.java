/*
 * Defines an escalator belt block that always gives exactly one belt item when picked or through
 * m_7381_, whatever its state. Placing one also fills the free positions on both sides of it
 * across its facing. Its shape is a nearly full block, inset by 0.1 in x and z, and it is the same
 * for every direction.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EscalatorBeltDown extends BBDirectionalOp {
    public EscalatorBeltDown() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_()
                .m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
            Player player) {
        return new ItemStack((ItemLike)ModBlocks.ESCALATOR_BELT_DOWN.get(), 1);
    }

    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        return Collections.singletonList(new ItemStack((ItemLike)ModBlocks.ESCALATOR_BELT_DOWN.get(), 1));
    }

    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        // Copies go one block to each side, across the facing: x±1 for north or south, z±1 for
        // east or west. Only air positions are filled, each using one more belt item from a
        // survival player's stack (EscalatorBase.takeItem), and each copy keeps the placed block's
        // direction.
        if (dir == Direction.NORTH || dir == Direction.SOUTH) {
            // The plus side is tried before the minus side. A survival stack of 3 fills both sides
            // and ends at 1, while a stack of 2 fills only the plus side. Because &&
            // short-circuits, takeItem runs only for air positions, so occupied sides cost
            // nothing.
            if (PTMBlock.isAirBlock(world, (x + 1), y, z) && EscalatorBase.takeItem(entity, itemstack))
                PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_DOWN.get(), dir, world, (x + 1), y, z);
            if (PTMBlock.isAirBlock(world, (x - 1), y, z) && EscalatorBase.takeItem(entity, itemstack))
                PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_DOWN.get(), dir, world, (x - 1), y, z);
        } else {
            // The east/west case follows the same order and item rules along z.
            if (PTMBlock.isAirBlock(world, x, y, (z + 1)) && EscalatorBase.takeItem(entity, itemstack))
                PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_DOWN.get(), dir, world, x, y, (z + 1));
            if (PTMBlock.isAirBlock(world, x, y, (z - 1)) && EscalatorBase.takeItem(entity, itemstack))
                PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_DOWN.get(), dir, world, x, y, (z - 1));
        }
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.m_60824_(world, pos);
        // No facing is passed, so the box is identical in every direction: full height, from 0.1
        // to 15.9 in x and z.
        return PTMBlock.box(0.1D, 0.0D, 0.1D, 15.9D, 16.0D, 15.9D, offset);
    }
}
