/*
 * Drives one tram body entity that is spawned together with its companion entities. Each tick,
 * m_6075_ first runs sync(), which moves the vehicle state between server fields and synced entity
 * data. It then looks up nearby OldTramVF, OldTramVB, OldTramVL and OldTramE entities, plays
 * client-only sounds chosen from speed, target speed and current, and opens or closes the doors on
 * set stationTimer values. After that it moves three seats, and the GeckoLib controllers build
 * their animation names from the same synced state. The static spawn method places every part of
 * the tram under one shared id, and those seat keys must match the ones the tick uses.
 */
package com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4;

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
 * The class holds no vehicle state of its own beyond the animation controllers; the speed, gear,
 * door and bellows fields it syncs come from TransportF or its supertypes.
 */
public class OldTramF extends TransportF {
    /**
     * Every controller shares the same predicate, and the number after the name is the transition
     * length passed to GeckoLib: 1 for the doors and size, 10 for pitch and rhombus, 30 for the
     * bellows.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> rhomb_controller = new AnimationController(this, "rhomb_controller", 10, this::predicate);
    private final AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 30, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);
    /**
     * Each accessor is registered against OldTramF.class, so its slot order depends on the order
     * of these declarations after the supertype's own accessors. Integer, Float, Boolean and
     * String serializers are used to match the field each one mirrors.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135035_);
    /**
     * BELLOWS is the only String value; it is appended as-is to the bellows animation name, so any
     * string it carries must match an animation in the model file.
     */
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> RHOMBUS = SynchedEntityData.m_135353_(OldTramF.class, EntityDataSerializers.f_135035_);
    /**
     * After the supertype sets up the entity, the constructor passes
     * AttributesSetter.transport_max_health to m_21153_.
     */
    public OldTramF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Whichever controller calls this predicate, all six controllers get new animations on each
     * call, so one controller's tick also refreshes the others. Returning CONTINUE keeps every
     * controller playing.
     */
    private PlayState predicate(AnimationState animationState) {
        // The door names come only from getDoorsAnimation with "RF" or "RB" after the
        // "animation.old_tram_f." prefix, so that helper must return the full suffix of an
        // existing animation.
        f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f." + getDoorsAnimation("RF")));
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f." + getDoorsAnimation("RB")));
        // No separator is inserted after "pitch", so a pitch suffix of 3 yields
        // "animation.old_tram_f.pitch3". The rhombus and bellows names instead add an underscore
        // before their suffix.
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f.pitch" + getPitchAnimation()));
        rhomb_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f.rhomb_" + getRhombusAnimation()));
        bellows_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f.bellows_" + getBellowsAnimation()));
        // The size animation name is fixed, so thenPlayAndHold plays it once and then keeps its
        // last frame in place.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f.size"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The fields are added rather than new controllers, so the instances the predicate calls
        // setAnimation on are the ones GeckoLib actually runs.
        controllers.add(new AnimationController[]{f_doors_controller});
        controllers.add(new AnimationController[]{b_doors_controller});
        controllers.add(new AnimationController[]{pitch_controller});
        controllers.add(new AnimationController[]{rhomb_controller});
        controllers.add(new AnimationController[]{bellows_controller});
        controllers.add(new AnimationController[]{size_controller});
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every accessor gets a starting value here, after the supertype's own entries. The number
        // is zero, the booleans are false, and the bellows is "back", so a client that has no
        // update yet sees a stopped tram with its doors closed.
        m_20088_().m_135372_(SPEED, 0);
        m_20088_().m_135372_(TARGET_SPEED, 0);
        m_20088_().m_135372_(MOVE_SPEED, 0.0F);
        m_20088_().m_135372_(GEAR, 0);
        m_20088_().m_135372_(PITCH, 0);
        m_20088_().m_135372_(CURRENT, 0);
        m_20088_().m_135372_(ENGINE, false);
        m_20088_().m_135372_(DOORS_OPEN_RF, false);
        m_20088_().m_135372_(DOORS_OPEN_RB, false);
        m_20088_().m_135372_(BELLOWS, "back");
        m_20088_().m_135372_(RHOMBUS, false);
    }

