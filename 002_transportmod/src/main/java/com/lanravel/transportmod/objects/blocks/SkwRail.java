/*
 * A directional rail block whose ELECTRICS variant and SLAB flag decide its shape. Placement
 * starts it as STRAIGHT with SLAB false. After that ElectricLines takes over: blockPlaced runs
 * when a placer sets the block, and correctPlacementState runs both when the block is added and on
 * each neighbour change, each time given the same thirteen candidate states. A wrench use toggles
 * SLAB and, except on slope variants, flips the shape of a BBPTMBlock above in step. The shape
 * method raises the rail by half a block when SLAB is set.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.system.ElectricLines;
import com.lanravel.transportmod.objects.blocks.states.Electrics;
import com.lanravel.transportmod.objects.blocks.states.Shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SkwRail extends BBDirectional {
	/**
	 * Stored in the state under the name "variant", and public, unlike SLAB.
	 */
	public static final EnumProperty<Electrics> ELECTRICS = EnumProperty.m_61587_("variant", Electrics.class);
	private static final BooleanProperty SLAB = BooleanProperty.m_61465_("slab");

	public SkwRail() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		this.m_49959_((((this.f_49792_.m_61090_()).m_61124_(ELECTRICS, Electrics.STRAIGHT)).m_61124_(SLAB, false)).m_61124_(FACING, Direction.NORTH));
	}

	protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
		builder.m_61104_(FACING, SLAB, ELECTRICS);
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING takes the context direction as it is, while SLAB and ELECTRICS are reset to their
		// defaults whatever the surroundings; any change to them comes from the later
		// ElectricLines calls.
		return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(SLAB, false).m_61124_(ELECTRICS, Electrics.STRAIGHT);
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// Heights are in sixteenths of a block, so 0 to 8 is the lower half; SLAB moves the range
		// to 8 to 16, the upper half.
		int h0 = 0;
		int h1 = 8;

		if (state.m_61143_(SLAB)) {
			h0 = 8;
			h1 = 16;
		}

		switch (state.m_61143_(ELECTRICS)) {
			case DIAGONAL:
				// Diagonal variants ignore FACING and cover almost the whole footprint, stopping
				// at 15.9.
				return PTMBlock.box(0, h0, 0, 15.9, h1, 15.9, offset);
			case DIAGONAL_ATTACHED:
				// Attached and junction variants keep their bottom at h0 but always reach the top
				// of the block, whatever SLAB says.
				return PTMBlock.box(0, h0, 0, 15.9, 16, 15.9, offset);
			case TURN_RIGHT:
			case TURN_LEFT:
			case TURN_STRAIGHT_LEFT:
			case TURN_STRAIGHT_RIGHT:
			case DIAGONAL_STRAIGHT_LEFT:
			case DIAGONAL_STRAIGHT_RIGHT:
			case CROSSOVER:
				return PTMBlock.box(0, h0, 0, 15.9, 16, 15.9, offset);
			case STRAIGHT_ATTACHED:
				// Only the straight-type boxes are 8 wide, from 4 to 12, and turned by FACING.
				return PTMBlock.box(4, h0, 0, 12, 16, 16, offset, state.m_61143_(FACING));
			case SLOPE:
				// With SLAB the slope spans 0 to 16; without it, the slope spans 8 to 24 and
				// reaches half a block into the space above.
				if (state.m_61143_(SLAB)) return PTMBlock.box(4, 0, 0, 12, 16, 16, offset, state.m_61143_(FACING));
				else return PTMBlock.box(4, 8, 0, 12, 24, 16, offset, state.m_61143_(FACING));
			case UP:
				// UP ignores SLAB and always spans the full height.
				return PTMBlock.box(4, 0, 0, 12, 16, 16, offset, state.m_61143_(FACING));
			default:
				// Any variant not listed lands here, STRAIGHT included: SLAB false gives box(4, 0,
				// 0, 12, 8, 16) and SLAB true gives box(4, 8, 0, 12, 16, 16), each turned by
				// FACING.
				return PTMBlock.box(4, h0, 0, 12, h1, 16, offset, state.m_61143_(FACING));
		}
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity placer, ItemStack itemstack) {
		double x = pos.m_123341_();
		double y = pos.m_123342_();
		double z = pos.m_123343_();

		// Passes the STRAIGHT and DIAGONAL states as candidates; they are built from the default
		// state, so their FACING and SLAB are the defaults, not this block's.
		ElectricLines.blockPlaced(SLAB, m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT), m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL), placer, world, x, y, z);
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

        // Passes thirteen candidate states, each differing from the default only in ELECTRICS. The
        // neighbour-change method below passes the identical list in the identical order, so a
        // change to one list belongs in both.
        ElectricLines.correctPlacementState(SLAB,
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT_ATTACHED),
				m_49966_().m_61124_(ELECTRICS, Electrics.CROSSOVER),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_ATTACHED),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.SLOPE),
				m_49966_().m_61124_(ELECTRICS, Electrics.UP),
				world, x, y, z);
	}

	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

        // Re-runs the same correction, with the same candidates as on placement, each time a
        // neighbour changes.
        ElectricLines.correctPlacementState(SLAB,
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.STRAIGHT_ATTACHED),
				m_49966_().m_61124_(ELECTRICS, Electrics.CROSSOVER),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_ATTACHED),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_LEFT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.TURN_STRAIGHT_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.DIAGONAL_STRAIGHT_RIGHT),
				m_49966_().m_61124_(ELECTRICS, Electrics.SLOPE),
				m_49966_().m_61124_(ELECTRICS, Electrics.UP),
				world, x, y, z);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// Anything other than the technical wrench in the main hand fails without changing any
		// state.
		if (!PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) return InteractionResult.FAIL;
		else if (Electrics.is(state, Electrics.slope(this))) return InteractionResult.FAIL;
		else if (PTMBlock.getBlock(world, x, y + 1, z) instanceof BBPTMBlock) {
			// Toggle the shape of the block above together with this rail's slab state
			BlockState top = PTMBlock.getBlockState(world, x, y + 1, z);
			Shapes shape = top.m_61143_(Shapes.SHAPE);

			// Only SLAB and REGULAR swap; any other shape above is left as it is, while this
			// rail's SLAB still flips.
			if (shape == Shapes.SLAB) PTMBlock.replaceState(top.m_61124_(Shapes.SHAPE, Shapes.REGULAR), world, x, y + 1, z);
			else if (shape == Shapes.REGULAR) PTMBlock.replaceState(top.m_61124_(Shapes.SHAPE, Shapes.SLAB), world, x, y + 1, z);
		}

		// This runs whether or not a BBPTMBlock sits above. For example, SLAB false with a REGULAR
		// block above ends as SLAB true with a SLAB-shaped block above.
		PTMBlock.replaceState(state.m_61124_(SLAB, !state.m_61143_(SLAB)), world, x, y, z);
		return InteractionResult.SUCCESS;
	}
}
