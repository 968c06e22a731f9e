/*
 * Stop blocks carry a shape, a facing and a POWERED flag, and can be paired with another stop
 * using the linking wire. A first wire click stores the clicked position in the player's data. A
 * later click on a stop, once the wire reports a link, stores the partner position in this block's
 * StopBlockEntity and schedules a tick. From then on each scheduled tick swaps POWERED between
 * this block and its partner, so the two alternate, and every tick schedules further ticks to keep
 * the cycle going.
 */
package com.lanravel.transportmod.objects.blockentities.stop;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.objects.blocks.states.Shapes;
import com.lanravel.transportmod.objects.items.LinkingWire;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class Stop extends BBPTMBlock implements EntityBlock {
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

	public Stop() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		// Strength and resistance come from Ref; the default state is REGULAR, facing north and
		// powered.
		m_49959_(this.f_49792_.m_61090_().m_61124_(SHAPE, Shapes.REGULAR).m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, true));
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// Placement sets only shape and facing, so a newly placed stop starts powered from the
		// default state.
		return m_49966_().m_61124_(SHAPE, getPlacementShape(context)).m_61124_(FACING, context.m_8125_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties must be registered here for the setValue calls on them to be valid.
		builder.m_61104_(new Property[] { SHAPE, FACING, POWERED });
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		BlockEntity blEntity = world.m_7702_(pos);
		// Toggling happens only when a link is stored (link1 is not the zero position) and that
		// position still holds this same block type; otherwise only the follow-up tick is
		// scheduled.
		if(blEntity instanceof StopBlockEntity be && !be.link1.equals(BlockPos.f_121853_) && world.m_8055_(be.link1).m_60734_() == this) {
			int x1 = pos.m_123341_();
			int y1 = pos.m_123342_();
			int z1 = pos.m_123343_();
			int x2 = be.link1.m_123341_();
			int y2 = be.link1.m_123342_();
			int z2 = be.link1.m_123343_();
			// Both positions are passed this block's state with only POWERED differing, so the
			// partner also receives this block's shape and facing. If this block is powered it
			// turns off and the partner turns on, and the other way round.
			if(PTMBlock.getBProperty("powered", world, x1, y1, z1)) {
				PTMBlock.replaceState(state.m_61124_(POWERED, false), world, x1, y1, z1);
				PTMBlock.replaceState(state.m_61124_(POWERED, true), world, x2, y2, z2);
			} else {
				PTMBlock.replaceState(state.m_61124_(POWERED, true), world, x1, y1, z1);
				PTMBlock.replaceState(state.m_61124_(POWERED, false), world, x2, y2, z2);
			}
			// A linked stop schedules a tick in 40 game ticks here, as well as the 60-tick one
			// below.
			world.m_186460_(pos, this, 40);
		}
		world.m_186460_(pos, this, 60);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Only use with the linking wire does anything; any other item fails.
		if(PTMEntity.itemInMainHand(ModItems.LINKING_WIRE.get(), entity)) {
			int x = pos.m_123341_();
			int y = pos.m_123342_();
			int z = pos.m_123343_();
			int lx = (int) PTMEntity.getNumberNBT("linkX", entity);
			int ly = (int) PTMEntity.getNumberNBT("linkY", entity);
			int lz = (int) PTMEntity.getNumberNBT("linkZ", entity);
			// Rejects linking a stop to itself, or to a stored position that holds a TURN block,
			// with a red chat message.
			if(x == lx && y == ly && z == lz) {
				PTMChat.msgNearestTr("linking_wire.wrong_way", "red", world, x, y, z);
				return InteractionResult.FAIL;
			}
			if(PTMBlock.getBlock(world, lx, ly, lz) == ModBlocks.TURN.get()) {
				PTMChat.msgNearestTr("linking_wire.wrong_way", "red", world, x, y, z);
				return InteractionResult.FAIL;
			}
			// Once the wire reports a link, the partner position it returns goes into the block
			// entity. The entity is marked changed and a block update is sent so clients get it,
			// and a tick 20 game ticks later starts the toggling.
			if(LinkingWire.isLinked(entity)) {
				BlockEntity blEntity = world.m_7702_(pos);
				if(blEntity instanceof StopBlockEntity be) {
					be.link1 = LinkingWire.link(entity);
					be.m_6596_();
					world.m_7260_(pos, state, state, 3);
					world.m_186460_(pos, this, 20);
				}
			} else {
				// With no link yet, this position is stored on the player so that a later click on
				// another stop can pair with it.
				PTMEntity.setNumberNBT("linkX", x, entity);
				PTMEntity.setNumberNBT("linkY", y, entity);
				PTMEntity.setNumberNBT("linkZ", z, entity);
			}
			PTMWorld.playSoundB(ModSounds.LINKING_CONNECT.get(), world, x, y, z);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.FAIL;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// StopBlockEntity does not implement MenuProvider, so for stops this returns null.
		if(tileEntity instanceof MenuProvider menuProvider) {
			return menuProvider;
		} else {
			return null;
		}
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new StopBlockEntity(pos, state);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// The block entity is removed only when the block type changes, so a change to POWERED,
		// shape or facing keeps the stored link.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof StopBlockEntity be) {
				world.m_46747_(pos);
				world.m_46717_(pos, this);
			}
		}
	}
}
