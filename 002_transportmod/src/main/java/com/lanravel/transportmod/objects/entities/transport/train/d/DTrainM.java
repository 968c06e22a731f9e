/*
 * Drives one car of the d train as a GeckoLib-animated entity. Its four animation controllers
 * share one predicate, and each call of that predicate resets all four animations from door and
 * pitch state. Speed, move speed and pitch go through synced entity data. The server writes them
 * and the client reads them at the start of each m_6075_ call, so client animations use server
 * values. That call then copies the back door flags from the nearest DTrainF, applies them when a
 * DTrainVC and a DTrainVM are both near, moves three seats, and only then runs the parent's
 * m_6075_.
 */
package com.lanravel.transportmod.objects.entities.transport.train.d;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportM;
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

public class DTrainM extends TransportM {
    /**
     * The controllers differ only in name and transition ticks. All of them point to predicate, so
     * whichever runs first sets every animation.
     */
    private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);

    /**
     * These keys belong to DTrainM and sync both writes and reads them, so m_8097_ must give each
     * one a default.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(DTrainM.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(DTrainM.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(DTrainM.class, EntityDataSerializers.f_135028_);

    public DTrainM(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Always returns CONTINUE, so the controllers never stop, and thenPlayAndHold keeps each
     * animation on its last frame. The pitch name puts getPitchAnimation() straight after "pitch"
     * with no dot, while the door names get a dot before their suffix.
     */
    private PlayState predicate(AnimationState<?> animationState) {
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_m." + getDoorsAnimation("LB")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_m." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_m.pitch" + getPitchAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_m.size"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(lb_doors_controller);
        controllers.add(rb_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(size_controller);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        m_20088_().m_135372_(SPEED, 0);
        m_20088_().m_135372_(MOVE_SPEED, 0.0F);
        m_20088_().m_135372_(PITCH, 0);
    }

    private void sync() {
        if (PTMWorld.isServer(f_19853_)) {
            // The int cast drops the fraction, so a value of 3.7 reaches clients as 3.
            m_20088_().m_135381_(SPEED, (int) f_20953_);
            m_20088_().m_135381_(MOVE_SPEED, (float) moveSpeed);
            m_20088_().m_135381_(PITCH, pitch);
        } else {
            // On the client the local fields are overwritten with what the server last sent, so
            // any change made locally is lost.
            f_20953_ = m_20088_().m_135370_(SPEED);
            moveSpeed = m_20088_().m_135370_(MOVE_SPEED);
            pitch = m_20088_().m_135370_(PITCH);
        }
    }

    @Override
    public void m_6075_() {
        sync();
        double y = PTMEntity.getY(this);
        boolean doorsLB = false;
        boolean doorsRB = false;
        // Offset 14 gives the point where the front car is searched for, with a radius of 20
        // around it.
        double frontXpos = PTMCoords.getX(14, this);
        double frontZpos = PTMCoords.getZ(14, this);
        int id = f_19848_;

        // If no DTrainF is found, f keeps its earlier value and both door flags stay false, so the
        // doors are closed below whenever the side entities exist.
        if (PTMEntity.exists(DTrainF.class, 20d, f_19853_, frontXpos, y, frontZpos, id)) {
            f = PTMEntity.getNearest(DTrainF.class, 20d, f_19853_, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport) f).doorsOpenLB;
            doorsRB = ((Transport) f).doorsOpenRB;
        }

        // Doors change only when both side entities are found; otherwise this car's door state is
        // left as it was. Unlike the front lookup, these lookups do not pass id.
        if (PTMEntity.exists(DTrainVC.class, 8d, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this)) &&
             PTMEntity.exists(DTrainVM.class, 8d, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {
            this.vc = PTMEntity.getNearest(DTrainVC.class, 8d, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            this.vm = PTMEntity.getNearest(DTrainVM.class, 8d, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));

            if (doorsLB) DTrainF.doorsOpen(this, "L");
            else DTrainF.doorsClose(this, "L");
            if (doorsRB) DTrainF.doorsOpen(this, "R");
            else DTrainF.doorsClose(this, "R");
        }

        // Each seat key joins the entity id and a fixed label: for example, id 57 gives
        // "57seat134", which keeps the seats of different cars apart.
        PTMEntity.moveSeatWith(id + "seat134",  -1.05, 1.7, 2.3,    this, "d_train_m", "tr_seat",     2,   y, 2);
        PTMEntity.moveSeatWith(id + "seat135",  1.05,  1.7, -1.6,   this, "d_train_m", "tr_seat_90", -1, y, -1);
        PTMEntity.moveSeatWith(id + "seat136",  -1.05, 1.7, -2.9,   this, "d_train_m", "tr_seat",    -3,  y, -3);

        // Runs last, so the parent sees the synced values, the door changes and the moved seats
        // from this call.
        super.m_6075_();
    }
}
