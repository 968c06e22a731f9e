/*
 * Moves one car of an underground train along with its neighbours. On each update it copies speed,
 * door state and destination display from the nearest front car with the same ID, or only the
 * speed from a middle car, or sets the speed to zero when neither is found. It then places itself
 * midway between its two wheel entities, using their averaged yaw and a pitch taken from their
 * height difference. Door, display and pitch states go into synced data parameters, which one
 * GeckoLib predicate reads back to pick four animations. Sounds are chosen on the client from the
 * front car's speed and target speed.
 */
package com.lanravel.transportmod.objects.entities.undergroundtrain;

import com.lanravel.transportmod.accessibility.TransportConfig;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBEntityTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class UndergroundTrainE extends BBEntityTransport implements IAnimatable {
    /**
     * Synced string parameters hold the animation suffix for each door side, so a value set on one
     * side reaches the other through the data manager.
     */
    private static final DataParameter<String> DOORS_L_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainE.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> DOORS_R_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainE.class, DataSerializers.field_187194_d);

    private static final DataParameter<String> SCR_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainE.class, DataSerializers.field_187194_d);

    /**
     * Synced pitch as a float; getPitchAnimation turns it into an animation name suffix.
     */
    private static final DataParameter<Float> PITCH_ANIMATION = EntityDataManager.func_187226_a(UndergroundTrainE.class, DataSerializers.field_187193_c);

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All four controllers share the same predicate, and each call of it sets the animations of
     * all four.
     */
    private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1.0F, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1.0F, this::predicate);

    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1.0F, this::predicate);

    /**
     * A transition length of 10 ticks, against 1 for the others, makes pitch changes blend more
     * slowly than door or display changes.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0F, this::predicate);

    /**
     * These locals only mirror the last value passed to a setter; the animations read the synced
     * parameters or NBT flags instead.
     */
    private String doors_l_animation = "doors_close_l";
    private String doors_r_animation = "doors_close_r";

    private String scr_animation = "scr_a";

    private float pitch_animation = 0.0F;

    public UndergroundTrainE(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(30.0F);
        this.field_70158_ak = true;
    }


    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers each synced parameter with the same starting value as its local mirror, so
        // clients begin with closed doors, display "scr_a" and zero pitch.
        this.field_70180_af.func_187214_a(DOORS_L_ANIMATION, "doors_close_l");
        this.field_70180_af.func_187214_a(DOORS_R_ANIMATION, "doors_close_r");
        this.field_70180_af.func_187214_a(SCR_ANIMATION, "scr_a");
        this.field_70180_af.func_187214_a(PITCH_ANIMATION, this.pitch_animation);
    }

    public void setDoorsLAnimation(String name) {
        this.doors_l_animation = name;
        this.func_184212_Q().func_187227_b(DOORS_L_ANIMATION, this.doors_l_animation);
    }

    /**
     * Builds the name from the "DoorsOpenL" NBT flag rather than from the synced parameter, so it
     * reflects whatever last wrote that flag.
     */
    public String getDoorsLAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenL", this)) {
            return "doors_open_l";
        }
        return "doors_close_l";
    }

    public void setDoorsRAnimation(String name) {
        this.doors_r_animation = name;
        this.func_184212_Q().func_187227_b(DOORS_R_ANIMATION, this.doors_r_animation);
    }

    public String getDoorsRAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenR", this)) {
            return "doors_open_r";
        }
        return "doors_close_r";
    }

    public void setScrAnimation(String name) {
        this.scr_animation = name;
        this.func_184212_Q().func_187227_b(SCR_ANIMATION, this. scr_animation);
    }

    /**
     * Unlike the door getters, this reads the synced parameter, so it returns what setScrAnimation
     * last stored, for example "scr_" plus the front car's line direction.
     */
    public String getScrAnimation() {
        return this.func_184212_Q().func_187225_a(SCR_ANIMATION);
    }

    public void setPitchAnimation(float value) {
        this.pitch_animation = value;
        this.func_184212_Q().func_187227_b(PITCH_ANIMATION, this.pitch_animation);
    }

    /**
     * Only exact matches of 15, 10, 5, -5, -10 or -15 give their own name; any other value, such
     * as 7.5 from a 1.5-block height difference, falls back to "0".
     */
    public String getPitchAnimation() {
        float value = this.func_184212_Q().func_187225_a(PITCH_ANIMATION);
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
        }
        return "0";
    }

    /**
     * Builds each animation name from a fixed prefix plus the current suffix; the display and
     * pitch animations loop, while the door animations play once and hold.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        this.doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_e." + getDoorsLAnimation()));
        this.doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_e." + getDoorsRAnimation()));
        this.scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_e." + getScrAnimation(), true));
        this.pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.underground_train_e.pitch" + getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.doors_l_controller);
        data.addAnimationController(this.doors_r_controller);
        data.addAnimationController(this. scr_controller);
        data.addAnimationController(this.pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_70030_z() {
        // Position is read before the update so the seat calls and sound below use this tick's
        // starting height.
        double x = func_226277_ct_();
        double y = func_226278_cu_();
        double z = func_226281_cx_();
        // The whole placement block runs only while the Move flag reads false; it is set true here
        // and cleared after the seats are moved, later in this method.
        if(!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);
            boolean frontDoorsL = false;
            boolean frontDoorsR = false;
            // Search points come from EntityCoords with offsets 26 for the front car and 14 for a
            // middle car, each matched against this car's ID.
            double frontXpos = EntityCoords.getX(26, this);
            double frontZpos = EntityCoords.getZ(26, this);
            double middleXpos = EntityCoords.getX(14, this);
            double middleZpos = EntityCoords.getZ(14, this);
            double id = EntityEvents.getNumberNBT("ID", this);
            // A front car within 48 is preferred; only that branch copies door flags, plays sounds
            // and sets the display, while a middle car within 40 supplies only the speeds.
            if (EntityEvents.exists(UndergroundTrainF.class, 48.0D, field_70170_p, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(UndergroundTrainF.class, 48.0D, field_70170_p, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);
                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
                sound(field_70170_p, x, y, z, front, this);
                setScrAnimation("scr_" + VehicleEvents.lineDirection(front));
            } else if (EntityEvents.exists(UndergroundTrainM.class, 40.0D, field_70170_p, middleXpos, y, middleZpos, id)) {
                Entity middle = EntityEvents.getNearest(UndergroundTrainM.class, 40.0D, field_70170_p, middleXpos, y, middleZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", middle), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", middle), this);
            } else {
                EntityEvents.setNumberNBT("MoveSpeed", 0.0D, this);
                EntityEvents.setNumberNBT("Speed", 0.0D, this);
            }
            // Both wheel entities must exist, VL within 8 of offset 4 and VE within 8 of offset
            // -4; otherwise the car keeps its place and its door state this update.
            if (EntityEvents.exists(UndergroundTrainVL.class, 8.0D, field_70170_p, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this)) &&
                    EntityEvents.exists(UndergroundTrainVE.class, 8.0D, field_70170_p, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {
                Entity vl = EntityEvents.getNearest(UndergroundTrainVL.class, 8.0D, field_70170_p, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
                Entity ve = EntityEvents.getNearest(UndergroundTrainVE.class, 8.0D, field_70170_p, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));
                // Each coordinate is the plain midpoint of the two wheels, for example x 10 and 14
                // give 12.
                double xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2.0D;
                double yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2.0D;
                double zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2.0D;
                // The two yaws pass through correctRot1 and correctRot2 before being averaged,
                // rather than being averaged directly.
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double yaw = (rot1 + rot2) / 2.0D;

                // Pitch is five times the height gap from VL to VE; VL at y 64 and VE at y 66 give
                // 10, which the pitch animation shows as "pitch10".
                double pitch = (ve.func_226278_cu_() - vl.func_226278_cu_()) * 5.0D;
                setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);

                EntityEvents.setLocation(xPos, yPos, zPos, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);

                // A height gap over 6 blocks makes |pitch| exceed 30, which sets fixed speeds, a
                // zero target speed and 10.1 damage to this car.
                if (Math.abs(pitch) > 30.0D) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6D, this);
                    EntityEvents.setNumberNBT("Speed", 20.0D, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0.0D, this);
                    EntityEvents.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }
                // The left side wins when the front car has both sides open; doors close only when
                // neither is open there.
                if (frontDoorsL) {
                    doorsOpen("L");
                } else if (frontDoorsR) {
                    doorsOpen("R");
                } else {
                    doorsClose();
                }
            }
        }
        // Seats and screen are repositioned every update, even when the placement block was
        // skipped, each with its own offset from the car and seat type name.
        EntityEvents.moveScrWith("scr101", 0.0D, 0.0D, 0.0D, this);
        EntityEvents.moveSeatWith("seat107", 1.62D, 2.68D, 4.1D, this, "underground_train_e", "underground_seat_90", 4.0D, y, 4.0D);
        EntityEvents.moveSeatWith("seat108", -1.62D, 2.68D, -4.1D, this,  "underground_train_e", "underground_seat", -4.0D, y, -4.0D);
        EntityEvents.moveSeatWith("seat109", 0.0D, 2.86D, -5.6D, this,  "underground_train_e", "underground_driver_seat", -6.0D, y, -6.0D);
        EntityEvents.setLogicNBT("Move", false, this);

        // Clears the Move flag before the wheel call and the parent update, so the next update can
        // place the car again.
        VehicleEvents.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * All decisions use the front car's speed, target speed, current and line, while the sounds
     * are played as the entity passed in as playAs.
     */
    private void sound(World world, double x, double y, double z, Entity front, Entity playAs) {
        double speed = EntityEvents.getNumberNBT("Speed", front);
        double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", front);
        VehicleEvents.sndTimer(40, playAs);
        VehicleEvents.sndTimer2(60, playAs);
        // The third timer scales inversely with speed: speed 20 gives 1400 / 20 = 70, and speed
        // -20 also gives 70 after Math.abs. Speed 0 gives infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        VehicleEvents.sndTimer3(Math.abs((int) (1.0D / speed * 1400.0D)), playAs);

        // Engine sounds need a current above 300 and the client side; the first matching speed
        // band wins, and speeds between the bands, such as 3, play no engine sound.
        if (EntityEvents.getNumberNBT("Current", front) > 300.0D && !EntityEvents.isServer(playAs)) {
            if (Maths.isBetween(speed, -1.0D, 2.0D)) {
                VehicleEvents.playSnd((SoundEvent)(Object) ModSounds.UNDERGROUND_ENGINE0.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 4.0D, 30.0D)) {
                VehicleEvents.playSnd((SoundEvent)(Object) ModSounds.UNDERGROUND_ENGINE1.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 30.0D, 80.0D)) {
                VehicleEvents.playSnd((SoundEvent)(Object) ModSounds.UNDERGROUND_ENGINE2.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 80.0D, 112.0D)) {
                VehicleEvents.playSnd((SoundEvent)(Object) ModSounds.UNDERGROUND_ENGINE3.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, -22.0D, -4.0D)) {
                VehicleEvents.playSnd((SoundEvent)(Object) ModSounds.UNDERGROUND_ENGINE1.get(), 1.5F, playAs);
            }
        }
        if (!EntityEvents.isServer(playAs)) {
            int line = VehicleEvents.lineNumber(front);
            // Comparing target speed with speed tells speeding up from slowing down. For example,
            // speed 10 with target 40 plays a depart sound, while speed 10 with target 0 plays
            // decelerate1.
            if (Maths.isBetween(speed, 3.0D, 17.0D) && targetSpeed > speed) {
                // Lines equal to any of the four old_train config values get the old depart sound;
                // all other lines get the modern one.
                if (line != ((Integer)TransportConfig.old_train_1.get()).intValue() && line != ((Integer)TransportConfig.old_train_3.get()).intValue() && line != ((Integer)TransportConfig.old_train_2.get()).intValue() && line != ((Integer)TransportConfig.old_train_4.get()).intValue()) {
                    VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_MODERN_DEPART.get(), 1.5F, playAs);
                } else {
                    VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_OLD_DEPART.get(), 1.5F, playAs);
                }
            } else if (Maths.isBetween(speed, 23.0D, 40.0D) && targetSpeed > speed) {
                VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_ACCELERATE2.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 68.0D, 86.0D) && targetSpeed > speed) {
                VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_ACCELERATE3.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 89.0D, 107.0D) && targetSpeed < speed) {
                VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_DECELERATE3.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, 44.0D, 62.0D) && targetSpeed < speed) {
                if (line != ((Integer)TransportConfig.old_train_1.get()).intValue() && line != ((Integer)TransportConfig.old_train_3.get()).intValue() && line != ((Integer)TransportConfig.old_train_2.get()).intValue() && line != ((Integer)TransportConfig.old_train_4.get()).intValue()) {
                    VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_MODERN_ARRIVE.get(), 1.5F, playAs);
                } else {
                    VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_OLD_ARRIVE.get(), 1.5F, playAs);
                }
            } else if (Maths.isBetween(speed, 3.0D, 17.0D) && targetSpeed < speed) {
                VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_DECELERATE1.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, -17.0D, -3.0D) && targetSpeed > speed) {
                VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_DECELERATE1.get(), 1.5F, playAs);
            } else if (Maths.isBetween(speed, -17.0D, -3.0D) && targetSpeed < speed) {
                VehicleEvents.playSnd2((SoundEvent)(Object) ModSounds.UNDERGROUND_ACCELERATE1.get(), 1.5F, playAs);
            }
        }

        // Rail noise plays on the client for any speed in the forward band 2 to 120 or the reverse
        // band -21 to -2, separate from the engine and transition sounds.
        if (!EntityEvents.isServer(playAs) && (
                Maths.isBetween(speed, 2.0D, 120.0D) ||
                        Maths.isBetween(speed, -21.0D, -2.0D))) {
            VehicleEvents.playSnd3((SoundEvent)(Object) ModSounds.UNDERGROUND_RAILS.get(), 1.5F, playAs);
        }
    }

    /**
     * Only "L" and "R" change an animation; the side string is passed to UndergroundDoorsOpen
     * unchanged.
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
     * Closing always resets both sides, so one open side is closed again once the front car
     * reports neither side open.
     */
    private void doorsClose() {
        VehicleEvents.undergroundDoorsClose(this);
        setDoorsLAnimation("doors_close_l");
        setDoorsRAnimation("doors_close_r");
    }
}
