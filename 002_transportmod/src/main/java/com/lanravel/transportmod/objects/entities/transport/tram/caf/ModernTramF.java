/*
 * Runs the front car of a tram made of several linked entities. spawn places six car entities and
 * six seats at fixed offsets along one line, all tagged with one shared id, then adds riders and
 * assigns a line. Each tick, m_6075_ first copies the driving state between server fields and
 * synced entity data through sync. It then looks up the neighbouring cars by class and id near
 * fixed offsets, plays client-only sounds, opens or closes doors at set station-timer values and
 * moves three seats, before the base tick runs. All six GeckoLib controllers share one predicate,
 * which rebuilds every animation from that synced state.
 */
package com.lanravel.transportmod.objects.entities.transport.tram.caf;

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

/**
 * Fields such as speed, targetSpeed, gear, pitch, current, engine, the door flags, bellows,
 * rhombusUp, stationTimer, endStation and the car links vf, vb, vl and e come from TransportF or
 * its parents; this class only mirrors, reads or assigns them.
 */
public class ModernTramF extends TransportF {
    /**
     * The third constructor argument is the GeckoLib transition length in ticks. Doors and size
     * switch within one tick, pitch and rhombus blend over 10 ticks, and bellows over 30.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController<>(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> rhombus_controller = new AnimationController<>(this, "rhombus_controller", 10, this::predicate);
    private final AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 30, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    /**
     * Each key is registered against ModernTramF.class, and its serializer fixes its type. Int
     * keys carry speed, target speed, gear, pitch and current. MOVE_SPEED is a float, ENGINE, the
     * two door keys and RHOMBUS are booleans, and BELLOWS is a string.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> CURRENT = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> RHOMBUS = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(ModernTramF.class, EntityDataSerializers.f_135030_);

    /**
     * The tram starts at the shared transport health value rather than a value of its own.
     */
    public ModernTramF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Whichever controller calls this predicate resets the animation on all six controllers, not
     * only on itself, so every controller always plays the name built from the current state.
     * thenPlayAndHold keeps the last frame, so an open door or raised pitch stays posed until the
     * state selects a different name.
     */
    private PlayState predicate(AnimationState animationState) {
        // The two door controllers differ only in the side key passed to getDoorsAnimation, "RF"
        // for the front doors and "RB" for the back ones. The result is appended to the shared
        // prefix, so the name rests entirely on what the base class returns.
        f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_f." + getDoorsAnimation("RF")));
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_f." + getDoorsAnimation("RB")));
        // Pitch, rhombus and bellows names are the prefix plus a fixed stem plus the base-class
        // result, for example "animation.modern_tram_f.bellows_" followed by whatever
        // getBellowsAnimation gives.
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_f.pitch" + getPitchAnimation()));
        rhombus_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_f.rhomb_" + getRhombusAnimation()));
        bellows_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_f.bellows_" + getBellowsAnimation()));
        // The size animation does not depend on any state, so it is the same name on every call.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_f.size"));
        return PlayState.CONTINUE;
    }

