/*
 * Positions and animates a middle car of the "train_e" set on each update. It takes speed and door
 * flags from the nearest ETrainF ahead, places itself midway between the nearest ETrainVC and
 * ETrainVM parts, averages their yaw and derives pitch from their height gap. sync() moves Speed,
 * MoveSpeed, Pitch and Move between entity NBT and tracked data. The server writes NBT into
 * tracked data and the client copies it back, so the client's predicate and seats see server
 * values. The GeckoLib predicate turns door and pitch state into animation names on three
 * controllers that share it.
 */
package com.lanravel.transportmod.objects.entities.train_e;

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

@SuppressWarnings("deprecation")
public class ETrainM extends BBTransport implements IAnimatable {

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All three controllers share one predicate, which sets the animation on every controller each
     * time it runs. The door controllers blend over 1 tick and the pitch controller over 10 ticks,
     * which smooths pitch changes.
     */
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1f, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1f, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10f, this::predicate);
    /**
     * These float and boolean keys are registered against ETrainM. func_70088_a gives them their
     * defaults, and sync() is the only place shown that writes them.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ETrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ETrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ETrainM.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(ETrainM.class, DataSerializers.field_187198_h);

    public ETrainM(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Names are built as "animation.e_train_m." plus the door state strings from
     * getDoorsAnimationLB/RB, and "pitch" plus getPitchAnimation for the looping pitch clip.
     * Returning CONTINUE keeps every controller playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_m." + this.getDoorsAnimationLB()));

        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_m." + this.getDoorsAnimationRB()));

        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_m.pitch" + this.getPitchAnimation(), true));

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
    protected void func_70088_a() {
        // The superclass registers its own keys first. Defaults are 0 for the three numbers and
        // false for Move, so a client sees a stopped, level car until the first server sync
        // arrives.
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(PITCH, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE, false);
    }

    private void sync() {
        // The server copies NBT into tracked data, which is sent to clients. The client branch
        // copies it back into its own NBT, so the NBT reads below behave alike on both sides.
        // Values pass through float, so the doubles lose precision.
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
        // sync runs first so this pass starts from current values: on the server it publishes the
        // previous pass's results, and on the client it loads them.
        sync();
        double y = PTMEntity.getY(this);

        // Move is set true on entry and cleared near the end of the update, so this block is
        // skipped only when Move is already true as the update starts.
        if (!PTMEntity.getLogicNBT("Move", this)){
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false, doorsRB = false;
            // The front car is searched around this point, found by PTMCoords at offset 14: within
            // 40 for speed and doors, then within 20 for the diagonal case.
            double frontXpos = PTMCoords.getX(14D, this);
            double frontZpos = PTMCoords.getZ(14D, this);
            double id = PTMEntity.getID(this);
            // Speed and door flags come from the nearest ETrainF. With none in range, both speeds
            // drop to 0 and the door flags stay false, which later closes both sides.
            if (PTMEntity.exists(ETrainF.class,40D, this.field_70170_p, frontXpos, y, frontZpos, id)) {
                Entity front = PTMEntity.getNearest(ETrainF.class,40D, this.field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);

                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
            } else {
                PTMEntity.setNumberNBT("MoveSpeed", 0F, this);
                PTMEntity.setNumberNBT("Speed", 0F, this);
            }


            // Positioning needs both an ETrainVC near offset 4 and an ETrainVM near offset -4,
            // each within 10. If either is missing, the car keeps its place, angle and doors this
            // update.
            if (PTMEntity.exists(ETrainVC.class,10D, this.field_70170_p, PTMCoords.getX(4D, this), y, PTMCoords.getZ(4D, this), id)
                && PTMEntity.exists(ETrainVM.class,10D, this.field_70170_p, PTMCoords.getX(-4D, this), y, PTMCoords.getZ(-4D, this), id)){
                //левая и правая части вагона
                Entity vc = PTMEntity.getNearest(ETrainVC.class, 10D, this.field_70170_p, PTMCoords.getX(4D, this), y, PTMCoords.getZ(4D, this), id);
                Entity vm = PTMEntity.getNearest(ETrainVM.class, 10D, this.field_70170_p, PTMCoords.getX(-4D, this), y, PTMCoords.getZ(-4D, this), id);

                //nbt разворота по углу и позиции
                double xPos = (vc.func_226277_ct_()+vm.func_226277_ct_())/2, yPos = (vc.func_226278_cu_()+vm.func_226278_cu_())/2,  zPos = (vc.func_226281_cx_()+vm.func_226281_cx_())/2;

                //nbt crossway
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));
                // correctRot1 and correctRot2 adjust the two part yaws, and the car's yaw is the
                // mean of the two results.
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vc), PTMEntity.getYaw(vm));

                //nbt авторота
                double yaw = (rot1 + rot2) / 2.0D;
                // Pitch is five times the height of the ETrainVM part above the ETrainVC part.
                // With vc at y 64 and vm at y 65, pitch is 5, so a gap of more than 6 blocks
                // exceeds the limit of 30 checked below.
                double pitch = (vm.func_226278_cu_() - vc.func_226278_cu_()) * 5.0D;

                if(PTMEntity.exists(ETrainF.class, 20D, this.field_70170_p, frontXpos, y, frontZpos, id)){
                    Entity f = PTMEntity.getNearest(ETrainF.class, 20D, this.field_70170_p, frontXpos, y, frontZpos, id);
                    // Yaw is compared by exact equality. Only when the front car has this same
                    // yaw, and it is one of 45, 135, 225 or 315, is the car placed by a -0.5
                    // offset from the ETrainVC part instead of at the midpoint.
                    if(PTMEntity.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)){
                        PTMEntity.setLocation(PTMCoords.getXs(-0.5, vc), yPos, PTMCoords.getZs(-0.5, vc), this);
                    } else PTMEntity.setLocation(xPos, yPos, zPos, this);
                } else PTMEntity.setLocation(xPos, yPos, zPos, this);

                // Pitch goes both to the animation and to NBT, so the next server sync publishes
                // it to clients.
                this.setPitchAnimation((float) pitch);

                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);

                // This runs after the new yaw and location are set, so it works on this update's
                // values.
                VehicleB.mainVehicleRotationCorrecting(this);

                // Past the limit, MoveSpeed is forced to 0.6, Speed to 20 and TargetSpeed to 0,
                // and the car takes 10.1 damage from a fixed damage source on every update it
                // stays there.
                if(Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6D, this);
                    PTMEntity.setNumberNBT("Speed", 20.0D, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0D, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                } //защита от поезда на склоне

                // Each door side opens when its flag from the front car is true and closes
                // otherwise; true as the argument means the left side.
                if(doorsLB) doorsOpen(true);
                else doorsClose(true);

                if(doorsRB) doorsOpen(false);
                else doorsClose(false);

            }
        }

        //место пассажира/кондуктора
        PTMEntity.moveSeatWith("seat144",0.7D, 2.05D, 2.85D, this, "e_train_m","tr_seat_180",3D, y,3D);
        // Seats are placed on every update, even when the positioning block was skipped. seat144
        // gets "tr_seat_180" and the other two get "tr_seat_0", each with its own offsets.
        PTMEntity.moveSeatWith("seat145",-1.68D, 2.05D, -1.3D, this, "e_train_m","tr_seat_0",-1D, y,-1D);
        PTMEntity.moveSeatWith("seat146",0.75D, 2.05D, -2.9D, this, "e_train_m","tr_seat_0",-3D, y,-3D);

        // Clearing Move lets the next update run the positioning block again, and sync publishes
        // this false value on the next pass.
        PTMEntity.setLogicNBT("Move", false, this);
        // Wheels are force-loaded after this car has been placed and before the superclass update
        // runs.
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * The left flag picks the side passed to VehicleB.allDoorsTrain; opening and closing differ
     * only in the open flag and the sound played.
     */
    private void doorsOpen(boolean left){
        VehicleB.allDoorsTrain(this, left, true, ModSounds.DOOR_TRAIN_O_E.get());
    }

    private void doorsClose(boolean left){
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_E.get());
    }
}
