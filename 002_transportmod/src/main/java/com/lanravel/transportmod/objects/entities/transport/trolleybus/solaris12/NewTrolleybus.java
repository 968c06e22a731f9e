/*
 * Implements a multi-part vehicle entity that carries speed, gear, pitch, current, door, stop and
 * pole state, and drives GeckoLib animations and client-side sounds from that state. Each update
 * first calls sync, where the server writes its fields into synced entity data and the client
 * copies them back. This is how the animation predicate and the sound code on the client see
 * server values. The update then looks up the NewTrolleybusVF and NewTrolleybusVB entities that
 * carry its id, plays sounds, opens or closes doors at two station-timer values, and moves four
 * seats before handing over to the superclass. The static spawn method creates the body, both of
 * those entities and the four seats under one shared id, and the seat tag suffixes must match the
 * ones used when moving seats.
 */
package com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12;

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

public class NewTrolleybus extends TransportF {

    /**
     * Besides the superclass setup, the constructor passes the shared
     * AttributesSetter.transport_max_health value to m_21153_, so every instance starts from the
     * same transport figure.
     */
    public NewTrolleybus(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Builds the pole animation suffix used by the predicate. Any pole string shorter than two
     * characters falls back to "down": an empty string gives "down", and "up" passes through. The
     * field must not be null, because length() would throw.
     */
    public String getPolesAnimation() {
        String poles = trolleypoles;
        return poles.length() < 2 ? "down" : poles;
    }

    /**
     * The int argument is GeckoLib's transition time in ticks. Doors and size switch over 1 tick,
     * while pitch and poles blend over 10 ticks for smoother movement.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController<>(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> poles_controller = new AnimationController<>(this, "poles_controller", 10, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);

    /**
     * All five controllers share this predicate. Whichever controller calls it resets the
     * animation of every controller, each built from the current synced fields. Every animation is
     * played and then held on its last frame. The pitch name has no separator, so the
     * getPitchAnimation() result is glued directly onto "pitch". The poles name for "down" becomes
     * "animation.new_trolleybus.poles_down".
     */
    private PlayState predicate(AnimationState animationState) {
        f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.new_trolleybus." + getDoorsAnimation("RF")));
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.new_trolleybus." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.new_trolleybus.pitch" + getPitchAnimation()));
        poles_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.new_trolleybus.poles_" + getPolesAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.new_trolleybus.size"));
        return PlayState.CONTINUE;
    }

    /**
     * Registers every controller declared above with GeckoLib. A controller that is left out here
     * would never be ticked, even though the predicate still sets its animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(b_doors_controller);
        controllers.add(f_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(poles_controller);
        controllers.add(size_controller);
    }

    /**
     * Synced data keys registered against this class. Every key declared here needs a default
     * value in m_8097_ before sync writes or reads it. The serializer of each key must match its
     * generic type: int, float, boolean or String.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STOP_WAIT = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> POLES = SynchedEntityData.m_135353_(NewTrolleybus.class, EntityDataSerializers.f_135030_);

    /**
     * Calls the superclass first so its own keys are defined, then gives each key of this class
     * its starting value. The vehicle therefore starts at rest with the engine off, doors closed,
     * bellows "back" and poles "down".
     */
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
        this.m_20088_().m_135372_(DOORS_OPEN_RF, false);
        this.m_20088_().m_135372_(DOORS_OPEN_RB, false);
        this.m_20088_().m_135372_(STOP_WAIT, false);
        this.m_20088_().m_135372_(BELLOWS, "back");
        this.m_20088_().m_135372_(POLES, "down");
    }

    /**
     * Mirrors the movement and door fields in one direction per side. The server pushes its values
     * into synced data, and the client overwrites its local fields with them, so any client-side
     * change to these fields is lost on the next call. Speed and target speed are truncated to int
     * on the way, so a server speed of 12.7 reaches the client as 12. The bellows value is carried
     * along even though this file never reads it.
     */
    private void sync() {
        if (PTMWorld.isServer(this.f_19853_)) {
            m_20088_().m_135381_(SPEED, (int) f_20953_);
            m_20088_().m_135381_(TARGET_SPEED, (int) targetSpeed);
            m_20088_().m_135381_(MOVE_SPEED, (float) moveSpeed);
            m_20088_().m_135381_(GEAR, gear);
            m_20088_().m_135381_(PITCH, pitch);
            m_20088_().m_135381_(CURRENT, current);
            m_20088_().m_135381_(ENGINE, engine);
            m_20088_().m_135381_(DOORS_OPEN_RF, doorsOpenRF);
            m_20088_().m_135381_(DOORS_OPEN_RB, doorsOpenRB);
            m_20088_().m_135381_(STOP_WAIT, stopWaiting);
            m_20088_().m_135381_(BELLOWS, bellows);
            m_20088_().m_135381_(POLES, trolleypoles);
        } else {
            f_20953_ = (int) this.m_20088_().m_135370_(SPEED);
            targetSpeed = (int) this.m_20088_().m_135370_(TARGET_SPEED);
            moveSpeed = (float) this.m_20088_().m_135370_(MOVE_SPEED);
            gear = this.m_20088_().m_135370_(GEAR);
            pitch = this.m_20088_().m_135370_(PITCH);
            current = this.m_20088_().m_135370_(CURRENT);
            engine = (boolean) this.m_20088_().m_135370_(ENGINE);
            doorsOpenRF = (boolean) this.m_20088_().m_135370_(DOORS_OPEN_RF);
            doorsOpenRB = (boolean) this.m_20088_().m_135370_(DOORS_OPEN_RB);
            stopWaiting = (boolean) m_20088_().m_135370_(STOP_WAIT);
            bellows = m_20088_().m_135370_(BELLOWS);
            trolleypoles = m_20088_().m_135370_(POLES);
        }
    }

    /**
     * Calling sync before anything else means the engine flag, speed and door fields read below
     * hold this update's server values on the client.
     */
    @Override
    public void m_6075_() {
        sync();
        double x = PTMEntity.getX(this), y = PTMEntity.getY(this), z = PTMEntity.getZ(this);
        int id = f_19848_;
        // The engine flag is captured once, after sync, and passed to sound.
        boolean isOn = engine;
        // A stop wait is cleared once the vehicle stands at speed 0 with its doors open. This is
        // the point at which the request counts as served.
        if (f_20953_ == 0 && VehicleB.doorsOpen(this) && stopWaiting)
            stopWaiting = false;
        // Both searches use a radius of 8 around points 4 ahead and 4 behind, restricted to
        // entities carrying this body's id. The stored references are replaced only when both are
        // found. If either is missing, the previous values stay as they were.
        if (PTMEntity.exists(NewTrolleybusVF.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)
                && PTMEntity.exists(NewTrolleybusVB.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            vf = PTMEntity.getNearest(NewTrolleybusVF.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            vb = PTMEntity.getNearest(NewTrolleybusVB.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
        }
        sound(f_19853_, x, y, z, this, isOn);
        // The door triggers compare stationTimer for equality, so only the exact values 295 and 50
        // act. At an end station the opening value moves to 595, because 295 plus 300 gives 595.
        int longStat = endStation ? 300 : 0;
        if (stationTimer == 295 + longStat) {
            doorsOpen(this);
        } else if (stationTimer == 50) {
            doorsClose(this);
        }
        // Each seat is found by the same id-plus-suffix tag that spawn gave it and is repositioned
        // relative to the body. The third of the three numbers is the offset along the body, for
        // example 5.52 for the driver seat. The two integers after the tag (5, 3, -2 and -4)
        // roughly follow that offset.
        PTMEntity.moveSeatWith(id + "seat305", 0.75, 1.47, 5.52, this, "new_trolleybus", "trolleybus_driver_seat", 5, y, 5);
        PTMEntity.moveSeatWith(id + "seat306", 0.82, 1.47, 3.15, this, "new_trolleybus", "trolleybus_seat_180", 3, y, 3);
        PTMEntity.moveSeatWith(id + "seat307", -1.02, 1.47, -2.15, this, "new_trolleybus", "trolleybus_seat", -2, y, -2);
        PTMEntity.moveSeatWith(id + "seat308", 0.5, 1.47, -4.5, this, "new_trolleybus", "trolleybus_seat", -4, y, -4);
        // The superclass update runs last, after this class has synced state and placed its parts.
        super.m_6075_();
    }

    /**
     * The world, coordinates and entity are taken as parameters, but speed and target speed are
     * read back from the entity cast to TransportF. Any entity passed in must therefore be a
     * TransportF and also a Transport, which the current checks below require.
     */
    private void sound(LevelAccessor world, double x, double y, double z, Entity entity, boolean isOn) {
        int eng = 0;
        float v = 3;
        double speed = ((TransportF) entity).f_20953_;
        double targetSpeed = ((TransportF) entity).targetSpeed;
        // The three timer calls run on both sides, before the client-only check, with values 36, 2
        // and 850.
        VehicleC.sndTimer(36, entity);
        VehicleC.sndTimer2(2, entity);
        VehicleC.sndTimer3(850, entity);
        if (!PTMEntity.isServer(entity)) {
            // The engine hum plays only while current is above 300. With lower current the vehicle
            // is silent on this channel whatever its speed.
            if (((Transport) entity).current > 300) {
                // Bands are tried in order and the first match wins. With the engine on, speeds
                // -2 to 2 play ENGINE0; 3 to 30 play ENGINE1 either way.
                if (Maths.isBetween(speed, -2, 2) && isOn) {
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE0.get(), 1.5f, entity);
                } else if (Maths.isBetween(speed, 3, 30)) {
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE1.get(), 1.5f, entity);
                } else if (Maths.isBetween(speed, 30, 80)) {
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE2.get(), 1.5f, entity);
                } else if (Maths.isBetween(speed, 80, 112)) {
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE3.get(), 1.5f, entity);
                } else if (Maths.isBetween(speed, -22, -3)) {
                    VehicleC.playSnd(ModSounds.NEW_TROLLEYBUS_ENGINE1.get(), 1.5f, entity);
                }
            }
            // eng records the direction of change: 1 when the target is above the current speed,
            // -1 when it is below, and 0 when they are equal. For example, speed 10 with target 10
            // gives 0, speed -9 with target -5 gives 1, and speed -9 with target -15 gives -1.
            if (targetSpeed > speed) {
                eng = 1;
            } else if (targetSpeed < speed) {
                eng = -1;
            }
            // Each speed band plays DEC when eng is -1 and ACC otherwise, so a steady speed plays
            // the acceleration sound. Bands up to 21 also cover the matching negative speeds. From
            // 22 upward only forward speeds are listed. Speed 10 with eng 0 plays ACC1, and speed
            // -9 with eng -1 plays DEC1. Speeds past the last band, such as 100 or -30, play no
            // ACC or DEC sound.
            if (Maths.isBetween(speed, 2, 6) || Maths.isBetween(speed, -6, -2)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC0.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC0.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 7, 11) || Maths.isBetween(speed, -11, -7)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC1.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC1.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 12, 16) || Maths.isBetween(speed, -16, -12)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC2.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC2.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 17, 21) || Maths.isBetween(speed, -21, -17)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC3.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC3.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 22, 24)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC4.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC4.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 25, 27)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC5.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC5.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 28, 30)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC6.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC6.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 31, 33)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC7.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC7.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 34, 36)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC8.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC8.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 37, 39)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC9.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC9.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 40, 42)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC10.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC10.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 43, 45)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC11.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC11.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 46, 48)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC12.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC12.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 49, 51)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC13.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC13.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 52, 54)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC14.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC14.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 55, 58)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC15.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC15.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 59, 61)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC16.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC16.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 62, 64)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC17.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC17.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 65, 67)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC18.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC18.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 68, 70)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC19.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC19.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 71, 73)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC20.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC20.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 74, 76)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC21.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC21.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 77, 79)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC22.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC22.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 80, 82)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC23.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC23.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 83, 85)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC24.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC24.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 86, 88)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC25.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC25.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 89, 91)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC26.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC26.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 92, 94)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC27.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC27.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 95, 97)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_DEC28.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.NEW_TROLLEYBUS_ACC28.get(), v, entity);
                }
            }

            // This check is independent of the chains above, so the wire sound on the third
            // channel can overlap the engine and ACC/DEC sounds. It needs a higher current
            // threshold, 500, than the engine hum does.
            if (((Transport) entity).current > 500 && Maths.isBetween(speed, 22, 120)) {
                VehicleC.playSnd3(ModSounds.TROLLEYBUS_WIRES_DISTANT.get(), 1.5f, entity);
            }
        }
    }

    /**
     * Spawning goes ahead when VehicleC.canSpawn allows it, or unconditionally when spawnedByBlock
     * is true.
     */
    public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            // The facing is mapped to a yaw. NORTH gives 180, EAST 270 and WEST 90. Every other
            // Direction, including SOUTH, UP and DOWN, keeps 0.
            float rot = 0;
            if (direction == Direction.NORTH) {
                rot = 180;
            } else if (direction == Direction.EAST) {
                rot = 270;
            } else if (direction == Direction.WEST) {
                rot = 90;
            }
            // One id is shared by all seven spawned entities. The seat tags add the suffixes
            // seat305 to seat308, which m_6075_ uses to find and move each seat, so the two sets
            // of tags must stay identical.
            int id = TimeHelper.NewIdentCode();
            // The front and rear entities are placed 5 units ahead of and behind the body, and
            // every part is shifted 0.5 to the right. The body's search radius of 8 around points
            // 4 ahead and 4 behind covers these positions.
            double vf = 5, vb = -5, right = 0.5;
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "new_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.NEW_TROLLEYBUS_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "new_trolleybus", id);
            // Seats are first dropped at a section position. The next moveSeatWith call in m_6075_
            // puts each seat at its exact offset.
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "new_trolleybus", id + "seat305");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "new_trolleybus", id + "seat306");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "new_trolleybus", id + "seat307");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "new_trolleybus", id + "seat308");
            Riders.spawn(world, x, y, z);
            // The line is assigned to the entities at the spawn point that carry the shared id,
            // after all of them exist.
            VehicleB.setLineWithSameID(line, world, x, y, z, id);
        }
    }

    /**
     * Called by m_6075_ when stationTimer reaches the opening value. It differs from doorsClose
     * only in the fifth argument to VehicleB.doors, which is true here.
     */
    public static void doorsOpen(Entity entity) {
        VehicleB.doors(entity, "bus", false, true, true, 4);
    }

    /**
     * Called by m_6075_ when stationTimer reaches 50. It passes false as the fifth argument, where
     * doorsOpen passes true.
     */
    public static void doorsClose(Entity entity) {
        VehicleB.doors(entity, "bus", false, true, false, 4);
    }
}
