/*
 * Defines the train car entity that sits at offset 0 of its consist, with its Geckolib door,
 * pitch, rhombus and size animations. Each tick, m_6075_ first calls sync, which copies driving
 * state into twelve synced keys on the server and reads them back on the client. It then finds the
 * nearby ETrainVF and ETrainVB parts, runs the station door and departure steps on stationTimer,
 * plays speed-band sounds through soundE and moves three seats before handing over to the parent
 * tick. The static spawn method places every car, bogie and seat of the train under one shared id,
 * then assigns the line.
 */
package com.lanravel.transportmod.objects.entities.transport.train.e;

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
import net.minecraft.sounds.SoundEvent;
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

public class ETrainF extends TransportF {
    /**
     * The four door controllers and the size controller use a transition length of 1, so their
     * pose changes at once. All seven controllers share predicate, which sets the animation on
     * every one of them.
     */
    private final AnimationController<ETrainF> lf_doors_controller = new AnimationController<>(this, "lf_doors_controller", 1, this::predicate);
    private final AnimationController<ETrainF> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<ETrainF> rf_doors_controller = new AnimationController<>(this, "rf_doors_controller", 1, this::predicate);
    private final AnimationController<ETrainF> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<ETrainF> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    /**
     * Pitch and rhombus changes use a transition length of 10, so they blend in over a longer span
     * than the door changes.
     */
    private final AnimationController<ETrainF> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<ETrainF> rhomb_controller = new AnimationController<>(this, "rhomb_controller", 10, this::predicate);

