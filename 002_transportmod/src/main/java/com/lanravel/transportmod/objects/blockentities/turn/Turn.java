/*
 * Defines the turn block, a rotatable block whose block entity holds line and vehicle settings.
 * Placement takes the rotation from the placing entity's yaw. Right-clicking with the technical
 * wrench opens the settings menu and passes the block position in the menu title. Right-clicking
 * with the linking wire records the link start in the player's NBT, or checks it against this
 * block. Replacing the block with a different block triggers two world calls at its position.
 */
package com.lanravel.transportmod.objects.blockentities.turn;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.objects.blocks.states.Shapes;
import com.lanravel.transportmod.objects.items.LinkingWire;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class Turn extends BBPTMBlock implements EntityBlock {
	/**
	 * ROTATION is shared with PTMBlock and carries the block's orientation, since FACING is always
	 * left at NORTH.
	 */
	public static final IntegerProperty ROTATION = PTMBlock.ROTATION;
	public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

	
	public Turn() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		// Starting state is rotation 0, regular shape, facing north and unpowered; placement
		// overrides all of these except POWERED.
		this.m_49959_((this.f_49792_.m_61090_()).m_61124_(ROTATION, 0).m_61124_(SHAPE, Shapes.REGULAR).m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		Entity entity = context.m_43723_();
		// Yaw of the placing entity; PTMBlock.getRotation8 turns it into the ROTATION value stored
		// below.
		double rot = PTMEntity.getYaw(entity);
		return m_49966_().m_61124_(ROTATION, PTMBlock.getRotation8(rot)).m_61124_(SHAPE, this.getPlacementShape(context)).m_61124_(FACING, Direction.NORTH);
	}
	

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Every property set in the constructor or at placement must be listed here, or setting it
		// on a state fails.
		builder.m_61104_(new Property[]{ROTATION, FACING, SHAPE, POWERED});
	}


	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Coordinates are unpacked once because both the menu title and the player NBT use them as
		// plain ints.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		if (PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) {
			// The title "#pos=x,y,z" is how TurnScreen learns which block to edit. Its constructor
			// splits the text after '=' on commas, so the format here and there must stay matched.
			PTMScreen.open(new TurnMenu(Ref.SCR_TURN, entity.m_150109_()), entity, x, y, z, "#pos="+x+","+y+","+z);
			return InteractionResult.SUCCESS;
		} else if (PTMEntity.itemInMainHand(ModItems.LINKING_WIRE.get(), entity)) {
			// A click with an unlinked wire stores this block's coordinates in the player's NBT as
			// the start of a link.
			if (!LinkingWire.isLinked(entity)) {
				PTMEntity.setNumberNBT("linkX", x, entity);
				PTMEntity.setNumberNBT("linkY", y, entity);
				PTMEntity.setNumberNBT("linkZ", z, entity);
			} else {
				// Clicking the same block that started the link sends the red wrong_way message to
				// the nearest player. A different block falls through with no change here.
				if (x == (int) PTMEntity.getNumberNBT("linkX", entity) && y == (int) PTMEntity.getNumberNBT("linkY", entity) && z == (int) PTMEntity.getNumberNBT("linkZ", entity)) {
					PTMChat.msgNearestTr("linking_wire.wrong_way", "red", entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				}
			}
			// The connect sound plays on every wire click, whether the click stored, matched or
			// neither.
			PTMWorld.playSoundB(ModSounds.LINKING_CONNECT.get(), world, x, y, z);
			return InteractionResult.SUCCESS;
		}
		// Any other held item makes the use fail, so an empty hand does nothing.
		return InteractionResult.FAIL;
	}


	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		// Yields null whenever the entity at pos is not a MenuProvider.
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}


	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TurnBlockEntity(pos, state);
	}


	@SuppressWarnings("deprecation")
	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Comparing blocks rather than states skips rotation or POWERED changes. The calls below
		// only run when a different block takes this position.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof TurnBlockEntity be) {
				world.m_46747_(pos);
				world.m_46717_(pos, this);
			}
		}
	}

}
