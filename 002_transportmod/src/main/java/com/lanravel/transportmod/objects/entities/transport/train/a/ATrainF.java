/*
 * Front car of a nine-car train, which also spawns the whole train. spawn places the cars, nine
 * seats and riders, all sharing one ident code. Each tick the car copies its driving and door
 * state into tracked entity data on the server, or reads it back on the client. It then finds its
 * neighbouring VF and VB cars, runs the station door and departure steps from stationTimer, and
 * picks engine and rail sounds on the client. Finally it moves its three seats before the parent
 * tick runs. The animation controllers read the synced door and pitch state when rendering.
 */
package com.lanravel.transportmod.objects.entities.transport.train.a;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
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

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * The driving fields used below (targetSpeed, moveSpeed, gear, pitch, current, engine, the four
 * door flags, stationTimer, endStation, vf, vb) are not declared in this class, so they come from
 * TransportF or its parents.
 */
public class ATrainF extends TransportF
{
	/**
	 * Each door side has its own controller, so the four sides can open and close independently;
	 * all share one predicate, which sets every controller each time it is called.
	 */
	private final AnimationController<?> lf_doors_controller = new AnimationController<>(this, "lf_doors_controller", 1, this::predicate);
	private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
	private final AnimationController<?> rf_doors_controller = new AnimationController<>(this, "rf_doors_controller", 1, this::predicate);
	private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);
	private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
	/**
	 * The pitch controller's transition length is 10 rather than 1, so the model eases between
	 * pitch animations instead of snapping.
	 */
	private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);

	public ATrainF(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		// Health is set here, after super, so every new car starts at the shared transport
		// maximum.
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	/**
	 * Animation names are the model prefix plus the door state per side (LF, LB, RF, RB) and the
	 * pitch suffix. They must exist in the a_train_f animation file.
	 */
	private PlayState predicate(AnimationState animationState) {
		lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_f." + getDoorsAnimation("LF")));
		lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_f." + getDoorsAnimation("LB")));
		rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_f." + getDoorsAnimation("RF")));
		rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_f." + getDoorsAnimation("RB")));
		// The name is "pitch" plus whatever getPitchAnimation returns, so the file needs one
		// animation for each suffix it can return.
		pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_f.pitch" + getPitchAnimation()));
		// Size never changes; the same held animation is set on every call.
		size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_f.size"));

		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(lf_doors_controller);
		controllers.add(lb_doors_controller);
		controllers.add(rf_doors_controller);
		controllers.add(rb_doors_controller);
		controllers.add(pitch_controller);
		controllers.add(size_controller);
	}

	/**
	 * The accessors are registered against ATrainF.class, so their slots follow the parent's
	 * entries.
	 */
	private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135028_);
	/**
	 * Whole speeds travel as ints and lose their fraction; moveSpeed alone travels as a float.
	 */
	private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DOORS_OPEN_LF = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DOORS_OPEN_LB = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(ATrainF.class, EntityDataSerializers.f_135035_);

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Every accessor must get a default here, after the parent's defines, before sync can read
		// or write it.
		this.m_20088_().m_135372_(SPEED, 0);
		this.m_20088_().m_135372_(TARGET_SPEED, 0);
		this.m_20088_().m_135372_(MOVE_SPEED, 0f);
		this.m_20088_().m_135372_(GEAR, 0);
		this.m_20088_().m_135372_(PITCH, 0);
		this.m_20088_().m_135372_(CURRENT, 0);
		this.m_20088_().m_135372_(ENGINE, false);
		this.m_20088_().m_135372_(DOORS_OPEN_LF, false);
		this.m_20088_().m_135372_(DOORS_OPEN_LB, false);
		this.m_20088_().m_135372_(DOORS_OPEN_RF, false);
		this.m_20088_().m_135372_(DOORS_OPEN_RB, false);
	}

	/**
	 * Run first in each tick, so the client's sound and door logic below works from the server's
	 * latest values.
	 */
	private void sync() {
		if (PTMWorld.isServer(this.f_19853_)) {
			// The int cast truncates toward zero: a speed of 12.7 is sent as 12 and -3.9 as -3. So
			// on the client f_20953_ is always a whole number.
			this.m_20088_().m_135381_(SPEED, (int)this.f_20953_);
			this.m_20088_().m_135381_(TARGET_SPEED, (int)this.targetSpeed);
			this.m_20088_().m_135381_(MOVE_SPEED, (float)this.moveSpeed);
			this.m_20088_().m_135381_(GEAR, this.gear);
			this.m_20088_().m_135381_(PITCH, this.pitch);
			this.m_20088_().m_135381_(CURRENT, this.current);
			this.m_20088_().m_135381_(ENGINE, this.engine);
			this.m_20088_().m_135381_(DOORS_OPEN_LB, this.doorsOpenLB);
			this.m_20088_().m_135381_(DOORS_OPEN_LF, this.doorsOpenLF);
			this.m_20088_().m_135381_(DOORS_OPEN_RB, this.doorsOpenRB);
			this.m_20088_().m_135381_(DOORS_OPEN_RF, this.doorsOpenRF);
		} else {
			// The client overwrites its local fields with what the server sent, dropping anything
			// it computed itself.
			this.f_20953_ = (double)this.m_20088_().m_135370_(SPEED);
			this.targetSpeed = (double)this.m_20088_().m_135370_(TARGET_SPEED);
			this.moveSpeed = (double)this.m_20088_().m_135370_(MOVE_SPEED);
			this.gear = this.m_20088_().m_135370_(GEAR);
			this.pitch = this.m_20088_().m_135370_(PITCH);
			this.current = this.m_20088_().m_135370_(CURRENT);
			this.engine = this.m_20088_().m_135370_(ENGINE);
			this.doorsOpenLF = this.m_20088_().m_135370_(DOORS_OPEN_LF);
			this.doorsOpenLB = this.m_20088_().m_135370_(DOORS_OPEN_LB);
			this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);
			this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
		}

	}

	@Override
	public void m_6075_() {
		this.sync();
		double x = PTMEntity.getX(this);
		double y = PTMEntity.getY(this);
		double z = PTMEntity.getZ(this);
		// Captured after sync, so on the client this is the server's engine flag.
		boolean isOn = this.engine;
		// Both neighbours must be found before either is updated. The search points are PTMCoords
		// offsets 4 and -4, the same values spawn uses for VF and VB. If either is missing, vf and
		// vb keep their previous entities.
		if (PTMEntity.exists(ATrainVF.class, 8.0D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this)) && PTMEntity.exists(ATrainVB.class, 8.0D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {
			this.vf = PTMEntity.getNearest(ATrainVF.class, 8.0D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
			this.vb = PTMEntity.getNearest(ATrainVB.class, 8.0D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));
		}

		soundA(this.f_19853_, x, y, z, this, this, isOn);
		// An end station adds 300 ticks before the doors open: they open at timer 595 there and at
		// 295 elsewhere.
		int longStat = this.endStation ? 300 : 0;
		// Each step is an equality test, so it runs only on the tick the timer holds exactly that
		// value; a timer that jumps past the value skips the step.
		if (this.stationTimer == 295 + longStat) {
			doorsOpen(this, VehicleB.railwayStationSide(this));
		} else if (this.stationTimer == 30) {
			doorsClose(this, VehicleB.railwayStationSide(this));
		} else if (this.stationTimer == 1 && isOn && this.targetSpeed > 10.0D) {
			PTMEntity.playSound(ModSounds.DEPART_A.get(), 1.0F, this);
		}

		// The seat suffixes seat101-seat103 must match the tags spawn() gives the three seats of
		// this car.
		PTMEntity.moveSeatWith(this.f_19848_ + "seat101", 0.0D, 1.78D, 3.54D, this, "a_train_f", "tr_driver_seat", 4.0D, y, 4.0D);
		PTMEntity.moveSeatWith(this.f_19848_ + "seat102", 1.05D, 1.7D, 2.2D, this, "a_train_f", "tr_seat_90", 2.0D, y, 2.0D);
		PTMEntity.moveSeatWith(this.f_19848_ + "seat103", -1.05D, 1.7D, -2.2D, this, "a_train_f", "tr_seat", -3.0D, y, -3.0D);
		// The parent tick runs after the seats are placed.
		super.m_6075_();
	}

	/**
	 * front supplies speed, target speed and current; playAs owns the timers and plays the sounds.
	 * Passing another car as front lets it sound like this one.
	 */
	public static void soundA(LevelAccessor world, double xPos, double yPos, double zPos, Entity front, Entity playAs, boolean isOn) {
		// Reads speed, target speed and current from front, but runs the timers and plays the
		// sounds on playAs.
		float v = 10f;
		// v is the volume for the acceleration and deceleration sounds. eng is 1 when the train is
		// below its target, -1 when above it, and 0 when equal.
		int eng = 0;
		double speed = ((TransportF)front).f_20953_;
		double targetSpeed = ((Transport)front).targetSpeed;
		VehicleC.sndTimer(36, playAs);
		VehicleC.sndTimer2(2, playAs);
		// The value passed falls as speed rises: speed 21 gives 100 and speed 42 gives 50. At
		// speed 0, 1/0 is Infinity, which the int cast turns into Integer.MAX_VALUE.
		VehicleC.sndTimer3(Math.abs((int) ((1.0d / speed) * 2100.0d)), playAs);
		// The timers above run on both sides. Sounds are chosen and played only on the client,
		// from the values that sync() filled in.
		if (!PTMEntity.isServer(playAs)) {
			// Idle engine sound needs current above 300, speed within 5 of zero, and the engine
			// on.
			if (((Transport)front).current > 300) {
				if (Maths.isBetween(speed, -5.0d, 5.0d)) {
					if (isOn) {
						VehicleC.playSnd(ModSounds.UNDERGROUND_ENGINE0.get(), 1f, playAs);
					}
				}
			}
			// Holding a steady speed leaves eng at 0, and the ACC branch below also takes 0, so
			// cruising plays the acceleration sound of its band.
			if (targetSpeed > speed) {
				eng = 1;
			} else if (targetSpeed < speed) {
				eng = -1;
			}
			// Each band is about a dozen wide and picks one of nine ACC/DEC sound pairs, numbered
			// 0 to 8. Reverse speeds have only the two lowest bands, so reversing faster than 25
			// chooses no engine sound.
			if (Maths.isBetween(speed, 2.0d, 13.0d) || Maths.isBetween(speed, -13.0d, -2.0d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC0.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC0.get(), v, playAs);
				}
			} else if (Maths.isBetween(speed, 14.0d, 25.0d) || Maths.isBetween(speed, -25.0d, -14.0d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC1.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC1.get(), v, playAs);
				}
			} else if (Maths.isBetween(speed, 26.0d, 37.0d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC2.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC2.get(), v, playAs);
				}
			} else if (Maths.isBetween(speed, 38d, 49d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC3.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC3.get(), v, playAs);
				}
			} else if (Maths.isBetween(speed, 50d, 61d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC4.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC4.get(), v, playAs);
				}
			} else if (Maths.isBetween(speed, 62d, 73d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC5.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC5.get(), v, playAs);
				}
			} else if (Maths.isBetween(speed, 74d, 84d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC6.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC6.get(), v, playAs);
				}
			} else if (Maths.isBetween(speed, 85d, 97d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC7.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC7.get(), v, playAs);
				}
			} else if (Maths.isBetween(speed, 98d, 125d)) {
				if (eng == -1) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_DEC8.get(), v, playAs);
				}
				if (eng >= 0) {
					VehicleC.playSnd2(ModSounds.TRAIN_A_ACC8.get(), v, playAs);
				}
			}
			// The rail sound covers forward speeds up to 125 but reverse only down to -21.
			if (Maths.isBetween(speed, 2d, 125d) || Maths.isBetween(speed, -21d, -2d)) {
				VehicleC.playSnd3(ModSounds.UNDERGROUND_RAILS.get(), 1f, playAs);
			}
		}
	}

	/**
	 * A train spawned by a block skips the canSpawn check. The direction sets the rotation: NORTH
	 * gives 180, EAST 270, WEST 90, and any other value, SOUTH included, leaves 0.
	 */
	public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
		if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
			float rot = 0.0F;
			if (direction == Direction.NORTH) {
				rot = 180.0F;
			} else if (direction == Direction.EAST) {
				rot = 270.0F;
			} else if (direction == Direction.WEST) {
				rot = 90.0F;
			}

			// One code ties the whole train together. Cars get it bare, seats get it with a
			// seatNNN suffix, so each car's moveSeatWith can find its own seats.
			int id = TimeHelper.NewIdentCode();
			// Offsets per car run 4, 0, -4, -6, -9, -12, -16, -19, -22, each passed to PTMCoords
			// with the same right value of 0.5 and the rotation. VF, F and VB come first, then
			// their seats.
			double vf = 4.0D;
			double vb = -4.0D;
			double vc = -6.0D;
			double m = -9.0D;
			double vm = -12.0D;
			double vl = -16.0D;
			double e = -19.0D;
			double ve = -22.0D;
			double right = 0.5D;
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "train_a", id);
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_F.get(), world, PTMCoords.getXs(0.0D, right, x, rot), y, PTMCoords.getZs(0.0D, right, z, rot), rot, "train_a", id);
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "train_a", id);
			// Each seat spawns at the same point as the car it belongs to. Seats 101-103 go with
			// VF, F and VB, and moveSeatWith repositions them each tick.
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "train_a", id + "seat101");
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(0.0D, right, x, rot), y, PTMCoords.getZs(0.0D, right, z, rot), rot, "train_a", id + "seat102");
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "train_a", id + "seat103");
			// The later cars each get one seat at their own offset. Seats 104-109 sit on VC, M,
			// VM, VL, E and VE, and seat 109 is the second driver seat.
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_VC.get(), world, PTMCoords.getXs(vc, right, x, rot), y, PTMCoords.getZs(vc, right, z, rot), rot, "train_a", id);
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_M.get(), world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot), rot, "train_a", id);
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_VM.get(), world, PTMCoords.getXs(vm, right, x, rot), y, PTMCoords.getZs(vm, right, z, rot), rot, "train_a", id);
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vc, right, x, rot), y, PTMCoords.getZs(vc, right, z, rot), rot, "train_a", id + "seat104");
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot), rot, "train_a", id + "seat105");
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vm, right, x, rot), y, PTMCoords.getZs(vm, right, z, rot), rot, "train_a", id + "seat106");
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_VL.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "train_a", id);
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_E.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "train_a", id);
			PTMEntity.spawnEntity((EntityType)ModEntities.A_TRAIN_VE.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "train_a", id);
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "train_a", id + "seat107");
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "train_a", id + "seat108");
			PTMEntity.spawnEntity((EntityType)ModEntities.TR_DRIVER_SEAT.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "train_a", id + "seat109");
			// Riders appear at three points: the spawn point itself, car M and car E.
			Riders.spawn(world, x, y, z);
			Riders.spawn(world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot));
			Riders.spawn(world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot));
			// The line name is applied with the shared id, after every car and seat above has been
			// spawned with it.
			VehicleB.setLineWithSameID(line, world, x, y, z, id);
		}
	}

	public static void doorsOpen(Entity entity, String side) {
		// The side string is prefixed with "train-". Opening and closing differ only in the fourth
		// argument, true here and false in doorsClose.
		VehicleB.doors(entity, "train-" + side, false, true, true, 8);
	}

	public static void doorsClose(Entity entity, String side) {
		VehicleB.doors(entity, "train-" + side, false, true, false, 8);

	}
}
