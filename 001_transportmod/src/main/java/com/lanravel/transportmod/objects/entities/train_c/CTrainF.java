/*
 * Drives the lead car of a three-car train entity. Each call of m_6075_ steps Speed toward
 * TargetSpeed and places the car at the midpoint of its two nearby bogie entities, taking pitch
 * and yaw from them. It also runs the station-stop countdown and doors, and carries its screen and
 * seats along. All of this state lives in NBT values read and written through EntityEvents, and
 * the GeckoLib predicate turns the door flags into animation names. The static spawn path builds
 * the whole train with one shared id, and soundC picks client-side motor sounds by speed band.
 */
package com.lanravel.transportmod.objects.entities.train_c;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CTrainF extends BBTransport implements IAnimatable {

	/**
	 * GeckoLib factory returned by getFactory for this instance.
	 */
	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Every controller is built around the same predicate, which sets the animations of all four
	 * controllers at once. So it does not matter which controller GeckoLib polls first.
	 */
	private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
	private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
	private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
	/**
	 * The pitch controller uses a 10-tick transition instead of 1, so changes in the pitch
	 * animation name blend in over more ticks than the doors and screen do.
	 */
	private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

	public CTrainF(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
		this.m_21153_(AttributesSetter.transport_max_health);
	}

	/**
	 * Writes the same DoorsOpenL key that trainDoorsOpen and trainDoorsClose use, so one flag
	 * drives both the door sounds and the animation chosen in getDoorsLAnimation.
	 */
	public void setDoorsLAnimation(boolean value) {
		Entity entity = this;
		EntityEvents.setLogicNBT("DoorsOpenL", value, entity);
	}

	/**
	 * Maps the DoorsOpenL flag to the suffix that predicate appends to "animation.c_train_f.",
	 * giving for example "animation.c_train_f.doors_open_l".
	 */
	public String getDoorsLAnimation() {
		Entity entity = this;
		if (EntityEvents.getLogicNBT("DoorsOpenL", entity)) {
			return "doors_open_l";
		}
		return "doors_close_l";
	}

	/**
	 * Right-side counterpart of setDoorsLAnimation, on the DoorsOpenR key.
	 */
	public void setDoorsRAnimation(boolean value) {
		Entity entity = this;
		EntityEvents.setLogicNBT("DoorsOpenR", value, entity);
	}

	/**
	 * Right-side counterpart of getDoorsLAnimation, reading DoorsOpenR.
	 */
	public String getDoorsRAnimation() {
		Entity entity = this;
		if (EntityEvents.getLogicNBT("DoorsOpenR", entity)) {
			return "doors_open_r";
		}
		return "doors_close_r";
	}

	/**
	 * Rebuilds all four animation names from current state on every poll, so the visuals follow
	 * the NBT flags without any other code touching the controllers.
	 */
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Door animations are added without the loop flag, so each plays once per change, while
		// the scr and pitch animations below loop.
		doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_f." + this.getDoorsLAnimation()));
		doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_f." + this.getDoorsRAnimation()));
		scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_f." + this.getScrAnimation(), true));
		pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_f.pitch" + this.getPitchAnimation(), true));
		// Returning CONTINUE every time keeps all controllers running; only the chosen animation
		// names change.
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(doors_l_controller);
		data.addAnimationController(doors_r_controller);
		data.addAnimationController(scr_controller);
		data.addAnimationController(pitch_controller);
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
public void m_6075_() {
    // Position is read before setLocation below, so soundC, lineChange and the seat calls use the
    // car's position from the start of this call.
    double x = this.m_20185_();
    double y = this.m_20186_();
    double z = this.m_20189_();
    
    // The engine flag gates acceleration away from zero, the idle sound in soundC and the
    // departure sound.
    boolean isOn = EntityEvents.getLogicNBT("Engine", this);
    setScrAnimation("scr_" + VehicleEvents.lineDirection(this));

    // Move is set true here and cleared near the end of the method, so the block runs once per
    // call and is skipped if it is entered again while it is still running.
    if (!EntityEvents.getLogicNBT("Move", this)) {
        EntityEvents.setLogicNBT("Move", true, this);
        EntityEvents.timer("SpeedTimer", 3, this);

        // Speed changes by one step only when the SpeedTimer event fires, which spaces the steps
        // out over several calls.
        if (EntityEvents.timerEvent("SpeedTimer", this)) {
            double speed = EntityEvents.getNumberNBT("Speed", this);
            double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", this);

            // Speed moves by 1 toward TargetSpeed. With the engine off it may still move, but only
            // when the target is 0. For example, Speed 15 and target 0 steps to 14 with the engine
            // off, while Speed 5 and target 30 stays at 5 until the engine is on.
            if ((targetSpeed > speed && targetSpeed == 0) || (targetSpeed > speed && isOn)) {
                EntityEvents.setNumberNBT("Speed", speed + 1, this);
            } else if ((targetSpeed < speed && targetSpeed == 0) || (targetSpeed < speed && isOn)) {
                EntityEvents.setNumberNBT("Speed", speed - 1, this);
            }
        }

        double speed = EntityEvents.getNumberNBT("Speed", this);
        // MoveSpeed is Speed/200, so Speed 40 gives 0.2. At Speed 0 or 1 the stored MoveSpeed is
        // left at whatever it was before.
        if (speed != 0 && speed != 1) {
            EntityEvents.setNumberNBT("MoveSpeed", speed / 200, this);
        }

        // The car only moves when both a CTrainVF within 8 blocks of the point EntityCoords gives
        // for offset 4 and a CTrainVB within 8 blocks of offset -4 are found. Without both bogies
        // the car stays where it is.
        if (EntityEvents.exists(CTrainVF.class, 8, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this)) &&
            EntityEvents.exists(CTrainVB.class, 8, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {

            Entity vf = EntityEvents.getNearest(CTrainVF.class, 8, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
            Entity vb = EntityEvents.getNearest(CTrainVB.class, 8, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));
            
            // The car sits at the midpoint of the two bogies. For example, vf.x = 10 and vb.x = 20
            // put the car at x = 15.
            double xPos = (vf.m_20185_() + vb.m_20185_()) / 2;
            double yPos = (vf.m_20186_() + vb.m_20186_()) / 2;
            double zPos = (vf.m_20189_() + vb.m_20189_()) / 2;
            
            double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
            double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
            double yaw = (rot1 + rot2) / 2;

            // Pitch is five times the height difference of the bogies. vb one block above vf gives
            // 5, and vf above vb gives a negative pitch. The same value feeds the animation and
            // the Pitch NBT.
            double pitch = (vb.m_20186_() - vf.m_20186_()) * 5;
            this.setPitchAnimation((float) pitch);
            EntityEvents.setNumberNBT("Pitch", pitch, this);
            
            // mainVehicleRotationCorrecting runs only after both the new location and the averaged
            // yaw are set, so it sees this call's values.
            EntityEvents.setLocation(xPos, yPos, zPos, this);
            EntityEvents.setYaw(yaw, this);
            
            VehicleEvents.mainVehicleRotationCorrecting(this);

            // A pitch beyond 30 means the bogies differ in height by more than 6 blocks. The car
            // is then given speed 20 and target 0, takes 10.1 damage and crashes.
            if (Math.abs(pitch) > 30) {
                EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                EntityEvents.setNumberNBT("Speed", 20, this);
                EntityEvents.setNumberNBT("TargetSpeed", 0.0, this);
                EntityEvents.dealDamage(DamageSource.f_19315_, 10.1F, this);
                this.crash(this, vf);
            }
            // derailmentCheck can trigger the same crash independently of pitch; crash itself runs
            // its effects only once.
            if (TransportEvents.derailmentCheck(this, vf)) {
				this.crash(this, vf);
			}
        }

        // This car is both the speed source and the sound emitter.
        soundC(this.f_19853_, x, y, z, this, this, isOn);

        // StationTimer counts down once per call while above zero. Each held call forces Speed and
        // MoveSpeed to 0, so the train cannot leave until it reaches 0.
        double stationTimer = EntityEvents.getNumberNBT("StationTimer", this);

        if (stationTimer >= 1) {
            EntityEvents.setNumberNBT("StationTimer", stationTimer - 1, this);
            EntityEvents.setNumberNBT("Speed", 0.0, this);
            EntityEvents.setNumberNBT("MoveSpeed", 0.0, this);
        }

        // The local copy is decremented to match the value just stored, so the checks below see
        // the new count. When the stored timer is already 0 this gives -1, which matches no event.
        stationTimer -= 1;

        // A stop started at 600 (long) or 300 (short) opens the doors on its fifth decrement, at
        // 595 or 295, on the side undergroundStationSide returns, and stops the announcement.
        if (EntityEvents.getLogicNBT("LongStation", this)) {
            if (stationTimer == 600 - 5) {
                this.doorsOpen(TransportEvents.undergroundStationSide(this));
                TransportEvents.stopAnnuncement(this);
            }
        } else {
            if (stationTimer == 300 - 5) {
                this.doorsOpen(TransportEvents.undergroundStationSide(this));
                TransportEvents.stopAnnuncement(this);
            }
        }

        // Doors close at 25 for both stop lengths, so a short stop keeps them open from 295 down
        // to 25.
        if (stationTimer == 30 - 5) {
            this.doorsClose();
        } else if (stationTimer == 400) {
            VehicleEvents.lineChange(this.f_19853_, x, y, z, "train_c", "scr104");
        } else if (stationTimer == 1) {
            if (isOn && EntityEvents.getNumberNBT("TargetSpeed", this) > 10) {
                EntityEvents.playSound(ModSounds.UNDERGROUND_MODERN_DEPART.get(), 1.0F, this);
            }
        }
    }

    // The following calls run on every call, outside the Move guard.
    VehicleEvents.undergroundForceloadAround(this);

    EntityEvents.moveScrWith("scr104", 0, 0, 0, this);

    // The seats are found by the tags seat121 to seat123 that spawnTrainC gave them, and are
    // carried along with the offsets given here.
    EntityEvents.moveSeatWith("seat121", 0, 2.86, 5.6, this, "c_train_f", "tr_driver_seat", 6, y, 6);
    EntityEvents.moveSeatWith("seat122", 1.62, 2.68, 3.65, this, "c_train_f", "tr_seat_90", 3, y, 3);    
    EntityEvents.moveSeatWith("seat123", -1.62, 2.68, -3.30, this, "c_train_f", "tr_seat", -3, y, -3);

    // Clearing Move lets the guarded block run again on the next call.
    EntityEvents.setLogicNBT("Move", false, this);
    VehicleEvents.forceloadWheels(this);

    super.m_6075_();
}


	/**
	 * Static, so speed is read from one entity (front) while sounds are emitted from another
	 * (playAs). m_6075_ passes this car as both.
	 */
	public static void soundC(LevelAccessor world, double x, double y, double z, Entity front, Entity playAs, boolean isOn) {
		float volume = 10;
		int eng = 0;
		double speed = EntityEvents.getNumberNBT("Speed", front);
		double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", front);
		
		// The three sound timers are updated on every call, including on the server, before the
		// client-only branch.
		VehicleEvents.sndTimer(36, playAs);
		VehicleEvents.sndTimer2(2, playAs);
        // The third timer shrinks as speed grows: Speed 30 gives 1/30*2100 = 70, and Speed 60
        // gives 35. Speed 0 makes 1/0.0 infinite, which the int cast turns into Integer.MAX_VALUE.
        VehicleEvents.sndTimer3(Math.abs((int) (1 / speed * 2100)), playAs);
        
        // Every sound below plays only on the logical client.
        if (!EntityEvents.isServer(playAs)) {
            // The idle engine sound needs Current above 300, speed between -1 and 1, and the
            // engine on.
            if (EntityEvents.getNumberNBT("Current", front) > 300 && Maths.isBetween(speed, -1, 1) && isOn) {
                VehicleEvents.playSnd(ModSounds.UNDERGROUND_ENGINE0.get(), 1.5F, playAs);
            }

			// eng is 1 while accelerating, -1 while braking and 0 at steady speed.
			if (targetSpeed > speed) {
				eng = 1;
			} else if (targetSpeed < speed) {
				eng = -1;
			}
        
            // Each speed band of about five units has its own DEC/ACC pair, from index 0 for 2–6
            // up to 22 for 110–120. Only bands 17–21, 62–66 and 110–120 also play their ACC sound
            // at steady speed (eng 0). Negative speeds get no motor sound.
            if (Maths.isBetween(speed, 2, 6)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC0.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC0.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 7, 11)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC1.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC1.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 12, 16)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC2.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC2.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 17, 21)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC3.get(), volume, playAs);
				if (eng >= 0) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC3.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 22, 26)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC4.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC4.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 27, 31)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC5.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC5.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 32, 36)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC6.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC6.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 37, 41)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC7.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC7.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 42, 46)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC8.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC8.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 47, 51)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC9.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC9.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 52, 56)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC10.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC10.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 57, 61)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC11.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC11.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 62, 66)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC12.get(), volume, playAs);
				if (eng >= 0) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC12.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 67, 71)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC13.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC13.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 72, 76)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC14.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC14.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 77, 81)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC15.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC15.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 82, 86)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC16.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC16.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 87, 91)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC17.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC17.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 92, 96)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC18.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC18.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 97, 101)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC19.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC19.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 102, 105)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC20.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC20.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 106, 109)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC21.get(), volume, playAs);
				if (eng == 1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC21.get(), volume, playAs);
			} else if (Maths.isBetween(speed, 110, 120)) {
				if (eng == -1) VehicleEvents.playSnd2(ModSounds.TRAIN_C_DEC22.get(), volume, playAs);
				if (eng >= 0) VehicleEvents.playSnd2(ModSounds.TRAIN_C_ACC22.get(), volume, playAs);
			}
            
            // The rail sound covers forward speeds 2–120 and reverse speeds -21 to -2.
            if (Maths.isBetween(speed, 2, 120) || Maths.isBetween(speed, -21, -2)) {
                VehicleEvents.playSnd3(ModSounds.UNDERGROUND_RAILS.get(), 1.5F, playAs);
            }
        }
    }

	/**
	 * The Crashed flag makes this a one-time sequence. It opens the right doors, plays the crash
	 * sound, sets vf on fire for 45, removes nearby seats and screens and zeroes TargetSpeed.
	 */
	private void crash(Entity main, Entity vf) {
		// Any exception inside is caught and dropped. If one is thrown before Crashed is set, the
		// sequence can run again on a later call.
		try {
			if (!EntityEvents.getLogicNBT("Crashed", main)) {
				this.doorsOpen("R");
				EntityEvents.playSound(ModSounds.UNDERGROUND_CRASH.get(), 1.5F, main);
				EntityEvents.setOnFire(45, vf);
				// Ordinary and 90-degree seats are removed wherever they are within 12 blocks. The
				// driver seat and each screen type are limited to the single nearest match.
				EntityEvents.executeCommand("kill @e[type=transportmod:tr_seat,distance=..12]", main);
				EntityEvents.executeCommand("kill @e[type=transportmod:tr_seat_90,distance=..12]", main);
				EntityEvents.executeCommand("kill @e[type=transportmod:tr_driver_seat,distance=..12,sort=nearest,limit=1]", main);
				EntityEvents.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
				EntityEvents.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
				EntityEvents.setNumberNBT("TargetSpeed", 0.0, main);
				EntityEvents.setLogicNBT("Crashed", true, main);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Spawns only where VehicleEvents.canSpawn allows, unless a block requested the spawn. Line
	 * identifiers are placed first, then the train itself.
	 */
	public static void spawn(int line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock, boolean isA) {
		if (VehicleEvents.canSpawn(world, x, y, z) || spawnedByBlock) {
			float rot = 0;
			double xPos = x;
			double xBack = x;
			double zPos = z;
			double zBack = z;
			// Raises the spawn height by one block. The raised y is used for both the identifiers
			// and the train.
			y = y + 1;
			// Each facing sets the yaw and two identifier points: one 0.1 block ahead of the block
			// centre line and one 30 blocks behind. For NORTH that is z - 0.1 and z + 30 with yaw
			// 180. UP or DOWN match no branch, leaving yaw 0.
			if (direction == Direction.NORTH) {
				rot = 180;
				xPos = x + 0.5;
				xBack = x + 0.5;
				zPos = z - 0.1;
				zBack = z + 30;
			} else if (direction == Direction.SOUTH) {
				xPos = x + 0.5;
				xBack = x + 0.5;
				zPos = z + 0.1;
				zBack = z - 30;
			} else if (direction == Direction.WEST) {
				rot = 90;
				xPos = x - 0.1;
				xBack = x + 30;
				zPos = z + 0.5;
				zBack = z + 0.5;
			} else if (direction == Direction.EAST) {
				rot = 270;
				xPos = x + 0.1;
				xBack = x - 30;
				zPos = z + 0.5;
				zBack = z + 0.5;
			}
			if (line != 0) {
				VehicleEvents.spawnLineIdentifyers(line, isA, world, xPos, y, zPos, xBack, zBack, "train_c", "scr104", "scr105");
			}
			// The original x and z are passed on; spawnTrainC applies its own 0.5 centring.
			spawnTrainC(world, x, y, z, direction, rot);
		}
	}

	/**
	 * Lays out cars F, M and E 15 blocks apart, with bogies 5 blocks apart along the track, and
	 * tags seats seat121 to seat129. The three cars share one id. Each facing mirrors the same
	 * offsets along its axis, and UP or DOWN spawn nothing.
	 */
	private static void spawnTrainC(LevelAccessor world, double x, double y, double z, Direction direction, float rot) {
		// The id derived from the spawn position links the three car entities and is used below to
		// find this car again.
		double id = TimeHelper.NewIdentCode(x, y, z);
		// For NORTH the leading bogie and driver seat sit at z - 5, and the rest of the train
		// extends toward +z, ending with the far driver seat at z + 32.
		if (direction == Direction.NORTH) {
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VF.get(), world, x + 0.5, y, z - 5, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_F.get(), world, x + 0.5, y, z, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VB.get(), world, x + 0.5, y, z + 5, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 0.5, y, z - 5, rot, "train_c", "seat121");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z - 2, rot, "train_c", "seat122");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z + 3, rot, "train_c", "seat123");

			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VC.get(), world, x + 0.5, y, z + 10, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_M.get(), world, x + 0.5, y, z + 15, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VM.get(), world, x + 0.5, y, z + 20, rot, "train_c");
	
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z + 12, rot, "train_c", "seat124");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z + 15, rot, "train_c", "seat125");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z + 18, rot, "train_c", "seat126");
			
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VL.get(), world, x + 0.5, y, z + 25, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_E.get(), world, x + 0.5, y, z + 30, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VE.get(), world, x + 0.5, y, z + 35, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z + 26, rot, "train_c", "seat127");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z + 29, rot, "train_c", "seat128");
			EntityEvents.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 0.5, y, z + 32, rot, "train_c", "seat129");
		} else if (direction == Direction.SOUTH) {
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VF.get(), world, x + 0.5, y, z + 5, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_F.get(), world, x + 0.5, y, z, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VB.get(), world, x + 0.5, y, z - 5, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 0.5, y, z + 5, rot, "train_c", "seat121");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z + 2, rot, "train_c", "seat122");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z - 3, rot, "train_c", "seat123");

			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VC.get(), world, x + 0.5, y, z - 10, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_M.get(), world, x + 0.5, y, z - 15, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VM.get(), world, x + 0.5, y, z - 20, rot, "train_c");
	
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z - 12, rot, "train_c", "seat124");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z - 15, rot, "train_c", "seat125");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z - 18, rot, "train_c", "seat126");

			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VL.get(), world, x + 0.5, y, z - 25, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_E.get(), world, x + 0.5, y, z - 30, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VE.get(), world, x + 0.5, y, z - 35, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z - 26, rot, "train_c", "seat127");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z - 29, rot, "train_c", "seat128");
			EntityEvents.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 0.5, y, z - 32, rot, "train_c", "seat129");
		} else if (direction == Direction.WEST) {
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VF.get(), world, x - 5, y, z + 0.5, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_F.get(), world, x, y, z + 0.5, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VB.get(), world, x + 5, y, z + 0.5, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x - 5, y, z + 0.5, rot, "train_c", "seat121");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 2, y, z + 0.5, rot, "train_c", "seat122");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 3, y, z + 0.5, rot, "train_c", "seat123");

			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VC.get(), world, x + 10, y, z + 0.5, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_M.get(), world, x + 15, y, z + 0.5, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VM.get(), world, x + 20, y, z + 0.5, rot, "train_c");
	
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 12, y, z + 0.5, rot, "train_c", "seat124");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 15, y, z + 0.5, rot, "train_c", "seat125");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 18, y, z + 0.5, rot, "train_c", "seat126");

			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VL.get(), world, x + 25, y, z + 0.5, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_E.get(), world, x + 30, y, z + 0.5, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VE.get(), world, x + 35, y, z + 0.5, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 26, y, z + 0.5, rot, "train_c", "seat127");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 29, y, z + 0.5, rot, "train_c", "seat128");
			EntityEvents.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 32, y, z + 0.5, rot, "train_c", "seat129");
		} else if (direction == Direction.EAST) {
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VF.get(), world, x + 5, y, z + 0.5, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_F.get(), world, x, y, z + 0.5, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VB.get(), world, x - 5, y, z + 0.5, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 5, y, z + 0.5, rot, "train_c", "seat121");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 2, y, z + 0.5, rot, "train_c", "seat122");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 3, y, z + 0.5, rot, "train_c", "seat123");

			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VC.get(), world, x - 10, y, z + 0.5, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_M.get(), world, x - 15, y, z + 0.5, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VM.get(), world, x - 20, y, z + 0.5, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 12, y, z + 0.5, rot, "train_c", "seat124");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 15, y, z + 0.5, rot, "train_c", "seat125");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 18, y, z + 0.5, rot, "train_c", "seat126");

			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VL.get(), world, x - 25, y, z + 0.5, rot, "train_c");
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_E.get(), world, x - 30, y, z + 0.5, rot, "train_c", id);
			EntityEvents.spawnEntity(ModEntities.C_TRAIN_VE.get(), world, x - 35, y, z + 0.5, rot, "train_c");

			EntityEvents.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 26, y, z + 0.5, rot, "train_c", "seat127");
			EntityEvents.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 29, y, z + 0.5, rot, "train_c", "seat128");
			EntityEvents.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x - 32, y, z + 0.5, rot, "train_c", "seat129");
		}
		// Finds the newly spawned lead car by its id within 3 blocks, so another train standing
		// nearby is not the one changed.
		if (EntityEvents.exists(CTrainF.class, 3, world, x, y, z, id)) {
			Entity ent = EntityEvents.getNearest(CTrainF.class, 3, world, x, y, z, id);
			EntityEvents.setTextNBT("DoorsOpen", "CL", ent);
		}
	}

	/**
	 * trainDoorsOpen sets the flag and plays the sound only if that side was closed, and the
	 * animation flag is then set for the same side. A side other than "R" or "L" changes nothing.
	 */
	private void doorsOpen(String side) {
		trainDoorsOpen(side, this);
		if (side == "R") {
			this.setDoorsRAnimation(true);
		} else if (side == "L") {
			this.setDoorsLAnimation(true);
		}
	}

	/**
	 * Closes both sides, so both door animations are reset regardless of which side was open.
	 */
	private void doorsClose() {
		trainDoorsClose(this);
		this.setDoorsLAnimation(false);
		this.setDoorsRAnimation(false);
	}
	
	/**
	 * Static so any entity with these NBT keys can use it. The open sound plays only when the
	 * side's flag was false, so repeated calls do not replay it.
	 */
	public static void trainDoorsOpen(String side, Entity ent) {
		if (side == "L" && !EntityEvents.getLogicNBT("DoorsOpenL", ent)) {
			EntityEvents.setLogicNBT("DoorsOpenL", true, ent);
			EntityEvents.playSound(ModSounds.TRAIN_C_DOOR_OPEN.get(), 1, ent);
		}
		if (side == "R" && !EntityEvents.getLogicNBT("DoorsOpenR", ent)) {
			EntityEvents.setLogicNBT("DoorsOpenR", true, ent);
			EntityEvents.playSound(ModSounds.TRAIN_C_DOOR_OPEN.get(), 1, ent);
		} 
	}

	/**
	 * Each open side is closed separately, so with both sides open the close sound plays twice.
	 */
	public static void trainDoorsClose(Entity ent) {
		if (EntityEvents.getLogicNBT("DoorsOpenL", ent)) {
			EntityEvents.setLogicNBT("DoorsOpenL", false, ent);
			EntityEvents.playSound(ModSounds.TRAIN_C_DOOR_CLOSE.get(), 1, ent);
		}
		if (EntityEvents.getLogicNBT("DoorsOpenR", ent)) {
			EntityEvents.setLogicNBT("DoorsOpenR", false, ent);
			EntityEvents.playSound(ModSounds.TRAIN_C_DOOR_CLOSE.get(), 1, ent);
		}
	}

}
