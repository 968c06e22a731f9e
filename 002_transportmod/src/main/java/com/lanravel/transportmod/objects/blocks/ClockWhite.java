/*
 * Runs a wall clock made from one controller block and a row of eight display cells, all of this
 * block type and told apart by the CLOCK property: REGULAR or SILENT mark the controller, P and
 * D0–D9 mark cells. Placement moves the controller one step along the facing and lays the row
 * beside it. Each block placed with a REGULAR or SILENT state starts a 20-tick loop in which the
 * controller redraws the cells from TimeHelper and, when REGULAR, plays chimes. Right-click
 * toggles REGULAR and SILENT, and breaking the controller by hand clears the row.
 */
package com.lanravel.transportmod.objects.blocks;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.blocks.states.Clocks;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class ClockWhite extends BBDirectional 
{
	/**
	 * Shared by controller and cells and saved as "variant"; only REGULAR and SILENT count as a
	 * controller in the methods below, so any other value makes a block a passive display cell.
	 */
	private static final EnumProperty<Clocks> CLOCK = EnumProperty.m_61587_("variant", Clocks.class);

	public ClockWhite() 
	{
		// Light level is fixed at 15 for every state, so the display cells glow as well as the
		// controller.
		super(Properties.m_60939_(Material.f_76275_).m_60918_(SoundType.f_56744_).m_60953_(s -> 15).m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
		// New blocks default to a REGULAR controller facing north, which placement, ticking and
		// breaking all treat as a controller.
		m_49959_((this.f_49792_.m_61090_()).m_61124_(CLOCK, Clocks.REGULAR).m_61124_(FACING, Direction.NORTH));
	}
	
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// The clock faces the player's horizontal look direction; setPlacedBy then uses that
		// facing to decide where the controller and the row go.
		BlockState defaultState = m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(CLOCK, Clocks.REGULAR);
		return defaultState;
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// Both properties must be registered here, or the setValue calls on FACING and CLOCK throw
		// for this block.
		builder.m_61104_(new Property[] {FACING, CLOCK});
	}
	
	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack itemstack)
	{
		// Worked case facing NORTH at (10, 64, 20): the controller goes to (10, 64, 19) and the
		// row fills x = 10..17 at z = 20 with P cells facing south, so the placed spot becomes
		// slot 1 of the row.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		Direction dir = PTMBlock.getDirection(world, x, y, z);
		// The controller's spot one step along the facing and the seven cells after the placed
		// spot must be air; otherwise the placed clock is broken back into its item, so the blocks
		// there are not overwritten.
		for(int i = 0; i < 8; i++) {
			BlockPos cell = i == 0 ? pos.m_121945_(dir) : pos.m_7918_(dir.m_122427_().m_122429_() * i, 0, dir.m_122427_().m_122431_() * i);
			if(!PTMBlock.isAirBlock(world, cell.m_123341_(), y, cell.m_123343_())) {
				PTMBlock.destroy(world, x, y, z, true);
				return;
			}
		}
		// Each branch pairs one facing with a row running clockwise from it; the same offsets
		// reappear in the tick and break code, so all three must change together.
		if(dir == Direction.NORTH) {
			// Writes this block type, turned to dir, one step north before the row; the row loop
			// then overwrites the placed spot itself at i = 0.
			PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x, y, z - 1);
			for(int i = 0; i < 8; i++) {
				// Cells take the placed state with CLOCK set to P and face opposite the
				// controller, so a cell never counts as a controller.
				PTMBlock.setBlock(state.m_61124_(CLOCK, Clocks.P), Direction.SOUTH, world, x + i, y, z);
			}
		}
		else if(dir == Direction.SOUTH) {
			PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x, y, z + 1);
			for(int i = 0; i < 8; i++) {
				PTMBlock.setBlock(state.m_61124_(CLOCK, Clocks.P), Direction.NORTH, world, x - i, y, z);
			}
		}
		else if(dir == Direction.WEST) {
			PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x - 1, y, z);
			for(int i = 0; i < 8; i++) {
				PTMBlock.setBlock(state.m_61124_(CLOCK, Clocks.P), Direction.EAST, world, x, y, z - i);
			}
		}
		else if(dir == Direction.EAST) {
			PTMBlock.setBlock(PTMBlock.getBlock(world, x, y, z), dir, world, x + 1, y, z);
			for(int i = 0; i < 8; i++) {
				PTMBlock.setBlock(state.m_61124_(CLOCK, Clocks.P), Direction.WEST, world, x, y, z + i);
			}
		}
	}
	
	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level world, BlockPos pos, Player entity, boolean willHarvest,
			FluidState fluid)
	{
		// Only a controller (REGULAR or SILENT) clears the row; breaking a single cell leaves the
		// rest in place. The facing is found by matching the state's text, and each loop walks the
		// cells the tick writes, e.g. facing north at (10, 64, 19) it clears x = 10..17 at z = 20.
		boolean retval = super.onDestroyedByPlayer(state, world, pos, entity, willHarvest, fluid);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		int i;
		if(state.m_61143_(CLOCK) == Clocks.REGULAR || state.m_61143_(CLOCK) == Clocks.SILENT) {
			if(state.toString().contains("north")) {
				for(i = 0; i < 8; i++) {
					// Setting air here removes each cell, including any cell already broken.
					PTMBlock.setBlock(Blocks.f_50016_, world, x + i, y, z + 1);
				}
			}
			else if(state.toString().contains("south")) {
				for(i = 0; i < 8; i++) {
					PTMBlock.setBlock(Blocks.f_50016_, world, x - i, y, z - 1);
				}
			}
			else if(state.toString().contains("west")) {
				for(i = 0; i < 8; i++) {
					PTMBlock.setBlock(Blocks.f_50016_, world, x + 1, y, z - i);
				}
			}
			else if(state.toString().contains("east")) {
				for(i = 0; i < 8; i++) {
					PTMBlock.setBlock(Blocks.f_50016_, world, x - 1, y, z + i);
				}
			}
		}
		return retval;
	}
	
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit)
	{
		// Only a controller responds: each click flips REGULAR and SILENT with a switch sound,
		// while clicking a cell returns FAIL and changes nothing.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		if(state.m_61143_(CLOCK) == Clocks.REGULAR) {
			PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.SILENT), world, x, y, z);
			PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
			return InteractionResult.SUCCESS;
		}
		if(state.m_61143_(CLOCK) == Clocks.SILENT) {
			PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.REGULAR), world, x, y, z);
			PTMWorld.playSoundB(ModSounds.LIGHT_SWITCH.get(), world, x, y, z);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.FAIL;
	}

	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean moving)
	{
		// Starts the 20-tick redraw loop for any state placed as a controller; cells never
		// schedule one.
		if(state.m_61143_(CLOCK) == Clocks.REGULAR || state.m_61143_(CLOCK) == Clocks.SILENT) {
			world.m_186460_(pos, this, 20);
		}
	}
	
	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random)
	{
		// The placed spot becomes the first cell but keeps the tick it scheduled as a main block;
		// a cell's tick redraws nothing, or it would overwrite the main block behind it.
		if (state.m_61143_(CLOCK) != Clocks.REGULAR && state.m_61143_(CLOCK) != Clocks.SILENT)
			return;
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		int xPos = 0, zPos = 0;
		int min, hour, sec, i, position, j = 1;
		// The loop uses i for the offset along the row and j for the 1-based slot. Slots 1, 2, 4,
		// 5, 7 and 8 take ClockPos1–6, and slots 3 and 6 get -1, which shows P. Any position outside
		// -1..9 leaves that cell as it is.
		for(i = 0; i < 8; i++) {
			// The facing is read from the world at the controller on every pass and picks where
			// slot j sits; e.g. facing west from (9, 64, 20) the row runs at x = 10 from z = 20
			// down to z = 13.
			Direction dir = PTMBlock.getDirection(world, x, y, z);
			if(dir == Direction.WEST) {
				xPos = (x + 1);
				zPos = (z - i);
			}
			else if(dir == Direction.NORTH) {
				xPos = (x + i);
				zPos = (z + 1);
			}
			else if(dir == Direction.SOUTH) {
				xPos = (x - i);
				zPos = (z - 1);
			}
			else {
				xPos = (x - 1);
				zPos = (z + i);
			}
			if(j == 1)
				position = TimeHelper.ClockPos1(); 
			else if(j == 2)
				position = TimeHelper.ClockPos2();
			else if(j == 4)
				position = TimeHelper.ClockPos3();
			else if(j == 5)
				position = TimeHelper.ClockPos4();
			else if(j == 7)
				position = TimeHelper.ClockPos5();
			else if(j == 8)
				position = TimeHelper.ClockPos6();
			else
				position = -1;
			// If the slot-6 cell already holds a clock state other than P, the loop stops here, so
			// slots 6 to 8 are not rewritten on this tick; a block without CLOCK does not stop it.
			if(j == 6 && PTMBlock.getBlockState(world, xPos, y, zPos).m_61138_(CLOCK) && PTMBlock.getBlockState(world, xPos, y, zPos).m_61143_(CLOCK) != Clocks.P) {
				break;
			}
			// Only FACING changes, so state keeps the controller's CLOCK value, which the chime
			// check below still reads; cells face opposite the controller.
			state = state.m_61124_(FACING, dir.m_122424_());
			// A position of 0..9 picks D0..D9 and -1 picks P, e.g. a ClockPos1 result of 7 makes
			// slot 1 show D7.
			if(position == 0)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D0), world, xPos, y, zPos);
			else if(position == 1)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D1), world, xPos, y, zPos);
			else if(position == 2)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D2), world, xPos, y, zPos);
			else if(position == 3)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D3), world, xPos, y, zPos);
			else if(position == 4)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D4), world, xPos, y, zPos);
			else if(position == 5)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D5), world, xPos, y, zPos);
			else if(position == 6)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D6), world, xPos, y, zPos);
			else if(position == 7)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D7), world, xPos, y, zPos);
			else if(position == 8)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D8), world, xPos, y, zPos);
			else if(position == 9)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.D9), world, xPos, y, zPos);
			else if(position == -1)
				PTMBlock.replaceState(state.m_61124_(CLOCK, Clocks.P), world, xPos, y, zPos);
			j++;
		}
		
		// Chimes play only for REGULAR; SILENT still redraws the digits.
		if(state.m_61143_(CLOCK) == Clocks.REGULAR) {
			min = TimeHelper.Minute();
			hour = TimeHelper.Hour();
			sec = TimeHelper.Second();
			// Folds the hour to 12-hour form: 13..23 become 1..11 while 0 and 12 stay, so midnight
			// keeps its own branch and noon rings twelve bells.
			if(hour > 12) {
				hour -= 12;
			}
			// Hour 0 only occurs at midnight, so midnight gets one special sound and no bells; at
			// second 3 the hour >= 2 test fails.
			if(hour == 0 && min == 0 && sec == 0) {
				PTMWorld.playSoundB(ModSounds.CLOCK_MIDNIGHT12.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 0) && hour >= 1)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 3) && hour >= 2)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 6) && hour >= 3)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 9) && hour >= 4)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 12) && hour >= 5)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 15) && hour >= 6)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 18) && hour >= 7)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 21) && hour >= 8)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 24) && hour >= 9)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 27) && hour >= 10)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 30) && hour >= 11)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(((min == 0 && sec == 33) && hour >= 12)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if((min == 30 && sec == 0)) {
				PTMWorld.playSoundB(ModSounds.CLOCK_BELL1.get(), world, x, y, z);
			}
			else if(min == 59 && sec == 56) {
				PTMWorld.playSoundB(ModSounds.CLOCK_MOVING12.get(), world, x, y, z);
			}
			else if(min == 59 && sec == 59) {
				PTMWorld.playSoundB(ModSounds.CLOCK_HOUR12.get(), world, x, y, z);
			}
			else if(sec == 00) {
				PTMWorld.playSoundB(ModSounds.CLOCK_MINUTE12.get(), world, x, y, z);
			}
		}
		
		// The early return already ensures a controller state, so every controller tick schedules
		// the next one 20 ticks on and the loop keeps going.
		if(state.m_61143_(CLOCK) == Clocks.REGULAR || state.m_61143_(CLOCK) == Clocks.SILENT) {
			world.m_186460_(new BlockPos(x, y, z), this, 20);
		}
	}
}
