/*
 * A square traffic sign whose LEFT flag flips each time a player uses it, with a metal sound
 * played on the client side.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SharpTurnSign extends TrafficSignSquare {
	private static final BooleanProperty LEFT = BooleanProperty.m_61465_("left");

	public SharpTurnSign() {
		super();
		// LEFT starts false, so the first use sets it to true.
		this.m_49959_((((this.f_49792_.m_61090_()).m_61124_(ROTATION, 0)).m_61124_(WALL, false)).m_61124_(LEFT, false));
	}

	protected void m_7926_(net.minecraft.world.level.block.state.StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
		// ROTATION and WALL from the parent are listed again because this builder replaces the
		// parent's property list, and leaving them out would break the constructor's default
		// state.
		builder.m_61104_(ROTATION, WALL, LEFT);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// The new state is set on both client and server; only the sound below is limited to one
		// side.
		PTMBlock.setBlock(state.m_61124_(LEFT, !state.m_61143_(LEFT)), world, x, y, z);

		if (!PTMWorld.isServer(world)) PTMWorld.playSoundB(ModSounds.METAL_HIT.get(), world, x, y, z);

		return InteractionResult.SUCCESS;
	}
}