    // Server writes the vehicle state into synced data; clients read it back.
    private void sync() {
        // The server writes the fields without checking them, so what is sent is whatever state
        // the fields hold when sync() runs at the start of the tick, before super.m_6075_ at the
        // end.
        if (PTMWorld.isServer(f_19853_)) {
            // Speed and target speed are cast to int, so a fraction is cut toward zero: 12.7 is
            // sent as 12 and -3.9 as -3. Clients therefore only ever hold whole-number speeds.
            m_20088_().m_135381_(SPEED, (int) f_20953_);
            m_20088_().m_135381_(TARGET_SPEED, (int) targetSpeed);
            m_20088_().m_135381_(MOVE_SPEED, (float) moveSpeed);
            m_20088_().m_135381_(GEAR, gear);
            m_20088_().m_135381_(PITCH, pitch);
            m_20088_().m_135381_(CURRENT, current);
            m_20088_().m_135381_(ENGINE, engine);
            m_20088_().m_135381_(DOORS_OPEN_RF, doorsOpenRF);
            m_20088_().m_135381_(DOORS_OPEN_RB, doorsOpenRB);
            m_20088_().m_135381_(BELLOWS, bellows);
            m_20088_().m_135381_(RHOMBUS, rhombusUp);
        } else {
            // On the client, every field is overwritten from the synced copy each tick, so any
            // client-side change to these fields lasts only until the next sync.
            f_20953_ = m_20088_().m_135370_(SPEED);
            targetSpeed = m_20088_().m_135370_(TARGET_SPEED);
            moveSpeed = m_20088_().m_135370_(MOVE_SPEED);
            gear = m_20088_().m_135370_(GEAR);
            pitch = m_20088_().m_135370_(PITCH);
            current = m_20088_().m_135370_(CURRENT);
            engine = m_20088_().m_135370_(ENGINE);
            doorsOpenRF = m_20088_().m_135370_(DOORS_OPEN_RF);
            doorsOpenRB = m_20088_().m_135370_(DOORS_OPEN_RB);
            bellows = m_20088_().m_135370_(BELLOWS);
            rhombusUp = m_20088_().m_135370_(RHOMBUS);
        }
    }

