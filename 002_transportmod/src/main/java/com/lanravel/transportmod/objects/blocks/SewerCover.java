/*
 * A waterloggable cover block whose OPEN value is fixed at placement by whether the block below is
 * air. Its WATERLOGGED value comes from the fluid at the spot where it is placed. The shape method
 * reads OPEN to choose a thin plate at either the bottom or the top of the block. The fluid
 * methods read WATERLOGGED to report the held fluid and to keep it ticking.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SewerCover extends Block implements SimpleWaterloggedBlock {
	private static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
	private static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public SewerCover() {
        super(Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56749_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
        // The default is OPEN true and WATERLOGGED false, and placement overrides both.
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(OPEN, true).m_61124_(WATERLOGGED, false));
    }

    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // The result depends only on the fluid held by the state, not on the position or the
        // reader.
        return state.m_60819_().m_76178_();
    }

    public BlockState m_5573_(BlockPlaceContext context) {
    	LevelAccessor world = context.m_43725_();
   	 	double x = context.m_8083_().m_123341_();
		double y = context.m_8083_().m_123342_();
		double z = context.m_8083_().m_123343_();

   	 	// Only the fluid at the placement spot is checked, and its type must match exactly. The fluid
   	 	// above the placement spot is ignored.
   	 	boolean inWater = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
   	 	// OPEN is true when something non-air is below; over air the cover is placed with OPEN
   	 	// false, so its plate sits at the top.
   	 	boolean open = !PTMBlock.isAirBlock(world, x, y - 1, z);

        return this.m_49966_().m_61124_(OPEN, open).m_61124_(WATERLOGGED, inWater);
    }

    protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
        builder.m_61104_(new Property[]{OPEN, WATERLOGGED});
    }

    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports a state of the same fluid that the placement check compares
        // against; every other state defers to the parent.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a tick of that fluid at this position, after the delay the fluid gives for
            // this world, so the held fluid reacts to any shape update next to a waterlogged
            // cover.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
        }

        return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
    	Vec3 offset = state.m_60824_(world, pos);

    	if (state.m_61143_(OPEN)) {
    		// OPEN gives a 2-tall plate on the floor of the block, and closed gives a 2-tall plate
    		// at the top, from 14 to 16. Both are moved by the offset the state yields for this
    		// position.
    		return PTMBlock.box(0, 0, 0, 16, 2, 16, offset);
    	} else return PTMBlock.box(0, 14, 0, 16, 16, 16, offset);
    }
}
