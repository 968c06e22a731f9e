/*
 * Describes a tram track block whose "shape" state holds one of the Rails layouts and whose SLAB
 * flag lowers the outline by 8. Placement starts every piece straight, with SLAB taken from
 * Rails.onSlab. Railways.blockPlaced then receives straight and diagonal templates. When the block
 * is added and on every neighbour change, Railways.correctPlacementState receives a template for
 * each of the thirteen layouts. The outline depends on layout, slab flag and FACING.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.Railways;
import com.lanravel.transportmod.objects.blocks.states.Rails;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TramTracks extends BBDirectional {
	/**
	 * The state key is "shape", not "rails", so saved states use that name.
	 */
	private static final EnumProperty<Rails> RAILS = EnumProperty.m_61587_("shape", Rails.class);
	
	private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");
	
	public TramTracks() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60955_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(RAILS, Rails.STRAIGHT).m_61124_(SLAB, false).m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, RAILS, SLAB);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		LevelAccessor world = context.m_43725_();
		int x = context.m_8083_().m_123341_();
		int y = context.m_8083_().m_123342_();
		int z = context.m_8083_().m_123343_();
		// A fresh piece is always STRAIGHT. SLAB is decided here from Rails.onSlab at the target
		// position, while the Railways calls below may change the layout afterwards.
		return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(RAILS, Rails.STRAIGHT).m_61124_(SLAB, Rails.onSlab(world, x, y, z));
	}
	
	/**
	 * Skylight passes down through the track for every state.
	 */
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// The base outline is 6 thick, from -5.3 to 0.7, so most of it lies below the block's own
		// floor. On a slab both bounds drop by 8, giving -13.3 to -7.3.
		double yBottom = -5.3;
		double yTop = 0.7;
		boolean slab = state.m_61143_(SLAB);
		if(slab) {
			yBottom = yBottom - 8;
			yTop = yTop - 8;
		}
		// Any layout not named in the cases falls to default and gets the straight outline.
		switch (state.m_61143_(RAILS)) {
	      case DIAGONAL:
	      case DIAGONAL_STRAIGHT_LEFT:
	      case DIAGONAL_STRAIGHT_RIGHT:
	      case CROSSOVER:
	    	  // Diagonal and crossover pieces use a 22 by 22 square from -3 to 19, wider on both
	    	  // horizontal axes than the straight box.
	    	  return PTMBlock.box(-3, yBottom, -3, 19, yTop, 19, offset, state.m_61143_(FACING));
	      case SLOPE:
	      case SLOPE_F:
	    	  // Slopes raise only the top bound, by half a block; UP pieces raise it by a full
	    	  // block. The bottom stays at yBottom in both cases.
	    	  return PTMBlock.box(-5, yBottom, 0, 21, yTop + 8, 16, offset, state.m_61143_(FACING));
	      case UP:
	      case UP_F:
	    	  // Only the top bound rises, by 16, so without a slab the box reaches 16.7 while the
	    	  // bottom stays at -5.3.
	    	  return PTMBlock.box(-5, yBottom, 0, 21, yTop + 16, 16, offset, state.m_61143_(FACING));
	      case STRAIGHT:
	      case LEFT:
	      case STRAIGHT_LEFT:
	      case RIGHT:
	      case STRAIGHT_RIGHT:
	      default:
	    	  // Straight and curve pieces share one box, 26 wide from -5 to 21 and 16 deep, turned
	    	  // by FACING.
	    	  return PTMBlock.box(-5, yBottom, 0, 21, yTop, 16, offset, state.m_61143_(FACING));
		}
	}
	
	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity placer, ItemStack itemstack) {
		double x = pos.m_123341_();
		double y = pos.m_123342_();
		double z = pos.m_123343_();
		// Both templates are built from the default state, so each carries FACING NORTH and SLAB
		// false, not the values of the piece just placed.
		Railways.blockPlaced(SLAB, this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT), this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), placer, world, x, y, z);
	}
	
	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// This call must stay identical to the one in the neighbour-change handler below. Both
		// paths pass the same thirteen templates in the same order, so correctPlacementState sees
		// the same inputs whichever event triggers it.
		Railways.correctPlacementState(SLAB, 
									this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT),
									this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER), 
									this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL),
									this.m_49966_().m_61124_(RAILS, Rails.LEFT), 
									this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT), 
									this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT),
									this.m_49966_().m_61124_(RAILS, Rails.RIGHT), 
									this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT), 
									this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT),
									this.m_49966_().m_61124_(RAILS, Rails.SLOPE), 
									this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F),
									this.m_49966_().m_61124_(RAILS, Rails.UP),
									this.m_49966_().m_61124_(RAILS, Rails.UP_F),
									world, x, y, z);
	}
	
	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Runs on every neighbour change, so adding or removing nearby blocks reruns the same
		// layout correction as placement.
		Railways.correctPlacementState(SLAB, 
										this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT), 
										this.m_49966_().m_61124_(RAILS, Rails.CROSSOVER), 
										this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL), 
										this.m_49966_().m_61124_(RAILS, Rails.LEFT), 
										this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_LEFT), 
										this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_LEFT), 
										this.m_49966_().m_61124_(RAILS, Rails.RIGHT), 
										this.m_49966_().m_61124_(RAILS, Rails.STRAIGHT_RIGHT), 
										this.m_49966_().m_61124_(RAILS, Rails.DIAGONAL_STRAIGHT_RIGHT), 
										this.m_49966_().m_61124_(RAILS, Rails.SLOPE), 
										this.m_49966_().m_61124_(RAILS, Rails.SLOPE_F), 
										this.m_49966_().m_61124_(RAILS, Rails.UP), 
										this.m_49966_().m_61124_(RAILS, Rails.UP_F), 
										world, x, y, z);
	}
}
