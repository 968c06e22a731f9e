package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.objects.blocks.states.Rails;
import com.lanravel.transportmod.objects.blocks.states.Shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Base of the mod's system blocks (spawners, stops, stations, detectors...). Besides FACING it
 * keeps SHAPE: how the block sits on what is below it (a bottom slab, a rail, a rail on a slab),
 * which the spawners and detectors use to lower what they place.
 */
public class BBPTMBlock extends BBDirectional {
	public static final EnumProperty<Shapes> SHAPE = Shapes.SHAPE;

	public BBPTMBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(SHAPE, Shapes.REGULAR));
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(SHAPE, getPlacementShape(context));
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(new Property[] {FACING, SHAPE});
	}

	/**
	 * SLAB over a bottom slab, RAIL over a rail or tracks (not a skyway rail), SLABRAIL over such a
	 * rail that itself lies on a bottom slab, else REGULAR.
	 */
	public Shapes getPlacementShape(BlockPlaceContext context) {
		LevelAccessor world = context.m_43725_();
		BlockPos pos = context.m_8083_();
		double x = pos.m_123341_();
		double y = pos.m_123342_();
		double z = pos.m_123343_();
		String s = PTMBlock.getBlockState(world, x, y - 1, z).toString();
		boolean rail = (s.contains("rail") || s.contains("tracks")) && !s.contains("skw_rail");
		if (rail) {
			return Rails.onSlab(world, x, y - 1, z) ? Shapes.SLABRAIL : Shapes.RAIL;
		}
		return Rails.onSlab(world, x, y, z) ? Shapes.SLAB : Shapes.REGULAR;
	}
}
