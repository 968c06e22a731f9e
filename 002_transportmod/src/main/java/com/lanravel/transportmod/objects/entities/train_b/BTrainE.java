/*
 * Each call of m_6075_ positions and animates this car. It copies MoveSpeed and Speed from a
 * nearby BTrainF or, failing that, from a BTrainM, and from the BTrainF it also takes door state,
 * engine state and the scr animation. When a BTrainVL and a BTrainVE are both found near offsets 4
 * and -4, the car moves to their midpoint and takes its yaw and pitch from them. The DoorsOpenL
 * and DoorsOpenR NBT flags written during that step are what predicate later reads to choose the
 * GeckoLib animations for the four controllers registered in registerControllers.
 */
package com.lanravel.transportmod.objects.entities.train_b;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BTrainE extends BBTransport implements IAnimatable {
    /**
     * Returned unchanged by getFactory, so GeckoLib keeps one animation state per entity instance.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All four controllers share predicate, so whichever controller is polled, predicate resets
     * every controller's animation. The third argument is the transition length in ticks: 1 for
     * doors and scr, 10 for pitch.
     */
    private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    public BTrainE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Only writes the NBT flag; the visible door animation changes the next time predicate runs
     * and reads it back through getDoorsLAnimation.
     */
    public void setDoorsLAnimation(boolean value) {
        EntityEvents.setLogicNBT("DoorsOpenL", value, this);
    }

    /**
     * Maps the DoorsOpenL flag to the animation-name suffix used by predicate, for example true
     * gives "animation.b_train_e.doors_open_l".
     */
    public String getDoorsLAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenL", this)) {
            return "doors_open_l";
        }
        else {
            return "doors_close_l";
        }
    }
    public void setDoorsRAnimation(boolean value) {
        EntityEvents.setLogicNBT("DoorsOpenR", value, this);
    }

    public String getDoorsRAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenR", this)) {
            return "doors_open_r";
        }
        else {
            return "doors_close_r";
        }
    }

    /**
     * Rebuilds every animation from NBT on each call. Door animations play once, while scr and
     * pitch are looped because they pass true. The result is always CONTINUE, so the controllers
     * never stop.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e." + getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e." + getDoorsRAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e.pitch" + getPitchAnimation(), true));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(doors_l_controller);
        data.addAnimationController(doors_r_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void m_6075_() {
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();

        boolean frontDoorsL = false;
        boolean frontDoorsR = false;
        boolean isFrontOn = false;

        // "Move" guards against re-entering the follow logic within the same tick
        if(!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);

            // Probe point for finding the front car; the BTrainF search is centred here with
            // radius 48.
            double frontXpos = EntityCoords.getX(26, this);
            double frontZpos = EntityCoords.getZ(26, this);

            // Probe point for the BTrainM fallback, searched with radius 40, and later with radius
            // 28 for the diagonal check.
            double middleXpos = EntityCoords.getX(14, this);
            double middleZpos = EntityCoords.getZ(14, this);

            // Passed to every car search so that the lookup can take this car's ID into account;
            // the wheel searches below do not pass it.
            double id = EntityEvents.getNumberNBT("ID", this);

            // The front car is preferred: if it is found, the middle car is never consulted for
            // speed.
            if(EntityEvents.exists(BTrainF.class, 48, f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(BTrainF.class, 48, f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);

                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
                isFrontOn = EntityEvents.getLogicNBT("Engine", front);

                // Only updated when a front car is found, so otherwise the previous scr animation
                // keeps playing.
                setScrAnimation("scr_" + VehicleEvents.lineDirection(front));
                BTrainF.soundB(f_19853_, x, y, z, front, this, isFrontOn);
            }
            else if(EntityEvents.exists(BTrainM.class, 40, f_19853_, middleXpos, y, middleZpos, id)) {
                Entity middle = EntityEvents.getNearest(BTrainM.class, 40, f_19853_, middleXpos, y, middleZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", middle), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", middle), this);
            }
            else {
                EntityEvents.setNumberNBT("MoveSpeed", 0.0, this);
                EntityEvents.setNumberNBT("Speed", 0.0, this);
            }

            // Both wheel entities must be present within radius 10; if either is missing, the
            // position, yaw, pitch and doors are left unchanged for this call.
            if(EntityEvents.exists(BTrainVL.class, 10, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this))
                    && EntityEvents.exists(BTrainVE.class, 10, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {
                Entity vl = EntityEvents.getNearest(BTrainVL.class, 10, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
                Entity ve = EntityEvents.getNearest(BTrainVE.class, 10, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));
                // The car sits at the midpoint between the two wheels; for example, wheel X values
                // 10 and 18 give xPos 14.
                double xPos = (vl.m_20185_() + ve.m_20185_()) / 2;
                double yPos = (vl.m_20186_() + ve.m_20186_()) / 2;
                double zPos = (vl.m_20189_() + ve.m_20189_()) / 2;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                // Yaw is the mean of the two values returned by VehicleEvents.correctRot1 and
                // correctRot2 for the wheel yaws.
                double yaw = (rot1 + rot2) / 2;
                // Pitch grows with the height difference between the wheels; for example, ve 2
                // blocks higher than vl gives pitch 10.
                double pitch = (ve.m_20186_() - vl.m_20186_()) * 5;

                // Exact double equality is used, so the special placement only applies when both
                // yaws land precisely on 45, 135, 225 or 315; for example, a middle car at 135 and
                // a computed yaw of 135 place this car using EntityCoords.getXs(4, vl).
                if(EntityEvents.exists(BTrainM.class, 28, f_19853_, middleXpos, y, middleZpos, id)) {
                    Entity f = EntityEvents.getNearest(BTrainM.class, 28, f_19853_, middleXpos, y, middleZpos, id);
                    // On diagonal track aligned with the middle car, place relative to the wheel instead of the midpoint
                    if (EntityEvents.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315))
                        EntityEvents.setLocation(EntityCoords.getXs(4, vl), yPos, EntityCoords.getZs(4, vl), this);
                    else
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                }
                else {
                    EntityEvents.setLocation(xPos, yPos, zPos, this);
                }

                // The same pitch is stored both for the animation, through setPitchAnimation, and
                // as the Pitch NBT value.
                setPitchAnimation((float)pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);
                // Left doors take priority: if the front car has both sides open, only the left
                // side is opened here.
                if (frontDoorsL)
                    doorsOpen("L");
                else if (frontDoorsR)
                    doorsOpen("R");
                else
                    doorsClose();
            }
        }

        // These moves sit outside the Move guard, so the scr and the seats follow the car on every
        // call even when no wheels were found.
        EntityEvents.moveScrWith("scr103", 0.0, 0.0, 0.0, this);

        EntityEvents.moveSeatWith("seat117", 1.62, 2.68, 4.1, this, "b_train_e","tr_seat_90", 4, y, 4);

        EntityEvents.moveSeatWith("seat118",-1.62, 2.68, -4.1, this, "b_train_e","tr_seat", -4, y, -4);

        EntityEvents.moveSeatWith("seat119", 0.0, 2.86, -5.6, this, "b_train_e","tr_driver_seat", -6, y, -6);

        // Cleared before the call ends, so the guard only covers the follow block within this
        // call.
        EntityEvents.setLogicNBT("Move", false, this);

        VehicleEvents.forceloadWheels(this);

        // The base-class step runs last, after this call has updated the NBT values and the
        // position.
        super.m_6075_();
    }

    /**
     * Relays the open request through BTrainF.trainDoorsOpen, then raises only the matching side's
     * flag; any other side string sets no flag.
     */
    private void doorsOpen(String side) {
        BTrainF.trainDoorsOpen(side, this);

        if (side == "R")
            setDoorsRAnimation(true);
        else if (side == "L")
            setDoorsLAnimation(true);
    }

    /**
     * Clears both flags, so after the next predicate call both close animations play.
     */
    private void doorsClose() {
        BTrainF.trainDoorsClose(this);

        setDoorsLAnimation(false);
        setDoorsRAnimation(false);
    }
}
