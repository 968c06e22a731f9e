/*
 * Each call of m_6075_ makes this car follow a BTrainF found within 40 of a probe point, copying
 * its speed and door state, or zeroes the speed if none is found. When a BTrainVC and a BTrainVM
 * are both found near offsets 4 and -4, the car moves to their midpoint, takes yaw and pitch from
 * them, and is damaged and given fixed speeds if the pitch is too steep. The door flags written
 * here are the ones predicate reads to pick the GeckoLib animations for its three controllers.
 */
package com.lanravel.transportmod.objects.entities.train_b;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.damagesource.DamageSource;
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

public class BTrainM extends BBTransport implements IAnimatable {
    /**
     * Returned unchanged by getFactory, which gives each entity instance its own animation state.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The three controllers share predicate, so one poll resets all of them. Doors transition over
     * 1 tick and pitch over 10.
     */
    private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    public BTrainM(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Writes only the NBT flag; getDoorsLAnimation turns it into an animation name when predicate
     * next runs.
     */
    public void setDoorsLAnimation(boolean value) {
        EntityEvents.setLogicNBT("DoorsOpenL", value, this);
    }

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

    /**
     * For example, DoorsOpenR false gives "doors_close_r", which predicate plays as
     * "animation.b_train_m.doors_close_r".
     */
    public String getDoorsRAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenR", this)) {
            return "doors_open_r";
        }
        else {
            return "doors_close_r";
        }
    }

    /**
     * Door animations play once and the pitch animation loops. Unlike BTrainE, this car has no scr
     * controller.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_m." + getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_m." + getDoorsRAnimation()));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_m.pitch" + getPitchAnimation(), true));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(doors_l_controller);
        data.addAnimationController(doors_r_controller);
        data.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void m_6075_() {
        double y = m_20186_();

        boolean frontDoorsL = false;
        boolean frontDoorsR = false;

        // "Move" guards against re-entering the follow logic within the same tick
        if(!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);

            // Probe point for the front car. The same point is used with radius 40 for following
            // and with radius 20 for the diagonal check.
            double frontXpos = EntityCoords.getX(14, this);
            double frontZpos = EntityCoords.getZ(14, this);
            // Passed to both front-car searches, while the wheel searches omit it.
            double id = EntityEvents.getNumberNBT("ID", this);

            if(EntityEvents.exists(BTrainF.class, 40, f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(BTrainF.class, 40, f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);

                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
            }
            else {
                EntityEvents.setNumberNBT("MoveSpeed", 0.0, this);
                EntityEvents.setNumberNBT("Speed", 0.0, this);
            }

            // Both wheels must be found within radius 8; otherwise the position, the pitch check
            // and the doors are skipped for this call.
            if(EntityEvents.exists(BTrainVC.class, 8, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this))
                    && EntityEvents.exists(BTrainVM.class, 8, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this))) {
                Entity vc = EntityEvents.getNearest(BTrainVC.class, 8, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this));
                Entity vm = EntityEvents.getNearest(BTrainVM.class, 8, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this));
                // For example, wheel Z values 0 and 6 put the car at zPos 3.
                double xPos = (vc.m_20185_() + vm.m_20185_()) / 2;
                double yPos = (vc.m_20186_() + vm.m_20186_()) / 2;
                double zPos = (vc.m_20189_() + vm.m_20189_()) / 2;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
                double yaw = (rot1 + rot2) / 2;
                // Pitch is 5 times the height difference from vc to vm, so the check below
                // triggers once the wheels differ by more than 6 blocks; for example, a 7-block
                // difference gives pitch 35.
                double pitch = (vm.m_20186_() - vc.m_20186_()) * 5;

                // The doubles are compared for exact equality, so this placement only applies when
                // both yaws are exactly one of the four listed values.
                if(EntityEvents.exists(BTrainF.class, 20, f_19853_, frontXpos, y, frontZpos, id)) {
                    Entity f = EntityEvents.getNearest(BTrainF.class, 20, f_19853_, frontXpos, y, frontZpos, id);
                    // On diagonal track aligned with the front car, place relative to the wheel instead of the midpoint
                    if (EntityEvents.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315))
                        EntityEvents.setLocation(EntityCoords.getXs(-0.5, vc), yPos, EntityCoords.getZs(-0.5, vc), this);
                    else
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                }
                else {
                    EntityEvents.setLocation(xPos, yPos, zPos, this);
                }

                setPitchAnimation((float)pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);

                // Derail on excessive pitch
                if (Math.abs(pitch) > 30) {
                    // These NBT values replace the speed just copied from the front car, and
                    // TargetSpeed is set to 0. The damage is applied on every call for as long as
                    // the pitch stays above 30.
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                    EntityEvents.setNumberNBT("Speed", 20.0, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0.0, this);
                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);
                }

                // If both sides of the front car are open, only the left side is opened, because
                // it is checked first.
                if (frontDoorsL)
                    doorsOpen("L");
                else if (frontDoorsR)
                    doorsOpen("R");
                else
                    doorsClose();
            }
        }

        // These seat moves run outside the Move guard, so they happen on every call.
        EntityEvents.moveSeatWith("seat114",-1.62, 2.68, 4.1, this, "b_train_m","tr_seat", 4, y, 4);

        EntityEvents.moveSeatWith("seat115",1.62, 2.68, -3.1, this, "b_train_m","tr_seat_90", -3, y, -3);

        EntityEvents.moveSeatWith("seat116",-1.62, 2.68, -4.3, this, "b_train_m","tr_seat", -4, y, -4);

        // Cleared before returning, so the next call enters the follow block again.
        EntityEvents.setLogicNBT("Move", false, this);

        VehicleEvents.forceloadWheels(this);

        // The base-class step runs after the position and NBT values have been updated.
        super.m_6075_();
    }

    /**
     * Forwards the request to BTrainF.trainDoorsOpen, then raises the flag for "R" or "L" only.
     */
    private void doorsOpen(String side) {
        BTrainF.trainDoorsOpen(side, this);

        if (side == "R")
            setDoorsRAnimation(true);
        else if (side == "L")
            setDoorsLAnimation(true);
    }

    /**
     * Both flags are cleared together, whichever side was open before.
     */
    private void doorsClose() {
        BTrainF.trainDoorsClose(this);

        setDoorsLAnimation(false);
        setDoorsRAnimation(false);
    }
}
