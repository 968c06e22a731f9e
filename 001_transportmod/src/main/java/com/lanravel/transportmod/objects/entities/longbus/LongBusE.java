/*
 * A geckolib-animated bus segment. Each tick it takes its position, yaw and pitch from a nearby
 * LongBusVL and LongBusVE pair, and it copies speed, rear-door state and screen animation from a
 * nearby LongBusF. Speed, pitch, bellows and line values are kept in NBT, and sync() mirrors them
 * through the entity data manager so client copies follow the server. The four animation
 * controllers share one predicate, which builds animation names from that state. Seats and the
 * screen are repositioned every tick, whether or not the placement block ran.
 */
package com.lanravel.transportmod.objects.entities.longbus;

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

public class LongBusE extends BBTransport implements IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All four controllers use the same predicate, so evaluating any of them reassigns the
     * animations of all four. The float is the transition length in ticks: 1 for doors and screen,
     * 10 for pitch and 20 for bellows.
     */
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1.0F, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0F, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 20.0F, this::predicate);
    /**
     * Synced mirrors of the NBT values. The four numbers use the float serializer and the bellows
     * and line values use the string serializer, matching the generic types.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(LongBusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(LongBusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(LongBusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(LongBusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(LongBusE.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(LongBusE.class, DataSerializers.field_187194_d);

    public LongBusE(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Any stored text shorter than two characters, for example "" or "x", yields "back". This
     * keeps the predicate from building a bare "animation.long_bus_e.bellows_" name.
     */
    public String getBellowsAnimation() {
        String anim = PTMEntity.getTextNBT("Bellows", this);
        if (anim.length() < 2) return "back";
        return anim;
    }

    public void setBellowsAnimation(String name) { PTMEntity.setTextNBT("Bellows", name, this); }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The doors animation plays once, while the screen and pitch animations loop (the true
        // argument). The pitch suffix is appended without an underscore, unlike the bellows name.
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e." + getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e.pitch" + getPitchAnimation(), true));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_bus_e.bellows_" + getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(b_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(bellows_controller);
    }

    @Override
    public AnimationFactory getFactory() { return factory; }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(PITCH, 0.0F);
        this.func_184212_Q().func_187214_a(BELLOWS, "back");
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    // Server pushes NBT values to synced data; client copies synced data back into NBT
    private void sync() {
        if (PTMWorld.isServer(this.field_70170_p)) {
            // The float cast narrows the stored double. On the client, setNumberNBT writes the
            // float back, so both sides hold the same rounded value.
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setTextNBT("Bellows", this.func_184212_Q().func_187225_a(BELLOWS), this);
            PTMEntity.setTextNBT("Line", this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    @Override
    public void func_70030_z() {
        // sync runs first, so on the client the NBT that the rest of this tick and the predicate
        // read has already been refreshed from the synced data.
        sync();
        double y = PTMEntity.getY(this);
        VehicleB.rainSealingTransport(this);

        // The placement block runs only when "Move" is false at entry. It sets the flag at once
        // and clears it again near the end of the tick, so the flag is false after every tick that
        // reaches that point.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            boolean backDoorsOpen = false;

            // The same offset-12 point and search radius of 20 are used for both LongBusF lookups
            // in this tick. id is passed along with the point.
            double frontXpos = PTMCoords.getX(12, this);
            double frontZpos = PTMCoords.getZ(12, this);
            double id = PTMEntity.getID(this);

            if (PTMEntity.exists(LongBusF.class, 20, this.field_70170_p, frontXpos, y, frontZpos, id)) {
                Entity front = PTMEntity.getNearest(LongBusF.class, 20, this.field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                // backDoorsOpen stays false when no LongBusF is found, so the doors close further
                // down.
                backDoorsOpen = PTMEntity.getLogicNBT("DoorsOpenRB", front);
                setScrAnimation("scr_" + VehicleB.lineDirection(front));
            } else {
                // Without a LongBusF, both speeds drop to zero instead of keeping stale values.
                PTMEntity.setNumberNBT("MoveSpeed", 0.0D, this);
                PTMEntity.setNumberNBT("Speed", 0.0D, this);
            }

            // Both helpers must be found within 10 of their offset points (+4 and -4). Otherwise
            // position, yaw, pitch and doors keep their previous values for this tick.
            if (PTMEntity.exists(LongBusVL.class, 10, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) &&
                    PTMEntity.exists(LongBusVE.class, 10, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                Entity vl = PTMEntity.getNearest(LongBusVL.class, 10, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity ve = PTMEntity.getNearest(LongBusVE.class, 10, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // The position is the midpoint of the two helpers, e.g. vl x=10 and ve x=2 give
                // x=6.
                double xPos = ((vl.func_226277_ct_() + ve.func_226277_ct_()) / 2.0);
                double yPos = ((vl.func_226278_cu_() + ve.func_226278_cu_()) / 2.0);
                double zPos = ((vl.func_226281_cx_() + ve.func_226281_cx_()) / 2.0);
                // The yaw is the mean of the two values that VehicleB corrects from the helpers'
                // yaws.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double yaw = ((rot1 + rot2) / 2.0);
                // The height difference is scaled by 5. For example, ve sitting 2 blocks above vl
                // gives a pitch of 10, and a difference of more than 6 blocks exceeds the 30 limit
                // checked below.
                double pitch = ((ve.func_226278_cu_() - vl.func_226278_cu_()) * 5.0);

                // The location is written only when a LongBusF is also present. Without one, yaw
                // and pitch still update but the position does not.
                if (PTMEntity.exists(LongBusF.class, 20, this.field_70170_p, frontXpos, y, frontZpos, id)) {
                    Entity f = PTMEntity.getNearest(LongBusF.class, 20, this.field_70170_p, frontXpos, y, frontZpos, id);

                    // This is an exact double comparison. On a match, cardinal yaws place the
                    // entity at vl's -4.55 offset and 45-degree diagonals place it at vl's own
                    // offset point, while any other yaw uses the midpoint. yPos is the midpoint
                    // height in every case.
                    if (PTMEntity.getYaw(f) == yaw) {
                        if (yaw == 0 || yaw == 90 || yaw == 180 || yaw == 270)
                            PTMEntity.setLocation(PTMCoords.getXs(-4.55, vl), yPos, PTMCoords.getZs(-4.55, vl), this);
                        else if (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)
                            PTMEntity.setLocation(PTMCoords.getXs(0, vl), yPos, PTMCoords.getZs(0, vl), this);
                        else PTMEntity.setLocation(xPos, yPos, zPos, this);
                    } else PTMEntity.setLocation(xPos, yPos, zPos, this);
                }

                // The pitch goes into NBT as well as the animation, so sync carries it to the
                // client.
                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);
                // Beyond ±30, MoveSpeed is set to 0.6, Speed to 20 and TargetSpeed to 0, and the
                // entity takes 10.1 damage.
                if (Math.abs(pitch) > 30.0) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6D, this);
                    PTMEntity.setNumberNBT("Speed", 20.0D, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0D, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }

                // The doors follow the DoorsOpenRB flag copied from the LongBusF.
                if (backDoorsOpen) doorsOpen();
                else doorsClose();
            }
        }

        // These calls sit outside the Move block, so the screen and the three seats are moved
        // every tick, even when no helpers were found.
        PTMEntity.moveScrWith("scr402", 0, 0, 0, this);
        PTMEntity.moveSeatWith("seat408", 0.75D, 2.05, 4.25D, this, "long_bus_e", "bus_seat", 5.00D, y, 5.00D);
        PTMEntity.moveSeatWith("seat409", -1.5D, 2.17, -0.55D, this, "long_bus_e", "bus_seat", 0, y, 0);
        PTMEntity.moveSeatWith("seat410", 0.75D, 2.05, -4.00D, this, "long_bus_e", "bus_seat", -4.00D, y, -4.00D);

        PTMEntity.setLogicNBT("Move", false, this);
        // Both of these calls run after Move is cleared, and the inherited tick runs last.
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * doorsOpen and doorsClose differ only in the third argument passed to VehicleB.allDoors.
     */
    private void doorsOpen() { VehicleB.allDoors(this, false, true, "bus", Ref.LONG_BUS); }

    private void doorsClose() { VehicleB.allDoors(this, false, false, "bus", Ref.LONG_BUS); }
}
