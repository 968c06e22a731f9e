/*
 * Runs an electric bus in the game world as three linked entities: this body, plus front and back
 * entities of the ElectricBusVF and ElectricBusVB types that share its numeric id. Each update,
 * sync copies state between the NBT store and the tracked data parameters. The body then sits at
 * the midpoint of the front and back entities, steps Speed toward TargetSpeed, plays engine sounds
 * and runs the station timer that opens and closes the doors. It also carries its seats and screen
 * along with it. The static spawn path creates the body, both end entities, four seats and riders
 * around a block position.
 */
package com.lanravel.transportmod.objects.entities.electricbus;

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
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.util.Maths;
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
 * Most state lives in entity NBT under string keys such as Speed, TargetSpeed and StationTimer.
 * The DataParameters below only mirror that state so that clients receive it. Animation
 * controllers read getter methods inherited from BBTransport, and the matching setters are called
 * from the update method.
 */
public class ElectricBus extends BBTransport implements IAnimatable
{
    /**
     * Returned by getFactory so the animation library can hold per-entity animation state for this
     * bus.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All four controllers share the same predicate. The front and back door controllers and the
     * screen controller use a 1.0 transition length, while the pitch controller uses 10.0 so that
     * pitch changes blend over more time.
     */
    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1.0F, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1.0F, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10.0F, this::predicate);

    /**
     * Float parameters hold the numeric NBT values. They are registered against ElectricBus, so
     * their ids are allocated after whatever BBTransport registers.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187193_c);
    /**
     * Boolean parameters hold the engine, door, Move and StopWaiting flags.
     */
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> STOP_WAIT = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187198_h);
    /**
     * Mirrors the "Line" text NBT. Its default is set in the data-definition method below.
     */
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(ElectricBus.class, DataSerializers.field_187194_d);

    /**
     * Sets the entity's health to the shared transport maximum as soon as it is constructed.
     */
    public ElectricBus(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Whichever controller invokes this predicate, it resets the animation on all four controllers
     * from the current getter values. The screen and pitch animations are built to loop, while the
     * door animations are built without the loop flag. Returning CONTINUE keeps every controller
     * playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.electric_bus." + getDoorsAnimationRF()));
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.electric_bus." + getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.electric_bus." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.electric_bus.pitch" + getPitchAnimation(), true));
        return PlayState.CONTINUE;
    }

    /**
     * Registers the four controllers declared above. The predicate assumes all four exist.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(this.f_doors_controller);
        data.addAnimationController(this.b_doors_controller);
        data.addAnimationController(this.scr_controller);
        data.addAnimationController(this.pitch_controller);
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }


    /**
     * Registers every DataParameter with its starting value. Both sync branches read and write
     * these parameters, so any parameter added above also needs a default here.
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
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RB, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RF, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        this.func_184212_Q().func_187214_a(STOP_WAIT, false);
        // The line text starts as "0D" until spawnElectricBus writes the real line to the entities
        // that share the id.
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    /**
     * Two-way bridge between NBT and tracked data. On the server, NBT is the source and is pushed
     * into the data parameters. On the client, the received parameters are written back into NBT,
     * so the client-side code that reads NBT sees server values.
     */
    private void sync() {
        if (PTMWorld.isServer(this.field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float)PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float)PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, (float)PTMEntity.getNumberNBT("SpeedTimer", this));
            this.func_184212_Q().func_187227_b(GEAR, (float)PTMEntity.getNumberNBT("Gear", this));
            this.func_184212_Q().func_187227_b(PITCH, (float)PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(IS_ON, PTMEntity.getLogicNBT("Engine", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RB, PTMEntity.getLogicNBT("DoorsOpenRB", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(STOP_WAIT, PTMEntity.getLogicNBT("StopWaiting", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Gear", this.func_184212_Q().func_187225_a(GEAR), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setLogicNBT("Engine", this.func_184212_Q().func_187225_a(IS_ON), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", this.func_184212_Q().func_187225_a(DOORS_OPEN_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", this.func_184212_Q().func_187225_a(DOORS_OPEN_RB), this);
            PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setLogicNBT("StopWaiting", this.func_184212_Q().func_187225_a(STOP_WAIT), this);
            PTMEntity.setTextNBT("Line", this.func_184212_Q().func_187225_a(LINE), this);
        }
    }

    /**
     * Per-update body of the bus. It runs sync first so every later NBT read uses current values,
     * and it ends by calling the superclass version.
     */
    public void func_70030_z() {
        this.sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        boolean isOn = PTMEntity.getLogicNBT("Engine", this);
        double id = PTMEntity.getID(this);

        // The screen animation name is built from the line direction, so the screen always shows
        // the current route state.
        this.setScrAnimation("scr_" + VehicleB.lineDirection(this));
        VehicleB.rainSealingTransport(this);

        // The main block runs only when Move is false on entry. Move is set to true here and
        // cleared again near the end of this method, so one call does the movement work once.
        if (!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true , this);

            // Speed is changed by at most one unit, and only when the timer fires and the world is
            // the server. The client gets the new value through sync. For example, with Speed 20
            // and TargetSpeed 0, Speed drops one step per timer event until it reaches 0.
            PTMEntity.timer("SpeedTimer", 3, this);
            if (PTMEntity.timerEvent("SpeedTimer", this) && PTMWorld.isServer(this.field_70170_p)) {
                double speed = PTMEntity.getNumberNBT("Speed", this);
                double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);
                // Accelerating takes priority. Any other case where the target is below the
                // current speed falls through to the decrement.
                if (targetSpeed > speed) {
                    PTMEntity.setNumberNBT("Speed", speed + 1, this);
                } else if ((targetSpeed < speed) && (targetSpeed == 0) || targetSpeed < speed) {
                    PTMEntity.setNumberNBT("Speed", speed - 1, this);
                }
            }
            // Re-reads Speed after the possible step. At speeds 0 and 1, MoveSpeed is not
            // recalculated and keeps its previous value.
            double speed = PTMEntity.getNumberNBT("Speed", this);
            if (speed != 0 && speed != 1) {
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, this.field_70170_p, x, y, z), this);
            }
            // Standing still with the doors open clears the StopWaiting flag.
            if (speed == 0 && VehicleB.doorsOpen(this)) {
                if (PTMEntity.getLogicNBT("StopWaiting", this)) {
                    PTMEntity.setLogicNBT("StopWaiting", false, this);
                }
            }

            // The body is repositioned only when both end entities with the same id are found. The
            // search is within 8 blocks of points 4 units ahead of and 4 units behind the body, as
            // given by PTMCoords. If either is missing, the body keeps its current position, yaw
            // and pitch for this call.
            if (PTMEntity.exists(ElectricBusVF.class, 8.0D, this.field_70170_p, PTMCoords.getX(4.0, this), y, PTMCoords.getZ(4.0, this), id) && PTMEntity.exists(ElectricBusVB.class, 8.0, this.field_70170_p, PTMCoords.getX(-4.0, this), y, PTMCoords.getZ(-4.0, this), id)) {
                Entity vf = PTMEntity.getNearest(ElectricBusVF.class, 8.0, this.field_70170_p, PTMCoords.getX(4.0, this), y, PTMCoords.getZ(4.0, this), id);
                Entity vb = PTMEntity.getNearest(ElectricBusVB.class, 8.0, this.field_70170_p, PTMCoords.getX(-4.0, this), y, PTMCoords.getZ(-4.0, this), id);
                // The body is placed at the midpoint of the two ends. For example, spawning facing
                // north puts the ends at z-8 and z+7, so the body moves to z-0.5.
                double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
                double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
                double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;
                // Yaw comes from averaging the two values that VehicleB.correctRot1 and
                // correctRot2 return for the pair of end yaws.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double yaw = (rot1 + rot2) / 2;
                // Pitch is the height difference between back and front, times 5. For example, a
                // back at y=65 and a front at y=64 gives a pitch of 5. The value drives both the
                // pitch animation and the Pitch NBT.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;
                this.setPitchAnimation((float) pitch);
                PTMEntity.setNumberNBT("Pitch", pitch, this);

                // Location and yaw are set before mainVehicleRotationCorrecting runs, so that
                // correction works on the newly derived pose.
                PTMEntity.setLocation(xPos, yPos, zPos, this);
                PTMEntity.setYaw(yaw, this);

                VehicleB.mainVehicleRotationCorrecting(this);

                // A pitch above 30 means the ends differ in height by more than 6 blocks, which is
                // treated as a crash. Speed is forced to 20 with a target of 0, so the bus then
                // slows down through the normal step above.
                if (Math.abs(pitch) > 30) {
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6D, this);
                    PTMEntity.setNumberNBT("Speed", 20.0, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0.0, this);

                    // The crash effects run once per bus, because crash checks and sets the
                    // Crashed flag.
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1F, this);
                    crash(this, vf);
                }
            }

            // Sound selection itself only plays on the client. The sound timers inside it are
            // advanced on both sides.
            sound(this.field_70170_p, x, y, z, this, isOn);

            // While StationTimer is at least 1, it counts down by one per pass and holds Speed and
            // MoveSpeed at 0, which keeps the bus parked at the stop.
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);
            if (stationTimer >= 1) {
                PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
                PTMEntity.setNumberNBT("Speed", 0.0, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0.0, this);
            }
            // The checks below compare the value as it was stored before this pass, minus one. A
            // stored 296 therefore matches 295 and opens the doors at a normal stop. A long
            // station opens them at a stored 596.
            stationTimer -= 1;
            if (!PTMEntity.getLogicNBT("LongStation", this)) {
                if (stationTimer == 295) {
                    doorsOpen();
                }
            } else {
                if (stationTimer == 595) {
                    doorsOpen();
                }
            }
            // Doors close when the stored timer is 51, leaving about 50 more countdown passes
            // before the bus can move. A stored 401 triggers the line change near the start of a
            // long station.
            if (stationTimer == 50) {
                doorsClose();
            } else if (stationTimer == 400) {
                VehicleB.lineChange(this.field_70170_p, x, y, z, this);
            }
        }

       // Keeps the surrounding area force-loaded so the bus and its parts keep updating.
       VehicleC.forceloadAround(this);
       // Carries the screen tagged scr400 along with the body, at zero offset.
       PTMEntity.moveScrWith("scr400", 0.0, 0.0, 0.0, this);

        // Each seat is kept at a fixed offset from the body, with a second position given by the
        // later coordinate arguments. The tags seat401 to seat404 must match the tags given to the
        // seats in spawnElectricBus.
        double i = 1.15D;
        double i1 = 2.2D;
        double i2 = 8.2D;
        PTMEntity.moveSeatWith("seat401", i, i1, i2, this, "electric_bus", "bus_driver_seat", 8.0, y, 8.0);
        double o = 1.2D;
        double o1 = 2.2D;
        double o2 = 4.75D;
        PTMEntity.moveSeatWith("seat402", o, o1, o2, this, "electric_bus", "bus_seat_180", 5.0, y, 5.0);
        double c = -1.5D;
        double c1 = 2.2D;
        double c2 = -3.25D;
        PTMEntity.moveSeatWith("seat403", c, c1, c2, this, "electric_bus", "bus_seat", -3.0, y, -3.0);
        double u = 1.63D;
        double u1 = 2.2D;
        double u2 = -6.7D;
        PTMEntity.moveSeatWith("seat404", u, u1, u2, this, "electric_bus", "bus_seat", -7.0, y, -7.0);

        // Clears Move so that the next call runs the main block again.
        PTMEntity.setLogicNBT("Move", false, this);

        VehicleC.forceloadWheels(this);
        // The superclass update runs last, after this bus has set its position and NBT.
        super.func_70030_z();
    }

    /**
     * Chooses engine and acceleration sounds from Speed and TargetSpeed. Both playSnd and playSnd2
     * calls can run in the same call. The if-else chains below pick the first range that matches.
     */
    public static void sound(World world, double x, double y, double z, Entity entity, boolean isOn) {
        int eng = 0;
        float v = 10;
        double speed = PTMEntity.getNumberNBT("Speed", entity);
        double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", entity);

        // The two sound timers have lengths 36 and 2. They are passed to VehicleC, which
        // presumably uses them to pace how often playSnd and playSnd2 repeat.
        VehicleC.sndTimer(36, entity);
        VehicleC.sndTimer2(2, entity);

        // Everything below runs only on the client.
        if (!PTMEntity.isServer(entity)) {
            // The idle hum needs the engine to be on and a near-zero speed. Thunder is checked
            // before rain, because a thundering world is also raining. With the engine off, a
            // speed of 3 to 5 falls through to the first moving-engine sound.
            if (Maths.isBetween(speed, -5, 5) && isOn) {
                if (PTMWorld.isThundering(world)) {
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE02.get(), 1, entity);
                } else if (PTMWorld.isRaining(world)) {
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE03.get(), 1, entity);
                } else {
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE01.get(), 2, entity);
                }
            } else if (Maths.isBetween(speed, 3, 30)) {
                VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE1.get(), 1.5F, entity);
            } else if (Maths.isBetween(speed,30, 80)) {
                VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE2.get(), 1.5F, entity);
            } else if (Maths.isBetween(speed, 80, 125)) {
                VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE3.get(), 1.5F, entity);
            } else if (Maths.isBetween(speed, -22, -3)) {
                VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE1.get(), 1.5F, entity);
            }

            // eng records the trend: 1 when speeding up, -1 when slowing down and 0 when steady. A
            // steady speed is treated like acceleration by the eng >= 0 checks.
            if (targetSpeed > speed) {
                eng = 1;
            } else if (targetSpeed < speed) {
                eng = -1;
            }

            // Every band of about five speed units maps to one numbered acceleration and
            // deceleration sound pair. For example, a speed of 14 with a target of 0 plays DEC2.
            // Reverse bands exist only down to -21, and forward bands run up to 110.
            if (Maths.isBetween(speed, 2, 6) || Maths.isBetween(speed,-6,-2)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC0.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC0.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 7, 11) || Maths.isBetween(speed, -11, -7)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC1.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC1.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 12, 16) || Maths.isBetween(speed, -16, -12)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC2.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC2.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 17, 21) || Maths.isBetween(speed, -21, -17)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC3.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC3.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 22, 26)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC4.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC4.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 27, 31)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC5.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC5.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 32, 36)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC6.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC6.get(), v, entity);
                }
            } else if (Maths.isBetween(speed,37, 41)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC7.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC7.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 42, 46)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC8.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC8.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 47, 51)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC9.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC9.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 52, 56)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC10.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC10.get(), v, entity);
                }
            } else if (Maths.isBetween(speed,57, 61)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC11.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC11.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 62, 66)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC12.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC12.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 67, 71)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC13.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC13.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 72, 76)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC14.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC14.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 77, 81)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC15.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC15.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 82, 86)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC16.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC16.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 87, 91)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC17.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC17.get(), v, entity);
                }
            } else if (Maths.isBetween(speed,92, 95)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC18.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC18.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 96, 99)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC19.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC19.get(), v, entity);
                }
            } else if (Maths.isBetween(speed, 100, 110)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_DEC20.get(), v, entity);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.ELECTRIC_BUS_ACC20.get(), v, entity);
                }
            }
        }

    }

    /**
     * Spawns a bus when VehicleC.canSpawn allows it for the position, or whenever a block asked
     * for it. NORTH gives a yaw of 180, WEST 90 and EAST 270. SOUTH and any other direction keep
     * 0.
     */
    public static void spawn(String line, World world, double x, double y, double z, Direction d, boolean spawnedByBlock) {
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0;
            // Everything is spawned one block above the given position.
            y += 1;
            if (d == Direction.NORTH) {
                rot = 180;
            } else if (d == Direction.WEST) {
                rot = 90;
            } else if (d == Direction.EAST) {
                rot = 270;
            }
            // The computed yaw is passed on to every entity spawned for the bus.
            spawnElectricBus(world, x, y, z, d, rot , line);
        }
    }

    /**
     * Every part of one bus is spawned with the same id, and the update method uses that id to
     * pair the body with its ends.
     */
    private static void spawnElectricBus(World world, double x, double y, double z, Direction d, float rot, String line) {
        // The id is derived from the spawn coordinates by TimeHelper.NewIdentCode.
        double id = TimeHelper.NewIdentCode(x, y, z);

        // In each direction, the front end goes 8 blocks ahead and the back end 7 blocks behind.
        // The seats are lined up along the same axis with tags seat401 to seat404, and riders are
        // spawned at the origin.
        if (d == Direction.NORTH) {
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VF.get(), world, x + 0.5, y, z - 8, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS.get(), world, x + 0.5, y, z, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VB.get(), world, x + 0.5, y, z + 7, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 0.5, y, z - 4, rot, "electric_bus", "seat401");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT_180.get(), world, x + 0.5, y, z - 2, rot, "electric_bus", "seat402");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 2, rot, "electric_bus", "seat403");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z + 5, rot, "electric_bus", "seat404");
            Riders.spawn(world, x, y, z);
        } else if (d == Direction.SOUTH) {
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VF.get(), world, x + 0.5, y, z + 8, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS.get(), world, x + 0.5, y, z, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VB.get(), world, x + 0.5, y, z - 7, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 0.5, y, z + 4, rot, "electric_bus", "seat401");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT_180.get(), world, x + 0.5, y, z + 2, rot, "electric_bus", "seat402");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 2, rot, "electric_bus", "seat403");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 0.5, y, z - 5, rot, "electric_bus", "seat404");
            Riders.spawn(world, x, y, z);
        } else if (d == Direction.WEST) {
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VF.get(), world, x - 8, y, z + 0.5, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS.get(), world, x, y, z + 0.5, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VB.get(), world, x + 7, y, z + 0.5, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x - 4, y, z + 0.5, rot, "electric_bus", "seat401");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT_180.get(), world, x - 2, y, z + 0.5, rot, "electric_bus", "seat402");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 2, y, z + 0.5, rot, "electric_bus", "seat403");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x + 5, y, z + 0.5, rot, "electric_bus", "seat404");
            Riders.spawn(world, x, y, z);
        } else if (d == Direction.EAST) {
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VF.get(), world, x + 8, y, z + 0.5, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS.get(), world, x, y, z + 0.5, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.ELECTRIC_BUS_VB.get(), world, x - 7, y, z + 0.5, rot, "electric_bus", id);
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, x + 4, y, z + 0.5, rot, "electric_bus", "seat401");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT_180.get(), world, x + 2, y, z + 0.5, rot, "electric_bus", "seat402");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x  - 2, y, z + 0.5, rot, "electric_bus", "seat403");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, x - 5, y, z + 0.5, rot, "electric_bus", "seat404");
            Riders.spawn(world, x, y, z);
            }
        // Writes the line text to entities near the origin that share the id. This runs even for
        // UP or DOWN, where no branch above has spawned anything.
        VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);
    }

    /**
     * Handles a crash once. It opens the doors, plays the crash sound, sets the front end on fire
     * and removes nearby seats and screens with commands. It then sets TargetSpeed to 0 and sets
     * Crashed so it never repeats. Any exception is swallowed, so a failing command does not stop
     * the update.
     */
    private void crash(Entity main, Entity vf) {
        try {
            if (!PTMEntity.getLogicNBT("Crashed", main)) {
                doorsOpen();
                PTMEntity.playSound(ModSounds.BUS_CRASH.get(), 1.5F, main);
                PTMEntity.setOnFire(45, vf);
                // The passenger-seat commands remove every matching seat within 12 blocks of the
                // body, which may include seats from another vehicle parked nearby.
                PTMEntity.executeCommand("kill @e[type=transportmod:bus_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:bus_seat_180,distance=..12]", main);
                // The driver-seat command is run from the front end and removes only the nearest
                // driver seat, which is the one the front end is closest to.
                PTMEntity.executeCommand("kill @e[type=transportmod:bus_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.setNumberNBT("TargetSpeed", 0.0, main);
                PTMEntity.setLogicNBT("Crashed", true, main);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens all bus doors through VehicleB.allDoors, with the third argument set to true. It is
     * used by the station timer and by crash.
     */
    private void doorsOpen() {
        VehicleB.allDoors(this, false, true, "bus", Ref.BUS);
    }

    /**
     * Same call with the third argument set to false, which closes the doors when the station
     * timer reaches its departure point.
     */
    private void doorsClose() {
        VehicleB.allDoors(this, false, false, "bus", Ref.BUS);
    }

}
