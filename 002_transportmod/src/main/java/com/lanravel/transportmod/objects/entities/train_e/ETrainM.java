/*
 * Positions a middle train car, following the same pattern as ETrainE with a smaller search set.
 * Each m_6075_ call copies MoveSpeed and Speed from an ETrainF near offset 14, or zeroes them.
 * When its ETrainVC and ETrainVM entities are both found, it sits between them, takes yaw and
 * pitch from them and mirrors the ETrainF's doors. The door flags and pitch it stores feed three
 * GeckoLib controllers through one predicate. Seats are moved on every call, and the Move flag is
 * cleared before the parent m_6075_ runs.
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

public class ETrainM extends BBTransport implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * These controllers use transition lengths of 1 for the doors and 10 for pitch, and share one
     * predicate.
     */
    private AnimationController<?> doors_l_controller = new AnimationController<IAnimatable>(this, "doors_l_controller", 1, this::predicate);
    private AnimationController<?> doors_r_controller = new AnimationController<IAnimatable>(this, "doors_r_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController<IAnimatable>(this, "pitch_controller", 10, this::predicate);
    public ETrainM(EntityType<? extends PathfinderMob> type, Level world) {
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
     * Every call reassigns all three controllers from NBT state and always returns CONTINUE. Doors
     * play once, while pitch loops and is named by direct concatenation, such as
     * animation.d_train_m.pitch5.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_l_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_m." + getDoorsLAnimation()));
        doors_r_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_m." + getDoorsRAnimation()));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.d_train_m.pitch" + getPitchAnimation(), true));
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
        return this.factory;
    }
    @Override
    public void m_6075_() {
        double y = this.m_20186_();
        // The Move flag blocks nested runs of this block while it executes. It is reset
        // unconditionally near the end, so the next call runs the block again.
        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);
            boolean frontDoorsL = false;
            boolean frontDoorsR = false;
            double frontXpos = EntityCoords.getX(14, this);
            double frontZpos = EntityCoords.getZ(14,this);
            double id = EntityEvents.getNumberNBT("ID", this);
            // Only an ETrainF within radius 40 of offset 14 is searched, with no middle-car
            // fallback. Door flags are read only here, so without that car they stay false and the
            // doors close.
            if (EntityEvents.exists(ETrainF.class, 40, this.f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(ETrainF.class, 40, this.f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);
                frontDoorsL = EntityEvents.getLogicNBT("DoorsOpenL", front);
                frontDoorsR = EntityEvents.getLogicNBT("DoorsOpenR", front);
            } else {
                // Without a front car, both speeds drop to 0 instead of keeping their previous
                // values.
                EntityEvents.setNumberNBT("MoveSpeed", 0.0, this);
                EntityEvents.setNumberNBT("Speed", 0.0, this);
            }
            // Both wheel entities must exist within radius 8. Otherwise position, yaw, pitch and
            // doors stay as they were this call.
            if (EntityEvents.exists(ETrainVC.class, 8, this.f_19853_, EntityCoords.getX(4,this), y, EntityCoords.getZ(4,this), id) && EntityEvents.exists(ETrainVM.class, 8, this.f_19853_, EntityCoords.getX(-4,this), y, EntityCoords.getZ(-4,this), id)) {
                Entity vc = EntityEvents.getNearest(ETrainVC.class, 8, this.f_19853_, EntityCoords.getX(4,this), y, EntityCoords.getZ(4,this), id);
                Entity vm = EntityEvents.getNearest(ETrainVM.class, 8, this.f_19853_, EntityCoords.getX(-4,this), y, EntityCoords.getZ(-4,this), id);
                // The car sits at the midpoint: ETrainVC at z 0 and ETrainVM at z 8 give a z of 4.
                double xPos = (vc.m_20185_() + vm.m_20185_())/2;
                double yPos = (vc.m_20186_() + vm.m_20186_())/2;
                double zPos = (vc.m_20189_() + vm.m_20189_())/2;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vc), EntityEvents.getYaw(vm));
                double yaw = (rot1 + rot2)/2;
                // Pitch is five times the height of ETrainVM above ETrainVC, so a gap of -1 gives
                // -5.
                double pitch = (vm.m_20186_() - vc.m_20186_())*5;
                // The car is placed from ETrainVC with offset -0.5 instead of at the midpoint,
                // only when an ETrainF within radius 20 has exactly the computed yaw and that yaw
                // is 45, 135, 225 or 315.
                if (EntityEvents.exists(ETrainF.class, 20, this.f_19853_, frontXpos, y, frontZpos, id)) {
                    Entity f = EntityEvents.getNearest(ETrainF.class, 20, this.f_19853_, frontXpos, y, frontZpos, id);
                    if (EntityEvents.getYaw(f) == yaw && (yaw == 45 ||yaw == 135 ||yaw == 225 ||yaw == 315)) {
                        EntityEvents.setLocation(EntityCoords.getXs(-0.5,vc), yPos, EntityCoords.getZs(-0.5,vc), this);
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
                // A gap beyond 6 blocks in either direction trips this check. For example, -6.5
                // gives -32.5, whose absolute value exceeds 30, so speeds are fixed, TargetSpeed
                // is zeroed and 10.1 damage is dealt.
                if(Math.abs(pitch) > 30) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                    EntityEvents.setNumberNBT("Speed", 20, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0, this);
                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);
                }
                // Left takes priority when both sides are reported open.
                if(frontDoorsL) {
                    doorsOpen("L");
                } else if(frontDoorsR) {
                    doorsOpen("R");
                } else {
                    doorsClose();
                }
            }
        }
        // All three seats are repositioned on every call, using the y read before any relocation
        // in this call.
        EntityEvents.moveSeatWith("seat144", -1.62, 2.68, 4.1, this, "e_train_m", "tr_seat", 4, y, 4);
        EntityEvents.moveSeatWith("seat145", 1.62, 2.68, -3.1, this, "e_train_m", "tr_seat_90", -3, y, -3);
        EntityEvents.moveSeatWith("seat146", -1.62, 2.68, -4.3, this, "e_train_m", "tr_seat", -4, y, -4);
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * For any side string, ETrainF.trainDoorsOpen is still called. A flag is set only for "R" or
     * "L".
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
     * Both door animation flags are cleared after ETrainF.trainDoorsClose runs.
     */
    private void doorsClose() {
        ETrainF.trainDoorsClose(this);
        setDoorsLAnimation(false);
        setDoorsRAnimation(false);
    }
}
