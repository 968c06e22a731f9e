/*
 * Keeps the middle body of a long bus in step with the rest of the vehicle. On each m_6075_ call
 * it finds the LongBusF section ahead and the LongBusVL and LongBusVE wheel sets on either side,
 * matching on the stored "ID" number so only parts of the same bus are used. It copies speed and
 * door state from the front and derives its own position, yaw and pitch from the two wheel sets,
 * with all shared state kept in entity NBT through EntityEvents. Four GeckoLib controllers share
 * one predicate that rebuilds every animation name from that state.
 */
package com.lanravel.transportmod.objects.entities.longbus;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;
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

public class LongBusE extends BBTransport implements IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * Transition lengths differ: 1 for doors and screen, 10 for pitch and 30 for bellows. All four
     * controllers call the same predicate.
     */
    private AnimationController<?> doors_controller = new AnimationController<>(this, "doors_controller", 1F, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController<>(this, "scr_controller", 1F, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10F, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 30F, this::predicate);
    public LongBusE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    public String getBellowsAnimation() {
        String anim = EntityEvents.getTextNBT("Bellows", this);
        // Any stored text shorter than two characters falls back to "back", so the predicate then
        // asks for animation.long_bus_e.bellows_back.
        if((anim.length() < 2)) {anim = "back";}
        return anim;
    }
    public void setBellowsAnimation(String name) {EntityEvents.setTextNBT("Bellows", name, this);}

    /**
     * Whichever controller calls this, all four animations are set, not just the caller's. Screen
     * and pitch loop (the true flag), while doors and bellows play once. The pitch value follows
     * "pitch" with no separator.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e." + this.getDoorsAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e." + this.getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e.pitch" + this.getPitchAnimation(), true));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e.bellows_" + this.getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(bellows_controller);
    }
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void m_6075_() {
        double y = this.m_20186_();
        VehicleEvents.rainSealingTransport(this);
        // The follow logic runs only while the Move flag is clear. It is set here and cleared
        // again near the end of the call.
        if(!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);
            boolean frontDoorsOpen = false;
            // The front section is searched for around a point 12 along the body's facing, within
            // 20.
            double frontXpos = EntityCoords.getX(12, this);
            double frontZpos = EntityCoords.getZ(12, this);
            double id = EntityEvents.getNumberNBT("ID", this);
            if(EntityEvents.exists(LongBusF.class, 20, this.f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(LongBusF.class, 20, this.f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);
                frontDoorsOpen = EntityEvents.getLogicNBT("DoorsOpen", front);
                this.setScrAnimation("scr_" + VehicleEvents.lineDirection(front));
            } else {
                // With no front section the body stops: both speeds are zeroed and the door state
                // stays closed.
                EntityEvents.setNumberNBT("MoveSpeed",0d, this);
                EntityEvents.setNumberNBT("Speed", 0d, this);
            }
            // Position, yaw and pitch are derived only when both wheel sets are found, the leading
            // one near offset 4 and the trailing one near offset -4, each within 8.
            if(EntityEvents.exists(LongBusVL.class, 8, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id) && EntityEvents.exists(LongBusVE.class, 8, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id)) {
                Entity vl = EntityEvents.getNearest(LongBusVL.class, 8, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id);
                Entity ve = EntityEvents.getNearest(LongBusVE.class, 8, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);
                double xPos = (vl.m_20185_() + ve.m_20185_()) / 2d;
                double yPos = (vl.m_20186_() + ve.m_20186_()) / 2d;
                double zPos = (vl.m_20189_() + ve.m_20189_()) / 2d;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double yaw = (rot1 + rot2) / 2d;
                // Pitch is the height gap times five. A trailing wheel set one block above the
                // leading one gives 5, and a gap of more than six blocks passes the limit of 30
                // checked below.
                double pitch = (ve.m_20186_() - vl.m_20186_()) * 5;
                // The position changes only while the front is still found; otherwise yaw and
                // pitch update but the body keeps its place.
                if(EntityEvents.exists(LongBusF.class, 20, this.f_19853_, frontXpos, y, frontZpos, id)) {
                    Entity f = EntityEvents.getNearest(LongBusF.class, 20, this.f_19853_, frontXpos, y, frontZpos, id);
                    // If the front faces exactly the averaged yaw, an axis yaw places the body at
                    // offset -4.55 from the leading wheel set and a diagonal yaw at offset 0. Any
                    // other yaw, or a front facing another way, uses the wheel sets' midpoint.
                    if (EntityEvents.getYaw(f) == yaw) {
                        if ((yaw == 0) || (yaw == 90) || (yaw == 180) || (yaw == 270)){
                            EntityEvents.setLocation(EntityCoords.getXs(-4.55, vl), yPos, EntityCoords.getZs(-4.55, vl), this);
                        } else if ((yaw == 45) || (yaw == 135) || (yaw == 225) || (yaw == 315)) {
                            EntityEvents.setLocation(EntityCoords.getXs(0, vl), yPos, EntityCoords.getZs(0, vl), this);
                        } else { EntityEvents.setLocation(xPos, yPos, zPos, this); }
                    } else { EntityEvents.setLocation(xPos, yPos, zPos, this); }
                }
                this.setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);
                // A pitch beyond 30 either way sets fixed speeds, zeroes the target speed and
                // deals 10.1 damage to this body.
                if(Math.abs(pitch) > 30) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                    EntityEvents.setNumberNBT("Speed", 20d, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0d, this);
                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);
                }
                // Doors follow the front's DoorsOpen flag, which stays false when no front was
                // found.
                if(frontDoorsOpen) {doorsOpen();} else {doorsClose();}
            }
        }
        // The screen and seats are carried along on every call, whether or not the follow logic
        // ran, after the body has been moved.
        EntityEvents.moveScrWith("scr402", 0, 0, 0, this);
        EntityEvents.moveSeatWith("seat408", 0.75, 2.05, 4.25, this, "long_bus_e", "bus_seat", 4, y, 4);
        EntityEvents.moveSeatWith("seat409", -1.50, 2.17, -0.55, this, "long_bus_e", "bus_seat", 0, y, 0);
        EntityEvents.moveSeatWith("seat410", 0.75, 2.05, -4, this, "long_bus_e", "bus_seat", -4, y, -4);
        EntityEvents.setLogicNBT("Move",false, this);
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * Called on every run of the follow logic while the front's doors are open. It passes the
     * opening sound to VehicleEvents.doorsOpen and sets the door animation to open.
     */
    private void doorsOpen() {
        VehicleEvents.doorsOpen(this, ModSounds.LONG_BUS_DOOR_OPEN.get());
        this.setDoorsAnimation(true);
    }
    private void doorsClose() {
        VehicleEvents.doorsClose(this, ModSounds.LONG_BUS_DOOR_CLOSE.get());
        this.setDoorsAnimation(false);
    }
}
