/*
 * Drives the front car of a multi-part tram: each m_6075_ call places this body between its two
 * wheel entities, steps speed toward TargetSpeed, detects crashes, syncs the bellows with the next
 * car, runs station stops and sound, and moves its seats and screen along. All parts of one tram
 * share an "ID" number and find each other through EntityEvents lookups near fixed offsets, so
 * spawn positions in spawnOldTram must stay within the search radii used in m_6075_. State lives
 * in entity NBT ("Speed", "StationTimer", "Crashed", animation names), which the GeckoLib
 * predicate reads back to pick animations.
 */
package com.lanravel.transportmod.objects.entities.oldtram;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.accessibility.helpers.TimeHelper;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModEntities;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class OldTramF extends BBTransport implements IAnimatable 
{
    /**
     * GeckoLib animation state for this entity, handed out by getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * All five controllers share one predicate; the third argument is the transition length in
     * ticks, so doors and screen switch almost at once while the bellows blend over 30.
     */
    private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);
    private AnimationController<?> rhomb_controller = new AnimationController(this, "rhomb_controller", 10, this::predicate);
    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 30, this::predicate);

    /**
     * Health is set right after the parent constructor, before any NBT state exists.
     */
    public OldTramF(EntityType<? extends PathfinderMob> type, Level world) 
    {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Any stored "Rhomb" text shorter than two characters, including the empty string that crash
     * writes, falls back to "down".
     */
    public String getRhombAnimation() 
    {
        String anim = EntityEvents.getTextNBT("Rhomb", this);
        if (anim.length() < 2)
            return "down";
        else 
            return anim;
    }
    
    /**
     * Same fallback rule as the rhomb: a missing or one-character "Bellows" value plays "back".
     */
    public String getBellowsAnimation() 
    {
        String anim = EntityEvents.getTextNBT("Bellows", this);
        if (anim.length() < 2)
            return "back";
        else 
            return anim;
    }

    /**
     * The value is written to NBT and only turns into an animation when the predicate next runs.
     */
    public void setBellowsAnimation(String name) 
    {
        EntityEvents.setTextNBT("Bellows", name, this);
    }
    
    /**
     * Every call rebuilds the animation of all five controllers from current NBT, whichever
     * controller triggered it; only the screen and pitch animations are built with the loop flag,
     * so the others play once and hold.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) 
	{
        doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f." + getDoorsAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f.pitch" + getPitchAnimation(), true));
        rhomb_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f.rhomb_" + getRhombAnimation()));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f.bellows_" + getBellowsAnimation()));
        
        return PlayState.CONTINUE;
    }

    /**
     * Registers the five controllers declared above; the predicate refers to these same field
     * instances, so they must not be replaced.
     */
    @Override
    public void registerControllers(AnimationData data) 
	{
        data.addAnimationController(doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(rhomb_controller);
        data.addAnimationController(bellows_controller);
    }

    @Override
	public AnimationFactory getFactory() 
	{
        return this.factory;
    }
	 
    /**
     * Physics, station handling and sound run only inside the "Move" guard; seat, screen and
     * forceload updates below it run on every call.
     */
    @Override
	public void m_6075_() 
	{
        // The three values are read once here, so y stays the height before this call repositions
        // the body and is reused for every neighbour lookup.
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        // "ID" ties this body to the wheels, link and rear car spawned with the same number;
        // lookups below ignore entities with another ID.
        double id = EntityEvents.getNumberNBT("ID", this);
        boolean isOn = EntityEvents.getLogicNBT("Engine", this);

        setScrAnimation("scr_" + VehicleEvents.lineDirection(this));
        VehicleEvents.rainSealingTransport(this);

        // physics
        if (!EntityEvents.getLogicNBT("Move", this)) 
        {
            // Setting "Move" before the work and clearing it at the end means a nested m_6075_
            // call during this block skips the physics.
            EntityEvents.setLogicNBT("Move", true, this);

            // speed
            EntityEvents.timer("SpeedTimer", 3, this);
            // Speed changes by exactly one step only when the "SpeedTimer" timer fires, so
            // acceleration rate is set by that timer, not by the distance to the target.
            if (EntityEvents.timerEvent("SpeedTimer", this)) 
            {
                double speed = EntityEvents.getNumberNBT("Speed", this);
                double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", this);

                // Moving toward a zero target works without the engine, any other change needs
                // "Engine" on: speed -5 with target 0 and engine off rises to -4, while speed 10
                // with target 30 and engine off stays 10.
                if ((targetSpeed > speed && targetSpeed == 0) || (targetSpeed > speed && isOn)) 
                {
                    EntityEvents.setNumberNBT("Speed", speed + 1, this);
                }
                else if ((targetSpeed < speed && targetSpeed == 0) || (targetSpeed < speed && isOn)) 
                {
                    EntityEvents.setNumberNBT("Speed", speed - 1, this);
                    
                }
            }
            // MoveSpeed is speed divided by 200, so speed 40 gives 0.2; for speed 0 or 1 the
            // stored MoveSpeed is left as it was.
            double speed = EntityEvents.getNumberNBT("Speed", this);
            if (speed != 0 && speed != 1) 
                EntityEvents.setNumberNBT("MoveSpeed", speed / 200, this);
             
            // Both wheel entities must be found, about 4 blocks ahead and 4 behind within radius
            // 8, before the body is moved; otherwise it keeps its position this call.
            if (   
                EntityEvents.exists(OldTramVF.class, 8.0D, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id) &&
                EntityEvents.exists(OldTramVB.class, 8.0D, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id)
            ) 
            {
                Entity vf = EntityEvents.getNearest(OldTramVF.class, 8.0D, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id);
                Entity vb = EntityEvents.getNearest(OldTramVB.class, 8.0D, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);

                // The body sits at the midpoint of the two wheels, e.g. wheels at x 100 and 110
                // put it at x 105.
                double xPos = (vf.m_20185_() + vb.m_20185_()) / 2;
                double yPos = (vf.m_20186_() + vb.m_20186_()) / 2;
                double zPos = (vf.m_20189_() + vb.m_20189_()) / 2;
                // Yaw comes from averaging the two corrected rotations of the wheels, and is
                // reused below for the bellows comparison.
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vf), EntityEvents.getYaw(vb));
                double yaw = (rot1 + rot2) / 2;

                //pitch
                double pitch = (vb.m_20186_() - vf.m_20186_()) * 5;
                // Pitch is the wheel height difference times five: back wheel 1 block higher than
                // the front gives pitch 5.
                setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setLocation(xPos, yPos, zPos, this);
                EntityEvents.setYaw(yaw, this);
                VehicleEvents.mainVehicleRotationCorrecting(this);

                // A pitch beyond 30, i.e. wheels more than 6 blocks apart in height, forces a
                // crash with fixed speeds and damage; crash itself runs only once thanks to the
                // "Crashed" flag.
                if (Math.abs(pitch) > 30) 
                {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6d, this);
                    EntityEvents.setNumberNBT("Speed", 20, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0, this);

                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);
                    crash(this, vf);
                }
            
                // A derailment can call crash again in the same pass, but the "Crashed" check
                // makes the second call do nothing.
                if (TransportEvents.derailmentCheck(this, vf))
                    crash(this, vf);

            

                //// bellows
                if (EntityEvents.exists(OldTramVL.class, 8.0D, f_19853_, EntityCoords.getX(-6, this), y, EntityCoords.getZ(-6, this), id)) 
                {
                    // The link entity behind this car, found near offset -6, is the reference for
                    // bending the bellows.
                    Entity vl = EntityEvents.getNearest(OldTramVL.class, 8.0D, f_19853_, EntityCoords.getX(-6, this), y, EntityCoords.getZ(-6, this), id);
                    // Yaw above the corrected link rotation bends this bellows right, below bends
                    // it left, equal leaves it straight.
                    double rot3 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), yaw);

                    if (yaw > rot3)
                        setBellowsAnimation("right");
                    else if (yaw < rot3)
                        setBellowsAnimation("left");
                    else
                        setBellowsAnimation("back");

                    // The rear car near offset -10, searched within radius 12, gets the mirrored
                    // bellows value, so when this car shows "right" that car shows "left".
                    if (EntityEvents.exists(OldTramE.class, 12.0D, f_19853_, EntityCoords.getX(-10, this), y, EntityCoords.getZ(-10, this), id)) 
                    {
                        Entity e = EntityEvents.getNearest(OldTramE.class, 12.0D, f_19853_, EntityCoords.getX(-10, this), y, EntityCoords.getZ(-10, this), id);

                        if (yaw > rot3) 
                            EntityEvents.setTextNBT("Bellows", "left", e);
                        else if (yaw < rot3)
                            EntityEvents.setTextNBT("Bellows", "right", e);
                        else
                            EntityEvents.setTextNBT("Bellows", "back", e);
                    }
                }
            }

            // sound
            sound(f_19853_, x, y, z, this, isOn);

            // station waiting
            double stationTimer = EntityEvents.getNumberNBT("StationTimer", this);
            // While StationTimer is at least 1, it drops by one per pass and both Speed and
            // MoveSpeed are held at 0.
            if (stationTimer >= 1) 
            {
                EntityEvents.setNumberNBT("StationTimer", stationTimer - 1, this);

                EntityEvents.setNumberNBT("Speed", 0, this);
                EntityEvents.setNumberNBT("MoveSpeed", 0, this);
            }
            // The local copy is decremented too, so the checks below compare the value just
            // stored: a stored 596 becomes 595 and opens doors on a long stop.
            stationTimer -= 1;
            
            // tm and doors
            if (EntityEvents.getLogicNBT("LongStation", this)) 
            {
                // Long stops open the doors at 595 and short stops at 295; both stop the
                // announcement at the same moment.
                if (stationTimer == 595) 
                {
                    doorsOpen();
                    TransportEvents.stopAnnuncement(this);
                }
            }
            else 
            {
                if (stationTimer == 295) 
                {
                    doorsOpen();
                    TransportEvents.stopAnnuncement(this);
                }
            }

            // Doors close at 40; the line change at 400 is reached only when the timer was set
            // above 400, and once the timer reaches 0 the local value is -1 and nothing fires.
            if (stationTimer == 40) 
                doorsClose();
            else if (stationTimer == 400) 
                VehicleEvents.lineChange(f_19853_, x, y, z, "old_tram", "scr200");
        }
        
        // Forceloading and the seat and screen updates below run even when the guard skipped the
        // physics block.
        VehicleEvents.forceloadAround(this);

        // screen
        EntityEvents.moveScrWith("scr200", 0, 0, 0, this);

        // drivers seat and seats
        EntityEvents.moveSeatWith("seat201", 0.67, 2.67, 5.85, this, "old_tram_f", "tram_driver_seat", 6, y, 6);
        // Offsets are relative to this body: the driver seat sits near the front end, the two
        // passenger seats further back.
        EntityEvents.moveSeatWith("seat202", 1.6, 2.67, 0.45, this, "old_tram_f", "tram_seat", 0, y, 0);
        EntityEvents.moveSeatWith("seat203", -1.6, 2.67, -1.7, this, "old_tram_f", "tram_seat", -2, y, -2);

        // Clearing "Move" re-arms the physics block for the next call.
        EntityEvents.setLogicNBT("Move", false, this);
        VehicleEvents.forceloadWheels(this);
        // The parent's m_6075_ runs last, after this call has already repositioned the body.
        super.m_6075_();
    }

    /**
     * Sound choice depends on Speed, TargetSpeed and the "Current" value; the three sound timers
     * are refreshed first on every call.
     */
    private void sound(LevelAccessor world, double x, double y, double z, Entity entity, boolean isOn) 
    {
        double speed = EntityEvents.getNumberNBT("Speed", entity);
        double targetSpeed = EntityEvents.getNumberNBT("TargetSpeed", entity);

        // Each sound channel has its own timer length: 40 for engine, 60 for acceleration, 380 for
        // rail squeal.
        VehicleEvents.sndTimer(40, entity);
        VehicleEvents.sndTimer2(60, entity);
        VehicleEvents.sndTimer3(380, entity);
        
        // engine
        if (EntityEvents.getNumberNBT("Current", entity) > 300 && !EntityEvents.isServer(entity)) 
        {
            // Engine loops play only when "Current" exceeds 300 and isServer is false; reverse
            // speeds reuse the first gear sound, and in the block below, reverse bands swap
            // acceleration and deceleration clips because slowing in reverse means TargetSpeed
            // above Speed.
            if (Maths.isBetween(speed, -1, 2) && isOn) 
                VehicleEvents.playSnd(ModSounds.OLD_TRAM_ENGINE0.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 4, 30)) 
                VehicleEvents.playSnd(ModSounds.OLD_TRAM_ENGINE1.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 30, 80)) 
                VehicleEvents.playSnd(ModSounds.OLD_TRAM_ENGINE2.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 80, 112)) 
                VehicleEvents.playSnd(ModSounds.OLD_TRAM_ENGINE3.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, -22, -4)) 
                VehicleEvents.playSnd(ModSounds.OLD_TRAM_ENGINE1.get(), 1.5F, entity);
        }

        // another sounds
        if (!EntityEvents.isServer(entity)) 
        {
            // acc
            if (Maths.isBetween(speed, 3, 17) && targetSpeed > speed) 
                VehicleEvents.playSnd2(ModSounds.OLD_TRAM_ACCELERATE1.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 23, 40) && targetSpeed > speed) 
                VehicleEvents.playSnd2(ModSounds.OLD_TRAM_ACCELERATE2.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 68, 86) && targetSpeed > speed) 
                VehicleEvents.playSnd2(ModSounds.OLD_TRAM_ACCELERATE3.get(), 1.5F, entity);

            else if (Maths.isBetween(speed, 89, 107) && targetSpeed < speed) 
                VehicleEvents.playSnd2(ModSounds.OLD_TRAM_DECELERATE3.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 44, 62) && targetSpeed < speed) 
                VehicleEvents.playSnd2(ModSounds.OLD_TRAM_DECELERATE2.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, 3, 17) && targetSpeed < speed) 
                VehicleEvents.playSnd2(ModSounds.OLD_TRAM_DECELERATE1.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, -17, -3) && targetSpeed > speed) 
                VehicleEvents.playSnd2(ModSounds.OLD_TRAM_DECELERATE1.get(), 1.5F, entity);
            else if (Maths.isBetween(speed, -17, -3) && targetSpeed < speed) 
                VehicleEvents.playSnd2(ModSounds.OLD_TRAM_ACCELERATE1.get(), 1.5F, entity);
        }

        // rail squeal
        if (EntityEvents.getNumberNBT("Current", entity) > 400 && Maths.isBetween(speed, 5, 70)) 
            VehicleEvents.playSnd3(ModSounds.TRAM_SKRIP.get(), 1, entity);        
    }

    /**
     * A tram is placed when canSpawn allows it or a block requested it; y is raised by one before
     * anything is spawned.
     */
    public static void spawn(int line, LevelAccessor world, double x, double y, double z, Direction direction, boolean spawnedByBlock, boolean isA) 
    {
        if (VehicleEvents.canSpawn(world, x, y, z) || spawnedByBlock) 
        {
            // UP or DOWN match no branch, so rot stays 0 and both identifier positions stay at x
            // and z.
            float rot = 0;

            double xPos = x;
            double xBack = x;
            double zPos = z;
            double zBack = z;

            //identifyers
            y += 1;
            // Front identifier goes 0.1 ahead and back identifier 15.1 behind, centred on the
            // block by 0.5: NORTH at (10, 64, 20) gives rot 180, front (10.5, 65, 19.9) and back
            // (10.5, 65, 35.1).
            if (direction == Direction.NORTH) 
            {
                rot = 180;
                xPos = x + 0.5d;
                xBack = x + 0.5d;
                zPos = z - 0.1d;
                zBack = z + 15.1d;
            }
            else if (direction == Direction.SOUTH)
            { 
                xPos = x + 0.5d;
                xBack = x + 0.5d;
                zPos = z + 0.1d;
                zBack = z - 15.1d;
            }
            else if (direction == Direction.WEST) 
            {
                rot = 90;
                xPos = x - 0.1d;
                xBack = x + 15.1d;
                zPos = z+ 0.5d;
                zBack = z + 0.5d;
            }
            else if (direction == Direction.EAST) 
            {
                rot = 270;
                xPos = x + 0.1d;
                xBack = x - 15.1d;
                zPos = z + 0.5d;
                zBack = z + 0.5d;
            }

            if (line != 0)
                VehicleEvents.spawnLineIdentifyers(line, isA, world, xPos, y, zPos, xBack, zBack, "old_tram", "scr200", "scr202");
            // Receives the already raised y, so every part spawns one block above the original
            // position.
            spawnOldTram(world, x, y, z, direction, rot);
        }
    }

    /**
     * Builds one whole tram around (x, y, z): front wheels, this body and back wheels 5 blocks
     * apart, then link, rear car and rear wheels further back, all tagged with one shared ID;
     * seats are tagged with their seat names instead.
     */
    private static void spawnOldTram(LevelAccessor world, double x, double y, double z, Direction direction, float rot) 
    {
        // The shared ID is derived from the spawn position through TimeHelper.NewIdentCode and is
        // what m_6075_ later matches parts by.
        double id = TimeHelper.NewIdentCode(x, y, z);

        // Wheel entities 5 blocks from the body fall within the radius-8 search at offset 4 used
        // in m_6075_.
        if (direction == Direction.NORTH) 
        {
            // vf
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VF.get(), world, x + 0.5d, y, z - 5, rot, "old_tram", id);
            // f
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_F.get(), world, x + 0.5d, y, z, rot, "old_tram", id);
            // vb
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VB.get(), world, x + 0.5d, y, z + 5, rot, "old_tram", id);
            
            // driver seat
            EntityEvents.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 0.5d, y, z - 4, rot, "old_tram", "seat201");

            // seat
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z - 2, rot, "old_tram", "seat202");
            // Seat names seat201 to seat203 must match the names m_6075_ passes to moveSeatWith.
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z + 4, rot, "old_tram", "seat203");

            // The one-block shift moves the rear group back, putting link, rear car and rear
            // wheels at 11, 16 and 21 blocks behind the body.
            z += 1;

            // vl
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VL.get(), world, x + 0.5d, y, z + 10, rot, "old_tram", id);
            // e
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_E.get(), world, x + 0.5d, y, z + 15, rot, "old_tram", id);
            // ve
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VE.get(), world, x + 0.5d, y, z + 20, rot, "old_tram", id);

            // e - seat
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z + 12, rot, "old_tram", "seat204");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z + 15, rot, "old_tram", "seat205");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z + 18, rot, "old_tram", "seat206");
        }
        else if (direction == Direction.SOUTH) 
        {
            // vf
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VF.get(), world, x + 0.5d, y, z + 5, rot, "old_tram", id);
            // f
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_F.get(), world, x + 0.5d, y, z, rot, "old_tram", id);
            // vb
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VB.get(), world, x + 0.5d, y, z - 5, rot, "old_tram", id);
            
            // driver seat
            EntityEvents.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 0.5d, y, z + 4, rot, "old_tram", "seat201");

            // seat
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z + 2, rot, "old_tram", "seat202");
            // Same layout as NORTH with the z direction flipped.
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z - 4, rot, "old_tram", "seat203");

            // Shifting z down by one moves the rear group away from the body for SOUTH, keeping
            // the link within radius 8 of offset -6.
            z -= 1;

            // vl
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VL.get(), world, x + 0.5d, y, z - 10, rot, "old_tram", id);
            // e
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_E.get(), world, x + 0.5d, y, z - 15, rot, "old_tram", id);
            // ve
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VE.get(), world, x + 0.5d, y, z - 20, rot, "old_tram", id);

            // e - seat
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z - 12, rot, "old_tram", "seat204");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z - 15, rot, "old_tram", "seat205");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 0.5d, y, z - 18, rot, "old_tram", "seat206");
        }
        else if (direction == Direction.WEST) 
        {
            // vf
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VF.get(), world, x - 5, y, z + 0.5d, rot, "old_tram", id);
            // f
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_F.get(), world, x, y, z + 0.5d, rot, "old_tram", id);
            // vb
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VB.get(), world, x + 5, y, z + 0.5d, rot, "old_tram", id);
            
            // driver seat
            EntityEvents.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x - 4, y, z + 0.5d, rot, "old_tram", "seat201");

            // seat
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 2, y, z + 0.5d, rot, "old_tram", "seat202");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 4, y, z + 0.5d, rot, "old_tram", "seat203");

            // For WEST the rear group lies toward increasing x, one block further out than the
            // plain offsets.
            x += 1;

            // vl
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VL.get(), world, x + 10, y, z + 0.5d, rot, "old_tram", id);
            // e
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_E.get(), world, x + 15, y, z + 0.5d, rot, "old_tram", id);
            // ve
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VE.get(), world, x + 20, y, z + 0.5d, rot, "old_tram", id);

            // e - seat
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 12, y, z + 0.5d, rot, "old_tram", "seat204");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 15, y, z + 0.5d, rot, "old_tram", "seat205");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 18, y, z + 0.5d, rot, "old_tram", "seat206");
        }
        else if (direction == Direction.EAST) 
        {
            // vf
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VF.get(), world, x + 5, y, z + 0.5d, rot, "old_tram", id);
            // f
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_F.get(), world, x, y, z + 0.5d, rot, "old_tram", id);
            // vb
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VB.get(), world, x - 5, y, z + 0.5d, rot, "old_tram", id);
            
            // driver seat
            EntityEvents.spawnEntity(ModEntities.TRAM_DRIVER_SEAT.get(), world, x + 4, y, z + 0.5d, rot, "old_tram", "seat201");

            // seat
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x + 2, y, z + 0.5d, rot, "old_tram", "seat202");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 4, y, z + 0.5d, rot, "old_tram", "seat203");

            // For EAST the rear group lies toward decreasing x, mirrored from WEST.
            x -= 1;

            // vl
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VL.get(), world, x - 10, y, z + 0.5d, rot, "old_tram", id);
            // e
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_E.get(), world, x - 15, y, z + 0.5d, rot, "old_tram", id);
            // ve
            EntityEvents.spawnEntity(ModEntities.OLD_TRAM_VE.get(), world, x - 20, y, z + 0.5d, rot, "old_tram", id);

            // e - seat
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 12, y, z + 0.5d, rot, "old_tram", "seat204");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 15, y, z + 0.5d, rot, "old_tram", "seat205");
            EntityEvents.spawnEntity(ModEntities.TRAM_SEAT.get(), world, x - 18, y, z + 0.5d, rot, "old_tram", "seat206");
        }

        // close doors of the nearest front part
        if (EntityEvents.exists(OldTramF.class, 3.0D, world, x, y, z, id)) 
        {
            // The search point already includes the one-block shift, but the new body is still
            // within radius 3, so its "DoorsOpen" starts false.
            Entity ent = EntityEvents.getNearest(OldTramF.class, 3.0D, world, x, y, z, id);
            EntityEvents.setLogicNBT("DoorsOpen", false, ent);
        }
    }

    /**
     * Runs its effects once per tram: the "Crashed" flag blocks repeats from later pitch or
     * derailment checks.
     */
    private void crash(Entity main, Entity vf) 
    {
        // Any exception ends the remaining steps silently; if it happens before "Crashed" is set,
        // the whole sequence is tried again on the next crash call.
        try 
        {
            // Opens the doors, plays the crash sound, sets the front wheels on fire and removes
            // seats and screens by command.
            if (!EntityEvents.getLogicNBT("Crashed", main)) 
            {
                doorsOpen();
                //sound
                EntityEvents.playSound(ModSounds.TRAM_CRASH.get(), 1.5F, main);
                //fire
                EntityEvents.setOnFire(45, vf);
                //remove seats
                EntityEvents.executeCommand("kill @e[type=transportmod:tram_seat,distance=..12]", main);
                // Passenger seats are removed around this body within 12 blocks, but only the
                // single nearest driver seat to the front wheels.
                EntityEvents.executeCommand("kill @e[type=transportmod:tram_driver_seat,distance=..12,sort=nearest,limit=1]", vf);
                //remove screens
                EntityEvents.executeCommand("kill @e[type=transportmod:screen_a,distance=..12,sort=nearest,limit=1]", main);
                EntityEvents.executeCommand("kill @e[type=transportmod:screen_b,distance=..12,sort=nearest,limit=1]", main);
                
                // Marking the crash and zeroing TargetSpeed lets the speed logic bring Speed down
                // to 0 even with the engine off.
                EntityEvents.setLogicNBT("Crashed", true, main);
                EntityEvents.setNumberNBT("TargetSpeed", 0, main);
                // An empty "Rhomb" makes getRhombAnimation return "down".
                EntityEvents.setTextNBT("Rhomb", "", main);
            }
        }
        catch (Exception E) {}
    }

    /**
     * Plays the open sound through VehicleEvents and switches the door animation to its open
     * state.
     */
    private void doorsOpen() 
    {
        VehicleEvents.doorsOpen(this, ModSounds.OLD_TRAM_DOOR_OPEN.get());
        setDoorsAnimation(true);
    }

    /**
     * Mirror of doorsOpen with the close sound and closed door animation.
     */
    private void doorsClose() 
    {
        VehicleEvents.doorsClose(this, ModSounds.OLD_TRAM_DOOR_CLOSE.get());
        setDoorsAnimation(false);
    }
}
