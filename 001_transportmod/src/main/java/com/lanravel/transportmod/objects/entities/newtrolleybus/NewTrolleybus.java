/*
 * Drives a trolleybus body that stays linked by a shared numeric id to two companion entities,
 * NewTrolleybusVF in front and NewTrolleybusVB behind, and to four named seats and a screen.
 * Per-tick state lives in the entity's NBT. sync copies that NBT into tracked data on the server
 * and back into NBT on the client, so the tick logic, the sounds and the GeckoLib predicate can
 * read NBT on either side. Each tick steps Speed toward TargetSpeed, recentres the body between
 * the companions, runs the station countdown and plays speed-band sounds on clients. spawn places
 * the whole set around a block position.
 */
package com.lanravel.transportmod.objects.entities.newtrolleybus;

import com.lanravel.transportmod.core.Ref;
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
 * Implements IAnimatable so GeckoLib can run the five controllers below. All of them share one
 * predicate, which builds animation names from inherited getters and from NBT.
 */
public class NewTrolleybus extends BBTransport implements IAnimatable {

    /**
     * Factory that GeckoLib obtains through getFactory. It is created per instance and bound to
     * this entity.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The third argument is the transition length in ticks. Doors and screen blend over 1 tick,
     * while pitch and poles blend over 10. Every controller uses the same predicate, and that
     * predicate sets all five animations whenever any one of them is evaluated.
     */
    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private AnimationController<?> poles_controller = new AnimationController(this, "poles_controller", 10, this::predicate);

