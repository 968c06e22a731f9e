/*
 * Runs an ATrainM entity. Each m_6075_ call first runs sync(), then copies the door flags of a
 * nearby ATrainF. Those flags go through ATrainF.doorsOpen or doorsClose only when both an
 * ATrainVC and an ATrainVM are found. Three seats are then moved and super.m_6075_() runs last.
 * Speed, move speed and pitch reach the client through synched accessors, and one predicate drives
 * all four animation controllers.
 */
package com.lanravel.transportmod.objects.entities.transport.train.a;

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

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class ATrainM extends TransportM {
    public ATrainM(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    private final AnimationController<?> lb_doors_controller
            = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller
            = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller
            = new AnimationController(this, "size_controller", 1, this::predicate);
    /**
     * Door and size controllers blend over 1 tick and pitch over 10, so pitch changes ease in more
     * slowly.
     */
    private final AnimationController<?> pitch_controller
            = new AnimationController(this, "pitch_controller", 10, this::predicate);

    /**
     * GeckoLib calls this for each controller, yet every call resets all four animations. Door
     * names are "animation.a_train_m." plus getDoorsAnimation's result for a side key. The pitch
     * name has no dot, so the suffix from getPitchAnimation() is appended straight after "pitch".
     * Returning CONTINUE keeps every controller playing.
     */
    private <E extends GeoAnimatable> PlayState predicate(AnimationState<E> animationState) {
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_m." + getDoorsAnimation("LB")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_m." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_m.pitch" + getPitchAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_m.size"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(lb_doors_controller);
        controllers.add(rb_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(size_controller);
    }

    /* SYNC */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ATrainM.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ATrainM.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ATrainM.class, EntityDataSerializers.f_135028_);

    /**
     * super runs first so inherited entries are kept, and each accessor then starts at zero
     * because sync() reads all three on the client.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, (float) 0);
        this.m_20088_().m_135372_(PITCH, 0);

    }

    private void sync() {
        // PTMWorld.isServer decides the direction: the server writes its fields out, and the
        // client overwrites its own fields with them.
        if (PTMWorld.isServer(this.f_19853_)) {
            // The (int) cast drops any fraction, e.g. 2.7 reaches the client as 2.
            m_20088_().m_135381_(SPEED, (int) this.f_20953_);
            m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
            m_20088_().m_135381_(PITCH, this.pitch);
        } else {
            this.f_20953_ = m_20088_().m_135370_(SPEED);
            this.moveSpeed = m_20088_().m_135370_(MOVE_SPEED);
            this.pitch = m_20088_().m_135370_(PITCH);
        }
    }

    public void m_6075_() {
        sync();
        double y = PTMEntity.getY(this);
        // With no ATrainF in range both flags stay false, so the doors are closed if the check
        // below passes.
        boolean doorsLB = false, doorsRB = false;

        double frontXpos = PTMCoords.getX(14, this);
        double frontZpos = PTMCoords.getZ(14, this);

        int id = this.f_19848_;

        // exists guards getNearest, which runs only for a match within 20. Otherwise f keeps its
        // previous value.
        if (PTMEntity.exists(ATrainF.class, 20, this.f_19853_, frontXpos, y, frontZpos, id)) {
            this.f = PTMEntity.getNearest(ATrainF.class, 20, this.f_19853_, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport) f).doorsOpenLB;
            doorsRB = ((Transport) f).doorsOpenRB;
        }

        // Both parts must lie within 8 of the points PTMCoords gives for 4 and -4. If either is
        // missing, vc and vm stay as they were and no door call is made.
        if (PTMEntity.exists(ATrainVC.class, 8, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this))
                && PTMEntity.exists(ATrainVM.class, 8, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {
            this.vc = PTMEntity.getNearest(ATrainVC.class, 8, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            this.vm = PTMEntity.getNearest(ATrainVM.class, 8, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));

            if (doorsLB) ATrainF.doorsOpen(this, "L");
            else ATrainF.doorsClose(this, "L");

            if (doorsRB) ATrainF.doorsOpen(this, "R");
            else ATrainF.doorsClose(this, "R");
        }

        // Keys join the entity id with a label, e.g. id 37 gives "37seat104", so each ATrainM
        // keeps its own seats. These calls run whether or not any part was found.
        PTMEntity.moveSeatWith(id + "seat104", -1.05, 1.7, 2.3, this, "a_train_m", "tr_seat", 2, y, 2);
        PTMEntity.moveSeatWith(id + "seat105", 1.05, 1.7, -1.6, this, "a_train_m", "tr_seat_90", -1, y, -1);
        PTMEntity.moveSeatWith(id + "seat106", -1.05, 1.7, -2.9, this, "a_train_m", "tr_seat", -3, y, -3);

        super.m_6075_();
    }
}
