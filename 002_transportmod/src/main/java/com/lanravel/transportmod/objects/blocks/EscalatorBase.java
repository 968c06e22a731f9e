package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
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

/**
 * Escalator base block that widens into a row of three when placed.
 */
public class EscalatorBase extends BBDirectional {
    public EscalatorBase() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos,
            Player player) {
        // Picking the block always gives one base item, whatever its state.
        return new ItemStack((ItemLike)ModBlocks.ESCALATOR_BASE.get(), 1);
    }

    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        // Breaking the block always drops exactly one base item.
        return Collections.singletonList(new ItemStack((ItemLike)ModBlocks.ESCALATOR_BASE.get(), 1));
    }

    public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        Direction dir = PTMBlock.getDirection(world, x, y, z);
        // Copies go one block to each side, across the facing: x±1 for north or south, z±1 for
        // east or west. Only air positions are filled, each using one more base item from a survival
        // player's stack, so existing blocks are kept and the row may end up shorter.
        if (dir == Direction.NORTH || dir == Direction.SOUTH) {
            if (PTMBlock.isAirBlock(world, (x + 1), y, z) && takeItem(entity, itemstack))
                PTMBlock.setBlock(ModBlocks.ESCALATOR_BASE.get(), dir, world, (x + 1), y, z);
            if (PTMBlock.isAirBlock(world, (x - 1), y, z) && takeItem(entity, itemstack))
                PTMBlock.setBlock(ModBlocks.ESCALATOR_BASE.get(), dir, world, (x - 1), y, z);
        } else {
            if (PTMBlock.isAirBlock(world, x, y, (z + 1)) && takeItem(entity, itemstack))
                PTMBlock.setBlock(ModBlocks.ESCALATOR_BASE.get(), dir, world, x, y, (z + 1));
            if (PTMBlock.isAirBlock(world, x, y, (z - 1)) && takeItem(entity, itemstack))
                PTMBlock.setBlock(ModBlocks.ESCALATOR_BASE.get(), dir, world, x, y, (z - 1));
        }
    }

    // The stack still holds the item for the placed block itself, so a copy needs more than one.
    // As in PTMEntity.consume, a player outside survival mode uses no items.
    static boolean takeItem(LivingEntity entity, ItemStack itemstack) {
        if (entity instanceof Player && !PTMEntity.isInSurvivalMode((Player)entity))
            return true;
        if (itemstack.m_41613_() <= 1)
            return false;
        itemstack.m_41774_(1);
        return true;
    }
}
