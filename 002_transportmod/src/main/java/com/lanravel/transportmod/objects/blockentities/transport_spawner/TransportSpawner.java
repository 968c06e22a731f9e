/*
 * Block that creates transit vehicles on a schedule and starts them moving. m_6807_ schedules a
 * first tick. Each tick works out an interval from the line saved on the block (its TYPE property
 * and stored ID) and from the time of day and week, spawns through TransportSpawning when allowed,
 * and schedules itself again. After a spawn, data() finds the new vehicle beside the block and
 * sets its speed, engine, current and poles. The line is chosen in a menu opened from m_6402_ or
 * by a wrench click, whose title carries the block position as 'pos=x,y,z'.
 */
package com.lanravel.transportmod.objects.blockentities.transport_spawner;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.system.TransportSpawning;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.blocks.BBPTMBlock;
import com.lanravel.transportmod.objects.blocks.states.Shapes;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class TransportSpawner extends BBPTMBlock implements EntityBlock {


	/**
	 * TYPE picks which group of lines PTMStaticData.lines returns. Its 0..6 range is the same
	 * range TransportSpawnerMessage checks before setting it.
	 */
	private static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("a");
	private static final IntegerProperty TYPE = IntegerProperty.m_61631_("type", 0, 6);

	public TransportSpawner() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60918_(SoundType.f_56742_).m_60955_().m_60910_().m_60913_(Ref.STRENGTH, Ref.RESISTANCE));

		this.m_49959_(this.f_49792_.m_61090_().m_61124_(ACTIVE, true).m_61124_(SHAPE, Shapes.REGULAR).m_61124_(FACING, Direction.NORTH));
	}


	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// New blocks always start at line type 0; the stored ID number data is not touched here.
		return this.m_49966_().m_61124_(ACTIVE, true).m_61124_(TYPE, 0).m_61124_(SHAPE, getPlacementShape(context)).m_61124_(FACING, context.m_8125_());
	}


	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(ACTIVE, SHAPE, FACING, TYPE);
	}


	// Spawn interval in ticks for the configured line; 90 when no line matches
	private int GetTickRate(LevelAccessor world, int x, int y, int z) {
		boolean isSaturday = TimeHelper.isSaturday();
		boolean isSunday = TimeHelper.isSunday();
		boolean isRushHour = TimeHelper.isRushHour(world);
		boolean isNight = TimeHelper.isNight(world);
		boolean found = false;
		// Only a matched line reaches the multiplication below, and a match always assigns result,
		// so this start value is never used.
		int result = 8;

		int id = PTMBlock.getNumberData("ID", world, x, y, z);
		int selectedType = PTMBlock.getIProperty("type", PTMBlock.getBlockState(world, x, y, z));

		for (TransportLine line : PTMStaticData.lines(selectedType)) {
			if (line.getId() == id) {
				// The first true branch wins. Night service applies only to 24-hour lines. Next
				// comes rush hour: plain on weekdays, plus 1 on Saturday and plus 2 on Sunday.
				// After that come the Saturday, Sunday and workday values. Example: a rush-hour
				// value of 5 on a Sunday gives 7, then 7*60*20 = 8400 ticks.
				if (isNight && line.isOperating24h()) {
					result = line.getNight();
				} else if (isRushHour && !isSaturday && !isSunday) {
					result = line.getRushHour();
				} else if (isRushHour && isSaturday) {
					result = line.getRushHour() + 1;
				} else if (isRushHour && isSunday) {
					result = line.getRushHour() + 2;
				} else if (isSaturday) {
					result = line.getSaturdays();
				} else if (isSunday) {
					result = line.getSundays();
				} else {
					result = line.getWorkdays();
				}
				found = true;
				break;
			}
		}

		if (!found) {
			return 90;
		}
		// Treats the line value as minutes, at 60 seconds and 20 ticks per second: a workday value
		// of 10 gives 12000 ticks. A value of 0 gives 0, which the tick method handles like a
		// missing line.
		return result * 60 * 20;
	}


	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
		// Starts the loop; m_213897_ keeps it going because every branch there schedules the next
		// tick.
		world.m_186460_(pos, this, 90);
	}


	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		int tickrate = GetTickRate(world, x, y, z);

		// The 100 threshold sets real intervals apart from the 90 returned when no line matches;
		// any line value of 1 or more gives at least 1200. An unconfigured spawner therefore only
		// re-checks every 90 ticks and never spawns.
		if (tickrate > 100) {
			if (TransportSpawning.canTransportSpawn(world, x, y, z)) {
				TransportSpawning.spawn(world, x, y, z);
				// data() runs right after the spawn, so the new vehicle is the one found nearest
				// the block.
				data(world, x, y, z);
			}
			// The next attempt comes one full interval later, whether or not spawning was allowed
			// this time.
			world.m_186460_(pos, this, tickrate);
		} else {
			world.m_186460_(pos, this, 90);
		}
	}


	private void data(LevelAccessor world, double x, double y, double z) {
		// Buses, trolleybuses and trams start 20 below city speed and aim for it; trains start 10
		// above and aim 20 above. With a city speed of 50, a bus gets 30 and 50 and a train gets
		// 60 and 70.
		int speed = PTMStaticData.city_driving_speed - 20;
		int tgtSpeed = PTMStaticData.city_driving_speed;
		int speedTr = PTMStaticData.city_driving_speed + 10;
		int tgtSpeedTr = PTMStaticData.city_driving_speed + 20;

		// The else-if chain stops at the first type found within 4 blocks, so only one vehicle is
		// set up per call. When several are near, the order of the checks decides which one.
		if (PTMEntity.exists(ElectricBus.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(ElectricBus.class, 4.0, world, x, y, z);
			((Transport) ent).f_20953_ = speed;
			((Transport) ent).targetSpeed = tgtSpeed;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(OldTrolleybus.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(OldTrolleybus.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speed;
			((Transport) ent).targetSpeed = tgtSpeed;
			((Transport) ent).engine = true;
			((Transport) ent).trolleypoles = "up";
		} else if (PTMEntity.exists(NewTrolleybus.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(NewTrolleybus.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speed;
			((Transport) ent).targetSpeed = tgtSpeed;
			((Transport) ent).engine = true;
			((Transport) ent).trolleypoles = "up";
		} else if (PTMEntity.exists(LongTrolleybusF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(LongTrolleybusF.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speed;
			((Transport) ent).targetSpeed = tgtSpeed;
			((Transport) ent).engine = true;

			// The rear section is looked up within 6 of the point PTMCoords gives for offset -15
			// from the front section, and only its poles are raised.
			if (PTMEntity.exists(LongTrolleybusE.class, 6.0, world, PTMCoords.getX(-15, ent), y, PTMCoords.getZ(-15, ent))) {
				Entity end = PTMEntity.getNearest(LongTrolleybusE.class, 6.0, world, PTMCoords.getX(-15, ent), y, PTMCoords.getZ(-15, ent));
				((Transport) end).trolleypoles = "up";
			}
		} else if (PTMEntity.exists(LongBusF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(LongBusF.class, 4.0, world, x, y, z);
			((Transport) ent).f_20953_ = speed;
			((Transport) ent).targetSpeed = tgtSpeed;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(OldTramF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(OldTramF.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speed;
			((Transport) ent).targetSpeed = tgtSpeed;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(ModernTramF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(ModernTramF.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speed;
			((Transport) ent).targetSpeed = tgtSpeed;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(ATrainF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(ATrainF.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speedTr;
			((Transport) ent).targetSpeed = tgtSpeedTr;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(BTrainF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(BTrainF.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speedTr;
			((Transport) ent).targetSpeed = tgtSpeedTr;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(CTrainF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(CTrainF.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speedTr;
			((Transport) ent).targetSpeed = tgtSpeedTr;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(DTrainF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(DTrainF.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speedTr;
			((Transport) ent).targetSpeed = tgtSpeedTr;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(ETrainF.class, 4.0, world, x, y, z)) {
			Entity ent = PTMEntity.getNearest(ETrainF.class, 4.0, world, x, y, z);
			((Transport) ent).current = 630;
			((Transport) ent).f_20953_ = speedTr;
			((Transport) ent).targetSpeed = tgtSpeedTr;
			((Transport) ent).engine = true;
		} else if (PTMEntity.exists(Skyway.class, 4.0, world, x, y - 3, z)) {
			// Skyway is searched 3 below the block. It gets a fixed start speed of 10, and its
			// engine and current are left as they are.
			Entity ent = PTMEntity.getNearest(Skyway.class, 4.0, world, x, y - 3, z);
			((Transport) ent).f_20953_ = 10;
			((Transport) ent).targetSpeed = PTMStaticData.city_driving_speed;
		}
	}


	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The entity passed in is cast to Player, so a non-player entity throws
		// ClassCastException. The title string carries the position for the screen to parse.
		PTMScreen.open(new TransportSpawnerMenu(Ref.SCR_SPAWNER, ((Player) entity).m_150109_()), entity, pos.m_123341_(),
				pos.m_123342_(), pos.m_123343_(), "pos=" + x + "," + y + "," + z);
	}


	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		// A wrench in the main hand opens the menu on both sides. Otherwise a click spawns only on
		// the server and only when TransportSpawning allows it. In all other cases it returns PASS
		// so other handling may run.
		if (PTMEntity.itemInMainHand(ModItems.TRANSPORT_WRENCH.get(), player)) {
			PTMScreen.open(new TransportSpawnerMenu(Ref.SCR_SPAWNER, player.m_150109_()), player, x, y, z,
					"pos=" + x + "," + y + "," + z);
		} else {
			if (TransportSpawning.canTransportSpawn(world, x, y, z) && PTMWorld.isServer(world)) {
				TransportSpawning.spawn(world, x, y, z);
				data(world, x, y, z);
			} else {
				return InteractionResult.PASS;
			}
		}
		return InteractionResult.SUCCESS;
	}


	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Yields null unless the block entity at pos implements MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}


	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TransportSpawnerBlockEntity(pos, state);
	}


	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Acts only when the block is replaced by a different block; state-only changes keep the
		// block entity.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof TransportSpawnerBlockEntity be) {
				world.m_46747_(pos);
				world.m_46717_(pos, this);
			}
		}
	}
}
