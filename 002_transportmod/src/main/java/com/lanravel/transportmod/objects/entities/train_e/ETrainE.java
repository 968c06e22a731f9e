/*
 * Positions one car of a multi-entity train and keeps its state in step with the car ahead. Each
 * m_6075_ call copies speed from a nearby ETrainF, or failing that an ETrainM. If its ETrainVL and
 * ETrainVE entities are both found, it also places itself between them, sets yaw and pitch from
 * them and mirrors the front car's doors. Door flags and pitch are stored on the entity and read
 * back by the GeckoLib predicate, which drives four animation controllers. A Move NBT flag is held
 * true while that block runs and is cleared before the seat and scr entities are moved and the
 * parent m_6075_ runs.
 */
package com.lanravel.transportmod.objects.entities.train_e;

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

public class ETrainE extends BBTransport implements IAnimatable {
    /**
     * The controllers take transition lengths of 1 for doors and scr and 10 for pitch, and all
     * share one predicate.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    private AnimationController<?> doors_l_controller = new AnimationController<IAnimatable>(this, "doors_l_controller", 1, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController<IAnimatable>(this, "doors_r_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController<IAnimatable>(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController<IAnimatable>(this, "pitch_controller", 10, this::predicate);
    public ETrainE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }
    public void setDoorsLAnimation(boolean value) {
        EntityEvents.setLogicNBT("DoorsOpenL", value, this);
    }

    public String getDoorsLAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenL", this)) {
            return "doors_open_l";
        } else {
            return "doors_close_l";
        }
    }
    public void setDoorsRAnimation(boolean value) {
        EntityEvents.setLogicNBT("DoorsOpenR", value, this);
    }

    public String getDoorsRAnimation() {
        if (EntityEvents.getLogicNBT("DoorsOpenR", this)) {
            return "doors_open_r";
        } else {
            return "doors_close_r";
        }
    }
    /**
     * Every call reassigns all four controllers from the stored state and always returns CONTINUE.
     * Door animations play once, while scr and pitch loop because of the true flag. The pitch name
     * has no separator: a pitch animation value of 5 would give animation.d_train_e.pitch5.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_e." + getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_e." + getDoorsRAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_e." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_e.pitch" + getPitchAnimation(), true));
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
        return this.factory;
    }
    @Override
    public void m_6075_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Move is true only while this block runs, so a nested m_6075_ call made from inside it
        // skips the block. Because the flag is cleared unconditionally near the end, the next call
        // runs the block again.
        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);
            boolean frontDoorsL = false;
            boolean frontDoorsR = false;
            boolean isFrontOn = false;
            double frontXpos = EntityCoords.getX(26, this);
            double frontZpos = EntityCoords.getZ(26,this);
            double middleXpos = EntityCoords.getX(14, this);
            double middleZpos = EntityCoords.getZ(14,this);
            // This car's ID NBT value is passed to every lookup below along with the class, radius
            // and search point.
            double id = EntityEvents.getNumberNBT("ID", this);
            // The ETrainF search is centred on the point EntityCoords gives for offset 26, with
            // radius 48. If it succeeds, MoveSpeed, Speed, both door flags and the engine state
            // come from that car.
            if (EntityEvents.exists(ETrainF.class, 48, this.f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(ETrainF.class, 48, this.f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);
                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
                isFrontOn = EntityEvents.getLogicNBT("Engine", front);
                // The scr animation is updated only in this branch, so it keeps its last value
                // while no ETrainF is found.
                setScrAnimation("scr_" + VehicleEvents.lineDirection(front));
                ETrainF.soundE(this.f_19853_, x, y, z, front, this, isFrontOn);
            } else if (EntityEvents.exists(ETrainM.class, 40, this.f_19853_, middleXpos, y, middleZpos, id)) {
                Entity middle = EntityEvents.getNearest(ETrainM.class, 40, this.f_19853_, middleXpos, y, middleZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", middle), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", middle), this);
            } else {
                // With neither car found, both speeds are zeroed rather than left at stale values.
                EntityEvents.setNumberNBT("MoveSpeed", 0.0, this);
                EntityEvents.setNumberNBT("Speed", 0.0, this);
            }
            // Both ETrainVL near offset 4 and ETrainVE near offset -4 must exist within radius 10.
            // Otherwise position, yaw, pitch and doors are left untouched for this call.
            if (EntityEvents.exists(ETrainVL.class, 10, this.f_19853_, EntityCoords.getX(4,this), y, EntityCoords.getZ(4,this), id) && EntityEvents.exists(ETrainVE.class, 10, this.f_19853_, EntityCoords.getX(-4,this), y, EntityCoords.getZ(-4,this), id)) {
                Entity vl = EntityEvents.getNearest(ETrainVL.class, 10, this.f_19853_, EntityCoords.getX(4,this), y, EntityCoords.getZ(4,this), id);
                Entity ve = EntityEvents.getNearest(ETrainVE.class, 10, this.f_19853_, EntityCoords.getX(-4,this), y, EntityCoords.getZ(-4,this), id);
                // The car sits at the midpoint of the two entities: ETrainVL at x 10 and ETrainVE
                // at x 18 give an x of 14.
                double xPos = (vl.m_20185_() + ve.m_20185_())/2;
                double yPos = (vl.m_20186_() + ve.m_20186_())/2;
                double zPos = (vl.m_20189_() + ve.m_20189_())/2;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                // Yaw is the mean of the two values VehicleEvents.correctRot1 and correctRot2
                // derive from both entities' yaws.
                double yaw = (rot1 + rot2)/2;
                // Pitch is five times the height gap: ETrainVE 2 blocks above ETrainVL gives 10.
                double pitch = (ve.m_20186_() - vl.m_20186_())*5;
                if (EntityEvents.exists(ETrainM.class, 28, this.f_19853_, middleXpos, y, middleZpos, id)) {
                    Entity f = EntityEvents.getNearest(ETrainM.class, 28, this.f_19853_, middleXpos, y, middleZpos, id);
                    // The car is placed from ETrainVL via getXs and getZs with offset 4, instead
                    // of at the midpoint, only when the nearby ETrainM's yaw exactly equals the
                    // computed yaw and that yaw is 45, 135, 225 or 315.
                    if (EntityEvents.getYaw(f) == yaw && (yaw == 45 ||yaw == 135 ||yaw == 225 ||yaw == 315)) {
                        EntityEvents.setLocation(EntityCoords.getXs(4,vl), yPos, EntityCoords.getZs(4,vl), this);
                    } else {
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    EntityEvents.setLocation(xPos, yPos, zPos, this);
                }
                this.setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);
                // A height gap over 6 blocks exceeds 30 here. For example, a gap of 7 gives a
                // pitch of 35, which sets fixed speeds, a TargetSpeed of 0 and deals 10.1 damage.
                if(Math.abs(pitch) > 30) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                    EntityEvents.setNumberNBT("Speed", 20, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0, this);
                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);
                }
                // Left takes priority, so if the front car reports both sides open, only the left
                // side is opened.
                if(frontDoorsL) {
                    doorsOpen("L");
                } else if(frontDoorsR) {
                    doorsOpen("R");
                } else {
                    doorsClose();
                }
            }
        }
        // These calls run whether or not the guarded block ran. The y passed to the seats was read
        // before any setLocation in this call.
        EntityEvents.moveScrWith("scr109", 0.0, 0.0, 0.0, this);
        EntityEvents.moveSeatWith("seat147", 1.62, 2.68, 4.1, this, "e_train_e", "tr_seat_90", 4, y, 4);
        EntityEvents.moveSeatWith("seat148", -1.62, 2.68, -4.1, this, "e_train_e", "tr_seat", -4, y, -4);
        EntityEvents.moveSeatWith("seat149", 0, 2.86, -5.6, this, "e_train_e", "tr_driver_seat", -6, y, -6);
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * Door movement is delegated to ETrainF.trainDoorsOpen for any side string. An animation flag
     * is set only for "R" or "L".
     */
    private void doorsOpen(String side) {
        ETrainF.trainDoorsOpen(side, this);
        if(side == "R") {
            setDoorsRAnimation(true);
        } else if(side == "L") {
            setDoorsLAnimation(true);
        }
    }

    /**
     * Both animation flags are cleared together after ETrainF.trainDoorsClose.
     */
    private void doorsClose() {
        ETrainF.trainDoorsClose(this);
        setDoorsLAnimation(false);
        setDoorsRAnimation(false);
    }
}
