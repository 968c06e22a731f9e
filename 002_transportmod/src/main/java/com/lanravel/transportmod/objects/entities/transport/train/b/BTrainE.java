/*
 * Runs a BTrainE entity. Each m_6075_ call first runs sync(), then looks for a BTrainF and a
 * BTrainM near separate points. A found BTrainF supplies the LB and RB door flags and its engine
 * flag, and triggers BTrainF.soundB. The doors are set only when a BTrainVL and a BTrainVE are
 * both in range. Five synched accessors carry speed, move speed, pitch and the LF and RF door
 * flags to the client.
 */
package com.lanravel.transportmod.objects.entities.transport.train.b;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
import com.lanravel.transportmod.objects.entities.transport.base.TransportF;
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

public class BTrainE extends TransportE {
    public BTrainE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    private final AnimationController<?> lf_doors_controller
            = new AnimationController(this, "lf_doors_controller", 1, this::predicate);
    private final AnimationController<?> lb_doors_controller
            = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rf_doors_controller
            = new AnimationController(this, "rf_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller
            = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller
            = new AnimationController(this, "size_controller", 1, this::predicate);
    /**
     * Door and size controllers blend over 1 tick and pitch over 10.
     */
    private final AnimationController<?> pitch_controller
            = new AnimationController(this, "pitch_controller", 10, this::predicate);

    /**
     * GeckoLib calls this for each controller, yet every call resets all six animations. Names are
     * "animation.b_train_e." plus getDoorsAnimation's result for LF, LB, RF or RB. The pitch
     * suffix from getPitchAnimation() follows "pitch" with no dot, and size is fixed. CONTINUE
     * keeps them all playing.
     */
    private <E extends GeoAnimatable> PlayState predicate(AnimationState<E> animationState) {
        lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_e." + getDoorsAnimation("LF")));

        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_e." + getDoorsAnimation("LB")));

        rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_e." + getDoorsAnimation("RF")));

        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_e." + getDoorsAnimation("RB")));

        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_e.pitch" + getPitchAnimation()));

        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_e.size"));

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

    /* SYNC */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(BTrainE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(BTrainE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(BTrainE.class, EntityDataSerializers.f_135028_);
    /**
     * No accessor exists here for LB or RB, since m_6075_ reads those flags from BTrainF on each
     * call.
     */
    private static final EntityDataAccessor<Boolean> DOORS_LF = SynchedEntityData.m_135353_(BTrainE.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_RF = SynchedEntityData.m_135353_(BTrainE.class, EntityDataSerializers.f_135035_);

    /**
     * super runs first so inherited entries are kept. Numbers then start at zero and both door
     * flags at false, because sync() reads all five on the client.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, (float) 0);
        this.m_20088_().m_135372_(PITCH, 0);
        this.m_20088_().m_135372_(DOORS_LF, false);
        this.m_20088_().m_135372_(DOORS_RF, false);
    }

    private void sync() {
        // The server writes its fields out and the client copies them back, so client-side edits
        // last only until the next sync(). The (int) cast drops any fraction of f_20953_, e.g. 2.7
        // arrives as 2.
        if (PTMWorld.isServer(this.f_19853_)) {
            m_20088_().m_135381_(SPEED, (int) this.f_20953_);
            m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
            m_20088_().m_135381_(PITCH, this.pitch);
            m_20088_().m_135381_(DOORS_LF, this.doorsOpenLF);
            m_20088_().m_135381_(DOORS_RF, this.doorsOpenRF);
        } else {
            this.f_20953_ = m_20088_().m_135370_(SPEED);
            this.moveSpeed = m_20088_().m_135370_(MOVE_SPEED);
            this.pitch = m_20088_().m_135370_(PITCH);
            this.doorsOpenRF = m_20088_().m_135370_(DOORS_RF);
            this.doorsOpenLF = m_20088_().m_135370_(DOORS_LF);
        }
    }

    public void m_6075_() {
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // All three flags default to false. With no BTrainF in range, soundB is skipped and the
        // doors are closed if the check below passes.
        boolean doorsLB = false, doorsRB = false, isFrontOn = false;

        // BTrainF is sought around the point PTMCoords gives for 26, and BTrainM around the point
        // for 14, within 48 and 28 respectively.
        double frontXpos = PTMCoords.getX(26, this);
        double frontZpos = PTMCoords.getZ(26, this);

        double middleXpos = PTMCoords.getX(14, this);
        double middleZpos = PTMCoords.getZ(14, this);

        int id = this.f_19848_;

        // exists guards getNearest, so f is replaced only when a match is found. The door flags,
        // the engine flag and the soundB call all come from that match.
        if (PTMEntity.exists(BTrainF.class, 48, this.f_19853_, frontXpos, y, frontZpos, id)) {
            this.f = PTMEntity.getNearest(BTrainF.class, 48, this.f_19853_, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport) f).doorsOpenLB;
            doorsRB = ((Transport) f).doorsOpenRB;
            isFrontOn = ((TransportF) f).engine;
            BTrainF.soundB(this.f_19853_, x, y, z, f, this, isFrontOn);
        }

        // With no BTrainM in range, m keeps its previous value; nothing else in this method reads
        // it.
        if (PTMEntity.exists(BTrainM.class, 28, this.f_19853_, middleXpos, y, middleZpos, id)) {
            this.m = PTMEntity.getNearest(BTrainM.class, 28, this.f_19853_, middleXpos, y, middleZpos, id);
        }

        // BTrainVL (at 4) and BTrainVE (at -4) must both lie within 10. If either is missing, vl
        // and ve are left unchanged and no door call runs.
        if (PTMEntity.exists(BTrainVL.class, 10, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this))
                && PTMEntity.exists(BTrainVE.class, 10, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {
            this.vl = PTMEntity.getNearest(BTrainVL.class, 10, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            this.ve = PTMEntity.getNearest(BTrainVE.class, 10, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));

            if (doorsLB) BTrainF.doorsOpen(this, "L");
            else BTrainF.doorsClose(this, "L");

            if (doorsRB) BTrainF.doorsOpen(this, "R");
            else BTrainF.doorsClose(this, "R");
        }


        // Keys join the entity id with a label, e.g. id 37 gives "37seat117", so each BTrainE
        // keeps its own seats. seat119 uses "tr_driver_seat", a first offset of 0.0 and 1.78 where
        // the other two use 1.7.
        PTMEntity.moveSeatWith(id + "seat117", 1.05, 1.7, 2.9, this, "b_train_e", "tr_seat_90", 1, y, 1);
        PTMEntity.moveSeatWith(id + "seat118", -1.05, 1.7, -2.8, this, "b_train_e", "tr_seat", -2, y, -2);
        PTMEntity.moveSeatWith(id + "seat119", 0.0, 1.78, -3.54, this, "b_train_e", "tr_driver_seat", -4, y, -4);

        super.m_6075_();
    }
}
