/*
 * Subclass of BBDirectional that changes only placement: FACING is set to the opposite of the
 * placer's horizontal direction, and all other behaviour comes from the parent.
 */
package com.lanravel.transportmod.objects.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Facing block placed the opposite way: FACING points back at the placer.
 */
public class BBDirectionalOp extends BBDirectional {
	public BBDirectionalOp(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public BBDirectionalOp(AbstractBlock.Properties properties) {
		super(properties);
	}

	/**
	 * A placer looking north gives FACING south.
	 */
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}
}
