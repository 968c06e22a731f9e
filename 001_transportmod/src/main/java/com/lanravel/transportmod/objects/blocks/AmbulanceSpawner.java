/*
 * A directional spawner block that runs its own repeating timer: placement schedules a tick, and
 * each tick may call SpawnerEvents.spawnMedical at the block's position and then schedules the
 * next tick. A tick can spawn only when the SPAWN_TRAFFIC game rule is on, the roll for the
 * current busyness state succeeds, and the closest player is not underground. Using the block
 * swaps it for FIRE_SPAWNER, and picking or breaking it yields TRAFFIC_SPAWNER.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.config.TransportConfig;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.events.SpawnerEvents;
import com.lanravel.transportmod.init.ModBlocks;
import com.lanravel.transportmod.init.ModGameRules;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class AmbulanceSpawner extends BBDirectional {

	public AmbulanceSpawner() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking gives a TRAFFIC_SPAWNER stack rather than this block, matching the drop below.
		return new ItemStack(ModBlocks.TRAFFIC_SPAWNER.get(), 1);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_SPAWNER.get(), 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// Starts the tick loop; without this scheduling, m_7458_ would never run for a newly
		// placed block. The delay is the config value times 20 game ticks, so ambulance = 30 gives
		// 600 ticks, about 30 seconds at 20 ticks per second.
		world.m_6219_().m_5945_(pos, this, TransportConfig.ambulance*20);
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// When the game rule is off nothing spawns, but execution still reaches the reschedule at
		// the end, so the loop keeps running and resumes spawning once the rule is turned back on.
		if (world.m_6106_().m_5470_().m_46207_(ModGameRules.SPAWN_TRAFFIC)) {
			boolean spawn = false;
			// Busyness states 1, 2 and 3 map to chances of 50, 60 and 70; any other state leaves
			// spawn false. GetWorldBusynessState is called again for each comparison rather than
			// stored once.
			if (TimeHelper.GetWorldBusynessState() == 1) {
				spawn = Maths.chance(50);
			} else if (TimeHelper.GetWorldBusynessState() == 2){
				spawn = Maths.chance(60);
			} else if (TimeHelper.GetWorldBusynessState() == 3){
				spawn = Maths.chance(70);
			}
			// This check overrides a successful roll, so no ambulance spawns while the closest
			// player is underground.
			if(WorldEvents.isClosestPlayerUnderground(world, x,y,z)){
				spawn = false;
			}
			if (spawn){
				SpawnerEvents.spawnMedical(world, x, y, z);
			}
		}
		// Rescheduled on every tick, whatever the outcome above, with the same config-based delay
		// as on placement.
		world.m_6219_().m_5945_(new BlockPos(x,y,z), this, TransportConfig.ambulance*20);
	}

	@Override
	public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		// Super runs first and its result is returned unchanged; the position is then set to
		// Blocks.f_50101_.
		boolean retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		BlockEvents.setBlock(Blocks.f_50101_, world, x,y,z);
		return retval;
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand,
			BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Each use cycles this spawner to FIRE_SPAWNER and always reports SUCCESS, whatever the
		// hand or the hit.
		BlockEvents.replaceBlock(ModBlocks.FIRE_SPAWNER.get(), world, x, y, z);
		WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
		return InteractionResult.SUCCESS;
	}
}
