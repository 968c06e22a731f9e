/*
 * Moves one car of a multi-part tram that has no drive of its own. On each update it takes its
 * speed, back-door state and scr animation from the nearest ModernTramF. It places itself between
 * a ModernTramVL and a ModernTramVE and takes its yaw and pitch from them. State lives in the
 * entity's NBT, and sync() mirrors it through data parameters: the server writes them and the
 * other side reads them back. The shared predicate then turns the stored values into GeckoLib
 * animation names.
 */
package com.lanravel.transportmod.objects.entities.moderntram;

import com.lanravel.transportmod.core.Ref;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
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

public class ModernTramE extends BBTransport implements IAnimatable {

    /**
     * Falls back to "back" when the stored text is shorter than two characters, so an unset or
     * one-character value still names an animation, for example
     * "animation.modern_tram_e.bellows_back".
     */
    public String getBellowsAnimation() {
        String anim = PTMEntity.getTextNBT("Bellows", this);
        if (anim.length() < 2) {
            return "back";
        } else return anim;
    }

    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The third argument is the transition length: 1 for doors and scr, 10 for pitch and 20 for
     * bellows. All four controllers share one predicate.
     */
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    public void setBellowsAnimation(String name) {
        PTMEntity.setTextNBT("Bellows", name, this);
    }

    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 20, this::predicate);

    public ModernTramE(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Whichever controller calls this resets the animations of all four from the current state.
     * scr and pitch are built as looping, while doors and bellows use the one-argument form.
     * Returning CONTINUE keeps them playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_e." + getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_e." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_e.pitch" + getPitchAnimation(), true));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_e.bellows_" + getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(b_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(bellows_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * These are synced mirrors of NBT values: floats for the three speeds and pitch, strings for
     * bellows and line.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ModernTramE.class, DataSerializers.field_187193_c);

    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(ModernTramE.class, DataSerializers.field_187193_c);

    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ModernTramE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ModernTramE.class, DataSerializers.field_187193_c);
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(ModernTramE.class, DataSerializers.field_187194_d);

    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(ModernTramE.class, DataSerializers.field_187194_d);

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, 0.0F);

        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);

        this.func_184212_Q().func_187214_a(PITCH, 0.0F);

        this.func_184212_Q().func_187214_a(BELLOWS, "back");

        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * The direction is fixed by side. The server copies NBT into the data parameters; elsewhere
     * the received parameter values overwrite the local NBT. Adding a synced value needs a key, a
     * registration in the method above, and a line in both branches.
     */
    private void sync() {
        if (PTMWorld.isServer(field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", ((Float) this.func_184212_Q().func_187225_a(SPEED)).floatValue(), this);
            PTMEntity.setNumberNBT("TargetSpeed", ((Float) this.func_184212_Q().func_187225_a(TARGET_SPEED)).floatValue(), this);
            PTMEntity.setNumberNBT("MoveSpeed", ((Float) this.func_184212_Q().func_187225_a(MOVE_SPEED)).floatValue(), this);
            PTMEntity.setNumberNBT("Pitch", ((Float) this.func_184212_Q().func_187225_a(PITCH)).floatValue(), this);
            PTMEntity.setTextNBT("Bellows", (String) this.func_184212_Q().func_187225_a(BELLOWS), this);
            PTMEntity.setTextNBT("Line", (String) this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    @Override
    public void func_70030_z() {
        // Syncs first, so the rest of the update works on NBT that already matches the server.
        sync();

        double y = PTMEntity.getY(this);

        VehicleB.rainSealingTransport(this);
        // The block runs only while Move is false. The flag stays true until it is cleared near
        // the end, so a nested update reached from inside the block skips it.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);

            boolean backDoorsOpen = false;

            // The front car is searched within radius 20 of the point PTMCoords gives for offset
            // 12. Its own id is passed along with the position.
            double frontXpos = PTMCoords.getX(12, this);
            double frontZpos = PTMCoords.getZ(12, this);
            double id = PTMEntity.getID(this);

            if (PTMEntity.exists(ModernTramF.class, 20, field_70170_p, frontXpos, y, frontZpos, id)) {
                Entity front = PTMEntity.getNearest(ModernTramF.class, 20, field_70170_p, frontXpos, y, frontZpos, id);
                // Speeds, the back-door state from DoorsOpenRB, and the scr name built from the
                // line direction are all copied from the front car.
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);

                backDoorsOpen = PTMEntity.getLogicNBT("DoorsOpenRB", front);

                setScrAnimation("scr_" + VehicleB.lineDirection(front));
            } else {
                // With no front car in range, both speeds are zeroed and the car stops.
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
            }

            // The bogies are searched within radius 10 around offsets 4 and -4. Nothing below runs
            // unless both are found, including placement, pitch, yaw and doors.
            if (PTMEntity.exists(ModernTramVL.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(ModernTramVE.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                Entity vl = PTMEntity.getNearest(ModernTramVL.class, 10, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity ve = PTMEntity.getNearest(ModernTramVE.class, 10, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

                // The car is centred on the midpoint of the two bogies.
                double xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2;
                double yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2;
                double zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2;

                // The yaws pass through correctRot1/correctRot2 before averaging, and the result
                // is the car's yaw.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double yaw = (rot1 + rot2) / 2;

                // Pitch is five times the height gap between the bogies. A VE one block above its
                // VL gives 5.
                double pitch = (ve.func_226278_cu_() - vl.func_226278_cu_()) * 5.0;

                if (PTMEntity.exists(ModernTramF.class, 20, field_70170_p, frontXpos, y, frontZpos, id)) {
                    Entity f = PTMEntity.getNearest(ModernTramF.class, 20, field_70170_p, frontXpos, y, frontZpos, id);

                    // Exact equality is used here. When the front car's yaw matches, yaws of
                    // 0/90/180/270 place the car at offset -4.55 from the VL. Yaws of
                    // 45/135/225/315 place it at offset 0 from the VL. Any other yaw uses the
                    // midpoint. Without a front car, the position is left unchanged.
                    if (PTMEntity.getYaw(f) == yaw) {
                        if (yaw == 0 || yaw == 90 || yaw == 180 || yaw == 270) {
                            PTMEntity.setLocation(PTMCoords.getXs(-4.55, vl), yPos, PTMCoords.getZs(-4.55, vl), this);
                        } else if (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315) {
                            PTMEntity.setLocation(PTMCoords.getXs(0, vl), yPos, PTMCoords.getZs(0, vl), this);
                        } else {
                            PTMEntity.setLocation(xPos, yPos, zPos, this);
                        }
                    } else {
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                    }
                }

                // Pitch goes to the animation and also to NBT, so the next sync sends it.
                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);

                PTMEntity.setYaw(yaw, this);

                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch above 30, that is a height gap over 6 blocks, sets MoveSpeed 0.6, Speed
                // 20 and TargetSpeed 0. It also deals 10.1 damage to the car.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                }

                // The doors follow the front car's DoorsOpenRB. If no front car was found,
                // backDoorsOpen stays false and the doors close.
                if (backDoorsOpen) doorsOpen();
                else doorsClose();
            }
        }

        // The scr display and the three seats are repositioned on every update, outside the guard.
        PTMEntity.moveScrWith("scr204", 0, 0, 0, this);

        // The arguments are the seat key, the local offset, the model and seat type, and a further
        // offset with y.
        PTMEntity.moveSeatWith("seat210", 1.6, 1.92, 4.1, this, "modern_tram_e", "tram_seat", 4, y, 4);
        PTMEntity.moveSeatWith("seat211", -1.6, 1.92, 0.14, this, "modern_tram_e", "tram_seat_180", 0, y, 0);
        PTMEntity.moveSeatWith("seat212", 0.75, 1.92, -4.3, this, "modern_tram_e", "tram_seat", -4, y, -4);

        // Clearing Move lets the next update run the guarded block again.
        PTMEntity.setLogicNBT("Move", false, this);

        VehicleC.forceloadWheels(this);

        // The superclass update runs last, after this car has been placed.
        super.func_70030_z();
    }

    private void doorsOpen() {
        VehicleB.allDoors(this, false, true, "tram", Ref.MODERN_TRAM);
    }

    private void doorsClose() {
        VehicleB.allDoors(this, false, false, "tram", Ref.MODERN_TRAM);
    }
}
