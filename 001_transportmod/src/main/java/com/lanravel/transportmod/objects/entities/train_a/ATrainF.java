/*
 * Runs the lead car of an underground train built from several linked entities. Each update it
 * copies state between its NBT and its synced data, steps Speed toward TargetSpeed, and places
 * itself halfway between the front and back bogie entities that share its id. It then checks for a
 * crash or derailment, runs the station stop countdown of doors, line change and departure sound,
 * and carries its screen and seats along. NBT is the working store. sync() pushes it into synced
 * parameters on the server and pulls them back into NBT on the client, so client-side sound and
 * animation code reads the same keys. The animation predicate turns door, screen and pitch state
 * into GeckoLib animation names, and the static spawn entry point lays out the whole train under
 * one shared id.
 */
package com.lanravel.transportmod.objects.entities.train_a;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * State that must last between updates lives in NBT keys such as Speed, TargetSpeed, StationTimer,
 * Crashed and LongStation. The DataParameters below mirror only some of those keys for the client;
 * StationTimer, Crashed and LongStation are not among them.
 */
public class ATrainF extends BBTransport implements IAnimatable {

    /**
     * Returned by getFactory so GeckoLib can keep this entity's animation state.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Every controller uses the same predicate, and each call of it reassigns the animations of
     * all six controllers. Any one controller being evaluated therefore refreshes the others as
     * well. The transition length of 1 tick makes door changes switch almost at once.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    /**
     * The screen animation name comes from setScrAnimation, which the update sets every tick from
     * the line direction.
     */
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    /**
     * A 10-tick transition, half a second at 20 ticks per second, blends slope changes instead of
     * snapping to them.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    /**
     * Float mirrors of the numeric NBT keys named in sync(). The server narrows the NBT numbers to
     * float when writing them, so the client sees float precision only.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187193_c);
    /**
     * IS_ON mirrors the Engine key, the four door flags mirror one door group each, and MOVE
     * mirrors the update's re-entry guard.
     */
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_LF = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_LB = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(ATrainF.class, DataSerializers.field_187194_d);

