/*
 * Defines a wall fire alarm with a TRIGGERED flag and a facing. Clicking flips TRIGGERED and
 * writes the new state through PTMBlock.replaceStateInCube with the number 40. onBlockStateChange
 * reacts only to an off-to-on change: it plays the start sound and hands over to the scheduled
 * handler after 90. That handler replays the loop sound and reschedules every 40 while TRIGGERED
 * stays true. Turning the alarm off ends the loop at its next run.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FireAlarm extends BBDirectionalOp {
	/**
	 * A standard block-state boolean reused here; false is the idle value for both the default
	 * state and placement.
	 */
	private static final BooleanProperty TRIGGERED = BlockStateProperties.f_61360_;

	public FireAlarm() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56743_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(TRIGGERED, Boolean.valueOf(false)).m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(TRIGGERED, Boolean.valueOf(false)).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(TRIGGERED);
		builder.m_61104_(FACING);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(worldIn, pos);
		// A plate 14 wide (1 to 15), 12 tall (2 to 14) and 4 deep from one edge, rotated by
		// FACING.
		return PTMBlock.box(1, 2, 0, 15, 14, 4, offset, state.m_61143_(FACING));
	}

	@Override
	public void onBlockStateChange(LevelReader world, BlockPos pos, BlockState oldState, BlockState newState) {
		int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
		super.onBlockStateChange(world, pos, oldState, newState);
		// Either state may lack TRIGGERED, for example when a different block replaces the alarm,
		// so both are checked before the flag is read.
		if (!(oldState.m_61138_(TRIGGERED))) {
			return;
		}
		if (!(newState.m_61138_(TRIGGERED))) {
			return;
		}
		// Changes that leave TRIGGERED as it was, such as a new facing alone, are ignored.
		if (oldState.m_61143_(TRIGGERED) == newState.m_61143_(TRIGGERED)) {
			return;
		}
		// Alarm just switched on: play the start sound, then hand over to the looping tick
		if (oldState.m_61143_(TRIGGERED) == false && newState.m_61143_(TRIGGERED) == true) {
			// Only a false-to-true change reaches here; true to false plays nothing and lets the
			// loop below lapse.
			PTMWorld.playSoundB(ModSounds.FIRE_STATION_ALARM.get(), (LevelAccessor) world, x, y, z);
			((LevelAccessor) world).m_186460_(new BlockPos(x, y, z), this, 90);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
		// Each run while TRIGGERED is true plays the loop sound and queues the next run 40 later.
		// A run that finds it false queues nothing, which ends the loop.
		if (state.m_61143_(TRIGGERED) == true) {
			PTMWorld.playSoundB(ModSounds.FIRE_STATION_ALARM_LOOP.get(), world, x, y, z);
			world.m_186460_(new BlockPos(x, y, z), this, 40);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
		// The new state is built from this alarm's own state, so it carries this alarm's FACING
		// along with the flipped TRIGGERED value. It is passed with the fire alarm block and 40.
		if (state.m_61143_(TRIGGERED) == true) {
			PTMBlock.replaceStateInCube(ModBlocks.FIRE_ALARM.get(), state.m_61124_(TRIGGERED, Boolean.valueOf(false)), 40, world, x, y, z);
		} else {
			PTMBlock.replaceStateInCube(ModBlocks.FIRE_ALARM.get(), state.m_61124_(TRIGGERED, Boolean.valueOf(true)), 40, world, x, y, z);
		}
		// The heavy-switch sound plays only when PTMWorld.isServer reports false.
		if (!PTMWorld.isServer(world)) {
			PTMWorld.playSoundB(ModSounds.HEAVY_SWITCH.get(), world, x, y, z);
		}
		// Success is returned for every click, on or off.
		return InteractionResult.SUCCESS;
	}
}
