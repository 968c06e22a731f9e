/*
 * Defines a directional line detector that exists in nine forms, TRACK_DETECTOR_1 through
 * TRACK_DETECTOR_9, each tied to its own DetectorEvents.lineDetectorN routine. Using the block
 * advances it to the next form and plays the LIGHT_SWITCH sound. m_6807_ starts a loop in which
 * m_7458_ runs the routine for the current form, then repeats the m_6219_().m_5945_ call with
 * tickRate. Picking and dropping give one DETECTOR_1 item, whichever form is present. On player
 * removal, Blocks.f_50222_ is written at the position after the superclass has handled it.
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

public class TrackLineDetector extends BBDirectional {
	public TrackLineDetector() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_));
	}

	/**
	 * Static and shared by every instance. The same 10 is passed when the loop starts in m_6807_
	 * and each time m_7458_ repeats it.
	 */
	private static int tickRate = 10;

	/**
	 * Every form picks as DETECTOR_1, so the chosen line number is not carried by the item.
	 */
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(ModBlocks.DETECTOR_1.get(), 1);
	}

	/**
	 * One DETECTOR_1 stack for any state, so all nine forms drop the same item.
	 */
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.DETECTOR_1.get(), 1));
	}

	@Override
	public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest,
			FluidState fluid) {
		// The super result is kept and returned after the position is overwritten with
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
		// The block is read back from the world, so the chain below follows whichever of the nine
		// forms is placed there. For example, using TRACK_DETECTOR_4 yields TRACK_DETECTOR_5, and
		// using TRACK_DETECTOR_9 wraps to TRACK_DETECTOR_1. A block matching none of the nine is
		// left unchanged.
		Block b = BlockEvents.getBlock(world, x, y, z);
		// cycle through line detectors 1..9
		if (b == ModBlocks.TRACK_DETECTOR_1.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_2.get(), world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_2.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_3.get(), world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_3.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_4.get(), world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_4.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_5.get(), world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_5.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_6.get(), world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_6.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_7.get(), world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_7.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_8.get(), world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_8.get()) {
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_9.get(), world, x, y, z);
		} else  if (b == ModBlocks.TRACK_DETECTOR_9.get()){
			BlockEvents.replaceBlock(ModBlocks.TRACK_DETECTOR_1.get(), world, x, y, z);
		}
		// The sound and SUCCESS follow every use, including the case where no form matched and
		// nothing was replaced.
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
		// Each form runs only its own routine; for example, TRACK_DETECTOR_3 calls lineDetector3.
		// A block matching none of the nine runs no routine, yet the repeat call after this chain
		// still runs, so the loop continues.
		Block b = BlockEvents.getBlock(world, x, y, z);
		if (b == ModBlocks.TRACK_DETECTOR_1.get()) {
			DetectorEvents.lineDetector1(world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_2.get()) {
			DetectorEvents.lineDetector2(world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_3.get()) {
			DetectorEvents.lineDetector3(world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_4.get()) {
			DetectorEvents.lineDetector4(world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_5.get()) {
			DetectorEvents.lineDetector5(world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_6.get()) {
			DetectorEvents.lineDetector6(world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_7.get()) {
			DetectorEvents.lineDetector7(world, x, y, z);
		} else if (b == ModBlocks.TRACK_DETECTOR_8.get()) {
			DetectorEvents.lineDetector8(world, x, y, z);
		} else  if (b == ModBlocks.TRACK_DETECTOR_9.get()){
			DetectorEvents.lineDetector9(world, x, y, z);
		}
		// reschedule so the detector keeps polling
		world.m_6219_().m_5945_(new BlockPos(x, y, z), this, tickRate);
	}
}
