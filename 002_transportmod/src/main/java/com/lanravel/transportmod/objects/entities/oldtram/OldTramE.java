/*
 * Runs one car of a multi-car tram each tick, following the front car and two bogie entities that
 * share its numeric "ID" NBT. The tick copies speed, door state and the route sign from the
 * nearest OldTramF ahead, then places itself between the nearest OldTramVL and OldTramVE, taking
 * its yaw and pitch from them. State that outlives a tick lives in entity NBT ("Move", "Pitch",
 * "Bellows", speeds). The GeckoLib controllers read that state back through one shared predicate,
 * so animation always follows whatever the tick last wrote.
 */
package com.lanravel.transportmod.objects.entities.oldtram;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class OldTramE extends BBTransport implements IAnimatable {
    //Анимации
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * The third argument is the GeckoLib transition length in ticks: doors and route sign switch
     * within 1 tick, pitch blends over 10, bellows over 30.
     */
    private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);
    private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1, this::predicate);
    private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 30, this::predicate);
    /**
     * Any stored "Bellows" name shorter than two characters, including none at all, falls back to
     * "back", so the built animation name is never incomplete.
     */
    public String getBellowsAnimation(){
        String anim = EntityEvents.getTextNBT("Bellows", this);
        if(anim.length() < 2) return "back";
        return anim;
    }
    public void setBellowsAnimation(String name){ EntityEvents.setTextNBT("Bellows", name, this); }
    //Анимации

    public OldTramE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_( AttributesSetter.transport_max_health );
    }

    /**
     * Every controller calls this same predicate, so each call re-sets all four controllers from
     * the current NBT state. Names are built by concatenation; for example, bellows "back" gives
     * "animation.old_tram_e.bellows_back". The route sign and pitch animations loop, while doors
     * and bellows play once.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e." + getDoorsAnimation()));
        scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e." + getScrAnimation(), true));
        pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e.pitch" + getPitchAnimation(), true));
        bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_e.bellows_" + getBellowsAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(doors_controller);
        data.addAnimationController(scr_controller);
        data.addAnimationController(pitch_controller);
        data.addAnimationController(bellows_controller);
    }

    @Override
    public AnimationFactory getFactory(){
        return this.factory;
    }

    @Override
    public void m_6075_ ()
    {
        // Y is read once at the start of the tick and reused for every neighbour search and seat
        // placement, even after setLocation moves the car.
        double y = m_20186_();
        double id = EntityEvents.getNumberNBT("ID", this);

        VehicleEvents.rainSealingTransport(this);

        boolean frontDoorsOpen = false;
        // "Move" is set here and cleared again near the end of this same tick, so the follow logic
        // only runs when the flag starts the tick cleared.
        if (!EntityEvents.getLogicNBT("Move", this))
        {
            EntityEvents.setLogicNBT("Move", true, this);

            double frontXpos = EntityCoords.getX(12, this);
            double frontZpos = EntityCoords.getZ(12, this);
            // The front car is searched within 20 blocks of a point 12 blocks ahead, and only
            // among entities whose "ID" matches this car's.
            if(EntityEvents.exists(OldTramF.class, 20, f_19853_, frontXpos, y, frontZpos, id))
            {
                Entity front = EntityEvents.getNearest(OldTramF.class, 20, f_19853_, frontXpos, y, frontZpos, id);
                EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
                EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);
                frontDoorsOpen = EntityEvents.getLogicNBT("DoorsOpen", front);
                setScrAnimation("scr_" + VehicleEvents.lineDirection(front));
            }
            else
            {
                // With no front car found, both speeds are zeroed, so this car stands still
                // instead of keeping a stale speed.
                EntityEvents.setNumberNBT("MoveSpeed", 0, this);
                EntityEvents.setNumberNBT("Speed", 0, this);
            }

            // Both bogies must be found. If either is missing, position, yaw, pitch and doors are
            // left unchanged this tick.
            if (EntityEvents.exists(OldTramVL.class, 12, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id)
                    && EntityEvents.exists(OldTramVE.class, 12, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id))
            {
                Entity vl = EntityEvents.getNearest(OldTramVL.class, 12, f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id);
                Entity ve = EntityEvents.getNearest(OldTramVE.class, 12, f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);

                // Position is the midpoint of the two bogies. For example, bogie X values 10 and
                // 18 give 14.
                double xPos = (vl.m_20185_() + ve.m_20185_()) / 2;
                double yPos = (vl.m_20186_() + ve.m_20186_()) / 2;
                double zPos = (vl.m_20189_() + ve.m_20189_()) / 2;
                double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
                double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));

                double yaw = (rot1 + rot2) / 2;
                // Pitch is five times the bogies' height difference. For example, VE at y 66 and
                // VL at y 64 give 10.
                double pitch = 5 * (ve.m_20186_() - vl.m_20186_());

                if(EntityEvents.exists(OldTramF.class, 20, f_19853_, frontXpos, y, frontZpos, id)) {
                    Entity f = EntityEvents.getNearest(OldTramF.class, 20, f_19853_, frontXpos, y, frontZpos, id);
                    // Snapping applies only when the front car's yaw equals exactly the averaged
                    // yaw. At 0/90/180/270 the car sits 4.55 along VL's frame, at the diagonals on
                    // VL itself, and otherwise at the midpoint. Without a front car, the location
                    // is not set at all.
                    if(EntityEvents.getYaw(f) == yaw) {
                        if(yaw == 0 || yaw == 90 || yaw == 180 || yaw == 270){
                            EntityEvents.setLocation(EntityCoords.getXs(-4.55, vl), yPos, EntityCoords.getZs(-4.55, vl), this);
                        }
                        else if (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315){
                            EntityEvents.setLocation(EntityCoords.getXs(0, vl), yPos, EntityCoords.getZs(0, vl), this);
                        }
                        else {
                            EntityEvents.setLocation(xPos, yPos, zPos, this);
                        }
                    }
                    else
                    {
                        EntityEvents.setLocation(xPos, yPos, zPos, this);
                    }
                }

                setPitchAnimation((float) pitch);
                EntityEvents.setNumberNBT("Pitch", pitch, this);
                EntityEvents.setYaw(yaw, this);

                VehicleEvents.mainVehicleRotationCorrecting(this);
                // A height gap over 6 blocks (pitch over 30) forces the speeds to fixed values,
                // zeroes the target speed and applies 10.1 damage to this car.
                if(Math.abs(pitch) > 6 * 5)
                {
                    EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
                    EntityEvents.setNumberNBT("Speed", 20, this);
                    EntityEvents.setNumberNBT("TargetSpeed", 0, this);

                    EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);
                }
                // frontDoorsOpen stays false when no front car was found, so the doors close in
                // that case.
                if(frontDoorsOpen)
                    doorsOpen();
                else
                    doorsClose();
            }
        }

        //Кабина
        EntityEvents.moveScrWith("scr202", 0, 0, 0, this);
        // The three seats sit at fixed local offsets along the car (4.45, 0.1 and -3.65
        // lengthwise), and each gets its own extra lookup offset.
        EntityEvents.moveSeatWith("seat204", 1.6, 2.67, 4.45, this, "old_tram_e", "tram_seat", 4, y, 4);
        EntityEvents.moveSeatWith("seat205", -1.6, 2.67, 0.1, this, "old_tram_e", "tram_seat", 0, y, 0);
        EntityEvents.moveSeatWith("seat206", 0.67, 2.67, -3.65, this, "old_tram_e", "tram_seat", -4, y, -4);

        EntityEvents.setLogicNBT("Move", false, this);

        //Колёса
        VehicleEvents.forceloadWheels(this);


        // The superclass tick runs last, after position, seats and NBT are updated.
        super.m_6075_();
    }

    /**
     * Each door helper pairs the shared door handling and its sound with the matching animation
     * flag, so sound and animation stay in step.
     */
    private void doorsOpen() {
        VehicleEvents.doorsOpen(this, ModSounds.OLD_TRAM_DOOR_OPEN.get());
        setDoorsAnimation(true);
    }
    private void doorsClose() {
        VehicleEvents.doorsClose(this, ModSounds.OLD_TRAM_DOOR_CLOSE.get());
        setDoorsAnimation(false);
    }
}
