/*
 * Builds and drives the front car of an articulated tram made of several entities that share one
 * numeric id. spawn places the cars, bogies and seats. On each call, func_70030_z does this work
 * in order: it syncs state, steps Speed toward TargetSpeed, centres and turns this car between its
 * two bogies, checks for a crash, bends the bellows, runs the station countdown and drags its
 * seats along. Nearly all state lives in the entity's NBT through PTMEntity, and sync mirrors it
 * between server and client through the data manager. That is why sync runs first, so every later
 * read sees the current values. The GeckoLib predicate and the client-only sound method read the
 * same NBT keys.
 */
package com.lanravel.transportmod.objects.entities.oldtram;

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
 * Front car entity. Its NBT keys (Speed, TargetSpeed, MoveSpeed, Engine, Move, Bellows, Rhomb,
 * Line, StationTimer, LongStation, Crashed, Current, Pitch) are the shared state that the update,
 * sync, sound and animation code all work on.
 */
public class OldTramF extends BBTransport implements IAnimatable {
    /**
     * GeckoLib animation factory for this entity, returned by getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The six controllers all use the same predicate, and each call of it resets the animation on
     * every controller. Whichever controller asks first therefore refreshes all six from the
     * current NBT.
     */
    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1.0F, this::predicate);
    /**
     * The pitch and rhomb controllers use a transition length of 10 instead of 1, so changes on
     * them blend more slowly than the door and screen animations.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0F, this::predicate);
    private AnimationController<?> rhomb_controller = new AnimationController(this, "rhomb_controller", 10.0F, this::predicate);
    /**
     * The bellows controller has the longest transition (20), which smooths the swing between
     * left, right and back.
     */
    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 20.0F, this::predicate);

    /**
     * Float parameters that carry the numeric NBT values to clients. sync narrows each NBT double
     * to float, so values are only as precise as a float.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187193_c);

    /**
     * Boolean parameters that mirror the Engine, DoorsOpenRF, DoorsOpenRB and Move NBT flags.
     */
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187198_h);

    /**
     * String parameters that mirror the Bellows, Rhomb and Line NBT text.
     */
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> RHOMB = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(OldTramF.class, DataSerializers.field_187194_d);

    /**
     * The entity type is passed straight to the superclass, and
     * AttributesSetter.transport_max_health is handed to func_70606_j on creation.
     */
    public OldTramF(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Returns the Rhomb NBT text, or "down" when it is shorter than two characters. An empty
     * string, such as the one crash writes, falls back to "down".
     */
    public String getRhombAnimation(){
        String anim = PTMEntity.getTextNBT("Rhomb", this);
        // The length test means a stored one-character value is also treated as unset.
        if (!(anim.length() < 2)){
            return anim;
        }
        else {
            return "down";
        }
    }

    /**
     * Returns the Bellows NBT text, or "back" when it is shorter than two characters, for example
     * before the update has set it.
     */
    public String getBellowsAnimation(){
        String anim = PTMEntity.getTextNBT("Bellows", this);
        if (!(anim.length() < 2)){
            return anim;
        }
        else {
            return "back";
        }
    }

    /**
     * Writes the Bellows NBT text. It reaches clients only through the next sync and the predicate
     * after that.
     */
    public void setBellowsAnimation(String name){
        PTMEntity.setTextNBT("Bellows", name, this);
    }

    /**
     * Rebuilds every controller's animation name from current state. For example, a stored Bellows
     * value of "left" gives "animation.old_tram_f.bellows_left". It always returns CONTINUE, so
     * the controllers never stop.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The front and rear door animation names come from the inherited getDoorsAnimationRF and
        // getDoorsAnimationRB values.
        f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f." + this.getDoorsAnimationRF()));
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f." + this.getDoorsAnimationRB()));
        // The screen animation is requested with the loop flag set to true. Its name comes from
        // the scr_ string set in the update from the line direction.
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f." + this.getScrAnimation(), true));
        // There is no separator after "pitch", so the getPitchAnimation result is appended
        // directly to "animation.old_tram_f.pitch". The pitch animation also loops.
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f.pitch" + this.getPitchAnimation(), true));
        // The rhomb and bellows names pass through the getters, so an empty or one-character value
        // becomes "rhomb_down" or "bellows_back" instead of an empty suffix.
        rhomb_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f.rhomb_" + this.getRhombAnimation()));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f.bellows_" + this.getBellowsAnimation()));

        return PlayState.CONTINUE;
    }

    /**
     * Registers the six prebuilt controllers so GeckoLib drives them. The predicate assumes all
     * six exist, because it sets every one of them on each call.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(f_doors_controller);
        data.addAnimationController(b_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(rhomb_controller);
        data.addAnimationController(bellows_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Calls the superclass first and then registers each parameter with its starting value. The
     * Bellows and Rhomb defaults match the fallbacks in getBellowsAnimation and getRhombAnimation.
     */
    @Override
    protected void func_70088_a() {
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

        // Text defaults; these hold until the first server sync overwrites them from NBT.
        this.func_184212_Q().func_187214_a(BELLOWS, "back");
        this.func_184212_Q().func_187214_a(RHOMB, "down");
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * Mirrors state in one direction per side. The server pushes its NBT into the synced
     * parameters, and the client copies the received parameters back into its own NBT. Client code
     * such as sound and the animation getters can then read NBT exactly as the server does.
     */
    private void sync(){
        // PTMWorld.isServer decides the direction. If both branches ran on one side, NBT and the
        // parameters would overwrite each other with stale values.
        if (PTMWorld.isServer(this.field_70170_p)){
            // Each numeric NBT double is cast to float before being set. A value such as 0.1 comes
            // back on the client as the nearest float, not the exact double.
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

            this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            this.func_184212_Q().func_187227_b(RHOMB, PTMEntity.getTextNBT("Rhomb", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        }
        else {
            // Client side: it writes the received values into NBT under the same keys the server
            // reads, so the key names in both branches must stay identical.
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Gear", this.func_184212_Q().func_187225_a(GEAR), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setNumberNBT("Current", this.func_184212_Q().func_187225_a(CURRENT), this);

            PTMEntity.setLogicNBT("Engine", this.func_184212_Q().func_187225_a(IS_ON), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", this.func_184212_Q().func_187225_a(DOORS_OPEN_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", this.func_184212_Q().func_187225_a(DOORS_OPEN_RB), this);
            PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);

            PTMEntity.setTextNBT("Bellows", this.func_184212_Q().func_187225_a(BELLOWS), this);
            PTMEntity.setTextNBT("Rhomb", this.func_184212_Q().func_187225_a(RHOMB), this);
            PTMEntity.setTextNBT("Line", this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    /**
     * Per-call update of the front car. It reads position, engine flag and id once at the start,
     * so the sound and station code below use the position from before this call's relocation.
     */
    @Override
    public void func_70030_z() {
        // Must run before any NBT read below; otherwise client code would see the previous call's
        // values.
        sync();

        // These coordinates are captured before setLocation moves the car, and the sound, speed
        // and line-change code all use them.
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        boolean isOn = PTMEntity.getLogicNBT("Engine", this);
        double id = PTMEntity.getID(this);

        // Other
        this.setScrAnimation("scr_" + VehicleB.lineDirection(this));
        // Applied on every call, outside the Move guard below.
        VehicleB.rainSealingTransport(this);

        // The main block runs only when the Move flag is false on entry. It is set true here and
        // cleared near the end of the call, so it stays true only while this block runs.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            // Main
            PTMEntity.setLogicNBT("Move", true, this);
            // The speed timer is given the value 3. The step below fires only when timerEvent
            // reports it, and only on the server.
            PTMEntity.timer("SpeedTimer", 3, this);

            // Speed moves one unit toward TargetSpeed per timer event. For example, Speed 10 and
            // TargetSpeed 13 give 11, 12 and then 13 over three events, after which both branches
            // are skipped.
            if (PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(this.field_70170_p)) {
                double speed = PTMEntity.getNumberNBT("Speed", this); double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);

                // When the two are equal neither branch runs, so Speed holds steady.
                if (targetSpeed > speed) {
                    PTMEntity.setNumberNBT("Speed", speed + 1, this);
                }

                else if (targetSpeed < speed) {
                    PTMEntity.setNumberNBT("Speed", speed - 1, this);
                }
            }

            // Speed is re-read because the step above may have changed it.
            double speed = PTMEntity.getNumberNBT("Speed", this);

            // MoveSpeed is recomputed only when Speed is neither 0 nor 1. At those speeds the
            // previous MoveSpeed is kept unless the station code zeroes it.
            if (speed != 0 && speed != 1) {
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, field_70170_p, x, y, z), this);
            }

            // The car is repositioned only when both bogies with the same id are found. The front
            // one is searched within 8 blocks of the point at offset 4, the rear one at offset -4.
            // If either is missing, the car stays where it is this call.
            if (PTMEntity.exists(OldTramVF.class, 8.0D, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)) {
                if (PTMEntity.exists(OldTramVB.class, 8.0D, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                    // Search
                    Entity vf = PTMEntity.getNearest(OldTramVF.class, 8.0D, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                    // getNearest repeats the search that exists just confirmed, so vf and vb are
                    // assumed to be non-null here.
                    Entity vb = PTMEntity.getNearest(OldTramVB.class, 8.0D, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

                    // The car sits midway between the bogies. For example, x values of 10 and 20
                    // give 15, and the same averaging is used for y and z.
                    double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2.0D;
                    double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2.0D;
                    double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2.0D;
                    // The two correctRot results from the bogie yaws are averaged to give the
                    // car's yaw.
                    double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                    double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                    double yaw = (rot1 + rot2) / 2.0F;
                    // Pitch is five times the height difference between the rear and front bogies.
                    // For example, a rear bogie one block higher than the front gives 5.
                    double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;
                    this.setPitchAnimation((float) pitch);
                    PTMEntity.setNumberNBT("Pitch", pitch, this);

                    // Main
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                    // Position and yaw are set before mainVehicleRotationCorrecting runs, so the
                    // correction works on the new values.
                    PTMEntity.setYaw(yaw, this);

                    VehicleB.mainVehicleRotationCorrecting(this);

                    // Too steep pitch
                    if (Math.abs(pitch) > 30.0D) {
                        // A pitch over 30, meaning a height gap of more than 6 blocks (7 blocks
                        // gives 35), forces MoveSpeed 0.6, Speed 20 and TargetSpeed 0. It then
                        // deals 10.1 damage and crashes. crash itself acts only once because of
                        // its Crashed flag.
                        PTMEntity.setNumberNBT("MoveSpeed", 0.6D, this);
                        PTMEntity.setNumberNBT("Speed", 20.0D, this);
                        PTMEntity.setNumberNBT("TargetSpeed", 0.0D, this);
                        PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                        this.crash(this, vf);
                    }
                    
                    // Derailment
                    if (VehicleB.derailmentCheck(this, vf)) {
                        // A failed derailment check also crashes. The crash sets Crashed, so
                        // repeated checks on later calls do nothing more.
                        this.crash(this, vf);
                    }

                    // Bellows search
                    if (PTMEntity.exists(OldTramVL.class, 8.0D, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id)) {
                        // Search
                        Entity vl = PTMEntity.getNearest(OldTramVL.class, 8.0D, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id);
                        // The rear-car body (OldTramVL) is looked for within 8 blocks of offset
                        // -6. Its yaw, corrected against this car's yaw, decides which way the
                        // bellows bend.
                        double rot3 = VehicleB.correctRot1(PTMEntity.getYaw(vl), yaw);

                        // Main
                        if (yaw > rot3) {
                            // When this car's yaw is above rot3 the front bellows show "right",
                            // below it "left", and "back" when they are exactly equal.
                            this.setBellowsAnimation("right");
                        }

                        else if (yaw < rot3) {
                            this.setBellowsAnimation("left");
                        }

                        else {
                            this.setBellowsAnimation("back");
                        }

                        // The OldTramE entity is searched within 12 blocks of offset -10. Its
                        // Bellows text is written directly into its NBT.
                        if (PTMEntity.exists(OldTramE.class, 12.0D, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id)){
                            Entity e = PTMEntity.getNearest(OldTramE.class, 12.0D, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id);

                            // Main
                            if (yaw > rot3) {
                                // The side is mirrored on the OldTramE end: this car's "right"
                                // case gives "left" there and the reverse. This matches the two
                                // ends of the joint facing each other.
                                PTMEntity.setTextNBT("Bellows", "left", e);
                            }

                            else if (yaw < rot3) {
                                PTMEntity.setTextNBT("Bellows", "right", e);
                            }

                            else {
                                PTMEntity.setTextNBT("Bellows", "back", e);
                            }
                        }
                    }
                }
            }

            // Sounds play only inside the Move block, using the pre-move position captured at the
            // top.
            sound(field_70170_p, x, y, z, this, isOn);

            // StationTimer is a countdown in NBT. While it is at least 1, each call decreases it
            // by one and holds Speed and MoveSpeed at 0.
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);

            // The stored value is decreased only while it is at least 1. A timer of 0 stays 0, and
            // the local copy below then becomes -1, which matches no event.
            if (stationTimer >= 1.0D) {
                PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
                PTMEntity.setNumberNBT("Speed", 0.0D, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0.0D, this);
            }

            // The local copy is decreased so it equals the newly stored value whenever the
            // countdown is running. For example, a stored 296 becomes 295, and that value is then
            // tested.
            stationTimer -= 1.0D;

            // The events use exact equality on the countdown, so they fire only when it passes
            // through whole numbers. LongStation opens the doors at 595, otherwise at 295.
            if (PTMEntity.getLogicNBT("LongStation", this)) {
                // A long stop starting from, for example, 600 opens the doors five calls later at
                // 595, changes the line at 400 and closes the doors at 40.
                if (stationTimer == 595.0D) {
                    doorsOpen();
                }
            }

            else {
                if (stationTimer == 295.0D) {
                    doorsOpen();
                }
            }

            // The door close at 40 runs for both stop lengths. The line change at 400 is reached
            // only by a countdown that started above 400.
            if (stationTimer == 40.0D) {
                doorsClose();
            }

            else if (stationTimer == 400.0D){
                // lineChange is called with the pre-move position captured at the top of the
                // update.
                VehicleB.lineChange(field_70170_p, x, y, z, this);
            }
        }

        // Forceloading
        VehicleC.forceloadAround(this);

        // Movement
        PTMEntity.moveScrWith("scr200", 0, 0, 0, this);
        // Keeps the driver seat and the two passenger seats spawned with the tags seat201 to
        // seat203 fixed to this car at the given offsets. The tags must match the ones
        // spawnOldTram assigns.
        PTMEntity.moveSeatWith("seat201", 0.67, 2.67, 5.85, this, "old_tram_f", "tram_driver_seat",5, y, 5);
        PTMEntity.moveSeatWith("seat202", 1.6, 2.67, 0.45, this, "old_tram_f", "tram_seat", 1, y, 1);
        PTMEntity.moveSeatWith("seat203", -1.6, 2.67, -1.7, this, "old_tram_f", "tram_seat", -2, y, -2);

        // Clearing Move here lets the next call run the main block again.
        PTMEntity.setLogicNBT("Move", false, this);
        // Called after the Move flag is cleared and before the superclass update.
        VehicleC.forceloadWheels(this);
        // The superclass update runs last, after this car's position and seats are set.
        super.func_70030_z();
    }

    /**
     * Client-only sound selection based on Speed, TargetSpeed, the Current value and the engine
     * flag. The server side returns after the three timer calls without playing anything.
     */
    private void sound(World world, double x, double y, double z, Entity entity, boolean isOn) {
        // eng is 1 while accelerating (TargetSpeed above Speed), -1 while braking and 0 when
        // steady. A steady speed plays the acceleration clips, because their test is eng >= 0.
        int eng = 0;
        // The volume passed to every playSnd2 call below.
        float v = 10.0F;
        double speed = PTMEntity.getNumberNBT("Speed", entity);
        double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", entity);

        // Three timers get the values 36, 2 and 380 before any clip is chosen, on both sides.
        VehicleC.sndTimer(36, entity);
        VehicleC.sndTimer2(2, entity);
        VehicleC.sndTimer3(380, entity);

        // Sounds are chosen only off the server. The entity's NBT on the client is filled by sync.
        if (!PTMEntity.isServer(entity)) {
            // Engine hum needs Current above 300. The first matching range wins, so Speed 4 with
            // the engine on gives ENGINE0, with the engine off gives ENGINE1, and -10 gives
            // ENGINE1 through the last branch.
            if (PTMEntity.getNumberNBT("Current", entity) > 300.0D) {
                // The range -5 to 5 also needs the engine flag, but the other ranges do not.
                if (Maths.isBetween(speed, -5.0D, 5.0D) && isOn) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE0.get(), 1.0F, entity);
                }
                else if (Maths.isBetween(speed, 3.0D, 30.0D)) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE1.get(), 1.0F, entity);
                }
                else if (Maths.isBetween(speed, 30.0D, 70.0D)) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE2.get(), 1.0F, entity);
                }
                else if (Maths.isBetween(speed, 70.0D, 90.0D)) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE3.get(), 1.0F, entity);
                }
                else if (Maths.isBetween(speed, -22.0D, -3.0D)) {
                    VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE1.get(), 1.0F, entity);
                }
            }

            // Compares TargetSpeed against Speed to set the eng direction.
            if (targetSpeed > speed) {
                eng = 1;
            }
            else if (targetSpeed < speed) {
                eng = -1;
            }

            // The nesting checks the low speed bands first, for either sign. Speeds 2 to 6 pick
            // clip 0, 7 to 11 clip 1, 12 to 14 clip 2 and 15 to 16 clip 3. Only outside all of
            // them are the positive two-unit bands tested.
            if (!Maths.isBetween(speed, 2.0D, 6.0D) && !Maths.isBetween(speed,-6.0D, -2.0D)){
                if (!Maths.isBetween(speed, 7.0D, 11.0D) && !Maths.isBetween(speed,-11.0D, -7.0D)){
                    if (!Maths.isBetween(speed, 12.0D, 14.0D) && !Maths.isBetween(speed,-14.0D, -12.0D)){
                        if (!Maths.isBetween(speed, 15.0D, 16.0D) && !Maths.isBetween(speed,-16.0D, -15.0D)){
                            // Positive bands from 17 upward pick clip number (band start - 17) / 2
                            // + 4. For example, Speed 50 falls in 49 to 50 and gives clip 20.
                            // Speeds above 82, or below -16, match no band and play nothing here.
                            if (Maths.isBetween(speed, 17.0D, 18.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC4.get(), (v), entity);
                                }
                                // Exactly one of the two tests holds for any eng value, so each
                                // band plays either the DEC or the ACC clip, never both.
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC4.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 19.0D, 20.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC5.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC5.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 21.0D, 22.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC6.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC6.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 23.0D, 24.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC7.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC7.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 25.0D, 26.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC8.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC8.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 27.0D, 28.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC9.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC9.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 29.0D, 30.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC10.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC10.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 31.0D, 32.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC11.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC11.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 33.0D, 34.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC12.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC12.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 35.0D, 36.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC13.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC13.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 37.0D, 38.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC14.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC14.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 39.0D, 40.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC15.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC15.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 41.0D, 42.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC16.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC16.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 43.0D, 44.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC17.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC17.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 45.0D, 46.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC18.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC18.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 47.0D, 48.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC19.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC19.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 49.0D, 50.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC20.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC20.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 51.0D, 52.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC21.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC21.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 53.0D, 54.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC22.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC22.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 55.0D, 56.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC23.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC23.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 57.0D, 58.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC24.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC24.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 59.0D, 60.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC25.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC25.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 61.0D, 62.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC26.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC26.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 63.0D, 64.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC27.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC27.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 65.0D, 66.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC28.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC28.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 67.0D, 68.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC29.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC29.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 69.0D, 70.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC30.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC30.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 71.0D, 72.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC31.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC31.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 73.0D, 74.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC32.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC32.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 75.0D, 76.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC33.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC33.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 77.0D, 78.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC34.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC34.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 79.0D, 80.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC35.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC35.get(), (v), entity);
                                }
                            }
                            else if (Maths.isBetween(speed, 81.0D, 82.0D)){
                                if (eng == -1){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC36.get(), (v), entity);
                                }
                                if (eng >= 0){
                                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC36.get(), (v), entity);
                                }
                            }
                        }
                        else {
                            // This else belongs to the 15 to 16 band test (either sign), so it
                            // plays clip 3.
                            if (eng == -1){
                                VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC3.get(), (v), entity);
                            }
                            if (eng >= 0){
                                VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC3.get(), (v), entity);
                            }
                        }
                    }
                    else {
                        // This else belongs to the 12 to 14 band test, so it plays clip 2.
                        if(eng == -1){
                            VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC2.get(), (v), entity);
                        }
                        if(eng >= 0){
                            VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC2.get(), (v), entity);
                        }
                    }
                }
                else {
                    // This else belongs to the 7 to 11 band test, so it plays clip 1.
                    if(eng == -1){
                        VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC1.get(), (v), entity);
                    }
                    if(eng >= 0){
                        VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC1.get(), (v), entity);
                    }
                }
            }
            else {
                // This else belongs to the outermost 2 to 6 band test, so it plays clip 0.
                if(eng == -1){
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_DEC0.get(), (v), entity);
                }
                if(eng >= 0){
                    VehicleC.playSnd2(ModSounds.OLD_TRAM_ACC0.get(), (v), entity);
                }
            }
            // The screech needs a Current above 400 and a Speed between 15 and 70. It is
            // independent of the clips chosen above.
            if (PTMEntity.getNumberNBT("Current", entity) > 400.0D) {
                if (Maths.isBetween(speed, 15.0D, 70.0D)) {
                    VehicleC.playSnd3(ModSounds.TRAM_SKRIP.get(), 1.0F, entity);
                }
            }
        }
    }

    /**
     * Entry point for placing a whole tram. It needs canSpawn at the location unless
     * spawnedByBlock is true, raises the position by one block and turns the direction into a yaw.
     */
    public static void spawn(String line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock){
        // spawnedByBlock skips the canSpawn check entirely.
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0.0F;

            // Every part is placed one block above the given y.
            y += 1.0D;

            // NORTH gives 180, WEST 90 and EAST 270. SOUTH and any other direction keep 0.
            if (direction == Direction.NORTH){
                rot = 180.0F;
            }
            else if (direction == Direction.WEST){
                rot = 90.0F;
            }
            else if (direction == Direction.EAST){
                rot = 270.0F;
            }

            // The raised y and the chosen yaw are passed on with the line text.
            spawnOldTram(world, x, y, z, direction, rot, line);
        }
    }

    /**
     * Spawns the front car between its two bogies, its three seats, the rear group (VL, E, VE)
     * with three more seats, and two Riders groups. The body parts share one id from NewIdentCode;
     * the seats get tag strings instead.
     */
    private static void spawnOldTram(World world, double x, double y, double z, Direction direction, float rot, String line) {
        // The id comes from the spawn position, and every body part gets it. This is how the
        // update's exists and getNearest searches find only this tram's parts.
        double id = TimeHelper.NewIdentCode(x, y, z);

        // Facing NORTH the front bogie goes 5 blocks toward -z and the rear bogie 5 toward +z. The
        // +0.5 on x centres the train on the block.
        if (direction == Direction.NORTH) { //Main
            // The bogies sit at ±5, which falls inside the 8-block search radius around the ±4
            // offsets the update uses.
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VF.get(), world, x + 0.5, y, z - 5.0, rot, "old_tram", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_F.get(), world, x + 0.5, y, z, rot, "old_tram", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VB.get(), world, x + 0.5, y, z + 5.0, rot, "old_tram", id);

            //Seats
            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 0.5, y, z - 4.0, rot, "old_tram", "seat201");
            // The seat tags seat201 to seat203 must match the names moveSeatWith looks up in the
            // update.
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z - 2.0, rot, "old_tram", "seat202");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z + 4.0, rot, "old_tram", "seat203");

            // Shifting z by one puts an extra block between the front group and the rear group.
            // For example, from z=100 the VL ends at 111, E at 116 and VE at 121.
            z += 1.0D;

            //Main
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VL.get(), world, x + 0.5, y, z + 10.0, rot, "old_tram", id);

            // E and VE follow VL at 5-block spacing along the same axis.
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_E.get(), world, x + 0.5, y, z + 15.0, rot, "old_tram", id);

            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VE.get(), world, x + 0.5, y, z + 20.0, rot, "old_tram", id);

            //Seats
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z + 12.0, rot, "old_tram", "seat204");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z + 15.0, rot, "old_tram", "seat205");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z + 18.0, rot, "old_tram", "seat206");

            //Riders
            Riders.spawn(world, x, y, z);
            // One Riders group at the front car (after the shift) and one at the E position.
            Riders.spawn(world, x, y, z + 15.0D);
        }

        else if (direction == Direction.SOUTH) { //Main
            // SOUTH mirrors NORTH along z: the front bogie goes to +5, the rear to -5, and the
            // rear group to negative offsets.
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VF.get(), world, x + 0.5, y, z + 5.0, rot, "old_tram", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_F.get(), world, x + 0.5, y, z, rot, "old_tram", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VB.get(), world, x + 0.5, y, z - 5.0, rot, "old_tram", id);

            //Seats
            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 0.5, y, z + 4.0, rot, "old_tram", "seat201");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z + 2.0, rot, "old_tram", "seat202");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z - 4.0, rot, "old_tram", "seat203");

            // This shift by one block runs toward -z, the mirror of the NORTH case.
            z -= 1.0D;

            //Main
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VL.get(), world, x + 0.5, y, z - 10.0, rot, "old_tram", id);

            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_E.get(), world, x + 0.5, y, z - 15.0, rot, "old_tram", id);

            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VE.get(), world, x + 0.5, y, z - 20.0, rot, "old_tram", id);

            //Seats
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z - 12.0, rot, "old_tram", "seat204");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z - 15.0, rot, "old_tram", "seat205");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5, y, z - 18.0, rot, "old_tram", "seat206");

            //Riders
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z - 15.0D);
        }

        else if (direction == Direction.WEST) { //Main
            // WEST lays the train along x with -x as the front. Here z gets the +0.5 centring
            // instead of x.
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VF.get(), world, x - 5.0, y, z + 0.5, rot, "old_tram", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_F.get(), world, x, y, z + 0.5, rot, "old_tram", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VB.get(), world, x + 5.0, y, z + 0.5, rot, "old_tram", id);

            //Seats
            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x - 4.0, y, z + 0.5, rot, "old_tram", "seat201");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 2.0, y, z + 0.5, rot, "old_tram", "seat202");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 4.0, y, z + 0.5, rot, "old_tram", "seat203");

            // The one-block gap before the rear group is added on x for the east-west cases.
            x += 1.0D;

            //Main
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VL.get(), world, x + 10.0, y, z + 0.5, rot, "old_tram", id);

            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_E.get(), world, x + 15.0, y, z + 0.5, rot, "old_tram", id);

            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VE.get(), world, x + 20.0, y, z + 0.5, rot, "old_tram", id);

            //Seats
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 12.0, y, z + 0.5, rot, "old_tram", "seat204");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 15.0, y, z + 0.5, rot, "old_tram", "seat205");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 18.0, y, z + 0.5, rot, "old_tram", "seat206");

            //Riders
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x + 15.0D, y, z);
        }

        else if (direction == Direction.EAST) { //Main
            // EAST mirrors WEST: the front bogie at +x and the rear group toward -x.
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VF.get(), world, x + 5.0, y, z + 0.5, rot, "old_tram", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_F.get(), world, x, y, z + 0.5, rot, "old_tram", id);
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VB.get(), world, x - 5.0, y, z + 0.5, rot, "old_tram", id);

            //Seats
            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 4.0, y, z + 0.5, rot, "old_tram", "seat201");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 2.0, y, z + 0.5, rot, "old_tram", "seat202");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 4.0, y, z + 0.5, rot, "old_tram", "seat203");

            // This shift runs toward -x, matching the rear group's direction.
            x -= 1.0D;

            //Main
            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VL.get(), world, x - 10.0, y, z + 0.5, rot, "old_tram", id);

            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_E.get(), world, x - 15.0, y, z + 0.5, rot, "old_tram", id);

            PTMEntity.spawnEntity(ModEntities.OLD_TRAM_VE.get(), world, x - 20.0, y, z + 0.5, rot, "old_tram", id);

            //Seats
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 12.0, y, z + 0.5, rot, "old_tram", "seat204");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 15.0, y, z + 0.5, rot, "old_tram", "seat205");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 18.0, y, z + 0.5, rot, "old_tram", "seat206");

            //Riders
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x - 15.0D, y, z);
        }

        // Called for every direction, with x and z already shifted by one block in the four listed
        // cases. UP or DOWN spawns no parts here, yet still reaches this call.
        VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);
    }

    // Util
    private void crash(Entity main, Entity vf) {
        // Any exception inside is discarded. If it is thrown before Crashed is set, the whole
        // sequence is tried again on a later call.
        try {
            // The Crashed flag makes the crash run once per car, even though the steep-pitch and
            // derailment checks can call it on every update.
            if (!PTMEntity.getLogicNBT("Crashed", main)) {
                // The doors open first, then the crash sound plays at volume 1.5 and the front
                // bogie is set on fire with the value 45.
                doorsOpen();
                PTMEntity.playSound(ModSounds.TRAM_CRASH.get(), 1.5F, main);
                PTMEntity.setOnFire(45, vf);
                // All tram seats within 12 blocks of this car are removed. Only the single nearest
                // driver seat is removed, searched from the bogie, along with the nearest screen_a
                // and screen_b around this car.
                PTMEntity.executeCommand("kill @e[type=transportmod:tram_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tram_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                // Crashed is set only after every step above has succeeded. TargetSpeed 0 then
                // makes the speed step count down, and the empty Rhomb text makes
                // getRhombAnimation fall back to "down".
                PTMEntity.setLogicNBT("Crashed", true, main);
                // Base
                PTMEntity.setNumberNBT("TargetSpeed", 0.0D, main);
                // Other
                PTMEntity.setTextNBT("Rhomb", "", main);
            }
        }
        catch (Exception e) {}
    }

    /**
     * Opens all doors through VehicleB.allDoors with the "tram" kind and Ref.OLD_TRAM. It is used
     * by the station countdown and by crash.
     */
    private void doorsOpen() {
        VehicleB.allDoors(this, false, true, "tram", Ref.OLD_TRAM);
    }

    /**
     * The same call as doorsOpen with the open flag false. The station countdown uses it at 40.
     */
    private void doorsClose() {
        VehicleB.allDoors(this, false, false, "tram", Ref.OLD_TRAM);
    }
}