    /**
     * Six controllers are registered, each passed as its own one-element array. The back-door
     * controller is added before the front-door one.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController[]{this.b_doors_controller});
        controllers.add(new AnimationController[]{this.f_doors_controller});
        controllers.add(new AnimationController[]{this.pitch_controller});
        controllers.add(new AnimationController[]{this.rhombus_controller});
        controllers.add(new AnimationController[]{this.bellows_controller});
        controllers.add(new AnimationController[]{this.size_controller});
    }

    /**
     * Gives every synced key its starting value before any sync runs. Numbers start at zero, flags
     * start false, and BELLOWS starts as "back", so a fresh client sees a stopped, closed tram
     * until the server writes real values.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(TARGET_SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0.0F);
        this.m_20088_().m_135372_(GEAR, 0);
        this.m_20088_().m_135372_(PITCH, 0);
        this.m_20088_().m_135372_(CURRENT, 0);
        this.m_20088_().m_135372_(ENGINE, false);
        this.m_20088_().m_135372_(DOORS_OPEN_RF, false);
        this.m_20088_().m_135372_(DOORS_OPEN_RB, false);
        this.m_20088_().m_135372_(BELLOWS, "back");
        this.m_20088_().m_135372_(RHOMBUS, false);
    }
    
    /**
     * Keeps server and client in step with the same key list. On the server, each field's current
     * value is passed in under its key. On the client, each field is overwritten from its key. Any
     * new synced field must be added in both branches and in m_8097_, or one side will keep its
     * default.
     */
    private void sync() {
        if (PTMWorld.isServer(this.f_19853_)) {
            // Speed and target speed pass through an int cast, so the client only ever sees whole
            // numbers. For example, a server speed of 12.7 arrives as 12, which is why the sound
            // bands below are written as integer ranges.
            this.m_20088_().m_135381_(SPEED, (int)this.f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, (int)this.targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED, (float)this.moveSpeed);
            this.m_20088_().m_135381_(GEAR, this.gear);
            this.m_20088_().m_135381_(PITCH, this.pitch);
            this.m_20088_().m_135381_(CURRENT, this.current);
            this.m_20088_().m_135381_(ENGINE, this.engine);
            this.m_20088_().m_135381_(DOORS_OPEN_RF, this.doorsOpenRF);
            this.m_20088_().m_135381_(DOORS_OPEN_RB, this.doorsOpenRB);
            this.m_20088_().m_135381_(BELLOWS, this.bellows);
            this.m_20088_().m_135381_(RHOMBUS, this.rhombusUp);
        } else {
            // Client branch. It runs at the start of every tick, so any value the client computes
            // for these fields during a tick is replaced by the server's on the next one.
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.gear = this.m_20088_().m_135370_(GEAR);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.current = this.m_20088_().m_135370_(CURRENT);
            this.engine = this.m_20088_().m_135370_(ENGINE);
            this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);
            this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
            this.bellows = this.m_20088_().m_135370_(BELLOWS);
            this.rhombusUp = this.m_20088_().m_135370_(RHOMBUS);
        }
    }
    
    /**
     * Per-tick logic for the front car. sync runs first so that the lookups, sounds and door
     * checks below all read freshly synced values. The base tick runs last.
     */
    @Override
    public void m_6075_() {
        this.sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // id is this entity's f_19848_. It is passed to every neighbour lookup and forms the
        // prefix of the seat keys below.
        int id = f_19848_;
        boolean isOn = this.engine;
        // Checks for a ModernTramVF within 8 blocks of the point 4 ahead and a ModernTramVB within
        // 8 of the point 4 behind. Both links are reassigned only when both are found. If either
        // is missing, vf, vb, vl and e all keep whatever they held before.
        if (PTMEntity.exists(ModernTramVF.class, 8.0, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(ModernTramVB.class, 8.0, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            vf = PTMEntity.getNearest(ModernTramVF.class, 8.0, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            vb = PTMEntity.getNearest(ModernTramVB.class, 8.0, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
            // The VL lookup is nested inside the VF and VB check, centred 6 behind with radius 8.
            // spawn puts VL at 7 behind, 1 block from this point.
            if (PTMEntity.exists(ModernTramVL.class, 8.0, f_19853_, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id)) {
                vl = PTMEntity.getNearest(ModernTramVL.class, 8.0, f_19853_, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), id);
                // E is searched for only after VL is found, at 10 behind with the larger radius
                // 12. Losing VL therefore also stops e from being refreshed.
                if (PTMEntity.exists(ModernTramE.class, 12.0, f_19853_, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id)) {
                    e = PTMEntity.getNearest(ModernTramE.class, 12.0, f_19853_, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), id);
                }
            }
        }
        // isOn was read from engine right after sync, so the sound uses the synced engine flag.
        sound(f_19853_, x, y, z, this, isOn);
        // End stations add 300 to the opening time. Doors open when stationTimer equals 295 on a
        // normal stop or 595 at an end station, and close when it equals 50.
        int longStat = this.endStation ? 300 : 0;
        // These are exact equality checks, so each door call fires only on the tick the timer
        // holds that exact value. A timer that skips the value never triggers it.
        if (this.stationTimer == 295 + longStat) {
            this.doorsOpen(this);
        } else if (this.stationTimer == 50) {
            this.doorsClose(this);
        }
        // Moves three seats using keys built as id plus the suffix, for example 1234 plus
        // "seat207" gives "1234seat207". The suffixes match the tags used in spawn. The three
        // number triples are offsets relative to this car, and seat 207 is the only one given the
        // driver seat type.
        PTMEntity.moveSeatWith(id + "seat207", 0.72,1.77,3.63, this, "modern_tram_f", "tram_driver_seat", 6, y, 6);
        PTMEntity.moveSeatWith(id + "seat208", -1.02,1.6,-0.12, this, "modern_tram_f", "tram_seat", 1, y, 1);
        // Seats 210 to 212 from spawn are not moved by this method.
        PTMEntity.moveSeatWith(id + "seat209", 1.02,1.6,-3.78, this, "modern_tram_f", "tram_seat", -3, y, -3);
        // The base tick is called after this class's own work.
        super.m_6075_();
    }
    
    /**
     * Chooses and plays tram sounds from the synced speed, target speed and current. All playback
     * is inside the client check, so the server only runs the timer calls.
     */
    private void sound(LevelAccessor world, double x, double y, double z, Entity entity, boolean isOn) {
        // eng records the speed trend: 1 when target speed is above speed, -1 when below, and 0
        // when they are equal. v is the value passed to every step sound.
        int eng = 0; float v = 3F;
        // The entity is cast to TransportF and to Transport to read its fields, so this method
        // relies on being called with a tram entity, as m_6075_ does.
        double speed = ((TransportF)entity).f_20953_;
        double targetSpeed = ((TransportF)entity).targetSpeed;
        // The three timer calls run on both server and client every tick, ahead of the client
        // check.
        VehicleC.sndTimer(36, entity);
        VehicleC.sndTimer2(2, entity);
        VehicleC.sndTimer3(380, entity);
        // Client only. The engine hum, step sounds and screech are three separate checks, so one
        // tick can play all three.
        if (!PTMEntity.isServer(entity)) {
            // The engine hum plays only when current exceeds 300. Where ranges share values the
            // earlier branch wins. Idle is -2 to 2 with the engine on, so speed 4 plays ENGINE1.
            // Reverse speeds from -22 to -3 reuse ENGINE1.
            if (((Transport)entity).current > 300) {
                if (Maths.isBetween(speed, -2,2) && isOn) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE0.get(), 1.5F, entity);
                } else if (Maths.isBetween(speed, 3,30)) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE1.get(), 1.5F, entity);
                } else if (Maths.isBetween(speed, 30,70)) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE2.get(), 1.5F, entity);
                } else if (Maths.isBetween(speed, 70,90)) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE3.get(), 1.5F, entity);
                } else if (Maths.isBetween(speed, -22,-3)) {
                    VehicleC.playSnd(ModSounds.MODERN_TRAM_ENGINE1.get(), 1.5F, entity);
                }
            }
            // When speed equals target speed, eng stays 0, and the eng >= 0 checks below then play
            // the ACC sound. A steady speed therefore sounds like accelerating.
            if (targetSpeed > speed) {
                eng = 1;
            } else if (targetSpeed < speed) {
                eng = -1;
            }
            // Each nested level removes one pair of two-wide bands, positive and negative, from
            // 2..3 up to 20..21. Falling into the else of level n plays step n-1, so speed 2 or -3
            // plays step 0 and speed 21 or -20 plays step 9. Speeds -1, 0 and 1 pass every level
            // and miss all the positive bands below, so they play no step sound.
            if (!Maths.isBetween(speed, 2,3) && !Maths.isBetween(speed, -3,-2)) {
                if (!Maths.isBetween(speed, 4,5) && !Maths.isBetween(speed, -5,-4)) {
                    if (!Maths.isBetween(speed, 6,7) && !Maths.isBetween(speed, -7,-6)) {
                        if (!Maths.isBetween(speed, 8,9) && !Maths.isBetween(speed, -9,-8)) {
                            if (!Maths.isBetween(speed, 10,11) && !Maths.isBetween(speed, -11,-10)) {
                                if (!Maths.isBetween(speed, 12,13) && !Maths.isBetween(speed, -13,-12)) {
                                    if (!Maths.isBetween(speed, 14,15) && !Maths.isBetween(speed, -15,-14)) {
                                        if (!Maths.isBetween(speed, 16,17) && !Maths.isBetween(speed, -17,-16)) {
                                            if (!Maths.isBetween(speed, 18,19) && !Maths.isBetween(speed, -19,-18)) {
                                                if (!Maths.isBetween(speed, 20,21) && !Maths.isBetween(speed, -21,-20)) {
                                                    // From 22 upward only positive bands are tested, two
                                                    // wide up to 37 and three wide from 38 to 82.
                                                    // Negative speeds below -21 and speeds above 82 play
                                                    // no step sound. For example, speed 30 with target
                                                    // 50 gives eng 1 and plays ACC14.
                                                    if (Maths.isBetween(speed, 22,23)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC10.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC10.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 24,25)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC11.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC11.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 26,27)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC12.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC12.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 28,29)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC13.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC13.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 30,31)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC14.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC14.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 32,33)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC15.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC15.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 34,35)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC16.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC16.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 36,37)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC17.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC17.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 38,40)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC18.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC18.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 41,43)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC19.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC19.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 44,46)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC20.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC20.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 47,49)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC21.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC21.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 50,52)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC22.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC22.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 53,55)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC23.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC23.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 56,58)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC24.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC24.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 59,61)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC25.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC25.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 62,64)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC26.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC26.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 65,67)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC27.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC27.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 68,70)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC28.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC28.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 71,73)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC29.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC29.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 74,76)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC30.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC30.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 77,79)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC31.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC31.get(), v, entity);
                                                    } else if (Maths.isBetween(speed, 80,82)) {
                                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC32.get(), v, entity);
                                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC32.get(), v, entity);
                                                    }
                                                } else {
                                                    if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC9.get(), v, entity);
                                                    if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC9.get(), v, entity);
                                                }
                                            } else {
                                                if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC8.get(), v, entity);
                                                if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC8.get(), v, entity);
                                            }
                                        } else {
                                            if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC7.get(), v, entity);
                                            if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC7.get(), v, entity);
                                        }
                                    } else {
                                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC6.get(), v, entity);
                                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC6.get(), v, entity);
                                    }
                                } else {
                                    if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC5.get(), v, entity);
                                    if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC5.get(), v, entity);
                                }
                            } else {
                                if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC4.get(), v, entity);
                                if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC4.get(), v, entity);
                            }
                        } else {
                            if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC3.get(), v, entity);
                            if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC3.get(), v, entity);
                        }
                    } else {
                        if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC2.get(), v, entity);
                        if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC2.get(), v, entity);
                    }
                } else {
                    if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC1.get(), v, entity);
                    if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC1.get(), v, entity);
                }
            } else {
                // Innermost else: speed is in 2..3 or -3..-2. Deceleration plays DEC0 and anything
                // else plays ACC0.
                if (eng == -1) VehicleC.playSnd2(ModSounds.MODERN_TRAM_DEC0.get(), v, entity);
                if (eng >= 0) VehicleC.playSnd2(ModSounds.MODERN_TRAM_ACC0.get(), v, entity);
            }
            // The screech needs a higher current than the engine hum. At current 350 and speed 40
            // the hum plays but this does not, while at current 450 and speed 40 both play.
            if (((Transport)entity).current > 400 && Maths.isBetween(speed, 15,70)) {
                VehicleC.playSnd3(ModSounds.TRAM_SKRIP.get(), 1F, entity);
            }
        }
    }
    
    /**
     * Builds a complete tram at a point if VehicleC.canSpawn allows it. spawnedByBlock skips that
     * check entirely.
     */
    public static void spawn(String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {
            // Maps the facing to a yaw in degrees. SOUTH, and any other direction not listed,
            // keeps 0, NORTH gives 180, EAST 270 and WEST 90. The same rot is used for every
            // offset and every spawned entity.
            float rot = 0;
            if (direction == Direction.NORTH) rot = 180;
            else if (direction == Direction.EAST) rot = 270;
            else if (direction == Direction.WEST) rot = 90;
            // A single id ties all the parts together. Cars receive it as it is, and seats receive
            // it with a "seatNNN" suffix, which m_6075_ rebuilds to find seats 207 to 209.
            int id = TimeHelper.NewIdentCode();
            // Offsets along the tram's length: VF 4 ahead, this car at 0, VB 4 behind, VL 7, E 10
            // and VE 13 behind. Every part is also shifted 0.5 to the side by right.
            double vf = 4;
            double vb = -4;
            double vl = -7;
            double e = -10;
            double ve = -13;
            double right = 0.5;
            // The three front parts are spawned first, with this car placed at offset 0 between VF
            // and VB.
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VF.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_F.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VB.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "modern_tram", id);

            // Each seat is placed at the same point as the car it belongs to: 207 at VF, 208 at
            // this car, 209 at VB. Its final position is set by moveSeatWith on later ticks.
            PTMEntity.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, PTMCoords.getXs(vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "modern_tram", id + "seat207");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "modern_tram", id + "seat208");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "modern_tram", id + "seat209");

            // The rear group follows: VL, E and VE, with seats 210 at VL, 211 at E and 212 at VE.
            // Seat 211 uses the TRAM_SEAT_180 type.
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VL.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_E.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "modern_tram", id);
            PTMEntity.spawnEntity(ModEntities.MODERN_TRAM_VE.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "modern_tram", id);

            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "modern_tram", id + "seat210");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT_180.get(), world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "modern_tram", id + "seat211");
            PTMEntity.spawnEntity(ModEntities.TRAM_SEAT.get(), world, PTMCoords.getXs(ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "modern_tram", id + "seat212");

            // Riders are spawned at the raw spawn point, without the side shift or rotation, and
            // again at E's shifted position.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot));

            // The line is applied last, after all parts carrying the id have been spawned.
            VehicleB.setLineWithSameID(line, world, x, y, z, id);
        }
    }

    /**
     * Static, so any entity can be passed in. Opening and closing call VehicleB.doors with the
     * same arguments except the fourth, which is true here and false in doorsClose.
     */
    public static void doorsOpen(Entity entity) {
        VehicleB.doors(entity, "tram", false, true, true, 7);
    }

    /**
     * Matches doorsOpen in every argument except the fourth, which is false.
     */
    public static void doorsClose(Entity entity) {
        VehicleB.doors(entity, "tram", false, true, false, 7);
    }
}
