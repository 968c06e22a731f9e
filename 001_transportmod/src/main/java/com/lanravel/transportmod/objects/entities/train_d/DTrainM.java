/*
 * Runs a second animated train car that follows the nearest DTrainF and rests on a DTrainVC and a
 * DTrainVM bogie, using the same tick sequence as DTrainE. It has fewer synced values, no screen
 * or line, and reads the leader's door flags but not its engine state. Each tick, sync mirrors
 * Speed, MoveSpeed, Pitch and Move between NBT and synced data. The car then copies speed and the
 * LB and RB door flags from the leader, centres itself between its bogies, and moves three seats
 * with it. The predicate serves two door controllers and one pitch controller.
 */
package com.lanravel.transportmod.objects.entities.train_d;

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

public class DTrainM extends BBTransport implements IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All three controllers share one predicate, which resets all three animations whenever any
     * one of them is evaluated. The pitch controller's transition length is 10 instead of 1.
     */
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    /**
     * Each synced value mirrors an NBT key: SPEED Speed, MOVE_SPEED MoveSpeed, PITCH Pitch, MOVE
     * Move. Each is registered with a default in func_70088_a.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(DTrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(DTrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(DTrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(DTrainM.class, DataSerializers.field_187198_h);
    public DTrainM(EntityType<? extends CreatureEntity> type, World world){
        super(type, world);
        func_70606_j(AttributesSetter.transport_max_health);
    }
    /**
     * Names are built under "animation.d_train_m."; the pitch value is appended directly after
     * "pitch". Only the pitch entry is added with loop set to true.
     */
    private <E extends IAnimatable> PlayState predicate(final AnimationEvent<E> event) {
        lb_doors_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_m." + this.getDoorsAnimationLB()));
        rb_doors_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_m." + this.getDoorsAnimationRB()));
        pitch_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_m.pitch" + this.getPitchAnimation(), Boolean.valueOf(true)));
        return PlayState.CONTINUE;
    }
    public void registerControllers(final AnimationData data) {
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(pitch_controller);
    }
    public AnimationFactory getFactory() {
        return this.factory;
    }
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0F);
        this.func_184212_Q().func_187214_a(PITCH, 0F);
        this.func_184212_Q().func_187214_a(MOVE, false);
    }
    /**
     * The server copies NBT into the synced data. The client copies the received values back into
     * NBT, so the tick below reads the server's values on both sides.
     */
    private void sync(){
        if (PTMWorld.isServer(field_70170_p)){
            func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            func_184212_Q().func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
        }
        else {
            PTMEntity.setNumberNBT("Speed", func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("Move", func_184212_Q().func_187225_a(MOVE), this);
        }
    }
    @Override
    public void func_70030_z() {
        // Called first, so the Move check and the speed reads use values that are already
        // mirrored.
        sync();
        double y = PTMEntity.getY(this);
        // The guarded block is skipped whenever Move is already true on entry. Move is cleared
        // again after the seats are moved.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false;
            boolean doorsRB = false;
            // The DTrainF search point is PTMCoords offset 14. The leader is searched within 40
            // there, and within 20 for the diagonal check further down.
            double frontXpos = PTMCoords.getX(14, this);
            double frontZpos = PTMCoords.getZ(14, this);
            double id = PTMEntity.getID(this);
            Entity front = null;
            // Speeds and the LB and RB door flags are copied from the leader. Without a leader,
            // both door flags stay false and both sides close below.
            if(PTMEntity.exists(DTrainF.class, 40, field_70170_p, frontXpos, y, frontZpos, id)){
                front = PTMEntity.getNearest(DTrainF.class, 40, field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
            } else {
                // With no leader, the car's speeds are set to zero.
                PTMEntity.setNumberNBT("MoveSpeed", 0D, this);
                PTMEntity.setNumberNBT("Speed", 0D, this);
            }
            // Place the car between its two bogies
            if(PTMEntity.exists(DTrainVC.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) &&
                    PTMEntity.exists(DTrainVM.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                // Reached only if a DTrainVC lies within 10 of the point 4 ahead and a DTrainVM
                // within 10 of the point 4 behind. Otherwise nothing below changes this tick.
                Entity vc = PTMEntity.getNearest(DTrainVC.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity vm = PTMEntity.getNearest(DTrainVM.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // Each axis is the midpoint of the two bogies. Yaw is the mean of the two
                // VehicleB-corrected rotations.
                double xPos = (vc.func_226277_ct_() + vm.func_226277_ct_()) / 2.0;
                double yPos = (vc.func_226278_cu_() + vm.func_226278_cu_()) / 2.0;
                double zPos = (vc.func_226281_cx_() + vm.func_226281_cx_()) / 2.0;
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                double yaw = (rot1 + rot2) / 2;
                // A height gap of 1 block between the VM and VC bogies gives a pitch of 5.
                double pitch = (vm.func_226278_cu_() - vc.func_226278_cu_()) * 5;
                if (PTMEntity.exists(DTrainF.class, 20, field_70170_p, frontXpos, y, frontZpos, id)) {
                    Entity f = PTMEntity.getNearest(DTrainF.class, 20, field_70170_p, frontXpos, y, frontZpos, id);
                    // This uses exact double equality with the leader's yaw, and only for the four
                    // diagonals. In that case x and z come from offset -0.5 off the VC bogie,
                    // while y stays the bogie midpoint.
                    if (PTMEntity.getYaw(f) == yaw && (yaw == 45.0 || yaw == 135.0 || yaw == 225.0 || yaw == 315.0)) {
                        PTMEntity.setLocation(PTMCoords.getXs(-0.5, vc), yPos, PTMCoords.getZs(-0.5, vc), this);
                    } else {
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                }
                // Stored for the animation and in NBT, so sync passes the pitch to clients.
                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);
                // Every tick with an absolute pitch above 30 resets the speeds, zeroes TargetSpeed
                // and deals 10.1 damage.
                if (Math.abs(pitch) > 30.0) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20.0, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }
                // Passing true selects the left side. Both sides are driven every pass, so a false
                // flag closes that side again.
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
        // Seats follow the car every tick, whether or not the guarded block ran.
        PTMEntity.moveSeatWith("seat134", -1.62, 2.68, 4.1, this, "d_train_m", "tr_seat",4, y, 4);
        PTMEntity.moveSeatWith("seat135", 1.62, 2.68, -3.1, this, "d_train_m", "tr_seat_90",-3,y,-3);
        PTMEntity.moveSeatWith("seat136", -1.62, 2.68, -4.3, this, "d_train_m", "tr_seat",-4, y, -4);
        // Clearing Move lets the guarded block run again on the next tick.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        // The base tick runs after positioning and seat moves.
        super.func_70030_z();
    }
    /**
     * The left argument picks the side; opening passes the DOOR_TRAIN_O_D sound and closing passes
     * DOOR_TRAIN_C_D.
     */
    private void doorsOpen(boolean left){
        VehicleB.allDoorsTrain(this, left, true, ModSounds.DOOR_TRAIN_O_D.get());
    }
    private void doorsClose(boolean left){
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_D.get());
    }
}
