/*
 * Runs a B train entity that takes its speed and door state from a nearby BTrainF (or, failing
 * that, a BTrainM) and places itself between two bogie entities. Each call of func_70030_z runs
 * sync first: on the server NBT values are pushed into the data parameters, and on the other side
 * those parameters are copied back into NBT. NBT is therefore the shared store the rest of the
 * method reads and writes. Under the Move flag it copies state from the leader, then places, turns
 * and pitches itself from the BTrainVL and BTrainVE found around offsets +4 and -4, before it
 * updates seats and calls super last. predicate turns that state into GeckoLib animation names for
 * the six controllers that registerControllers adds.
 */
package com.lanravel.transportmod.objects.entities.train_b;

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

public class BTrainE extends BBTransport implements IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * The door controllers use a 1-tick transition. All six controllers share predicate, so any
     * single evaluation of predicate resets the animation on every controller, not only the one
     * being evaluated.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    /**
     * Pitch uses a 10-tick transition, so changes in tilt blend in more slowly than door
     * movements.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    /**
     * These Float parameters mirror the Speed, MoveSpeed and Pitch NBT keys through sync.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(BTrainE.class,DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(BTrainE.class,DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(BTrainE.class,DataSerializers.field_187193_c);

    /**
     * These Boolean parameters mirror the Move, DoorsOpenLF and DoorsOpenRF NBT keys.
     */
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(BTrainE.class,DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_LF = EntityDataManager.func_187226_a(BTrainE.class,DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_RF = EntityDataManager.func_187226_a(BTrainE.class,DataSerializers.field_187198_h);

    /**
     * Mirrors the Line NBT text key.
     */
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(BTrainE.class, DataSerializers.field_187194_d);

    public BTrainE(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Names are built as animation.b_train_e. plus the getter's suffix. The screen and pitch
     * animations loop, while the door animations play once. Pitch is appended with no dot, so a
     * suffix X gives animation.b_train_e.pitchX.
     */
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        lf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e."+getDoorsAnimationLF()));
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e."+getDoorsAnimationLB()));
        rf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e."+getDoorsAnimationRF()));
        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e."+getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e."+getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_e.pitch"+getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(lf_doors_controller);
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rf_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
    }

    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * Gives each parameter declared above its starting value after the inherited ones. On the
     * server, sync overwrites these values from NBT on each call.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SPEED, 0.0F);
        this.field_70180_af.func_187214_a(MOVE_SPEED, 0.0F);
        this.field_70180_af.func_187214_a(PITCH, 0.0F);
        this.field_70180_af.func_187214_a(DOORS_LF, false);
        this.field_70180_af.func_187214_a(DOORS_RF, false);
        this.field_70180_af.func_187214_a(MOVE, false);
        this.field_70180_af.func_187214_a(LINE, "0D");
    }

    /**
     * The copy direction depends on PTMWorld.isServer. The server branch publishes NBT into the
     * tracked parameters, and the other branch writes the received values back into NBT, so code
     * reading NBT on that side sees the server's values.
     */
    private void sync() {
        if (PTMWorld.isServer(this.field_70170_p)) {
            this.field_70180_af.func_187227_b(SPEED, (float)PTMEntity.getNumberNBT("Speed", this));
            this.field_70180_af.func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            this.field_70180_af.func_187227_b(PITCH, (float)PTMEntity.getNumberNBT("Pitch", this));
            this.field_70180_af.func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.field_70180_af.func_187227_b(DOORS_LF, PTMEntity.getLogicNBT("DoorsOpenLF", this));
            this.field_70180_af.func_187227_b(DOORS_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.field_70180_af.func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        }
        else{
            // Only the seven keys handled above are restored. TargetSpeed, DoorsOpenLB and
            // DoorsOpenRB are not carried through the parameters.
            PTMEntity.setNumberNBT("Speed", (Float) this.field_70180_af.func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", (Float) this.field_70180_af.func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", (Float) this.field_70180_af.func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", (Boolean) this.field_70180_af.func_187225_a(DOORS_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenLF", (Boolean) this.field_70180_af.func_187225_a(DOORS_LF), this);
            PTMEntity.setLogicNBT("Move", (Boolean) this.field_70180_af.func_187225_a(MOVE), this);
            PTMEntity.setTextNBT("Line", (String) this.field_70180_af.func_187225_a(LINE), this);
        }
    }

    /**
     * Order matters. sync runs before Move and the speeds are read, so on the client they already
     * hold the server's values. super is called only after position, seats and wheels are updated.
     */
    public void func_70030_z() {
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        // The placement block runs only when Move reads false. Move is set true while the block
        // works, and the reset further down clears it on every path.
        if (PTMEntity.getLogicNBT("Move", this) == false){
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false;
            boolean doorsRB = false;
            boolean isFrontOn = false;

            double frontXpos = PTMCoords.getX(26, this);
            double frontZpos = PTMCoords.getZ(26, this);
            double middleXpos = PTMCoords.getX(14, this);
            double middleZpos = PTMCoords.getZ(14, this);
            double id = PTMEntity.getID(this);

            // A BTrainF within 48 of the offset-26 point takes priority. Only this leader supplies
            // door flags, engine state, the screen animation and the sound.
            if (PTMEntity.exists(BTrainF.class, 48, this.field_70170_p, frontXpos, y, frontZpos, id)){
                Entity front = PTMEntity.getNearest(BTrainF.class, 48, this.field_70170_p, frontXpos, y, frontZpos, id);

                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
                isFrontOn = PTMEntity.getLogicNBT("Engine", front);

                setScrAnimation("scr_"+VehicleB.lineDirection(front));

                BTrainF.soundB(this.field_70170_p, x, y, z, front, this, isFrontOn);
            }
            else if (PTMEntity.exists(BTrainM.class, 40, this.field_70170_p, middleXpos, y, middleZpos, id)){
                Entity middle = PTMEntity.getNearest(BTrainM.class, 40, this.field_70170_p, middleXpos, y, middleZpos, id);

                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", middle), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", middle), this);
            }
            else {
                // With no leader in range, the entity is stopped by zeroing both speeds.
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
            }


            // Placement needs both bogies: a BTrainVL within 10 of the +4 point and a BTrainVE
            // within 10 of the -4 point. If either is missing, position, yaw, pitch and doors are
            // left as they were on this call.
            if (PTMEntity.exists(BTrainVL.class, 10, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) &&
                    PTMEntity.exists(BTrainVE.class, 10, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)){
                Entity vl = PTMEntity.getNearest(BTrainVL.class, 10, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity ve = PTMEntity.getNearest(BTrainVE.class, 10, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // The body sits at the bogies' midpoint; for example, bogies at x 10 and x 18
                // place it at x 14.
                double xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2;
                double yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2;
                double zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2;
                // Yaw is the mean of the two corrected yaws from VehicleB, not a raw average of
                // the bogie yaws.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double yaw = (rot1 + rot2) / 2;
                // Pitch is the height difference multiplied by 5, so a BTrainVE one block above
                // the BTrainVL gives a pitch of 5.
                double pitch = (ve.func_226278_cu_() - vl.func_226278_cu_()) * 5;

                // On an exact diagonal (45, 135, 225 or 315) with a BTrainM within 28 at exactly
                // the same yaw, x and z come from PTMCoords.getXs/getZs for 4 from the BTrainVL
                // instead of the midpoint. Height still uses the midpoint, and both tests use
                // exact double equality.
                if (PTMEntity.exists(BTrainM.class, 28, this.field_70170_p, middleXpos, y, middleZpos, id)){
                    Entity f = PTMEntity.getNearest(BTrainM.class, 28, this.field_70170_p, middleXpos, y, middleZpos, id);

                    if (PTMEntity.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)){
                        PTMEntity.setLocation(PTMCoords.getXs(4, vl), yPos, PTMCoords.getZs(4, vl), this);
                    }
                    else PTMEntity.setLocation(xPos, yPos, zPos, this);
                }
                else PTMEntity.setLocation(xPos, yPos, zPos, this);

                // Pitch is stored for the animation and also in NBT, which sync publishes on the
                // next call.
                setPitchAnimation((float)pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);

                // Runs after setYaw so the correction acts on the newly set yaw.
                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch above 30 means the bogie heights differ by more than 6 blocks. On every
                // call where this holds, the entity gets fixed speeds, a zero TargetSpeed and 10.1
                // damage.
                if (Math.abs(pitch) > 30){
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);
                }

                // Door state is applied again on every call that finds both bogies. true selects
                // the left side and false the right.
                if (doorsLB == true) doorsOpen(true);
                else doorsClose(true);
                if (doorsRB == true) doorsOpen(false);
                else doorsClose(false);
            }
        }

        // This update, the seat updates and the wheel call below run on every call, outside the
        // Move guard.
        PTMEntity.moveScrWith("scr103", 0, 0, 0, this);

        // Seat offsets mirror each other front to back. Each seat passes its own model name,
        // offsets and the y read at the start of the call.
        PTMEntity.moveSeatWith("seat117", 1.62, 2.68, 4.1, this, "b_train_e", "tr_seat_90", 4, y, 4);
        PTMEntity.moveSeatWith("seat118", -1.62, 2.68, -4.1, this, "b_train_e", "tr_seat", -4, y, -4);
        PTMEntity.moveSeatWith("seat119", 0, 2.86, -5.6, this, "b_train_e", "tr_driver_seat", -6, y, -6);

        // Cleared on every path, so the guard above opens again on the next call.
        PTMEntity.setLogicNBT("Move", false, this);

        VehicleC.forceloadWheels(this);

        super.func_70030_z();
    }

    /**
     * left picks the side. Both helpers go through VehicleB.allDoorsTrain and differ only in the
     * open flag and the sound.
     */
    private void doorsOpen(boolean left){
        VehicleB.allDoorsTrain(this, left,true, ModSounds.DOOR_TRAIN_O_B.get());
    }

    private void doorsClose(boolean left){
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_B.get());
    }
}
