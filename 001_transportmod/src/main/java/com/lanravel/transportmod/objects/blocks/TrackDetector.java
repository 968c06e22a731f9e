/*
 * Defines a directional track detector with two forms, TRACK_DETECTOR_D and TRACK_DETECTOR_T,
 * which the player swaps by using the block. m_6807_ starts a loop in which each m_7458_ call
 * passes the position to a DetectorEvents routine chosen by the form present. Each m_7458_ call
 * then repeats the same m_6219_().m_5945_ call with tickRate. Picking and dropping give one
 * DETECTOR_C item. When a player removes the block, Blocks.f_50222_ is left behind.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.events.DetectorEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModSounds;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class TrackDetector extends BBDirectional {
	public TrackDetector() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_));
	}

	/**
	 * Static, so the single value 10 is shared by every instance. The same value is used by the
	 * first call in m_6807_ and by each repeat in m_7458_.
	 */
	private static int tickRate = 10;

	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Both forms pick as DETECTOR_C, so the item does not record D or T.
		return new ItemStack(ModBlocks.DETECTOR_C.get(), 1);
	}

	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_C.get(), 1));
	}

	@Override
	public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest,
			FluidState fluid) {
		// The super result is returned unchanged after the position is overwritten with
		// Blocks.f_50222_.
		boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		BlockEvents.setBlock(Blocks.f_50222_, world, x, y, z);
		return retval;
	}

	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Toggle: D becomes T and T becomes D. Any other block is left as it is, yet the sound
		// still plays and SUCCESS is returned.
		Block b = BlockEvents.getBlock(world, x, y, z);
		if (b == ModBlocks.TRACK_DETECTOR_D.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_T.get(), world, x, y, z);
		} else  if (b == ModBlocks.TRACK_DETECTOR_T.get()){
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_D.get(), world, x, y, z);
		}
		WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
		return InteractionResult.SUCCESS;
	}

	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// This is the only call outside m_7458_ to m_6219_().m_5945_, so the polling loop begins
		// here with this position, this block and tickRate.
		world.m_6219_().m_5945_(pos, this, tickRate);
	}

	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The form at the position chooses the routine: T runs vehicleFrontDetector and D runs
		// vehicleToDepot. Any other block runs neither, but the repeat call below still runs, so
		// the loop continues.
		Block b = BlockEvents.getBlock(world, x, y, z);
		if (b == ModBlocks.TRACK_DETECTOR_T.get()) {
			DetectorEvents.vehicleFrontDetector(world, x, y, z);
		} else  if (b == ModBlocks.TRACK_DETECTOR_D.get()){
			DetectorEvents.vehicleToDepot(world, x, y, z);
		}
		// reschedule so the detector keeps polling
		world.m_6219_().m_5945_(new BlockPos(x, y, z), this, tickRate);
	}
}
