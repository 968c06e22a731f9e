/*
 * A temporary block that removes itself: placement schedules a tick 30 game ticks later, and that
 * tick sets the position to Blocks.f_50016_. Placement over anything other than f_50016_ first
 * writes the replaced block back at the same position. The block has a small, thin outline, and
 * its pick and drops give only an f_50016_ stack.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.init.ModSounds;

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

public class CarLight extends BBWaterloggable {
	public CarLight() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76275_)
				.m_60918_(new ForgeSoundType(1.0f, 1.0f, () -> ModSounds.QUIET_STEP.get(),
						() -> ModSounds.QUIET_STEP.get(), () -> ModSounds.QUIET_STEP.get(),
						() -> ModSounds.QUIET_STEP.get(), () -> ModSounds.QUIET_STEP.get()))
				.m_60953_(s -> 15).m_60955_().m_60910_().m_60991_((bs, br, bp) -> true)
				.m_60982_((bs, br, bp) -> true));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
			FluidState fluidstate) {
		// Returns true for every state, position and fluid.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Pick and drops both yield Blocks.f_50016_ rather than this block.
		return new ItemStack(Blocks.f_50016_);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		return Collections.singletonList(new ItemStack(Blocks.f_50016_, 1));
	}

	@Override
	public MaterialColor m_60590_() {
		return MaterialColor.f_76398_;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// The box spans 4 to 10 on x and z and 0 to 2 on y, in sixteenths of a block, so 6 wide
		// and 2 tall; it is then moved by the offset vector that m_60824_ returns for this state
		// and position.
		return m_49796_(4, 0, 4, 10, 2, 10).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// When the replaced block is not f_50016_, that old block is set back at this position via
		// BlockEvents.setBlock before the tick is scheduled.
		if (oldState.m_60734_() != Blocks.f_50016_)
			BlockEvents.setBlock(oldState.m_60734_(), world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		// A fixed 30-tick delay, about 1.5 seconds at 20 ticks per second, sets how long the block
		// lasts before m_7458_ clears it.
		world.m_6219_().m_5945_(pos, this, 30);
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Setting f_50016_ here ends the block's life; nothing reschedules the tick.
		BlockEvents.setBlock(Blocks.f_50016_, world, x, y, z);
	}
}