    /**
     * Each key is registered against ETrainF.class, and its serializer matches the type parameter.
     * Five keys carry integers, MOVE_SPEED carries a float, and six carry booleans. Every key
     * needs a default in m_8097_ before sync reads or writes it.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_LF = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_LB = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> RHOMBUS = SynchedEntityData.m_135353_(ETrainF.class, EntityDataSerializers.f_135035_);
    /**
     * The parent constructor runs first. The entity then passes the shared transport_max_health
     * value to m_21153_, so each spawned car starts from the same figure.
     */
    public ETrainF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Whichever controller calls this predicate, it rebuilds the animation of all seven
     * controllers from the current fields. Each name is "animation.e_train_f." followed by a
     * per-side door suffix, "pitch" plus getPitchAnimation(), "rhomb_" plus getRhombusAnimation(),
     * or the fixed "size". thenPlayAndHold keeps the last frame, so a door stays in its end pose
     * until the suffix changes. The method always returns CONTINUE, so no controller is ever
     * stopped here.
     */
    private PlayState predicate(AnimationState animationState) {
        lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_f." + getDoorsAnimation("LF")));
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_f." + getDoorsAnimation("LB")));
        rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_f." + getDoorsAnimation("RF")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_f." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_f.pitch" + getPitchAnimation()));
        rhomb_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_f.rhomb_" + getRhombusAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_f.size"));
        return PlayState.CONTINUE;
    }

    /**
     * Adds each controller in its own one-element array. The name given to each controller must
     * match the animation file for its track to play.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController[]{lf_doors_controller});
        controllers.add(new AnimationController[]{lb_doors_controller});
        controllers.add(new AnimationController[]{rf_doors_controller});
        controllers.add(new AnimationController[]{rb_doors_controller});
        controllers.add(new AnimationController[]{pitch_controller});
        controllers.add(new AnimationController[]{rhomb_controller});
        controllers.add(new AnimationController[]{size_controller});
    }

    /**
     * Calls the parent first so its keys exist, then gives each of this class's twelve keys a
     * starting value. The numbers start at zero and the flags start false, so a client that has no
     * server data yet sees a stopped train with its engine off and all doors shut.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(TARGET_SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0F);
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
     * On the server, sync writes the live fields into the synced keys; on the client, it
     * overwrites the same fields from those keys. The client's speed and target speed therefore
     * become whole numbers, because the server casts them to int first: a speed of 12.7 reaches
     * the client as 12. MOVE_SPEED keeps its fraction because it travels as a float.
     */
    private void sync() {
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int) this.f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, (int) this.targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
            this.m_20088_().m_135381_(GEAR, this.gear);
            this.m_20088_().m_135381_(PITCH, this.pitch);
            this.m_20088_().m_135381_(CURRENT, this.current);
            this.m_20088_().m_135381_(ENGINE, this.engine);
            this.m_20088_().m_135381_(DOORS_OPEN_LB, this.doorsOpenLB);
            this.m_20088_().m_135381_(DOORS_OPEN_LF, this.doorsOpenLF);
            this.m_20088_().m_135381_(DOORS_OPEN_RB, this.doorsOpenRB);
            this.m_20088_().m_135381_(DOORS_OPEN_RF, this.doorsOpenRF);
            this.m_20088_().m_135381_(RHOMBUS, this.rhombusUp);
        } else {

            // These client-side assignments run before the rest of m_6075_, so the door, sound and
            // seat steps in this tick see the server's latest values.
            this.f_20953_ = (this.m_20088_().m_135370_(SPEED));
            this.targetSpeed = (this.m_20088_().m_135370_(TARGET_SPEED));
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.gear = this.m_20088_().m_135370_(GEAR);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.current = this.m_20088_().m_135370_(CURRENT);
            this.engine = this.m_20088_().m_135370_(ENGINE);
            this.doorsOpenLF = this.m_20088_().m_135370_(DOORS_OPEN_LF);
            this.doorsOpenLB = this.m_20088_().m_135370_(DOORS_OPEN_LB);
            this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);
            this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
            this.rhombusUp = this.m_20088_().m_135370_(RHOMBUS);
        }
    }
    @Override
    public void m_6075_() {
        // sync must come first. Everything below reads engine, targetSpeed, stationTimer-driven
        // state and speed, which on the client are only current after the synced values have been
        // copied in.
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        boolean isOn = this.engine;
        int id = this.f_19848_;

        // Both searches use a radius of 8 around points offset by 4 and -4 from this car, matching
        // where spawn places ETrainVF and ETrainVB, and both pass the shared id. The two fields
        // are only replaced when both parts are found; if either is missing, vf and vb keep their
        // earlier values.
        if (PTMEntity.exists(ETrainVF.class, 8D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)
                && PTMEntity.exists(ETrainVB.class, 8D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            this.vf = PTMEntity.getNearest(ETrainVF.class, 8D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            this.vb = PTMEntity.getNearest(ETrainVB.class, 8D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
        }
        // This car is both the source of speed data and the entity that plays the sound.
        soundE(this.f_19853_, x, y, z, this, this, isOn);
        // At an end station the door-open step moves from timer value 295 to 595, which widens the
        // gap before the close step at 90. The comparisons test exact equality, so each step fires
        // only on the tick where stationTimer holds that value.
        int longStat = this.endStation ? 300 : 0;
        if(this.stationTimer == 295 + longStat) {
            this.doorsOpen(this, VehicleB.railwayStationSide(this));
        } else if(this.stationTimer == 90) {
            this.doorsClose(this, VehicleB.railwayStationSide(this));
        } else if(this.stationTimer == 1 && isOn && this.targetSpeed > 10D) {
            PTMEntity.playSound(ModSounds.DEPART_E.get(), 1F, this);
        }
        // The seat tags id + "seat141" to id + "seat143" are the same strings spawn gives the
        // driver seat and the two seats at offsets 4, 0 and -4. A seat spawned with another tag is
        // not moved by these calls.
        PTMEntity.moveSeatWith(id + "seat141", 0D, 2.02D, 3.54D, this, "e_train_f", "tr_driver_seat", 4D, y, 4D);
        PTMEntity.moveSeatWith(id + "seat142", -0.5D, 1.54D, 1.46D, this, "e_train_f", "tr_seat_0", 2D, y, 2D);
        PTMEntity.moveSeatWith(id + "seat143", 1.06D, 1.54D, -3.7D, this, "e_train_f", "tr_seat_0", -4D, y, -4D);
        // The parent tick runs only after this car has synced its state and placed its seats.
        super.m_6075_();
    }
    /**
     * Sound logic is static so that other entities can use it: front supplies speed, target speed
     * and current, and playAs is the entity that owns the sound timers and plays the sounds. front
     * must be a TransportF, or the casts throw.
     */
    public static void soundE(LevelAccessor world, double x, double y, double z, Entity front, Entity playAs, boolean isOn) {
        float v = 3F;
        int eng = 0;
        double speed = ((TransportF) front).f_20953_;
        double targetSpeed = ((Transport) front).targetSpeed;
        // Each sound channel gets its own timer. The rails timer on channel 3 scales inversely
        // with speed: at speed 30 it is |(int)(2100/30)| = 70, at speed -30 also 70, and at speed
        // 0 the division gives infinity, so the period becomes Integer.MAX_VALUE.
        VehicleC.sndTimer(36, playAs);
        VehicleC.sndTimer2(2, playAs);
        VehicleC.sndTimer3(Math.abs((int) ((1D / speed) * 2100D)), playAs);
        // The speed-band sounds below play only on the client; the server just runs the timers
        // above.
        if(!PTMEntity.isServer(playAs)) {
            // The engine sound plays while current exceeds 300, the engine is on and speed lies
            // within -5 to 5, so it is heard when the train is stopped or crawling.
            if(((Transport) front).current > 300 && Maths.isBetween(speed, -5, 5) && isOn) {
                VehicleC.playSnd(ModSounds.OVERGROUND_ENGINE0.get(), 1F, playAs);
            }
            // eng is 1 when the train is below its target speed, -1 when it is above, and 0 when
            // the two are equal. Both 1 and 0 pick the accelerating sound, so a train holding a
            // steady speed plays the ACC clip of its band.
            if(targetSpeed > speed) {
                eng = 1;
            } else if(targetSpeed < speed) {
                eng = -1;
            }
            // Each speed band has its own acceleration/deceleration sound
            if(Maths.isBetween(speed, 2D, 4D) || Maths.isBetween(speed, -4D, -2D)) {
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC0.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC0.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 5D, 7D) || Maths.isBetween(speed, -7D, -5D)) {
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC1.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC1.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 8D, 10D) || Maths.isBetween(speed, -10D, -8D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC2.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC2.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 11D, 13D) || Maths.isBetween(speed, -13D, -11D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC3.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC3.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 14D, 16D) || Maths.isBetween(speed, -16D, -14D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC4.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC4.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 17D, 19D) || Maths.isBetween(speed, -19D, -17D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC5.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC5.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 20D, 22D) || Maths.isBetween(speed, -22D, -20D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC6.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC6.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 23D, 25D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC7.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC7.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 26D, 28D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC8.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC8.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 29D, 31D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC9.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC9.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 32D, 34D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC10.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC10.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 35D, 37D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC11.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC11.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 38D, 40D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC12.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC12.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 41D, 43D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC13.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC13.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 44D, 46D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC14.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC14.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 47D, 49D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC15.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC15.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 50D, 52D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC16.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC16.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 53D, 55D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC17.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC17.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 56D, 58D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC18.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC18.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 59D, 61D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC19.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC19.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 62D, 64D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC20.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC20.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 65D, 67D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC21.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC21.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 68D, 70D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC22.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC22.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 71D, 73D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC23.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC23.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 74D, 76D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC24.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC24.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 77D, 79D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC25.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC25.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 80D, 82D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC26.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC26.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 83D, 85D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC27.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC27.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 86D, 88D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC28.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC28.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 89D, 91D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC29.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC29.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 92D, 94D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC30.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC30.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 95D, 97D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC31.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC31.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 98D, 100D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC32.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC32.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 101D, 102D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC33.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC33.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 103D, 104D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC34.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC34.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 105D, 106D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC35.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC35.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 107D, 108D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC36.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC36.get(), v, playAs);}
            } else if(Maths.isBetween(speed, 109D, 125D)){
                if(eng == -1) {VehicleC.playSnd2(ModSounds.TRAIN_E_DEC37.get(), v, playAs);}
                if(eng >= 0) {VehicleC.playSnd2(ModSounds.TRAIN_E_ACC37.get(), v, playAs);}
            }
            // The rail sound covers forward speeds from 2 to 125 but reverse speeds only from -21
            // to -2.
            if(Maths.isBetween(speed, 2D,125D) || Maths.isBetween(speed, -21D,-2D)) {
                VehicleC.playSnd3(ModSounds.OVERGROUND_RAILS.get(), 1F, playAs);
            }
        }
    }
    /**
     * Builds a complete train at x, y, z unless canSpawn rejects the spot. A block-triggered spawn
     * skips that check. Every part gets the same identity code from TimeHelper.NewIdentCode, which
     * the tick method later uses to find its own parts and seats.
     */
    public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if(VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0F;
            // NORTH gives 180 degrees, EAST 270 and WEST 90. SOUTH, UP, DOWN or null all leave rot
            // at 0.
            if(direction == Direction.NORTH) {rot = 180F;} else if(direction == Direction.EAST) { rot = 270F;} else if(direction == Direction.WEST) {rot = 90F;}
            int id = TimeHelper.NewIdentCode();
            // These are offsets along the train relative to the spawn point: 4, 0 and -4 for the
            // ETrainVF, ETrainF and ETrainVB group, then -6, -9 and -12 and -16, -19 and -22 for
            // the next two groups. right moves every part 0.5 to the side. getXs and getZs rotate
            // each offset pair by rot.
            double vf = 4D;
            double vb = -4D;
            double vc = -6D;
            double m = -9D;
            double vm = -12D;
            double vl = -16D;
            double e = -19D;
            double ve = -22D;
            double right = 0.5D;
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "train_e", id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_F.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "train_e", id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "train_e", id);
            // Each seat shares its car's position and gets the train id plus a unique suffix from
            // seat141 to seat149. These suffixes must stay in step with the tags that tick methods
            // use to find their seats.
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "train_e", id + "seat141");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(), world, PTMCoords.getXs(0D, right, x, rot), y, PTMCoords.getZs(0D, right, z, rot), rot, "train_e", id + "seat142");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "train_e", id + "seat143");
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VC.get(), world, PTMCoords.getXs(vc, right, x, rot), y, PTMCoords.getZs(vc, right, z, rot), rot, "train_e", id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_M.get(), world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot), rot, "train_e", id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VM.get(), world, PTMCoords.getXs(vm, right, x, rot), y, PTMCoords.getZs(vm, right, z, rot), rot, "train_e", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(), world, PTMCoords.getXs(vc, right, x, rot), y, PTMCoords.getZs(vc, right, z, rot), rot, "train_e", id + "seat144");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(), world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot), rot, "train_e", id + "seat145");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(), world, PTMCoords.getXs(vm, right, x, rot), y, PTMCoords.getZs(vm, right, z, rot), rot, "train_e", id + "seat146");
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VL.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "train_e", id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_E.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "train_e", id);
            PTMEntity.spawnEntity(ModEntities.E_TRAIN_VE.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "train_e", id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_180.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "train_e", id + "seat147");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_0.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "train_e", id + "seat148");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "train_e", id + "seat149");
            // Riders are spawned at three spots: the ETrainF origin and the offsets used for
            // E_TRAIN_M and E_TRAIN_E.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot));
            Riders.spawn(world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot));
            // The line is assigned last, after every part carrying this id exists, so that
            // setLineWithSameID can reach them.
            VehicleB.setLineWithSameID(line, world, x, y, z, id);
        }
    }
    /**
     * Opens the doors on the given side by passing "train-" plus the side and 12 to
     * VehicleB.doors. doorsClose differs only in the fourth flag, which is true here and false
     * there.
     */
    public static void doorsOpen(Entity entity, String side) {
        VehicleB.doors(entity, "train-" + side, false, true, true, 12);
    }
    /**
     * Uses the same side label and value 12 as doorsOpen, so a close call affects the same doors
     * the matching open call did.
     */
    public static void doorsClose(Entity entity, String side) {
        VehicleB.doors(entity, "train-" + side, false, true, false, 12);
    }
}
