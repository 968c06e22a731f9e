/*
 * Runs one tram car as a GeckoLib-animated entity whose speed, pitch and bellows values are copied
 * from server to client on every tick. Four animation controllers share one predicate, which
 * rebuilds every animation name from the current state. Each tick first syncs, then finds the
 * nearest OldTramF and takes its RB door flag. If an OldTramVL and an OldTramVE are both close by,
 * it opens or closes the doors through OldTramF. It then moves three seats and runs the inherited
 * tick last.
 */
package com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4;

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

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class OldTramE extends TransportE{
    /**
     * The third argument is the GeckoLib transition length in ticks. Doors and size switch over 1
     * tick, pitch blends over 10 and bellows over 30.
     */
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 30, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    /**
     * These synced keys are registered against this class. m_8097_ gives them starting values, and
     * sync() writes or reads them.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(OldTramE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(OldTramE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(OldTramE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(OldTramE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(OldTramE.class, EntityDataSerializers.f_135030_);


    public OldTramE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        // Every new car starts with the shared AttributesSetter.transport_max_health value.
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * All four controllers share this predicate, so a call from any one of them resets the
     * animations of all four. Play-and-hold keeps each clip on its last frame, and returning
     * CONTINUE keeps every controller running.
     */
    private PlayState predicate(AnimationState animationState) {
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_e." + getDoorsAnimation("RB")));
        // The pitch clip name ends with whatever getPitchAnimation returns, so every value it can
        // produce needs its own clip under this prefix.
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_e." + "pitch" + getPitchAnimation()));
        bellows_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_e." + "bellows_" + getBellowsAnimation()));
        // Size is fixed and does not depend on the car's state.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_e." + "size"));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(b_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(bellows_controller);
        controllers.add(size_controller);
    }

    @Override
    protected void m_8097_() {
        // The parent's keys are set up first, then this class's keys get their starting values:
        // zero for both speeds and for pitch, 0.0 for moveSpeed, and "back" for bellows.
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED,0);
        this.m_20088_().m_135372_(TARGET_SPEED,0);
        this.m_20088_().m_135372_(MOVE_SPEED,(float) 0);
        this.m_20088_().m_135372_(PITCH,0);
        this.m_20088_().m_135372_(BELLOWS,"back");
    }

    /**
     * On the server, the fields are written into the synced data. On the client, the fields are
     * overwritten from that data, so animations and movement there use the server's values. The
     * int casts drop any fractional part of speed and target speed, while moveSpeed stays a float.
     */
    private void sync(){
        if(PTMWorld.isServer(f_19853_)){
            this.m_20088_().m_135381_(SPEED,(int) f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED,(int) targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED,(float) moveSpeed);
            this.m_20088_().m_135381_(PITCH,pitch);
            this.m_20088_().m_135381_(BELLOWS,bellows);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.bellows = this.m_20088_().m_135370_(BELLOWS);
        }
    }

    @Override
    public void m_6075_() {
        // Sync runs first, so the door logic, the seats and the inherited tick on the client all
        // see the current server values.
        sync();

        //Двери
        double y = PTMEntity.getY(this);
        int id = this.f_19848_;
        // The flag defaults to false. With no OldTramF within 20.0 of the point PTMCoords gives
        // for 12, this leads to a close call, but only if the check below passes.
        boolean backDoorsOpen = false;
        double frontXpos = PTMCoords.getX(12, this);
        double frontZpos = PTMCoords.getZ(12, this);
        // exists is checked before getNearest with the same class, radius, point and own id, so
        // getNearest only runs when a match is known to exist.
        if(PTMEntity.exists(OldTramF.class,20.0, this.f_19853_, frontXpos, y, frontZpos, id)) {
            this.f = PTMEntity.getNearest(OldTramF.class,20.0, this.f_19853_, frontXpos, y, frontZpos, id);
            // This car follows the RB door flag of the OldTramF it found.
            backDoorsOpen = ((Transport)f).doorsOpenRB;
        }

        // Doors are driven only when an OldTramVL near the offset-4 point and an OldTramVE near
        // the offset -4 point are both within 12.0. If either is missing, no open or close call is
        // made.
        if(PTMEntity.exists(OldTramVL.class,12.0, f_19853_, PTMCoords.getX(4,this), y, PTMCoords.getZ(4,this), f_19848_) &&
                PTMEntity.exists(OldTramVE.class,12.0, f_19853_, PTMCoords.getX(-4,this), y, PTMCoords.getZ(-4,this), f_19848_)){

            this.vl = PTMEntity.getNearest(OldTramVL.class,12.0, f_19853_, PTMCoords.getX(4,this), y, PTMCoords.getZ(4,this), f_19848_);
            this.ve = PTMEntity.getNearest(OldTramVE.class,12.0, f_19853_, PTMCoords.getX(-4,this), y, PTMCoords.getZ(-4,this), f_19848_);

            // Opening or closing mirrors the flag read from OldTramF above.
            if(backDoorsOpen){
                OldTramF.doorsOpen(this);
            } else {
                OldTramF.doorsClose(this);
            }
        }

        // Each seat key joins this entity's id with a fixed suffix, so id 57 gives "57seat204".
        // Cars with different ids therefore never share a seat key.
        PTMEntity.moveSeatWith(id + "seat204",1.04,2.04,2.84,
                this,"old_tram_e","tram_seat",3,y,3);

        PTMEntity.moveSeatWith(id + "seat205",-1.03,2.04,0.08,
                this,"old_tram_e","tram_seat",0,y,0);

        PTMEntity.moveSeatWith(id + "seat206",0.44,2.04,-2.35,
                this,"old_tram_e","tram_seat",-4,y,-4);

        // The inherited tick runs after the doors and seats are updated.
        super.m_6075_();
    }
}