    /**
     * Health starts at the shared transport maximum from AttributesSetter.
     */
    public ATrainF(EntityType<? extends CreatureEntity> entityType, World world) {
        super(entityType, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Rebuilds every controller's animation from the current entity state and always returns
     * CONTINUE, so no controller is ever stopped. Door animations are added without the loop flag,
     * while screen and pitch animations loop because of the true argument.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        lf_doors_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.a_train_f." + this.getDoorsAnimationLF()));
        lb_doors_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.a_train_f." + this.getDoorsAnimationLB()));
        rf_doors_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.a_train_f." + this.getDoorsAnimationRF()));
        rb_doors_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.a_train_f." + this.getDoorsAnimationRB()));
        scr_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.a_train_f." + this.getScrAnimation(), true));
        pitch_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.a_train_f.pitch" + this.getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    /**
     * Registers all six controllers. Which animation each one plays is fixed by the field that
     * predicate assigns to, not by this order.
     */
    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(lf_doors_controller);
        animationData.addAnimationController(lb_doors_controller);
        animationData.addAnimationController(rf_doors_controller);
        animationData.addAnimationController(rb_doors_controller);
        animationData.addAnimationController(scr_controller);
        animationData.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Registers each synced parameter with a zero or false starting value, so sync() can write to
     * them later.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(SPEED_TIMER, 0.0F);
        this.func_184212_Q().func_187214_a(GEAR, 0.0F);
        this.func_184212_Q().func_187214_a(PITCH, 0.0F);
        this.func_184212_Q().func_187214_a(CURRENT, 0.0F);
        this.func_184212_Q().func_187214_a(IS_ON, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_LF, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_LB, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RF, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RB, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        // The line text reads "0D" on both sides until the first server sync replaces it with the
        // Line key.
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * Copies in one direction per side. The server copies NBT into the synced parameters, and the
     * client copies the received parameters back into its own NBT, so the rest of the class reads
     * the same keys on either side. Client writes to NBT are overwritten on the next call and
     * never reach the server.
     */
    private void sync() {
        if (PTMWorld.isServer(this.field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, (float) PTMEntity.getNumberNBT("SpeedTimer", this));
            this.func_184212_Q().func_187227_b(GEAR, (float) PTMEntity.getNumberNBT("Gear", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(CURRENT, (float) PTMEntity.getNumberNBT("Current", this));
            this.func_184212_Q().func_187227_b(IS_ON, PTMEntity.getLogicNBT("Engine", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_LF, PTMEntity.getLogicNBT("DoorsOpenLF", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_LB, PTMEntity.getLogicNBT("DoorsOpenLB", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RB, PTMEntity.getLogicNBT("DoorsOpenRB", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Gear", this.func_184212_Q().func_187225_a(GEAR), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setNumberNBT("Current", this.func_184212_Q().func_187225_a(CURRENT), this);
            PTMEntity.setLogicNBT("Engine", this.func_184212_Q().func_187225_a(IS_ON), this);
            PTMEntity.setLogicNBT("DoorsOpenLF", this.func_184212_Q().func_187225_a(DOORS_OPEN_LF), this);
            PTMEntity.setLogicNBT("DoorsOpenLB", this.func_184212_Q().func_187225_a(DOORS_OPEN_LB), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", this.func_184212_Q().func_187225_a(DOORS_OPEN_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", this.func_184212_Q().func_187225_a(DOORS_OPEN_RB), this);
            PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setTextNBT("Line", this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    /**
     * Per-tick update. sync() runs first so every later read sees current values, and the
     * superclass update runs last, after the car, screen and seats have been moved.
     */
    @Override
    public void func_70030_z() {
        sync();
        double xPos = PTMEntity.getX(this);
        double yPos = PTMEntity.getY(this);
        double zPos = PTMEntity.getZ(this);
        // Engine state and id are read once before anything changes this tick. The sound call and
        // the departure check use this snapshot.
        boolean isOn = PTMEntity.getLogicNBT("Engine", this);
        double id = PTMEntity.getID(this);
        // Set every update so the screen follows line changes made at stations.
        setScrAnimation("scr_" + VehicleB.lineDirection(this));
        // Move acts as a guard. It is set here and cleared near the end of the update, so this
        // block runs once per update and is skipped if the update is entered again while the flag
        // is set.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            // Speed moves by a single step of 1, only when SpeedTimer fires and only on the
            // server; the client gets the new value through sync. Example: Speed 10 with
            // TargetSpeed 12 reaches 12 after two timer events and then stays there without
            // overshooting.
            PTMEntity.timer("SpeedTimer", 3, this);
            if (PTMEntity.timerEvent("SpeedTimer", this)) {
                if (PTMWorld.isServer(field_70170_p)) {
                    double speed = PTMEntity.getNumberNBT("Speed", this);
                    double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
                    if (targetSpeed > speed) {
                        PTMEntity.setNumberNBT("Speed", speed + 1, this);
                    } else if (targetSpeed < speed) {
                        PTMEntity.setNumberNBT("Speed", speed - 1, this);
                    }
                }
            }
            double speed = PTMEntity.getNumberNBT("Speed", this);
            // MoveSpeed is recalculated only for speeds other than 0 and 1. At those two values it
            // keeps whatever it last held, unless the station stop below sets it to 0.
            if (speed != 0 && speed != 1) {
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, field_70170_p, xPos, yPos, zPos), this);
            }
            // Bogies are searched for within 8 blocks of points 4 blocks ahead of and behind this
            // car, matching this train's id. The car is repositioned only when both are found;
            // otherwise it keeps its last position and yaw for this tick.
            if (PTMEntity.exists(ATrainVF.class, 8.0D, field_70170_p, PTMCoords.getX(4, this), yPos, PTMCoords.getZ(4, this), id) && PTMEntity.exists(ATrainVB.class, 8.0D, field_70170_p, PTMCoords.getX(-4, this), yPos, PTMCoords.getZ(-4, this), id)) {
                Entity vf = PTMEntity.getNearest(ATrainVF.class, 8.0D, field_70170_p, PTMCoords.getX(4, this), yPos, PTMCoords.getZ(4, this), id);
                Entity vb = PTMEntity.getNearest(ATrainVB.class, 8.0D, field_70170_p, PTMCoords.getX(-4, this), yPos, PTMCoords.getZ(-4, this), id);
                // The car sits at the bogies' midpoint on all three axes. Example: bogies at x 100
                // and 110 put the car at x 105.
                double xPos1 = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
                double yPos1 = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
                double zPos1 = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;
                // Yaw is the mean of two corrected values from VehicleB rather than a plain
                // average of the bogie yaws.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot3 = (rot1 + rot2) / 2.0;
                // Pitch is five times the height of the back bogie above the front one. Example:
                // back bogie at y 66 and front at y 64 gives 10. The value drives both the pitch
                // animation and the Pitch key.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;
                this.setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setLocation(xPos1, yPos1, zPos1, this);
                PTMEntity.setYaw(rot3, this);
                VehicleB.mainVehicleRotationCorrecting(this);
                // A pitch beyond 30 means the bogies differ in height by more than 6 blocks. The
                // car is then set to Speed 20 with TargetSpeed 0, takes 10.1 fall damage and
                // crashes. Speed afterwards steps down by one per timer event.
                if (Math.abs(pitch) > 30.0D) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6d, this);
                    PTMEntity.setNumberNBT("Speed", 20.0d, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);
                    crash(this, vf);
                }
                // A derailment reported by VehicleB also crashes the train. If both checks fire in
                // one tick, the Crashed key makes the second crash call do nothing.
                if (VehicleB.derailmentCheck(this, vf))
                    crash(this, vf);
            }
            // This car is both the speed source and the entity the sounds play from.
            soundA(field_70170_p, xPos, yPos, zPos, this, this, isOn);
            // While StationTimer is at least 1, it drops by one per update and Speed and MoveSpeed
            // are forced to 0, so the train holds still for the whole stop.
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);
            if (stationTimer >= 1) {
                PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
                PTMEntity.setNumberNBT("Speed", 0.0d, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0.d, this);
            }
            // The local copy is lowered to match the stored value, so the checks below see the
            // count after this update. Example: a stored 596 becomes 595 here, which opens the
            // doors on a long stop. Below 1 the stored value is left unchanged while the local
            // copy still drops below 0, so none of the checks match.
            stationTimer -= 1;
            // Long stops open the doors at 595 and short ones at 295, on the side given by
            // undergroundStationSideLeft. The checks use exact equality, so a countdown that
            // starts below the opening value never opens the doors.
            if (PTMEntity.getLogicNBT("LongStation", this)) {
                if (stationTimer == 595.0d) {
                    doorsOpen(VehicleB.undergroundStationSideLeft(this));
                }
            } else {
                if (stationTimer == 295.0d) {
                    doorsOpen(VehicleB.undergroundStationSideLeft(this));
                }
            }
            // Later in the same countdown, the line changes at 400, the doors close at 25, and at
            // 1 the departure sound plays. The sound needs the engine on and TargetSpeed above 10.
            if (stationTimer == 25.0d) {
                doorsClose(VehicleB.undergroundStationSideLeft(this));
            } else if (stationTimer == 400.0d) {
                VehicleB.lineChange(field_70170_p, xPos, yPos, zPos, this);
            } else if (stationTimer == 1.0d) {
                if (isOn) {
                    if (PTMEntity.getNumberNBT("TargetSpeed", this) > 10) {
                        PTMEntity.playSound(ModSounds.DEPART_A.get(), 1f, this);
                    }
                }
            }
        }
        // Everything from here runs every update, including when the Move guard skipped the block
        // above.
        VehicleC.undergroundForceloadAround(this);
        // Screen scr100 is held at the car's origin. Seats 101 to 103, tagged in spawnTrainA, are
        // held at fixed offsets from this car, each with its seat type named.
        PTMEntity.moveScrWith("scr100", 0, 0, 0, this);
        PTMEntity.moveSeatWith("seat101", 0, 2.86, 5.60, this, "a_train_f", "tr_driver_seat", 6, yPos, 6);
        PTMEntity.moveSeatWith("seat102", 1.62, 2.68, 3.65, this, "a_train_f", "tr_seat_90", 3, yPos, 3);
        PTMEntity.moveSeatWith("seat103", -1.62, 2.68, -3.30, this, "a_train_f", "tr_seat", -3, yPos, -3);
        // Clears the guard set at the start of the block, so the next update runs it again.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    //SOUNDS
    public static void soundA(World world, double xPos, double yPos, double zPos, Entity front, Entity playAs, boolean isOn) {
        // Picks this train's sounds from the front entity's Speed and TargetSpeed and plays them
        // from playAs. v is the volume used for the acceleration and braking sounds.
        float v = 10f;
        int eng = 0;
        double speed = PTMEntity.getNumberNBT("Speed", front);
        double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", front);
        // The three sound timers are updated on both sides. The third period shrinks as speed
        // grows: Speed 30 gives (int)(2100/30) = 70 and Speed 70 gives 30. Speed 0 makes 1/0
        // infinite, which casts to Integer.MAX_VALUE.
        VehicleC.sndTimer(36, playAs);
        VehicleC.sndTimer2(2, playAs);
        VehicleC.sndTimer3(Math.abs((int) ((1.0d / speed) * 2100.0d)), playAs);
        // All sound choices below are made only away from the server.
        if (!PTMEntity.isServer(playAs)) {
            // The idle engine sound needs Current above 300, speed between -5 and 5 and the engine
            // on.
            if (PTMEntity.getNumberNBT("Current", front) > 300) {
                if (Maths.isBetween(speed, -5.0d, 5.0d)) {
                    if (isOn) {
                        VehicleC.playSnd(ModSounds.UNDERGROUND_ENGINE0.get(), 1f, playAs);
                    }
                }
            }
            // eng is 1 when speeding up, -1 when slowing and 0 at target; the acceleration sounds
            // treat 0 as speeding up.
            if (targetSpeed > speed) {
                eng = 1;
            } else if (targetSpeed < speed) {
                eng = -1;
            }
            // Speed bands about 12 wide pick one of nine sound pairs, and only the first two bands
            // also cover reverse speeds. Example: Speed 30 with TargetSpeed 40 plays TRAIN_A_ACC2.
            // Speeds below 2 in size, above 125, below -25, or in a gap such as 13.5 play neither
            // sound.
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
            // Rail noise covers forward speeds up to 125 but reverse speeds only down to -21.
            if (Maths.isBetween(speed, 2d, 125d) || Maths.isBetween(speed, -21d, -2d)) {
                VehicleC.playSnd3(ModSounds.UNDERGROUND_RAILS.get(), 1f, playAs);
            }
        }
    }

    /**
     * Runs the crash effects only while Crashed is unset. It opens the doors with left set to
     * false, plays the crash sound, sets the front bogie on fire, removes nearby seats and screens
     * by command, and zeroes TargetSpeed. Crashed is set last, so if anything throws first, the
     * exception is dropped and a later call tries again.
     */
    private void crash(Entity main, Entity vf) {

        try {
            if (!PTMEntity.getLogicNBT("Crashed", main)) {
                doorsOpen(false);
                PTMEntity.playSound(ModSounds.UNDERGROUND_CRASH.get(), 1.5f, main);
                PTMEntity.setOnFire(45, vf);
                // Every plain and side seat within 12 blocks is removed, but only the nearest
                // driver seat and the nearest screen of each type.
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat_90,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_driver_seat,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.setNumberNBT("TargetSpeed", 0.0  , main);
                PTMEntity.setLogicNBT("Crashed", true, main);
            }
        } catch (Exception ignored) {}
    }

    //SPAWN FUNCTION
    public static void spawn(String line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        // Spawns the train at a block position facing the given direction; a spawn from a block
        // skips the canSpawn check. The train is raised one block, and yaw is 180 for NORTH, 90
        // for WEST, 270 for EAST and 0 for SOUTH or any other direction.
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0f;
            y += 1.0d;
            if (direction == Direction.NORTH) {
                rot = 180f;
            } else if (direction == Direction.WEST) {
                rot = 90f;
            } else if (direction == Direction.EAST) {
                rot = 270f;
            }
            spawnTrainA( world, x, y, z, direction, rot, line);
        }
    }

    /**
     * Lays out the train along the facing axis. Bogie and car entities sit every 5 blocks, from
     * the front bogie 5 blocks ahead back to the last one 35 blocks behind, each carrying the
     * shared id. Nine seats carry the tags seat101 to seat109, and riders spawn 0, 15 and 30
     * blocks back. Cars and seats get 0.5 on the cross axis to centre them on the block; riders do
     * not.
     */
    private static void spawnTrainA(World world , double x , double y , double z , Direction direction , float rot , String line ){
        // This id links every entity of one train, and the update uses it to find its own bogies.
        // TimeHelper computes it from the spawn coordinates.
        double id = TimeHelper.NewIdentCode(x, y, z);
        // NORTH faces negative z, so the front bogie goes at z - 5 and the rest trail toward
        // positive z. SOUTH mirrors this on z.
        if (direction == Direction.NORTH) {
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VF.get(),  world, x + .5 , y , z - 5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_F.get(),  world, x + .5 , y , z ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VB.get(),  world, x + .5 , y , z + 5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),  world, x + .5 , y , z - 5 ,  rot ,  "train_a" , "seat101");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + .5 , y , z - 2 ,  rot ,  "train_a" , "seat102");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + .5 , y , z + 3 ,  rot ,  "train_a" , "seat103");
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VC.get(),  world, x + .5 , y , z + 10 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_M.get(),  world, x + .5 , y , z + 15 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VM.get(),  world, x + .5 , y , z + 20 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + .5 , y , z + 12 ,  rot ,  "train_a" , "seat104");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + .5 , y , z + 15 ,  rot ,  "train_a" , "seat105");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + .5 , y , z + 18 ,  rot ,  "train_a" , "seat106");
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VL.get(),  world, x + .5 , y , z + 25 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_E.get(),  world, x + .5 , y , z + 30 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VE.get(),  world, x + .5 , y , z + 35 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + .5 , y , z + 26 ,  rot ,  "train_a" , "seat107");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + .5 , y , z + 29 ,  rot ,  "train_a" , "seat108");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),  world, x + .5 , y , z + 32 ,  rot ,  "train_a" , "seat109");
            Riders.spawn(world , x, y, z);
            Riders.spawn(world , x, y, z + 15);
            Riders.spawn(world , x, y, z + 30);
        }else if(direction == Direction.SOUTH){
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VF.get(),  world, x + .5 , y , z + 5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_F.get(),  world, x + .5 , y , z ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VB.get(),  world, x + .5 , y , z - 5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),  world, x + .5 , y , z + 5 ,  rot ,  "train_a" , "seat101");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + .5 , y , z + 2 ,  rot ,  "train_a" , "seat102");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + .5 , y , z - 3 ,  rot ,  "train_a" , "seat103");
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VC.get(),  world, x + .5 , y , z - 10 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_M.get(),  world, x + .5 , y , z - 15 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VM.get(),  world, x + .5 , y , z - 20 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + .5 , y , z - 12 ,  rot ,  "train_a" , "seat104");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + .5 , y , z - 15 ,  rot ,  "train_a" , "seat105");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + .5 , y , z - 18 ,  rot ,  "train_a" , "seat106");
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VL.get(),  world, x + .5 , y , z - 25 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_E.get(),  world, x + .5 , y , z - 30 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VE.get(),  world, x + .5 , y , z - 35 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + .5 , y , z - 26 ,  rot ,  "train_a" , "seat107");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + .5 , y , z - 29 ,  rot ,  "train_a" , "seat108");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),  world, x + .5 , y , z - 32 ,  rot ,  "train_a" , "seat109");
            Riders.spawn(world , x, y, z);
            Riders.spawn(world , x, y, z - 15);
            Riders.spawn(world , x, y, z - 30);
        }else if(direction == Direction.WEST){
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VF.get(),  world, x - 5 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_F.get(),  world, x , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VB.get(),  world, x + 5 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),  world, x - 5 , y , z + .5 ,  rot ,  "train_a" , "seat101");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x - 2 , y , z + .5 ,  rot ,  "train_a" , "seat102");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + 3 , y , z + .5 ,  rot ,  "train_a" , "seat103");
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VC.get(),  world, x + 10 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_M.get(),  world, x + 15 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VM.get(),  world, x + 20 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + 12 , y , z + .5 ,  rot ,  "train_a" , "seat104");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + 15 , y , z + .5 ,  rot ,  "train_a" , "seat105");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + 18 , y , z + .5 ,  rot ,  "train_a" , "seat106");
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VL.get(),  world, x + 25 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_E.get(),  world, x + 30 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VE.get(),  world, x + 35 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + 26 , y , z + .5 ,  rot ,  "train_a" , "seat107");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x + 29 , y , z + .5 ,  rot ,  "train_a" , "seat108");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),  world, x + 32 , y , z + .5 ,  rot ,  "train_a" , "seat109");
            Riders.spawn(world , x, y, z);
            Riders.spawn(world , x + 15, y, z);
            Riders.spawn(world , x + 30, y, z);
        }else if(direction == Direction.EAST){
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VF.get(),  world, x + 5 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_F.get(),  world, x , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VB.get(),  world, x - 5 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),  world, x + 5 , y , z + .5 ,  rot ,  "train_a" , "seat101");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x + 2 , y , z + .5 ,  rot ,  "train_a" , "seat102");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x - 3 , y , z + .5 ,  rot ,  "train_a" , "seat103");
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VC.get(),  world, x - 10 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_M.get(),  world, x - 15 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VM.get(),  world, x - 20 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x - 12 , y , z + .5 ,  rot ,  "train_a" , "seat104");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x - 15 , y , z + .5 ,  rot ,  "train_a" , "seat105");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x - 18 , y , z + .5 ,  rot ,  "train_a" , "seat106");
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VL.get(),  world, x - 25 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_E.get(),  world, x - 30 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.A_TRAIN_VE.get(),  world, x - 35 , y , z + .5 ,  rot ,  "train_a" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(),  world, x - 26 , y , z + .5 ,  rot ,  "train_a" , "seat107");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(),  world, x - 29 , y , z + .5 ,  rot ,  "train_a" , "seat108");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),  world, x - 32 , y , z + .5 ,  rot ,  "train_a" , "seat109");
            Riders.spawn(world , x, y, z);
            Riders.spawn(world , x - 15, y, z);
            Riders.spawn(world , x - 30, y, z);
        }

        // This runs for any direction. For UP or DOWN nothing was spawned above, yet the Line text
        // is still applied to any entities near x, y, z with this id.
        VehicleB.setTextNBTWithSameID("Line", line, world , x , y , z , id);

    }

    /**
     * Passes the side, the open flag and the opening sound to VehicleB.allDoorsTrain. The side
     * comes from the station check, or is false when called from crash.
     */
    private void doorsOpen(boolean left) {
        VehicleB.allDoorsTrain(this, left, true, ModSounds.DOOR_TRAIN_O_A.get());
    }
    /**
     * Same call as doorsOpen, with the open flag false and the closing sound.
     */
    private void doorsClose(boolean left) {
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_A.get());
    }
}
