/*
 * Runs the front section of a bus built from several entities that share one identifier. On each
 * call it recentres itself between its front and rear wheel entities, steps its speed toward a
 * target, counts down station stops and keeps its seats and screen attached. Working state lives
 * in the entity's NBT under keys such as Speed, TargetSpeed and StationTimer. sync pushes that NBT
 * into data-manager entries on the server and copies the entries back into NBT on the client. The
 * five GeckoLib controllers share one predicate that rebuilds every animation from that state. The
 * static spawn entry places every part, seat and rider in a fixed layout along the chosen
 * direction.
 */
package com.lanravel.transportmod.objects.entities.longbus;

import com.lanravel.transportmod.core.Ref;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.BBTransport;
import com.lanravel.transportmod.objects.entities.electricbus.ElectricBus;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * The wheel entities LongBusVF and LongBusVB, the rear parts LongBusVL and LongBusE, and the seats
 * are separate entities. This class finds them each call by class, search radius and the shared
 * identifier.
 */
public class LongBusF extends BBTransport implements IAnimatable {
    /**
     * Returned by getFactory so GeckoLib can keep this entity's animation state.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The door and screen controllers use a transition length of 1, so they switch almost at once.
     * The pitch and bellows controllers below blend over 10 and 20 ticks. All five call the same
     * predicate.
     */
    private AnimationController<?> f_doors_controller = new AnimationController(this,
            "f_doors_controller", 1, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this,
            "b_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this,
            "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this,
            "pitch_controller", 10, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController(this,
            "bellows_controller", 20, this::predicate);
    /**
     * These entries mirror NBT keys of the same meaning; the pairs that differ in name are IS_ON
     * with Engine and STOP_WAIT with StopWaiting. sync copies them one way or the other depending
     * on the side, and func_70088_a registers their starting values.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> STOP_WAIT = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187198_h);
    /**
     * The Bellows and Line text values also travel through the data manager, so clients read the
     * same bellows side and line as the server.
     */
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(LongBusF.class, DataSerializers.field_187194_d);

    public LongBusF(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        // Applies AttributesSetter.transport_max_health when the entity is built.
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Reads the Bellows NBT text directly. An empty or single-character value falls back to
     * "back", so the bellows animation name is never left incomplete.
     */
    public String getBellowsAnimation() {
        String anim = PTMEntity.getTextNBT("Bellows", this);
        if (anim.length() < 2) return "back";
        return anim;
    }

    /**
     * Writes NBT only. The server copy reaches clients when sync runs at the start of the next
     * call.
     */
    public void setBellowsAnimation(String name) {
        PTMEntity.setTextNBT("Bellows", name, this);
    }

    /**
     * Each call, whichever controller triggers it, resets the animations of all five controllers
     * from current state. The screen and pitch animations are built to loop. The door, screen and
     * pitch names come from inherited getters, and the bellows name comes from
     * getBellowsAnimation.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        this.f_doors_controller.setAnimation(
                new AnimationBuilder().addAnimation("animation.long_bus_f." + getDoorsAnimationRF())
        );
        this.b_doors_controller.setAnimation(
                new AnimationBuilder().addAnimation("animation.long_bus_f." + getDoorsAnimationRB())
        );
        this.scr_controller.setAnimation(
                new AnimationBuilder().addAnimation("animation.long_bus_f." + getScrAnimation(), true)
        );
        this.pitch_controller.setAnimation(
                new AnimationBuilder().addAnimation("animation.long_bus_f.pitch" + getPitchAnimation(), true)
        );
        this.bellows_controller.setAnimation(
                new AnimationBuilder().addAnimation("animation.long_bus_f.bellows_" + getBellowsAnimation())
        );
        return PlayState.CONTINUE;
    }

    /**
     * Adds each controller once, so the predicate runs for each of them.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.f_doors_controller);
        data.addAnimationController(this.b_doors_controller);
        data.addAnimationController(this.scr_controller);
        data.addAnimationController(this.pitch_controller);
        data.addAnimationController(this.bellows_controller);
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Every float starts at 0 and every flag starts false. Bellows starts as "back", matching the
     * fallback in getBellowsAnimation.
     */
    protected void func_70088_a() {
        super.func_70088_a();
        this.func_184212_Q().func_187214_a(SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0.0F);
        this.func_184212_Q().func_187214_a(SPEED_TIMER, 0.0F);
        this.func_184212_Q().func_187214_a(GEAR, 0.0F);
        this.func_184212_Q().func_187214_a(PITCH, 0.0F);
        this.func_184212_Q().func_187214_a(IS_ON, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RF, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RB, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        this.func_184212_Q().func_187214_a(STOP_WAIT, false);
        this.func_184212_Q().func_187214_a(BELLOWS, "back");
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * The server copies NBT into the data manager and the client copies the data manager into NBT.
     * The client therefore works on server values taken at the start of the server's call; changes
     * made later in that call are copied on the next one.
     */
    private void sync() {
        if (PTMWorld.isServer(this.field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, Float.valueOf((float) PTMEntity.getNumberNBT("Speed", this)));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, Float.valueOf((float) PTMEntity.getNumberNBT("TargetSpeed", this)));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, Float.valueOf((float) PTMEntity.getNumberNBT("MoveSpeed", this)));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, Float.valueOf((float) PTMEntity.getNumberNBT("SpeedTimer", this)));
            this.func_184212_Q().func_187227_b(GEAR, Float.valueOf((float) PTMEntity.getNumberNBT("Gear", this)));
            this.func_184212_Q().func_187227_b(PITCH, Float.valueOf((float) PTMEntity.getNumberNBT("Pitch", this)));
            this.func_184212_Q().func_187227_b(IS_ON, Boolean.valueOf(PTMEntity.getLogicNBT("Engine", this)));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RF, Boolean.valueOf(PTMEntity.getLogicNBT("DoorsOpenRF", this)));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RB, Boolean.valueOf(PTMEntity.getLogicNBT("DoorsOpenRB", this)));
            this.func_184212_Q().func_187227_b(MOVE, Boolean.valueOf(PTMEntity.getLogicNBT("Move", this)));
            this.func_184212_Q().func_187227_b(STOP_WAIT, Boolean.valueOf(PTMEntity.getLogicNBT("StopWaiting", this)));
            this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", ((Float) this.func_184212_Q().func_187225_a(SPEED)), this);
            PTMEntity.setNumberNBT("TargetSpeed", ((Float) this.func_184212_Q().func_187225_a(TARGET_SPEED)), this);
            PTMEntity.setNumberNBT("MoveSpeed", ((Float) this.func_184212_Q().func_187225_a(MOVE_SPEED)), this);
            PTMEntity.setNumberNBT("SpeedTimer", ((Float) this.func_184212_Q().func_187225_a(SPEED_TIMER)), this);
            PTMEntity.setNumberNBT("Gear", ((Float) this.func_184212_Q().func_187225_a(GEAR)), this);
            PTMEntity.setNumberNBT("Pitch", ((Float) this.func_184212_Q().func_187225_a(PITCH)), this);
            PTMEntity.setLogicNBT("Engine", ((Boolean) this.func_184212_Q().func_187225_a(IS_ON)), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", ((Boolean) this.func_184212_Q().func_187225_a(DOORS_OPEN_RF)), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", ((Boolean) this.func_184212_Q().func_187225_a(DOORS_OPEN_RB)), this);
            PTMEntity.setLogicNBT("Move", ((Boolean) this.func_184212_Q().func_187225_a(MOVE)), this);
            PTMEntity.setLogicNBT("StopWaiting", ((Boolean) this.func_184212_Q().func_187225_a(STOP_WAIT)), this);
            PTMEntity.setTextNBT("Bellows", ((String) this.func_184212_Q().func_187225_a(BELLOWS)), this);
            PTMEntity.setTextNBT("Line", ((String) this.func_184212_Q().func_187225_a(LINE)), this);
        }
    }

    public void func_70030_z() {
        // sync runs first so that everything below, on either side, reads up-to-date NBT.
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // Engine state is read once here and later passed to the sound call.
        boolean isOn = PTMEntity.getLogicNBT("Engine", this);
        double id = PTMEntity.getID(this);
        // Picks the screen animation from the line direction on every call, before the Move guard.
        setScrAnimation("scr_" + VehicleB.lineDirection(this));
        VehicleB.rainSealingTransport(this);

        // The body runs only while Move is clear. It is set here and cleared again after the seat
        // updates, so it stays set for the whole body.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);

            // Speed moves one step toward TargetSpeed per timer event, only on the server. For
            // example, Speed 5 with TargetSpeed 8 becomes 6, 7, 8 over three events and then
            // holds.
            PTMEntity.timer("SpeedTimer", 3, this);
            if (PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(this.field_70170_p)) {
                double speed = PTMEntity.getNumberNBT("Speed", this);
                double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
                if (targetSpeed > speed) PTMEntity.setNumberNBT("Speed", speed + 1, this);
                else if (targetSpeed < speed) PTMEntity.setNumberNBT("Speed", speed - 1, this);
            }

            // MoveSpeed is recomputed only when Speed is neither 0 nor 1. At those two values it
            // keeps its previous value unless the station code below zeroes it.
            double speed = PTMEntity.getNumberNBT("Speed", this);
            if ((speed != 0) && (speed != 1)) {
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, this.field_70170_p, x, y, z), this);
            }
            // Once the bus stands still with its doors open, any pending StopWaiting request is
            // cleared.
            if (speed == 0 && VehicleB.doorsOpen(this) && PTMEntity.getLogicNBT("StopWaiting", this)) PTMEntity.setLogicNBT("StopWaiting", false, this);

            // Both wheel entities must exist, each within 8 of the point PTMCoords gives for
            // offsets 4 and -4 and each with this section's identifier. Otherwise position, yaw,
            // pitch and bellows are left unchanged for this call.
            if (PTMEntity.exists(LongBusVF.class, 8, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)
                && PTMEntity.exists(LongBusVB.class, 8, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                Entity vf = PTMEntity.getNearest(LongBusVF.class, 8, this.field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity vb = PTMEntity.getNearest(LongBusVB.class, 8, this.field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
                // This section sits at the midpoint of its two wheels. For example, wheels at x 10
                // and 20 put it at x 15.
                double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
                double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
                double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;
                // Both wheel yaws pass through VehicleB's correction helpers before averaging, so
                // the mean is taken on the adjusted values rather than the raw ones.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double yaw = (rot1 + rot2) / 2;
                // The height difference is multiplied by 5. A rear wheel 2 above the front gives
                // pitch 10; a front wheel 2 higher gives -10.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;
                setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);
                PTMEntity.setLocation(xPos, yPos, zPos, this);
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);
                // A pitch beyond 30 means a wheel height gap greater than 6. It forces Speed 20
                // and TargetSpeed 0 so the ramp brings the bus down to a stop, and it deals damage
                // on every such call. crash itself acts only once.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                    crash(this, vf);
                }
                // The bellows side is decided only when the rear joint entity LongBusVL is found
                // within 8 of offset -6.
                if (PTMEntity.exists(LongBusVL.class, 8, this.field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id)) {
                    Entity vl = PTMEntity.getNearest(LongBusVL.class, 8, this.field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id);
                    double rot3 = VehicleB.correctRot1(PTMEntity.getYaw(vl), yaw);
                    // Equal angles give "back". Otherwise this section takes "right" or "left"
                    // depending on how its yaw compares with the corrected rear yaw.
                    if (yaw > rot3) setBellowsAnimation("right");
                    else if (yaw < rot3) setBellowsAnimation("left");
                    else setBellowsAnimation("back");
                    
                    // The rear part LongBusE, searched within 12 of offset -10, gets the opposite
                    // name, so the two ends of the bellows bend to matching sides.
                    if (PTMEntity.exists(LongBusE.class, 12, this.field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id)) {
                        Entity e = PTMEntity.getNearest(LongBusE.class, 12, this.field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id);
                        if (yaw > rot3) PTMEntity.setTextNBT("Bellows", "left", e);
                        else if (yaw < rot3) PTMEntity.setTextNBT("Bellows", "right", e);
                        else PTMEntity.setTextNBT("Bellows", "back", e);
                    }
                }
            }
            
            // Sound runs on each pass through the body and uses the engine state read at the top.
            ElectricBus.sound(this.field_70170_p, x, y, z, this, isOn);
            // While the stored StationTimer is at least 1, it counts down by one per call and
            // holds Speed and MoveSpeed at 0, so the bus stays put for the stop.
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);
            if (stationTimer >= 1) {
                PTMEntity.setNumberNBT("StationTimer", (stationTimer - 1), this);
                PTMEntity.setNumberNBT("Speed", 0, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
            }
            // After this subtraction the local value equals the newly stored value whenever the
            // timer was running. A stored 0 gives -1, which matches none of the thresholds below.
            stationTimer = stationTimer - 1;
            // Long stops open the doors at 595 and normal stops at 295, so a long stop must start
            // above 595 for its doors to open. For example, a timer stored at 600 opens them five
            // calls later.
            if (PTMEntity.getLogicNBT("LongStation", this)) {
                if (stationTimer == 595) doorsOpen();
            } else {
                if (stationTimer == 295) doorsOpen();
            }
            // Doors close at 60. At 400 the line change runs instead of a door action.
            if (stationTimer == 60) doorsClose();
            else if (stationTimer == 400) VehicleB.lineChange(this.field_70170_p, x, y, z, this);
        }

        // Forceloading, screen and seat placement run on every call, even when the Move guard
        // skips the body.
        VehicleC.forceloadAround(this);
        PTMEntity.moveScrWith("scr401", 0.0, 0.0, 0.0, this);
        // Keeps seats seat405 to seat407, the ones spawnLongBus places around this section,
        // attached with fixed offsets. Seats 408 to 410 are not positioned here.
        PTMEntity.moveSeatWith("seat405", 1.1, 2.2, 5.77, this, "long_bus_f", "bus_driver_seat", 5.0, y, 5.0);
        PTMEntity.moveSeatWith("seat406", 0.76, 1.4, -1, this, "long_bus_f", "bus_seat", 1.0, y, 1.0);
        PTMEntity.moveSeatWith("seat407", -1.4, 2.2, -6.15, this, "long_bus_f", "bus_seat", -2.0, y, -2.0);
        // Clears the guard so the next call runs the body again.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        // The superclass update runs last, after this section has been moved and rotated.
        super.func_70030_z();
    }

    /**
     * Spawns only when VehicleC.canSpawn allows the spot or the caller is a block. Placement is
     * one block above the given y.
     */
    public static void spawn(String line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0;
            y = y + 1;
            // South keeps 0 and North turns 180. West is 90 and East is 270. Any other direction
            // also keeps 0.
            if (direction == Direction.NORTH) rot = 180;
            else if (direction == Direction.WEST) rot = 90;
            else if (direction == Direction.EAST) rot = 270;
            spawnLongBus(world, x, y, z, direction, rot, line);
        }
    }
    
    /**
     * Every body part gets the same identifier, which lets func_70030_z and the other parts find
     * each other. Seats get fixed names instead, which moveSeatWith later looks up.
     */
    private static void spawnLongBus(World world, double x, double y, double z, Direction direction, float rot, String line) {
        // The identifier is derived from the spawn position by TimeHelper.
        double id = TimeHelper.NewIdentCode(x, y, z);
        if (direction == Direction.NORTH) {
            // North layout along z: front wheel at -5, this section at 0 and rear wheel at +5,
            // with the driver seat at -4. The coordinate is centred on the block in x.
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, x + 0.5, y, z - 5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_F.get(), world, x + 0.5, y, z, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, x + 0.5, y, z + 5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 0.5, y, z - 4, rot, "long_bus", "seat405");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 2, rot, "long_bus", "seat406");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 4, rot, "long_bus", "seat407");

            // Shifting by one places the rear half one block farther back. VL, E and VE end up 11,
            // 16 and 21 behind the spawn point rather than 10, 15 and 20.
            z = z + 1;
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, x + 0.5, y, z + 10, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_E.get(), world, x + 0.5, y, z + 15, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, x + 0.5, y, z + 20, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 12, rot, "long_bus", "seat408");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 15, rot, "long_bus", "seat409");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 18, rot, "long_bus", "seat410");
            // One rider group spawns at the front and one 15 blocks back, both measured from the
            // shifted coordinate.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z + 15);
        } else if (direction == Direction.SOUTH) {
            // South mirrors the north layout, with every z offset negated.
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, x + 0.5, y, z + 5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_F.get(), world, x + 0.5, y, z, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, x + 0.5, y, z - 5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 0.5, y, z + 4, rot, "long_bus", "seat405");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 2, rot, "long_bus", "seat406");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 4, rot, "long_bus", "seat407");
            
            z = z - 1;
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, x + 0.5, y, z - 10, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_E.get(), world, x + 0.5, y, z - 15, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, x + 0.5, y, z - 20, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 12, rot, "long_bus", "seat408");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 15, rot, "long_bus", "seat409");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 18, rot, "long_bus", "seat410");
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z - 15);
        } else if (direction == Direction.WEST) {
            // West and east use the same offsets along x and centre on the block in z instead.
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, x - 5, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_F.get(), world, x, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, x + 5, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x - 4, y, z + 0.5, rot, "long_bus", "seat405");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 2, y, z + 0.5, rot, "long_bus", "seat406");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 4, y, z + 0.5, rot, "long_bus", "seat407");

            x = x + 1;
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, x + 10, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_E.get(), world, x + 15, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, x + 20, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 12, y, z + 0.5, rot, "long_bus", "seat408");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 15, y, z + 0.5, rot, "long_bus", "seat409");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 18, y, z + 0.5, rot, "long_bus", "seat410");
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x + 15, y, z);
        } else if (direction == Direction.EAST) {
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, x + 5, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_F.get(), world, x, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, x - 5, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 4, y, z + 0.5, rot, "long_bus", "seat405");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 2, y, z + 0.5, rot, "long_bus", "seat406");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 4, y, z + 0.5, rot, "long_bus", "seat407");
            
            x = x - 1;
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, x - 10, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_E.get(), world, x - 15, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, x - 20, y, z + 0.5, rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 12, y, z + 0.5, rot, "long_bus", "seat408");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 15, y, z + 0.5, rot, "long_bus", "seat409");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 18, y, z + 0.5, rot, "long_bus", "seat410");
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x - 15, y, z);
        }
        // Uses the shifted coordinate from the branch taken, together with the shared identifier,
        // so the line reaches the parts built above.
        VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);
    }

    /**
     * Only func_70030_z calls this, when pitch goes beyond 30. Any exception is caught and
     * dropped; if it comes before Crashed is set, the whole sequence runs again on the next steep
     * call.
     */
    private void crash(Entity main, Entity vf) {
        try {
            // Crashed makes the effects happen once, even though the steep-pitch branch can call
            // this on many calls in a row.
            if (!PTMEntity.getLogicNBT("Crashed", main)) {
                doorsOpen();
                PTMEntity.playSound(ModSounds.BUS_CRASH.get(), 1.5F, main);
                PTMEntity.setOnFire(45, vf);
                // Removes every bus seat within 12 of this section. Only the nearest driver seat
                // within 12 of the front wheel is removed, and only the nearest screen of each
                // type within 12 of this section.
                PTMEntity.executeCommand("kill @e[type=transportmod:bus_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:bus_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.setLogicNBT("Crashed", true, main);
                PTMEntity.setNumberNBT("TargetSpeed", 0, main);
            }
        } catch (Exception e) {}
    }

    /**
     * Opens every door of the long bus through VehicleB; doorsClose below passes false instead.
     */
    private void doorsOpen() {
        VehicleB.allDoors(this, false, true, "bus", Ref.LONG_BUS);
    }

	private void doorsClose() {
        VehicleB.allDoors(this, false, false, "bus", Ref.LONG_BUS);
    }
}
