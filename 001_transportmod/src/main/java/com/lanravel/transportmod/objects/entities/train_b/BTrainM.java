/*
 * Runs a B train entity that takes its speed and door flags from a nearby BTrainF and places
 * itself between a BTrainVC and a BTrainVM bogie. Each call of func_70030_z runs sync first, so
 * NBT holds the values the rest of the method uses. Under the Move flag it copies state from the
 * BTrainF and then places, turns and pitches the body from the bogies. Last, it moves three seats,
 * clears Move and calls super. predicate maps that state onto the two door controllers and the
 * pitch controller that registerControllers adds.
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

public class BTrainM extends BBTransport implements IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Door controllers switch with a 1-tick transition. All three controllers share predicate, so
     * one evaluation refreshes all of them.
     */
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    /**
     * Pitch blends over 10 ticks, so changes in tilt ease in more slowly than door changes.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    /**
     * These parameters mirror the Speed, MoveSpeed, Pitch and Move NBT keys through sync.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(BTrainM.class,DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(BTrainM.class,DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(BTrainM.class,DataSerializers.field_187193_c);

    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(BTrainM.class,DataSerializers.field_187198_h);

    public BTrainM(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * The pitch name is appended with no dot, so a suffix X gives animation.b_train_m.pitchX. Only
     * the pitch animation loops.
     */
    private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_m."+getDoorsAnimationLB()));
        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_m."+getDoorsAnimationRB()));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.b_train_m.pitch"+getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(pitch_controller);
    }

    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * Gives each parameter its starting value after the inherited ones. On the server, sync
     * overwrites these values from NBT.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SPEED, 0.0F);
        this.field_70180_af.func_187214_a(MOVE_SPEED, 0.0F);
        this.field_70180_af.func_187214_a(PITCH, 0.0F);
        this.field_70180_af.func_187214_a(MOVE, false);
    }

    /**
     * The server branch publishes NBT into the parameters, and the other branch writes them back
     * into NBT. Door flags and TargetSpeed are not carried this way.
     */
    private void sync() {
        if (PTMWorld.isServer(this.field_70170_p)) {
            this.field_70180_af.func_187227_b(SPEED, (float)PTMEntity.getNumberNBT("Speed", this));
            this.field_70180_af.func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            this.field_70180_af.func_187227_b(PITCH, (float)PTMEntity.getNumberNBT("Pitch", this));
            this.field_70180_af.func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
        }
        else{
            PTMEntity.setNumberNBT("Speed", (Float) this.field_70180_af.func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", (Float) this.field_70180_af.func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", (Float) this.field_70180_af.func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("Move", (Boolean) this.field_70180_af.func_187225_a(MOVE), this);
        }
    }

    /**
     * sync runs before Move and the speeds are read. super runs only after placement, seats and
     * wheels are updated.
     */
    public void func_70030_z() {
        sync();
        double y = PTMEntity.getY(this);

        // The placement block runs only while Move reads false. Move is set true during the block
        // and cleared further down on every path.
        if (PTMEntity.getLogicNBT("Move", this) == false){
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false;
            boolean doorsRB = false;

            double frontXpos = PTMCoords.getX(14, this);
            double frontZpos = PTMCoords.getZ(14, this);
            double id = PTMEntity.getID(this);

            // The only leader is a BTrainF within 40 of the offset-14 point. There is no BTrainM
            // fallback, sound or screen animation as in BTrainE.
            if (PTMEntity.exists(BTrainF.class, 40, this.field_70170_p, frontXpos, y, frontZpos, id)){
                Entity front = PTMEntity.getNearest(BTrainF.class, 40, this.field_70170_p, frontXpos, y, frontZpos, id);

                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
            }
            else{
                // With no leader the speeds are zeroed and the door flags stay false, so the doors
                // close if the bogies are found.
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
            }


            // Both bogies are required: a BTrainVC near +4 and a BTrainVM near -4, each within 10.
            // Otherwise position, yaw, pitch and doors stay unchanged on this call.
            if (PTMEntity.exists(BTrainVC.class, 10, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) &&
                    PTMEntity.exists(BTrainVM.class, 10, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)){
                Entity vc = PTMEntity.getNearest(BTrainVC.class, 10, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity vm = PTMEntity.getNearest(BTrainVM.class, 10, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // The body goes to the bogies' midpoint; for example, bogies at z 0 and z 8 give z
                // 4.
                double xPos = (vc.func_226277_ct_() + vm.func_226277_ct_()) / 2;
                double yPos = (vc.func_226278_cu_() + vm.func_226278_cu_()) / 2;
                double zPos = (vc.func_226281_cx_() + vm.func_226281_cx_()) / 2;
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                double yaw = (rot1 + rot2) / 2;
                // Pitch is the height difference multiplied by 5, so a BTrainVM half a block above
                // the BTrainVC gives a pitch of 2.5.
                double pitch = (vm.func_226278_cu_() - vc.func_226278_cu_()) * 5;

                // On an exact diagonal where a BTrainF within 20 has exactly the same yaw, x and z
                // come from PTMCoords.getXs/getZs for -0.5 from the BTrainVC. Height still uses
                // the midpoint.
                if (PTMEntity.exists(BTrainF.class, 20, this.field_70170_p, frontXpos, y, frontZpos, id)){
                    Entity f = PTMEntity.getNearest(BTrainF.class, 20, this.field_70170_p, frontXpos, y, frontZpos, id);

                    if (PTMEntity.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)){
                        PTMEntity.setLocation(PTMCoords.getXs(-0.5, vc), yPos, PTMCoords.getZs(-0.5, vc), this);
                    }
                    else PTMEntity.setLocation(xPos, yPos, zPos, this);
                }
                else PTMEntity.setLocation(xPos, yPos, zPos, this);

                // Pitch is stored for the animation and in NBT, which sync publishes on the next
                // call.
                setPitchAnimation((float)pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);

                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch above 30 means a height gap over 6 blocks. On every call where this
                // holds, the entity gets fixed speeds, a zero TargetSpeed and 10.1 damage.
                if (Math.abs(pitch) > 30){
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);
                }

                // Door state is reapplied on every call that finds both bogies. true selects the
                // left side.
                if (doorsLB == true) doorsOpen(true);
                else doorsClose(true);
                if (doorsRB == true) doorsOpen(false);
                else doorsClose(false);
            }
        }

        // The seat updates and wheel loading run on every call, outside the Move guard, using the
        // y read at the start.
        PTMEntity.moveSeatWith("seat114", -1.62, 2.68, 4.1, this, "b_train_m", "tr_seat", 4, y, 4);
        PTMEntity.moveSeatWith("seat115", 1.62, 2.68, -3.1, this, "b_train_m", "tr_seat_90", -3, y, -3);
        PTMEntity.moveSeatWith("seat116", -1.62, 2.68, -4.3, this, "b_train_m", "tr_seat", -4, y, -4);

        // Reopens the guard for the next call.
        PTMEntity.setLogicNBT("Move", false, this);

        VehicleC.forceloadWheels(this);

        super.func_70030_z();
    }

    /**
     * left picks the side. Both helpers call VehicleB.allDoorsTrain and differ only in the open
     * flag and the sound.
     */
    private void doorsOpen(boolean left){
        VehicleB.allDoorsTrain(this, left,true, ModSounds.DOOR_TRAIN_O_B.get());
    }

    private void doorsClose(boolean left){
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_B.get());
    }
}
