/*
 * Drives the rear body section of the old tram, which follows an OldTramF found ahead of it. Each
 * update first syncs speed, pitch, bellows and line values between NBT and tracked entity data. It
 * then copies speed and back-door state from the front car and places itself between the nearest
 * OldTramVL and OldTramVE, averaging their positions and yaws and deriving pitch from their height
 * gap. Its display, seats and wheels are moved every update. Four GeckoLib controllers read the
 * stored state to choose animations.
 */
package com.lanravel.transportmod.objects.entities.oldtram;

import com.lanravel.transportmod.core.Ref;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class OldTramE extends BBTransport implements IAnimatable {

    /**
     * Holds this instance's GeckoLib animation state and is handed out through getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * All four controllers share this predicate, and each call sets all four animations at once,
     * whichever controller asked. Scr and pitch loop, while doors and bellows play once; for
     * example, a pitch value of 5.0 selects "animation.old_tram_e.pitch5.0".
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e." + getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e.pitch" + getPitchAnimation(), true));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e.bellows_" + getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    /**
     * The numbers are transition lengths, so pitch changes blend over 10 ticks and bellows over
     * 20, while doors and scr switch almost at once.
     */
    private AnimationController b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private AnimationController scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private AnimationController bellows_controller = new AnimationController(this, "bellows_controller", 20, this::predicate);

    /**
     * These six parameters mirror the NBT keys Speed, TargetSpeed, MoveSpeed, Pitch, Bellows and
     * Line so that the client receives them.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(OldTramE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(OldTramE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(OldTramE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(OldTramE.class, DataSerializers.field_187193_c);
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(OldTramE.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(OldTramE.class, DataSerializers.field_187194_d);

    public OldTramE(EntityType<? extends CreatureEntity> entityType, World world) {
        super(entityType, world);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    public String getBellowsAnimation() {
        String anim = PTMEntity.getTextNBT("Bellows", this);
        // Stored text shorter than two characters, including an empty string, falls back to
        // "back", so the animation name never ends up as a bare "bellows_".
        if (anim.length() < 2) {anim = "back";}
        return anim;
    }

    public void setBellowsAnimation(String name) {PTMEntity.setTextNBT("Bellows", name, this);}

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(b_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(bellows_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    protected void func_70088_a() {
        // Every parameter must be registered here with a value of its own type before sync can
        // read or write it.
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0f);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, 0.0f);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0f);
        this.func_184212_Q().func_187214_a(PITCH, 0.0f);
        this.func_184212_Q().func_187214_a(BELLOWS, "back");
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * On the server, NBT values are pushed into tracked data. On the client, tracked data is
     * copied back into NBT, so client-side getters and animations read the server's values.
     * Numbers pass through float, so they lose double precision on the way.
     */
    private void sync() {
        if (PTMWorld.isServer(field_70170_p)) {
            func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
            func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setTextNBT("Bellows", func_184212_Q().func_187225_a(BELLOWS), this);
            PTMEntity.setTextNBT("Line", func_184212_Q().func_187225_a(LINE), this);
        }
    }

    @Override
    public void func_70030_z() {
        // Syncing comes first so that the rest of this update works on current values.
        sync();
        double y = PTMEntity.getY(this);
        VehicleB.rainSealingTransport(this);
        // Move is set before the positioning work and cleared at the end. A call made while it is
        // still set skips the whole block.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            boolean backDoorsOpen = false;
            // The front car is searched for around a point 12 units out along this section's own
            // frame, within a radius of 20.
            double frontXpos = PTMCoords.getX(12, this);
            double frontZpos = PTMCoords.getZ(12, this);
            double id = PTMEntity.getID(this);
            if (PTMEntity.exists(OldTramF.class, 20, field_70170_p, frontXpos, y, frontZpos, id)) {
                Entity front = PTMEntity.getNearest(OldTramF.class, 20, field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                backDoorsOpen = PTMEntity.getLogicNBT("DoorsOpenRB", front);
                setScrAnimation("scr_" + VehicleB.lineDirection(front));
            } else {
                // With no front car, both speeds drop to zero and backDoorsOpen stays false, so
                // the doors close further down if the bogies are found.
                PTMEntity.setNumberNBT("MoveSpeed", 0D, this);
                PTMEntity.setNumberNBT("Speed", 0D, this);
            }
            // Both bogies are required: VL around +4 and VE around -4, each within 10. If either
            // is missing, position, yaw, pitch and doors stay as they were this update.
            if (PTMEntity.exists(OldTramVL.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(OldTramVE.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                Entity vl = PTMEntity.getNearest(OldTramVL.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity ve = PTMEntity.getNearest(OldTramVE.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // This is the midpoint of the two bogies; for example, VL at x 10 and VE at x 2
                // gives 6.
                double xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2D;
                double yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2D;
                double zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2D;
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double yaw = (rot1 + rot2) / 2D;
                // The height gap is scaled by 5. VE one block above VL gives a pitch of 5, and a
                // gap over 6 blocks pushes it past the 30 limit below.
                double pitch = (ve.func_226278_cu_() - vl.func_226278_cu_() ) * 5D;
                // The body is moved only when the front car is also present; otherwise it keeps
                // its place while yaw and pitch are still updated.
                if (PTMEntity.exists(OldTramF.class, 20, field_70170_p, frontXpos, y, frontZpos, id)) {
                    Entity f = PTMEntity.getNearest(OldTramF.class, 20, field_70170_p, frontXpos, y, frontZpos, id);

                    // Front car heads the same way as this section
                    if (PTMEntity.getYaw(f) == yaw) {
                        // For vehicles that move at 90 degrees or so.
                        if (yaw == 0 || yaw == 90 || yaw == 180 || yaw == 270) {
                            // On cardinal yaws the body sits at -4.55 in VL's frame, and on
                            // diagonals at VL's own point, instead of at the midpoint.
                            PTMEntity.setLocation(PTMCoords.getXs(-4.55, vl), yPos, PTMCoords.getZs(-4.55, vl), this);
                        } else if (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315) {
                            PTMEntity.setLocation(PTMCoords.getXs(0, vl), yPos, PTMCoords.getZs(0, vl), this);
                        } else {
                            PTMEntity.setLocation(xPos, yPos, zPos, this);
                        }
                    } else {
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }

                }

                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);

                // Rotation correction runs after the new yaw is stored, so it works on this
                // update's value.
                VehicleB.mainVehicleRotationCorrecting(this);

                // While the pitch is beyond ±30, the speeds are forced to fixed values and 10.1
                // damage is dealt on every update.
                if (Math.abs(pitch) > 30D) {
                    PTMEntity.setNumberNBT("MoveSpeed", .6D, this);
                    PTMEntity.setNumberNBT("Speed", 20D, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0D, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }
                // The doors follow the front car's DoorsOpenRB flag, and they are only touched
                // when both bogies were found.
                if (backDoorsOpen) { doorsOpen();} else { doorsClose();}
            }
        }
        // The display and the three seats are repositioned on every update, even when the
        // positioning block was skipped.
        PTMEntity.moveScrWith("scr202", 0, 0, 0, this);
        PTMEntity.moveSeatWith("seat204", 1.6, 2.67, 4.45, this, "old_tram_e", "tram_seat", 5, y, 5);
        PTMEntity.moveSeatWith("seat205", -1.6, 2.67, 0.1, this, "old_tram_e", "tram_seat", 0, y, 0);
        PTMEntity.moveSeatWith("seat206", 0.67, 2.67, -3.65, this, "old_tram_e", "tram_seat", -4, y, -4);
        // Clearing Move here lets the positioning block run again on the next update.
        PTMEntity.setLogicNBT("Move", false, this);

        VehicleC.forceloadWheels(this);

        // The inherited update runs last, after this section has been placed.
        super.func_70030_z();
    }

    /**
     * These wrappers differ only in the second flag passed to VehicleB.allDoors.
     */
    private void doorsOpen() { VehicleB.allDoors(this, false, true, "tram", Ref.OLD_TRAM); }
    private void doorsClose() { VehicleB.allDoors(this, false, false, "tram", Ref.OLD_TRAM); }

}
