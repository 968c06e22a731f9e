/*
 * Runs one train_e car each tick. It copies its speeds from an ETrainF found near one offset point
 * or, failing that, from an ETrainM near a closer one, then places and turns itself from the
 * nearest ETrainVL and ETrainVE entities. Its working state lives in NBT through PTMEntity. sync()
 * carries part of that state from server NBT into synced data parameters, and from there into
 * client NBT. The geckolib predicate turns the door, screen and pitch values into animation names,
 * while the screen and seats are moved along on every tick.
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

public class ETrainE extends BBTransport implements IAnimatable {

    /**
     * One factory per entity instance, returned by getFactory so geckolib can keep this entity's
     * animation state.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All seven controllers share the same predicate. The door and screen controllers use a
     * transition length of 1 tick and the pitch and rhomb controllers use 10, so pitch changes
     * blend more slowly.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController<>(this, "lf_doors_controller", 1, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController<>(this, "rf_doors_controller", 1, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController<>(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private AnimationController<?> rhomb_controller = new AnimationController<>(this, "rhomb_controller", 10, this::predicate);
    /**
     * Synced copies of NBT values: SPEED, MOVE_SPEED and PITCH carry floats, MOVE and the two
     * front door flags carry booleans, and LINE carries a string. Only the front-left and
     * front-right door flags are synced here.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ETrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ETrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ETrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(ETrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_LF = EntityDataManager.func_187226_a(ETrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_RF = EntityDataManager.func_187226_a(ETrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(ETrainE.class, DataSerializers.field_187194_d);

    public ETrainE(EntityType<? extends CreatureEntity> type, World world) {
        super(type,world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Geckolib calls this once per registered controller, and each call sets the animation on all
     * seven controllers, so any one of them refreshes the rest. Names are "animation.e_train_e."
     * plus a getter's value. The door animations are added without a loop flag, the screen, pitch
     * and rhomb animations pass true to loop, and rhomb is fixed to rhomb_down.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        lf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_e." + getDoorsAnimationLF()));
        lb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_e." + getDoorsAnimationLB()));
        rf_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_e." + getDoorsAnimationRF()));
        rb_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_e." + getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_e." + getScrAnimation(),true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_e.pitch" + getPitchAnimation(),true));
        rhomb_controller.setAnimation(new AnimationBuilder().addAnimation("animation.e_train_e.rhomb_down",true));
        // CONTINUE keeps every controller playing whatever was set above.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(lf_doors_controller);
        data.addAnimationController(lb_doors_controller);
        data.addAnimationController(rf_doors_controller);
        data.addAnimationController(rb_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(rhomb_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(PITCH, 0.0F);
        this.func_184212_Q().func_187214_a(DOORS_LF, false);
        this.func_184212_Q().func_187214_a(DOORS_RF, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * Keeps NBT as the working state on both sides. The server publishes its NBT into the data
     * parameters, and the client copies the received parameters back into its own NBT, so the same
     * NBT reads work in the client's tick. Because this runs at the start of the tick, the server
     * publishes its values as they stood after the previous tick.
     */
    private void sync() {
        if(PTMWorld.isServer(field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(DOORS_LF, PTMEntity.getLogicNBT("DoorsOpenLF", this));
            this.func_184212_Q().func_187227_b(DOORS_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", (boolean) this.func_184212_Q().func_187225_a(DOORS_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenLF", (boolean) this.func_184212_Q().func_187225_a(DOORS_LF), this);
            PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setTextNBT("Line", this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    @Override
    public void func_70030_z() {
        // sync comes first so that everything below reads NBT in step with the server.
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // Move is set here and cleared near the end of the tick, so it is true only while this
        // block runs. A call that arrives inside that window skips the block.
        if(!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            // Doors default to closed and the engine to off, so when no front car is found both
            // door sides are closed below.
            boolean doorsLB = false;
            boolean doorsRB = false;
            boolean isFrontOn = false;
            Entity front; Entity middle; Entity vl; Entity ve; Entity f;
            // Search centres are taken from this entity through PTMCoords: offset 26 for ETrainF
            // and offset 14 for ETrainM, each at this entity's own height.
            double frontXpos = PTMCoords.getX(26, this);
            double frontZpos = PTMCoords.getZ(26, this);
            double middleXpos = PTMCoords.getX(14, this);
            double middleZpos = PTMCoords.getZ(14, this);
            double xPos; double yPos; double zPos; double pitch; double rot1; double rot2; double yaw;
            double id = PTMEntity.getID(this);
            // The ETrainF lookup has priority. When one is within 48, the ETrainM is not
            // consulted, and only the ETrainF supplies the door flags, the engine state, the
            // screen animation and the sound.
            if(PTMEntity.exists(ETrainF.class, 48, field_70170_p, frontXpos, y, frontZpos, id)) {
                front = PTMEntity.getNearest(ETrainF.class, 48, field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
                isFrontOn = PTMEntity.getLogicNBT("Engine", front);
                // Becomes "scr_" plus the front car's line direction; predicate then prefixes it
                // with "animation.e_train_e.".
                setScrAnimation("scr_" + VehicleB.lineDirection(front));
                ETrainF.soundE(field_70170_p, x, y, z, front, this, isFrontOn);
            } else if(PTMEntity.exists(ETrainM.class, 40, field_70170_p, middleXpos, y, middleZpos, id)) {
                middle = PTMEntity.getNearest(ETrainM.class, 40, field_70170_p, middleXpos, y, middleZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", middle), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", middle), this);
            } else {
                PTMEntity.setNumberNBT("MoveSpeed", 0.0D, this);
                PTMEntity.setNumberNBT("Speed", 0.0D, this);
            }
            // Position, rotation and doors change only when an ETrainVL is within 10 of offset 4
            // and an ETrainVE is within 10 of offset -4. Otherwise the car keeps its place and
            // door state this tick, though the speeds set above still apply.
            if(PTMEntity.exists(ETrainVL.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) &&
                    PTMEntity.exists(ETrainVE.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                vl = PTMEntity.getNearest(ETrainVL.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                ve = PTMEntity.getNearest(ETrainVE.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // Midpoint of the two entities: for example, x values 10 and 14 put this car at x
                // 12.
                xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2.0D;
                yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2.0D;
                zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2.0D;
                // The yaw is the mean of the two yaws after they pass through VehicleB.correctRot1
                // and correctRot2.
                rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                yaw = (rot1 + rot2) / 2.0D;
                // Five times the height of ve minus vl: ve at y 65 and vl at y 64 give a pitch of
                // 5, and a 7 block rise gives 35.
                pitch = (ve.func_226278_cu_() - vl.func_226278_cu_()) * 5.0D;
                // When an ETrainM within 28 of offset 14 has exactly this yaw, and that yaw is one
                // of the four diagonals, x and z come from PTMCoords.getXs/getZs at 4 from the
                // ETrainVL instead of the midpoint. The height stays at the midpoint.
                if(PTMEntity.exists(ETrainM.class, 28, field_70170_p, middleXpos, y, middleZpos, id)) {
                    f = PTMEntity.getNearest(ETrainM.class, 28, field_70170_p, middleXpos, y, middleZpos, id);
                    if(PTMEntity.getYaw(f) == yaw && (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)) {
                        PTMEntity.setLocation(PTMCoords.getXs(4, vl), yPos, PTMCoords.getZs(4, vl), this);
                    } else {
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                }
                // The pitch goes both to the animation value and to NBT, and sync publishes it on
                // the next tick.
                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                // The yaw is stored before VehicleB.mainVehicleRotationCorrecting runs, so that
                // call sees the new yaw.
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);
                // Beyond 30 either way, meaning more than 6 blocks of height difference, the car
                // gets MoveSpeed 0.6, Speed 20 and TargetSpeed 0, and takes 10.1 damage. This
                // repeats on every tick the condition holds.
                if(Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6D, this);
                    PTMEntity.setNumberNBT("Speed", 20.0D, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0D, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }
                // The front car's back-left flag drives the left side (true) and its back-right
                // flag drives the right side. Each side is opened or closed on every positioned
                // tick.
                if(doorsLB) {
                    doorsOpen(true);
                } else {
                    doorsClose(true);
                }
                if(doorsRB) {
                    doorsOpen(false);
                } else {
                    doorsClose(false);
                }
            }
        }
        // The screen and seats are moved on every tick, even when the block above was skipped.
        // Each seat call passes its own offsets, the "e_train_e" key, a seat type and the current
        // y.
        PTMEntity.moveScrWith("scr109", 0.0D, 0.0D, 0.0D, this);
        PTMEntity.moveSeatWith("seat147", 1.68, 2.05, 5.85, this, "e_train_e", "tr_seat_180", 6, y, 6);
        PTMEntity.moveSeatWith("seat148", -0.72, 2.05, -4.35, this, "e_train_e", "tr_seat_0", -4, y, -4);
        PTMEntity.moveSeatWith("seat149", 0.0, 2.8, -5.6, this, "e_train_e", "tr_driver_seat", -6, y, -6);
        // Clearing Move here lets the block above run again on the next tick.
        PTMEntity.setLogicNBT("Move", false, this);
        // Runs after the position and seats are updated, and before the inherited tick.
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * Passing true for left selects the left side. VehicleB.allDoorsTrain receives true to open,
     * together with the opening sound; doorsClose passes false and the closing sound.
     */
    private void doorsOpen(boolean left) {
        VehicleB.allDoorsTrain(this, left, true, ModSounds.DOOR_TRAIN_O_E.get());
    }

    private void doorsClose(boolean left) {
        VehicleB.allDoorsTrain(this, left, false, ModSounds.DOOR_TRAIN_C_E.get());
    }
}
