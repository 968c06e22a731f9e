/*
 * The front section of the long electric bus plays GeckoLib animations and mirrors its driving,
 * door and bellows state between server and client. Each m_6075_ call runs sync() first, then
 * clears the stop wait when standing with doors open and locates the neighbouring sections. It
 * then plays the bus sound, opens or closes doors on fixed stationTimer values and moves its three
 * seats. The static spawn method creates six body sections and six seats sharing one id, adds
 * riders and assigns the line. doorsOpen and doorsClose are also called by LongBusE.
 */
package com.lanravel.transportmod.objects.entities.transport.bus.long_electric;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;
import com.lanravel.transportmod.util.AttributesSetter;
import com.lanravel.transportmod.util.TimeHelper;

import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class LongBusF extends TransportF implements GeoEntity {

    /**
     * Every controller shares predicate; the front and back door controllers follow the "RF" and
     * "RB" door states, and the 1, 10 and 30 are each controller's transition ticks.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController<>(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 30, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    /**
     * Ten accessors, one for each field sync() copies; m_8097_ gives each its starting value.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RF = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_OPEN_RB = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STOP_WAIT = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(LongBusF.class, EntityDataSerializers.f_135030_);

    public LongBusF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public String getBellowsAnimation() {
        // Any value under two characters, e.g. "", becomes "back", giving
        // "animation.long_bus_f.bellows_back".
        String anim = this.bellows;
        if(anim.length() < 2) return "back";
        return anim;
    }

    /**
     * Sets all five animations on every call by appending getter results to the
     * "animation.long_bus_f." prefix; returning CONTINUE keeps each controller running.
     */
    private PlayState predicate(AnimationState animationState) {

        f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_f." + getDoorsAnimation("RF")));
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_f." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_f.pitch" + getPitchAnimation()));
        bellows_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_f.bellows_" + getBellowsAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_f.size"));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        controllers.add(f_doors_controller);
        controllers.add(b_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(bellows_controller);
        controllers.add(size_controller);

    }

    /**
     * BELLOWS starts at "back", matching getBellowsAnimation's fallback, and every boolean starts
     * false, so clients see engine, door and stop-wait flags false until the server's first write.
     */
    protected void m_8097_() {
        super.m_8097_();

        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(TARGET_SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0F);
        this.m_20088_().m_135372_(GEAR, 0);
        this.m_20088_().m_135372_(PITCH, 0);
        this.m_20088_().m_135372_(ENGINE, false);
        this.m_20088_().m_135372_(DOORS_OPEN_RF, false);
        this.m_20088_().m_135372_(DOORS_OPEN_RB, false);
        this.m_20088_().m_135372_(STOP_WAIT, false);
        this.m_20088_().m_135372_(BELLOWS, "back");
    }

    private void sync () {
        // The server publishes its fields; the speeds are cast, so an f_20953_ of 2.6 goes out as
        // 2.
        if(PTMWorld.isServer(f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int)this.f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, (int)this.targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED, (float)this.moveSpeed);
            this.m_20088_().m_135381_(GEAR, this.gear);
            this.m_20088_().m_135381_(PITCH, this.pitch);
            this.m_20088_().m_135381_(ENGINE, this.engine);
            this.m_20088_().m_135381_(DOORS_OPEN_RF, this.doorsOpenRF);
            this.m_20088_().m_135381_(DOORS_OPEN_RB, this.doorsOpenRB);
            this.m_20088_().m_135381_(STOP_WAIT, this.stopWaiting);
            this.m_20088_().m_135381_(BELLOWS, this.bellows);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.gear = this.m_20088_().m_135370_(GEAR);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.engine = this.m_20088_().m_135370_(ENGINE);
            this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_OPEN_RF);
            this.doorsOpenRB = this.m_20088_().m_135370_(DOORS_OPEN_RB);
            this.stopWaiting = this.m_20088_().m_135370_(STOP_WAIT);
            this.bellows = this.m_20088_().m_135370_(BELLOWS);
        }

    }

    @Override
    public void m_6075_() {

        // sync() comes first so the engine, door and stopWaiting values used below are current on
        // the client.
        sync();

        double y = PTMEntity.getY(this);
        // isOn holds engine as read after sync() and is what ElectricBus.sound receives.
        boolean isOn = engine;

        // ----------------- STATION ------------------

        if(f_20953_ == 0 && VehicleB.doorsOpen(this) && stopWaiting) stopWaiting = false;

        // Just above, stopWaiting is cleared only when f_20953_ is exactly 0 and
        // VehicleB.doorsOpen(this) is true. The lookups are nested: vl is searched for only when a
        // LongBusVF lies within 8 of offset 4 and a LongBusVB within 8 of offset -4. e is searched
        // for only when vl is also found, with radius 12 around offset -10. When a check fails,
        // the matching fields keep what they held.
        if(
                PTMEntity.exists(LongBusVF.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), f_19848_) &&
                PTMEntity.exists(LongBusVB.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), f_19848_)
        ) {
            vf = PTMEntity.getNearest(LongBusVF.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), f_19848_);
            vb = PTMEntity.getNearest(LongBusVB.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), f_19848_);
            if(
                    PTMEntity.exists(LongBusVL.class, 8, f_19853_, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), f_19848_)
            ) {
                vl = PTMEntity.getNearest(LongBusVL.class, 8, f_19853_, PTMCoords.getX(-6, this), y, PTMCoords.getZ(-6, this), f_19848_);
                // spawn places LongBusE at offset e = -10, the same offset searched here.
                if(PTMEntity.exists(LongBusE.class, 12, f_19853_, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), f_19848_)) e = PTMEntity.getNearest(LongBusE.class, 12, f_19853_, PTMCoords.getX(-10, this), y, PTMCoords.getZ(-10, this), f_19848_);
            }
        }

        //------------------------- SOUND THINGS --------------------------------

        ElectricBus.sound(f_19853_, this, isOn);

        //------------------------- DOORS THINGS --------------------------------


        int longStat = this.endStation ? 300 : 0;//prolong doorsClose for endStation by 300 ticks
        // With endStation the doors open at timer 595 instead of 295, while closing stays at 50;
        // each branch fires only on the tick the timer holds exactly that value, and the opening
        // check is tested first.
        if(this.stationTimer == 295 + longStat) {
            doorsOpen(this);
        }
        else if(this.stationTimer == 50) {
            doorsClose(this);
        }

        // ----------------- SEATS ------------------

        PTMEntity.moveSeatWith(f_19848_ + "seat405", 0.75, 1.47, 3.88, this, "long_bus_f", "bus_driver_seat", 4, y, 4);
        // These ids, with seat405 above, are the ones spawn gives the driver seat and the two
        // seats at offsets vf, 0 and vb.
        PTMEntity.moveSeatWith(f_19848_ + "seat406", 0.5, 0.98, -0.7, this, "long_bus_f", "bus_seat", -1, y, -1);
        PTMEntity.moveSeatWith(f_19848_ + "seat407", -0.95, 1.47, -4.13, this, "long_bus_f", "bus_seat", -4, y, -4);

        // super.m_6075_ runs after the doors, sound and seats were handled for this call.
        super.m_6075_();
    }



    //Spawning

    public static void spawn (String line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock) {

        // Block-triggered spawns skip VehicleC.canSpawn; otherwise nothing is spawned when it
        // returns false.
        if (VehicleC.canSpawn(world, x, y, z) || spawnedByBlock) {

            // Facing maps to a yaw: NORTH 180, EAST 270, WEST 90, and SOUTH or any other direction
            // keeps 0.
            float rot = 0F;
            if(direction == Direction.NORTH) rot = 180F;
            else if (direction == Direction.EAST) rot = 270F;
            else if (direction == Direction.WEST) rot = 90F;

            // This one id tags every body section and, with suffixes seat405 to seat410, every
            // seat; setLineWithSameID receives the same id.
            int id = TimeHelper.NewIdentCode();
            // Offsets along the bus, each shifted sideways by right = 0.5 through getXs and getZs:
            // vf 4, front 0, vb -4, vl -7, e -10, ve -13, so the sections span 17 units from vf to
            // ve.
            double vf = 4;
            double vb = -4;
            double vl = -7;
            double e = -10;
            double ve = -13;
            double right = 0.5;

            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VF.get(), world, PTMCoords.getXs(  vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_F.get(), world, PTMCoords.getXs(       0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VB.get(), world, PTMCoords.getXs(   vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "long_bus", id);

            // Each seat starts at the position of the section it belongs to; that section's
            // m_6075_ then moves it with moveSeatWith.
            PTMEntity.spawnEntity(ModEntities.BUS_DRIVER_SEAT.get(), world, PTMCoords.getXs(  vf, right, x, rot), y, PTMCoords.getZs(vf, right, z, rot), rot, "long_bus", id + "seat405");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, PTMCoords.getXs(        0, right, x, rot), y, PTMCoords.getZs(0, right, z, rot), rot, "long_bus", id + "seat406");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, PTMCoords.getXs(   vb, right, x, rot), y, PTMCoords.getZs(vb, right, z, rot), rot, "long_bus", id + "seat407");

            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VL.get(), world, PTMCoords.getXs(  vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_E.get(), world, PTMCoords.getXs(     e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "long_bus", id);
            PTMEntity.spawnEntity(ModEntities.LONG_BUS_VE.get(), world, PTMCoords.getXs(  ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "long_bus", id);

            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, PTMCoords.getXs(        vl, right, x, rot), y, PTMCoords.getZs(vl, right, z, rot), rot, "long_bus", id + "seat408");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, PTMCoords.getXs(         e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot), rot, "long_bus", id + "seat409");
            PTMEntity.spawnEntity(ModEntities.BUS_SEAT.get(), world, PTMCoords.getXs(        ve, right, x, rot), y, PTMCoords.getZs(ve, right, z, rot), rot, "long_bus", id + "seat410");


            // Riders are spawned twice, at the front origin and at the e offset.
            Riders.spawn(world, x, y, z);
            Riders.spawn(world, PTMCoords.getXs(e, right, x, rot), y, PTMCoords.getZs(e, right, z, rot));

            // Runs last, once every entity tagged with id has been spawned.
            VehicleB.setLineWithSameID(line, world, x, y, z, id);
        }
    }

    /**
     * doorsOpen and doorsClose differ only in the fifth argument to VehicleB.doors, true here and
     * false in doorsClose; LongBusE calls both with itself to follow LongBusF's rear door state.
     */
    public static void doorsOpen (Entity entity) {
        VehicleB.doors(entity, "bus", false, true, true, 2);
    }

    public static void doorsClose (Entity entity) {
        VehicleB.doors(entity, "bus", false, true, false, 2);
    }

}
