/*
 * Builds and runs one body entity of a multi-entity trolleybus. The static spawn method places
 * this entity, its linked parts, its seats and its riders, all keyed by one shared id. Each tick,
 * sync runs first: on the server it copies the inherited vehicle fields into synched entity data,
 * and on the client it copies them back. The tick then finds the nearby parts, plays client-side
 * sounds, opens and closes doors from the station timer and moves three seats along. It ends with
 * the parent tick. Five GeckoLib controllers read the same fields through one predicate to choose
 * door, pitch, bellows and size animations.
 */
package com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18;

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

/**
 * Most of the state here (the speed field f_20953_, targetSpeed, gear, current, the door flags,
 * stationTimer and the vf, vb, vl, e links) is inherited. This class only reads, writes and syncs
 * it.
 */
public class LongTrolleybusF extends TransportF {
    /**
     * The third constructor argument is GeckoLib's transition length in ticks. The doors and size
     * switch almost at once (1 tick), pitch blends over 10 ticks and the bellows over 20. All five
     * controllers call the same predicate.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController<>(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 20, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);

    /**
     * Each accessor is registered against LongTrolleybusF.class, and each must also get a starting
     * value in m_8097_ before sync can read or write it.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135028_);
    /**
     * Both speeds travel as Integer, so any fractional part is dropped on the way to the client.
     */
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135028_);
    /**
     * Unlike the two speeds, MOVE_SPEED is a Float, so moveSpeed keeps its fraction when it
     * reaches the client.
     */
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135035_);

    /**
     * Each door side has its own flag, and the predicate turns each one into a separate door
     * animation (RF and RB).
     */
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> STOP_WAIT = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(LongTrolleybusF.class, EntityDataSerializers.f_135030_);

    public LongTrolleybusF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Every controller that runs this predicate resets the animations of all five controllers, not
     * only its own. Each name is a fixed prefix plus the current value from a getter, and
     * thenPlayAndHold keeps the last frame showing once the animation ends.
     */
    private PlayState predicate(AnimationState event) {
        this.f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_f." + this.getDoorsAnimation("RF")));

        this.b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_f." + this.getDoorsAnimation("RB")));

        // No separator follows pitch, unlike bellows_, so the name is pitch followed directly by
        // whatever getPitchAnimation returns.
        this.pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_f.pitch" + this.getPitchAnimation()));

        this.bellows_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_f.bellows_" + this.getBellowsAnimation()));

        // The size animation has a fixed name, so it does not depend on any synced state.
        this.size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_f.size"));

        // CONTINUE is returned on every call, so no controller is ever stopped by this predicate.
        return PlayState.CONTINUE;
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Only the controllers added here are animated, so a controller left out would still have
        // its animation set by the predicate but would never play.
        controllers.add(this.f_doors_controller);
        controllers.add(this.b_doors_controller);
        controllers.add(this.pitch_controller);
        controllers.add(this.bellows_controller);
        controllers.add(this.size_controller);
    }
    /**
     * EntityData
     */
    @Override
    protected void m_8097_() {
        // The parent's entries are defined first, and this class then adds its own on top.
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
        // Every numeric entry starts at zero and every flag at false, while the bellows string
        // starts as "back".
        this.m_20088_().m_135372_(BELLOWS, "back");
    }
    /**
     * The server writes the vehicle state into the synched entity data; the client reads it back.
     */
    private void sync() {
        // The server pushes every field on every tick, even when it has not changed. The client
        // overwrites its local copies on every tick, so any change made only on the client lasts
        // at most one tick.
        if (PTMWorld.isServer(this.f_19853_)) {
            // The cast truncates toward zero: a server speed of 12.9 reaches the client as 12, and
            // -3.7 reaches it as -3.
            this.m_20088_().m_135381_(SPEED, (int) f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, (int) this.targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
            this.m_20088_().m_135381_(GEAR, this.gear);
            this.m_20088_().m_135381_(PITCH, this.pitch);
            this.m_20088_().m_135381_(CURRENT, this.current);
            this.m_20088_().m_135381_(ENGINE, this.engine);
            this.m_20088_().m_135381_(DOORS_OPEN_RF, this.doorsOpenRF);
            this.m_20088_().m_135381_(DOORS_OPEN_RB, this.doorsOpenRB);
            this.m_20088_().m_135381_(STOP_WAIT, this.stopWaiting);
            this.m_20088_().m_135381_(BELLOWS, this.bellows);
        } else {
            // From here on, the client's speed is always a whole number, which the integer speed
            // bands in sound rely on.
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.gear = this.m_20088_().m_135370_(GEAR);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.current = this.m_20088_().m_135370_(CURRENT);
            this.engine = this.m_20088_().m_135370_(ENGINE);
            this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);
            this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
            this.stopWaiting = this.m_20088_().m_135370_(STOP_WAIT);
            this.bellows = this.m_20088_().m_135370_(BELLOWS);
        }
    }
    /**
     * This is the public method where the tick is mounted.
     */
    @Override
    public void m_6075_() {
        // sync must run before anything else in the tick so that, on the client, the stop, door
        // and sound logic below use the server's latest values.
        this.sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        int id = this.f_19848_;
        // The engine flag is captured after sync, so the client passes the value it has just
        // received.
        boolean isOn = this.engine;
        // Once the vehicle has stopped with its doors open, the stop-wait flag is cleared. On the
        // server, the cleared value reaches the client at the next tick's sync.
        if (this.f_20953_ == 0 && VehicleB.doorsOpen(this) && this.stopWaiting) this.stopWaiting = false;
        // The links are only refreshed when a VF part lies within 8 of a point 4 ahead and a VB
        // part lies within 8 of a point 4 behind. Otherwise vf, vb, vl and e keep whatever they
        // held before.
        if (PTMEntity.exists(LongTrolleybusVF.class, 8, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(LongTrolleybusVB.class, 8, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            vf = PTMEntity.getNearest(LongTrolleybusVF.class, 8, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            vb = PTMEntity.getNearest(LongTrolleybusVB.class, 8, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

            // The VL and E searches are nested, so e is only refreshed when a VL part is also
            // found 6 behind. E is searched with the wider radius of 12, around a point 10 behind.
            if (PTMEntity.exists(LongTrolleybusVL.class, 8, this.f_19853_, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id)) {
                vl = PTMEntity.getNearest(LongTrolleybusVL.class, 8, this.f_19853_, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id);

                if (PTMEntity.exists(LongTrolleybusE.class, 12, this.f_19853_, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id)) {
                    e = PTMEntity.getNearest(LongTrolleybusE.class, 12, this.f_19853_, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id);
                }
            }
        }
        // sound is called on both sides, because its timer calls run everywhere while the sounds
        // themselves play only on the client.
        sound(this.f_19853_, x, y, z, this, isOn);
        // At a normal stop the doors open when stationTimer equals 295 and close when it equals
        // 50. At an end station the opening point moves to 595. These are exact equality tests, so
        // a timer that never holds that value never triggers them.
        int longStat = this.endStation ? 300 : 0;
        if (this.stationTimer == 295 + longStat) doorsOpen(this);
        else if (this.stationTimer == 50) doorsClose(this);
        // The tags match the ones that spawn gives the first three seats (id plus seat313,
        // seat314, seat315). A tag that does not match would leave its seat behind.
        PTMEntity.moveSeatWith(id + "seat313", 0.75, 1.47, 3.88, this, "long_trolleybus_f", "trolleybus_driver_seat", 4, y, 4);
        PTMEntity.moveSeatWith(id + "seat314", -1.0, 1.47, 1.55, this, "long_trolleybus_f", "trolleybus_seat_180", 1, y, 1);
        PTMEntity.moveSeatWith(id + "seat315", 1.05, 1.47, -3.67, this, "long_trolleybus_f", "trolleybus_seat_90", -4, y, -4);

        // The parent tick runs last, so anything it changes is written out by sync at the start of
        // the next tick.
        super.m_6075_();
    }
    /**
     * Sounds
     */
    private void sound(LevelAccessor world, double x, double y, double z, Entity entity, boolean isOn) {
        // v is the volume for the acceleration and deceleration channel, while the engine and wire
        // sounds use 1.5.
        float v = 3;
        int eng = 0;
        // entity is always this in the only call shown, so the casts read this vehicle's own
        // fields.
        double speed = ((TransportF) entity).f_20953_;
        double targetSpeed = ((TransportF) entity).targetSpeed;
        // The three timer calls run every tick on both server and client, before the client-only
        // check.
        VehicleC.sndTimer(36, entity);
        VehicleC.sndTimer2(2, entity);
        VehicleC.sndTimer3(380, entity);
        if (!PTMEntity.isServer(entity)) {
            // The engine hum needs current above 300. With the engine on, speeds -2 to 2 play
            // ENGINE0. Speeds 3 to 30 play ENGINE1, and reversing from -3 down to -22 too.
            if (((Transport) entity).current > 300) {
                if (Maths.isBetween(speed, -2, 2) && isOn) {
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE0.get(), 1.5f, entity);
                }
                else if (Maths.isBetween(speed, 3, 30)) {
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE1.get(), 1.5f, entity);
                }
                else if (Maths.isBetween(speed, 30, 80)) {
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE2.get(), 1.5f, entity);
                }
                else if (Maths.isBetween(speed, 80, 125)) {
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE3.get(), 1.5f, entity);
                } else if (Maths.isBetween(speed, -22, -3)) {
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE1.get(), 1.5f, entity);
                }
            }

            // eng stays 0 when targetSpeed equals speed, so a steady speed falls into the
            // acceleration sounds below.
            if (targetSpeed > speed) { /*acceleration*/
                eng = 1;
            }
            else if (targetSpeed < speed) { /*braking*/
                eng = -1;/*decelerating*/
            }
            // Bands are mostly four or five whole speeds wide. For example, speed 9 with target 20
            // gives eng 1 and plays ACC1, while speed -14 with target 0 gives eng -1 and plays
            // DEC2. Speeds -1 to 1 fall into no band and play nothing on this channel.
            if (Maths.isBetween(speed, 2, 6) || Maths.isBetween(speed, -6, -2)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC0.get(), v, entity); /*THE DECELERATION*/
                // With eng at 0 or 1 this plays ACC, and with -1 it plays DEC. Exactly one of the
                // two pair calls fires in every band.
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC0.get(), v, entity); /*THE ACCELERATION*/
            }
            else if (Maths.isBetween(speed, 7, 11) || Maths.isBetween(speed, -11, -7)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC1.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC1.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 12, 16) || Maths.isBetween(speed, -16, -12)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC2.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC2.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 17, 21) || Maths.isBetween(speed, -21, -17)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC3.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC3.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 22, 26)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC4.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC4.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 27, 31)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC5.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC5.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 32, 34)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC6.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC6.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 35, 38)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC7.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC7.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 39, 42)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC8.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC8.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 43, 46)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC9.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC9.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 47, 50)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC10.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC10.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 51, 54)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC11.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC11.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 55, 58)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC12.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC12.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 59, 62)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC13.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC13.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 63, 66)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC14.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC14.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 67, 70)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC15.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC15.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 71, 74)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC16.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC16.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 75, 78)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC17.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC17.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 79, 82)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC18.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC18.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 83, 86)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC19.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC19.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 87, 90)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC20.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC20.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 91, 94)) {
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC21.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC21.get(), v, entity);
            }
            else if (Maths.isBetween(speed, 95, 98)) {
                // Speeds above 98 match no band, so they play no acceleration or deceleration
                // sound.
                if (eng == -1) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC22.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC22.get(), v, entity);
            }

            // The wire sound needs more current than the engine hum (above 500 rather than 300)
            // and a speed between 22 and 120.
            if (((Transport) entity).current > 500) {
                if (Maths.isBetween(speed, 22, 120)) {
                    VehicleC.playSnd3(ModSounds.TROLLEYBUS_WIRES_DISTANT.get(), 1.5f, entity);
                }
            }
        }
    }

    /**
     * Spawns one complete vehicle: the parts, six seats, riders and a line assignment, all tied
     * together by one newly generated id.
     */
    public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        // spawnedByBlock skips the canSpawn check on position.
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0;
            // SOUTH, and any direction not listed, keeps a rotation of 0.
            if (direction == Direction.NORTH) rot = 180;
            else if (direction == Direction.EAST) rot = 270;
            else if (direction == Direction.WEST) rot = 90;
            int id = TimeHelper.NewIdentCode();
            // These are offsets along the vehicle's length from the spawn point, running from 4
            // ahead to 13 behind. All parts also share a side offset of 0.5.
            double vf = 4;
            double vb = -4;
            double vl = -7;
            double e = -10;
            double ve = -13;
            double right = 0.5;
            // Each part gets the same plain id and tag "long_trolleybus", and the tick's part
            // searches later use that id to find its neighbours.
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_F.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "long_trolleybus", id);
            // Seats get the id with a seat suffix, so each seat can later be found on its own.
            // Each of these three is first placed at a part's offset and then moved to its own
            // position by moveSeatWith in the tick.
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "long_trolleybus", id + "seat313");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "long_trolleybus", id + "seat314");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "long_trolleybus", id + "seat315");
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VL.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_E.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VE.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "long_trolleybus", id);
            // Seats seat316 to seat318 are spawned here, but this class's tick moves only seat313
            // to seat315.
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "long_trolleybus", id + "seat316");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "long_trolleybus", id + "seat317");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "long_trolleybus", id + "seat318");
            // Riders spawn at the spawn point and again at the E part's offset.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot));
            // The line is applied to the entities sharing this id, after all of them have been
            // spawned.
            VehicleB.setLineWithSameID(line, world, x, y, z, id);
        }
    }

    /**
     * It is static so the tick can pass this, and any other entity can be passed as well. It
     * differs from doorsClose only in the fourth boolean argument, true here.
     */
    public static void doorsOpen(Entity entity) {
        VehicleB.doors(entity, "bus", false, true, true, 5);
    }

    /**
     * This is the same call as doorsOpen, with the fourth argument set to false.
     */
    public static void doorsClose(Entity entity) {
        VehicleB.doors(entity, "bus", false, true, false, 5);
    }
}
