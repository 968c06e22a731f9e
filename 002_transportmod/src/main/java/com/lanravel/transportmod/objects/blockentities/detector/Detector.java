/*
 * Block that, every 10 ticks on the server, asks AITraffic.detect whether traffic matching its
 * DetectorBlockEntity settings is present. It writes one of two blocks two or three blocks beneath
 * itself to show the result. Placement schedules the first tick and each tick schedules the next,
 * so the loop runs for as long as the block stays. Using it with the technical wrench opens
 * DetectorMenu with the position encoded in the title, which DetectorScreen parses to load and
 * save settings.
 */
package com.lanravel.transportmod.objects.blockentities.detector;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.objects.blocks.states.Shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class Detector extends BBPTMBlock implements EntityBlock {

	public Detector() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));
	}

	/**
	 * Starts the tick loop on placement; without this first schedule the tick method would never
	 * run.
	 */
	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState state, boolean moving) {
		world.m_186460_(pos, this, 10);
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// When the block entity is missing or of another type, nothing is written and the tick is
		// only rescheduled.
		if(world.m_7702_(pos) instanceof DetectorBlockEntity be) {
			// Output offset is 2 normally and 3 on rail shapes, e.g. a RAIL detector at y=70
			// writes its result to y=67.
			int h = 2;
			Shapes shape = state.m_61143_(SHAPE);
			if(shape == Shapes.RAIL || shape == Shapes.SLABRAIL) h++;
			// The block h below the detector reports the detection result
			if(AITraffic.detect(world, x, y, z, be.lines, be.car, be.carOptional, be.lorrie, be.lorrieOptional, be.transport, be.front, be.bus, be.trolleybus, be.tram, be.train)) {
				PTMBlock.setBlock(Blocks.f_50330_, world, x, y - h, z);
			} else {
				PTMBlock.setBlock(Blocks.f_50069_, world, x, y - h, z);
			}
		}

		// Rescheduled unconditionally, so a failed block entity lookup does not end the loop.
		world.m_186460_(new BlockPos(x, y, z), this, 10);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		if (PTMEntity.itemInMainHand(ModItems.TECHNICAL_WRENCH.get(), entity)) {
			// The title text '#pos=x,y,z' is how DetectorScreen learns which block to edit; any
			// other held item gives FAIL and opens nothing.
			PTMScreen.open(new DetectorMenu(Ref.SCR_DETECTOR, entity.m_150109_()), entity, x, y, z, "#pos=" + x + "," + y + "," + z);
			return InteractionResult.SUCCESS;
		} else {
			return InteractionResult.FAIL;
		}
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new DetectorBlockEntity(pos, state);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change of block type removes the block entity; a shape change on the same block
		// keeps its settings.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof DetectorBlockEntity be) {
				world.m_46747_(pos);
				world.m_46717_(pos, this);
			}
		}
	}
}
