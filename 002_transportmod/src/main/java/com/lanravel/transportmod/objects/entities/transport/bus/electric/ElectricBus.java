/*
 * Runs the electric bus body, one of three entities that make up the vehicle. spawn places a front
 * part (ElectricBusVF), this body, a back part (ElectricBusVB) and four seats, all tagged with one
 * id code. Each call to m_6075_ first runs sync: the server writes its driving, engine and door
 * fields into synced entity data, and the client reads them back. The body then finds its front
 * and back parts, plays client-side sounds and drives the doors from the station timer. It also
 * moves its seats before handing off to TransportF. The GeckoLib controllers read the same door
 * and pitch state to pick their animations.
 */
package com.lanravel.transportmod.objects.entities.transport.bus.electric;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.util.AttributesSetter;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class ElectricBus extends TransportF implements GeoEntity
{
	/**
	 * All four controllers share predicate, so whichever one is evaluated sets the animations of
	 * all four. The third argument is the transition length: 10 for pitch, so pitch changes blend
	 * more slowly than the 1 used by doors and size.
	 */
	private final AnimationController<?> f_doors_controller = new AnimationController<>(this, "f_doors_controller", 1, this::predicate);
	private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
	private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
	private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);

	/**
	 * Keys registered for ElectricBus that mirror TransportF fields; they are defined in m_8097_
	 * and are only written or read in sync.
	 */
	private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> STOP_WAIT = SynchedEntityData.m_135353_(ElectricBus.class, EntityDataSerializers.f_135035_);

	public ElectricBus(EntityType<? extends PathfinderMob> type, Level world)
	{
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	/**
	 * Builds animation names from the current state: door names are "animation.electric_bus." plus
	 * getDoorsAnimation for the front ("RF") or back ("RB") doors. Pitch appends getPitchAnimation
	 * directly after "pitch", with no dot between. thenPlayAndHold keeps the last frame, and
	 * returning CONTINUE means the controllers never stop.
	 */
	private PlayState predicate(AnimationState animationState)
	{
		this.f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.electric_bus." + this.getDoorsAnimation("RF")));
		this.b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.electric_bus." + this.getDoorsAnimation("RB")));
		this.pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.electric_bus.pitch" + this.getPitchAnimation()));
		this.size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.electric_bus.size"));
		return PlayState.CONTINUE;
	}

	/**
	 * Only registered controllers are ticked, so a controller left out here would never run
	 * predicate or animate.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
	{
		controllers.add(this.f_doors_controller);
		controllers.add(this.b_doors_controller);
		controllers.add(this.pitch_controller);
		controllers.add(this.size_controller);
	}

	@Override
	protected void m_8097_()
	{
		// The parent's keys are defined first; every key used by sync must be given a default
		// here, or setting and reading it will fail.
		super.m_8097_();
		this.m_20088_().m_135372_(SPEED, 0);
		this.m_20088_().m_135372_(TARGET_SPEED, 0);
		this.m_20088_().m_135372_(MOVE_SPEED, 0f);
		this.m_20088_().m_135372_(GEAR, 0);
		this.m_20088_().m_135372_(PITCH, 0);
		this.m_20088_().m_135372_(ENGINE, false);
		this.m_20088_().m_135372_(DOORS_OPEN_RF, false);
		this.m_20088_().m_135372_(DOORS_OPEN_RB, false);
		this.m_20088_().m_135372_(STOP_WAIT, false);
	}

	/**
	 * The server is the source: the client overwrites its own fields with the server values on
	 * every call, so any client-side change to these fields lasts only until the next sync.
	 */
	private void sync()
	{
		if (PTMWorld.isServer(this.f_19853_))
		{
			// Speed and target speed travel as integers and are truncated, so a server speed of
			// 12.7 reaches the client as 12.
			this.m_20088_().m_135381_(SPEED, (int) this.f_20953_);
			this.m_20088_().m_135381_(TARGET_SPEED, (int) this.targetSpeed);
			this.m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
			this.m_20088_().m_135381_(GEAR, this.gear);
			this.m_20088_().m_135381_(PITCH, this.pitch);
			this.m_20088_().m_135381_(ENGINE, this.engine);
			this.m_20088_().m_135381_(DOORS_OPEN_RF, this.doorsOpenRF);
			this.m_20088_().m_135381_(DOORS_OPEN_RB, this.doorsOpenRB);
			this.m_20088_().m_135381_(STOP_WAIT, this.stopWaiting);
		}
		else
		{
			this.f_20953_ = this.m_20088_().m_135370_(SPEED);
			this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
			this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
			this.gear = this.m_20088_().m_135370_(GEAR);
			this.pitch = this.m_20088_().m_135370_(PITCH);
			this.engine = this.m_20088_().m_135370_(ENGINE);
			this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);
			this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
			this.stopWaiting = this.m_20088_().m_135370_(STOP_WAIT);
		}
	}

	@Override
	public void m_6075_()
	{
		// Runs before everything else so the door checks, sound choice and seat placement on the
		// client use fresh server values.
		this.sync();
		double y = PTMEntity.getY(this);
		int id = this.f_19848_;
		boolean isOn = this.engine;

		// Once the bus has stopped with its doors open, the stop request counts as served and
		// stopWaiting is cleared.
		if (this.f_20953_ == 0 && VehicleB.doorsOpen(this) && this.stopWaiting)
			this.stopWaiting = false;

		// Searches a radius of 8 around the points PTMCoords gives for offsets 4 and -4, with the
		// body's id. vf and vb are replaced only when both parts are found; if either is missing,
		// the earlier references are kept.
		if (PTMEntity.exists(ElectricBusVF.class, 8D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)
				&& PTMEntity.exists(ElectricBusVB.class, 8D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id))
		{
			this.vf = PTMEntity.getNearest(ElectricBusVF.class, 8D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
			this.vb = PTMEntity.getNearest(ElectricBusVB.class, 8D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
		}

		// isOn was read after sync, so on the client it is the server's engine flag.
		sound(this.f_19853_, this, isOn);

		// At an end station the door-open trigger moves from 295 to 595, a 300-count longer stop.
		// The close trigger stays at 50.
		int longStat = this.endStation ? 300 : 0;

		// Exact equality, so the doors act only on a call where stationTimer equals one of these
		// values.
		if (this.stationTimer == 295 + longStat)
			doorsOpen(this);
		else if (this.stationTimer == 50)
			doorsClose(this);

		// Seat tags are the id plus "seat401" to "seat404", which must match the suffixes used in
		// spawn. The numbers are each seat's offsets relative to the bus.
		PTMEntity.moveSeatWith(id + "seat401", 0.75, 1.47, 5.52, this, "electric_bus", "bus_driver_seat", 5, y, 5);
		PTMEntity.moveSeatWith(id + "seat402", 0.82, 1.47, 3.15, this, "electric_bus", "bus_seat_180", 3, y, 3);
		PTMEntity.moveSeatWith(id + "seat403", -1.02, 1.47, -2.15, this, "electric_bus", "bus_seat", -2, y, -2);
		PTMEntity.moveSeatWith(id + "seat404", 0.5, 1.47, -4.5, this, "electric_bus", "bus_seat", -4, y, -4);

		// Runs after the fields and parts above are updated, so the parent logic sees this call's
		// state.
		super.m_6075_();
	}

	// SOUND
	public static void sound(LevelAccessor world, Entity entity, boolean isOn)
	{
		// eng is the drive direction: 1 when targetSpeed is above speed, -1 when below, and 0 when
		// equal. Because the step sounds test eng >= 0, holding a steady speed plays the
		// acceleration sound.
		int eng = 0;
		float v = 3;
		double speed = ((TransportF) entity).f_20953_;
		double targetSpeed = ((TransportF) entity).targetSpeed;

		// These timers are advanced on both server and client, before the client-only check below.
		VehicleC.sndTimer(36, entity);
		VehicleC.sndTimer2(2, entity);

		// Sounds are played only on the client; the server just runs the timers.
		if (!PTMEntity.isServer(entity))
		{
			// The idle band is checked first, so speeds 3 to 5 with the engine on play idle.
			// Thunder picks ENGINE02, rain picks ENGINE03, and otherwise ENGINE01 plays. Example:
			// speed 4 with the engine off skips idle and plays ENGINE1 from the 3 to 30 band.
			if (Maths.isBetween(speed, -5, 5) && isOn)
			{
				if (PTMWorld.isThundering(world))
				{
					VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE02.get(),1, entity);
				}
				else if (PTMWorld.isRaining(world))
				{
					VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE03.get(),1, entity);
				}
				else VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE01.get(),2, entity);
			}
			else if (Maths.isBetween(speed, 3, 30))
			{
				VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE1.get(),1.5f, entity);
			}
			else if (Maths.isBetween(speed, 30, 80))
			{
				VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE2.get(),1.5f, entity);
			}
			else if (Maths.isBetween(speed, 80, 125))
			{
				VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE3.get(),1.5f, entity);
			}
			else if (Maths.isBetween(speed, -22, -3))
			{
				VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE1.get(),1.5f, entity);
			}

			if (targetSpeed > speed)
				eng = 1;
			else if (targetSpeed < speed)
				eng = -1;

			// Each guard that fails falls inward to the next band, and the else branch of a guard
			// plays that band's step. Bands are five wide: 2 to 6 is step 0, 7 to 11 step 1, up to
			// 17 to 21 step 3, and these four also match the same negative speeds. Example: speed
			// -9 while slowing gives DEC1.
			if (!Maths.isBetween(speed, 2, 6) && !Maths.isBetween(speed, -6, -2))
			{
				if (!Maths.isBetween(speed, 7, 11) && !Maths.isBetween(speed, -11, -7))
				{
					if (!Maths.isBetween(speed, 12, 16) && !Maths.isBetween(speed, -16, -12))
					{
						if (!Maths.isBetween(speed, 17, 21) && !Maths.isBetween(speed, -21, -17))
						{
							// Above 21, only forward speeds have steps, up to ACC20 or DEC20 at
							// 100 to 110. Example: speed 24 with target 40 plays ACC4. Speeds such
							// as 0, 1 or -30 get no step sound.
							if (Maths.isBetween(speed, 22, 26))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC4.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC4.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 27, 31))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC5.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC5.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 32, 36))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC6.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC6.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 37, 41))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC7.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC7.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 42, 46))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC8.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC8.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 47, 51))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC9.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC9.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 52, 56))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC10.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC10.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 57, 61))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC11.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC11.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 62, 66))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC12.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC12.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 67, 71))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC13.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC13.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 72, 76))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC14.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC14.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 77, 81))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC15.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC15.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 82, 86))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC16.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC16.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 87, 91))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC17.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC17.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 92, 95))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC18.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC18.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 96, 99))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC19.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC19.get(),v, entity);
							}
							else if (Maths.isBetween(speed, 100, 110))
							{
								if (eng == -1)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC20.get(),v, entity);
								if (eng >= 0)
									VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC20.get(),v, entity);
							}
						}
						else
						{
							if (eng == -1)
								VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC3.get(),v, entity);
							if (eng >= 0)
								VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC3.get(),v, entity);
						}
					}
					else
					{
						if (eng == -1)
							VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC2.get(),v, entity);
						if (eng >= 0)
							VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC2.get(),v, entity);
					}
				}
				else
				{
					if (eng == -1)
						VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC1.get(),v, entity);
					if (eng >= 0)
						VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC1.get(),v, entity);
				}
			}
			else
			{
				if (eng == -1)
					VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC0.get(),v, entity);
				if (eng >= 0)
					VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC0.get(),v, entity);
			}
		}
	}

	public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock)
	{
		// spawnedByBlock skips the VehicleC.canSpawn check, so a block can place a bus even where
		// canSpawn refuses.
		if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock)
		{
			// Rotation is 180 for north, 270 for east and 90 for west; south and any other value
			// keep 0.
			float rot = 0;

			if (direction == Direction.NORTH)
				rot = 180;
			else if (direction == Direction.EAST)
				rot = 270;
			else if (direction == Direction.WEST)
				rot = 90;

			// One id code is shared by the three parts and, with suffixes, the four seats, so they
			// can find each other later.
			int id = TimeHelper.NewIdentCode();
			// The parts sit at lengthwise offsets 5, 0 and -5, and all are shifted 0.5 sideways.
			double vf = 5;
			double vb = -5;
			double right = 0.5;
			PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "electric_bus", id);
			PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "electric_bus", id);
			PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "electric_bus", id);

			// Seats start at the positions of the front, body and back parts. m_6075_ then moves
			// them to their seat offsets.
			PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "electric_bus", id + "seat401");
			PTMEntity.spawnEntity(ModEntities.BUS_SEAT_180.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "electric_bus", id + "seat402");
			PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "electric_bus", id + "seat403");
			PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "electric_bus", id + "seat404");

			Riders.spawn(world, x, y, z);
			// Passes the line together with the shared id.
			VehicleB.setLineWithSameID(line, world, x, y, z, id);
		}
	}

	public static void doorsOpen(Entity entity)
	{
		// doorsOpen and doorsClose differ only in the fourth boolean, true to open and false to
		// close.
		VehicleB.doors(entity, "bus", false, true, true, 1);
	}

	public static void doorsClose(Entity entity)
	{
		VehicleB.doors(entity, "bus", false, true, false, 1);
	}
}
