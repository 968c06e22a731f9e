/*
 * A directional road-closure block that notes at placement whether it stands on a bottom slab and
 * uses that flag to lower its shapes by half a block. It removes itself once the block beneath it
 * turns to air. Placement sets SLAB and FACING, and both shape methods read them back. Both shapes
 * run from -9 to 25 across, so they reach past the block's own 0 to 16 footprint on both sides.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RoadClosed extends BBDirectionalOp {
	/**
	 * Set only at placement; nothing else in this class changes it.
	 */
	private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

    public RoadClosed() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56736_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(SLAB, false).m_61124_(FACING, Direction.NORTH));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor world = context.m_43725_();
        double x = context.m_8083_().m_123341_();
        double y = context.m_8083_().m_123342_();
        double z = context.m_8083_().m_123343_();
        // Placed on a bottom slab: the block is drawn half a block lower
        String s = PTMBlock.getBlockState(world, x, y - 1, z).toString().toLowerCase();
        // Matches against the lowercased text of the block state, so a block below shown as
        // oak_slab[type=bottom,...] gives true, while type=top or type=double gives false.
        boolean slab = s.contains("_slab") && s.contains("type=bottom");
        // FACING is the context's direction passed through m_122424_, not that direction itself.
        return this.m_49966_().m_61124_(SLAB, slab).m_61124_(FACING, context.m_8125_().m_122424_());
    }

    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
    	// Both SLAB and FACING must be registered here, or setting them in the constructor and at
    	// placement fails.
    	builder.m_61104_(SLAB, FACING);
    }

	@Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos neighbor, boolean b) {
    	double x = pos.m_123341_();
    	double y = pos.m_123342_();
    	double z = pos.m_123343_();

        // This check runs on every neighbour change, so the block lasts only while something
        // non-air sits directly under it.
        if (PTMBlock.isAirBlock(world, x, y - 1, z)) PTMBlock.destroy(world, x, y, z, true);
    }

	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		if (state.m_61143_(SLAB)) {
    		// Both branches build the same 19-tall box; only the Vec3 differs, and it moves the
    		// box down half a block when SLAB is set.
    		return PTMBlock.box(-9, 0, 0.5, 25, 19, 15.5, new Vec3(0, -0.5, 0), state.m_61143_(FACING));
    	} else return PTMBlock.box(-9, 0, 0.5, 25, 19, 15.5, new Vec3(0, 0, 0), state.m_61143_(FACING));
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
    	if (state.m_61143_(SLAB)) {
    		// This shape is 32 tall, a full block above the block's own space, against 19 for the
    		// other shape method.
    		return PTMBlock.box(-9, 0, 0.5, 25, 32, 15.5, new Vec3(0, -0.5, 0), state.m_61143_(FACING));
    	} else return PTMBlock.box(-9, 0, 0.5, 25, 32, 15.5, new Vec3(0, 0, 0), state.m_61143_(FACING));
    }
}
