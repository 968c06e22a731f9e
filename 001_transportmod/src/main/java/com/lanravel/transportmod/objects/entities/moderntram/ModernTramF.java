/*
 * Drives the front car of a multi-part tram. Each update averages the position and yaw of two
 * nearby bogie entities that share its id, steers the bellows of the following cars, counts down
 * station stops that open and close the doors, and plays speed-dependent sounds on the client.
 * Vehicle state lives in the entity's NBT. sync copies it into synced data parameters on the
 * server and back into NBT on the client, so client logic and the GeckoLib animation predicate see
 * server values. The static spawn method places this car with its bogies, seats, rear sections and
 * riders, all tagged with one shared id.
 */
package com.lanravel.transportmod.objects.entities.moderntram;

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
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ModernTramF extends BBTransport implements IAnimatable {

    public ModernTramF(EntityType<? extends CreatureEntity> type, World world){
        super(type, world);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Holds the GeckoLib animation state for this entity; getFactory hands it to the library.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * All six controllers share predicate, which sets the animation of every controller on each
     * call. The third constructor argument is GeckoLib's transition length in ticks: doors and
     * screen switch almost at once, pitch and rhomb blend over 10 ticks, and bellows over 20.
     */
    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private AnimationController<?> rhomb_controller = new AnimationController(this, "rhomb_controller", 10, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 20, this::predicate);

    //Float
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187193_c);
    /**
     * Synced copies of numeric NBT keys. sync writes them from NBT on the server and reads them
     * back into NBT on the client, so the key strings used there must stay paired with these
     * fields one for one.
     */
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187193_c);

    //Boolean
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187198_h);
    /**
     * Boolean mirrors of the Engine, DoorsOpenRF, DoorsOpenRB and Move NBT keys, filled by sync in
     * the same way as the numbers.
     */
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187198_h);

    //String
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187194_d);
    /**
     * Together with BELLOWS and LINE, these mirror the Rhomb, Bellows and Line text keys.
     */
    private static final DataParameter<String> RHOMB = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(ModernTramF.class, DataSerializers.field_187194_d);

    /**
     * Reads the rhomb state from NBT, not from the RHOMB parameter. Any value shorter than two
     * characters, including the empty string that crash writes, falls back to down, so predicate
     * then builds animation.modern_tram_f.rhomb_down.
     */
    public String getRhombAnimation(){
        String anim = PTMEntity.getTextNBT("Rhomb", this);
        if (anim.length() < 2){
            return "down";
        }
        return anim;
    }

    /**
     * Uses the same fallback rule as getRhombAnimation, with back as the default. A missing or
     * one-character Bellows value therefore yields bellows_back.
     */
    public String getBellowsAnimation(){
        String anim = PTMEntity.getTextNBT("Bellows", this);
        if (anim.length() < 2){
            return "back";
        }
        return anim;
    }

    /**
     * Writes straight to NBT. On the server, sync pushes the value into the BELLOWS parameter on
     * the next update, and clients pick it up from there.
     */
    public void setBellowsAnimation(String name){
        PTMEntity.setTextNBT("Bellows", name, this);
    }

    /**
     * Rebuilds the animation of all six controllers from current state and keeps playing. The
     * doors, rhomb and bellows animations are added without the loop flag, while the screen and
     * pitch ones loop. The pitch name appends getPitchAnimation directly after pitch, with no
     * separator.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        this.f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f." + this.getDoorsAnimationRF()));
        this.b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f." + this.getDoorsAnimationRB()));
        this.scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f." + getScrAnimation(), true));
        this.pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f.pitch" + getPitchAnimation(), true));
        this.rhomb_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f.rhomb_" + this.getRhombAnimation()));
        this.bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_f.bellows_" + this.getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    /**
     * Adds the controllers built above. predicate sets each of the six, so any controller added or
     * removed here should match it.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.f_doors_controller);
        data.addAnimationController(this.b_doors_controller);
        data.addAnimationController(this.scr_controller);
        data.addAnimationController(this.pitch_controller);
        data.addAnimationController(this.rhomb_controller);
        data.addAnimationController(this.bellows_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Registers every synced parameter with its starting value. The text defaults back and down
     * match the fallbacks of the bellows and rhomb getters.
     */
    @Override
    protected void func_70088_a(){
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

        this.func_184212_Q().func_187214_a(BELLOWS, "back");
        this.func_184212_Q().func_187214_a(RHOMB, "down");
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * Moves state in one direction depending on side. The server copies NBT into the data
     * parameters; the client copies the parameters back into its own NBT.
     */
    private void sync(){
        if (PTMWorld.isServer(field_70170_p)){
            // NBT numbers are narrowed to float here, so clients receive float precision rather
            // than the full double stored on the server.
            this.func_184212_Q().func_187227_b(SPEED, (float)PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float)PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, (float)PTMEntity.getNumberNBT("SpeedTimer", this));
            this.func_184212_Q().func_187227_b(GEAR, (float)PTMEntity.getNumberNBT("Gear", this));
            this.func_184212_Q().func_187227_b(PITCH, (float)PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(CURRENT, (float)PTMEntity.getNumberNBT("Current", this));

            this.func_184212_Q().func_187227_b(IS_ON, PTMEntity.getLogicNBT("Engine", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RB, PTMEntity.getLogicNBT("DoorsOpenRB", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));

            this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            this.func_184212_Q().func_187227_b(RHOMB, PTMEntity.getTextNBT("Rhomb", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        }else {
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
     * Each call first syncs. Then, if Move is not already set, it ramps speed, couples to the
     * bogies, checks for a crash, steers the bellows, plays sounds and runs the station countdown.
     * Finally it moves the screen and seats, clears Move and calls the parent update.
     */
    @Override
    public void func_70030_z() {
        // Runs first so that, on the client, the rest of this method works from server values.
        this.sync();

        // The position is read once here. The coupling block moves the entity later, but the
        // sound, station and seat code keep using these earlier coordinates.
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        boolean isOn = PTMEntity.getLogicNBT("Engine", this);
        double id = PTMEntity.getID(this);

        // The screen animation name is scr_ followed by the line direction that VehicleB reports
        // for this entity.
        this.setScrAnimation("scr_" + VehicleB.lineDirection(this));

        VehicleB.rainSealingTransport(this);

        // Move acts as a guard. It is set true here and cleared near the end of this method, so
        // the block below is skipped if Move is already true when the call begins.
        if (!PTMEntity.getLogicNBT("Move", this)){
            PTMEntity.setLogicNBT("Move", true, this);

            // Speed moves one step toward TargetSpeed each time the SpeedTimer event fires, on the
            // server only. For example, Speed 10 with TargetSpeed 12 becomes 11 and then 12 over
            // two firings, and stays put once the two are equal.
            PTMEntity.timer("SpeedTimer", 3, this);
            if (PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(field_70170_p)) {
                double speed = PTMEntity.getNumberNBT("Speed", this);
                double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
                if (targetSpeed > speed) {
                    PTMEntity.setNumberNBT("Speed", speed + 1, this);
                } else if (targetSpeed < speed) {
                    PTMEntity.setNumberNBT("Speed", speed - 1, this);
                }
            }

            // MoveSpeed is recomputed only while Speed is neither 0 nor 1. At those two values the
            // previous MoveSpeed stays in NBT.
            double speed = PTMEntity.getNumberNBT("Speed", this);
            if (speed != 0 && speed != 1){
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, field_70170_p, x, y, z), this);
            }

            // Coupling needs both bogies. A ModernTramVF must lie within 8 blocks of the point 4
            // ahead, and a ModernTramVB within 8 blocks of the point 4 behind, both matched by
            // this tram's id. If either is missing, the car is neither moved nor checked for a
            // crash this call.
            if (PTMEntity.exists(ModernTramVF.class, 8.0D, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)
                    && PTMEntity.exists(ModernTramVB.class, 8.0D, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                Entity vf = PTMEntity.getNearest(ModernTramVF.class, 8.0D, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity vb = PTMEntity.getNearest(ModernTramVB.class, 8.0D, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // The car sits at the midpoint of the two bogies in all three axes. For example,
                // bogies at x 10 and x 0 put the car at x 5.
                double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
                double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
                double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;
                // Yaw is the mean of the two bogie yaws after they pass through the VehicleB
                // correction helpers, which run before averaging.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double yaw = (rot1 + rot2) / 2;
                // Pitch is five times the height difference, rear minus front. A rear bogie one
                // block above the front gives 5, and a difference of more than six blocks exceeds
                // the 30 limit below.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;

                // Pitch goes both to the inherited animation setter and to NBT, from where sync
                // carries it to clients.
                this.setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setLocation(xPos, yPos, zPos, this);
                PTMEntity.setYaw(yaw, this);

                // Runs after the new location and yaw are set, so any correction VehicleB applies
                // works on the coupled pose.
                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch beyond 30 in either direction writes fixed speed values, deals 10.1
                // damage and calls crash. crash acts only once per entity, because it checks the
                // Crashed flag.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                    this.crash(this, vf);
                }
                // Derailment is tested separately from the pitch limit, and either test alone can
                // reach crash.
                if (VehicleB.derailmentCheck(this, vf)){
                    this.crash(this, vf);
                }

                // Bellows steering needs a ModernTramVL within 8 blocks of the point 6 behind.
                // rot3 is its yaw corrected against this car's yaw. A larger yaw here picks right,
                // a smaller one left, and equal values pick back.
                if (PTMEntity.exists(ModernTramVL.class, 8.0D, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id)){
                    Entity vl = PTMEntity.getNearest(ModernTramVL.class, 8.0D, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id);
                    double rot3 = VehicleB.correctRot1(PTMEntity.getYaw(vl), yaw);

                    if (yaw > rot3){
                        this.setBellowsAnimation("right");
                    }else if (yaw < rot3){
                        this.setBellowsAnimation("left");
                    }else {
                        this.setBellowsAnimation("back");
                    }

                    // The rear section ModernTramE is searched within 12 blocks of the point 10
                    // behind and gets the mirrored value. When this car shows right it shows left,
                    // and the reverse; back is shared.
                    if (PTMEntity.exists(ModernTramE.class, 12.0D, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id)){
                        Entity e = PTMEntity.getNearest(ModernTramE.class, 12.0D, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id);

                        if (yaw > rot3){
                            PTMEntity.setTextNBT("Bellows", "left", e);
                        }else if (yaw < rot3){
                            PTMEntity.setTextNBT("Bellows", "right", e);
                        }else {
                            PTMEntity.setTextNBT("Bellows", "back", e);
                        }
                    }
                }
            }

            // Sound uses the isOn value read at the start of this call, not any change made above.
            this.sound(field_70170_p, x, y, z, this, isOn);

            //Stations System
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);

            if (stationTimer >= 1){
                PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
            }

            // The local value is lowered to match what was just stored, so the checks below
            // compare against the new counter. For example, a stored 296 becomes 295 and opens the
            // doors on a normal stop. When the counter was already 0, the local value becomes -1
            // and nothing below fires.
            stationTimer -= 1;

            // A long stop opens the doors at 595 and a normal stop at 295. Both close them at 40.
            if (PTMEntity.getLogicNBT("LongStation", this)){
                if (stationTimer == 595) {
                    this.doorsOpen();
                }
            }else {
                if (stationTimer == 295) {
                    this.doorsOpen();
                }
            }

            if (stationTimer == 40) {
                this.doorsClose();
            }else if (stationTimer == 400){
                // Fires when the countdown reaches 400, so a countdown that starts below 400 never
                // changes line.
                VehicleB.lineChange(field_70170_p, x, y, z, this);
            }

        }

        // These steps run on every call, even when the guarded block above was skipped.
        VehicleC.forceloadAround(this);
        // The screen and seat names match the tags given to those entities in spawnModernTram.
        // seat207 is spawned as the driver seat and seat208 and seat209 as passenger seats, each
        // kept at its own offset from this car.
        PTMEntity.moveScrWith("scr203", 0, 0, 0, this);
        PTMEntity.moveSeatWith("seat207", 1.1, 2.17, 5.8, this, "modern_tram_f", "tram_driver_seat", 5, y, 5);
        PTMEntity.moveSeatWith("seat208", 1.6, 1.92, 0.65, this, "modern_tram_f", "tram_seat", 1, y, 1);
        PTMEntity.moveSeatWith("seat209", -1.6, 1.92,-3.3, this, "modern_tram_f", "tram_seat", -3, y, -3);
        // Clearing Move lets the guarded block run again on the next call.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        // The parent update runs last, after this car has been placed and its seats moved.
        super.func_70030_z();
    }

    /**
     * Advances three sound timers on both sides. Then, on the client only, it picks an engine loop
     * by speed band, an acceleration or deceleration clip by speed band and direction of change,
     * and a scraping sound at high current.
     */
    private void sound(World world, double x, double y, double z, Entity entity,  boolean isOn) {
        int eng = 0;
        float v = 10.0F;
        double speed = PTMEntity.getNumberNBT("Speed", entity);
        double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", entity);
        // The three timers advance on every call, so their periods keep counting on the server
        // too, even though only the client plays sounds.
        VehicleC.sndTimer(36, entity);
        VehicleC.sndTimer2(2, entity);
        VehicleC.sndTimer3(380, entity);

        if (!PTMEntity.isServer(entity)) {
            //Engine
            if (PTMEntity.getNumberNBT("Current", entity) > 300) {
                if (Maths.isBetween(speed, -2, 2) && isOn) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE0.get(), 1.5F, entity);
                } else if (Maths.isBetween(speed, 3, 30)) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE1.get(), 1.5F, entity);
                } else if (Maths.isBetween(speed, 30, 70)) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE2.get(), 1.5F, entity);
                } else if (Maths.isBetween(speed, 70, 90)) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE3.get(), 1.5F, entity);
                } else if (Maths.isBetween(speed, -22, -3)) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE1.get(), 1.5F, entity);
                }
            }

            //Acceleration and deceleration
            if (targetSpeed > speed) {
                eng = 1;
            } else if (targetSpeed < speed) {
                eng = -1;
            }

            // Each band maps to one numbered ACC or DEC clip. Up to 21 the bands are two apart and
            // also match the negative speeds. From 22 to 37 only positive speeds match, and from
            // 38 the bands are three wide. For example, speed 45 while slowing falls in 44 to 46
            // and plays DEC20, and speed -16.5 while speeding up falls in -17 to -16 and plays
            // ACC7.
            if (Maths.isBetween(speed, 2, 3) || Maths.isBetween(speed, -3, -2)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC0.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC0.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 4, 5) || Maths.isBetween(speed, -5, -4)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC1.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC1.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 6, 7) || Maths.isBetween(speed, -7, -6)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC2.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC2.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 8, 9) || Maths.isBetween(speed, -9, -8)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC3.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC3.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 10, 11) || Maths.isBetween(speed, -11, -10)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC4.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC4.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 12, 13) || Maths.isBetween(speed, -13, -12)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC5.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC5.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 14, 15) || Maths.isBetween(speed, -15, -14)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC6.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC6.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 16, 17) || Maths.isBetween(speed, -17, -16)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC7.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC7.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 18, 19) || Maths.isBetween(speed, -19, -18)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC8.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC8.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 20, 21) || Maths.isBetween(speed, -21, -20)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC9.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC9.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 22, 23)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC10.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC10.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 24, 25)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC11.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC11.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 26, 27)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC12.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC12.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 28, 29)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC13.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC13.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 30, 31)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC14.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC14.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 32, 33)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC15.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC15.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 34, 35)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC16.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC16.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 36, 37)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC17.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC17.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 38, 40)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC18.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC18.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 41, 43)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC19.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC19.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 44, 46)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC20.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC20.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 47, 49)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC21.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC21.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 50, 52)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC22.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC22.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 53, 55)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC23.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC23.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 56, 58)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC24.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC24.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 59, 61)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC25.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC25.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 62, 64)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC26.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC26.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 65, 67)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC27.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC27.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 68, 70)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC28.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC28.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 71, 73)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC29.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC29.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 74, 76)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC30.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC30.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 77, 79)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC31.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC31.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 80, 82)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC32.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC32.get(), v, entity);
                }
            }

            // The scrape clip needs Current above 400 and speed in the 15 to 70 band. It is
            // checked separately from the engine and clip choices above.
            if (PTMEntity.getNumberNBT("Current", entity) > 400 && Maths.isBetween(speed, 15, 70)) {
                VehicleC.playSnd3(ModSounds.TRAM_SKRIP.get(), 1.0F, entity);
            }
        }
    }

    /**
     * Spawns the tram when VehicleC.canSpawn allows it or when the caller is a block, which
     * bypasses that check. The car is raised one block. Facing maps NORTH to 180, WEST to 90 and
     * EAST to 270; any other direction, SOUTH included, keeps 0.
     */
    public static void spawn(String line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock){

        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock){
            float rot = 0.0F;
            y += 1.0D;
            if (direction == Direction.NORTH){
                rot = 180.0F;
            }else if (direction == Direction.WEST){
                rot = 90.0F;
            }else if (direction == Direction.EAST){
                rot = 270.0F;
            }
            spawnModernTram(world, x, y, z, direction, rot, line);
        }
    }

    /**
     * Places every part around the given point with one id from TimeHelper, so the update's
     * id-matched lookups find this tram's own bogies and sections. Only the four horizontal
     * directions place entities, and the other axis is centred on the block by adding 0.5. Line is
     * then passed to VehicleB.setTextNBTWithSameID with the id and the shifted coordinates.
     */
    private static void spawnModernTram(World world, double x, double y, double z, Direction direction, float rot, String line){
        double id = TimeHelper.NewIdentCode(x, y, z);

        // Facing NORTH, the front bogie goes 5 blocks toward negative z and the rear bogie 5
        // toward positive z. Seats are tagged with names rather than the id, so moveSeatWith can
        // find them by name.
        if (direction == Direction.NORTH){
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, x + 0.5D, y, z - 5.0D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, x + 0.5D, y, z, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, x + 0.5D, y, z + 5.0D, rot, "modern_tram", id);

            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 0.5D, y, z - 4.0D, rot, "modern_tram", "seat207");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z - 2.0D, rot, "modern_tram", "seat208");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z + 4.0D, rot, "modern_tram", "seat209");

            // The rear group is shifted one more block back. Measured from the original z, the VL
            // lands 11 blocks away, the E 16 and the VE 21. Riders spawn at the shifted point and
            // 15 blocks past it.
            z += 1.0D;

            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, x + 0.5D, y, z + 10.0D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, x + 0.5D, y, z + 15.0D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, x + 0.5D, y, z + 20.0D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z + 12.0D, rot, "modern_tram", "seat210");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, x + 0.5D, y, z + 15.0D, rot, "modern_tram", "seat211");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z + 18.0D, rot, "modern_tram", "seat212");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z + 15.0D);

        }else if (direction == Direction.SOUTH){
            // SOUTH mirrors NORTH along z: the front bogie and driver seat go toward positive z,
            // and the rear group toward negative z.
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, x + 0.5D, y, z + 5.0D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, x + 0.5D, y, z, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, x + 0.5D, y, z - 5.0D, rot, "modern_tram", id);

            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 0.5D, y, z + 4.0D, rot, "modern_tram", "seat207");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z + 2.0D, rot, "modern_tram", "seat208");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z - 4.0D, rot, "modern_tram", "seat209");

            z -= 1.0D;

            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, x + 0.5D, y, z - 10.0D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, x + 0.5D, y, z - 15.0D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, x + 0.5D, y, z - 20.0D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z - 12.0D, rot, "modern_tram", "seat210");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, x + 0.5D, y, z - 15.0D, rot, "modern_tram", "seat211");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5D, y, z - 18.0D, rot, "modern_tram", "seat212");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z - 15.0D);

        }else if (direction == Direction.WEST){
            // WEST and EAST repeat the same layout along x, with z centred by 0.5 instead.
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, x - 5.0D, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, x, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, x + 5.0D, y, z + 0.5D, rot, "modern_tram", id);

            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x - 4.0D, y, z + 0.5D, rot, "modern_tram", "seat207");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 2.0D, y, z + 0.5D, rot, "modern_tram", "seat208");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 4.0D, y, z + 0.5D, rot, "modern_tram", "seat209");

            x += 1.0D;

            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, x + 10.0D, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, x + 15.0D, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, x + 20.0D, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 12.0D, y, z + 0.5D, rot, "modern_tram", "seat210");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, x + 15.0D, y, z + 0.5D, rot, "modern_tram", "seat211");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 18.0D, y, z + 0.5D, rot, "modern_tram", "seat212");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x + 15.0D, y, z);

        }else if (direction == Direction.EAST){
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, x + 5.0D, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, x, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, x - 5.0D, y, z + 0.5D, rot, "modern_tram", id);

            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 4.0D, y, z + 0.5D, rot, "modern_tram", "seat207");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 2.0D, y, z + 0.5D, rot, "modern_tram", "seat208");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 4.0D, y, z + 0.5D, rot, "modern_tram", "seat209");

            x -= 1.0D;

            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, x - 10.0D, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, x - 15.0D, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, x - 20.0D, y, z + 0.5D, rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 12.0D, y, z + 0.5D, rot, "modern_tram", "seat210");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, x - 15.0D, y, z + 0.5D, rot, "modern_tram", "seat211");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 18.0D, y, z + 0.5D, rot, "modern_tram", "seat212");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x - 15.0D, y, z);
        }

        //NBTs
        VehicleB.setTextNBTWithSameID("Line", line, world,
                                      x, y, z, id);

    }

    //Crash
    private void crash(Entity main, Entity vf){
        // Runs once per entity, because the Crashed flag is set inside the guard. It opens the
        // doors, sets the front bogie on fire, removes seats and screens within 12 blocks by
        // server command, zeroes TargetSpeed and blanks Rhomb, which getRhombAnimation turns into
        // down. Any exception thrown here is caught and dropped; if it is thrown before Crashed is
        // set, the steps run again on a later crash.
        try {
            if (!PTMEntity.getLogicNBT("Crashed", main)){
                this.doorsOpen();
                PTMEntity.playSound(ModSounds.TRAM_CRASH.get(), 1.5F, main);
                PTMEntity.setOnFire(45, vf);
                PTMEntity.executeCommand("kill @e[type=transportmod:tram_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:tram_seat_180,distance=..12]", main);
                // The driver seat command runs from vf rather than main, so it removes the driver
                // seat nearest the front bogie.
                PTMEntity.executeCommand("kill @e[type=transportmod:tram_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.setLogicNBT("Crashed", true, main);
                PTMEntity.setNumberNBT("TargetSpeed", 0, main);
                PTMEntity.setTextNBT("Rhomb", "", main);
            }
        } catch(Exception ignored) {
        }
    }

    /**
     * Both door helpers pass the same arguments to VehicleB.allDoors except the open flag, which
     * is true here and false in doorsClose.
     */
    private void doorsOpen(){
        VehicleB.allDoors(this, false, true, "tram", Ref.MODERN_TRAM);
    }

    private void doorsClose(){
        VehicleB.allDoors(this, false, false, "tram", Ref.MODERN_TRAM);
    }

}
