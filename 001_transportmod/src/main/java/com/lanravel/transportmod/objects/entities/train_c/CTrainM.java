/*
 * Places and orients a train car entity between two helper entities each time func_70030_z runs.
 * It copies speed and door state from the nearest CTrainF ahead, moves to the midpoint of a nearby
 * CTrainVC and CTrainVM, and takes its yaw and pitch from them. Door and pitch animations run
 * through three GeckoLib controllers that share one predicate. State lives in entity NBT through
 * PTMEntity and reaches clients through four synced data keys in sync().
 */
package com.lanravel.transportmod.objects.entities.train_c;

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

public class CTrainM extends BBTransport implements IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All three controllers share predicate, so whichever one runs it sets the animation on all
     * three. The third argument is the transition length in ticks: 1 for the doors and 10 for
     * pitch.
     */
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1f, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1f, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10f, this::predicate);
    /**
     * Synced keys that mirror the Speed, MoveSpeed, Pitch and Move NBT values; each serializer
     * matches the declared Float or Boolean type.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(CTrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(CTrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(CTrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(CTrainM.class, DataSerializers.field_187198_h);

    /**
     * Starts the entity at AttributesSetter.transport_max_health through func_70606_j.
     */
    public CTrainM(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Animation names are built from the inherited getDoorsAnimationLB, getDoorsAnimationRB and
     * getPitchAnimation values, and only the pitch animation is set to loop. Returning CONTINUE
     * keeps every controller playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_m." + getDoorsAnimationLB()));
        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_m." + getDoorsAnimationRB()));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.c_train_m.pitch" + getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected void func_70088_a(){
        // super registers its keys first; these four start at 0 or false until sync() writes NBT
        // values into them.
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(PITCH, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE, false);
    }

    // Server writes NBT values into synced data; client copies synced data back into NBT
    private void sync() {
        if (PTMWorld.isServer(field_70170_p)) {
            // Each NBT number is narrowed from double to float, so clients see only float
            // precision.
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
        // Syncing first lets the server publish the previous call's NBT, and lets the client take
        // the server's values before any logic below reads them.
        sync();
        double y = PTMEntity.getY(this);

        // Move acts as a busy flag: it is set true here and cleared near the end of this method,
        // so a nested call while this block runs skips it.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false;
            boolean doorsRB = false;


            double frontXpos = PTMCoords.getX(14, this);
            double frontZpos = PTMCoords.getZ(14, this);
            double id = PTMEntity.getID(this);

            // The nearest CTrainF within 40 of the point at PTMCoords offset 14 supplies both
            // speeds and both door flags. With none found, both speeds drop to 0 and the doors
            // stay flagged closed.
            if (PTMEntity.exists(CTrainF.class, 40, field_70170_p, frontXpos, y, frontZpos, id)) {
                Entity front = PTMEntity.getNearest(CTrainF.class, 40, field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
            } else {
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
            }

            // Position, yaw, pitch and doors update only when a CTrainVC within 10 of offset 4 and
            // a CTrainVM within 10 of offset -4 are both found; otherwise only the speeds above
            // change.
            if (PTMEntity.exists(CTrainVC.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(CTrainVM.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                Entity vc = PTMEntity.getNearest(CTrainVC.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity vm = PTMEntity.getNearest(CTrainVM.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

                // Midpoint of the two helpers, e.g. vc at x 10 and vm at x 2 gives x 6.
                double xPos = (vc.func_226277_ct_() + vm.func_226277_ct_()) / 2.0D;
                double yPos = (vc.func_226278_cu_() + vm.func_226278_cu_()) / 2.0D;
                double zPos = (vc.func_226281_cx_() + vm.func_226281_cx_()) / 2.0D;

                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                double yaw = (rot1 + rot2) / 2;
                // Height difference scaled by 5, e.g. vm at y 65 and vc at y 64 gives pitch 5.
                double pitch = (vm.func_226278_cu_() - vc.func_226278_cu_()) * 5.0D;

                // If a CTrainF within 20 has exactly this yaw and the yaw is 45, 135, 225 or 315,
                // x and z come from vc at PTMCoords offset -0.5 instead of the midpoint, while y
                // stays at the midpoint. Both tests use exact double equality.
                if (PTMEntity.exists(CTrainF.class, 20, field_70170_p, frontXpos, y, frontZpos, id)) {
                    Entity f = PTMEntity.getNearest(CTrainF.class, 20, field_70170_p, frontXpos, y, frontZpos, id);
                    if (PTMEntity.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)) {
                        PTMEntity.setLocation(PTMCoords.getXs(-0.5, vc), yPos, PTMCoords.getZs(-0.5, vc), this);
                    } else {
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                }

                // Pitch goes to the animation state and to the Pitch NBT, which sync() publishes
                // through PITCH on a later server call.
                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);

                PTMEntity.setYaw(yaw, this);

                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch beyond 30 either way, meaning a height difference over 6, sets MoveSpeed
                // 0.6, Speed 20 and TargetSpeed 0, and deals 10.1 damage to this entity.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6D, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0D, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }

                // A door call runs on every pass through this block, open or close; true selects
                // the LB side.
                if (doorsLB) {
                    doorsOpen(true);
                } else {
                    doorsClose(true);
                }
                if (doorsRB) {
                    doorsOpen(false);
                } else {
                    doorsClose(false);
                }
            }
        }

        // Seats move on every call, outside the Move block, so they follow this entity even when
        // the helpers are missing.
        PTMEntity.moveSeatWith("seat124", -1.62, 2.68, 4.1D, this, "c_train_m", "tr_seat", 4, y, 4);
        PTMEntity.moveSeatWith("seat125", 1.62, 2.68, -3.1D, this, "c_train_m", "tr_seat_90", -3, y, -3);
        PTMEntity.moveSeatWith("seat126", -1.62, 2.68, -4.3D, this, "c_train_m", "tr_seat", -4, y, -4);

        // Clearing Move before super lets the next call run the block again.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * Passing true works the LB doors and false the RB doors; opening and closing pass different
     * sounds.
     */
    private void doorsOpen(boolean left){
        VehicleB.allDoorsTrain(this, left, true, ModSounds.DOOR_TRAIN_O_C.get());
    }
    private void doorsClose(boolean left){
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_C.get());
    }
}
