/*
 * Positions one section of a long trolleybus between two wheel entities and mirrors the state of a
 * front section. On each m_6075_ call it copies MoveSpeed, Speed, door state and line direction
 * from the nearest LongTrolleybusF sharing its ID. It places itself at the midpoint of a
 * LongTrolleybusVL and a LongTrolleybusVE, takes their averaged yaw and derives pitch from their
 * height difference. The NBT texts Poles and Bellows, together with door, screen and pitch state,
 * choose the GeckoLib animations that predicate hands to five controllers.
 */
package com.lanravel.transportmod.objects.entities.longtrolleybus;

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

public class LongTrolleybusE extends BBTransport implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All five controllers share predicate; their transition lengths are 1, 1, 10, 10 and 20.
     */
    private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1.0F, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1.0F, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0F, this::predicate);
    private AnimationController<?> poles_controller = new AnimationController(this, "poles_controller", 10.0F, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 20.0F, this::predicate);

    public LongTrolleybusE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Poles text shorter than two characters, including the empty text written when the front
     * section has crashed, falls back to "down".
     */
    public String getPolesAnimation() {
        String anim = EntityEvents.getTextNBT("Poles", this);
        if (anim.length() < 2) {
            return "down";
        }
        return anim;
    }
    /**
     * Same fallback for Bellows, defaulting to "back"; setBellowsAnimation writes the value this
     * reads.
     */
    public String getBellowsAnimation() {
        String anim = EntityEvents.getTextNBT("Bellows", this);
        if (anim.length() < 2) {
            return "back";
        }
        return anim;
    }
    public void setBellowsAnimation(String name) {
        EntityEvents.setTextNBT("Bellows", name, this);
    }

    /**
     * Each controller that calls this resets the animations of all five. Names are built by
     * suffixing, so a Poles value of "up" yields animation.long_trolleybus_e.poles_up, and only
     * the screen and pitch clips are requested with looping set.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e." + getDoorsAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e.pitch" + getPitchAnimation(), true));
        poles_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e.poles_" + getPolesAnimation()));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e.bellows_" + getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(bellows_controller);
        data.addAnimationController(poles_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * The block below runs only while Move is false; since Move is cleared at the end of every
     * call, it runs on each call unless other code sets Move in between.
     */
    public void m_6075_() {
        double y = this.m_20186_();
        double id = EntityEvents.getNumberNBT("ID", this);

        VehicleEvents.rainSealingTransport(this);

        if (!EntityEvents.getLogicNBT("Move", this)) {
            EntityEvents.setLogicNBT("Move", true, this);

            boolean frontDoorsOpen = false;
            // The front section is searched within 20 blocks of the point EntityCoords gives for
            // offset 12 from this entity.
            double frontXpos = EntityCoords.getX(12, this);
            double frontZpos = EntityCoords.getZ(12, this);
            if (EntityEvents.exists(LongTrolleybusF.class, 20.0D, this.f_19853_, frontXpos, y, frontZpos, id)) {
                Entity front = EntityEvents.getNearest(LongTrolleybusF.class, 20.0D, this.f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);
                frontDoorsOpen = EntityEvents.getLogicNBT("DoorsOpen", front);
                this.setScrAnimation("scr_" + VehicleEvents.lineDirection(front));
                if (EntityEvents.getLogicNBT("Crashed", front)) {
                    EntityEvents.setTextNBT("Poles", "", this);
                }
            }
            else {
                // Without a front section this section stops: both speeds are zeroed.
                EntityEvents.setNumberNBT("MoveSpeed", 0, this);
                EntityEvents.setNumberNBT("Speed", 0, this);
            }

            // Both wheel units must be found; if either is missing, position, yaw, pitch and doors
            // keep their last values.
            if (EntityEvents.exists(LongTrolleybusVL.class, 8.0D, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id) &&
                EntityEvents.exists(LongTrolleybusVE.class, 8.0D, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id)) {
                Entity vl = EntityEvents.getNearest(LongTrolleybusVL.class, 8.0D, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id);
                Entity ve = EntityEvents.getNearest(LongTrolleybusVE.class, 8.0D, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);

                // With VL at x 10 and VE at x 2 the section sits at x 6; yaw is the mean of the
                // values from correctRot1 and correctRot2.
                double xPos = (vl.m_20185_() + ve.m_20185_()) / 2;
                double yPos = (vl.m_20186_() + ve.m_20186_()) / 2;
                double zPos = (vl.m_20189_() + ve.m_20189_()) / 2;

                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));

                double yaw = (rot1 + rot2) / 2;
                // Pitch is five times the height of VE above VL, so VE one block higher gives 5
                // and two blocks lower gives -10.
                double pitch = (ve.m_20186_() - vl.m_20186_()) * 5;

                // Placement also needs the front section. When its yaw exactly equals the computed
                // yaw, axis-aligned headings put this section at offset -4.55 from VL, the four
                // diagonals at VL's offset 0, and other headings at the midpoint. With no front
                // section found, the location is not set at all.
                if (EntityEvents.exists(LongTrolleybusF.class, 20.0D, this.f_19853_, frontXpos, y, frontZpos, id)) {
                    Entity f = EntityEvents.getNearest(LongTrolleybusF.class, 20.0D, this.f_19853_, frontXpos, y, frontZpos, id);
                    if (EntityEvents.getYaw(f) == yaw) {
                        if (yaw == 0 || yaw == 90 || yaw == 180 || yaw == 270) {
                            EntityEvents.setLocation(EntityCoords.getXs(-4.55, vl), yPos, EntityCoords.getZs(-4.55, vl), this);
                        }
                        else if (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315) {
                            EntityEvents.setLocation(EntityCoords.getXs(0, vl), yPos, EntityCoords.getZs(0, vl), this);
                        }
                        else {
                            EntityEvents.setLocation(xPos, yPos, zPos, this);
                        }
                    }
                    else {
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                    }
                }

                this.setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);

                // A |pitch| above 30, meaning wheel heights more than 6 apart, sets MoveSpeed 0.6,
                // Speed 20 and TargetSpeed 0 and deals 10.1 damage with DamageSource.f_19315_.
                if (Math.abs(pitch) > 30) {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                    EntityEvents.setNumberNBT("Speed", 20.0, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0.0, this);
                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1F, this);
                }

                // Doors follow the front section's DoorsOpen flag, which stays false when no front
                // section was found.
                if (frontDoorsOpen) {
                    this.doorsOpen();
                }
                else {
                    this.doorsClose();
                }
            }
        }

        // The screen and seat helpers run on every call, outside the Move block, with fixed
        // offsets for seat316 to seat318.
        EntityEvents.moveScrWith("scr303", 0.0D, 0.0D, 0.0D, this);

        EntityEvents.moveSeatWith("seat316",1.55, 1.7D, 4.47D, this, "long_trolleybus_e", "trolleybus_seat_90", 4,y, 4.0D);
        EntityEvents.moveSeatWith("seat317",-1.5, 2.2D, 1D, this, "long_trolleybus_e", "trolleybus_seat", 1,y, 1.0D);
        EntityEvents.moveSeatWith("seat318",0.75, 2.05D, -4D, this, "long_trolleybus_e", "trolleybus_seat", -4,y, -4.0D);

        // Cleared here so the next call runs the Move block again.
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        super.m_6075_();
    }

    /**
     * doorsOpen and doorsClose pass this model's door sound to VehicleEvents and set the door
     * animation state that predicate reads.
     */
    private void doorsOpen() {
        VehicleEvents.doorsOpen(this, ModSounds.LONG_TROLLEYBUS_DOOR_OPEN.get());
        setDoorsAnimation(true);
    }

    private void doorsClose() {
        VehicleEvents.doorsClose(this, ModSounds.LONG_TROLLEYBUS_DOOR_CLOSE.get());
        setDoorsAnimation(false);
    }

}
