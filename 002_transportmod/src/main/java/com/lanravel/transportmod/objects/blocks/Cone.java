/*
 * Runs a small cone block that sits lower when placed on a bottom slab and breaks when the block
 * beneath it becomes air. Placement sets SLAB from the block below; both shape methods read SLAB
 * to shift the box down half a block; neighbour updates check the block below and break the cone
 * back into its item if it is air.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Cone extends Block 
{
	private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

	public Cone() 
	{
		super(Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56736_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		m_49959_(this.f_49792_.m_61090_().m_61124_(SLAB, false));
	}
	
	@Override
	public BlockState m_5573_(BlockPlaceContext context) 
	{
		LevelAccessor world = context.m_43725_();
		double x = (double) context.m_8083_().m_123341_();
		double y = (double) context.m_8083_().m_123342_();
		double z = (double) context.m_8083_().m_123343_();
		// Detects a bottom slab by text: the lowercased state string must contain both "_slab" and
		// "type=bottom", so a top or double slab, or a slab whose id lacks "_slab", leaves SLAB
		// false.
		String s = PTMBlock.getBlockState(world, x, y - 1, z).toString().toLowerCase();
		boolean slab = ( s.contains("_slab") && s.contains("type=bottom") );
		return this.m_49966_().m_61124_(SLAB, slab);
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) 
	{
		builder.m_61104_(new Property[] { SLAB });
	}
	
	@Override
	public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock,
			BlockPos fromPos, boolean moving) {
		double x = pos.m_123341_();
		double y = pos.m_123342_();
		double z = pos.m_123343_();
		// Any neighbour change runs this check, so removing the block below breaks the cone at
		// once; SLAB is not recomputed here and keeps its value from placement.
		if(PTMBlock.isAirBlock(world, x, y - 1, z)) {
			PTMBlock.destroy(world, x, y, z, true);
		}
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		// With SLAB the 10-unit-tall outline moves down by 0.5, so the cone rests on the slab's
		// top surface.
		if(state.m_61143_(SLAB))
			return PTMBlock.box(3, 0, 3, 13, 10, 13, new Vec3(0, -0.5, 0));
		return PTMBlock.box(3, 0, 3, 13, 10, 13, new Vec3(0, 0, 0));
	}
	
	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		// The collision box keeps the same footprint but is 32 units tall instead of 10, taller
		// than the visible cone, and shifts with SLAB the same way.
		if(state.m_61143_(SLAB))
			return PTMBlock.box(3, 0, 3, 13, 32, 13, new Vec3(0, -0.5, 0));
		return PTMBlock.box(3, 0, 3, 13, 32, 13, new Vec3(0, 0, 0));
	}
}
