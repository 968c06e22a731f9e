/*
 * Moves one car of a train each time m_6075_ runs, copying speed and door state from a
 * neighbouring car and placing itself between two bogie entities. It first looks for a DTrainF
 * near the offset-26 point from EntityCoords, then for a DTrainM near the offset-14 point, and
 * sets both speeds to zero when neither is found. When a DTrainVL and a DTrainVE are both near
 * offsets 4 and -4, it takes their midpoint, their averaged yaw and a pitch from their height gap,
 * then mirrors the front car's doors. Door and pitch state is stored as entity NBT, and predicate
 * reads it to choose GeckoLib animations.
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

public class DTrainE extends BBTransport implements IAnimatable {
    /**
     * Holds the GeckoLib animation data for this entity, and getFactory returns this same
     * instance.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The four controllers share predicate; the third argument is the transition length in ticks,
     * so door and screen changes blend over 1 tick and pitch changes over 10.
     */
    private AnimationController<?> doors_l_controller = new AnimationController(this, "doors_l_controller", 1, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController(this, "doors_r_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    public DTrainE(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Stores the left-door flag under DoorsOpenL, the same key getDoorsLAnimation reads to choose
     * the clip.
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
     * Right-side counterpart of setDoorsLAnimation, using the DoorsOpenR key.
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
     * Whichever controller calls it, it resets all four controllers from the current NBT state, so
     * one pass updates every animation, and it returns CONTINUE so no controller stops. Door clips
     * are built without looping, while the screen and pitch clips pass true to loop.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_e." + this.getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_e." + this.getDoorsRAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_e." + this.getScrAnimation(), true));
        // The pitch clip name joins "pitch" directly to getPitchAnimation() with no dot, so the
        // animation file must use that exact joined name.
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_e.pitch" + this.getPitchAnimation(), true));
        return  PlayState.CONTINUE;
    }
    /**
     * GeckoLib calls predicate only through the controllers added here.
     */
    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(doors_l_controller);
        animationData.addAnimationController(doors_r_controller);
        animationData.addAnimationController(scr_controller);
        animationData.addAnimationController(pitch_controller);
    }
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Guarded by the Move flag, this follows the neighbouring car, sits on the bogies and syncs
     * the doors, then moves the screen and seats and calls super.
     */
    @Override
    public void m_6075_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // The block runs only when Move is false on entry. Move is set before the work and cleared
        // after the seats move, so a nested call made during the block skips it.
        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);
            boolean frontDoorsL = false;
            boolean frontDoorsR = false;
            boolean isFrontOn = false;
            // These are the search points for neighbouring cars: offset 26 for the front car and
            // offset 14 for the middle car, as EntityCoords computes them from this car.
            double frontXpos = EntityCoords.getX(26,this);
            double frontZpos = EntityCoords.getZ(26,this);
            double middleXpos = EntityCoords.getX(14,this);
            double middleZpos = EntityCoords.getZ(14,this);
            // The ID is passed, along with the class and radius, to the neighbour lookups.
            double id = EntityEvents.getNumberNBT("ID", this);
            // The front car takes priority. From it this car copies both speeds, its door and
            // engine flags, and a screen clip named scr_ plus its line direction, and
            // DTrainF.soundD handles the sound.
            if (EntityEvents.exists(DTrainF.class, 48.0F, f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = (Entity)EntityEvents.getNearest(DTrainF.class, 48.0F, f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed",EntityEvents.getNumberNBT("MoveSpeed", front),this);
                EntityEvents.setNumberNBT("Speed",EntityEvents.getNumberNBT("Speed", front),this);
                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
                isFrontOn = EntityEvents.getLogicNBT("Engine", front);
                this.setScrAnimation("scr_" + VehicleEvents.lineDirection(front));
                DTrainF.soundD(this.f_19853_, x,y,z, front, this, isFrontOn);
            } else if (EntityEvents.exists(DTrainM.class, 40.0F, f_19853_, middleXpos, y, middleZpos, id)) {
                Entity middle = (Entity)EntityEvents.getNearest(DTrainM.class, 40.0F, f_19853_, middleXpos, y, middleZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed",EntityEvents.getNumberNBT("MoveSpeed", middle),this);
                EntityEvents.setNumberNBT("Speed",EntityEvents.getNumberNBT("Speed", middle),this);
            } else {
                EntityEvents.setNumberNBT("MoveSpeed",0D,this);
                EntityEvents.setNumberNBT("Speed",0D,this);
            }

            // Both bogies must be found. If either is missing, position, yaw, pitch and doors are
            // left unchanged for this call.
            if (EntityEvents.exists(DTrainVL.class, 10.0F, f_19853_, EntityCoords.getX(4,this), y, EntityCoords.getZ(4,this)) && EntityEvents.exists(DTrainVE.class, 10.0F, f_19853_, EntityCoords.getX(-4,this), y, EntityCoords.getZ(-4,this))) {
                Entity vl = (Entity)EntityEvents.getNearest(DTrainVL.class, 10.0F, f_19853_, EntityCoords.getX(4,this), y, EntityCoords.getZ(4,this));
                Entity ve = (Entity)EntityEvents.getNearest(DTrainVE.class, 10.0F, f_19853_, EntityCoords.getX(-4,this), y, EntityCoords.getZ(-4,this));
                // The body sits at the midpoint of the two bogies; for example, bogies at x 10 and
                // x 18 give x 14.
                double xPos = (vl.m_20185_() + ve.m_20185_()) / 2;
                double yPos = (vl.m_20186_() + ve.m_20186_()) / 2;
                double zPos = (vl.m_20189_() + ve.m_20189_()) / 2;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                // Yaw is the average of the two corrected bogie yaws that VehicleEvents returns.
                double yaw = (rot1 + rot2) / 2;
                // Pitch is five times the height rise from VL to VE, so a VE two higher gives a
                // pitch of 10.
                double pitch = (ve.m_20186_() - vl.m_20186_()) * 5;
                if (EntityEvents.exists(DTrainM.class, 28.0F, f_19853_, middleXpos, y, middleZpos, id)) {
                    Entity f = (Entity)EntityEvents.getNearest(DTrainM.class, 28.0F, f_19853_, middleXpos, y, middleZpos, id);
                    // On a diagonal aligned with the middle car, place relative to the leading bogie
                    if (EntityEvents.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)) {
                        EntityEvents.setLocation(EntityCoords.getXs(4.0D, vl), yPos, EntityCoords.getZs(4.0D, vl), this);
                    } else {
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    EntityEvents.setLocation(xPos, yPos, zPos, this);
                }

                // Pitch goes to the animation and to NBT, and yaw is set before
                // mainVehicleRotationCorrecting runs.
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
                // The left doors win when the front car reports both sides open; the right doors
                // open only if the left side is shut.
                if (frontDoorsL) {
                    this.doorsOpen("L");
                } else if (frontDoorsR) {
                    this.doorsOpen("R");
                } else {
                    this.doorsClose();
                }

            }
        }

        // The screen and seats move on every call, even when the guarded block was skipped.
        EntityEvents.moveScrWith("scr107", 0.0D,0.0D,0.0D,this);

        // Each seat gets an offset from this car, a model name, a seat-type name and a second
        // offset pair; the driver seat uses -6.
        EntityEvents.moveSeatWith("seat137", 1.62D, 2.68D, 4.10D, this, "d_train_e", "tr_seat_90",4.0D,y,4.0D);
        EntityEvents.moveSeatWith("seat138", -1.62D, 2.68D, -4.10D, this, "d_train_e", "tr_seat", -4.0D,y,-4.0D);
        EntityEvents.moveSeatWith("seat139", 0.0D, 2.86D, -5.60D, this, "d_train_e", "tr_driver_seat",-6.D,y,-6.0D);

        // Clears the guard set above and runs forceloadWheels before handing over to super.
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * Passes the side to DTrainF.trainDoorsOpen, then sets only the door flag for that side, so
     * the other side's flag keeps its value.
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
     * Closes the doors through DTrainF and clears both door flags.
     */
    private void doorsClose() {
        DTrainF.trainDoorsClose(this);
        this.setDoorsLAnimation(false);
        this.setDoorsRAnimation(false);
    }
}
