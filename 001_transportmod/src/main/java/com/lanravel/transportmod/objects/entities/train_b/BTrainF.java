/*
 * Runs the lead body of a train made of F, M and E body entities. Each time its update override
 * runs, it mirrors its NBT state through synced data parameters and steps the speed toward a
 * target. It then centres and turns itself between two bogie entities that share its id, checks
 * for crashes and derailment, and counts down a station stop that opens and closes the doors.
 * Seats and a screen are moved with it. The static soundB picks engine and rail sounds from speed,
 * while spawn and spawnTrainB place the whole consist with one generated id and then write the
 * line text to it. GeckoLib controllers take door, screen and pitch animation names from the
 * entity's state.
 */
package com.lanravel.transportmod.objects.entities.train_b;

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
 * The door, screen and pitch animation getters and setters used here are inherited, and the update
 * override ends by chaining to the inherited one.
 */
public class BTrainF extends BBTransport implements IAnimatable  {
    /**
     * Returned from getFactory, which GeckoLib uses to hold this entity's animation state.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The four door controllers play their animation once, without looping, and use a transition
     * length of 1; predicate picks their names from the matching door getters.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1.0f, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1.0f, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1.0f, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1.0f, this::predicate);
    /**
     * Drives the screen animation, which predicate sets to loop.
     */
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1.0f, this::predicate);
    /**
     * The longer transition of 10 makes a change in pitch animation blend over more ticks than the
     * door and screen changes do.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0f, this::predicate);

    public BTrainF(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Shared by all six controllers, so any one controller that evaluates it resets the animation
     * of all six. Each name is "animation.b_train_f." plus a getter's current value.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        lf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_f." + getDoorsAnimationLF()));
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_f." + getDoorsAnimationLB()));
        rf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_f." + getDoorsAnimationRF()));
        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_f." + getDoorsAnimationRB()));
        // The second argument true makes the screen animation loop.
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_f." + getScrAnimation(), true));
        // The pitch name appends getPitchAnimation straight after "pitch", which ties it to the
        // value set from the computed pitch in the update override.
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_f.pitch" + getPitchAnimation(), true));

        // CONTINUE keeps the controller playing whatever was just set.
        return PlayState.CONTINUE;
    }

    /**
     * Each controller must be added here, or the setAnimation calls in predicate would never play.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(lf_doors_controller);
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rf_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * There is one parameter per NBT key that sync() mirrors: seven numbers share one serializer,
     * six flags share another, and LINE uses a third.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_LF = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_LB = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(BTrainF.class, DataSerializers.field_187194_d);

    /**
     * Gives each of the fourteen parameters a starting value after the parent's own registration;
     * sync() reads and writes only these.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();

        this.field_70180_af.func_187214_a(SPEED, 0.0F);
        this.field_70180_af.func_187214_a(TARGET_SPEED, 0.0F);
        this.field_70180_af.func_187214_a(MOVE_SPEED, 0.0F);
        this.field_70180_af.func_187214_a(SPEED_TIMER, 0.0F);
        this.field_70180_af.func_187214_a(GEAR, 0.0F);
        this.field_70180_af.func_187214_a(PITCH, 0.0F);
        this.field_70180_af.func_187214_a(CURRENT, 0.0F);
        this.field_70180_af.func_187214_a(IS_ON, false);
        this.field_70180_af.func_187214_a(DOORS_OPEN_LF, false);
        this.field_70180_af.func_187214_a(DOORS_OPEN_LB, false);
        this.field_70180_af.func_187214_a(DOORS_OPEN_RF, false);
        this.field_70180_af.func_187214_a(DOORS_OPEN_RB, false);
        this.field_70180_af.func_187214_a(MOVE, false);
        // The line text keeps this default until the server value arrives or spawnTrainB writes
        // one.
        this.field_70180_af.func_187214_a(LINE, "0D");
    }

    /**
     * The copy direction depends on the side. The server pushes its NBT into the parameters, and
     * the client copies the received parameters back into its own NBT, so client code that reads
     * NBT, such as soundB, sees the server's values.
     */
    private void sync() {
        if (PTMWorld.isServer(field_70170_p)) {

            // Numbers are narrowed to float here, so the client's copy of a double value can lose
            // precision.
            field_70180_af.func_187227_b(SPEED, (float)PTMEntity.getNumberNBT("Speed", this));
            field_70180_af.func_187227_b(TARGET_SPEED, (float)PTMEntity.getNumberNBT("TargetSpeed", this));
            field_70180_af.func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            field_70180_af.func_187227_b(SPEED_TIMER, (float)PTMEntity.getNumberNBT("SpeedTimer", this));
            field_70180_af.func_187227_b(GEAR, (float)PTMEntity.getNumberNBT("Gear", this));
            field_70180_af.func_187227_b(PITCH, (float)PTMEntity.getNumberNBT("Pitch", this));
            field_70180_af.func_187227_b(CURRENT, (float)PTMEntity.getNumberNBT("Current", this));
            field_70180_af.func_187227_b(IS_ON, PTMEntity.getLogicNBT("Engine", this));
            field_70180_af.func_187227_b(DOORS_OPEN_LF, PTMEntity.getLogicNBT("DoorsOpenLF", this));
            field_70180_af.func_187227_b(DOORS_OPEN_LB, PTMEntity.getLogicNBT("DoorsOpenLB", this));
            field_70180_af.func_187227_b(DOORS_OPEN_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            field_70180_af.func_187227_b(DOORS_OPEN_RB, PTMEntity.getLogicNBT("DoorsOpenRB", this));
            field_70180_af.func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            field_70180_af.func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));

        } else {

            // On the client, each NBT key is overwritten with the value last received, so
            // client-side writes to these keys last only until the next sync.
            PTMEntity.setNumberNBT("Speed", field_70180_af.func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", field_70180_af.func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", field_70180_af.func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", field_70180_af.func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Gear", field_70180_af.func_187225_a(GEAR), this);
            PTMEntity.setNumberNBT("Pitch", field_70180_af.func_187225_a(PITCH), this);
            PTMEntity.setNumberNBT("Current", field_70180_af.func_187225_a(CURRENT), this);
            PTMEntity.setLogicNBT("Engine", field_70180_af.func_187225_a(IS_ON), this);
            PTMEntity.setLogicNBT("DoorsOpenLF", field_70180_af.func_187225_a(DOORS_OPEN_LF), this);
            PTMEntity.setLogicNBT("DoorsOpenLB", field_70180_af.func_187225_a(DOORS_OPEN_LB), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", field_70180_af.func_187225_a(DOORS_OPEN_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", field_70180_af.func_187225_a(DOORS_OPEN_RB), this);
            PTMEntity.setLogicNBT("Move", field_70180_af.func_187225_a(MOVE), this);
            PTMEntity.setTextNBT("Line", field_70180_af.func_187225_a(LINE), this);

        }
    }

    /**
     * Update sequence: sync, then the guarded movement and station block, and finally the steps
     * that always run. Those are forceloading, moving the screen and seats, clearing Move, and the
     * inherited update.
     */
    @Override
    public void func_70030_z() {
        // Runs first so every NBT read below sees the server's values on the client.
        sync();

        double x = PTMEntity.getX(this), y = PTMEntity.getY(this), z = PTMEntity.getZ(this);
        boolean isOn = PTMEntity.getLogicNBT("Engine", this);
        // The id limits the bogie searches to entities of the same consist.
        double id = PTMEntity.getID(this);
        // The screen animation name is "scr_" followed by the value from VehicleB.lineDirection.
        setScrAnimation("scr_" + VehicleB.lineDirection(this));

        if (!PTMEntity.getLogicNBT("Move", this)) {

            PTMEntity.setLogicNBT("Move", true, this);

            // Advances the SpeedTimer counter with a period argument of 3; speed changes only on
            // the calls where timerEvent reports it fired.
            PTMEntity.timer("SpeedTimer", 3, this);
            // Only the server changes Speed; clients receive it through sync().
            if (PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(field_70170_p)) {
                double Speed = PTMEntity.getNumberNBT("Speed", this);
                double TargetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
                // Speed moves one unit toward TargetSpeed per firing. For example, Speed 10 with
                // TargetSpeed 12 becomes 11 now and 12 on the next firing, then stays put.
                if(TargetSpeed > Speed) {
                    PTMEntity.setNumberNBT("Speed", Speed + 1, this);
                } else if(TargetSpeed < Speed) {
                    PTMEntity.setNumberNBT("Speed", Speed - 1, this);
                }
            }

            // At Speed 0 or 1, MoveSpeed is not recomputed and keeps its last value unless the
            // station countdown below zeroes it.
            double Speed = PTMEntity.getNumberNBT("Speed", this);
            if (Speed != 0 && Speed != 1)
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(Speed, field_70170_p, x, y, z), this);

            // Both bogies must be found: the VF bogie within 8 of the point 4 ahead and the VB
            // bogie within 8 of the point 4 behind. Otherwise positioning, pitch and the crash
            // checks are all skipped for this call.
            if (PTMEntity.exists(BTrainVF.class, 8, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(BTrainVB.class, 8, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {

                Entity vf = PTMEntity.getNearest(BTrainVF.class, 8, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity vb = PTMEntity.getNearest(BTrainVB.class, 8, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

                // The body sits at the midpoint of its bogies. For example, VF at x 10 and VB at x
                // 2 put the body at x 6, and y and z are handled the same way.
                double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
                double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
                double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;

                // Both bogie yaws go through correctRot1 and correctRot2 before averaging into the
                // body yaw.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double yaw = (rot1 + rot2) / 2;

                // Pitch is five times the height difference between the bogies. For example, VB at
                // y 65 and VF at y 64 give 5.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;
                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);

                PTMEntity.setLocation(xPos, yPos, zPos, this);
                PTMEntity.setYaw(yaw, this);

                // Called after the new yaw is stored so the correction works from it.
                VehicleB.mainVehicleRotationCorrecting(this);

                // Pitch above 30 in either direction means the bogies differ by more than 6 in
                // height. It sets fixed speeds, deals damage to this entity and starts the crash
                // sequence.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed",0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                    crash(this, vf);
                }

                // Even with a normal pitch, the derailment check can start the crash sequence;
                // crash runs its effects once.
                if (VehicleB.derailmentCheck(this, vf)) crash(this, vf);

            }

            soundB(field_70170_p, x, y, z, this,this, isOn);

            // While StationTimer is at least 1, it drops by one per pass and holds Speed and
            // MoveSpeed at zero, so the train stays stopped until the countdown ends.
            double StationTimer = PTMEntity.getNumberNBT("StationTimer", this);
            if (StationTimer >= 1) {
                PTMEntity.setNumberNBT("StationTimer", StationTimer - 1, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
            }
            // The local copy is lowered to match the stored value. At a stored 0 the local becomes
            // -1 while the stored value stays 0, so none of the checks below match.
            StationTimer = StationTimer - 1;

            // A long station opens the doors at 595 and a normal one at 295. For example, a stored
            // 596 becomes 595 on this pass, and the doors open on a long station.
            if (PTMEntity.getLogicNBT("LongStation", this)) {
                if (StationTimer == 595) doorsOpen(VehicleB.undergroundStationSideLeft(this));
            } else {
                if (StationTimer == 295) doorsOpen(VehicleB.undergroundStationSideLeft(this));
            }

            // Only one of these three steps runs per pass. It closes the doors at 25, changes the
            // line at 400, and at 1 plays the departure sound only if the engine is on and
            // TargetSpeed exceeds 10.
            if (StationTimer == 25) {
                doorsClose(VehicleB.undergroundStationSideLeft(this));
            } else if (StationTimer == 400) {
                VehicleB.lineChange(field_70170_p, x, y, z, this);
            } else if (StationTimer == 1 && isOn && PTMEntity.getNumberNBT("TargetSpeed", this) > 10) {
                PTMEntity.playSound(ModSounds.DEPART_B.get(), 1, this);
            }
        }

        // From here on the steps run on every call, whether or not the guarded block ran.
        VehicleC.undergroundForceloadAround(this);
        PTMEntity.moveScrWith("scr102",0.0,0.0,0.0, this);
        // Each seat is matched by its name, seat111 to seat113, as given by spawnTrainB and placed
        // at a fixed offset; seat111 is the driver seat at (0, 2.86, 5.6).
        PTMEntity.moveSeatWith("seat111", 0.0, 2.86, 5.6, this, "b_train_f", "tr_driver_seat", 6.0, y, 6.0);
        PTMEntity.moveSeatWith("seat112", 1.62, 2.68, 3.65, this, "b_train_f", "tr_seat_90", 3.0, y, 3.0);
        PTMEntity.moveSeatWith("seat113", -1.62, 2.68, -3.3, this, "b_train_f", "tr_seat", -3.0, y, -3.0);
        // Clearing Move lets the guarded block run again on the next call.
        PTMEntity.setLogicNBT("Move", false, this);

        VehicleC.forceloadWheels(this);
        // The inherited update runs last, after this body has been moved and turned.
        super.func_70030_z();
    }

    /**
     * Static, so other bodies can reuse it: front supplies Speed, TargetSpeed and Current, and
     * playAs is the entity whose sound timers and channels are used. The sounds only play on the
     * client.
     */
    public static void soundB(World world, double x, double y, double z, Entity front, Entity playAs, boolean isOn) {
        float volume = 10;
        int eng = 0;

        double Speed = PTMEntity.getNumberNBT("Speed", front);
        double TargetSpeed = PTMEntity.getNumberNBT("TargetSpeed", front);

        VehicleC.sndTimer(36, playAs);
        VehicleC.sndTimer2(2, playAs);
        // The third timer's period shrinks as speed rises: Speed 30 gives 70 and Speed -30 also
        // gives 70. At Speed 0, the division gives infinity, which casts to the largest int.
        VehicleC.sndTimer3(Math.abs((int)(1 / Speed * 2100)), playAs);

        if (!PTMEntity.isServer(playAs)) {

            // The engine sound plays only when Current exceeds 300, Speed is within -5 to 5 and
            // the engine is on.
            if (PTMEntity.getNumberNBT("Current", front) > 300 && Maths.isBetween(Speed, -5, 5) && isOn)
                VehicleC.playSnd(ModSounds.UNDERGROUND_ENGINE0.get(), 1, playAs);

            // eng is 1 while speeding up, -1 while slowing and 0 when Speed equals TargetSpeed.
            // Because the tests below use eng >= 0, steady running plays the acceleration sound.
            if(TargetSpeed > Speed) {
                eng = 1;
            } else if(TargetSpeed < Speed) {
                eng = -1;
            }

            // The first matching band picks one sound pair, and negative speeds mirror the
            // positive bands only down to -24. For example, Speed 14 heading to 20 plays
            // TRAIN_B_ACC3.
            if (Maths.isBetween(Speed, 2, 4) || Maths.isBetween(Speed, -4, -2)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC0.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC0.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 5, 8) || Maths.isBetween(Speed, -8, -5)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC1.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC1.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 9, 12) || Maths.isBetween(Speed, -12, -9)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC2.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC2.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 13, 16) || Maths.isBetween(Speed, -16, -13)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC3.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC3.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 17, 19) || Maths.isBetween(Speed, -19, -17)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC4.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC4.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 20, 24) || Maths.isBetween(Speed, -24, -20)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC5.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC5.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 25, 28)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC6.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC6.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 29, 32)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC7.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC7.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 33, 36)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC8.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC8.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 37, 40)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC9.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC9.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 41, 44)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC10.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC10.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 45, 48)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC11.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC11.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 49, 52)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC12.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC12.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 53, 56)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC13.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC13.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 57, 60)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC14.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC14.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 61, 64)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC15.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC15.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 65, 68)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC16.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC16.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 69, 72)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC17.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC17.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 73, 76)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC18.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC18.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 77, 80)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC19.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC19.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 81, 90)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC20.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC20.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 91, 100)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC21.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC21.get(), volume, playAs);

            } else if (Maths.isBetween(Speed, 101, 125)) {
                if(eng == -1) VehicleC.playSnd2(ModSounds.TRAIN_B_DEC22.get(), volume, playAs);
                if(eng >= 0) VehicleC.playSnd2(ModSounds.TRAIN_B_ACC22.get(), volume, playAs);

            }

            // The rail sound plays on its own channel beside the engine sound, for speeds from 2
            // to 125 forward or from -2 to -21 in reverse.
            if(Maths.isBetween(Speed, 2, 125) || Maths.isBetween(Speed, -21, -2)) {
                VehicleC.playSnd3(ModSounds.UNDERGROUND_RAILS.get(), 0.6f, playAs);
            }

        }
    }

    /**
     * The Crashed flag makes the effects happen once per entity. An exception thrown partway skips
     * the rest, including setting Crashed, so a later call can run the sequence again.
     */
    private void crash(Entity main, Entity vf){
        try {
            if (!PTMEntity.getLogicNBT("Crashed", main)) {

                // Passing false opens the doors on the side that false selects in allDoorsTrain.
                doorsOpen(false);
                PTMEntity.playSound(ModSounds.UNDERGROUND_CRASH.get(), 1.5F, main);
                // The bogie passed in as vf is set on fire, not this body.
                PTMEntity.setOnFire(45, vf);
                // Commands run from this entity and remove seats and screens within 12 blocks; the
                // driver seat and both screen types are limited to the nearest one each.
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_seat_90,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tr_driver_seat,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);

                // Zeroing TargetSpeed makes the speed step down to 0 through the timer in the
                // update override.
                PTMEntity.setNumberNBT("TargetSpeed", 0, main);
                PTMEntity.setLogicNBT("Crashed", true, main);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * A spawn block skips the canSpawn check, so a train placed by a block spawns whether canSpawn
     * agrees or not.
     */
    public static void spawn(String line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if(VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {

            // The consist is placed one block above the given y. The rotation is 180 for NORTH, 90
            // for WEST and 270 for EAST; any other direction, SOUTH included, keeps 0.
            float rot = 0.0f; y += 1D;

            if (direction == Direction.NORTH) {
                rot = 180.0f;
            } else if (direction == Direction.WEST) {
                rot = 90.0f;
            } else if (direction == Direction.EAST) {
                rot = 270.0f;
            }

            spawnTrainB(world, x, y, z, direction, rot, line);
        }
    }

    /**
     * Lays out three bodies along the facing axis: F at the origin with VF 5 ahead and VB 5
     * behind, M 15 back between VC at 10 and VM at 20, and E 30 back between VL at 25 and VE at
     * 35. For UP or DOWN nothing spawns, but the line text is still written.
     */
    private static void spawnTrainB(World world, double x, double y, double z, Direction direction, float rot, String line) {
        // Every body and bogie gets this id, which the update override uses to find only its own
        // bogies.
        double id = TimeHelper.NewIdentCode(x, y, z);

        if (direction == Direction.NORTH) {

            // Facing NORTH, ahead is negative z, so VF goes to z - 5 and the rest trail toward
            // positive z, centred at x + 0.5.
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VF.get(), world, x + 0.5, y, z - 5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_F.get(), world, x + 0.5, y, z, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VB.get(), world, x + 0.5, y, z + 5, rot, "train_b", id);
            // Seats carry names instead of the id, and the update override moves the first three
            // by these names.
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 0.5, y, z - 5, rot, "train_b", "seat111");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z - 2, rot, "train_b", "seat112");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z + 3, rot, "train_b", "seat113");
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VC.get(), world, x + 0.5, y, z + 10, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_M.get(), world, x + 0.5, y, z + 15, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VM.get(), world, x + 0.5, y, z + 20, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z + 12, rot, "train_b", "seat114");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z + 15, rot, "train_b", "seat115");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z + 18, rot, "train_b", "seat116");
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VL.get(), world, x + 0.5, y, z + 25, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_E.get(), world, x + 0.5, y, z + 30, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VE.get(), world, x + 0.5, y, z + 35, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z + 26, rot, "train_b", "seat117");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z + 29, rot, "train_b", "seat118");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 0.5, y, z + 32, rot, "train_b", "seat119");

            // Riders are spawned at each body's centre: 0, 15 and 30 back along the axis.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z + 15);
            Riders.spawn(world, x, y, z + 30);

        } else if (direction == Direction.SOUTH) {

            // SOUTH mirrors the NORTH layout, with ahead being positive z.
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VF.get(), world, x + 0.5, y, z + 5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_F.get(), world, x + 0.5, y, z, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VB.get(), world, x + 0.5, y, z - 5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 0.5, y, z + 5, rot, "train_b", "seat111");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z + 2, rot, "train_b", "seat112");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z - 3, rot, "train_b", "seat113");
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VC.get(), world, x + 0.5, y, z - 10, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_M.get(), world, x + 0.5, y, z - 15, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VM.get(), world, x + 0.5, y, z - 20, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z - 12, rot, "train_b", "seat114");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z - 15, rot, "train_b", "seat115");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z - 18, rot, "train_b", "seat116");
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VL.get(), world, x + 0.5, y, z - 25, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_E.get(), world, x + 0.5, y, z - 30, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VE.get(), world, x + 0.5, y, z - 35, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 0.5, y, z - 26, rot, "train_b", "seat117");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 0.5, y, z - 29, rot, "train_b", "seat118");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 0.5, y, z - 32, rot, "train_b", "seat119");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z - 15);
            Riders.spawn(world, x, y, z - 30);

        } else if (direction == Direction.WEST) {

            // WEST runs along x with ahead at x - 5, so the consist trails toward positive x and
            // is centred at z + 0.5.
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VF.get(), world, x - 5, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_F.get(), world, x, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VB.get(), world, x + 5, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x - 5, y, z + 0.5, rot, "train_b", "seat111");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 2, y, z + 0.5, rot, "train_b", "seat112");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 3, y, z + 0.5, rot, "train_b", "seat113");
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VC.get(), world, x + 10, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_M.get(), world, x + 15, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VM.get(), world, x + 20, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 12, y, z + 0.5, rot, "train_b", "seat114");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 15, y, z + 0.5, rot, "train_b", "seat115");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 18, y, z + 0.5, rot, "train_b", "seat116");
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VL.get(), world, x + 25, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_E.get(), world, x + 30, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VE.get(), world, x + 35, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 26, y, z + 0.5, rot, "train_b", "seat117");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x + 29, y, z + 0.5, rot, "train_b", "seat118");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 32, y, z + 0.5, rot, "train_b", "seat119");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x + 15, y, z);
            Riders.spawn(world, x + 30, y, z);

        } else if (direction == Direction.EAST) {

            // EAST mirrors WEST, with ahead at x + 5.
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VF.get(), world, x + 5, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_F.get(), world, x, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VB.get(), world, x - 5, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x + 5, y, z + 0.5, rot, "train_b", "seat111");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x + 2, y, z + 0.5, rot, "train_b", "seat112");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 3, y, z + 0.5, rot, "train_b", "seat113");
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VC.get(), world, x - 10, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_M.get(), world, x - 15, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VM.get(), world, x - 20, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 12, y, z + 0.5, rot, "train_b", "seat114");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 15, y, z + 0.5, rot, "train_b", "seat115");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 18, y, z + 0.5, rot, "train_b", "seat116");
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VL.get(), world, x - 25, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_E.get(), world, x - 30, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.B_TRAIN_VE.get(), world, x - 35, y, z + 0.5, rot, "train_b", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, x - 26, y, z + 0.5, rot, "train_b", "seat117");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, x - 29, y, z + 0.5, rot, "train_b", "seat118");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, x - 32, y, z + 0.5, rot, "train_b", "seat119");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x - 15, y, z);
            Riders.spawn(world, x - 30, y, z);

        }

        // The line text is written to the entities near the origin that carry this id, after they
        // all exist.
        VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);
    }

    /**
     * Opens all the doors on the side chosen by left, with the opening sound.
     */
    private void doorsOpen(boolean left) {
        VehicleB.allDoorsTrain(this, left, true, ModSounds.DOOR_TRAIN_O_B.get());
    }

    /**
     * Closes all the doors on the side chosen by left, with the closing sound; the update override
     * calls it at station countdown 25.
     */
    private void doorsClose(boolean left) {
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_B.get());
    }
}
