/*
 * Train car entity that takes its speed, doors and screen state from nearby coupled cars and
 * places itself between two bogie entities. Each func_70030_z call first runs sync: on the server
 * it copies NBT tags into synced parameters, and on the client it copies them back into NBT, so
 * both sides read the same tags. While the 'Move' flag is clear, it copies speed from the nearest
 * ATrainF or ATrainM and takes position, yaw and pitch from the nearest ATrainVL and ATrainVE. It
 * also opens or closes doors, then moves its screen and seats, clears 'Move' and forceloads
 * wheels.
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
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ATrainE extends BBTransport implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All six controllers share predicate, and any single evaluation sets the animation on every
     * controller, not just the one being evaluated.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    /**
     * Pitch uses a 10-tick transition, so tilt changes blend more slowly than the 1-tick doors and
     * screen.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    /**
     * Synced mirrors of NBT tags. SPEED, MOVE_SPEED and PITCH carry the double tags as floats, and
     * only the LF and RF door flags are mirrored.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ATrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ATrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ATrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(ATrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_LF = EntityDataManager.func_187226_a(ATrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_RF = EntityDataManager.func_187226_a(ATrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(ATrainE.class, DataSerializers.field_187194_d);

    public ATrainE(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        // Starts with the shared AttributesSetter.transport_max_health, passed to func_70606_j as
        // a float.
        this.func_70606_j((float)AttributesSetter.transport_max_health);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event){
        this.lf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e." + this.getDoorsAnimationLF()));
        this.lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e." + this.getDoorsAnimationLB()));

        this.rf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e." + this.getDoorsAnimationRF()));
        this.rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e." + this.getDoorsAnimationRB()));

        // Screen and pitch animations are added with loop set to true, so they repeat until the
        // getter returns a different name.
        this.scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e." + this.getScrAnimation(), true));

        // The pitch suffix is appended straight after 'pitch', with no dot between them.
        this.pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.a_train_e.pitch" + this.getPitchAnimation(), true));

        return PlayState.CONTINUE;
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.lf_doors_controller);
        data.addAnimationController(this.lb_doors_controller);

        data.addAnimationController(this.rf_doors_controller);
        data.addAnimationController(this.rb_doors_controller);

        data.addAnimationController(this.scr_controller);

        data.addAnimationController(this.pitch_controller);
    }

    public AnimationFactory getFactory(){
        return this.factory;
    }

    protected void func_70088_a(){
        super.func_70088_a();

        this.func_184212_Q().func_187214_a(SPEED, 0f);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0f);
        this.func_184212_Q().func_187214_a(PITCH, 0f);
        this.func_184212_Q().func_187214_a(DOORS_LF, false);
        this.func_184212_Q().func_187214_a(DOORS_RF, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        // Defaults before any sync: zero speeds and pitch, both door flags false, Move false and
        // line '0D'.
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    private void sync(){
        if(PTMWorld.isServer(this.field_70170_p)){
            // Server side: the double tags are narrowed to float here, so the client's NBT only
            // gets float precision back.
            this.func_184212_Q().func_187227_b(SPEED, (float)PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(PITCH, (float)PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(DOORS_LF, PTMEntity.getLogicNBT("DoorsOpenLF", this));
            this.func_184212_Q().func_187227_b(DOORS_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else{
            // Client side goes the other way and overwrites the local tags with whatever the
            // server last sent.
            PTMEntity.setNumberNBT("Speed", (double)(Float)this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", (double)(Float)this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", (double)(Float)this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", (boolean)this.func_184212_Q().func_187225_a(DOORS_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenLF", (boolean)this.func_184212_Q().func_187225_a(DOORS_LF), this);
            PTMEntity.setLogicNBT("Move", (boolean)this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setTextNBT("Line", (String)this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    public void func_70030_z(){
        // sync runs first so the client's NBT matches the server's before any tag below is read.
        this.sync();

        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        // Move is set here and cleared at the end of the tick. If it is already true when this
        // check runs, for example copied in by sync, the whole positioning step is skipped for
        // that tick.
        if(!PTMEntity.getLogicNBT("Move", this)){
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false;
            boolean doorsRB = false;
            boolean isFrontOn = false;
            // PTMCoords points at 26 and 14 from this car serve as the search centres for the
            // front and middle cars.
            double frontXpos = PTMCoords.getX(26, this);
            double frontZpos = PTMCoords.getZ(26, this);
            double middleXpos = PTMCoords.getX(14, this);
            double middleZpos = PTMCoords.getZ(14, this);

            double id = PTMEntity.getID(this);

            // A front ATrainF within 48 takes priority. It supplies both speeds, its rear door
            // flags, its Engine state, the 'scr_' animation from VehicleB.lineDirection, and the
            // soundA call.
            if(PTMEntity.exists(ATrainF.class, 48, this.field_70170_p, frontXpos, y, frontZpos, id)){
                Entity front = PTMEntity.getNearest(ATrainF.class, 48, this.field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
                isFrontOn = PTMEntity.getLogicNBT("Engine", front);
                this.setScrAnimation("scr_" + VehicleB.lineDirection(front));

                ATrainF.soundA(this.field_70170_p, x, y, z, front, this, isFrontOn);
            } else if(PTMEntity.exists(ATrainM.class, 40, this.field_70170_p, middleXpos, y, middleZpos, id)){
                Entity middle = PTMEntity.getNearest(ATrainM.class, 40, this.field_70170_p, middleXpos, y, middleZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", middle), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", middle), this);
            } else{
                // With neither car found, both speeds are zeroed.
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
            }
            // Both bogies must exist within 10 of the points at 4 and -4. If either is missing,
            // position, yaw, pitch and doors are left unchanged this tick.
            if(PTMEntity.exists(ATrainVL.class, 10, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(ATrainVE.class, 10, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)){
                Entity vl = PTMEntity.getNearest(ATrainVL.class, 10, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity ve = PTMEntity.getNearest(ATrainVE.class, 10, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

                // Position is the bogie midpoint, e.g. func_226277_ct_ values 10 and 14 give 12.
                double xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2;
                double yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2;
                double zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2;
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));

                // Yaw is the mean of the two corrected bogie yaws returned by VehicleB.
                double yaw = (rot1 + rot2) / 2;

                // Pitch is the height difference times 5: ve two above vl gives 10, and a
                // difference over 6 passes the 30 limit below.
                double pitch = (ve.func_226278_cu_() - vl.func_226278_cu_()) * 5;

                if(PTMEntity.exists(ATrainM.class, 28, this.field_70170_p, middleXpos, y, middleZpos, id)){
                    // The diagonal branch needs this ATrainM within 28 to have exactly the
                    // computed yaw, and that yaw must be exactly 45, 135, 225 or 315; otherwise
                    // the midpoint is used.
                    Entity middle = PTMEntity.getNearest(ATrainM.class, 28, this.field_70170_p, middleXpos, y, middleZpos, id);
                    // On diagonal track, align with the bogie instead of the midpoint
                    if(PTMEntity.getYaw(middle) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)){
                        PTMEntity.setLocation(PTMCoords.getXs(4, vl), yPos, PTMCoords.getZs(4, vl), this);
                    } else{
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                } else{
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                }

                this.setPitchAnimation((float)pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);

                // Runs after setYaw, so it works on the yaw just set.
                VehicleB.mainVehicleRotationCorrecting(this);

                // Past 30 either way, the car gets fixed speeds with TargetSpeed 0 and takes 10.1
                // damage from DamageSource.field_76379_h. This repeats on every tick the pitch
                // stays past 30.
                if(Math.abs(pitch) > 30){
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6D, this);
                    PTMEntity.setNumberNBT("Speed", 20D, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0D, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);
                }

                // Doors follow the front car's rear flags each tick: doorsLB drives the call with
                // true, doorsRB the one with false. With no front car, both flags are false and
                // both sides get the close call.
                if(doorsLB){
                    this.doorsOpen(true);
                }else{
                    this.doorsClose(true);
                }

                if(doorsRB){
                    this.doorsOpen(false);
                }else{
                    this.doorsClose(false);
                }
            }
        }

        // These run every tick regardless of Move, placing screen scr101 and three seats at fixed
        // offsets under the 'a_train_e' name, each with its own seat kind.
        PTMEntity.moveScrWith("scr101", 0D, 0D, 0D, this);

        PTMEntity.moveSeatWith("seat107", 1.62D, 2.68D, 4.1D, this, "a_train_e", "tr_seat_90", 4, y, 4);
        PTMEntity.moveSeatWith("seat108", -1.62D, 2.68D, -4.1D, this, "a_train_e", "tr_seat", -4, y, -4);
        PTMEntity.moveSeatWith("seat109", 0D, 2.86D, -5.6D, this, "a_train_e", "tr_driver_seat", -6, y, -6);

        // Clearing Move lets the next tick's positioning step run again.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    private void doorsOpen(boolean left){
        // Passes the side flag, true for open, and the DOOR_TRAIN_O_A sound to
        // VehicleB.allDoorsTrain.
        VehicleB.allDoorsTrain(this, left, true, (SoundEvent)ModSounds.DOOR_TRAIN_O_A.get());
    }

    private void doorsClose(boolean left){
        // Same call with false and the DOOR_TRAIN_C_A sound.
        VehicleB.allDoorsTrain(this, left, false, (SoundEvent)ModSounds.DOOR_TRAIN_C_A.get());
    }
}
