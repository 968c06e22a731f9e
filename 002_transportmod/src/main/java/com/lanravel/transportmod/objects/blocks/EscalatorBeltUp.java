/*
 * Defines an upward escalator belt that drops and clones as one belt item. When an entity sets it
 * down, it widens itself by filling the air cells on both sides, across its facing, with more
 * belts. The facing read back through PTMBlock.getDirection picks the axis. EscalatorBase.takeItem
 * decides, for each extra cell, whether the placer's stack can pay for it.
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

public class EscalatorBeltUp extends BBDirectionalOp {
	public EscalatorBeltUp() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Always a single belt item, whatever the state, target or player.
		return new ItemStack(ModBlocks.ESCALATOR_BELT_UP.get(), 1);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		// Exactly one belt is listed regardless of state or loot builder, and each belt added by
		// widening is its own block with this same list.
		return Collections.singletonList(new ItemStack(ModBlocks.ESCALATOR_BELT_UP.get(), 1));
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
		// The facing is read from the world at pos, not from the blockstate argument.
		Direction dir = PTMBlock.getDirection(world, x, y, z);
		// Widen the belt sideways, perpendicular to its facing
		if (dir == Direction.NORTH || dir == Direction.SOUTH) {
			// Side cells are filled only when they are air and a survival player's stack holds a spare
			// belt for each (EscalatorBase.takeItem), so existing blocks are never replaced;
			// new belts copy this belt's facing.
			if (PTMBlock.isAirBlock(world, x + 1, y, z) && EscalatorBase.takeItem(entity, itemstack))
				PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_UP.get(), dir, world, x + 1, y, z);
			// Worked example: a NORTH belt at (10, 64, 5) tries (11, 64, 5) first, then (9, 64,
			// 5). Because && short-circuits, takeItem is only asked when the cell is air, so with
			// one spare only the +x side is filled.
			if (PTMBlock.isAirBlock(world, x - 1, y, z) && EscalatorBase.takeItem(entity, itemstack))
				PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_UP.get(), dir, world, x - 1, y, z);
		} else {
			// EAST, WEST and every other facing take this branch and widen along z.
			if (PTMBlock.isAirBlock(world, x, y, z + 1) && EscalatorBase.takeItem(entity, itemstack))
				PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_UP.get(), dir, world, x, y, z + 1);
			if (PTMBlock.isAirBlock(world, x, y, z - 1) && EscalatorBase.takeItem(entity, itemstack))
				PTMBlock.setBlock(ModBlocks.ESCALATOR_BELT_UP.get(), dir, world, x, y, z - 1);
		}
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// Full height, stopping 0.1 short of each horizontal edge in the units PTMBlock.box takes.
		return PTMBlock.box(0.1, 0, 0.1, 15.9, 16, 15.9, offset);
	}
}
