/*
 * Drives the front car of a multi-car underground train and also spawns the whole train. On each
 * update it steps Speed toward TargetSpeed, centres itself between the nearest front and back
 * bogie entities, takes yaw and pitch from them, and crashes on steep pitch or derailment. It also
 * times station stops that open and close doors, plays layered engine, departure and rail sounds
 * on the client, and drags its screen and seats along. State is shared with the helper classes
 * through named NBT values such as Speed, TargetSpeed, StationTimer and Move. Four synced data
 * values feed one animation predicate that picks the door, screen and pitch animations.
 */
package com.lanravel.transportmod.objects.entities.undergroundtrain;

import com.lanravel.transportmod.accessibility.TransportConfig;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBEntityTransport;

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
 * Front car of the train; it owns the movement, sound, station and crash logic, while the bogie
 * entities it looks up (VF ahead, VB behind) carry the track position it follows.
 */
public class UndergroundTrainF extends BBEntityTransport implements IAnimatable {

    /**
     * Synced data keys shared between server and client: three String keys name the door and
     * screen animations, and one Float key holds the pitch value that getPitchAnimation turns into
     * an animation name.
     */
    private static final DataParameter<String> DOORS_L_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainF.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> DOORS_R_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainF.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> SCR_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainF.class, DataSerializers.field_187194_d);
    private static final DataParameter<Float> PITCH_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainF.class, DataSerializers.field_187193_c);

    /**
     * Holds this entity's per-instance animation state for the animation library; returned
     * unchanged by getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All four controllers share the same predicate, so each predicate call sets the animation for
     * every controller, not only the one being evaluated; the pitch controller's 10.0 transition
     * length makes pitch changes blend more slowly than the doors and screen at 1.0.
     */
    private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1.0F, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1.0F, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1.0F, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0F, this::predicate);

    /**
     * Local copies of the last values passed to the setters; reads for rendering go through the
     * synced data or NBT instead, so these fields alone don't decide what is shown.
     */
    private String doors_l_animation = "doors_close_l";
    private String doors_r_animation = "doors_close_r";
    private String scr_animation = "scr_a";
    private float pitch_animation = 0.0F;

    /**
     * The type bound is CreatureEntity, so the registered entity type must produce a living
     * creature for this car to be built.
     */
    public UndergroundTrainF(EntityType<? extends CreatureEntity> type, World worldIn) {
        super( type, worldIn);
        // Starts the car with 30 health, which matters for the 10.1 damage dealt on a steep-pitch
        // crash.
        this.func_70606_j(30.0F);
        field_70158_ak = true;
    }

    /**
     * Registers the four synced keys with their starting values; this must run before any setter
     * or getter touches those keys, or the data manager has no entry for them.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(DOORS_L_ANIMATION, "doors_close_l");
        this.field_70180_af.func_187214_a(DOORS_R_ANIMATION, "doors_close_r");
        this.field_70180_af.func_187214_a(SCR_ANIMATION, "scr_a");
        // Registers the current field value, which is 0.0 at this point, so pitch starts out
        // mapping to the "0" animation.
        this.field_70180_af.func_187214_a(PITCH_ANIMATION, pitch_animation);
    }

    /**
     * Stores the name and pushes it into synced data, but the door animation actually rendered
     * comes from getDoorsLAnimation, which reads the DoorsOpenL NBT flag.
     */
    public void setDoorsLAnimation(String name) {
        this.doors_l_animation = name;
        this.func_184212_Q().func_187227_b(DOORS_L_ANIMATION, doors_l_animation);
    }

    /**
     * Picks the left-door animation name from the DoorsOpenL logic flag rather than from the
     * synced string, so door visuals follow whatever sets that flag (for example the VehicleEvents
     * door helpers).
     */
    public String getDoorsLAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenL", this)) {
            return "doors_open_l";
        } else {
            return "doors_close_l";
        }
    }

    /**
     * Right-door counterpart of setDoorsLAnimation; rendering goes by the DoorsOpenR flag read in
     * getDoorsRAnimation.
     */
    public void setDoorsRAnimation(String name) {
        this.doors_r_animation = name;
        this.func_184212_Q().func_187227_b(DOORS_R_ANIMATION, doors_r_animation);
    }

    /**
     * Right-door counterpart: true DoorsOpenR gives "doors_open_r", anything else gives
     * "doors_close_r".
     */
    public String getDoorsRAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenR", this)) {
            return "doors_open_r";
        } else {
            return "doors_close_r";
        }
    }

    public void setScrAnimation(String name) {
        this.scr_animation = name;
        this.func_184212_Q().func_187227_b(SCR_ANIMATION, scr_animation);
    }

    /**
     * Reads the synced screen name, so the client sees the value the update loop writes with
     * setScrAnimation.
     */
    public String getScrAnimation() {
        return (String)this.func_184212_Q().func_187225_a(SCR_ANIMATION);
    }

    public void setPitchAnimation(float value) {
        this.pitch_animation = value;
        this.func_184212_Q().func_187227_b(PITCH_ANIMATION, pitch_animation);
    }

    /**
     * Turns the synced pitch into an animation suffix by exact float match against six values;
     * anything else, including in-between values, falls back to "0". For example pitch 7.5 from a
     * 1.5-block bogie height difference gives "0", while a 1-block difference gives 5.0 and so
     * "5".
     */
    public String getPitchAnimation() {
        float value = (float)this.func_184212_Q().func_187225_a(PITCH_ANIMATION);
        if (value == 15.0F) {
            return "15";
        } else if (value == 10.0F) {
            return "10";
        } else if (value == 5.0F) {
            return "5";
        } else if (value == -5.0F) {
            return "-5";
        } else if (value == -10.0F) {
            return "-10";
        } else if (value == -15.0F) {
            return "-15";
        } else {
            return "0";
        }
    }

    /**
     * Runs when the animation library evaluates a controller and always keeps playing. Each name
     * is built by prefixing "animation.underground_train_f.", for example
     * "animation.underground_train_f.pitch-10"; the screen and pitch animations are requested as
     * looping, the door ones as not looping.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_f." + getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_f." + getDoorsRAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_f." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_f." + "pitch" + getPitchAnimation(), true));

        return PlayState.CONTINUE;
    }

    /**
     * Adds the four controllers in a fixed order; each controller name must be unique for this
     * animatable.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.doors_l_controller);
        data.addAnimationController(this.doors_r_controller);
        data.addAnimationController(this.scr_controller);
        data.addAnimationController(this.pitch_controller);
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Per-update logic, run before the superclass update. The Move flag wraps the movement block:
     * it is set true on entry and cleared after the seats are moved, so the block is skipped
     * whenever Move is already true on entry.
     */
    public void func_70030_z() {
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();

        // Engine state read once and reused for speed ramping and the idle engine sound.
        boolean isOn = EntityEvents.getLogicNBT("Engine", this);

        // Screen animation is rebuilt every update from the line direction, giving names such as
        // "scr_a" that the predicate turns into a looping animation.
        setScrAnimation("scr_" + VehicleEvents.lineDirection(this));

        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);

            // SpeedTimer fires every 3 updates, so Speed changes by at most 1 per three updates;
            // from 0 to a target of 60 that is about 180 updates.
            EntityEvents.timer("SpeedTimer", 3, this);
            if (EntityEvents.timerEvent("SpeedTimer", this)) {

                double speed = EntityEvents.getNumberNBT("Speed", this);
                double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", this);
                // && binds tighter than ||, so Speed rises if the target is above it and is 0, or
                // if the target is above it and the engine is on. With the engine off the train
                // only moves toward a target of 0: speed 10 with target 0 steps down to 9, but
                // speed 10 with target 40 stays put.
                if (targetSpeed > speed && targetSpeed == 0 || targetSpeed > speed && isOn) {
                    EntityEvents.setNumberNBT("Speed", speed + 1, this);
                } else if (targetSpeed < speed && targetSpeed == 0 || targetSpeed < speed && isOn) {
                    EntityEvents.setNumberNBT("Speed", speed - 1, this);
                }

            }

            double speed = EntityEvents.getNumberNBT("Speed", this);
            // MoveSpeed is speed / 200, for example 40 gives 0.2; at speed 0 or 1 it is not
            // written here, so it keeps its last value unless the station timer below zeroes it.
            if (speed != 0 && speed != 1) {
                double moveSpeed = speed / 200;
                EntityEvents.setNumberNBT("MoveSpeed", moveSpeed, this);
            }

            // Both bogies must be present within 8 blocks of points 4 blocks ahead and 4 blocks
            // behind this car; if either is missing the car keeps its position and yaw and skips
            // the crash checks for this update.
            if (EntityEvents.exists(UndergroundTrainVF.class, 8, this.field_70170_p, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this)) &&
                EntityEvents.exists(UndergroundTrainVB.class, 8, this.field_70170_p, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {
                Entity vf = EntityEvents.getNearest(UndergroundTrainVF.class, 8, this.field_70170_p, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
                Entity vb = EntityEvents.getNearest(UndergroundTrainVB.class, 8, this.field_70170_p, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));

                // The car sits at the midpoint of the two bogies, for example bogies at x 100 and
                // 110 put the car at x 105.
                double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
                double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
                double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;

                // The two bogie yaws are passed through the correctRot helpers before averaging,
                // so the midpoint yaw is taken from corrected values instead of the raw pair.
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));

                double yaw = (rot1 + rot2) / 2;

                // Pitch is the back-minus-front height difference times 5. A back bogie 2 blocks
                // above the front gives 10, which getPitchAnimation maps to "pitch10"; the value
                // is also saved as the Pitch NBT value.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;
                setPitchAnimation((float)pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);

                EntityEvents.setLocation(xPos, yPos, zPos, this);
                EntityEvents.setYaw(yaw, this);

                VehicleEvents.mainVehicleRotationCorrecting(this);

                // A pitch beyond 30, meaning the bogies are more than 6 blocks apart vertically,
                // forces a crash: MoveSpeed 0.6, Speed 20, TargetSpeed 0, 10.1 damage, then crash,
                // which acts only once thanks to its Crashed flag.
                if (Math.abs(pitch) > 30) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6D, this);
                    EntityEvents.setNumberNBT("Speed", 20, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0, this);
                    EntityEvents.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                    crash(this, vf);
                }

                // A derailment reported by TransportEvents also crashes the train; crash ignores
                // repeats once Crashed is set.
                if (TransportEvents.derailmentCheck(this, vf)) {
                    crash(this, vf);
                }
            }

            // Sound runs for this car only and takes the engine state read at the start of the
            // update.
            sound(this.field_70170_p, x, y, z, this, this, isOn);

            // While StationTimer is at least 1 it counts down by one per update and holds Speed
            // and MoveSpeed at 0, keeping the train stopped for the whole stop.
            double stationTimer = EntityEvents.getNumberNBT("StationTimer", this);
            if (stationTimer >= 1) {
                EntityEvents.setNumberNBT("StationTimer", stationTimer - 1, this);
                EntityEvents.setNumberNBT("Speed", 0, this);
                EntityEvents.setNumberNBT("MoveSpeed", 0, this);
            }

            // The local copy is reduced to match the stored value, so the checks below see the new
            // count; a timer already at 0 becomes -1 here and matches none of them.
            stationTimer = stationTimer - 1;
            // Doors open 5 updates into a stop: long stops start so the count reaches 595, short
            // stops 295. Matching is exact, so the timer must be a whole number and start above
            // the trigger value.
            if (EntityEvents.getLogicNBT("LongStation", this)) {
                if (stationTimer == 595) {
                    doorsOpen(TransportEvents.undergroundStationSide(this));
                    TransportEvents.stopAnnuncement(this);
                }
            } else if (stationTimer == 295) {
                doorsOpen(TransportEvents.undergroundStationSide(this));
                TransportEvents.stopAnnuncement(this);
            }

            // Doors close when 25 updates of the stop remain; the line change at 400 can only
            // happen on a stop whose timer started above 400.
            if (stationTimer == 25) {
                doorsClose();
            } else if (stationTimer == 400) {
                VehicleEvents.lineChange(this.field_70170_p, x, y, z, "underground_train", "scr100");
            }
        }

        // The force-loading, screen and seat moves below run outside the Move guard, so they
        // happen on every update.
        VehicleEvents.undergroundForceloadAround(this);

        EntityEvents.moveScrWith("scr100", 0, 0, 0, this);

        // Each seat is tied to its name and moved to its offset from this car, for example
        // seat101, the driver seat, at 2.86 up and 5.6 along.
        EntityEvents.moveSeatWith("seat101", 0, 2.86D, 5.6D, this, "underground_train_f", "underground_driver_seat", 6, y, 6);
        EntityEvents.moveSeatWith("seat102", 1.62D, 2.68D, 3.65D, this, "underground_train_f", "underground_seat_90", 3, y, 3);
        EntityEvents.moveSeatWith("seat103", -1.62D, 2.68D, -3.3D, this, "underground_train_f", "underground_seat", -3, y, -3);

        // Clearing Move after the block lets the next update run the movement logic again.
        EntityEvents.setLogicNBT("Move", false, this);

        VehicleEvents.forceloadWheels(this);

        // The superclass update runs last, after this car has taken its position from the bogies.
        super.func_70030_z();
    }

    /**
     * Layers three sound channels, each throttled by its own VehicleEvents timer: an engine loop
     * picked by speed band, a one-shot departure, arrival, acceleration or deceleration sound
     * picked by speed and direction of change, and a rail sound.
     */
    private void sound(World world, double x, double y, double z, Entity front, Entity playAs, boolean isOn) {
        double speed = EntityEvents.getNumberNBT("Speed", front);
        double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", front);

        VehicleEvents.sndTimer(40, playAs);
        VehicleEvents.sndTimer2(60, playAs);
        // The third timer's period shrinks as speed rises: speed 20 gives 1400 / 20 = 70, speed
        // -20 gives 70 after abs, and speed 0 makes 1.0 / 0 infinite, which casts to
        // Integer.MAX_VALUE.
        VehicleEvents.sndTimer3(Math.abs((int)(1.0D / speed * 1400)), playAs);

        // Engine sounds need the Current NBT value above 300 and only play off the server. The
        // bands are checked in order, so a speed of exactly 30 or 80 takes the earlier band; an
        // idle engine sound needs the engine to be on.
        if (EntityEvents.getNumberNBT("Current", front) > 300 && !EntityEvents.isServer(playAs)) {
            if (Maths.isBetween(speed, -1, 2) && isOn) {
                VehicleEvents.playSnd(ModSounds.UNDERGROUND_ENGINE0.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 4, 30)) {
                VehicleEvents.playSnd(ModSounds.UNDERGROUND_ENGINE1.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 30, 80)) {
                VehicleEvents.playSnd(ModSounds.UNDERGROUND_ENGINE2.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 80, 112)) {
                VehicleEvents.playSnd(ModSounds.UNDERGROUND_ENGINE3.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, -22, -4)) {
                VehicleEvents.playSnd(ModSounds.UNDERGROUND_ENGINE1.get(), 1.5F, playAs);
            }
        }

        if (!EntityEvents.isServer(playAs)) {
            // The line number picks old or modern departure and arrival sounds: it is old when it
            // equals any of the four old_train config values.
            int line = VehicleEvents.lineNumber(front);

            // Rising speeds use targetSpeed > speed and falling speeds use targetSpeed < speed;
            // for reverse (negative) speeds the sounds swap, so speeding up backwards plays
            // ACCELERATE1 and slowing down plays DECELERATE1.
            if (Maths.isBetween(speed, 3, 17) && targetSpeed > speed) {
                if (line == TransportConfig.old_train_1.get()|| line == TransportConfig.old_train_3.get() || line == TransportConfig.old_train_2.get() || line == TransportConfig.old_train_4.get()) {
                    VehicleEvents.playSnd2(ModSounds.UNDERGROUND_OLD_DEPART.get(), 1.5F, playAs);
                } else {
                    VehicleEvents.playSnd2(ModSounds.UNDERGROUND_MODERN_DEPART.get(), 1.5F, playAs);
                }
            } else if (Maths.isBetween(speed, 23, 40) && targetSpeed > speed) {
                VehicleEvents.playSnd2(ModSounds.UNDERGROUND_ACCELERATE2.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 68, 86) && targetSpeed > speed) {
                VehicleEvents.playSnd2(ModSounds.UNDERGROUND_ACCELERATE3.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 89, 107) && targetSpeed < speed) {
                VehicleEvents.playSnd2(ModSounds.UNDERGROUND_DECELERATE3.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 44, 62) && targetSpeed < speed) {
                if (line == TransportConfig.old_train_1.get() || line == TransportConfig.old_train_3.get() || line == TransportConfig.old_train_2.get() || line == TransportConfig.old_train_4.get()) {
                    VehicleEvents.playSnd2(ModSounds.UNDERGROUND_OLD_ARRIVE.get(), 1.5F, playAs);
                } else {
                    VehicleEvents.playSnd2(ModSounds.UNDERGROUND_MODERN_ARRIVE.get(), 1.5F, playAs);
                }
            } else if (Maths.isBetween(speed, 3, 17) && targetSpeed < speed) {
                VehicleEvents.playSnd2(ModSounds.UNDERGROUND_DECELERATE1.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, -17, -3) && targetSpeed > speed) {
                VehicleEvents.playSnd2(ModSounds.UNDERGROUND_DECELERATE1.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, -17, -3) && targetSpeed < speed) {
                VehicleEvents.playSnd2(ModSounds.UNDERGROUND_ACCELERATE1.get(), 1.5F, playAs);
            }

        }

        if (!EntityEvents.isServer(playAs)) {
            // Rail noise plays while moving forward between 2 and 120 or backward between -21 and
            // -2, so it is silent around standstill.
            if (Maths.isBetween(speed, 2, 120) || Maths.isBetween(speed, -21, -2)) {
                VehicleEvents.playSnd3(ModSounds.UNDERGROUND_RAILS.get(), 1.5F, playAs);
            }
        }
    }

    /**
     * Crash sequence, run at most once per car through the Crashed flag: the right doors open, a
     * crash sound plays, the front bogie is set on fire for 45, nearby seats and screens are
     * removed by command, and TargetSpeed is set to 0.
     */
    private void crash(Entity main, Entity vf) {
        // Any exception inside ends the sequence without propagating; later steps, including
        // setting Crashed, are then skipped, so the next call starts again from the top.
        try {
            if (!EntityEvents.getLogicNBT("Crashed", main)) {
                doorsOpen("R");

                EntityEvents.playSound(ModSounds.UNDERGROUND_CRASH.get(), 1.5F, main);
                EntityEvents.setOnFire(45, vf);

                // Seat kills use a 12-block radius; ordinary seats are all removed, while the
                // driver seat and each screen type are limited to the single nearest match.
                EntityEvents.executeCommand("kill @e[type=transportmod:underground_seat,distance=..12]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:underground_seat_90,distance=..12]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:underground_driver_seat,distance=..12,sort=nearest,limit=1]", main);

                EntityEvents.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);

                EntityEvents.setNumberNBT("TargetSpeed", 0, main);
                EntityEvents.setLogicNBT("Crashed", true, main);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Spawns a train when VehicleEvents allows the spot, or always when spawnedByBlock is true.
     * First it places the two line-identifier entities, then all the cars through
     * spawnUndergroundTrain.
     */
    public static void spawn(int line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock, boolean isA) {
        if (VehicleEvents.canSpawn(world, x, y, z) || spawnedByBlock) {

            float rot = 0;

            double xPos = x;
            double xBack = x;
            double zPos = z;
            double zBack = z;

            // Everything spawns one block above the given y, which is also the y passed to
            // spawnUndergroundTrain.
            y = y + 1;

            // For each horizontal direction, rot is the car yaw, the front identifier goes 0.1
            // blocks past the spawn point, and the back one 30 blocks behind. For example, NORTH
            // at x 100, z 200 gives front (100.5, 199.9) and back (100.5, 230). Any other
            // direction keeps rot 0 and both points at x, z.
            if (direction == Direction.NORTH) {
                rot = 180;
                double xAdds = 0.5;
                double zAdds = 0.1;
                double zBacks = 30;

                xPos = x + xAdds;
                xBack = x + xAdds;
                zPos = z - zAdds;
                zBack = z + zBacks;

            } else if (direction == Direction.SOUTH) {
                double xAdds = 0.5;
                double zAdds = 0.1;
                double zBacks = 30;

                xPos = x + xAdds;
                xBack = x + xAdds;
                zPos = z + zAdds;
                zBack = z - zBacks;

            } else if (direction == Direction.WEST) {
                rot = 90;
                double zAdds = 0.5;
                double xAdds = 0.1;
                double xBacks = 30;

                xPos = x - xAdds;
                xBack = x + xBacks;
                zPos = z + zAdds;
                zBack = z + zAdds;

            } else if (direction == Direction.EAST) {
                rot = 270;
                double zAdds = 0.5;
                double xAdds = 0.1;
                double xBacks = 30;

                xPos = x + xAdds;
                xBack = x - xBacks;
                zPos = z + zAdds;
                zBack = z + zAdds;
            }

            // The identifiers are tagged with the line and isA, using "scr100" and "scr101" as
            // names, the same name moveScrWith and lineChange use for this train's screen.
            VehicleEvents.spawnLineIdentifyers(line, isA, world, xPos, y, zPos, xBack, zBack, "underground_train", "scr100", "scr101");

            // The car layout is handed the unshifted x and z; the half-block centring is applied
            // inside spawnUndergroundTrain.
            UndergroundTrainF.spawnUndergroundTrain(world, x, y, z, direction, rot);
        }
    }

    /**
     * Lays out the train along the facing direction: three cars (F, M, E) 15 blocks apart, a bogie
     * every 5 blocks from -5 to 35, and seats seat101 to seat109 at set offsets. Cars are centred
     * on the block with +0.5 across the track, and only vertical directions spawn nothing.
     */
    private static void spawnUndergroundTrain(World world, double x, double y, double z, Direction direction, float rot) {
        // One identifier, built from the spawn position, is given to all three cars so they can be
        // matched as one train; bogies and seats are spawned without it.
        double id = TimeHelper.NewIdentCode(x, y, z);

        // In NORTH the train runs toward +z, with the front bogie VF at z - 5 and the end bogie VE
        // at z + 35; SOUTH, WEST and EAST mirror or rotate these same offsets.
        if (direction == Direction.NORTH) {
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VF.get(), world, x + 0.5, y, z - 5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_F.get(), world, x + 0.5, y, z, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VB.get(), world, x + 0.5, y, z + 5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_DRIVER_SEAT.get(), world, x + 0.5, y, z - 5, rot, "underground_train", "seat101");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 0.5, y, z - 2, rot, "underground_train", "seat102");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 0.5, y, z + 3, rot, "underground_train", "seat103");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VC.get(), world, x + 0.5, y, z + 10, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_M.get(), world, x + 0.5, y, z + 15, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VM.get(), world, x + 0.5, y, z + 20, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 0.5, y, z + 12, rot, "underground_train", "seat104");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 0.5, y, z + 15, rot, "underground_train", "seat105");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 0.5, y, z + 18, rot, "underground_train", "seat106");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VL.get(), world, x + 0.5, y, z + 25, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_E.get(), world, x + 0.5, y, z + 30, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VE.get(), world, x + 0.5, y, z + 35, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 0.5, y, z + 26, rot, "underground_train", "seat107");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 0.5, y, z + 29, rot, "underground_train", "seat108");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_DRIVER_SEAT.get(), world, x + 0.5, y, z + 32, rot, "underground_train", "seat109");
        } else if (direction == Direction.SOUTH) {
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VF.get(), world, x + 0.5, y, z + 5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_F.get(), world, x + 0.5, y, z, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VB.get(), world, x + 0.5, y, z - 5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_DRIVER_SEAT.get(), world, x + 0.5, y, z + 5, rot, "underground_train", "seat101");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 0.5, y, z + 2, rot, "underground_train", "seat102");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 0.5, y, z - 3, rot, "underground_train", "seat103");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VC.get(), world, x + 0.5, y, z - 10, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_M.get(), world, x + 0.5, y, z - 15, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VM.get(), world, x + 0.5, y, z - 20, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 0.5, y, z - 12, rot, "underground_train", "seat104");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 0.5, y, z - 15, rot, "underground_train", "seat105");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 0.5, y, z - 18, rot, "underground_train", "seat106");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VL.get(), world, x + 0.5, y, z - 25, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_E.get(), world, x + 0.5, y, z - 30, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VE.get(), world, x + 0.5, y, z - 35, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 0.5, y, z - 26, rot, "underground_train", "seat107");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 0.5, y, z - 29, rot, "underground_train", "seat108");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_DRIVER_SEAT.get(), world, x + 0.5, y, z - 32, rot, "underground_train", "seat109");
        } else if (direction == Direction.WEST) {
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VF.get(), world, x - 5, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_F.get(), world, x, y, z + 0.5, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VB.get(), world, x + 5, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_DRIVER_SEAT.get(), world, x - 5, y, z + 0.5, rot, "underground_train", "seat101");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x - 2, y, z + 0.5, rot, "underground_train", "seat102");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 3, y, z + 0.5, rot, "underground_train", "seat103");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VC.get(), world, x + 10, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_M.get(), world, x + 15, y, z + 0.5, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VM.get(), world, x + 20, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 12, y, z + 0.5, rot, "underground_train", "seat104");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 15, y, z + 0.5, rot, "underground_train", "seat105");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 18, y, z + 0.5, rot, "underground_train", "seat106");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VL.get(), world, x + 25, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_E.get(), world, x + 30, y, z + 0.5, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VE.get(), world, x + 35, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 26, y, z + 0.5, rot, "underground_train", "seat107");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x + 29, y, z + 0.5, rot, "underground_train", "seat108");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_DRIVER_SEAT.get(), world, x + 32, y, z + 0.5, rot, "underground_train", "seat109");
        } else if (direction == Direction.EAST) {
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VF.get(), world, x + 5, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_F.get(), world, x, y, z + 0.5, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VB.get(), world, x - 5, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_DRIVER_SEAT.get(), world, x + 5, y, z + 0.5, rot, "underground_train", "seat101");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x + 2, y, z + 0.5, rot, "underground_train", "seat102");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x - 3, y, z + 0.5, rot, "underground_train", "seat103");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VC.get(), world, x - 10, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_M.get(), world, x - 15, y, z + 0.5, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VM.get(), world, x - 20, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x - 12, y, z + 0.5, rot, "underground_train", "seat104");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x - 15, y, z + 0.5, rot, "underground_train", "seat105");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x - 18, y, z + 0.5, rot, "underground_train", "seat106");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VL.get(), world, x - 25, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_E.get(), world, x - 30, y, z + 0.5, rot, "underground_train", id);
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_TRAIN_VE.get(), world, x - 35, y, z + 0.5, rot, "underground_train");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT_90.get(), world, x - 26, y, z + 0.5, rot, "underground_train", "seat107");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_SEAT.get(), world, x - 29, y, z + 0.5, rot, "underground_train", "seat108");
            EntityEvents.spawnEntity(ModEntities.UNDERGROUND_DRIVER_SEAT.get(), world, x - 32, y, z + 0.5, rot, "underground_train", "seat109");
        }

        // Finds the front car just spawned by its identifier within 3 blocks and sets its
        // DoorsOpen text to "CL"; if no match is found, this step is skipped.
        if (EntityEvents.exists(UndergroundTrainF.class, 3, world, x, y, z, id)) {
            Entity ent = EntityEvents.getNearest(UndergroundTrainF.class, 3, world, x, y, z, id);
            EntityEvents.setTextNBT("DoorsOpen", "CL", ent);
        }
    }

    /**
     * Tells VehicleEvents to open the given side, then sets the matching door animation. The
     * branch test is ==, so it only matches when side is the same String object as the literal "R"
     * or "L", as when crash passes "R". Any other value still reaches the VehicleEvents call but
     * changes no animation.
     */
    private void doorsOpen(String side) {
        VehicleEvents.UndergroundDoorsOpen(side, this);
        if (side == "R") {
            setDoorsRAnimation("doors_open_r");
        } else if (side == "L") {
            setDoorsLAnimation("doors_open_l");
        }
    }

    /**
     * Closes doors on both sides through VehicleEvents and resets both door animations, since a
     * stop may have opened either side.
     */
    private void doorsClose() {
        VehicleEvents.undergroundDoorsClose(this);
        setDoorsLAnimation("doors_close_l");
        setDoorsRAnimation("doors_close_r");
    }
}
