/*
 * Defines one carriage entity of a multi-entity train and the static helpers that spawn the whole
 * train. Each tick, m_6075_ first runs sync, which sends the server's speed, gear, engine and door
 * fields through synched entity data and copies them back into the same fields on clients. It then
 * links the nearby CTrainVF and CTrainVB parts, plays client-side sounds through soundC, drives
 * doors from stationTimer and moves this section's three seats. GeckoLib animation controllers
 * read the same synced state to pick door and pitch animations. spawn places every part and seat
 * under one shared id so these lookups can find each other.
 */
package com.lanravel.transportmod.objects.entities.transport.train.c;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.util.AttributesSetter;
import com.lanravel.transportmod.util.Maths;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class CTrainF extends TransportF {
    /**
     * All six controllers share predicate, so whichever controller runs it sets the animation of
     * every controller at once. The third argument is the transition length in ticks: 1 makes door
     * and size changes snap almost at once.
     */
    private final AnimationController<?> lf_doors_controller = new AnimationController<>(this, "lf_doors_controller", 1, this::predicate);
    private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rf_doors_controller = new AnimationController<>(this, "rf_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller",  1, this::predicate);
    /**
     * Pitch gets a 10-tick transition, so a change in the pitch animation blends in rather than
     * jumping.
     */
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller",  10, this::predicate);

    /**
     * Each accessor mirrors one field that sync copies between server and client. The generic type
     * matches the value after the casts in sync: speeds and targets travel as Integer, moveSpeed
     * as Float.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_LF = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_LB = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(CTrainF.class, EntityDataSerializers.f_135035_);

    public CTrainF(EntityType<? extends PathfinderMob> type,  Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }
    /**
     * Each door pair's animation name is "animation.c_train_f." plus what getDoorsAnimation
     * returns for that pair. thenPlayAndHold keeps the last frame, so an opened door stays open
     * until a different name is set. Returning CONTINUE on every call means no controller is ever
     * stopped by this handler.
     */
    private PlayState predicate(AnimationState animationState) {
        lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_f." + getDoorsAnimation("LF")));
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_f." + getDoorsAnimation("LB")));
        rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_f." + getDoorsAnimation("RF")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_f." + getDoorsAnimation("RB")));
        // The pitch animation name ends with getPitchAnimation's result, so each distinct result
        // needs a matching "pitch" animation in the model's animation file.
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_f." + "pitch" + getPitchAnimation()));
        // Size always uses the one fixed "size" animation, whatever the entity's state.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_f." + "size"));
        return PlayState.CONTINUE;
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(lf_doors_controller);
        controllers.add(lb_doors_controller);
        controllers.add(rf_doors_controller);
        controllers.add(rb_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(size_controller);
    }
    @Override
    protected void m_8097_() {
        // The parent's entries must be defined first; then every accessor that sync reads or
        // writes gets a starting value here, so a client reading before the first server update
        // sees zeros and closed doors.
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(TARGET_SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0F);
        this.m_20088_().m_135372_(GEAR, 0);
        this.m_20088_().m_135372_(PITCH, 0);
        this.m_20088_().m_135372_(CURRENT, 0);
        this.m_20088_().m_135372_(ENGINE, false);
        this.m_20088_().m_135372_(DOORS_OPEN_LF, false);
        this.m_20088_().m_135372_(DOORS_OPEN_LB, false);
        this.m_20088_().m_135372_(DOORS_OPEN_RF, false);
        this.m_20088_().m_135372_(DOORS_OPEN_RB, false);
    }

    /**
     * Direction depends on side: the server pushes fields into the synced data and clients
     * overwrite their fields from it. This is why client code later in the tick can read engine,
     * gear or doors as plain fields.
     */
    private void sync(){
        if (PTMWorld.isServer(f_19853_)) {
            // The casts truncate, so a server speed of 12.7 reaches clients as 12. Clients
            // therefore only ever see whole-number speeds and target speeds.
            this.m_20088_().m_135381_(SPEED, (int) f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, (int) targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED, (float) moveSpeed);
            this.m_20088_().m_135381_(GEAR, gear);
            this.m_20088_().m_135381_(PITCH, pitch);
            this.m_20088_().m_135381_(CURRENT, current);
            this.m_20088_().m_135381_(ENGINE, engine);
            this.m_20088_().m_135381_(DOORS_OPEN_LB, doorsOpenLB);
            this.m_20088_().m_135381_(DOORS_OPEN_LF, doorsOpenLF);
            this.m_20088_().m_135381_(DOORS_OPEN_RB, doorsOpenRB);
            this.m_20088_().m_135381_(DOORS_OPEN_RF, doorsOpenRF);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.gear = this.m_20088_().m_135370_(GEAR);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.current = this.m_20088_().m_135370_(CURRENT);
            this.engine = this.m_20088_().m_135370_(ENGINE);
            this.doorsOpenLF = this.m_20088_().m_135370_(DOORS_OPEN_LF);
            this.doorsOpenLB = this.m_20088_().m_135370_(DOORS_OPEN_LB);
            this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);
            this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
        }
    }
    @Override
    public void m_6075_() {
        // sync runs before anything else in the tick, so the sound and station logic below work on
        // values that are current for this side.
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // The engine flag is captured once, after sync, and that value is used for the whole tick.
        boolean isOn = engine;
        // Both neighbours must be found within 8 blocks of the points 4 ahead and 4 behind this
        // entity. vf and vb are only reassigned together, so one is never updated without the
        // other.
        if(PTMEntity.exists(CTrainVF.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this))
                && PTMEntity.exists(CTrainVB.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))
        ) {
            vf = PTMEntity.getNearest(CTrainVF.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            vb = PTMEntity.getNearest(CTrainVB.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));
        }
        // This entity is passed as both front and playAs, so speed and target come from its own
        // fields and the sounds play at its position.
        soundC(f_19853_, x, y, z, this, this, isOn);
        // At an end station the door-open moment moves from stationTimer 295 to 595. Closing still
        // happens at 70, so doors stay open over a longer stretch of the timer.
        int longStat = endStation ? 300:0;
        // Each branch acts only on the single tick when stationTimer equals that value; a timer
        // that skips a value skips its action.
        if (stationTimer == 295 + longStat) {
            doorsOpen(this, VehicleB.railwayStationSide(this));
        } else if (stationTimer == 70) {
            doorsClose(this, VehicleB.railwayStationSide(this));
        } else if (stationTimer == 1) {
            // The departure sound needs both a running engine and a target speed above 10, so a
            // train that leaves slowly or with the engine off departs silently.
            if (isOn && targetSpeed > 10) {
                PTMEntity.playSound(ModSounds.DEPART_C.get(), 1.0F, this);
            }
        }
        // The seat keys end in seat121, seat122 and seat123, the same suffixes that spawn gives
        // the three seats placed at this section's offsets 4, 0 and -4.
        PTMEntity.moveSeatWith(f_19848_ + "seat121", 0,1.78,3.54, this, "c_train_f", "tr_driver_seat", 4, y, 4);
        PTMEntity.moveSeatWith(f_19848_ + "seat122", 1.05,1.7,2.2, this, "c_train_f", "tr_seat_90", 2, y, 2);
        PTMEntity.moveSeatWith(f_19848_ + "seat123", -1.05,1.7,-2.2, this, "c_train_f", "tr_seat", -3, y, -3);
        // The parent tick runs last, after this tick has synced state, linked parts and moved
        // seats.
        super.m_6075_();
    }
    /**
     * Only the entity passed as front must extend Transport and TransportF for the casts below to
     * succeed. Sounds are played through playAs, so a caller can read speed from one part and emit
     * sound from another.
     */
    public static void soundC(LevelAccessor world, double x, double y, double z, Entity front, Entity playAs, boolean isOn) {
        float v = 3.0F;
        int eng = 0;
        double speed = ((TransportF) front).f_20953_;
        double targetSpeed = ((Transport) front).targetSpeed;
        VehicleC.sndTimer(36, playAs);
        VehicleC.sndTimer2(2, playAs);
        // The third timer gets |(int)(2100 / speed)|: speed 30 gives 70, speed -30 gives 70, and
        // speed 0 gives Integer.MAX_VALUE because 2100/0.0 is infinity and the int cast clamps it.
        VehicleC.sndTimer3(Math.abs((int) ((1/speed) * 2100)), playAs);
        // Everything below plays sound, so it runs only on clients, where sync has already copied
        // the server's values.
        if (!PTMEntity.isServer(playAs)) {
            // The idle underground engine loop needs current above 300, speed between -5 and 5 and
            // the engine on. It can overlap the lowest motion band from 2 to 5.
            if (((Transport)front).current > 300 && Maths.isBetween(speed, -5, 5) && isOn) {
                VehicleC.playSnd(ModSounds.UNDERGROUND_ENGINE0.get(), 1, playAs);
            }
            // eng is 1 when the target is above the current speed and -1 when below. It stays 0
            // when they match, and 0 selects the same accelerating sounds as 1.
            if (targetSpeed > speed) {
                eng = 1;
            } else if (targetSpeed < speed) {
                eng = -1;
            }
            // Speed is matched against consecutive bands, five units wide up to 101, and each band
            // has its own accelerating and decelerating sound. For example, speed 14 with target
            // 20 gives eng 1 and plays TRAIN_C_ACC2. Reverse speeds only have bands down to -21.
            if (Maths.isBetween(speed, 2, 6) || Maths.isBetween(speed, -6, -2)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC0.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC0.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 7, 11) || Maths.isBetween(speed, -11, -7)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC1.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC1.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 12, 16) || Maths.isBetween(speed, -16, -12)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC2.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC2.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 17, 21) || Maths.isBetween(speed, -21, -17)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC3.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC3.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 22, 26)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC4.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC4.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 27, 31)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC5.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC5.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 32, 36)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC6.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC6.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 37, 41)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC7.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC7.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 42, 46)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC8.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC8.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 47, 51)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC9.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC9.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 52, 56)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC10.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC10.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 57, 61)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC11.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC11.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 62, 66)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC12.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC12.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 67, 71)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC13.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC13.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 72, 76)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC14.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC14.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 77, 81)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC15.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC15.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 82, 86)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC16.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC16.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 87, 91)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC17.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC17.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 92, 96)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC18.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC18.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 97, 101)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC19.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC19.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 102, 105)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC20.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC20.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 106, 109)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC21.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC21.get(), v, playAs);
                }
            } else if (Maths.isBetween(speed, 110, 125)) {
                if (eng == -1) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_DEC22.get(), v, playAs);
                }
                if (eng >= 0) {
                    VehicleC.playSnd2(ModSounds.TRAIN_C_ACC22.get(), v, playAs);
                }
            }
            // The rail sound covers the same overall ranges as the bands above: 2 to 125 forward
            // and -21 to -2 in reverse.
            if (Maths.isBetween(speed, 2, 125) || Maths.isBetween(speed, -21, -2)) {
                VehicleC.playSnd3(ModSounds.UNDERGROUND_RAILS.get(), 1.5F, playAs);
            }
        }
    }
    /**
     * Spawning proceeds when VehicleC.canSpawn accepts the position or when a block asked for it,
     * so block spawns ignore canSpawn's result.
     */
    public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            // SOUTH and any direction not listed, such as UP or DOWN, leave rot at 0. NORTH gives
            // 180, EAST 270 and WEST 90.
            float rot = 0; if (direction == Direction.NORTH) {
                rot = 180;
            } else if (direction == Direction.EAST) {
                rot = 270;
            } else if (direction == Direction.WEST) {
                rot = 90;
            }
            // One id is shared by every part, seat and the line assignment below; the seats add
            // suffixes seat121 to seat129 to it.
            int id = TimeHelper.NewIdentCode();
            // Offsets along the train's length, measured from the spawn point: positive is ahead
            // of this carriage and negative behind, down to -22 for the last part. right shifts
            // every part and seat by 0.5 sideways.
            double vf = 4;
            double vb = -4;
            double vc = -6;
            double m = -9;
            double vm = -12;
            double vl = -16;
            double e = -19;
            double ve = -22;
            double right = 0.5;
            // Carriage bodies and their seats are placed in groups of three positions: 4, 0, -4,
            // then -6, -9, -12, then -16, -19, -22. Each seat shares its position with a body
            // part.
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right,  z, rot), rot,"train_c" , id);
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_F.get(), world, PTMCoords.getXs(0, right,  x, rot), y, PTMCoords.getZs(0, right,  z, rot), rot,"train_c" , id);
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_VB.get(), world, PTMCoords.getXs(vb, right,  x, rot), y, PTMCoords.getZs(vb, right,  z, rot), rot, "train_c", id);
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right,  x, rot), y, PTMCoords.getZs(vf, right,  z, rot), rot, "train_c", id + "seat121");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(0, right,  x, rot), y, PTMCoords.getZs(0, right,  z, rot), rot, "train_c", id + "seat122");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vb, right,  x, rot), y, PTMCoords.getZs(vb, right,  z, rot), rot, "train_c", id + "seat123");
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_VC.get(), world, PTMCoords.getXs(vc, right,  x, rot), y, PTMCoords.getZs(vc, right,  z, rot), rot,"train_c" , id);
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_M.get(), world, PTMCoords.getXs(m, right,  x, rot), y, PTMCoords.getZs(m, right,  z, rot), rot,"train_c" , id);
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_VM.get(), world, PTMCoords.getXs(vm, right,  x, rot), y, PTMCoords.getZs(vm, right,  z, rot), rot,"train_c" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vc, right,  x, rot), y, PTMCoords.getZs(vc, right,  z, rot), rot, "train_c", id + "seat124");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(m, right,  x, rot), y, PTMCoords.getZs(m, right,  z, rot), rot, "train_c", id + "seat125");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(vm, right,  x, rot), y, PTMCoords.getZs(vm, right,  z, rot), rot, "train_c", id + "seat126");
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_VL.get(), world, PTMCoords.getXs(vl, right,  x, rot), y, PTMCoords.getZs(vl, right,  z, rot), rot,"train_c" , id);
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_E.get(), world, PTMCoords.getXs(e, right,  x, rot), y, PTMCoords.getZs(e, right,  z, rot), rot,"train_c" , id);
            PTMEntity.spawnEntity(ModEntities.C_TRAIN_VE.get(), world, PTMCoords.getXs(ve, right,  x, rot), y, PTMCoords.getZs(ve, right,  z, rot), rot,"train_c" , id);
            PTMEntity.spawnEntity(ModEntities.TR_SEAT_90.get(), world, PTMCoords.getXs(vl, right,  x, rot), y, PTMCoords.getZs(vl, right,  z, rot), rot, "train_c", id + "seat127");
            PTMEntity.spawnEntity(ModEntities.TR_SEAT.get(), world, PTMCoords.getXs(e, right,  x, rot), y, PTMCoords.getZs(e, right,  z, rot), rot, "train_c", id + "seat128");
            PTMEntity.spawnEntity(ModEntities.TR_DRIVER_SEAT.get(), world, PTMCoords.getXs(ve, right,  x, rot), y, PTMCoords.getZs(ve, right,  z, rot), rot, "train_c", id + "seat129");
            // One batch of riders spawns at the raw spawn point, without the 0.5 sideways shift,
            // and two more at the shifted m and e positions.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, PTMCoords.getXs(m, right, x, rot), y, PTMCoords.getZs(m, right, z, rot));
            Riders.spawn(world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot));
            // The line is assigned last, after every entity carrying the shared id has been
            // spawned.
            VehicleB.setLineWithSameID(line, world, x, y, z, id);
        }
    }
    /**
     * doorsOpen and doorsClose make the same VehicleB.doors call and differ only in the fourth
     * flag, true to open and false to close. The side string is prefixed with "train-" before it
     * is passed on.
     */
    public static void doorsOpen(Entity entity, String side) {
        VehicleB.doors(entity, "train-" + side, false, true, true, 10);
    }
    public static void doorsClose(Entity entity, String side) {
        VehicleB.doors(entity, "train-" + side, false, true, false, 10);
    }
}