    @Override
    public void m_6075_() {
        // sync() must run first so that, on the client, the sound and door steps below read values
        // just received from the server.
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        int id = f_19848_;
        // The engine state is captured after sync, so the sound step uses the value just synced
        // for this tick.
        boolean isOn = engine;
        // vf and vb are assigned only when both lookups succeed, each searching 8 blocks around a
        // point 4 ahead of or 4 behind this entity and passing this entity's id. If either search
        // fails, the previous values stay in place.
        if (PTMEntity.exists(OldTramVF.class, 8.0D, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(OldTramVB.class, 8.0D, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            vf = PTMEntity.getNearest(OldTramVF.class, 8.0D, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            vb = PTMEntity.getNearest(OldTramVB.class, 8.0D, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
            // These lookups are nested, so vl is looked up only after vf and vb were found, and e
            // only after vl was found. The e search uses a 12-block radius around a point 10
            // behind. spawn places that part 10 back and the vl part 7 back, which is within 8 of
            // this search's point 6 back.
            if (PTMEntity.exists(OldTramVL.class, 8.0D, f_19853_, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id)) {
                vl = PTMEntity.getNearest(OldTramVL.class, 8.0D, f_19853_, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id);
                if (PTMEntity.exists(OldTramE.class, 12.0D, f_19853_, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id)) {
                    e = PTMEntity.getNearest(OldTramE.class, 12.0D, f_19853_, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id);
                }
            }
        }
        // Only the engine state is passed to sound(); everything else it reads, it takes back from
        // the entity through the casts.
        sound(f_19853_, x, y, z, this, isOn);
        // At an end station the door-open tick moves up by 300. A normal stop opens the doors when
        // stationTimer equals 295, an end station when it equals 595, and both close them at 50.
        int longStat = endStation? 300 : 0;
        // The check uses exact equality, so the doors open only on the one tick when the timer
        // holds that value. A timer that steps past it would leave them unchanged.
        if (stationTimer == 295 + longStat) {
            doorsOpen(this);
        } else if (stationTimer == 50) {
            doorsClose(this);
        }
        // Each seat key is this entity's id plus "seat201" to "seat203", the same names spawn
        // gives the seats it creates, so a seat is moved only if it was spawned with the matching
        // key.
        PTMEntity.moveSeatWith(id + "seat201", 0.44D, 2.04D, 3.68D, this, "old_tram_f", "tram_driver_seat", 4.0D, y, 4.0D);
        PTMEntity.moveSeatWith(id + "seat202", 1.05D, 2.04D, 0.3D, this, "old_tram_f", "tram_seat", 0.0D, y, 0.0D);
        PTMEntity.moveSeatWith(id + "seat203", -1.03D, 2.04D, -2.16D, this, "old_tram_f", "tram_seat", -2.0D, y, -2.0D);
        // The supertype tick runs last, so the movement and state it applies show up in the next
        // tick's sync rather than this one.
        super.m_6075_();
    }

    /**
     * The three sndTimer calls run on both sides each tick. All playback below happens only on the
     * client, where speed and target speed are whole numbers taken from sync.
     */
    private void sound(LevelAccessor world, double x, double y, double z, Entity entity, boolean isOn) {
        int eng = 0;
        // v is passed unchanged to every playSnd2 call. The engine, squeal and playSnd calls use
        // 1.0F.
        float v = 3.0F;
        double speed = ((TransportF)entity).f_20953_;
        double targetSpeed = ((TransportF)entity).targetSpeed;
        VehicleC.sndTimer(36, entity);
        VehicleC.sndTimer2(2, entity);
        VehicleC.sndTimer3(380, entity);
        // The server never plays sounds here; it only advances the timers above.
        if (!PTMEntity.isServer(entity)) {
            // The engine sounds need current above 300. The else-if chain picks the first range
            // that matches, so a speed of 4 with the engine on plays ENGINE0, but the same speed
            // with the engine off falls through to ENGINE1.
            if (((Transport)entity).current > 300) {
                // At speed 0 with the engine off, none of the branches match, so no engine sound
                // plays.
                if (Maths.isBetween(speed, -5.0D, 5.0D) && isOn) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE0.get(), 1.0F, entity);
                } else if (Maths.isBetween(speed, 3.0D, 30.0D)) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE1.get(), 1.0F, entity);
                } else if (Maths.isBetween(speed, 30.0D, 70.0D)) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE2.get(), 1.0F, entity);
                } else if (Maths.isBetween(speed, 70.0D, 90.0D)) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE3.get(), 1.0F, entity);
                } else if (Maths.isBetween(speed, -22.0D, -3.0D)) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE1.get(), 1.0F, entity);
                }
            }
            // eng is 1 when the target is higher, -1 when it is lower and 0 when they are equal.
            // Every branch below plays the acceleration clip for 0, so a tram cruising at a steady
            // 10 plays ACC1.
            if (targetSpeed > speed) {
                eng = 1;
            } else if (targetSpeed < speed) {
                eng = -1;
            }
            // Each speed band picks its own DEC or ACC clip, with one of them per band. The gaps
            // such as 6 to 7 contain no whole numbers, so every client speed from 2 to 82 lands in
            // exactly one band.
            if (Maths.isBetween(speed, 2.0D, 6.0D) || Maths.isBetween(speed, -6.0D, -2.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC0.get(), v, entity);
                if (eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC0.get(), v, entity);
            } else if (Maths.isBetween(speed, 7.0D, 11.0D) || Maths.isBetween(speed, -11.0D, -7.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC1.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC1.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 12.0D, 14.0D) || Maths.isBetween(speed, -14.0D, -12.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC2.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC2.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 15.0D, 16.0D) || Maths.isBetween(speed, -16.0D, -15.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC3.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC3.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 17.0D, 18.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC4.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC4.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 19.0D, 20.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC5.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC5.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 21.0D, 22.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC6.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC6.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 23.0D, 24.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC7.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC7.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 25.0D, 26.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC8.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC8.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 27.0D, 28.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC9.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC9.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 29.0D, 30.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC10.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC10.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 31.0D, 32.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC11.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC11.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 33.0D, 34.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC12.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC12.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 35.0D, 36.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC13.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC13.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 37.0D, 38.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC14.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC14.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 39.0D, 40.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC15.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC15.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 41.0D, 42.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC16.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC16.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 43.0D, 44.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC17.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC17.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 45.0D, 46.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC18.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC18.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 47.0D, 48.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC19.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC19.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 49.0D, 50.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC20.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC20.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 51.0D, 52.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC21.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC21.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 53.0D, 54.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC22.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC22.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 55.0D, 56.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC23.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC23.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 57.0D, 58.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC24.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC24.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 59.0D, 60.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC25.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC25.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 61.0D, 62.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC26.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC26.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 63.0D, 64.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC27.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC27.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 65.0D, 66.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC28.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC28.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 67.0D, 68.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC29.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC29.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 69.0D, 70.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC30.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC30.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 71.0D, 72.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC31.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC31.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 73.0D, 74.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC32.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC32.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 75.0D, 76.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC33.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC33.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 77.0D, 78.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC34.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC34.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 79.0D, 80.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC35.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC35.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 81.0D, 82.0D)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC36.get(), v, entity);
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC36.get(), v, entity);
                }
            }
            // The squeal needs more current than the engine sounds, above 400, and only plays
            // while speed is between 15 and 70. It uses playSnd3 and so does not compete with the
            // playSnd or playSnd2 clips.
            if (((Transport)entity).current > 400 &&
                    Maths.isBetween(speed, 15.0D, 70.0D)) {
                VehicleC.playSnd3(ModSounds.TRAM_SKRIP.get(), 1.0F, entity);
            }
        }
    }

    /**
     * Builds a whole tram in one call. The spawn check is skipped when spawnedByBlock is true;
     * otherwise, if VehicleC.canSpawn refuses the spot, nothing is created.
     */
    public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            // Facing sets the yaw: NORTH is 180, EAST 270, WEST 90, and SOUTH or any other
            // direction keeps 0.
            float rot = 0.0F;
            if (direction == Direction.NORTH) {
                rot = 180.0F;
            } else if (direction == Direction.EAST) {
                rot = 270.0F;
            } else if (direction == Direction.WEST) {
                rot = 90.0F;
            }
            // One new code is shared by every part, so the tick lookups and the seat keys can tie
            // the parts together.
            int id = TimeHelper.NewIdentCode();
            // These are distances along the tram's length from the spawn point: 4 ahead, then 4,
            // 7, 10 and 13 behind. right is a fixed 0.5 sideways shift applied to every part.
            double vf = 4.0D, vb = -4.0D, vl = -7.0D, e = -10.0D, ve = -13.0D, right = 0.5D;
            PTMEntity.spawnEntity((EntityType) ModEntities.OLD_TRAM_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "old_tram", id);
            // OldTramF goes at offset 0, the spawn point itself, before the VB part, so the tick's
            // searches 4 ahead and 4 behind are measured from here.
            PTMEntity.spawnEntity((EntityType) ModEntities.OLD_TRAM_F.get(), world, PTMCoords.getXs(0.0D, right, x, rot), y, PTMCoords.getZs(0.0D, right, z, rot), rot, "old_tram", id);
            PTMEntity.spawnEntity((EntityType) ModEntities.OLD_TRAM_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "old_tram", id);
            // Seats get the shared id with a "seat201" to "seat206" suffix. Only 201 to 203 are
            // moved by this class's tick, and 204 to 206 sit at the rear part offsets.
            PTMEntity.spawnEntity((EntityType) ModEntities.TRAM_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "old_tram", id + "seat201");
            PTMEntity.spawnEntity((EntityType) ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(0.0D, right, x, rot), y, PTMCoords.getZs(0.0D, right, z, rot), rot, "old_tram", id + "seat202");
            PTMEntity.spawnEntity((EntityType) ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "old_tram", id + "seat203");
            // The rear parts, at offsets -7, -10 and -13, are spawned after the first group of
            // seats, and use the same id and the "old_tram" tag.
            PTMEntity.spawnEntity((EntityType) ModEntities.OLD_TRAM_VL.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "old_tram", id);
            PTMEntity.spawnEntity((EntityType) ModEntities.OLD_TRAM_E.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "old_tram", id);
            PTMEntity.spawnEntity((EntityType) ModEntities.OLD_TRAM_VE.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "old_tram", id);
            PTMEntity.spawnEntity((EntityType) ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "old_tram", id + "seat204");
            PTMEntity.spawnEntity((EntityType) ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "old_tram", id + "seat205");
            PTMEntity.spawnEntity((EntityType) ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "old_tram", id + "seat206");
            // Riders are placed at the raw spawn point and at the offset-10 position, the same
            // spot as the OldTramE part.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot));
            // The line is applied by looking up parts with the shared id, so it must come after
            // every part has been spawned.
            VehicleB.setLineWithSameID(line, world, x, y, z, id);
        }
    }

    /**
     * Only the fourth boolean differs between opening and closing. The "tram" kind, the false and
     * true flags and the value 6 are the same in both calls.
     */
    public static void doorsOpen(Entity entity) {
        VehicleB.doors(entity, "tram", false, true, true, 6);
    }

    /**
     * Static so it can be called on any entity, including one passed in from outside this class.
     * Here the tick calls it when stationTimer reaches 50.
     */
    public static void doorsClose(Entity entity) {
        VehicleB.doors(entity, "tram", false, true, false, 6);
    }
}
