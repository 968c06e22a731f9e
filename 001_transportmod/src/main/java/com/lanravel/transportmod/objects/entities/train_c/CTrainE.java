/*
 * Drives one car of the train_c set on each tick. It first syncs its NBT state with client-visible
 * data parameters. It then copies speed, door and sound state from a nearby CTrainF, or only
 * speeds from a CTrainM. Next it places itself midway between a CTrainVL and a CTrainVE and
 * derives its yaw and pitch from them. Six GeckoLib controllers share one predicate that rebuilds
 * every animation name from the current state. The tick ends by moving a screen and three seats
 * with the car and clearing the Move flag that guards the positioning block.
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
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CTrainE extends BBTransport implements IAnimatable {
    /**
     * Returned by getFactory so GeckoLib can keep this entity's animation state.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * The third argument is the GeckoLib transition length in ticks. All door and screen
     * controllers blend over 1 tick.
     */
    private AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1.0F, this::predicate);
    /**
     * Pitch blends over 10 ticks, so changes in slope ease in instead of snapping.
     */
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0F, this::predicate);
    /**
     * These keys carry server NBT values to clients through sync(). Floats hold speeds and pitch,
     * booleans hold the move and front door flags, and a string holds the line.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(CTrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(CTrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(CTrainE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(CTrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_LF = EntityDataManager.func_187226_a(CTrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_RF = EntityDataManager.func_187226_a(CTrainE.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(CTrainE.class, DataSerializers.field_187194_d);

    public CTrainE(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Shared by all six controllers, so each call resets every controller's animation, not only
     * the one being evaluated. Each name is "animation.c_train_e." plus a state string from the
     * inherited getters. Door animations play once, while the screen and pitch animations loop. It
     * always returns CONTINUE, so no controller ever stops.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        this.lf_doors_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.c_train_e." + this.getDoorsAnimationLF()));
        this.lb_doors_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.c_train_e." + this.getDoorsAnimationLB()));
        this.rf_doors_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.c_train_e." + this.getDoorsAnimationRF()));
        this.rb_doors_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.c_train_e." + this.getDoorsAnimationRB()));
        this.scr_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.c_train_e." + this.getScrAnimation(), true));
        // The pitch name is "pitch" followed by the stored pitch animation value, set each tick
        // from the bogie height difference.
        this.pitch_controller.setAnimation((new AnimationBuilder()).addAnimation("animation.c_train_e." + "pitch" + this.getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.lf_doors_controller);
        data.addAnimationController(this.lb_doors_controller);
        data.addAnimationController(this.rf_doors_controller);
        data.addAnimationController(this.rb_doors_controller);
        data.addAnimationController(this.scr_controller);
        data.addAnimationController(this.pitch_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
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
     * Copies state in the direction the side needs. The server pushes its NBT values into the data
     * parameters. A client pulls the synced values back into its own NBT, so client-side reads of
     * "Speed", "Line" and the other keys see server values.
     */
    private void sync() {
        if (PTMWorld.isServer(this.field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float)PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(PITCH, (float)PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(DOORS_LF, PTMEntity.getLogicNBT("DoorsOpenLF", this));
            this.func_184212_Q().func_187227_b(DOORS_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", (double)(Float)this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", (double)(Float)this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("Pitch", (double)(Float)this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", (Boolean)this.func_184212_Q().func_187225_a(DOORS_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenLF", (Boolean)this.func_184212_Q().func_187225_a(DOORS_LF), this);
            PTMEntity.setLogicNBT("Move", (Boolean)this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setTextNBT("Line", (String)this.func_184212_Q().func_187225_a(LINE), this);
        }

    }

    @Override
    public void func_70030_z() {
        // Runs before anything reads NBT, so this tick works from freshly synced values.
        this.sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // The block sets Move true here and clears it again near the end of the tick. It is
        // skipped only when Move is already true at this point, for example on a client whose
        // synced MOVE value is true.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            boolean doorsLB = false;
            boolean doorsRB = false;
            boolean isFrontOn = false;
            // The front probe is 26 units out and the middle probe 14 units out, both as computed
            // by PTMCoords from this car. Each search also passes this car's id.
            double frontXpos = PTMCoords.getX(26.0, this);
            double frontZpos = PTMCoords.getZ(26.0, this);
            double middleXpos = PTMCoords.getX(14.0, this);
            double middleZpos = PTMCoords.getZ(14.0, this);
            double id = PTMEntity.getID(this);
            // A CTrainF within 48 of the front point wins over any middle car. Only this branch
            // supplies door flags, the engine state, the screen animation and the sound.
            if (PTMEntity.exists(CTrainF.class, 48.0, this.field_70170_p, frontXpos, y, frontZpos, id)) {
                Entity front = PTMEntity.getNearest(CTrainF.class, 48.0, this.field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                doorsLB = PTMEntity.getLogicNBT("DoorsOpenLB", front);
                doorsRB = PTMEntity.getLogicNBT("DoorsOpenRB", front);
                isFrontOn = PTMEntity.getLogicNBT("Engine", front);
                // The screen animation becomes "scr_" plus the front car's line direction, and the
                // scr_controller loops it.
                this.setScrAnimation("scr_" + VehicleB.lineDirection(front));
                CTrainF.soundC(this.field_70170_p, x, y, z, front, this, isFrontOn);
            } else if (PTMEntity.exists(CTrainM.class, 40.0, this.field_70170_p, middleXpos, y, middleZpos, id)) {
                Entity middle = PTMEntity.getNearest(CTrainM.class, 40.0, this.field_70170_p, middleXpos, y, middleZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", middle), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", middle), this);
            } else {
                PTMEntity.setNumberNBT("MoveSpeed", 0.0, this);
                PTMEntity.setNumberNBT("Speed", 0.0, this);
            }

            // Place and orient the car between its two bogies
            if (PTMEntity.exists(CTrainVL.class, 10.0, this.field_70170_p, PTMCoords.getX(4.0, this), y, PTMCoords.getZ(4.0, this), id) && PTMEntity.exists(CTrainVE.class, 10.0, this.field_70170_p, PTMCoords.getX(-4.0, this), y, PTMCoords.getZ(-4.0, this), id)) {
                // Both bogies must exist; otherwise position, yaw, pitch and doors stay unchanged
                // this tick. Each bogie is searched within 10 of its own offset, +4 for VL and -4
                // for VE.
                Entity vl = PTMEntity.getNearest(CTrainVL.class, 10.0, this.field_70170_p, PTMCoords.getX(4.0, this), y, PTMCoords.getZ(4.0, this), id);
                Entity ve = PTMEntity.getNearest(CTrainVE.class, 10.0, this.field_70170_p, PTMCoords.getX(-4.0, this), y, PTMCoords.getZ(-4.0, this), id);
                // Each axis is the midpoint of the two bogies. For example, VL at x 10 and VE at x
                // 2 place the car at x 6.
                double xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2.0;
                double yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2.0;
                double zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2.0;
                // Yaw is the mean of the two VehicleB corrections of the bogie yaws, not a raw
                // average of the two yaws.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double yaw = (rot1 + rot2) / 2.0;
                // Pitch is five times the height gap from VL to VE. For example, VE one block
                // above VL gives a pitch of 5.0.
                double pitch = (ve.func_226278_cu_() - vl.func_226278_cu_()) * 5.0;
                // Uses a tighter 28 radius than the 40 used for speeds above.
                if (PTMEntity.exists(CTrainM.class, 28.0, this.field_70170_p, middleXpos, y, middleZpos, id)) {
                    Entity f = PTMEntity.getNearest(CTrainM.class, 28.0, this.field_70170_p, middleXpos, y, middleZpos, id);
                    // If a nearby middle car has exactly the same yaw and that yaw is one of the
                    // four diagonals, the position is taken from a 4-unit offset of VL instead of
                    // the midpoint. Height still comes from yPos.
                    if (PTMEntity.getYaw(f) == yaw && (yaw == 45.0 || yaw == 135.0 || yaw == 225.0 || yaw == 315.0)) {
                        PTMEntity.setLocation(PTMCoords.getXs(4.0, vl), yPos, PTMCoords.getZs(4.0, vl), this);
                    } else {
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                } else {
                    PTMEntity.setLocation(xPos, yPos, zPos, this);
                }

                // The same pitch feeds the pitch animation and the "Pitch" NBT key, which sync
                // sends to clients next tick.
                this.setPitchAnimation((float)pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);
                // A pitch above 30 either way means the bogies differ in height by more than 6
                // blocks. In that case the car gets speeds 0.6 and 20, a target speed of 0, and
                // 10.1 damage.
                if (Math.abs(pitch) > 30.0) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20.0, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }

                // The front car's LB flag drives this car's left side (true) and its RB flag the
                // right side (false). A closed call is made every tick when a flag is false.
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

        // Runs on every tick whether or not the guarded block ran. It keeps the screen and the
        // three seats attached at fixed offsets from the car.
        PTMEntity.moveScrWith("scr105", 0.0, 0.0, 0.0, this);
        PTMEntity.moveSeatWith("seat127", 1.62, 2.68, 4.1, this, "c_train_e", "tr_seat_90", 4.0, y, 4.0);
        PTMEntity.moveSeatWith("seat128", -1.62, 2.68, -4.1, this, "c_train_e", "tr_seat", -4.0, y, -4.0);
        PTMEntity.moveSeatWith("seat129", 0.0, 2.86, -5.6, this, "c_train_e", "tr_driver_seat", -6.0, y, -6.0);
        // Clearing Move here is what lets the guarded block run again on the next tick.
        PTMEntity.setLogicNBT("Move", false, this);
        // Runs after the car is moved and just before the inherited tick.
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * Opens every door on one side through VehicleB with the opening sound. Here left is true for
     * the left side and false for the right.
     */
    private void doorsOpen(boolean left) {
        VehicleB.allDoorsTrain(this, left, true, (SoundEvent)ModSounds.DOOR_TRAIN_O_C.get());
    }

    /**
     * Same side selection as doorsOpen, but closes the doors and plays the closing sound.
     */
    private void doorsClose(boolean left) {
        VehicleB.allDoorsTrain(this, left, false, (SoundEvent)ModSounds.DOOR_TRAIN_C_C.get());
    }
}
