/*
 * Runs one animated train car that takes its speed, door and engine state from the nearest DTrainF
 * ahead, or only its speed from a DTrainM, and places itself between a DTrainVL and a DTrainVE
 * bogie. Each tick, sync first mirrors speed, pitch, movement, door and line values between the
 * entity's NBT and its synced data: the server writes them and the client reads them back. The
 * tick then finds a leader, sets position, yaw and pitch from the bogies, and moves a screen and
 * three seats. The predicate turns base-class animation getters into names for six GeckoLib
 * controllers; the tick fills two of them through setScrAnimation and setPitchAnimation.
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

public class DTrainE extends BBTransport implements IAnimatable {
    /**
     * Returned by getFactory, so GeckoLib keeps this entity's animation state here.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All six controllers share one predicate, so evaluating any one of them resets the animations
     * of all six. The door and screen controllers use a transition length of 1, and the pitch
     * controller uses 10.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    /**
     * Each synced value mirrors one NBT key: SPEED Speed, MOVE_SPEED MoveSpeed, PITCH Pitch, MOVE
     * Move, DOORS_LF DoorsOpenLF, DOORS_RF DoorsOpenRF, LINE Line. Each one needs a default
     * registered in func_70088_a before sync can set or read it.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(DTrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(DTrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(DTrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(DTrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_LF = EntityDataManager.func_187226_a(DTrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_RF = EntityDataManager.func_187226_a(DTrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(DTrainE.class, DataSerializers.field_187194_d);
    public DTrainE(EntityType<? extends CreatureEntity> type, World world){
        super(type, world);
        // Health starts at the shared transport maximum for every car.
        func_70606_j(AttributesSetter.transport_max_health);
    }
    /**
     * Names are built by appending getter results to "animation.d_train_e."; for pitch the value
     * follows "pitch" directly with no dot. Screen and pitch animations are added with loop set to
     * true, while the door entries pass no loop flag. Returning CONTINUE keeps every controller
     * running.
     */
    private <E extends IAnimatable> PlayState predicate(final AnimationEvent<E> event) {
        lf_doors_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_e." + this.getDoorsAnimationLF()));
        lb_doors_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_e." + this.getDoorsAnimationLB()));
        rf_doors_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_e." + this.getDoorsAnimationRF()));
        rb_doors_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_e." + this.getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_e." + this.getScrAnimation(), Boolean.valueOf(true)));
        pitch_controller.setAnimation(new AnimationBuilder().
                addAnimation("animation.d_train_e.pitch" + this.getPitchAnimation(), Boolean.valueOf(true)));
        return PlayState.CONTINUE;
    }

    /**
     * Only controllers added here are evaluated, so each one declared above must appear in this
     * list.
     */
    public void registerControllers(final AnimationData data) {
        data.addAnimationController(lf_doors_controller);
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rf_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Defaults hold until the server's first sync; LINE starts as "0D".
        this.func_184212_Q().func_187214_a(SPEED, 0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0F);
        this.func_184212_Q().func_187214_a(PITCH, 0F);
        this.func_184212_Q().func_187214_a(DOORS_LF, false);
        this.func_184212_Q().func_187214_a(DOORS_RF, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }
    /**
     * On the server, NBT is the source and the synced data is overwritten from it. On the client,
     * the received synced values are written back into NBT, so later NBT reads in this tick see
     * the server's values. The LF and RF door flags pass through here, but the tick itself reads
     * the leader's LB and RB flags.
     */
    private void sync(){
        if (PTMWorld.isServer(field_70170_p)){
            func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            func_184212_Q().func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            func_184212_Q().func_187227_b(DOORS_LF, PTMEntity.getLogicNBT("DoorsOpenLF", this));
            func_184212_Q().func_187227_b(DOORS_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        }
        else {
            PTMEntity.setNumberNBT("Speed", func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", func_184212_Q().func_187225_a(DOORS_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenLF", func_184212_Q().func_187225_a(DOORS_LF), this);
            PTMEntity.setLogicNBT("Move", func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setTextNBT("Line", func_184212_Q().func_187225_a(LINE), this);
        }
    }
    @Override
    public void func_70030_z() {
        // Runs before any NBT read below, so those reads see values that are already mirrored.
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // The block runs only when Move is false on entry. Move stays true while the block runs
        // and is cleared near the end of the tick.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false;
            boolean doorsRB = false;
            boolean isFrontOn = false;
            // The search points are PTMCoords offsets 26 and 14 from this car. A DTrainF is
            // searched within 48 of the first point and a DTrainM within 40 of the second.
            double frontXpos = PTMCoords.getX(26, this);
            double frontZpos = PTMCoords.getZ(26, this);
            double middleXpos = PTMCoords.getX(14, this);
            double middleZpos = PTMCoords.getZ(14, this);
            double id = PTMEntity.getID(this);
            Entity front = null;
            Entity middle = null;
            // A DTrainF takes precedence. Only that branch supplies the door flags, engine state,
            // screen animation and sound.
            if(PTMEntity.exists(DTrainF.class, 48, field_70170_p, frontXpos, y, frontZpos, id)){
                front = PTMEntity.getNearest(DTrainF.class, 48, field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
                isFrontOn = PTMEntity.getLogicNBT("Engine", front);
                setScrAnimation("scr_" + VehicleB.lineDirection(front));
                DTrainF.soundD(field_70170_p, x, y, z, front, this, isFrontOn);
            } else if(PTMEntity.exists(DTrainM.class, 40, field_70170_p, middleXpos, y, middleZpos, id)){
                middle = PTMEntity.getNearest(DTrainM.class, 40, field_70170_p, middleXpos, y, middleZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", middle), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", middle), this);
            } else {
                // With no leader found, the car's speeds are set to zero.
                PTMEntity.setNumberNBT("MoveSpeed", 0D, this);
                PTMEntity.setNumberNBT("Speed", 0D, this);
            }
            // Place the car between its two bogies
            if(PTMEntity.exists(DTrainVL.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) &&
                    PTMEntity.exists(DTrainVE.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                // Reached only when both bogies lie within 10 of points 4 ahead and 4 behind.
                // Otherwise position, yaw, pitch and doors are left unchanged this tick.
                Entity vl = PTMEntity.getNearest(DTrainVL.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity ve = PTMEntity.getNearest(DTrainVE.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // Each axis is the midpoint of the two bogies; for example, x values of 10 and 18
                // give 14.
                double xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2.0;
                double yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2.0;
                double zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2.0;
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                // Yaw is the mean of the two rotations that VehicleB corrects from the bogie yaws.
                double yaw = (rot1 + rot2) / 2;
                // The height gap is scaled by 5. For example, VE at y 65 and VL at y 64 give a
                // pitch of 5, so passing 30 needs a gap of more than 6 blocks.
                double pitch = (ve.func_226278_cu_() - vl.func_226278_cu_()) * 5;
                if (PTMEntity.exists(DTrainM.class, 28, field_70170_p, middleXpos, y, middleZpos, id)) {
                    Entity f = PTMEntity.getNearest(DTrainM.class, 28, field_70170_p, middleXpos, y, middleZpos, id);
                    // The yaw comparison is exact double equality. Only when a DTrainM has exactly
                    // this yaw and the yaw is a diagonal are x and z taken from the VL-based
                    // point; y still comes from the bogie midpoint.
                    if (PTMEntity.getYaw(f) == yaw && (yaw == 45.0 || yaw == 135.0 || yaw == 225.0 || yaw == 315.0)) {
                        PTMEntity.setLocation(PTMCoords.getXs(4, vl), yPos, PTMCoords.getZs(4, vl), this);
                    } else {
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                }
                // Pitch is stored both for the animation and in NBT, so sync sends it to clients.
                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);
                // The correction runs after setYaw, so it acts on the yaw set here.
                VehicleB.mainVehicleRotationCorrecting(this);
                // This applies in either direction, since the absolute value is used. While the
                // pitch stays beyond 30, every tick resets the speeds, zeroes TargetSpeed and
                // deals 10.1 damage.
                if (Math.abs(pitch) > 30.0) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20.0, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }
                // The argument true selects the left side. Doors are driven on every pass, so a
                // side whose flag is false is closed again each tick.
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

        // Screen and seats are repositioned every tick, even when the guarded block was skipped.
        // Each seat gets its own offset, model name and last three arguments.
        PTMEntity.moveScrWith("scr107", 0,0,0, this);
        PTMEntity.moveSeatWith("seat137", 1.62, 2.68, 4.1, this, "d_train_e", "tr_seat_90",4,y,4);
        PTMEntity.moveSeatWith("seat138", -1.62, 2.68, -4.1, this, "d_train_e", "tr_seat", -4,y,-4);
        PTMEntity.moveSeatWith("seat139", 0., 2.86, -5.6, this, "d_train_e", "tr_driver_seat", -6,y,-6);
        // Clearing Move lets the guarded block run again on the next tick.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        // The base tick runs last, after this car has been positioned and its seats moved.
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
