/*
 * Runs one car of a train: each tick it mirrors its NBT state through synced entity data, steps
 * its speed toward a target, and places itself midway between the ETrainVF and ETrainVB entities
 * that share its id. It takes its yaw from those two and its pitch from their height difference. A
 * station countdown in NBT holds the car still, opens and closes doors at fixed counts and plays a
 * departure sound, while soundE picks engine, band and rail sounds from the speed on the client. A
 * steep pitch or a positive derailment check triggers a crash sequence, and a Crashed flag lets
 * that sequence run only once. For a horizontal facing, the static spawn path builds the whole
 * consist of nine car entities, nine seats and three rider groups around one shared id. NBT keys
 * such as Speed, TargetSpeed, Move and StationTimer are the shared state, so sync runs before
 * anything reads them in a tick.
 */
package com.lanravel.transportmod.objects.entities.train_e;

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
 * Car state lives in NBT keys mirrored through the DataParameters below, and the GeckoLib
 * controllers turn that state into animation names.
 */
public class ETrainF extends BBTransport implements IAnimatable {
    /**
     * Returned by getFactory so GeckoLib can keep this entity's animation state.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All seven controllers share one predicate, and each predicate call sets the animation of all
     * seven, so whichever controller runs it refreshes every one. The door and screen controllers
     * blend over 1 tick.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1f, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1f, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1f, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1f, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1f, this::predicate);
    /**
     * Pitch and rhomb use a longer blend of 10 ticks.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10f, this::predicate);
    private AnimationController<?> rhomb_controller = new AnimationController(this, "rhomb_controller", 10f, this::predicate);

    /**
     * On the server, sync fills these floats from the NBT key of matching name; on the client,
     * sync copies them back into NBT.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187193_c);
    /**
     * Booleans for the engine flag, the four door sides and the Move guard, mirrored the same way
     * as the floats.
     */
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_LF = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_LB = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187198_h);
    /**
     * Text values: LINE defaults to 0D and RHOMB to down in func_70088_a.
     */
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> RHOMB = EntityDataManager.func_187226_a(ETrainF.class, DataSerializers.field_187194_d);

    public ETrainF(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        // The starting value comes from AttributesSetter.transport_max_health.
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Each animation name is a fixed prefix plus a state string from a getter. The door names are
     * added without a loop flag, while the screen, pitch and rhomb names pass true to loop. It
     * always returns CONTINUE, so no controller is stopped by this predicate.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        lf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_f." + getDoorsAnimationLF()));
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_f." + getDoorsAnimationLB()));
        rf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_f." + getDoorsAnimationRF()));
        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_f." + getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_f." + getScrAnimation(), true));
        // There is no separator after pitch, so the getPitchAnimation result is appended directly
        // to that word.
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_f.pitch" + getPitchAnimation(), true));
        // getRhombAnimation replaces short values with down, so this name is never built from an
        // empty rhomb string.
        rhomb_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_f.rhomb_" + getRhombAnimation(), true));
        return PlayState.CONTINUE;
    }

    /**
     * Only controllers added here are driven by GeckoLib, so a new controller field must also be
     * added to this list.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(lf_doors_controller);
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rf_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(rhomb_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Reads the Rhomb key straight from NBT, not the synced RHOMB value; on the client, sync
     * writes RHOMB into that key every tick.
     */
    public String getRhombAnimation() {
        String anim = PTMEntity.getTextNBT("Rhomb", this);
        // Any value of length 0 or 1 counts as unset and becomes down, the same default RHOMB is
        // registered with.
        if (anim.length() < 2) {
            return "down";
        }
        return anim;
    }

    @Override
    protected void func_70088_a() {
        // super registers the parent's own parameters; the lines after it add this class's
        // defaults.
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
        // Until the first server values arrive, the client sees 0D as the line and down as the
        // rhomb.
        this.func_184212_Q().func_187214_a(LINE, "0D");
        this.func_184212_Q().func_187214_a(RHOMB, "down");
    }

    /**
     * This is a two-way mirror between NBT and synced data. On the server, NBT is the source and
     * every key is pushed into the data manager. On the client, the received values overwrite the
     * same NBT keys. The rest of the class reads only NBT, so the same reads work on both sides.
     */
    private void sync() {
        if(PTMWorld.isServer(this.field_70170_p)) {
            // Numbers are narrowed from double to float here, so NBT values reach the client with
            // float precision.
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
            this.func_184212_Q().func_187227_b(RHOMB, PTMEntity.getTextNBT("Rhomb", this));
        } else {
            // On the client, every tick replaces these NBT keys with the synced values, so a
            // client-side write to one of them lasts at most until the next sync.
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
            PTMEntity.setTextNBT("Rhomb", this.func_184212_Q().func_187225_a(RHOMB), this);
        }
    }

    /**
     * Per-tick update. sync runs first so both sides read fresh NBT, and super runs last, after
     * this car and its seats have moved.
     */
    @Override
    public void func_70030_z() {
        this.sync();

        // Position, engine flag and id are captured before the car is moved below. The sound,
        // station, line-change and seat calls later in the tick therefore use the pre-move
        // coordinates.
        final double x = PTMEntity.getX(this);
        final double y = PTMEntity.getY(this);
        final double z = PTMEntity.getZ(this);
        final boolean isOn = PTMEntity.getLogicNBT("Engine", this);
        final double id = PTMEntity.getID(this);

        // The screen animation is scr_ plus whatever lineDirection returns for this car, refreshed
        // every tick.
        this.setScrAnimation("scr_" + VehicleB.lineDirection(this));

        // Move is set true for the body of this block and cleared near the end of the tick. The
        // block runs when Move is false on entry, and anything that reads Move inside it sees
        // true.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            // SpeedTimer is advanced with 3 as its argument. Speed changes only on ticks when
            // timerEvent reports it, so the car gains or loses one unit per firing rather than one
            // per tick.
            PTMEntity.timer("SpeedTimer", 3, this);

            if(PTMEntity.timerEvent("SpeedTimer", this)) {
                // Only the server changes Speed; the client gets it through sync. Each firing
                // moves Speed one unit toward TargetSpeed, so Speed 10 with TargetSpeed 13 needs
                // three firings. Equal values leave Speed unchanged.
                if(PTMWorld.isServer(this.field_70170_p)) {
                    double speed = PTMEntity.getNumberNBT("Speed", this);
                    double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
                    if(targetSpeed > speed) {
                        PTMEntity.setNumberNBT("Speed", speed + 1, this);
                    }else if(targetSpeed < speed) {
                        PTMEntity.setNumberNBT("Speed", speed - 1, this);
                    }
                }
            }

            // Speed is re-read after the possible step. actualSpeedTr recomputes MoveSpeed only
            // for speeds other than 0 and 1; at those two values the previous MoveSpeed stays.
            double speed = PTMEntity.getNumberNBT("Speed", this);
            if(speed != 0 && speed != 1) PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, this.field_70170_p, x, y, z), this);

            // RELOADING SETTINGS
            if (!PTMEntity.exists(ETrainVF.class, 8, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)
                    || !PTMEntity.exists(ETrainVB.class, 8, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {

            }else {
                // RELOADING COORDINATES
                final Entity vf = PTMEntity.getNearest(ETrainVF.class, 8, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                // Both lookups use the same class, 8-block radius, offset points (4 and -4 through
                // PTMCoords) and id as the exists check above. If either neighbour is missing, the
                // car skips repositioning, pitch and crash checks for the tick. spawnTrainE places
                // these two cars five blocks on either side of this one.
                final Entity vb = PTMEntity.getNearest(ETrainVB.class, 8, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // The car sits at the exact midpoint of its neighbours: vf at x=100 and vb at
                // x=110 give xPos=105, and likewise for y and z.
                final double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
                final double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
                final double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;

                // RELOADING ROTATION
                final double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                // The averaged yaw comes from the two corrected values, not from the raw neighbour
                // yaws.
                final double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                // The result is the mean of the two corrected values: rot1=90 and rot2=94 give a
                // yaw of 92.
                final double yaw = (rot1 + rot2) / 2;
                // Pitch is the height gap times 5 and is positive when vb is higher. For example,
                // vb at y=66 and vf at y=64 give 10. A gap of more than 6 blocks passes the 30
                // limit checked below.
                final double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;

                // RELOAD PITCH
                this.setPitchAnimation((float) pitch);
                // Stored in NBT so that sync sends it to the client as PITCH.
                PTMEntity.setNumberNBT("Pitch", pitch, this);

                // ACTIONS
                PTMEntity.setLocation(xPos, yPos, zPos, this);
                // mainVehicleRotationCorrecting runs after the averaged yaw is written, so it
                // works on that value.
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch beyond 30 in either direction forces a crash. MoveSpeed drops to 0.6,
                // and Speed is set to 20 with TargetSpeed 0, so Speed then steps down by one per
                // timer firing. The car also takes 10.1 damage.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                    crash(this, vf);
                }

                // A positive derailmentCheck also calls crash. Because crash checks the Crashed
                // flag, reaching both calls in one tick has effect only once.
                if (VehicleB.derailmentCheck(this, vf)) crash(this, vf);
            }

            // SOUND
            soundE(this.field_70170_p, x, y, z, this, this, isOn);

            // StationTimer is a countdown. While it is 1 or more, it drops by one each tick and
            // Speed and MoveSpeed are forced to 0, so the car stays still for the whole stop.
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);
            if (stationTimer >= 1) {
                PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
            }
            // The local copy is lowered to match the value just stored, and the checks below
            // compare against that new value. For example, a stored 296 becomes 295 and opens the
            // doors on a short stop. When the stored value is already 0, the local copy becomes -1
            // and no check matches.
            stationTimer -=1;

            // LongStation chooses the door-open count: 595 for a long stop and 295 otherwise. Both
            // cases ask overgroundStationSideLeft which side to open.
            if (PTMEntity.getLogicNBT("LongStation", this)) {
                if (stationTimer == 595) {
                    this.doorsOpen(VehicleB.overgroundStationSideLeft(this));
                }
            }else {
                // On a short stop, the doors open at 295.
                if (stationTimer == 295) {
                    this.doorsOpen(VehicleB.overgroundStationSideLeft(this));
                }
            }

            // Doors close at 90, on the side overgroundStationSideLeft reports at that moment.
            if (stationTimer == 90) {
                this.doorsClose(VehicleB.overgroundStationSideLeft(this));
            }else if (stationTimer == 400) {
                // lineChange receives the coordinates captured before this tick's move.
                VehicleB.lineChange(this.field_70170_p, x, y, z, this);
            }else if (stationTimer == 1) {
                // The departure sound plays at count 1 only if the engine was on at the start of
                // the tick and TargetSpeed is above 10.
                if (isOn) {
                    // A target of 10 or less gives a silent departure.
                    if (PTMEntity.getNumberNBT("TargetSpeed", this) > 10) PTMEntity.playSound((SoundEvent) ModSounds.DEPART_E.get(), 1, this);
                }
            }
        }

        // The calls from here on run every tick, outside the Move block: forced loading around the
        // car, then the screen and seats follow it.
        VehicleC.undergroundForceloadAround(this);
        // The screen tagged scr108 is moved with zero offsets, so it follows the car's own
        // position.
        PTMEntity.moveScrWith("scr108", 0, 0, 0, this);
        // The tags seat141 to seat143 are the strings spawnTrainE gives the first driver seat and
        // the two seats beside it, so keep both places in step when renaming them.
        PTMEntity.moveSeatWith("seat141", 0, 2.8, 5.6, this, "e_train_f", "tr_driver_seat", 6, y, 6);
        PTMEntity.moveSeatWith("seat142", -1.68,2.05,2.35,this, "e_train_f", "tr_seat_0", 2, y, 2);
        // seat143 uses the mirrored lateral offset of seat142, on the other side of the car and
        // further back.
        PTMEntity.moveSeatWith("seat143",1.68,2.05,-5.85,this, "e_train_f", "tr_seat_0", -6, y, -6);

        // Clears the guard set at the start of the Move block; the next tick's sync then sends
        // this false value on.
        PTMEntity.setLogicNBT("Move", false, this);

        // Wheel forceloading runs after the car has been repositioned this tick.
        VehicleC.forceloadWheels(this);

        // The parent update runs last, after position, rotation and seats are settled.
        super.func_70030_z();
    }

    /**
     * Picks sounds from the speed and its trend. front supplies Speed, TargetSpeed and Current
     * from its NBT, while playAs advances the sound timers and plays the sounds, so one entity can
     * voice another's state. The timers advance on both sides, but sounds are chosen only off the
     * server.
     */
    public static void soundE(World world, double x, double y, double z, Entity front, Entity playAs, boolean isOn) {
        // v is the float passed to every playSnd2 call below.
        final float v = 10;
        final int eng;
        double speed = PTMEntity.getNumberNBT("Speed", front);
        double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", front);

        VehicleC.sndTimer(36, playAs);
        VehicleC.sndTimer2(2, playAs);
        // The third timer value is inverse to speed: speed 30 gives 2100/30 = 70, and speed -30
        // also gives 70 through abs. At speed 0 the division yields infinity, which the int cast
        // turns into Integer.MAX_VALUE.
        VehicleC.sndTimer3(Math.abs((int) ((1 / speed) * 2100)), playAs);

        // Only the client chooses sounds. The engine hum needs Current above 300, a speed within 5
        // of zero and the engine on.
        if(!PTMEntity.isServer(playAs)) {

            // OVERGROUND ENGINE
            if(PTMEntity.getNumberNBT("Current", front) > 300 && Maths.isBetween(speed, -5, 5) && isOn) VehicleC.playSnd((SoundEvent) ModSounds.OVERGROUND_ENGINE0.get(), (float) 0.5, playAs);


            // eng is the speed trend: 1 while speed is below target, -1 while it is above, and 0
            // when they are equal. The checks below treat eng >= 0 as accelerating, so steady
            // running plays the ACC variants.
            if(targetSpeed > speed) {
                eng = 1;
            }
            else if(targetSpeed < speed) {
                eng = -1;
            }
            else {
                eng = 0;
            }

            // Bands of three units map to sound index floor((speed - 2) / 3). For example, speed
            // 12 falls in 11 to 13 and uses index 3: ACC3 with eng 1 or 0, DEC3 with eng -1.
            // Negative speeds share the first seven bands, down to -22.
            if(Maths.isBetween(speed, 2, 4) || Maths.isBetween(speed, -4, -2)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC0.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC0.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 5, 7) || Maths.isBetween(speed, -7, -5)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC1.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC1.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 8, 10) || Maths.isBetween(speed, -10, -8)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC2.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC2.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 11, 13) || Maths.isBetween(speed, -13, -11)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC3.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC3.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 14, 16) || Maths.isBetween(speed, -16, -14)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC4.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC4.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 17, 19) || Maths.isBetween(speed, -19, -17)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC5.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC5.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 20, 22) || Maths.isBetween(speed, -22, -20)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC6.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC6.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 23, 25)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC7.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC7.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 26, 28)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC8.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC8.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 29, 31)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC9.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC9.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 32, 34)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC10.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC10.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 35, 37)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC11.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC11.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 38, 40)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC12.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC12.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 41, 43)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC13.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC13.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 44, 46)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC14.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC14.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 47, 49)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC15.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC15.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 50, 52)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC16.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC16.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 53, 55)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC17.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC17.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 56, 58)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC18.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC18.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 59, 61)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC19.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC19.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 62, 64)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC20.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC20.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 65, 67)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC21.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC21.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 68, 70)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC22.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC22.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 71, 73)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC23.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC23.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 74, 76)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC24.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC24.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 77, 79)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC25.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC25.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 80, 82)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC26.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC26.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 83, 85)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC27.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC27.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 86, 88)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC28.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC28.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 89, 91)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC29.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC29.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 92, 94)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC30.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC30.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 95, 97)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC31.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC31.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 98, 100)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC32.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC32.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 101, 102)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC33.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC33.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 103, 104)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC34.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC34.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 105, 106)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC35.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC35.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 107, 108)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC36.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC36.get(), v, playAs);
            }
            else if(Maths.isBetween(speed, 109, 125)) {
                if(eng == -1) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_DEC37.get(), v, playAs);
                if(eng >= 0) VehicleC.playSnd2((SoundEvent) ModSounds.TRAIN_E_ACC37.get(), v, playAs);
            }

            // Rail noise goes through playSnd3 and covers 2 to 125 going forward but only -21 to
            // -2 in reverse.
            if(Maths.isBetween(speed, 2, 125) || Maths.isBetween(speed, -21,  -2)) VehicleC.playSnd3((SoundEvent) ModSounds.OVERGROUND_RAILS.get(), 1, playAs);
        }
    }

    /**
     * Takes effect once per car: Crashed is checked first and set last. Any exception is
     * swallowed, so a failure before the last line leaves Crashed false, and the whole sequence
     * runs again on the next crash call.
     */
    private void crash(Entity main, Entity vf) {
        try {
            if (!PTMEntity.getLogicNBT("Crashed", main)) {
                // Passes false as the side flag to allDoorsTrain through doorsOpen.
                this.doorsOpen(false);

                PTMEntity.playSound((SoundEvent) ModSounds.UNDERGROUND_CRASH.get(), 1.5F, main);
                // The fire goes on vf, the front neighbour passed in, not on this car.
                PTMEntity.setOnFire(45, vf);
                // The commands run from this car's position. They remove every seat of the three
                // plain seat types within 12 blocks, but at most one driver seat and one screen of
                // each type, the nearest.
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat_90,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat_180,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_driver_seat,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                // With TargetSpeed at 0, Speed keeps stepping toward zero through the normal timer
                // in later ticks.
                PTMEntity.setNumberNBT("TargetSpeed", 0, main);
                PTMEntity.setLogicNBT("Crashed", true, main);
            }
        }catch (Exception ignored) {}
    }

    /**
     * Entry point for placing a train. It spawns only when canSpawn approves the position or
     * spawnedByBlock is true. y is raised by one before anything is placed.
     */
    public static void spawn(String line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if(VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0;
            y +=1;
            // Yaw per facing: NORTH 180, WEST 90, EAST 270. SOUTH and any other value keep 0.
            if (direction == Direction.NORTH) {
                rot = 180;
            } else if (direction == Direction.WEST) {
                rot = 90;
            } else if (direction == Direction.EAST) {
                rot = 270;
            }
            spawnTrainE(world, x, y, z, direction, rot, line);
        }
    }

    /**
     * Builds the consist along the facing axis. Nine car entities go in five-block steps from 5
     * ahead to 35 behind this car, nine seats are tagged seat141 to seat149, and three Riders
     * groups stand at 0, 15 and 30. UP and DOWN match no branch and spawn nothing, but the line
     * text is still set afterwards.
     */
    private static void spawnTrainE(World world, double x, double y, double z, Direction direction, float rot, String line) {
        // Every car entity gets this id, and the tick passes it to exists and getNearest so each
        // car finds only its own train's neighbours.
        final double id = TimeHelper.NewIdentCode(x, y, z);

        if (direction == Direction.NORTH) {
            // NORTH faces negative z, so VF goes 5 ahead at z-5 and the rest trail toward positive
            // z. The half-block x offset centres the cars on the track block.
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VF.get(), world, x + 0.5, y, z - 5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_F.get(), world, x + 0.5, y, z, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VB.get(), world, x + 0.5, y, z + 5, rot, "train_e",id);

            // For seats, the last argument is a tag string instead of the id. seat141 to seat143
            // are the tags this class moves in its tick.
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),world,x+0.5,y,z-5,rot, "train_e","seat141");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z - 2, rot, "train_e","seat142");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z + 3, rot, "train_e","seat143");

            // The second and third groups follow at 10 to 20 and 25 to 35 blocks behind, each with
            // its own three seats.
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VC.get(), world, x + 0.5, y, z +10, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_M.get(), world, x + 0.5, y, z + 15, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VM.get(), world, x + 0.5, y, z + 20, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(),world,x+0.5,y,z+12,rot, "train_e","seat144");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z + 15, rot, "train_e","seat145");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z + 18, rot, "train_e","seat146");

            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VL.get(), world, x + 0.5, y, z +25, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_E.get(), world, x + 0.5, y, z + 30, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VE.get(), world, x + 0.5, y, z + 35, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(),world,x+0.5,y,z+26,rot, "train_e","seat147");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z + 29, rot, "train_e","seat148");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),world,x+0.5,y,z+32,rot, "train_e","seat149");

            // Riders are placed at the raw x and z, without the half-block offset the cars get.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z + 15);
            Riders.spawn(world, x, y, z + 30);
        }
        else if (direction == Direction.SOUTH) {
            // SOUTH mirrors NORTH with the z signs flipped.
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VF.get(), world, x + 0.5, y, z + 5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_F.get(), world, x + 0.5, y, z, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VB.get(), world, x + 0.5, y, z - 5, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),world,x+0.5,y,z+5,rot, "train_e","seat141");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z + 2, rot, "train_e","seat142");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z - 3, rot, "train_e","seat143");

            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VC.get(), world, x + 0.5, y, z -10, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_M.get(), world, x + 0.5, y, z - 15, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VM.get(), world, x + 0.5, y, z - 20, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(),world,x+0.5,y,z-12,rot, "train_e","seat144");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z - 15, rot, "train_e","seat145");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z - 18, rot, "train_e","seat146");

            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VL.get(), world, x + 0.5, y, z -25, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_E.get(), world, x + 0.5, y, z - 30, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VE.get(), world, x + 0.5, y, z - 35, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(),world,x+0.5,y,z-26,rot, "train_e","seat147");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 0.5, y, z - 29, rot, "train_e","seat148");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),world,x+0.5,y,z-32,rot, "train_e","seat149");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z - 15);
            Riders.spawn(world, x, y, z - 30);
        }
        else if(direction == Direction.WEST) {
            // WEST faces negative x, so VF sits at x-5 and the train trails toward positive x,
            // centred with z+0.5.
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VF.get(), world, x - 5, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_F.get(), world, x, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VB.get(), world, x + 5, y, z + 0.5, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),world, x - 5, y, z + 0.5, rot, "train_e","seat141");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world, x - 2, y, z + 0.5, rot, "train_e","seat142");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world, x + 3, y, z + 0.5, rot, "train_e","seat143");

            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VC.get(), world, x + 10, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_M.get(), world, x + 15, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VM.get(), world, x + 20, y, z + 0.5, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(),world,x + 12, y, z + 0.5, rot, "train_e","seat144");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 15, y, z + 0.5, rot, "train_e","seat145");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 18, y, z + 0.5, rot, "train_e","seat146");

            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VL.get(), world, x + 25, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_E.get(), world, x + 30, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VE.get(), world, x + 35, y, z + 0.5, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(),world,x + 26, y, z + 0.5, rot, "train_e","seat147");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x + 29, y, z + 0.5, rot, "train_e","seat148");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),world,x + 32, y, z + 0.5, rot, "train_e","seat149");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x + 15, y, z);
            Riders.spawn(world, x + 30, y, z);
        }
        else if(direction == Direction.EAST) {
            // EAST mirrors WEST with the x signs flipped.
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VF.get(), world, x + 5, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_F.get(), world, x, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VB.get(), world, x - 5, y, z + 0.5, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),world, x + 5, y, z + 0.5, rot, "train_e","seat141");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world, x + 2, y, z + 0.5, rot, "train_e","seat142");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world, x - 3, y, z + 0.5, rot, "train_e","seat143");

            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VC.get(), world, x - 10, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_M.get(), world, x - 15, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VM.get(), world, x - 20, y, z + 0.5, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(),world,x - 12, y, z + 0.5, rot, "train_e","seat144");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x - 15, y, z + 0.5, rot, "train_e","seat145");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x - 18, y, z + 0.5, rot, "train_e","seat146");

            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VL.get(), world, x - 25, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_E.get(), world, x - 30, y, z + 0.5, rot, "train_e",id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VE.get(), world, x - 35, y, z + 0.5, rot, "train_e",id);

            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(),world,x - 26, y, z + 0.5, rot, "train_e","seat147");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(),world,x - 29, y, z + 0.5, rot, "train_e","seat148");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(),world,x - 32, y, z + 0.5, rot, "train_e","seat149");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world,x - 15, y, z);
            Riders.spawn(world,x - 30, y, z);
        }

        // Runs after the branch, so the line and id are handed over once the entities exist. It
        // uses the y that was raised by one.
        VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);
    }

    /**
     * Passes the side flag to allDoorsTrain with true for open and the opening door sound.
     */
    private void doorsOpen(boolean left) {
        VehicleB.allDoorsTrain(this, left, true, (SoundEvent) ModSounds.DOOR_TRAIN_O_E.get());
    }

    /**
     * Same as doorsOpen, but with false for close and the closing door sound.
     */
    private void doorsClose(boolean left) {
        VehicleB.allDoorsTrain(this, left, false, (SoundEvent) ModSounds.DOOR_TRAIN_C_E.get());
    }
}
