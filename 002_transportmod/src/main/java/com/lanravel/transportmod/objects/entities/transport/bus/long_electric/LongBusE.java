/*
 * A rear section of the long bus plays GeckoLib animations, mirrors its state between server and
 * client, and follows the rear door state of the nearest LongBusF. Each m_6075_ call first runs
 * sync(), with which the server publishes speed, target speed, move speed, pitch and bellows
 * through synched entity data and the client reads them back. It then reads doorsOpenRB from the
 * nearest LongBusF. When the LongBusVL and LongBusVE neighbours are found, it applies that state
 * through LongBusF's static door helpers. Finally it repositions its three seats before the
 * superclass step.
 */
package com.lanravel.transportmod.objects.entities.transport.bus.long_electric;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class LongBusE extends TransportE implements GeoEntity {

    /**
     * All four controllers share predicate, which sets every controller's animation on each call;
     * the 1, 10 and 30 are each controller's transition ticks.
     */
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 30, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    /**
     * Accessors registered on LongBusE.class, one for each field sync() copies; m_8097_ gives each
     * its starting value.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(LongBusE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(LongBusE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(LongBusE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(LongBusE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(LongBusE.class, EntityDataSerializers.f_135030_);

    public LongBusE (EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    @Override
    public String getBellowsAnimation() {
        // Any value under two characters, such as "", falls back to "back", so the bellows
        // animation becomes "animation.long_bus_e.bellows_back".
        String anim = this.bellows;
        if(anim.length() < 2) return "back";
        return anim;
    }

    /**
     * Builds each animation name by appending a getter result to the "animation.long_bus_e."
     * prefix; the doors controller follows the "RB" door state and size always holds the single
     * "size" animation, while CONTINUE keeps every controller playing.
     */
    private PlayState predicate(AnimationState animationState) {

        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_e." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_e.pitch" + getPitchAnimation()));
        bellows_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_e.bellows_" + getBellowsAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_e.size"));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        controllers.add(b_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(bellows_controller);
        controllers.add(size_controller);

    }

    /**
     * Each accessor gets the value sync() will later overwrite or read; BELLOWS starts at "back",
     * the same value getBellowsAnimation falls back to.
     */
    protected void m_8097_() {
        super.m_8097_();

        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(TARGET_SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0F);
        this.m_20088_().m_135372_(PITCH, 0);
        this.m_20088_().m_135372_(BELLOWS, "back");
    }

    private void sync () {
        // The server writes its fields into the synched data; the speeds are cast, so an f_20953_
        // of 3.7 is sent as 3 and clients then hold 3.
        if(PTMWorld.isServer(f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int)this.f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, (int)this.targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED, (float)this.moveSpeed);
            this.m_20088_().m_135381_(PITCH, this.pitch);
            this.m_20088_().m_135381_(BELLOWS, this.bellows);
        } else {
            // Clients overwrite these fields from the synched data, so any client-side change to
            // them lasts only until the next sync().
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.bellows = this.m_20088_().m_135370_(BELLOWS);
        }
    }

    @Override
    public void m_6075_() {

        // Runs first so that on the client the door and seat steps below use the values just
        // received from the server.
        sync();

        double y = PTMEntity.getY(this);

        // Stays false when no LongBusF lies within 20 of the point at offset 12, which sends the
        // door step below to the close branch.
        boolean backDoorsOpen = false;
        double frontXpos = PTMCoords.getX(12, this);
        double frontZpos = PTMCoords.getZ(12, this);
        int id = this.f_19848_;

        // exists is checked before getNearest, and the found entity, stored in f, is read as a
        // Transport for its doorsOpenRB flag.
        if(PTMEntity.exists(LongBusF.class, 20, f_19853_, frontXpos, y, frontZpos, id)) {
            f = PTMEntity.getNearest(LongBusF.class, 20, f_19853_, frontXpos, y, frontZpos, id);
            backDoorsOpen = ((Transport) f).doorsOpenRB;
        }

        // Doors are driven only when a LongBusVL lies within 8 of offset 4 and a LongBusVE within
        // 8 of offset -4; otherwise vl and ve keep their earlier values and neither door helper is
        // called.
        if(
                PTMEntity.exists(LongBusVL.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) &&
                PTMEntity.exists(LongBusVE.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)
        ) {
            vl = PTMEntity.getNearest(LongBusVL.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            ve = PTMEntity.getNearest(LongBusVE.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
            // The static LongBusF helpers receive this entity, so the same VehicleB.doors call the
            // front section uses is applied to this section.
            if(backDoorsOpen) LongBusF.doorsOpen(this);
            else LongBusF.doorsClose(this);
        }

        // ----------------- SEATS ------------------

        PTMEntity.moveSeatWith(id + "seat408", 0.5, 1.4, 1.72, this, "long_bus_e", "bus_seat", 2, y, 2);
        // Together with the seat408 call above, these ids end in seat408 to seat410, the suffixes
        // LongBusF.spawn gives the seats it places at the vl, e and ve offsets.
        PTMEntity.moveSeatWith(id + "seat409", -1.02, 1.47, -0.36, this, "long_bus_e", "bus_seat", 0, y, 0);
        PTMEntity.moveSeatWith(id + "seat410", 0.5, 1.39, -2.68, this, "long_bus_e", "bus_seat", -4, y, -4);

        // super.m_6075_ runs last, after the doors and seats were updated for this call.
        super.m_6075_();
    }
}
