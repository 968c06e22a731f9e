/*
 * A thin, waterloggable block that stays in place only while it rains or thunders and a transport
 * vehicle is nearby. After placement, m_6807_ arms a delay of 20. Each m_7458_ run then either
 * replaces the block with Blocks.f_50016_ or, when both the weather check and transportExists
 * pass, arms the same delay again. transportExists checks a fixed list of bus, trolleybus and tram
 * classes within radius 10. Once the block is replaced it schedules nothing more, so the cycle
 * ends there.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramE;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramE;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STElectricBus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STNewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramE;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramF;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTrolleybus;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.util.ForgeSoundType;

public class RainStopper extends BBWaterloggable {
	public RainStopper() {
		// All five sound slots of the ForgeSoundType use QUIET_STEP at volume and pitch 1.0, and
		// m_60955_ is applied on top of the material properties.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60918_(new ForgeSoundType(1.0F, 1.0F, () -> ModSounds.QUIET_STEP.get(),
				() -> ModSounds.QUIET_STEP.get(), () -> ModSounds.QUIET_STEP.get(), () -> ModSounds.QUIET_STEP.get(),
				() -> ModSounds.QUIET_STEP.get())).m_60955_());
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		// Returns true in every state, so the fluid overlay is always drawn beside this block.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Returns true for every state and position.
		return true;
	}

	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking gives Blocks.f_50016_, the same block that m_7458_ uses to clear this position;
		// m_7381_ drops that same item.
		return new ItemStack(Blocks.f_50016_);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(Blocks.f_50016_));
	}

	@Override
	public MaterialColor m_60590_() {
		return MaterialColor.f_76398_;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// Builds a 16 by 2 by 16 slab at the bottom of the block space, then shifts it by the
		// state's offset for this position. For example, an offset of (0.1, 0, -0.1) moves the
		// whole box by those amounts.
		return m_49796_(0, 0, 0, 16, 2, 16).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// Arms the first check with a delay of 20; m_7458_ re-arms with the same value while the
		// block survives.
		world.m_6219_().m_5945_(pos, this, 20);
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// In dry weather the block is cleared at once, without looking for vehicles.
		if (!WorldEvents.isRainingOrThundering(world)) {
			BlockEvents.setBlock(Blocks.f_50016_, world, x, y, z);
		}else{
			// In rain the block survives only when transportExists finds a vehicle. Only that
			// branch re-arms the timer, so each of the other two branches ends the cycle.
			if (!transportExists(world, x, y, z)) {
				BlockEvents.setBlock(Blocks.f_50016_, world, x, y, z);
			} else {
				world.m_6219_().m_5945_(pos, this, 20);
			}
		}
	}

	/**
	 * Tests 18 classes: nine vehicle classes, then nine classes with ST-prefixed names from the
	 * stationary package. The else-if chain stops at the first class found, so later classes are
	 * queried only when the earlier ones are absent. With no match it returns false.
	 */
	private static boolean transportExists(LevelAccessor world, double x, double y, double z) {

		boolean exists = false;

		// Radius 10 is passed unchanged to every EntityEvents.exists call, so changing it here
		// changes the search for all 18 classes.
		int radius = 10;

		if (EntityEvents.exists(ElectricBus.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(OldTrolleybus.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(NewTrolleybus.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(LongTrolleybusE.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(LongTrolleybusF.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(OldTramE.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(OldTramF.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(ModernTramE.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(ModernTramF.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STElectricBus.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STOldTrolleybus.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STNewTrolleybus.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STLongTrolleybusE.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STLongTrolleybusF.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STOldTramE.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STOldTramF.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STModernTramE.class, radius, world, x, y, z)) {
			exists = true;
		} else if (EntityEvents.exists(STModernTramF.class, radius, world, x, y, z)) {
			exists = true;
		}

		return exists;
	}
}
