/*
 * A directional block that tries to spawn police through SpawnerEvents on a repeating delay taken
 * from TransportConfig.policecar. m_6807_ sets the first delay, and m_7458_ sets each later one
 * after its spawn roll. That roll depends on the SPAWN_TRAFFIC game rule, the busyness state from
 * TimeHelper and whether the nearest player is underground. Placing the block moves it down one
 * position, and using it swaps it for the ambulance spawner. Picking it and breaking it both give
 * a traffic spawner item.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.accessibility.config.TransportConfig;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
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
import net.minecraft.world.entity.LivingEntity;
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

public class PoliceSpawner extends BBDirectional {
	public PoliceSpawner() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_));
	}

	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Returns one traffic spawner item, the same stack that m_7381_ drops, rather than an item
		// for this block.
		return new ItemStack(ModBlocks.TRAFFIC_SPAWNER.get(), 1);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(ModBlocks.TRAFFIC_SPAWNER.get(), 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// Starts the timer with a delay of policecar times 20, so policecar = 5 gives 100. The
		// config field is read on every call, so a changed value takes effect at the next re-arm
		// in m_7458_.
		world.m_6219_().m_5945_(pos, this, (TransportConfig.policecar)*20);
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);

		double x = pos.m_123341_();
		double y = pos.m_123342_();
		double z = pos.m_123343_();

		// Reads the block and its direction at the placed position and writes them one position
		// below. This must run before destroyBlock on the next line, or the read would find the
		// destroyed position instead of this block.
		BlockEvents.setBlock(BlockEvents.getBlock(world, x, y, z), BlockEvents.getDirection(world, x, y, z), world, x, y - 1, z);
		BlockEvents.destroyBlock(world, x, y, z);
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		final int x = pos.m_123341_();
		final int y = pos.m_123342_();
		final int z = pos.m_123343_();

		// When SPAWN_TRAFFIC is off, the whole spawn roll is skipped, but the timer at the end is
		// still re-armed, so spawning resumes once the rule is turned back on.
		if (world.m_6106_().m_5470_().m_46207_(ModGameRules.SPAWN_TRAFFIC)) {
			boolean spawn = false;

			// Busyness states 1, 2 and 3 pass 60, 70 and 80 to Maths.chance; any other state
			// leaves spawn false.
			if (TimeHelper.GetWorldBusynessState() == 1) {
				spawn = Maths.chance(60);
			} else if (TimeHelper.GetWorldBusynessState() == 2) {
				spawn =Maths.chance(70);
			} else if (TimeHelper.GetWorldBusynessState() == 3) {
				spawn =Maths.chance(80);
			}

			// An underground nearest player cancels the spawn even after a successful roll.
			if (WorldEvents.isClosestPlayerUnderground(world, x, y, z)) {
				spawn = false;
			}

			if (spawn) {
				SpawnerEvents.spawnPolice(world, x, y, z);
			}
		}

		// Runs on every call whatever the outcome above, with the same delay as the first one from
		// m_6807_, so the cycle continues for as long as the block remains.
		world.m_6219_().m_5945_(pos, this, (TransportConfig.policecar)*20);
	}

	@Override
	public boolean removedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
		// Calls super first and keeps its result, then overwrites the position with
		// Blocks.f_50101_; the value returned is still the one from super.
		var retval = super.removedByPlayer(state, world, pos, entity, willHarvest, fluid);

		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		BlockEvents.setBlock(Blocks.f_50101_, world, x, y, z);
		return retval;
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// Switches this spawner to the ambulance spawner and plays the switch sound at the same
		// spot. It returns SUCCESS every time, with no check on hand or side.
		BlockEvents.replaceBlock(ModBlocks.AMBULANCE_SPAWNER.get(), world, x, y, z);
		WorldEvents.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);

		return InteractionResult.SUCCESS;
	}
}
