/*
 * Runs the front car of a multi-car train. Each tick it copies movement, door and engine state
 * between server and clients, links to the neighbouring car entities and runs station door timing.
 * It then moves three seats and picks speed-banded engine sounds before handing over to the
 * TransportF tick. Seven GeckoLib controllers share one predicate that rebuilds every animation
 * from door, pitch and rhombus state held in the parent. The static spawn method lays out the
 * whole train of cars and seats under one shared id and line. soundD takes the front car and the
 * sound source as parameters.
 */
package com.lanravel.transportmod.objects.entities.transport.train.d;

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

public class DTrainF extends TransportF {
    /**
     * Each of the four door controllers, and the size controller, uses a transition length of 1,
     * so door poses switch almost at once. The pitch and rhombus controllers below use 10 for a
     * smoother blend.
     */
    private final AnimationController<?> lf_doors_controller = new AnimationController<>(this, "lf_doors_controller", 1, this::predicate);

    private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);

    private final AnimationController<?> rf_doors_controller = new AnimationController<>(this, "rf_doors_controller", 1, this::predicate);

    private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);

    private final AnimationController<?> size_controller = new AnimationController<>(this,"size_controller", 1, this::predicate);

    private final AnimationController<?> pitch_controller = new AnimationController<>(this,"pitch_controller", 10, this::predicate);

    private final AnimationController<?> rhomb_controller = new AnimationController<>(this, "rhomb_controller", 10, this::predicate);

    /**
     * Speed and target speed are synced as integers, so clients only see the truncated value. For
     * example, a server speed of 12.7 arrives as 12 in f_20953_ after sync.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135028_);

    /**
     * MOVE_SPEED is the only float entry, so moveSpeed keeps its fraction on clients, though it is
     * narrowed from its double form on the server side.
     */
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135035_);

    /**
     * One boolean per door group. sync writes these from the doorsOpen fields, and predicate reads
     * them back through getDoorsAnimation to choose each group's pose.
     */
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_LF = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> DOORS_OPEN_LB = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> RHOMBUS = SynchedEntityData.m_135353_(DTrainF.class, EntityDataSerializers.f_135035_);

    /**
     * Builds the car and at once applies AttributesSetter.transport_max_health to it, so every
     * front car starts with the shared transport value.
     */
    public DTrainF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);

        this.m_21153_(AttributesSetter.transport_max_health);
    }


    /**
     * Every controller calls this same method, and each call resets all seven animations, not just
     * the caller's. That keeps doors, pitch, rhombus and size in step whichever controller ticks
     * first. Animation names are built by appending the parent's state strings to the
     * "animation.d_train_f." prefix, so each returned string must match a key in the model's
     * animation file. It always returns CONTINUE, so no controller is ever stopped.
     */
    private PlayState predicate(AnimationState animationState) {
        lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_f." + getDoorsAnimation("LF")));
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_f." + getDoorsAnimation("LB")));
        rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_f." + getDoorsAnimation("RF")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_f." + getDoorsAnimation("RB")));

        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_f.pitch" + getPitchAnimation()));

        rhomb_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_f.rhomb_"+ getRhombusAnimation()));

        // Size has no state suffix, so this controller always holds the one fixed "size"
        // animation.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_f.size"));

        return PlayState.CONTINUE;
    }

    /**
     * All seven controllers must be registered here for the shared predicate to run. A controller
     * left out would keep no animation at all.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(lf_doors_controller);
        controllers.add(lb_doors_controller);
        controllers.add(rf_doors_controller);
        controllers.add(rb_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(rhomb_controller);
        controllers.add(size_controller);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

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

        this.m_20088_().m_135372_(RHOMBUS, false);

    }

    /**
     * Copies state in one direction depending on side. The server pushes its fields into the
     * synced data, and clients pull the values back into the same fields. Because tick calls this
     * first, all later client logic in the tick, such as soundD, works from server values. Keep
     * the write and read lists matching: a key written but never read leaves the client field
     * stale.
     */
    private void sync(){
        if (PTMWorld.isServer(f_19853_)) {

            // The int casts drop fractions here, which is why client speeds are whole numbers.
            this.m_20088_().m_135381_(SPEED, (int) f_20953_);

            this.m_20088_().m_135381_(TARGET_SPEED, (int) targetSpeed);

            this.m_20088_().m_135381_(MOVE_SPEED, (float) moveSpeed);

            this.m_20088_().m_135381_(GEAR, gear);

            this.m_20088_().m_135381_(PITCH, pitch);

            this.m_20088_().m_135381_(CURRENT, current);

            this.m_20088_().m_135381_(ENGINE, engine);

            this.m_20088_().m_135381_(DOORS_OPEN_LB, doorsOpenLB);

            this.m_20088_().m_135381_(DOORS_OPEN_LF, doorsOpenLF);

            this.m_20088_().m_135381_(DOORS_OPEN_RB, doorsOpenRB);

            this.m_20088_().m_135381_(DOORS_OPEN_RF, doorsOpenRF);

            this.m_20088_().m_135381_(RHOMBUS, rhombusUp);

        }else {

            f_20953_ = this.m_20088_().m_135370_(SPEED);

            targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);

            moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);

            gear = this.m_20088_().m_135370_(GEAR);

            pitch = this.m_20088_().m_135370_(PITCH);

            current = this.m_20088_().m_135370_(CURRENT);

            engine = this.m_20088_().m_135370_(ENGINE);

            doorsOpenLF = this.m_20088_().m_135370_(DOORS_OPEN_LF);

            doorsOpenLB = this.m_20088_().m_135370_(DOORS_OPEN_LB);

            doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);

            doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);

            rhombusUp = this.m_20088_().m_135370_(RHOMBUS);

        }
    }

    @Override
    public void m_6075_() {

        sync();

        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        // Captured after sync, so on clients this is the server's engine flag for this tick.
        boolean isOn = engine;

        // Both neighbours must be found within 8 blocks of points 4 ahead and 4 behind, matching
        // the +4 and -4 offsets used in spawn. If either is missing, vf and vb keep their previous
        // values instead of being half updated.
        if (PTMEntity.exists(DTrainVF.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this)) && PTMEntity.exists(DTrainVB.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {
            vf = PTMEntity.getNearest(DTrainVF.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            vb = PTMEntity.getNearest(DTrainVB.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));
        }

        // The front car passes itself as both the speed source and the sound emitter.
        soundD(f_19853_, x, y, z, this, this, isOn);

        // End stations add 300 to the door-open trigger, so doors open when stationTimer hits 595
        // instead of 295.
        int longStat = endStation ? 300 : 0;

        // Only one branch can fire per tick. The doors open at 295 (or 595) and close at 30, and
        // the departure sound plays at 1 only when the engine is on and targetSpeed is above 10.
        // The station side is worked out fresh at each open or close.
        if ((stationTimer == 295 + longStat))
            doorsOpen(this, VehicleB.railwayStationSide(this));
        else if (stationTimer == 30)
            doorsClose(this, VehicleB.railwayStationSide(this));
        else if (stationTimer == 1 && isOn && targetSpeed > 10)
            PTMEntity.playSound(ModSounds.DEPART_D.get(), 1f,this);

        // The tags built here must match the id + "seat131" to "seat133" names given in spawn, or
        // no seat would be found to move. The three offsets place a driver seat up front and two
        // passenger seats either side of the middle.
        PTMEntity.moveSeatWith(f_19848_+"seat131", 0d, 1.78d, 3.54d ,this,"d_train_f", "tr_driver_seat", 4D, y, 4D);
        PTMEntity.moveSeatWith(f_19848_+"seat132", 1.05d, 1.7d, 2.2d ,this,"d_train_f", "tr_seat_90", 2D, y, 2D);
        PTMEntity.moveSeatWith(f_19848_+"seat133", -1.05d, 1.7d, -2.2d ,this,"d_train_f", "tr_seat", -3D, y, -3D);

        // The parent tick runs last so it sees the vf and vb picked above.
        super.m_6075_();
    }

    /**
     * Reads speed and target speed from front, and the three VehicleC timers are fed every call on
     * both sides. The sounds themselves play only on clients. eng is 1 while speeding up, -1 while
     * slowing down, and 0 when speed equals target. Because 0 counts as ">= 0", a steady train
     * plays the accelerate clip of its band.
     */
    public static void soundD(LevelAccessor world, double x, double y, double z, Entity front, Entity playAs, boolean isOn) {

        float v = 3.0F;
        int eng = 0;
        double speed = ((TransportF)front).f_20953_;
        double targetSpeed = ((Transport)front).targetSpeed;

        VehicleC.sndTimer(36, playAs);
        VehicleC.sndTimer2(2, playAs);
        // The value falls as speed rises. At speed 30 it is 70, and at -30 the abs also gives 70.
        // At speed 0 the division gives Infinity, which the int cast turns into Integer.MAX_VALUE.
        VehicleC.sndTimer3(Math.abs((int)(1.0D / speed * 2100.0D)), playAs);
        if (!PTMEntity.isServer(playAs) ){

            // The idle underground engine loop needs current above 300, speed between -5 and 5 and
            // the engine on.
            if ((((Transport)front).current > 300) && Maths.isBetween(speed, -5.0D, 5.0D) && isOn) {
                VehicleC.playSnd((ModSounds.UNDERGROUND_ENGINE0.get()), 1.0F, playAs);
            }

            if (targetSpeed > speed)
                eng = 1;
            else if (targetSpeed < speed)
                eng = -1;

            // The first four bands are checked in both directions and fall to the else branches at
            // the bottom (band 0 for 2..6, then 1, 2 and 3). Only speeds from 22 up reach the
            // positive-only chain. For example, speed 9 skips the 2..6 test, matches 7..11 and
            // plays DEC1 or ACC1. Speed -30 matches no band, so no engine clip plays.
            if (!Maths.isBetween(speed, 2.0D, 6.0D) && !Maths.isBetween(speed, -6.0D, -2.0D)) {
                if (!Maths.isBetween(speed, 7.0D, 11.0D) && !Maths.isBetween(speed, -11.0D, -7.0D)) {
                    if (!Maths.isBetween(speed, 12.0D, 16.0D) && !Maths.isBetween(speed, -16.0D, -12.0D)) {
                        if (!Maths.isBetween(speed, 17.0D, 21.0D) && !Maths.isBetween(speed, -21.0D, -17.0D)) {
                            // Each 5-unit band from 22 to 101 picks the next numbered clip pair.
                            // Speeds in the gaps between bands, and those below 2 or above 125,
                            // match none and play no engine clip this call.
                            if (Maths.isBetween(speed, 22.0D, 26.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC4.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC4.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 27.0D, 31.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC5.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC5.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 32.0D, 36.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC6.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC6.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 37.0D, 41.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC7.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC7.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 42.0D, 46.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC8.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC8.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 47.0D, 51.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC9.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC9.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 52.0D, 56.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC10.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC10.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 57.0D, 61.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC11.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC11.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 62.0D, 66.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC12.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC12.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 67.0D, 71.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC13.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC13.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 72.0D, 76.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC14.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC14.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 77.0D, 81.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC15.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC15.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 82.0D, 86.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC16.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC16.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 87.0D, 91.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC17.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC17.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 92.0D, 96.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC18.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC18.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 97.0D, 101.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC19.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC19.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 102.0D, 105.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC20.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC20.get()), v, playAs);
                            } else if (Maths.isBetween(speed, 106.0D, 125.0D)) {
                                if (eng == -1)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC21.get()), v, playAs);
                                if (eng >= 0)
                                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC21.get()), v, playAs);
                            }
                        } else {
                            if (eng == -1)
                                VehicleC.playSnd2((ModSounds.TRAIN_D_DEC3.get()), v, playAs);
                            if (eng >= 0)
                                VehicleC.playSnd2((ModSounds.TRAIN_D_ACC3.get()), v, playAs);
                        }
                    } else {
                        if (eng == -1)
                            VehicleC.playSnd2((ModSounds.TRAIN_D_DEC2.get()), v, playAs);
                        if (eng >= 0)
                            VehicleC.playSnd2((ModSounds.TRAIN_D_ACC2.get()), v, playAs);
                    }
                } else {
                    if (eng == -1)
                        VehicleC.playSnd2((ModSounds.TRAIN_D_DEC1.get()), v, playAs);
                    if (eng >= 0)
                        VehicleC.playSnd2((ModSounds.TRAIN_D_ACC1.get()), v, playAs);
                }
            } else {
                if (eng == -1)
                    VehicleC.playSnd2((ModSounds.TRAIN_D_DEC0.get()), v, playAs);
                if (eng >= 0)
                    VehicleC.playSnd2((ModSounds.TRAIN_D_ACC0.get()), v, playAs);
            }

            // The rail noise covers the same range the engine bands reach: 2 to 125 forward and
            // -21 to -2 in reverse.
            if (Maths.isBetween(speed, 2.0D, 125.0D) || Maths.isBetween(speed, -21.0D, -2.0D))
                VehicleC.playSnd3((ModSounds.UNDERGROUND_RAILS.get()), 1.5F, playAs);
        }
    }

    /**
     * Builds a full train around the given point. Placement goes ahead if canSpawn allows it, or
     * always when spawnedByBlock is true. Each car and seat gets the same id, and the line is then
     * attached through that id.
     */
    public static void spawn (String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {

        if (VehicleC.canSpawn(world, x, y, z) || (spawnedByBlock)) {

            float rot = 0F;

            // SOUTH, and any other direction such as UP or DOWN, leaves rot at 0. For example,
            // EAST gives 270, and that same angle is passed to every entity spawned below.
            if (direction == Direction.NORTH)
                rot = 180F;
            else if (direction == Direction.EAST)
                rot = 270F;
            else if (direction == Direction.WEST)
                rot = 90F;

            // One fresh id is shared by all cars. Seats append seat131 to seat139 to it so each
            // seat can be found by tag, as the front car does with 131 to 133.
            int id = TimeHelper.NewIdentCode();

            // Offsets along the train length, from the front car's linkage at +4 down to -22, with
            // every entity shifted 0.5 sideways by right. Each body car is followed by the seats
            // placed at those same offsets.
            double vf = 4D;
            double vb = -4D;
            double vc = -6D;
            double m = -9D;
            double vm = -12D;
            double vl = -16D;
            double e = -19D;
            double ve = -22D;
            double right = 0.5D;

            // This group of three is the front car with its two neighbours at +4 and -4, the same
            // points tick searches when linking vf and vb.
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_F.get(), world, PTMCoords.getXs(0D, right, x, rot), y, PTMCoords.getZs(0D, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "train_d", id + "seat131");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(0D, right, x, rot), y, PTMCoords.getZs(0D, right, z, rot), rot, "train_d", id + "seat132");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "train_d", id + "seat133");

            // Second group: VC, M and VM at -6, -9 and -12, with their seats 134 to 136.
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VC.get(), world, PTMCoords.getXs(vc, right, x, rot), y, PTMCoords.getZs(vc, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_M.get(), world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VM.get(), world, PTMCoords.getXs(vm, right, x, rot), y, PTMCoords.getZs(vm, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vc, right, x, rot), y, PTMCoords.getZs(vc, right, z, rot), rot, "train_d", id + "seat134");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot), rot, "train_d", id + "seat135");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vm, right, x, rot), y, PTMCoords.getZs(vm, right, z, rot), rot, "train_d", id + "seat136");

            // Last group: VL, E and VE at -16, -19 and -22. A second driver seat sits at the VE
            // offset, mirroring seat 131 at the VF end.
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VL.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_E.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.D_TRAIN_VE.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "train_d", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "train_d", id + "seat137");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "train_d", id + "seat138");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "train_d", id + "seat139");

            // Riders go to three points: the raw spawn point without the sideways shift, then the
            // M and E offsets with it.
            Riders.spawn(world, x, y, z );
            Riders.spawn(world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot));
            Riders.spawn(world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot));

            // Run last, after every entity carrying id exists, so the line can be set on all of
            // them.
            VehicleB.setLineWithSameID(line, world,x,y,z,id);
        }
    }

    /**
     * Both door helpers differ only in the fourth flag, true to open and false to close. side
     * comes from railwayStationSide and is joined to "train-" to name the door set.
     */
    public static void doorsOpen(Entity entity, String side){
        VehicleB.doors(entity, "train-"+ side, false, true, true, 11);
    }
    public static void doorsClose(Entity entity, String side){
        VehicleB.doors(entity, "train-"+ side, false, true, false, 11);
    }
}
