/*
 * Runs the middle body of a multi-part tram whose parts are linked by a shared numeric ID kept in
 * NBT. In m_6075_ the body steps Speed toward TargetSpeed, centres itself between the VF and VB
 * parts, takes their average yaw and their height difference as pitch, and sets the bellows state
 * on itself and on the E part. The same method starts a crash when pitch is too steep or
 * derailmentCheck reports, plays sounds for the speed band, and counts down StationTimer to open
 * and close the doors. The GeckoLib controllers rebuild their animations from NBT-backed getters
 * on each pass. The static spawn places every part and seat around one origin with one new ID.
 */
package com.lanravel.transportmod.objects.entities.moderntram;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Holds no per-tram state of its own except the animation objects; speed, timers, flags and
 * animation names all live in NBT, read and written through EntityEvents, so other parts and
 * helpers can see them.
 */
public class ModernTramF extends BBTransport implements IAnimatable {
    /**
     * Returned by getFactory for GeckoLib and built once for each instance.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The third constructor argument is the transition length in ticks: 1 for doors and screen, 10
     * for pitch and rhomb, and 30 for bellows, so the bellows blend most slowly. All five
     * controllers share predicate.
     */
    private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private AnimationController<?> rhomb_controller = new AnimationController(this, "rhomb_controller", 10, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 30, this::predicate);

    /**
     * Passes AttributesSetter.transport_max_health to m_21153_ right after the superclass
     * constructor.
     */
    public ModernTramF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Any stored Rhomb value shorter than two characters falls back to "down". The empty string
     * that crash writes therefore also shows the "down" animation.
     */
    public String getRhombAnimation() {
        String anim = EntityEvents.getTextNBT("Rhomb", this);
        if (anim.length() < 2) return "down";
        return anim;
    }

    /**
     * Falls back to "back" when the stored Bellows text has fewer than two characters, for example
     * before m_6075_ has ever written it.
     */
    public String getBellowsAnimation() {
        String anim = EntityEvents.getTextNBT("Bellows", this);
        if (anim.length() < 2) return "back";
        return anim;
    }

    /**
     * Writes the same NBT key that m_6075_ writes on the E part, so both parts read their bellows
     * state the same way.
     */
    public void setBellowsAnimation(String name) {
        EntityEvents.setTextNBT("Bellows", name, this);
    }

