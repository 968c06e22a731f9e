/*
 * Keeps one section of the long trolleybus in step with the vehicle's other entities and drives
 * its GeckoLib animations. Each tick it runs sync first. Then, guarded by the "Move" flag, it
 * copies speed, door and screen state from the nearest LongTrolleybusF and places itself between
 * the nearest LongTrolleybusVL and LongTrolleybusVE, taking their averaged yaw and a pitch from
 * their height gap. Lasting state lives in entity NBT through PTMEntity. The data parameters only
 * carry it from server to client, where sync writes it back into NBT so the animation predicate
 * reads the same strings on both sides.
 */
package com.lanravel.transportmod.objects.entities.longtrolleybus;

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

public class LongTrolleybusE extends BBTransport implements IAnimatable {
    /**
     * Returned by getFactory; GeckoLib keeps this entity's animation state in it.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The number after each controller name is its transition length in ticks, and all five
     * controllers share the one predicate below.
     */
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private AnimationController<?> poles_controller = new AnimationController(this, "poles_controller", 10, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 20, this::predicate);

    /**
     * Server-to-client copies of NBT values, set and read only in sync, with their defaults given
     * in the data registration method; each is registered against this class with a float, boolean
     * or string serializer.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> POLES = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(LongTrolleybusE.class, DataSerializers.field_187194_d);

    /**
     * A new section starts at the shared transport maximum health from AttributesSetter.
     */
    public LongTrolleybusE(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Returns the stored "Poles" text, or "down" when it has fewer than two characters; the tick
     * clears it to "" when the front section reports a crash, so the poles then play poles_down.
     */
    public String getPolesAnimation() {
        String anim = PTMEntity.getTextNBT("Poles", this);
        if (anim.length() < 2)
            return "down";
        else
            return anim;
    }

    /**
     * Same fallback rule as the poles: text shorter than two characters, the empty string
     * included, gives "back".
     */
    public String getBellowsAnimation() {
        String anim = PTMEntity.getTextNBT("Bellows", this);
        if (anim.length() < 2)
            return "back";
        else
            return anim;
    }

    /**
     * Writes NBT only, so the value reaches clients at the next server-side sync.
     */
    public void setBellowsAnimation(String name) {
        PTMEntity.setTextNBT("Bellows", name, this);
    }

    /**
     * GeckoLib calls this for each controller, and each call resets all five controllers from the
     * current getters. Only the screen and pitch animations loop. Names are a prefix plus the
     * getter's string; for example a Poles value of "up" selects
     * animation.long_trolleybus_e.poles_up, while the pitch prefix has no underscore before its
     * suffix.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        this.b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e." + getDoorsAnimationRB()));
        this.scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e." + getScrAnimation(), true));
        this.pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e.pitch" + getPitchAnimation(), true));
        this.poles_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e.poles_" + getPolesAnimation()));
        this.bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_e.bellows_" + getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    /**
     * Adds the five controllers built in the fields so GeckoLib drives them for this entity.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.b_doors_controller);
        data.addAnimationController(this.scr_controller);
        data.addAnimationController(this.pitch_controller);
        data.addAnimationController(this.bellows_controller);
        data.addAnimationController(this.poles_controller);
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Registers a default for every synced parameter; "back" and "down" match the fallbacks of the
     * two animation getters.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, (float) 0);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, (float) 0);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, (float) 0);
        this.func_184212_Q().func_187214_a(SPEED_TIMER, (float) 0);
        this.func_184212_Q().func_187214_a(GEAR, (float) 0);
        this.func_184212_Q().func_187214_a(PITCH, (float) 0);
        this.func_184212_Q().func_187214_a(IS_ON, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        this.func_184212_Q().func_187214_a(BELLOWS, "back");
        this.func_184212_Q().func_187214_a(POLES, "down");
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * On the server, copies each NBT key into its data parameter; on the client, copies each
     * parameter back into the same key, so NBT-reading code such as the animation getters sees
     * server values. IS_ON pairs with the "Engine" key, and numeric values are narrowed to float
     * on the way out.
     */
    private void sync() {
        if (PTMWorld.isServer(field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, (float) PTMEntity.getNumberNBT("SpeedTimer", this));
            this.func_184212_Q().func_187227_b(GEAR, (float) PTMEntity.getNumberNBT("Gear", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(IS_ON, PTMEntity.getLogicNBT("Engine", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            this.func_184212_Q().func_187227_b(POLES, PTMEntity.getTextNBT("Poles", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Gear", this.func_184212_Q().func_187225_a(GEAR), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("Engine", this.func_184212_Q().func_187225_a(IS_ON), this);
            PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setTextNBT("Bellows", this.func_184212_Q().func_187225_a(BELLOWS), this);
            PTMEntity.setTextNBT("Poles", this.func_184212_Q().func_187225_a(POLES), this);
            PTMEntity.setTextNBT("Line", this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    /**
     * Runs every tick. sync must come first so the client works from the latest server values
     * before anything below reads NBT.
     */
    @Override
    public void func_70030_z() {
        this.sync();
        // This height is reused as the y of every neighbour search and seat placement below.
        double y = PTMEntity.getY(this);
        VehicleB.rainSealingTransport(this);

        // The alignment block runs only while "Move" is false; the flag stays true while it runs
        // and is cleared again before the base tick.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);
            boolean backDoorsOpen = false;
            // The search point for the front section is offset 12.0 through PTMCoords, and the
            // search radius is 20.0.
            double frontXpos = PTMCoords.getX(12.0, this);
            double frontZpos = PTMCoords.getZ(12.0, this);
            double id = PTMEntity.getID(this);
            // With a front section found, this section takes its MoveSpeed, Speed, rear-door flag
            // and line screen; without one, both speeds drop to 0 and backDoorsOpen stays false,
            // so the doors close.
            if (PTMEntity.exists(LongTrolleybusF.class, 20.0, field_70170_p, frontXpos, y, frontZpos, id)) {
                Entity front = PTMEntity.getNearest(LongTrolleybusF.class, 20.0, field_70170_p, frontXpos, y, frontZpos, id);
                PTMEntity.setNumberNBT("MoveSpeed", PTMEntity.getNumberNBT("MoveSpeed", front), this);
                PTMEntity.setNumberNBT("Speed", PTMEntity.getNumberNBT("Speed", front), this);
                backDoorsOpen = PTMEntity.getLogicNBT("DoorsOpenRB", front);
                setScrAnimation("scr_" + VehicleB.lineDirection(front));

                if (PTMEntity.getLogicNBT("Crashed", front))
                    PTMEntity.setTextNBT("Poles", "", this);
            } else {
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
            }

            // Both VL (offset 4.0) and VE (offset -4.0) must lie within 10.0 of their points. If
            // either is absent, nothing else in this block runs, so position, yaw, pitch and doors
            // keep their previous values.
            if (PTMEntity.exists(LongTrolleybusVL.class, 10.0, field_70170_p, PTMCoords.getX(4.0, this), y, PTMCoords.getZ(4.0, this), id)
            && PTMEntity.exists(LongTrolleybusVE.class, 10.0, field_70170_p, PTMCoords.getX(-4.0, this), y, PTMCoords.getZ(-4.0, this), id)) {
                Entity vl = PTMEntity.getNearest(LongTrolleybusVL.class, 10.0, field_70170_p, PTMCoords.getX(4.0, this), y, PTMCoords.getZ(4.0, this), id);
                Entity ve = PTMEntity.getNearest(LongTrolleybusVE.class, 10.0, field_70170_p, PTMCoords.getX(-4.0, this), y, PTMCoords.getZ(-4.0, this), id);
                // Midpoint of VL and VE; for example, VL at x 10 and VE at x 2 give xPos 6.
                double xPos = (vl.func_226277_ct_() + ve.func_226277_ct_()) / 2;
                double yPos = (vl.func_226278_cu_() + ve.func_226278_cu_()) / 2;
                double zPos = (vl.func_226281_cx_() + ve.func_226281_cx_()) / 2;
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vl), PTMEntity.getYaw(ve));
                // Yaw is the mean of the two corrected yaws returned by VehicleB.
                double yaw = (rot1 + rot2) / 2;
                // Pitch grows by 5 per unit of height gap: VE 2 higher than VL gives 10, and a gap
                // above 6 passes the limit of 30 checked below.
                double pitch = (ve.func_226278_cu_() - vl.func_226278_cu_()) * 5.0;

                // Position changes only when a front section is also found. When its yaw exactly
                // equals the computed yaw, an axis-aligned yaw places this section at offset -4.55
                // from VL and a diagonal yaw at offset 0.0 from VL; any other case uses the
                // midpoint.
                if (PTMEntity.exists(LongTrolleybusF.class, 20.0, field_70170_p, frontXpos, y, frontZpos, id)) {
                    Entity f = PTMEntity.getNearest(LongTrolleybusF.class, 20.0, field_70170_p, frontXpos, y, frontZpos, id);
                    if (PTMEntity.getYaw(f) == yaw) {
                        if (yaw == 0 || yaw == 90 || yaw == 180 || yaw == 270)
                            PTMEntity.setLocation(PTMCoords.getXs(-4.55, vl), yPos, PTMCoords.getZs(-4.55, vl), this);
                        else if (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315)
                            PTMEntity.setLocation(PTMCoords.getXs(0.0, vl), yPos, PTMCoords.getZs(0.0, vl), this);
                        else
                            PTMEntity.setLocation(xPos, yPos, zPos, this);
                    } else
                        PTMEntity.setLocation(xPos, yPos, zPos, this);
                }
                // Pitch is stored both for the animation and in NBT, which sync then sends to
                // clients.
                this.setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch magnitude above 30 sets fixed speed values, zeroes TargetSpeed and deals
                // 10.1 damage to this section.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20f, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);
                }

                // The doors are set to match the front section's DoorsOpenRB flag each time this
                // block runs.
                if (backDoorsOpen)
                    this.doorsOpen();
                else
                    this.doorsClose();
            }
        }

        // The screen and the three seats are repositioned on every tick, whether or not the
        // alignment block ran.
        PTMEntity.moveScrWith("scr303", 0, 0, 0, this);
        PTMEntity.moveSeatWith("seat316", 1.55, 1.7, 4.47, this, "long_trolleybus_e", "trolleybus_seat_90", 5.0, y, 5.0);
        PTMEntity.moveSeatWith("seat317", -1.5, 2.2, 1.0, this, "long_trolleybus_e", "trolleybus_seat", 0, y, 0);
        PTMEntity.moveSeatWith("seat318", 0.75, 2.05, -4.0, this, "long_trolleybus_e", "trolleybus_seat", -4.0, y, -4.0);

        // Clearing the flag here lets the next tick run the alignment block again.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        // The base tick runs last, after position and NBT are settled.
        super.func_70030_z();
    }

    /**
     * Differs from doorsClose only in the third argument passed to VehicleB.allDoors.
     */
    private void doorsOpen() {
        VehicleB.allDoors(this, false, true, "bus", Ref.LONG_TROLLEYBUS);
    }

    private void doorsClose() {
        VehicleB.allDoors(this, false, false, "bus", Ref.LONG_TROLLEYBUS);
    }
}
