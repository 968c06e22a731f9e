/*
 * Moves the middle car of the train each time m_6075_ runs, copying speed and door state from a
 * DTrainF found within 40 of its offset-14 point, or setting both speeds to zero when none is
 * there. When a DTrainVC and a DTrainVM are both near offsets 4 and -4, it sits at their midpoint
 * with their averaged yaw and a pitch from their height gap, then mirrors the front car's doors.
 * Door and pitch state live in entity NBT, and predicate turns them into GeckoLib animation names.
 * Unlike DTrainE, it has no screen controller, engine flag or sound.
 */
package com.lanravel.transportmod.objects.entities.train_d;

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

public class DTrainM extends BBTransport implements IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The three controllers share predicate; doors blend over 1 tick and pitch over 10.
     */
    private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    public DTrainM(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Writes DoorsOpenL, the key getDoorsLAnimation reads to choose the clip.
     */
    public void setDoorsLAnimation(boolean bool) {
        EntityEvents.setLogicNBT("DoorsOpenL", bool, this);
    }

    /**
     * Returns doors_open_l when DoorsOpenL is set and doors_close_l otherwise.
     */
    public String getDoorsLAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenL", this)) {
            return "doors_open_l";
        }
        return "doors_close_l";
    }

    /**
     * Right-side version of setDoorsLAnimation, using the DoorsOpenR key.
     */
    public void setDoorsRAnimation(boolean bool) {
        EntityEvents.setLogicNBT("DoorsOpenR", bool, this);
    }

    public String getDoorsRAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenR", this)) {
            return "doors_open_r";
        }
        return "doors_close_r";
    }

    /**
     * Whichever controller calls it, it refreshes all three controllers from the current NBT. Door
     * clips play once, the pitch clip loops, and CONTINUE keeps every controller running.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_m." + this.getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_m." + this.getDoorsRAnimation()));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_m.pitch" + this.getPitchAnimation(), true));
        return  PlayState.CONTINUE;
    }
    /**
     * GeckoLib drives predicate only through the controllers added here.
     */
    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(doors_l_controller);
        animationData.addAnimationController(doors_r_controller);
        animationData.addAnimationController(pitch_controller);
    }
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * The guarded block follows the front car and the bogies. The seat moves, guard reset, wheel
     * forceloading and super call run on every call.
     */
    @Override
    public void m_6075_() {
        double y = this.m_20186_();
        // Move is set before the work and cleared at the end, so the block is skipped if Move is
        // already true on entry.
        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);
            boolean frontDoorsL = false;
            boolean frontDoorsR = false;
            // The same offset-14 point is used for the speed lookup (radius 40) and for the
            // diagonal check (radius 20).
            double frontXpos = EntityCoords.getX(14,this);
            double frontZpos = EntityCoords.getZ(14,this);
            double id = EntityEvents.getNumberNBT("ID", this);
            // Only a front car supplies speeds and door flags. Without one, both speeds become 0,
            // and the doors close below if the bogies are found.
            if (EntityEvents.exists(DTrainF.class, 40.0F, f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = (Entity)EntityEvents.getNearest(DTrainF.class, 40.0F, f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed",EntityEvents.getNumberNBT("MoveSpeed", front),this);
                EntityEvents.setNumberNBT("Speed",EntityEvents.getNumberNBT("Speed", front),this);
                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
            }
            else {
                EntityEvents.setNumberNBT("MoveSpeed",0D,this);
                EntityEvents.setNumberNBT("Speed",0D,this);
            }
            // The bogie search radius here is 8, against 10 for DTrainE's bogies. Both bogies must
            // exist, or the rest of the block is skipped.
            if (EntityEvents.exists(DTrainVC.class, 8.0F, f_19853_, EntityCoords.getX(4,this), y, EntityCoords.getZ(4,this))
                    && EntityEvents.exists(DTrainVM.class, 8.0F, f_19853_, EntityCoords.getX(-4,this), y, EntityCoords.getZ(-4,this))) {
                Entity vc = (Entity)EntityEvents.getNearest(DTrainVC.class, 8.0F, f_19853_, EntityCoords.getX(4,this), y, EntityCoords.getZ(4,this));
                Entity vm = (Entity)EntityEvents.getNearest(DTrainVM.class, 8.0F, f_19853_, EntityCoords.getX(-4,this), y, EntityCoords.getZ(-4,this));
                // For a midpoint example, bogies at z 0 and z 8 put the car at z 4.
                double xPos = (vc.m_20185_() + vm.m_20185_()) / 2;
                double yPos = (vc.m_20186_() + vm.m_20186_()) / 2;
                double zPos = (vc.m_20189_() + vm.m_20189_()) / 2;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
                double yaw = (rot1 + rot2) / 2;
                // Pitch is five times the rise from VC to VM, so a VM 1.5 higher gives 7.5.
                double pitch = (vm.m_20186_() - vc.m_20186_()) * 5;

                if (EntityEvents.exists(DTrainF.class, 20.0F, f_19853_, frontXpos, y, frontZpos, id)) {
                    Entity f = EntityEvents.getNearest(DTrainF.class, 20.0F, f_19853_, frontXpos, y, frontZpos, id);
                    // On a diagonal aligned with the front car, place relative to the leading bogie
                    if (EntityEvents.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)) {
                        EntityEvents.setLocation(EntityCoords.getXs(-0.5D, vc), yPos, EntityCoords.getZs(-0.5D, vc), this);
                    } else {
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    EntityEvents.setLocation(xPos, yPos, zPos, this);
                }

                // Pitch goes to the animation and to NBT before yaw is set and corrected.
                this.setPitchAnimation((float)pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);

                // Too steep: stop and damage the car
                if (Math.abs(pitch) > 30D) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6D, this);
                    EntityEvents.setNumberNBT("Speed", 20D, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0D, this);
                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1F, this);
                }
                // The left side wins if the front car has both sides open.
                if (frontDoorsL) {
                    this.doorsOpen("L");
                } else if (frontDoorsR) {
                    this.doorsOpen("R");
                } else {
                    this.doorsClose();
                }
            }
        }
        // Three seats follow the car on every call; the last three numbers are a separate offset,
        // passed together with y.
        EntityEvents.moveSeatWith("seat134", -1.62D, 2.68D, 4.10D, this, "d_train_m", "tr_seat",4.0D,y,4.0D);
        EntityEvents.moveSeatWith("seat135", 1.62D, 2.68D, -3.10D, this, "d_train_m", "tr_seat_90",-3.0D,y,-3.0D);
        EntityEvents.moveSeatWith("seat136", -1.62D, 2.68D, -4.30D, this, "d_train_m", "tr_seat",-4.0D,y,-4.0D);

        // Clears the guard so the next call runs the block again.
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * Opens the doors through DTrainF.trainDoorsOpen, then sets only the door flag for the given
     * side.
     */
    private void doorsOpen(String side) {
        DTrainF.trainDoorsOpen(side, this);
        if (side == "R") {
            this.setDoorsRAnimation(true);
        } else if (side == "L"){
            this.setDoorsLAnimation(true);
        }
    }
    /**
     * Shuts the doors through DTrainF and clears both door flags.
     */
    private void doorsClose() {
        DTrainF.trainDoorsClose(this);
        this.setDoorsLAnimation(false);
        this.setDoorsRAnimation(false);
    }
}