    /**
     * Each controller that calls this sets the animation of all five controllers, not only its
     * own, and always keeps playing. Doors and rhomb are built without the loop flag, while scr
     * and pitch are built with it set to true.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        this.doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f." + this.getDoorsAnimation()));
        this.scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f." + this.getScrAnimation(), true));
        this.pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f.pitch" + this.getPitchAnimation(), true));
        this.rhomb_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f.rhomb_" + this.getRhombAnimation()));
        this.bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f.bellows_" + this.getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    /**
     * Registers all five controllers with the AnimationData object that GeckoLib passes in.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.doors_controller);
        data.addAnimationController(this.scr_controller);
        data.addAnimationController(this.pitch_controller);
        data.addAnimationController(this.rhomb_controller);
        data.addAnimationController(this.bellows_controller);
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Runs the movement block only when Move is false. The seat moves, the forceload calls and
     * super.m_6075_ run on every call, after the block.
     */
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        // Engine gates speed increases away from zero; a drop toward a target of zero is allowed
        // even with the engine off.
        boolean isOn = EntityEvents.getLogicNBT("Engine", this);
        // Stored as a double, this shared ID lets the neighbour searches below pick only this
        // tram's parts.
        double id = EntityEvents.getNumberNBT("ID", this);
        // Sets the screen animation from lineDirection, so predicate builds a name such as
        // animation.modern_tram_f.scr_ plus that result.
        setScrAnimation("scr_" + VehicleEvents.lineDirection(this));
        VehicleEvents.rainSealingTransport(this);
        // Move is set true during the block and set false again near the end. The block is skipped
        // only if Move is already true when the method is entered.
        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);
            // Speed changes only when timerEvent reports for SpeedTimer, and each change is a
            // single step of 1.
            EntityEvents.timer("SpeedTimer", 3, this);
            if (EntityEvents.timerEvent("SpeedTimer", this)) {
                double speed = EntityEvents.getNumberNBT("Speed", this);
                double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", this);
                // Speed rises toward a higher target only if the engine is on or the target is 0.
                // Example: speed -5, target 0, engine off gives -4, while speed 3, target 10,
                // engine off stays at 3.
                if ((targetSpeed > speed && targetSpeed == 0.0D) || (targetSpeed > speed && isOn)) {
                    EntityEvents.setNumberNBT("Speed", speed + 1.0D, this);
                } else if ((targetSpeed < speed && targetSpeed == 0.0D) || (targetSpeed < speed && isOn)) {
                    EntityEvents.setNumberNBT("Speed", speed - 1.0D, this);
                }
            }
            // Re-read so the value set by the ramp is used. MoveSpeed is speed/200, for example 40
            // gives 0.2; at speed 0 or 1 the previous MoveSpeed is kept.
            double speed = EntityEvents.getNumberNBT("Speed", this);
            if (speed != 0.0D && speed != 1.0D) EntityEvents.setNumberNBT("MoveSpeed", speed / 200, this);
            // Both parts must be found, VF near the point 4 ahead and VB near the point 4 behind,
            // each within 8 and with the same ID. Otherwise position, pitch, crash checks and
            // bellows are all skipped for this call.
            if (EntityEvents.exists(ModernTramVF.class, 8.0D, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id)
                && EntityEvents.exists(ModernTramVB.class, 8.0D, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id)) {
                Entity vf = EntityEvents.getNearest(ModernTramVF.class, 8.0D, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id);
                Entity vb = EntityEvents.getNearest(ModernTramVB.class, 8.0D, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);
                // Places the body at the exact midpoint of the two parts, for example VF x=10 and
                // VB x=2 give x=6.
                double xPos = (vf.m_20185_() + vb.m_20185_()) / 2.0D;
                double yPos = (vf.m_20186_() + vb.m_20186_()) / 2.0D;
                double zPos = (vf.m_20189_() + vb.m_20189_()) / 2.0D;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
                // The body yaw is the mean of the two values that correctRot1 and correctRot2
                // return for the two parts' yaws.
                double yaw = (rot1 + rot2) / 2.0D;
                // Example: VB 1.0 higher than VF gives pitch 5.0, and VB 2.0 lower gives -10.0.
                // The value goes to the animation and to NBT.
                double pitch = (vb.m_20186_() - vf.m_20186_()) * 5.0D;
                setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setLocation(xPos, yPos, zPos, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);
                // Crashes when the two parts differ in height by more than 6 blocks (6 × 5 = 30).
                // It forces MoveSpeed 0.6, Speed 20 and TargetSpeed 0 and deals 10.1 damage before
                // calling crash.
                if (Math.abs(pitch) > 30.0D) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6D, this);
                    EntityEvents.setNumberNBT("Speed", 20.0D, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0.0D, this);
                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1F, this);
                    crash(this, vf);
                }

                // Calls crash without the speed reset used in the pitch case; crash itself sets
                // TargetSpeed to 0.
                if (TransportEvents.derailmentCheck(this, vf))
                {
                    crash(this, vf);
                }

                // VL is searched near the point 6 behind, radius 8, with the same ID. Without it,
                // the bellows values are left unchanged.
                if (EntityEvents.exists(ModernTramVL.class, 8.0D, this.f_19853_, EntityCoords.getX(-6, this), y, EntityCoords.getZ(-6, this), id)) {
                    Entity vl = EntityEvents.getNearest(ModernTramVL.class, 8.0D, this.f_19853_, EntityCoords.getX(-6, this), y, EntityCoords.getZ(-6, this), id);
                    double rot3 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), yaw);
                    // rot3 comes from correctRot1 applied to VL's yaw and this body's yaw. A
                    // larger body yaw gives "right", a smaller one "left", and equal values
                    // "back".
                    if (yaw > rot3) setBellowsAnimation("right");
                    else if (yaw < rot3) setBellowsAnimation("left");
                    else setBellowsAnimation("back");
                    // E is searched with the wider radius 12 around the point 10 behind, and only
                    // after VL has been found.
                    if (EntityEvents.exists(ModernTramE.class, 12.0D, this.f_19853_, EntityCoords.getX(-10, this), y, EntityCoords.getZ(-10, this), id)) {
                        Entity e = EntityEvents.getNearest(ModernTramE.class, 12.0D, this.f_19853_, EntityCoords.getX(-10, this), y, EntityCoords.getZ(-10, this), id);
                        // E gets the opposite side from this body, so "right" here becomes "left"
                        // there, and "back" stays "back".
                        if (yaw > rot3) EntityEvents.setTextNBT("Bellows", "left", e);
                        else if (yaw < rot3) EntityEvents.setTextNBT("Bellows", "right", e);
                        else EntityEvents.setTextNBT("Bellows", "back", e);
                    }
                }
            }

            // Uses the x, y, z read at the start of the call, not the midpoint just set.
            sound(this.f_19853_, x, y, z, this, isOn);
            double stationTimer = EntityEvents.getNumberNBT("StationTimer", this);
            // While the stored timer is at least 1, it is lowered by 1 and Speed and MoveSpeed are
            // pinned at 0, which overrides the ramp and MoveSpeed set earlier in this call.
            if (stationTimer >= 1.0D) {
                EntityEvents.setNumberNBT("StationTimer", stationTimer - 1.0D, this);
                EntityEvents.setNumberNBT("Speed", 0.0D, this);
                EntityEvents.setNumberNBT("MoveSpeed", 0.0D, this);
            }

            // After this step, the local value equals the newly stored one whenever the timer was
            // at least 1. A stored 0 becomes -1 locally and matches no event below.
            stationTimer -= 1.0D;
            // Doors open once, when the local value hits 595 on a long stop or 295 otherwise; a
            // stored 296 reaches 295 on this call. The checks use exact equality, so the timer
            // must count in whole steps.
            if (EntityEvents.getLogicNBT("LongStation", this)) {
                if (stationTimer == 595.0D) {
                    doorsOpen();
                    TransportEvents.stopAnnuncement(this);
                }
            } else if (stationTimer == 295.0D) {
                doorsOpen();
                TransportEvents.stopAnnuncement(this);
            }

            // Doors close at 40, and lineChange runs at 400; the two cases are exclusive.
            if (stationTimer == 40.0D) {
                doorsClose();
            } else if (stationTimer == 400.0D) {
                VehicleEvents.lineChange(this.f_19853_, x, y, z, "modern_tram", "scr203");
            }
        }

        // Everything from here on runs even when Move was true on entry.
        VehicleEvents.forceloadAround(this);
        EntityEvents.moveScrWith("scr203", 0.0D, 0.0D, 0.0D, this);
        // Offsets are given per seat tag and match the seat207–seat209 tags given out in
        // spawnModernTram.
        EntityEvents.moveSeatWith("seat207", 1.1D, 2.17D, 5.8D, this, "modern_tram_f", "tram_driver_seat", 6.0D, y, 6.0D);
        EntityEvents.moveSeatWith("seat208", 1.6D, 1.92D, 0.65D, this, "modern_tram_f", "tram_seat", 1.0D, y, 1.0D);
        EntityEvents.moveSeatWith("seat209", -1.6D, 1.92D, -3.3D, this, "modern_tram_f", "tram_seat", -3.0D, y, -3.0D);
        // Clears the guard so that the movement block runs again on the next call.
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        // The superclass method runs last, after this method has already written position, yaw and
        // NBT.
        super.m_6075_();
    }

    /**
     * Engine and acceleration sounds play only where isServer is false; the TRAM_SKRIP sound has
     * no such check. Each sound goes through its own playSnd channel and its own sndTimer.
     */
    private void sound(LevelAccessor world, double x, double y, double z, Entity entity, boolean isOn) {
        double speed = EntityEvents.getNumberNBT("Speed", entity);
        double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", entity);
        // Periods 40, 60 and 380 go to the three timers that the playSnd, playSnd2 and playSnd3
        // calls below use.
        VehicleEvents.sndTimer(40, entity);
        VehicleEvents.sndTimer2(60, entity);
        VehicleEvents.sndTimer3(380, entity);
        // The engine loop needs Current above 300. Only the first matching speed band plays, so
        // the idle sound also needs the engine on.
        if (EntityEvents.getNumberNBT("Current", entity) > 300.0D && !EntityEvents.isServer(entity)) {
            // Speeds between the bands get no engine sound. For example, speed 3 is in neither
            // -1..2 nor 4..30.
            if (Maths.isBetween(speed, -1.0D, 2.0D) && isOn) VehicleEvents.playSnd(ModSounds.MODERN_TRAM_ENGINE0.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 4.0D, 30.0D)) VehicleEvents.playSnd(ModSounds.MODERN_TRAM_ENGINE1.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 30.0D, 80.0D)) VehicleEvents.playSnd(ModSounds.MODERN_TRAM_ENGINE2.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 80.0D, 112.0D)) VehicleEvents.playSnd(ModSounds.MODERN_TRAM_ENGINE3.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, -22.0D, -4.0D)) VehicleEvents.playSnd(ModSounds.MODERN_TRAM_ENGINE1.get(), 1.5F, entity);
        }
        if (!EntityEvents.isServer(entity)) {
            // The reverse range -17..-3 uses the opposite sounds: moving toward zero (target above
            // speed) plays DECELERATE1, and speeding up in reverse plays ACCELERATE1.
            if (Maths.isBetween(speed, 3.0D, 17.0D) && targetSpeed > speed) VehicleEvents.playSnd2(ModSounds.MODERN_TRAM_ACCELERATE1.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 23.0D, 40.0D) && targetSpeed > speed) VehicleEvents.playSnd2(ModSounds.MODERN_TRAM_ACCELERATE2.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 68.0D, 86.0D) && targetSpeed > speed) VehicleEvents.playSnd2(ModSounds.MODERN_TRAM_ACCELERATE3.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 89.0D, 107.0D) && targetSpeed < speed) VehicleEvents.playSnd2(ModSounds.MODERN_TRAM_DECELERATE3.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 44.0D, 62.0D) && targetSpeed < speed) VehicleEvents.playSnd2(ModSounds.MODERN_TRAM_DECELERATE2.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 3.0D, 17.0D) && targetSpeed < speed) VehicleEvents.playSnd2(ModSounds.MODERN_TRAM_DECELERATE1.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, -17.0D, -3.0D) && targetSpeed > speed) VehicleEvents.playSnd2(ModSounds.MODERN_TRAM_DECELERATE1.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, -17.0D, -3.0D) && targetSpeed < speed) VehicleEvents.playSnd2(ModSounds.MODERN_TRAM_ACCELERATE1.get(), 1.5F, entity);
        }

        // Needs Current above 400 and speed within 5..70.
        if (EntityEvents.getNumberNBT("Current", entity) > 400.0D && Maths.isBetween(speed, 5.0D, 70.0D)) VehicleEvents.playSnd3(ModSounds.TRAM_SKRIP.get(), 1.0F, entity);
    }

    /**
     * Spawns only where canSpawn allows, or without that check when spawnedByBlock is true. Line
     * identifiers are added only for a non-zero line.
     */
    public static void spawn(int line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock, boolean isA) {
        if (VehicleEvents.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0.0F;
            double xPos = x;
            double xBack = x;
            double zPos = z;
            double zBack = z;
            // Raises all parts one block above the given y.
            y += 1.0D;
            // Each direction sets a rotation and two points centred on the block by 0.5: one 0.1
            // ahead and one 15.1 behind. For NORTH, z=100 gives 99.9 and 115.1. Any other
            // direction keeps rot 0 and the raw x, z.
            if (direction == Direction.NORTH) {
                rot = 180.0F;
                xPos = x + 0.5D;
                xBack = x + 0.5D;
                zPos = z - 0.1D;
                zBack = z + 15.1D;
            } else if (direction == Direction.SOUTH) {
                xPos = x + 0.5D;
                xBack = x + 0.5D;
                zPos = z + 0.1D;
                zBack = z - 15.1D;
            } else if (direction == Direction.WEST) {
                rot = 90.0F;
                xPos = x - 0.1D;
                xBack = x + 15.1D;
                zPos = z + 0.5D;
                zBack = z + 0.5D;
            } else if (direction == Direction.EAST) {
                rot = 270.0F;
                xPos = x + 0.1D;
                xBack = x - 15.1D;
                zPos = z + 0.5D;
                zBack = z + 0.5D;
            }

            // The front and back points are given here, along with the screen tags scr203 and
            // scr204.
            if (line != 0) VehicleEvents.spawnLineIdentifyers(line, isA, world, xPos, y, zPos, xBack, zBack, "modern_tram", "scr203", "scr204");
            spawnModernTram(world, x, y, z, direction, rot);
        }

    }
    
    /**
     * Creates one ID and spawns the front body, its VF and VB parts, three seats, the rear VL, E
     * and VE parts, and three more seats. It then marks the doors of the new body as closed.
     */
    private static void spawnModernTram(LevelAccessor world, double x, double y, double z, Direction direction, float rot) {
        // Built from the spawn position. Every part gets this ID, so the searches in m_6075_ find
        // only this tram's parts.
        double id = TimeHelper.NewIdentCode(x, y, z);
        // VF is spawned 5 ahead and VB 5 behind, matching the search points ±4 with radius 8 used
        // in m_6075_. The seats carry tags rather than the ID.
        if (direction == Direction.NORTH) {
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, x + 0.5D, y, z - 5.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, x + 0.5D, y, z, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, x + 0.5D, y, z + 5.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 0.5D, y, z - 4.0D, rot, "modern_tram", "seat207");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z - 2.0D, rot, "modern_tram", "seat208");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z + 4.0D, rot, "modern_tram", "seat209");
            // The one-block shift puts the rear parts at 11, 16 and 21 behind the origin. For
            // NORTH with z=100 that gives VL at 111, E at 116 and VE at 121, which sits within the
            // radius 12 around the point 10 behind used for E.
            ++z;
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, x + 0.5D, y, z + 10.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, x + 0.5D, y, z + 15.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, x + 0.5D, y, z + 20.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z + 12.0D, rot, "modern_tram", "seat210");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, x + 0.5D, y, z + 15.0D, rot, "modern_tram", "seat211");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z + 18.0D, rot, "modern_tram", "seat212");
        } else if (direction == Direction.SOUTH) {
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, x + 0.5D, y, z + 5.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, x + 0.5D, y, z, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, x + 0.5D, y, z - 5.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 0.5D, y, z + 4.0D, rot, "modern_tram", "seat207");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z + 2.0D, rot, "modern_tram", "seat208");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z - 4.0D, rot, "modern_tram", "seat209");
            --z;
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, x + 0.5D, y, z - 10.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, x + 0.5D, y, z - 15.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, x + 0.5D, y, z - 20.0D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z - 12.0D, rot, "modern_tram", "seat210");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, x + 0.5D, y, z - 15.0D, rot, "modern_tram", "seat211");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z - 18.0D, rot, "modern_tram", "seat212");
        } else if (direction == Direction.WEST) {
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, x - 5.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, x, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, x + 5.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x - 4.0D, y, z + 0.5D, rot, "modern_tram", "seat207");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 2.0D, y, z + 0.5D, rot, "modern_tram", "seat208");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 4.0D, y, z + 0.5D, rot, "modern_tram", "seat209");
            ++x;
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, x + 10.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, x + 15.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, x + 20.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 12.0D, y, z + 0.5D, rot, "modern_tram", "seat210");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, x + 15.0D, y, z + 0.5D, rot, "modern_tram", "seat211");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 18.0D, y, z + 0.5D, rot, "modern_tram", "seat212");
        } else if (direction == Direction.EAST) {
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, x + 5.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, x, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, x - 5.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 4.0D, y, z + 0.5D, rot, "modern_tram", "seat207");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 2.0D, y, z + 0.5D, rot, "modern_tram", "seat208");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 4.0D, y, z + 0.5D, rot, "modern_tram", "seat209");
            --x;
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, x - 10.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, x - 15.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, x - 20.0D, y, z + 0.5D, rot, "modern_tram", id);
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 12.0D, y, z + 0.5D, rot, "modern_tram", "seat210");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, x - 15.0D, y, z + 0.5D, rot, "modern_tram", "seat211");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 18.0D, y, z + 0.5D, rot, "modern_tram", "seat212");
        }

        // The search uses the shifted coordinate and no 0.5 offset; radius 3 still reaches the
        // body spawned at the origin.
        if (EntityEvents.exists(ModernTramF.class, 3.0D, world, x, y, z, id)) {
            Entity ent = EntityEvents.getNearest(ModernTramF.class, 3.0D, world, x, y, z, id);
            EntityEvents.setLogicNBT("DoorsOpen", false, ent);
        }

    }

    /**
     * Crash effects run once for each tram, guarded by the Crashed flag.
     */
    private void crash(Entity main, Entity vf) {
        try {
            // A tram that has already crashed is left alone, so repeated steep-pitch or derailment
            // calls do nothing more here.
            if (!EntityEvents.getLogicNBT("Crashed", main)) {
                doorsOpen();
                EntityEvents.playSound(ModSounds.TRAM_CRASH.get(), 1.5F, main);
                EntityEvents.setOnFire(45, vf);
                // Seats within 12 of the body are removed. The driver seat and the screens are
                // each limited to the nearest one, and the driver seat search is centred on vf.
                EntityEvents.executeCommand("kill @e[type=transportmod:tram_seat,distance=..12]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:tram_seat_180,distance=..12]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:tram_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                EntityEvents.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                // Crashed is set only after the commands, so if one of them throws, the catch
                // leaves the flag unset and a later call runs the sequence again.
                EntityEvents.setLogicNBT("Crashed", true, main);
                EntityEvents.setNumberNBT("TargetSpeed", 0.0D, main);
                // An empty Rhomb text makes getRhombAnimation return "down".
                EntityEvents.setTextNBT("Rhomb", "", main);
            }
        } catch (Exception e) {
        }

    }
    
    /**
     * Plays the door-open sound through VehicleEvents and then switches the doors animation to
     * open.
     */
    private void doorsOpen() {
        VehicleEvents.doorsOpen(this, ModSounds.MODERN_TRAM_DOORS_OPEN.get());
        setDoorsAnimation(true);
    }
    
    /**
     * Mirrors doorsOpen: it plays the close sound and then switches the doors animation to closed.
     */
    private void doorsClose() {
        VehicleEvents.doorsClose(this, ModSounds.MODERN_TRAM_DOORS_CLOSE.get());
        setDoorsAnimation(false);
    }
}
