/*
 * A square traffic sign block with an extra "out" flag marking the name as crossed out.
 * Right-clicking flips the flag and plays METAL_HIT on the client side. Placing the block opens
 * CitySignMenu with the position encoded in its title, so CitySignScreen can edit the text held by
 * the CitySignBlockEntity this block creates.
 */
package com.lanravel.transportmod.objects.blockentities.city_sign;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.TrafficSignSquare;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class CitySign extends TrafficSignSquare implements EntityBlock {

	private static final BooleanProperty OUT = BooleanProperty.m_61465_("out");

	public CitySign() {
		// OUT can only be set here because m_7926_ adds it next to the inherited ROTATION and WALL
		// properties.
		m_49959_(this.f_49792_.m_61090_().m_61124_(ROTATION, 0).m_61124_(WALL, false).m_61124_(OUT, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(ROTATION, WALL, OUT);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The toggle keeps ROTATION and WALL because the new state is built from the current
		// state.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// Toggle the crossed-out state
		PTMBlock.setBlock(state.m_61124_(OUT, !((boolean) state.m_61143_(OUT))), world, x, y, z);

		if (!PTMWorld.isServer(world)) {
			PTMWorld.playSoundB(ModSounds.METAL_HIT.get(), world, x, y, z);
		}

		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
		super.m_6402_(world, pos, state, entity, stack);

		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// The block at the position is read again and the menu is skipped when it is
		// Blocks.f_50016_. The title becomes e.g. "#pos=10,64,-3", which CitySignScreen splits
		// back into coordinates.
		if (PTMBlock.getBlock(world, x, y, z) != Blocks.f_50016_) {

			// The menu title carries the block position for the screen
			PTMScreen.open(new CitySignMenu(Ref.SCR_CITY_SIGN, ((Player) entity).m_150109_()), entity, x, y, z,
				"#pos=" + x + "," + y + "," + z);
		}
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// CitySignBlockEntity as shown does not implement MenuProvider, so for this block the
		// result is null and the edit menu comes only from the placement hook.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CitySignBlockEntity(pos, state);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to another block runs this branch; a state change of the same block, such
		// as toggling OUT, skips it.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof CitySignBlockEntity be) {
				world.m_46747_(pos);
				world.m_46717_(pos, this);
			}
		}
	}
}