    public NewTrolleybus(EntityType<? extends CreatureEntity> type, World w) {
        super(type, w);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Tracked keys that carry NBT values to clients. sync pairs each key one for one with an NBT
     * tag of the matching name. Each key needs a default registered in func_70088_a before sync
     * can write to it. The float keys hold numbers read from NBT as doubles, so those numbers are
     * narrowed to float in transit.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> STOP_WAIT = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> POLES = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(NewTrolleybus.class, DataSerializers.field_187194_d);

    /**
     * Returns the Poles NBT text, which becomes the suffix of the poles animation name. Any text
     * under two characters, including the empty string that crash writes, falls back to "down",
     * which gives animation.new_trolleybus.poles_down.
     */
    public String getPolesAnimation() {
        String poles = PTMEntity.getTextNBT("Poles", this);
        if (poles.length() < 2) return "down";
        return poles;
    }

    /**
     * GeckoLib calls this for each controller, and each call rebuilds all five animations. Doors
     * and poles play once, while the screen and pitch animations loop. The suffixes come from
     * inherited getters; the tick feeds setScrAnimation and setPitchAnimation on each pass.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.new_trolleybus." + getDoorsAnimationRF()));
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.new_trolleybus." + getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.new_trolleybus." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.new_trolleybus.pitch" + getPitchAnimation(), true));
        poles_controller.setAnimation(new AnimationBuilder().addAnimation("animation.new_trolleybus.poles_" + getPolesAnimation()));
        return PlayState.CONTINUE;
    }

    /**
     * Registers the five controllers with GeckoLib. A controller left out here would not animate,
     * even though predicate would still set its animation.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(f_doors_controller);
        data.addAnimationController(b_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(poles_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected void func_70088_a() {
        // Registers defaults that hold until the first sync: zero for every number, false for
        // every flag, Bellows "back", Poles "down" and Line "0D". The super call registers the
        // parent's keys first.
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(SPEED_TIMER, 0.0F);
        this.func_184212_Q().func_187214_a(GEAR, 0.0F);
        this.func_184212_Q().func_187214_a(PITCH, 0.0F);
        this.func_184212_Q().func_187214_a(CURRENT, 0.0F);
        this.func_184212_Q().func_187214_a(IS_ON, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RF, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RB, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        this.func_184212_Q().func_187214_a(STOP_WAIT, false);
        this.func_184212_Q().func_187214_a(BELLOWS, "back");
        this.func_184212_Q().func_187214_a(POLES, "down");
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * Bridges NBT and tracked data in opposite directions depending on the side. On the server,
     * NBT is the source and is pushed into the tracked keys. On the client, the tracked values
     * overwrite local NBT, so client-side NBT edits made elsewhere last only until the next call.
     * The tick calls this first, so NBT that the server changes later in a tick reaches tracked
     * data only at the next tick's sync.
     */
    private void sync() {
        boolean server = PTMWorld.isServer(this.field_70170_p);
        if (server) {
            // Numbers are cast to float here, so a server Speed of 12.000000001 arrives on clients
            // as 12.0.
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, (float) PTMEntity.getNumberNBT("SpeedTimer", this));
            this.func_184212_Q().func_187227_b(GEAR, (float) PTMEntity.getNumberNBT("Gear", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(CURRENT, (float) PTMEntity.getNumberNBT("Current", this));
            this.func_184212_Q().func_187227_b(IS_ON, PTMEntity.getLogicNBT("Engine", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RB, PTMEntity.getLogicNBT("DoorsOpenRB", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(STOP_WAIT, PTMEntity.getLogicNBT("StopWaiting", this));
            this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            this.func_184212_Q().func_187227_b(POLES, PTMEntity.getTextNBT("Poles", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", (Float) this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", (Float) this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", (Float) this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", (Float) this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Gear", (Float) this.func_184212_Q().func_187225_a(GEAR), this);
            PTMEntity.setNumberNBT("Pitch", (Float) this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setNumberNBT("Current", (Float) this.func_184212_Q().func_187225_a(CURRENT), this);
            PTMEntity.setLogicNBT("Engine", (Boolean) this.func_184212_Q().func_187225_a(IS_ON), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", (Boolean) this.func_184212_Q().func_187225_a(DOORS_OPEN_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", (Boolean) this.func_184212_Q().func_187225_a(DOORS_OPEN_RB), this);
            PTMEntity.setLogicNBT("Move", (Boolean) this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setLogicNBT("StopWaiting", (Boolean) this.func_184212_Q().func_187225_a(STOP_WAIT), this);
            PTMEntity.setTextNBT("Bellows", (String) this.func_184212_Q().func_187225_a(BELLOWS), this);
            PTMEntity.setTextNBT("Poles", (String) this.func_184212_Q().func_187225_a(POLES), this);
            PTMEntity.setTextNBT("Line", (String) this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    /**
     * Per-tick update. It runs sync first so NBT is current on both sides, then handles driving,
     * coupling, sound and the station stop inside the Move guard. After that it repositions the
     * screen and seats, clears Move and hands over to the parent update last.
     */
    @Override
    public void func_70030_z() {
        sync();
        double mX = PTMEntity.getX(this);
        double mY = PTMEntity.getY(this);
        double mZ = PTMEntity.getZ(this);
        boolean eng = PTMEntity.getLogicNBT("Engine", this);
        double id = PTMEntity.getID(this);
        // The screen animation name is scr_ followed by VehicleB's line direction, and it is
        // rebuilt on every pass.
        String scr_a_ = "scr_" + VehicleB.lineDirection(this);
        this.setScrAnimation(scr_a_);
        VehicleB.rainSealingTransport(this);
        // Move is raised here and cleared near the end of this method. A call that finds Move
        // already true skips the whole driving block, while the force-load, screen and seat steps
        // still run.
        boolean move = PTMEntity.getLogicNBT("Move", this);
        if (!move) {
            PTMEntity.setLogicNBT("Move", true, this);
            // Speed changes by one unit per SpeedTimer event and only on the server; clients
            // receive it through sync. For example, going from Speed 10 to TargetSpeed 13 takes
            // three events.
            PTMEntity.timer("SpeedTimer", 3, this);
            if (PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(this.field_70170_p)) {
                double speed = PTMEntity.getNumberNBT("Speed", this);
                double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
                if (targetSpeed > speed)
                    PTMEntity.setNumberNBT("Speed", speed + 1, this);
                else if (targetSpeed < speed)
                    PTMEntity.setNumberNBT("Speed", speed - 1, this);
            }
            // MoveSpeed is recomputed from Speed and the current position only when Speed is
            // neither 0 nor 1. At those two values it keeps whatever was stored before, unless the
            // station block below zeroes it.
            double speed = PTMEntity.getNumberNBT("Speed", this);
            if (speed != 0 && speed != 1)
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, this.field_70170_p, mX, mY, mZ), this);
            // Clears StopWaiting once the vehicle stands at Speed 0 with its doors open.
            if (speed == 0 && VehicleB.doorsOpen(this) && PTMEntity.getLogicNBT("StopWaiting", this)) {
                PTMEntity.setLogicNBT("StopWaiting", false, this);
            }
            // Both companions must be found within 8 blocks of the points PTMCoords gives at
            // offsets 4.0 and -4.0, and they must match this vehicle's id. If either is missing,
            // the body is not moved, tilted or checked for a crash on this pass.
            if (!PTMEntity.exists(NewTrolleybusVF.class, 8.0D, this.field_70170_p, PTMCoords.getX(4.0, this), mY, PTMCoords.getZ(4.0, this), id) || !PTMEntity.exists(NewTrolleybusVB.class, 8.0D, this.field_70170_p, PTMCoords.getX(-4.0, this), mY, PTMCoords.getZ(-4.0, this), id)) {
            } else {
                Entity vf = PTMEntity.getNearest(NewTrolleybusVF.class, 8.0D, this.field_70170_p, PTMCoords.getX(4.0, this), mY, PTMCoords.getZ(4.0, this), id);
                Entity vb = PTMEntity.getNearest(NewTrolleybusVB.class, 8.0D, this.field_70170_p, PTMCoords.getX(-4.0, this), mY, PTMCoords.getZ(-4.0, this), id);
                // The body sits at the midpoint of the two companions on each axis. For example,
                // VF at x 100 and VB at x 92 puts the body at x 96.
                double xPos = ((vf.func_226277_ct_() + vb.func_226277_ct_()) / 2);
                double yPos = ((vf.func_226278_cu_() + vb.func_226278_cu_()) / 2);
                double zPos = ((vf.func_226281_cx_() + vb.func_226281_cx_()) / 2);
                // Yaw is the mean of the two values returned by VehicleB.correctRot1 and
                // correctRot2 rather than the mean of the raw companion yaws.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double yaw = (rot1 + rot2) / 2;
                // Pitch is the rear companion's height minus the front's, scaled by 5. VB at y 65
                // and VF at y 64 gives a pitch of 5, and a height gap above 6 blocks trips the
                // crash check below.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;
                this.setPitchAnimation(((float) (pitch)));
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setLocation(xPos, yPos, zPos, this);
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);
                // A tilt beyond 30 either way writes MoveSpeed 0.6, Speed 20 and TargetSpeed 0,
                // deals 10.1 damage and calls crash. Speed is reset to 20 on every such pass,
                // after the earlier step, so it only winds down once the tilt drops back to 30 or
                // less.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6d, this);
                    PTMEntity.setNumberNBT("Speed", (float) 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", (float) 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);
                    crash(this, vf);
                }
            }
            // Called on both sides, but every clip inside sound plays only on the client.
            sound(this.field_70170_p, mX, mY, mZ, this, eng);
            // Station stop: the timer counts down while the vehicle is held; doors open, close and line changes at set ticks
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);
            // A stored value of 1 or more is decremented and forces Speed and MoveSpeed to 0. This
            // overrides any speed step made earlier in the same pass.
            if (stationTimer >= 1) {
                PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
            }
            // The local copy is always decremented, so the checks below compare against the newly
            // stored value; a stored 0 becomes -1 and matches nothing. A long stop started at 600
            // opens the doors at 595, changes line at 400 and closes at 50. A short stop started
            // at 300 or below opens at 295 and never reaches the line-change tick.
            stationTimer -= 1;
            if (PTMEntity.getLogicNBT("LongStation", this)) {
                if (stationTimer == 595) doorsOpen();
            } else if (stationTimer == 295) doorsOpen();
            if (stationTimer == 50) {
                doorsClose();
            } else if (stationTimer == 400) {
                VehicleB.lineChange(this.field_70170_p, mX, mY, mZ, this);
            }
        }
        // Force-loading and the screen and seat moves run on every call, even when the Move guard
        // skipped the driving block.
        VehicleC.forceloadAround(this);
        PTMEntity.moveScrWith("scr301", 0.0, 0.0, 0.0, this);
        // Each seat is found by the same name that spawnNewTrolleybus gave it, seat301 to seat304,
        // together with its entity type.
        PTMEntity.moveSeatWith("seat301", 1.15d, 2.2d, 8.2d, this, "new_trolleybus", "trolleybus_driver_seat", 8.0d, mY, 8.0d);
        PTMEntity.moveSeatWith("seat302", 1.2d, 2.2d, 4.75d, this, "new_trolleybus", "trolleybus_seat_180", 5.0d, mY, 5.0d);
        PTMEntity.moveSeatWith("seat303", -1.5d, 2.2d, -3.25d, this, "new_trolleybus", "trolleybus_seat", -3.0d, mY, -3.0d);
        PTMEntity.moveSeatWith("seat304", 1.63d, 2.2d, -6.7d, this, "new_trolleybus", "trolleybus_seat", -7.0d, mY, -7.0d);
        // Clearing Move here lets the driving block run again on the next call.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * Layers clips chosen from Speed, TargetSpeed and Current. The three VehicleC timers advance
     * on both sides before the client-only check. The w, x, y, z and eng arguments come from the
     * tick's own position and Engine flag.
     */
    private void sound(World w, double x, double y, double z, Entity source, boolean eng) {
        int r = 0;
        // Volume shared by all the band clips below.
        float v = 10;
        double s = PTMEntity.getNumberNBT("Speed", source);
        double t = PTMEntity.getNumberNBT("TargetSpeed", source);
        VehicleC.sndTimer(36, source);
        VehicleC.sndTimer2(2, source);
        VehicleC.sndTimer3(850, source);
        if (!PTMEntity.isServer(source)) {
            if (PTMEntity.getNumberNBT("Current", source) > 300) {
                // Branches are tried in order, so overlapping ranges go to the first match. For
                // example, Speed 4 plays ENGINE0 with the engine on and ENGINE1 with it off.
                // Speeds outside every listed range play no engine clip, and nothing here plays
                // when Current is 300 or less.
                if (Maths.isBetween(s, -5, 5) && eng)
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE0.get(), 1.5f, source);
                else if (Maths.isBetween(s, 3, 30))
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE1.get(), 1.5f, source);
                else if (Maths.isBetween(s, 30, 80))
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE2.get(), 1.5f, source);
                else if (Maths.isBetween(s, 80, 112))
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE3.get(), 1.5f, source);
                else if (Maths.isBetween(s, -22, -3))
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE1.get(), 1.5f, source);
            }
            // r is the sign of TargetSpeed minus Speed, and it stays 0 when the two are equal. The
            // r >= 0 tests below therefore play the acceleration clip at a steady speed as well.
            if (t > s) r = 1;
            else if (t < s) r = -1;

            // Bands are three to five units wide, and each has one acceleration clip and one
            // braking clip. Negative speeds reuse only the first four bands, so reverse speeds
            // beyond those bands play no clip.
            if (Maths.isBetween(s, 2, 6) || Maths.isBetween(s, -6, -2)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC0.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC0.get(), v, source);
            } else if (Maths.isBetween(s, 7, 11) || Maths.isBetween(s, -11, -7)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC1.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC1.get(), v, source);
            } else if (Maths.isBetween(s, 12, 16) || Maths.isBetween(s, -16, -12)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC2.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC2.get(), v, source);
            } else if (Maths.isBetween(s, 17, 21) || Maths.isBetween(s, -21, -17)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC3.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC3.get(), v, source);
            } else if (Maths.isBetween(s, 22, 24)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC4.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC4.get(), v, source);
            } else if (Maths.isBetween(s, 25, 27)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC5.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC5.get(), v, source);
            } else if (Maths.isBetween(s, 28, 30)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC6.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC6.get(), v, source);
            } else if (Maths.isBetween(s, 31, 33)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC7.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC7.get(), v, source);
            } else if (Maths.isBetween(s, 34, 36)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC8.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC8.get(), v, source);
            } else if (Maths.isBetween(s, 37, 39)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC9.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC9.get(), v, source);
            } else if (Maths.isBetween(s, 40, 42)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC10.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC10.get(), v, source);
            } else if (Maths.isBetween(s, 43, 45)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC11.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC11.get(), v, source);
            } else if (Maths.isBetween(s, 46, 48)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC12.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC12.get(), v, source);
            } else if (Maths.isBetween(s, 49, 51)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC13.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC13.get(), v, source);
            } else if (Maths.isBetween(s, 52, 54)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC14.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC14.get(), v, source);
            } else if (Maths.isBetween(s, 55, 58)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC15.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC15.get(), v, source);
            } else if (Maths.isBetween(s, 59, 61)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC16.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC16.get(), v, source);
            } else if (Maths.isBetween(s, 62, 64)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC17.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC17.get(), v, source);
            } else if (Maths.isBetween(s, 65, 67)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC18.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC18.get(), v, source);
            } else if (Maths.isBetween(s, 68, 70)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC19.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC19.get(), v, source);
            } else if (Maths.isBetween(s, 71, 73)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC20.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC20.get(), v, source);
            } else if (Maths.isBetween(s, 74, 76)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC21.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC21.get(), v, source);
            } else if (Maths.isBetween(s, 77, 79)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC22.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC22.get(), v, source);
            } else if (Maths.isBetween(s, 80, 82)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC23.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC23.get(), v, source);
            } else if (Maths.isBetween(s, 83, 85)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC24.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC24.get(), v, source);
            } else if (Maths.isBetween(s, 86, 88)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC25.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC25.get(), v, source);
            } else if (Maths.isBetween(s, 89, 91)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC26.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC26.get(), v, source);
            } else if (Maths.isBetween(s, 92, 94)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC27.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC27.get(), v, source);
            } else if (Maths.isBetween(s, 95, 97)) {
                if (r == -1) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC28.get(), v, source);
                if (r >= 0) VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC28.get(), v, source);
            }
            // The wire clip is checked separately from the band clips and can play alongside them.
            // It needs Current above 500 and Speed between 22 and 120.
            if (PTMEntity.getNumberNBT("Current", source) > 500 && Maths.isBetween(s, 22, 120))
                VehicleC.playSnd3(ModSounds.TROLLEYBUS_WIRES_DISTANT.get(), 1.5f, source);
        }
    }

    /**
     * Spawns only when VehicleC.canSpawn accepts the spot, unless spawnedByBlock is true, which
     * skips that check. The facing maps to a yaw: NORTH 180, WEST 90, EAST 270, and SOUTH or any
     * other value 0. y is raised by one before the set is placed.
     */
    public static void spawn(String in, World w, double x, double y, double z, Direction axis, boolean spawnedByBlock) {
        if (VehicleC.canSpawn(w, x, y, z) || spawnedByBlock) {
            float rot = 0.0F;
            y += 1;
            if (axis == Direction.NORTH) {
                rot = 180.0F;
            } else if (axis == Direction.WEST) {
                rot = 90.0F;
            } else if (axis == Direction.EAST) {
                rot = 270.0F;
            }
            spawnNewTrolleybus(w, x, y, z, axis, rot, in);
        }
    }

     /**
      * All three vehicle entities receive one id from TimeHelper.NewIdentCode, and the tick uses
      * that id to find the companions. Along the facing, VF goes 8 blocks ahead and VB 7 behind.
      * The driver seat goes 4 ahead, seat302 2 ahead, and seat303 and seat304 2 and 5 behind. The
      * 0.5 on the cross axis centres the set on the block. For UP or DOWN nothing is spawned, yet
      * the line text call still runs.
      */
     private static void spawnNewTrolleybus(World w, double x, double y, double z, Direction axis, float rot, String in) {
        double id = TimeHelper.NewIdentCode(x, y, z);
        if (axis == Direction.NORTH) {
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VF.get(), w, x + 0.5, y, z - 8, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS.get(), w, x + 0.5, y, z, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VB.get(), w, x + 0.5, y, z + 7, rot, "new_trolleybus", id);
            // Seats are tagged by name rather than by the shared id, so the tick finds them
            // through seat301 to seat304.
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), w, x + 0.5, y, z - 4, rot, "new_trolleybus", "seat301");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), w, x + 0.5, y, z - 2, rot, "new_trolleybus", "seat302");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), w, x + 0.5, y, z + 2, rot, "new_trolleybus", "seat303");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), w, x + 0.5, y, z + 5, rot, "new_trolleybus", "seat304");
            Riders.spawn(w, x, y, z);
        } else if (axis == Direction.SOUTH) {
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VF.get(), w, x + 0.5, y, z + 8, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS.get(), w, x + 0.5, y, z, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VB.get(), w, x + 0.5, y, z - 7, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), w, x + 0.5, y, z + 4, rot, "new_trolleybus", "seat301");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), w, x + 0.5, y, z + 2, rot, "new_trolleybus", "seat302");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), w, x + 0.5, y, z - 2, rot, "new_trolleybus", "seat303");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), w, x + 0.5, y, z - 5, rot, "new_trolleybus", "seat304");
            Riders.spawn(w, x, y, z);
        } else if (axis == Direction.WEST) {
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VF.get(), w, x - 8, y, z + 0.5, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS.get(), w, x, y, z + 0.5, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VB.get(), w, x + 7, y, z + 0.5, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), w, x - 4, y, z + 0.5, rot, "new_trolleybus", "seat301");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), w, x - 2, y, z + 0.5, rot, "new_trolleybus", "seat302");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), w, x + 2, y, z + 0.5, rot, "new_trolleybus", "seat303");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), w, x + 5, y, z + 0.5, rot, "new_trolleybus", "seat304");
            Riders.spawn(w, x, y, z);
        } else if (axis == Direction.EAST) {
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VF.get(), w, x + 8, y, z + 0.5, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS.get(), w, x, y, z + 0.5, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VB.get(), w, x - 7, y, z + 0.5, rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), w, x + 4, y, z + 0.5, rot, "new_trolleybus", "seat301");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), w, x + 2, y, z + 0.5, rot, "new_trolleybus", "seat302");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), w, x - 2, y, z + 0.5, rot, "new_trolleybus", "seat303");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), w, x - 5, y, z + 0.5, rot, "new_trolleybus", "seat304");
            Riders.spawn(w, x, y, z);
        }
        // Hands the requested line text, the spawn point and the shared id to
        // VehicleB.setTextNBTWithSameID.
        VehicleB.setTextNBTWithSameID("Line", in, w, x, y, z, id);
    }

    /**
     * Crash effects, guarded by the Crashed flag in e's NBT. e2 is the front companion passed by
     * the tick: it is set on fire and serves as the origin for the driver-seat kill. The other
     * kills search within 12 blocks of the body. Crashed is written only after the earlier steps,
     * and any exception is swallowed, so a throw part-way leaves the flag unset and the whole
     * sequence runs again on the next crash pass.
     */
    private void crash(Entity e, Entity e2) {
        try {
            if (!PTMEntity.getLogicNBT("Crashed", e)) {
                doorsOpen();
                PTMEntity.playSound(ModSounds.BUS_CRASH.get(), 1.5f, e);
                PTMEntity.setOnFire(45, e2);
                // This kill has no limit, so it removes every trolleybus_seat within 12 blocks,
                // whichever vehicle it belongs to. The other kills take only the nearest match.
                PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat,distance=..12]", e);
                PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat_180,distance=..12,sort=nearest,limit=1]", e);
                PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_driver_seat,distance=..12,sort=nearest,limit=1]", e2);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", e);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", e);
                PTMEntity.setNumberNBT("TargetSpeed", 0, e);
                PTMEntity.setLogicNBT("Crashed", true, e);
                // An empty Poles value makes getPolesAnimation fall back to "down", so the poles
                // animation becomes poles_down.
                PTMEntity.setTextNBT("Poles", "", e);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens all doors through VehicleB.allDoors. doorsClose differs only in passing false where
     * this passes true.
     */
    private void doorsOpen() {
        VehicleB.allDoors(this, false, true, "bus", Ref.NEW_TROLLEYBUS);
    }

    private void doorsClose() {
        VehicleB.allDoors(this, false, false, "bus", Ref.NEW_TROLLEYBUS);
    }
}
