/*
 * Runs the front body section of an articulated trolleybus that is built from several separately
 * spawned entities sharing one numeric id. Each tick the section first copies its NBT state
 * through tracked data between server and client. When it finds both its front and back axle
 * entities nearby, it places itself at their midpoint, averages their yaw, derives a pitch from
 * their height difference and picks the bellows pose against the rear entities. The same tick
 * steps Speed toward TargetSpeed, runs the station countdown that opens and closes the doors,
 * plays client-only motor sounds and drags its screen and three seats along. The static spawn
 * methods lay out every part and seat for a facing and tag them with the shared id and line.
 */
package com.lanravel.transportmod.objects.entities.longtrolleybus;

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
 * GeckoLib calls registerControllers to collect the five controllers, and each controller's
 * predicate then rebuilds every animation from the current NBT and door state.
 */
public class LongTrolleybusF extends BBTransport implements IAnimatable {
    
    /**
     * Animation factory returned to GeckoLib through getFactory; it holds the per-instance
     * animation data for this entity.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * The third constructor argument is the transition length in ticks. Doors and screen switch
     * after 1 tick, pitch blends over 10 and bellows over 20, so pitch and bellows changes are
     * eased rather than snapped.
     */
    private AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 20, this::predicate);

    /**
     * Tracked data keys, each mirroring one NBT key that sync copies. The floats carry Speed,
     * TargetSpeed, MoveSpeed, SpeedTimer, Gear, Pitch and Current, the booleans carry Engine,
     * DoorsOpenRF, DoorsOpenRB, Move and StopWaiting, and the strings carry Bellows and Line.
     */
    private static final DataParameter<Float> SPEED = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> TARGET_SPEED = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> MOVE_SPEED = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> SPEED_TIMER = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> GEAR = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> PITCH = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> CURRENT = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187193_c);    
    private static final DataParameter<Boolean> IS_ON = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RF = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DOORS_OPEN_RB = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> MOVE = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> STOP_WAIT = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187198_h);
    private static final DataParameter<String> BELLOWS = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187194_d);
    private static final DataParameter<String> LINE = EntityDataManager.func_187226_a(LongTrolleybusF.class, DataSerializers.field_187194_d);

    /**
     * Starts the entity at the shared transport maximum health from AttributesSetter, which the
     * crash damage of 10.1 per steep tick then reduces.
     */
    public LongTrolleybusF(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
        this.func_70606_j(AttributesSetter.transport_max_health);
    }

    /**
     * Reads the bellows pose from NBT for the animation predicate. Any stored value shorter than
     * two characters falls back to "back", so the built animation name always ends in a full pose
     * word.
     */
    public String getBellowsAnimation() {
        String anim = PTMEntity.getTextNBT("Bellows", this);
        if (anim.length() < 2) {
            return "back";
        }
        return anim;
    }
    
    /**
     * Stores the pose in NBT only; sync publishes it to tracked data on the next server tick, and
     * clients copy it back into their own NBT.
     */
    public void setBellowsAnimation(String name) {
        PTMEntity.setTextNBT("Bellows", name, this);
    }

    /**
     * Shared by all five controllers, so whichever controller fires, every controller gets its
     * animation rebuilt from the current state. Door and bellows animations play once, while
     * screen and pitch loop. It always returns CONTINUE, so no controller is stopped here.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        f_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_f." + getDoorsAnimationRF()));
        b_doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_f." + getDoorsAnimationRB()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_f." + getScrAnimation(), true));
        // Pitch animation names are "pitch" joined directly to whatever getPitchAnimation returns,
        // with no underscore, unlike the bellows_ names below.
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_f." + "pitch" + getPitchAnimation(), true));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.long_trolleybus_f." + "bellows_" + getBellowsAnimation()));
        return PlayState.CONTINUE;
    }
    
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(f_doors_controller);
        data.addAnimationController(b_doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(bellows_controller);
    }
    
    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Registers every tracked parameter with its default after the base class has registered its
     * own.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();

        // These defaults hold until the first server sync: all numbers at zero, engine off, and
        // doors and flags false.
        this.func_184212_Q().func_187214_a(SPEED, 0f);
        this.func_184212_Q().func_187214_a(TARGET_SPEED, 0f);
        this.func_184212_Q().func_187214_a(MOVE_SPEED, 0f);
        this.func_184212_Q().func_187214_a(SPEED_TIMER, 0f);
        this.func_184212_Q().func_187214_a(GEAR, 0f);
        this.func_184212_Q().func_187214_a(PITCH, 0f);
        this.func_184212_Q().func_187214_a(CURRENT, 0f);
        this.func_184212_Q().func_187214_a(IS_ON, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RF, false);
        this.func_184212_Q().func_187214_a(DOORS_OPEN_RB, false);
        this.func_184212_Q().func_187214_a(MOVE, false);
        this.func_184212_Q().func_187214_a(STOP_WAIT, false);
        // The bellows default matches the fallback in getBellowsAnimation; the line default stays
        // until a spawn writes Line into NBT.
        this.func_184212_Q().func_187214_a(BELLOWS, "back");
        this.func_184212_Q().func_187214_a(LINE, "0D");
    }

    // The server publishes its NBT state as tracked data; clients copy it back into their NBT.
    private void sync() {
        // Server side: NBT is the source of truth and is pushed into tracked data, which Minecraft
        // sends to watching clients when a value changes.
        if(PTMWorld.isServer(field_70170_p)) {
            this.func_184212_Q().func_187227_b(SPEED, (float) PTMEntity.getNumberNBT("Speed", this));
            this.func_184212_Q().func_187227_b(TARGET_SPEED, (float) PTMEntity.getNumberNBT("TargetSpeed", this));
            this.func_184212_Q().func_187227_b(MOVE_SPEED, (float) PTMEntity.getNumberNBT("MoveSpeed", this));
            this.func_184212_Q().func_187227_b(SPEED_TIMER, (float) PTMEntity.getNumberNBT("SpeedTimer", this));
            this.func_184212_Q().func_187227_b(GEAR, (float) PTMEntity.getNumberNBT("Gear", this));
            this.func_184212_Q().func_187227_b(PITCH, (float) PTMEntity.getNumberNBT("Pitch", this));
            this.func_184212_Q().func_187227_b(CURRENT, (float) PTMEntity.getNumberNBT("Current", this));
            this.func_184212_Q().func_187227_b(IS_ON, PTMEntity.getLogicNBT("Engine", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RF, PTMEntity.getLogicNBT("DoorsOpenRF", this));
            this.func_184212_Q().func_187227_b(DOORS_OPEN_RB, PTMEntity.getLogicNBT("DoorsOpenRB", this));
            this.func_184212_Q().func_187227_b(MOVE, PTMEntity.getLogicNBT("Move", this));
            this.func_184212_Q().func_187227_b(STOP_WAIT, PTMEntity.getLogicNBT("StopWaiting", this));
            this.func_184212_Q().func_187227_b(BELLOWS, PTMEntity.getTextNBT("Bellows", this));
            this.func_184212_Q().func_187227_b(LINE, PTMEntity.getTextNBT("Line", this));
        } else {
            // Client side: the received values overwrite the client NBT, so the rest of the tick,
            // the sound code and the animation getters read server state. Any client-only change
            // to these keys is replaced on the next tick.
            PTMEntity.setNumberNBT("Speed", this.func_184212_Q().func_187225_a(SPEED), this);
            PTMEntity.setNumberNBT("TargetSpeed", this.func_184212_Q().func_187225_a(TARGET_SPEED), this);
            PTMEntity.setNumberNBT("MoveSpeed", this.func_184212_Q().func_187225_a(MOVE_SPEED), this);
            PTMEntity.setNumberNBT("SpeedTimer", this.func_184212_Q().func_187225_a(SPEED_TIMER), this);
            PTMEntity.setNumberNBT("Gear", this.func_184212_Q().func_187225_a(GEAR), this);
            PTMEntity.setNumberNBT("Pitch", this.func_184212_Q().func_187225_a(PITCH), this);
            PTMEntity.setNumberNBT("Current", this.func_184212_Q().func_187225_a(CURRENT), this);
            PTMEntity.setLogicNBT("Engine", this.func_184212_Q().func_187225_a(IS_ON), this);
            PTMEntity.setLogicNBT("DoorsOpenRF", this.func_184212_Q().func_187225_a(DOORS_OPEN_RF), this);
            PTMEntity.setLogicNBT("DoorsOpenRB", this.func_184212_Q().func_187225_a(DOORS_OPEN_RB), this);
            PTMEntity.setLogicNBT("Move", this.func_184212_Q().func_187225_a(MOVE), this);
            PTMEntity.setLogicNBT("StopWaiting", this.func_184212_Q().func_187225_a(STOP_WAIT), this);
            PTMEntity.setTextNBT("Bellows", this.func_184212_Q().func_187225_a(BELLOWS), this);
            PTMEntity.setTextNBT("Line", this.func_184212_Q().func_187225_a(LINE), this);
        }       
    }
    
    /**
     * Per-tick update. Order matters here: sync runs first so the client works on fresh server
     * values, and Move is raised for the guarded work and lowered again just before super.
     */
    @Override
    public void func_70030_z() {
        sync();

        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // The engine flag is read once, before any change this tick, and handed to sound.
        boolean isOn = PTMEntity.getLogicNBT("Engine", this);
        // The id read here is passed to every neighbour lookup below; spawnLongTrolleybus gives it
        // to each body part of one vehicle.
        double id = PTMEntity.getID(this);

        // The destination screen animation is reset every tick to scr_ followed by the result of
        // VehicleB.lineDirection.
        setScrAnimation("scr_" + VehicleB.lineDirection(this));
        VehicleB.rainSealingTransport(this);

        // The block runs only when Move is false on entry. Move is set true here and cleared after
        // the seat moves, so it reads true only while this block and the calls after it run.
        if(!PTMEntity.getLogicNBT("Move", this)) {
            PTMEntity.setLogicNBT("Move", true, this);

            // Speed changes by exactly 1 per timer event and only on the server, so closing a gap
            // takes as many events as the gap is wide. From 10 to a target of 40 takes 30 events
            // of the SpeedTimer cycle, which is configured with 3 here.
            PTMEntity.timer("SpeedTimer", 3, this);
            if(PTMEntity.timerEvent("SpeedTimer", this)) {
                if(PTMWorld.isServer(field_70170_p)) {
                    double speed = PTMEntity.getNumberNBT("Speed", this);
                    double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", this);

                    if (targetSpeed > speed) PTMEntity.setNumberNBT("Speed", speed + 1, this);
                    else if (targetSpeed < speed) PTMEntity.setNumberNBT("Speed", speed - 1, this);
                }
            }
            // Speed is read again after the step, so the new value feeds MoveSpeed in the same
            // tick. At speed 0 or 1, MoveSpeed is not recomputed and keeps its last value unless
            // the station block below sets it to 0.
            double speed = PTMEntity.getNumberNBT("Speed", this);
            if(speed != 0 && speed != 1)
                PTMEntity.setNumberNBT("MoveSpeed", VehicleB.actualSpeedTr(speed, field_70170_p, x, y, z), this);

            // Once the vehicle is halted with its doors open, any pending StopWaiting flag is
            // cleared.
            if(speed == 0) {
                if(VehicleB.doorsOpen(this)) {
                    if(PTMEntity.getLogicNBT("StopWaiting", this)) {
                        PTMEntity.setLogicNBT("StopWaiting", false, this);
                    }
                }
            }

            // Placement needs both axle entities: one within 8 blocks of the point offset 4 ahead
            // and one within 8 of the point offset 4 behind, as PTMCoords computes them from this
            // entity. If either is missing, position, yaw, pitch, the crash check and the bellows
            // all stay as they were this tick.
            if(PTMEntity.exists(LongTrolleybusVF.class, 8, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id)
            && PTMEntity.exists(LongTrolleybusVB.class, 8, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
                Entity vf = PTMEntity.getNearest(LongTrolleybusVF.class, 8, field_70170_p, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
                Entity vb = PTMEntity.getNearest(LongTrolleybusVB.class, 8, field_70170_p, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

                // The section sits halfway between the two axles: axles at x 100 and 108 put it at
                // x 104, and the same holds for y and z.
                double xPos = (vf.func_226277_ct_() + vb.func_226277_ct_()) / 2;
                double yPos = (vf.func_226278_cu_() + vb.func_226278_cu_()) / 2;
                double zPos = (vf.func_226281_cx_() + vb.func_226281_cx_()) / 2;
                
                // Both axle yaws go through the two correction helpers before averaging, so yaw is
                // the mean of the corrected angles rather than of the raw ones.
                double rot1 = VehicleB.correctRot1(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double rot2 = VehicleB.correctRot2(PTMEntity.getYaw(vf), PTMEntity.getYaw(vb));
                double yaw = (rot1 + rot2) / 2;
                // Pitch scales the rear-minus-front height by 5. A rear axle one block higher
                // gives 5; a front axle two blocks higher gives -10.
                double pitch = (vb.func_226278_cu_() - vf.func_226278_cu_()) * 5;

                // The same value drives the pitch animation and is stored in NBT so that sync
                // publishes it.
                setPitchAnimation((float) pitch);

                PTMEntity.setNumberNBT("Pitch", pitch, this);

                PTMEntity.setLocation(xPos, yPos, zPos, this);
                PTMEntity.setYaw(yaw, this);
                VehicleB.mainVehicleRotationCorrecting(this);

                // Too steep a height difference between the axles counts as a crash.
                if(Math.abs(pitch)>30) {
                    // These writes happen on every tick the pitch stays beyond 30, not only the
                    // first: Speed is forced to 20, TargetSpeed to 0 and 10.1 damage is dealt each
                    // time, while crash itself acts once. A pitch beyond 30 means a height
                    // difference of more than 6 blocks.
                    PTMEntity.setNumberNBT("MoveSpeed", 0.6, this);
                    PTMEntity.setNumberNBT("Speed", 20, this);
                    PTMEntity.setNumberNBT("TargetSpeed", 0, this);
                    PTMEntity.dealDamage(DamageSource.field_76379_h, 10.1f, this);
                    crash(this, vf);
                }
                
                // The bellows pose needs the next rear entity within 8 blocks of the point offset
                // 6 behind; without it the stored pose stays unchanged.
                if(PTMEntity.exists(LongTrolleybusVL.class, 8, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id)) {
                    Entity vl = PTMEntity.getNearest(LongTrolleybusVL.class, 8, field_70170_p, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id);

                    // rot3 is that entity's yaw corrected against this section's yaw, and
                    // comparing the two gives the bend direction.
                    double rot3 = VehicleB.correctRot1(PTMEntity.getYaw(vl), yaw);

                    // A yaw larger than rot3 gives "right" here and "left" on the rear body, and
                    // the reverse gives the mirrored pair, so both ends of the bellows bend
                    // consistently. Equal angles set "back" on both.
                    if (yaw > rot3) {
                        setBellowsAnimation("right");
                    }
                    else if (yaw < rot3) {
                        setBellowsAnimation("left");
                    } else {
                        setBellowsAnimation("back");
                    }

                    // The rear body is searched within 12 blocks of the point offset 10 behind,
                    // and its pose is written directly into its NBT from here.
                    if(PTMEntity.exists(LongTrolleybusE.class, 12, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id)) {
                        Entity e = PTMEntity.getNearest(LongTrolleybusE.class, 12, field_70170_p, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id);
                        
                        if (yaw > rot3) {
                            PTMEntity.setTextNBT("Bellows", "left", e);
                        }
                        else if (yaw < rot3) {
                            PTMEntity.setTextNBT("Bellows", "right", e);
                        } else {
                            PTMEntity.setTextNBT("Bellows", "back", e);
                        }
                    }
                }
            }
            
            // Sound runs inside the guarded block with the engine flag read at the start of the
            // tick; it only plays anything on the client.
            sound(field_70170_p, x, y, z, this, isOn);

            // Station countdown: while the stored timer is at least 1, it drops by 1 per tick and
            // holds Speed and MoveSpeed at 0, so the vehicle stays put until the timer reaches 0.
            double stationTimer = PTMEntity.getNumberNBT("StationTimer", this);
            if(stationTimer >= 1) {
                PTMEntity.setNumberNBT("StationTimer", stationTimer - 1, this);
                PTMEntity.setNumberNBT("Speed", 0, this);
                PTMEntity.setNumberNBT("MoveSpeed", 0, this);
            }
            // The local copy now equals the value just stored, so the event checks compare against
            // this tick's remaining count; at a stored 0 it becomes -1 and matches nothing.
            // Starting from 600 on a long station, the doors open when 595 remains, the line
            // changes at 400 and the doors close at 60. Each event fires only if the timer started
            // above its value.
            stationTimer -= 1;

            // LongStation selects the count at which the doors open: 595 for a long stop, 295
            // otherwise.
            if(PTMEntity.getLogicNBT("LongStation", this)) {
                if(stationTimer == 595) doorsOpen();
            } else {
                if(stationTimer == 295) doorsOpen();
            }

            if(stationTimer == 60) doorsClose();
            else if(stationTimer == 400) VehicleB.lineChange(field_70170_p, x, y, z, this);
        }
        
        // From here to the end, the steps run every tick, whether or not the guarded block ran.
        VehicleC.forceloadAround(this);
        
        // Keeps the screen tagged scr302 and the three front seats tagged seat313 to seat315
        // moving with the section, using each one's offset from it. seat316 to seat318, which are
        // spawned on the rear half, are not moved here.
        PTMEntity.moveScrWith("scr302", 0, 0, 0, this);
        PTMEntity.moveSeatWith("seat313", 1.1, 2.2, 5.77, this, "long_trolleybus_f", "trolleybus_driver_seat", 5, y, 5);
        PTMEntity.moveSeatWith("seat314", -1.5, 2.2, 2.28, this, "long_trolleybus_f", "trolleybus_seat_180", 1, y, 1);
        PTMEntity.moveSeatWith("seat315", 1.56, 2.2, -5.47, this, "long_trolleybus_f", "trolleybus_seat_90", -2, y, -2);

        // Move is cleared before super so that the guard at the top sees false again on the next
        // tick.
        PTMEntity.setLogicNBT("Move", false, this);
        VehicleC.forceloadWheels(this);
        super.func_70030_z();
    }

    /**
     * Picks sounds from Speed and TargetSpeed. The three sound timers are advanced on both sides,
     * but every play call sits behind the client check, and the hum and wire layers also need
     * Current above 300 and 500.
     */
    private void sound(World world, double x, double y, double z, Entity entity, boolean isOn) {
        int eng = 0;
        // v is the volume for every acceleration and deceleration sample; the hum and wire layers
        // use 1.5.
        float v = 10.0f;
        double speed = PTMEntity.getNumberNBT("Speed", entity);
        double targetSpeed = PTMEntity.getNumberNBT("TargetSpeed", entity);
        VehicleC.sndTimer(36, entity);
        VehicleC.sndTimer2(2, entity);
        VehicleC.sndTimer3(380, entity);
        if(!PTMEntity.isServer(entity)) {
            // Only the first matching band plays. A speed in -5 to 5 takes the idle hum only with
            // the engine on, so an engine that is off at speed 4 falls through to the 3 to 30
            // band. Reverse speeds from -22 to -3 reuse the first driving hum.
            if(PTMEntity.getNumberNBT("Current", entity) > 300) {
                if(Maths.isBetween(speed, -5, 5) && isOn) 
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE0.get(), 1.5f, entity);
                else if(Maths.isBetween(speed, 3, 30)) 
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE1.get(), 1.5f, entity);
                else if(Maths.isBetween(speed, 30, 80)) 
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE2.get(), 1.5f, entity);
                else if(Maths.isBetween(speed, 80, 125))
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE3.get(), 1.5f, entity);
                else if(Maths.isBetween(speed, -22, -3))
                    VehicleC.playSnd(ModSounds.LONG_TROLLEYBUS_ENGINE1.get(), 1.5f, entity);
            }

            // eng records the direction of change: 1 when accelerating, -1 when braking and 0 when
            // holding speed. Because holding speed satisfies eng >= 0, a steady speed plays the
            // acceleration sample.
            if (targetSpeed > speed) eng = 1;
            else if (targetSpeed < speed) eng = -1;

            // Acceleration and deceleration samples 0 to 22 are chosen from narrow speed bands
            // running up to 98. Reverse speeds map onto the first four bands only, down to -21.
            // For speed 24 with TargetSpeed 10, eng is -1 and DEC4 plays.
            if(Maths.isBetween(speed, 2, 6) || Maths.isBetween(speed, -6, -2)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC0.get(), v, entity);
                if(eng >= 0) 
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC0.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 7, 11) || Maths.isBetween(speed, -11, -7)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC1.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC1.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 12, 16) || Maths.isBetween(speed, -16, -12)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC2.get(), v, entity);
                if(eng >= 0) 
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC2.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 17, 21) || Maths.isBetween(speed, -21, -17)) {
                if(eng == -1) 
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC3.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC3.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 22, 26)) {
                if(eng == -1) 
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC4.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC4.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 27, 31)) {
                if(eng == -1) 
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC5.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC5.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 32, 34)) {
                if(eng == -1) 
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC6.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC6.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 35, 38)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC7.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC7.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 39, 42)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC8.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC8.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 43, 46)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC9.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC9.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 47, 50)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC10.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC10.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 51, 54)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC11.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC11.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 55, 58)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC12.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC12.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 59, 62)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC13.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC13.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 63, 66)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC14.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC14.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 67, 70)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC15.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC15.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 71, 74)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC16.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC16.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 75, 78)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC17.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC17.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 79, 82)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC18.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC18.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 83, 86)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC19.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC19.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 87, 90)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC20.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC20.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 91, 94)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC21.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC21.get(), v, entity);
            }
            else if(Maths.isBetween(speed, 95, 98)) {
                if(eng == -1)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_DEC22.get(), v, entity);
                if(eng >= 0)
                    VehicleC.playSnd2(ModSounds.LONG_TROLLEYBUS_ACC22.get(), v, entity);
            }
            
            // A distant wire sound is layered on top once Current exceeds 500 and speed lies
            // between 22 and 120.
            if(PTMEntity.getNumberNBT("Current", entity) > 500 && Maths.isBetween(speed, 22, 120)) 
                VehicleC.playSnd3(ModSounds.TROLLEYBUS_WIRES_DISTANT.get(), 1.5f, entity);
        }
    }

    /**
     * Spawns only where VehicleC.canSpawn allows, unless a block requested the spawn, which skips
     * that check. Everything is raised one block, and the facing gives the yaw: NORTH 180, WEST
     * 90, EAST 270, and SOUTH or any other direction 0.
     */
    public static void spawn(String line, World world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if(VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            float rot = 0;
            y += 1;
            if(direction == Direction.NORTH) {rot = 180;}
            else if(direction == Direction.WEST) {rot = 90;}
            else if(direction == Direction.EAST) {rot = 270;}
    
            spawnLongTrolleybus(world, x, y, z, direction, rot, line);
        }
    }

    /**
     * Lays out the whole vehicle along the facing axis and centres it on the half-block coordinate
     * across that axis. Body parts get the shared id from TimeHelper.NewIdentCode of the spawn
     * position, while seats get the same tags that the tick later passes to moveSeatWith.
     */
    private static void spawnLongTrolleybus(World world, double x, double y, double z, Direction direction, float rot, String line) {
        double id = TimeHelper.NewIdentCode(x, y, z);

        // For NORTH, the front axle goes 5 blocks toward -z and the back axle 5 toward +z, with
        // the section centred between them and the three front seats at -4, -2 and +4.
        if(direction == Direction.NORTH) {
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VF.get(), world, x+0.5, y, z-5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_F.get(), world, x+0.5, y, z, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VB.get(), world, x+0.5, y, z+5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, x+0.5, y, z-4, rot, "long_trolleybus", "seat313");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, x+0.5, y, z-2, rot, "long_trolleybus", "seat314");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, x+0.5, y, z+4, rot, "long_trolleybus", "seat315");
            
            // The spawn point moves one block back before the rear half is placed, leaving a
            // one-block gap. With z at 0, the rear axle lands at 11, the rear body at 16 and the
            // last part at 21.
            z += 1;
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VL.get(), world, x+0.5, y, z+10, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_E.get(), world, x+0.5, y, z+15, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VE.get(), world, x+0.5, y, z+20, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, x+0.5, y, z+12, rot, "long_trolleybus", "seat316");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x+0.5, y, z+15, rot, "long_trolleybus", "seat317");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x+0.5, y, z+18, rot, "long_trolleybus", "seat318");

            // Two rider groups are spawned: one at the shifted spawn point and one 15 blocks
            // further along the rear half.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z+15);
        }
        else if(direction == Direction.SOUTH) {
            // SOUTH mirrors NORTH along z: front parts go toward +z, rear parts toward -z, and the
            // spawn point moves to z-1 for the rear half.
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VF.get(), world, x+0.5, y, z+5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_F.get(), world, x+0.5, y, z, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VB.get(), world, x+0.5, y, z-5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, x+0.5, y, z+4, rot, "long_trolleybus", "seat313");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, x+0.5, y, z+2, rot, "long_trolleybus", "seat314");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, x+0.5, y, z-4, rot, "long_trolleybus", "seat315");
            
            z -= 1;
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VL.get(), world, x+0.5, y, z-10, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_E.get(), world, x+0.5, y, z-15, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VE.get(), world, x+0.5, y, z-20, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, x+0.5, y, z-12, rot, "long_trolleybus", "seat316");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x+0.5, y, z-15, rot, "long_trolleybus", "seat317");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x+0.5, y, z-18, rot, "long_trolleybus", "seat318");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x, y, z-15);
        }
        else if(direction == Direction.WEST) {
            // WEST and EAST use the x axis in the same way and centre z on the half block instead
            // of x.
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VF.get(), world, x-5, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_F.get(), world, x, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VB.get(), world, x+5, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, x-4, y, z+0.5, rot, "long_trolleybus", "seat313");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, x-2, y, z+0.5, rot, "long_trolleybus", "seat314");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, x+4, y, z+0.5, rot, "long_trolleybus", "seat315");
            
            x += 1;
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VL.get(), world, x+10, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_E.get(), world, x+15, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VE.get(), world, x+20, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, x+12, y, z+0.5, rot, "long_trolleybus", "seat316");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x+15, y, z+0.5, rot, "long_trolleybus", "seat317");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x+18, y, z+0.5, rot, "long_trolleybus", "seat318");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x+15, y, z);
        }
        else if(direction == Direction.EAST) {
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VF.get(), world, x+5, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_F.get(), world, x, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VB.get(), world, x-5, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_DRIVER_SEAT.get(), world, x+4, y, z+0.5, rot, "long_trolleybus", "seat313");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_180.get(), world, x+2, y, z+0.5, rot, "long_trolleybus", "seat314");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, x-4, y, z+0.5, rot, "long_trolleybus", "seat315");
            
            x -= 1;
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VL.get(), world, x-10, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_E.get(), world, x-15, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_TROLLEYBUS_VE.get(), world, x-20, y, z+0.5, rot, "long_trolleybus", id);
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT_90.get(), world, x-12, y, z+0.5, rot, "long_trolleybus", "seat316");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x-15, y, z+0.5, rot, "long_trolleybus", "seat317");
            PTMEntity.spawnEntity(ModEntities.TROLLEYBUS_SEAT.get(), world, x-18, y, z+0.5, rot, "long_trolleybus", "seat318");

            Riders.spawn(world, x, y, z);
            Riders.spawn(world, x-15, y, z);
        }
        // This runs after the branch, with x or z already shifted by one block, so the Line
        // assignment starts from the shifted point. For a facing not covered above, nothing is
        // spawned and only this call runs.
        VehicleB.setTextNBTWithSameID("Line", line, world, x, y, z, id);
    }

    /**
     * Runs the crash effects once per vehicle, guarded by the Crashed flag that is set near the
     * end. Any exception is swallowed before that flag is set, so a failing step leaves Crashed
     * false and the whole sequence runs again on the next steep tick.
     */
    private void crash(Entity main, Entity vf) {
        try {
            if (!PTMEntity.getLogicNBT("Crashed", main)) {
                doorsOpen();
                PTMEntity.playSound(ModSounds.BUS_CRASH.get(), 1.5F, main);
                PTMEntity.setOnFire(45, vf);
                // Every plain seat within 12 blocks of this section is removed, while for the
                // other seat types and both screens only the nearest one goes. The driver seat
                // search is centred on the front axle.
                PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat,distance=..12]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_seat_180,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:trolleybus_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                PTMEntity.setLogicNBT("Crashed", true, main);
                PTMEntity.setNumberNBT("TargetSpeed", 0, main);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Both door helpers pass the same arguments to VehicleB.allDoors except the open flag, which
     * is true here and false in doorsClose. The station countdown and crash call them.
     */
    private void doorsOpen() {
        VehicleB.allDoors(this, false, true, "bus", Ref.LONG_TROLLEYBUS);
    }

    private void doorsClose() {
        VehicleB.allDoors(this, false, false, "bus", Ref.LONG_TROLLEYBUS);
    }
}
