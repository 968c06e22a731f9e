/*
 * Defines a three-part trolleybus whose middle body entity is spawned together with a front part,
 * a back part and four seats that all share one generated id. Driving state lives in plain fields
 * and is mirrored through synced entity data: at the start of every update the server writes the
 * fields and the client reads them back. Each update then finds the nearest front and back parts,
 * plays engine, acceleration and wire sounds on the client side, opens or closes doors at fixed
 * station timer values and moves the seats along with the body. GeckoLib controllers build
 * animation names from the door, pitch and pole state, and static helpers spawn the whole set and
 * work the doors.
 */
package com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda;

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
 * Middle body of the vehicle; the front and back parts are separate entities of the
 * OldTrolleybusVF and OldTrolleybusVB classes, found again by distance on every update.
 */
public class OldTrolleybus extends TransportF {

    /**
     * All five controllers share the same predicate, and the number is the GeckoLib transition
     * length in ticks: doors and size switch within 1 tick, while pitch and poles blend over 10.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController<>(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> poles_controller = new AnimationController<>(this, "poles_controller", 10, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);

    /**
     * Each key is registered against this class and mirrors one field copied in sync; the integer
     * speed keys carry only whole values, so the client never sees a fractional speed.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135028_);

    /**
     * Engine, the two door sides and the stop-waiting flag, copied each update in the same way as
     * the numbers above.
     */
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STOP_WAIT = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135035_);

    /**
     * Bellows and pole states travel as strings because they are joined directly into animation
     * names.
     */
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> POLES = SynchedEntityData.m_135353_(OldTrolleybus.class, EntityDataSerializers.f_135030_);

    /**
     * Sets the starting health from AttributesSetter.transport_max_health right after the
     * superclass has set up the entity.
     */
    public OldTrolleybus(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Falls back to "down" for any pole state shorter than two characters, the empty string
     * included, so the poles controller always gets a full name such as
     * "animation.old_trolleybus.poles_down".
     */
    public String getPolesAnimation() {
        String anim = trolleypoles;
        if(anim.length() < 2) {
            return "down";
        }
        else {
            return anim;
        }
    }

    /**
     * Sets the animation on all five controllers on every call, whichever controller is asking, so
     * every one of them follows the current state. The pitch name has no dot before the suffix: a
     * suffix of "1" gives "animation.old_trolleybus.pitch1". The size animation is fixed.
     */
    private PlayState predicate(AnimationState animationState) {
        f_doors_controller.setAnimation(RawAnimation.begin()
                .thenPlayAndHold("animation.old_trolleybus." + getDoorsAnimation("RF")));
        b_doors_controller.setAnimation(RawAnimation.begin()
                .thenPlayAndHold("animation.old_trolleybus." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin()
                .thenPlayAndHold("animation.old_trolleybus.pitch" + getPitchAnimation()));
        poles_controller.setAnimation(RawAnimation.begin()
                .thenPlayAndHold("animation.old_trolleybus.poles_" + getPolesAnimation()));
        size_controller.setAnimation(RawAnimation.begin()
                .thenPlayAndHold("animation.old_trolleybus.size"));
        return PlayState.CONTINUE;
    }

    /**
     * Adds the five controllers declared above; without this step the predicate is never called
     * and no animation plays.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(f_doors_controller);
        controllers.add(b_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(poles_controller);
        controllers.add(size_controller);
    }

    /**
     * Gives every key declared above its starting value so that the get and set calls in sync have
     * an entry to work on.
     */
    @Override
    protected void m_8097_() {
        // Runs first so the superclass's own keys are in place before these are added.
        super.m_8097_();
        m_20088_().m_135372_(SPEED, 0);
        m_20088_().m_135372_(TARGET_SPEED, 0);
        m_20088_().m_135372_(MOVE_SPEED, 0.0F);
        m_20088_().m_135372_(GEAR, 0);
        m_20088_().m_135372_(PITCH, 0);
        m_20088_().m_135372_(CURRENT, 0);
        m_20088_().m_135372_(ENGINE, false);
        m_20088_().m_135372_(DOORS_OPEN_RF, false);
        m_20088_().m_135372_(DOORS_OPEN_RB, false);
        m_20088_().m_135372_(STOP_WAIT, false);
        // "down" for the poles matches the fallback in getPolesAnimation, so a new vehicle shows
        // its poles down before any sync.
        m_20088_().m_135372_(BELLOWS, "back");
        m_20088_().m_135372_(POLES, "down");
    }

    /**
     * Moves data in one direction depending on the side: the server pushes its fields into the
     * synced entries and the client overwrites its fields with them. The client's copies are
     * therefore only as fresh as the last call.
     */
    private void sync() {
        if(PTMWorld.isServer(f_19853_)) {
            // The cast drops the fraction toward zero: a speed of 12.7 is sent as 12 and -3.9 as
            // -3.
            m_20088_().m_135381_(SPEED, (int)this.f_20953_);
            m_20088_().m_135381_(TARGET_SPEED, (int)this.targetSpeed);
            m_20088_().m_135381_(MOVE_SPEED, (float)this.moveSpeed);
            m_20088_().m_135381_(GEAR, gear);
            m_20088_().m_135381_(PITCH, pitch);
            m_20088_().m_135381_(CURRENT, current);
            m_20088_().m_135381_(ENGINE, engine);
            m_20088_().m_135381_(DOORS_OPEN_RF, doorsOpenRF);
            m_20088_().m_135381_(DOORS_OPEN_RB, doorsOpenRB);
            m_20088_().m_135381_(STOP_WAIT, stopWaiting);
            m_20088_().m_135381_(BELLOWS, bellows);
            m_20088_().m_135381_(POLES, trolleypoles);
        }
        else {
            // On the client these assignments replace any local changes to the fields, so values
            // that must last have to be set on the server.
            this.f_20953_ = m_20088_().m_135370_(SPEED);
            this.targetSpeed = m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = m_20088_().m_135370_(MOVE_SPEED);
            this.gear = m_20088_().m_135370_(GEAR);
            this.pitch = m_20088_().m_135370_(PITCH);
            this.current = m_20088_().m_135370_(CURRENT);
            this.engine = m_20088_().m_135370_(ENGINE);
            this.doorsOpenRF = m_20088_().m_135370_(DOORS_OPEN_RF);
            this.doorsOpenRB = m_20088_().m_135370_(DOORS_OPEN_RB);
            this.stopWaiting = m_20088_().m_135370_(STOP_WAIT);
            this.bellows = m_20088_().m_135370_(BELLOWS);
            this.trolleypoles = m_20088_().m_135370_(POLES);
        }
    }

    /**
     * Order matters: sync runs first, then the state checks, the part lookup, the sound, the doors
     * and the seats, and the superclass update runs last.
     */
    @Override
    public void m_6075_() {

        // Runs before engine is read into isOn, so on the client the sound logic works with the
        // values just received.
        sync();

        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        int id = f_19848_;
        boolean isOn = engine;

        // The stop wait ends once the vehicle is at a standstill with its doors open; at any
        // nonzero speed the flag stays set.
        if(this.f_20953_ == 0 && VehicleB.doorsOpen(this) && stopWaiting) {
            stopWaiting = false;
        }

        // Looks 4 blocks ahead of and behind the body, with a radius of 8 around each point. spawn
        // places the parts 5 blocks out, 1 block from each search point, so they are well inside
        // the radius. The fields are only updated when both parts are found; otherwise they keep
        // their earlier values.
        if(PTMEntity.exists(OldTrolleybusVF.class, 8, f_19853_,
                PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)
                &&
                PTMEntity.exists(OldTrolleybusVB.class, 8, f_19853_,
                        PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            vf = PTMEntity.getNearest(OldTrolleybusVF.class, 8, f_19853_,
                    PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            vb = PTMEntity.getNearest(OldTrolleybusVB.class, 8, f_19853_,
                    PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
        }

        // Called on both sides; the sound method itself restricts playback to the client.
        sound(f_19853_, x, y, z, this, isOn);

        // An end station adds 300, so the doors open at a timer value of 595 instead of 295.
        int longStat = endStation ? 300 : 0;

        // These are exact equality checks, so a timer that skips the value never opens or closes
        // the doors on that stop; the close value of 50 does not depend on the end-station
        // setting.
        if (stationTimer == 295 + longStat)
            doorsOpen(this);
        else if (stationTimer == 50)
            doorsClose(this);

        // The seat keys are the id joined with the same "seat301" to "seat304" suffixes used in
        // spawn, which is how each seat entity is found again.
        PTMEntity.moveSeatWith(id + "seat301", 0.75, 1.47, 5.52, this, "old_trolleybus", "trolleybus_driver_seat", 5, y, 5);
        PTMEntity.moveSeatWith(id + "seat302", 0.82, 1.47, 3.15, this, "old_trolleybus", "trolleybus_seat_180", 3, y, 3);
        PTMEntity.moveSeatWith(id + "seat303", -1.02, 1.47, -2.15, this, "old_trolleybus", "trolleybus_seat", -2, y, -2);
        PTMEntity.moveSeatWith(id + "seat304", 0.5, 1.47, -4.5, this, "old_trolleybus", "trolleybus_seat", -4, y, -4);

        // The superclass update runs after the door and seat handling on this same pass.
        super.m_6075_();
    }

    /**
     * Plays three layers of sound: an engine hum chosen by speed band, an acceleration or
     * deceleration clip chosen by 5-unit speed band and by the sign of targetSpeed minus speed,
     * and a distant wire sound at high current and speed. The world and position parameters are
     * not read here.
     */
    private void sound(LevelAccessor world, double x, double y, double z, Entity entity, boolean isOn)
    {
       int eng = 0;
       float v = 3;
       double speed = ((TransportF)entity).f_20953_;
       double targetSpeed = ((TransportF)entity).targetSpeed;
       // The three timer calls come before the side check, so they run on both server and client.
       VehicleC.sndTimer(36, entity);
       VehicleC.sndTimer2(2, entity);
       VehicleC.sndTimer3(850, entity);

       // Playback happens only on the client; the server returns after the timers.
       if(!PTMEntity.isServer(entity))
       {
            // The engine hum needs current above 300. A speed in the first band with the engine
            // off falls through to the later bands, none of which holds it, so nothing plays.
            if(((Transport)entity).current > 300) {
                if (Maths.isBetween(speed, -2, 2) && isOn)
                    VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE0.get(), 1.5F, entity);
                else if (Maths.isBetween(speed, 3, 30))
                    VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE1.get(), 1.5F, entity);
                else if (Maths.isBetween(speed, 30, 80))
                    VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE2.get(), 1.5F, entity);
                else if (Maths.isBetween(speed, 80, 112))
                    VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE3.get(), 1.5F, entity);
                else if (Maths.isBetween(speed, -22, -3))
                    VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE1.get(), 1.5F, entity);
            }

            // eng is 1 when speeding up toward the target, -1 when slowing and stays 0 when equal;
            // 0 counts as accelerating below. For example, speed 12 and target 20 give 1 and play
            // ACC2, and speed 12 with target 12 also plays ACC2.
            if (targetSpeed > speed) {
                eng = 1;
            } else if (targetSpeed < speed) {
                eng = -1;
            }

            // Reverse bands reach only -20 and forward bands end at 100, so a speed of -30 or 105
            // plays no clip here. In reverse the comparison is still signed: speed -12 with target
            // -20 gives eng -1 and plays DEC2.
            if (Maths.isBetween(speed, 2, 5) || Maths.isBetween(speed, -5, -2)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC0.get(), v, entity);
                if (eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC0.get(), v, entity);
            } else if (Maths.isBetween(speed, 6, 10) || Maths.isBetween(speed, -10, -6)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC1.get(), v, entity);
                if (eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC1.get(), v, entity);
            } else if (Maths.isBetween(speed, 11, 15) || Maths.isBetween(speed, -15, -11)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC2.get(), v, entity);
                if (eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC2.get(), v, entity);
            } else if (Maths.isBetween(speed, 16, 20) || Maths.isBetween(speed, -20, -16)) {
                if (eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC3.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC3.get(), v, entity);
            } else if(Maths.isBetween(speed, 21, 25)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC4.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC4.get(), v, entity);
            } else if(Maths.isBetween(speed, 26, 30)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC5.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC5.get(), v, entity);
            } else if(Maths.isBetween(speed, 31, 35)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC6.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC6.get(), v, entity);
            } else if(Maths.isBetween(speed, 36, 40)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC7.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC7.get(), v, entity);
            } else if(Maths.isBetween(speed, 41, 45)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC8.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC8.get(), v, entity);
            } else if(Maths.isBetween(speed, 46, 50)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC9.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC9.get(), v, entity);
            } else if(Maths.isBetween(speed, 51, 55)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC10.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC10.get(), v, entity);
            } else if(Maths.isBetween(speed, 56, 60)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC11.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC11.get(), v, entity);
            } else if(Maths.isBetween(speed, 61, 65)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC12.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC12.get(), v, entity);
            } else if(Maths.isBetween(speed, 66, 70)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC13.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC13.get(), v, entity);
            } else if(Maths.isBetween(speed, 71, 75)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC14.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC14.get(), v, entity);
            } else if(Maths.isBetween(speed, 76, 80)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC15.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC15.get(), v, entity);
            } else if(Maths.isBetween(speed, 81, 85)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC16.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC16.get(), v, entity);
            } else if(Maths.isBetween(speed, 86, 90)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC17.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC17.get(), v, entity);
            } else if(Maths.isBetween(speed, 91, 95)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC18.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC18.get(), v, entity);
            } else if(Maths.isBetween(speed, 96, 100)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_DEC19.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.OLD_TROLLEYBUS_ACC19.get(), v, entity);
            }

           // Needs more current than the engine hum (above 500 rather than 300) and a speed
           // between 22 and 120.
           if(((Transport)entity).current > 500 && Maths.isBetween(speed, 22, 120)) {
               VehicleC.playSnd3(ModSounds.TROLLEYBUS_WIRES_DISTANT.get(), 1.5F, entity);
           }
       }
    }

    /**
     * Places the whole vehicle at once: three body parts and four seats sharing one new id, then
     * riders, then the line. Placement goes ahead when canSpawn agrees or when spawnedByBlock is
     * set, so a block spawn skips the check.
     */
    public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock)
    {
        if(VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0;
            double vf = 5;
            double vb = -5;
            double right = 0.5;

            // SOUTH and any other direction keep a rotation of 0; the rest turn in 90-degree
            // steps.
            if(direction == Direction.NORTH)
                rot = 180;
            else if(direction == Direction.EAST)
                rot = 270;
            else if(direction == Direction.WEST)
                rot = 90;

            // The one id that links the parts, the seats and the line; the seat keys are this id
            // with a suffix appended.
            int id = TimeHelper.NewIdentCode();

            // Front, middle and back bodies sit 5, 0 and -5 blocks along the rotated axis and 0.5
            // to the right, matching the distances that the update later searches.
            PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "old_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "old_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TROLLEYBUS_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "old_trolleybus", id);

            // Seats start at the body positions, two at the front, one in the middle and one at
            // the back, and the first update moves them to their own offsets.
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "old_trolleybus", id + "seat301");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "old_trolleybus", id + "seat302");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "old_trolleybus", id + "seat303");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "old_trolleybus", id + "seat304");

            // Riders are placed at the raw spawn point, not at a rotated offset.
            Riders.spawn(world, x, y, z);

            // Runs last, after every part with this id has been spawned.
            VehicleB.setLineWithSameID(line, world, x, y, z, id);
        }
    }

    /**
     * Opens the doors; it differs from doorsClose only in the fifth argument, true here. It is
     * static, so the station timer in the update can call it with this entity.
     */
    public static void doorsOpen(Entity entity) {
        VehicleB.doors(entity,"bus", false, true,
                true, 3);
    }
    /**
     * Same call as doorsOpen with the fifth argument false, used when the station timer reaches
     * 50.
     */
    public static void doorsClose(Entity entity) {
        VehicleB.doors(entity,"bus", false, true,
                false, 3);
    }

}
