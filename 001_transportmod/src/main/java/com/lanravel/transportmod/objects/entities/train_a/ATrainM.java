/*
 * Places a middle train car on each func_70030_z call between two bogie entities, an ATrainVC
 * searched for ahead and an ATrainVM behind. It also copies speed and door state from the nearest
 * ATrainF in front. Speed, MoveSpeed, Pitch and the Move flag are kept in the entity's NBT, and
 * sync mirrors them through four data parameters: from NBT into the parameters on the server, and
 * from the parameters back into NBT on the client. Three GeckoLib controllers build door and pitch
 * animation names from getDoorsAnimationLB, getDoorsAnimationRB and getPitchAnimation.
 */
package com.lanravel.transportmod.objects.entities.train_a;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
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

public class ATrainM extends BBTransport implements IAnimatable {

    /**
     * Returned by getFactory, which is the factory GeckoLib asks this animatable for.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The two door controllers use a transition length of 1 and the pitch controller uses 10. All
     * three share predicate, so whichever controller runs it sets the animation on every
     * controller.
     */
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, (this::predicate));
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, (this::predicate));
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, (this::predicate));
    /**
     * These parameters mirror the NBT values Speed, MoveSpeed, Pitch and Move. Apart from their
     * starting values in func_70088_a, they are written only in sync.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ATrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ATrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ATrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(ATrainM.class, DataSerializers.field_187198_h);

    /**
     * Passes AttributesSetter.transport_max_health to func_70606_j once, right after the parent
     * constructor has run.
     */
    public ATrainM(EntityType<? extends CreatureEntity> t, World world) {
        super(t, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Rebuilds the animation of all three controllers from the current getter values and returns
     * CONTINUE every time, so this predicate never stops a controller. Only the pitch animation is
     * flagged to loop. Its suffix is appended directly after pitch with no dot, unlike the door
     * names.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_m." + getDoorsAnimationLB()));
        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_m." + getDoorsAnimationRB()));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_m.pitch" + getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers the same controller instances that predicate updates, so the animations it
        // sets are the ones that get played.
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected void func_70088_a() {
        // After the parent's own entries, gives the four parameters their starting values: zero
        // for both speeds and pitch, false for Move.
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(PITCH, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE, false);
    }

    /**
     * Copies in both directions depending on the side. The server pushes its NBT into the data
     * parameters, and the client pulls the parameters into its own NBT, so client code that reads
     * NBT sees the server's values. Number NBT is narrowed to float on the way into the
     * parameters.
     */
    private void sync() {
        if (PTMWorld.isServer(this.field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
        } else {
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);
        }
    }

    @Override
    public void func_70030_z() {
        // Runs before any NBT is read, so the client works with the last synced values. On the
        // server, values computed further down reach the parameters only at the next call.
        this.sync();
        final double y = PTMEntity.getY(this);
        // Move is set true while positioning runs and cleared after the seats move. As a result,
        // this block is skipped only when Move is already true on entry.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false;
            boolean doorsRB = false;
            // Search point for the front car, at offset 14 via PTMCoords. An ATrainF within 40 of
            // this point supplies both speeds and both door flags.
            final double frontXpos = PTMCoords.getX(14.0, this);
            final double frontZpos = PTMCoords.getZ(14.0, this);
            final double id = PTMEntity.getID(this);
            if (PTMEntity.exists(ATrainF.class, 40.0, this.field_70170_p, frontXpos, y, frontZpos, id)) {
                final Entity front = PTMEntity.getNearest(ATrainF.class, 40.0, this.field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
            } else {
                // With no front car the speeds drop to zero and both door flags stay false, so the
                // doors are closed further down if the bogies are found.
                PTMEntity.setNumberNBT("MoveSpeed", 0.0, this);
                PTMEntity.setNumberNBT("Speed", 0.0, this);
            }
            // The middle car is positioned between its two bogies (VC ahead, VM behind)
            if (PTMEntity.exists(ATrainVC.class, 10.0, this.field_70170_p, PTMCoords.getX(4.0, this), y, PTMCoords.getZ(4.0, this), id) && PTMEntity.exists(ATrainVM.class, 10.0, this.field_70170_p, PTMCoords.getX(-4.0, this), y, PTMCoords.getZ(-4.0, this), id)) {
                final Entity vc = PTMEntity.getNearest(ATrainVC.class, 10.0, this.field_70170_p, PTMCoords.getX(4.0, this), y, PTMCoords.getZ(4.0, this), id);
                final Entity vm = PTMEntity.getNearest(ATrainVM.class, 10.0, this.field_70170_p, PTMCoords.getX(-4.0, this), y, PTMCoords.getZ(-4.0, this), id);
                // Example: bogies at x 10 and x 2 put the car at x 6. The y and z values are
                // averaged the same way.
                final double xPos = (vc.func_226277_ct_() + vm.func_226277_ct_()) / 2.0;
                final double yPos = (vc.func_226278_cu_() + vm.func_226278_cu_()) / 2.0;
                final double zPos = (vc.func_226281_cx_() + vm.func_226281_cx_()) / 2.0;
                final double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                final double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                final double yaw = (rot1 + rot2) / 2.0;
                // The height difference times 5. For example, a rear bogie one block above the
                // front one gives pitch 5, and any gap over 6 blocks passes the limit of 30
                // checked below.
                final double pitch = (vm.func_226278_cu_() - vc.func_226278_cu_()) * 5.0;
                // A second, tighter search with radius 20 around the same front point.
                if (PTMEntity.exists(ATrainF.class, 20.0, this.field_70170_p, frontXpos, y, frontZpos, id)) {
                    final Entity f = PTMEntity.getNearest(ATrainF.class, 20.0, this.field_70170_p, frontXpos, y, frontZpos, id);
                    // Uses exact double equality. Only when the front car's yaw equals this yaw
                    // and both lie on one of the four diagonal values is the car placed at offset
                    // -0.5 from the front bogie via getXs and getZs, with y still the bogie
                    // average. Otherwise the midpoint is used.
                    if (PTMEntity.getYaw(f) == yaw && (yaw == 45.0 || yaw == 135.0 || yaw == 225.0 || yaw == 315.0)) {
                        PTMEntity.setLocation(PTMCoords.getXs(-0.5, vc), yPos, PTMCoords.getZs(-0.5, vc), this);
                    } else {
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                }
                // Pitch goes to the animation right away and into NBT, from where sync carries it
                // to the client on the next call.
                this.setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);
                // A pitch beyond 30 in either direction forces MoveSpeed to 0.6 and Speed to 20,
                // sets TargetSpeed to zero, and deals 10.1 damage to this car.
                if (Math.abs(pitch) > 30.0) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20.0, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);
                }
                // These door calls run on every positioned call, left side first. Each side
                // follows the flag taken from the front car, which is false when no front car was
                // found.
                if (doorsLB) {
                    this.doorsOpen(true);
                } else {
                    this.doorsClose(true);
                }
                if (doorsRB) {
                    this.doorsOpen(false);
                } else {
                    this.doorsClose(false);
                }
            }
        }
        // Seats are moved on every call, even when positioning was skipped, using the y value read
        // at the start.
        PTMEntity.moveSeatWith("seat104", -1.62, 2.68, 4.1, this, "a_train_m", "tr_seat", 4.0, y, 4.0);
        PTMEntity.moveSeatWith("seat105", 1.62, 2.68, -3.1, this, "a_train_m", "tr_seat_90", -3.0, y, -3.0);
        PTMEntity.moveSeatWith("seat106", -1.62, 2.68, -4.3, this, "a_train_m", "tr_seat", -4.0, y, -4.0);
        PTMEntity.setLogicNBT("Move", false, this);
        // Wheel force-loading and the parent update run last, once position and seats are final.
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * The boolean picks the side, true meaning left, and passes the open sound to VehicleB along
     * with the open state.
     */
    private void doorsOpen(boolean left) {
        VehicleB.allDoorsTrain(this, left, true, ModSounds.DOOR_TRAIN_O_A.get());
    }

    private void doorsClose(boolean left) {
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_A.get());
    }
}
