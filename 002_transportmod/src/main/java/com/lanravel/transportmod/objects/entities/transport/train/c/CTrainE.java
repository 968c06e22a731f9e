/*
 * Entity extending TransportE with six GeckoLib controllers, which also syncs its LF and RF door
 * flags along with speed, move speed and pitch. Each m_6075_ call syncs first, then reads the LB
 * and RB flags and the engine state of a nearby CTrainF and hands them to CTrainF.soundC. It next
 * stores a nearby CTrainM and applies the LB and RB flags to the L and R doors once a CTrainVL and
 * a CTrainVE are both found. It ends by placing three seats and calling super.m_6075_.
 */
package com.lanravel.transportmod.objects.entities.transport.train.c;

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

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class CTrainE extends TransportE {

    /**
     * All six controllers share predicate, so any one of them resets all six animations; only
     * pitch_controller passes 10 rather than 1.
     */
    private final AnimationController<?> lf_doors_controller = new AnimationController<>(this, "lf_doors_controller", 1, this::predicate);
    private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rf_doors_controller = new AnimationController<>(this, "rf_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);

    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);

    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(CTrainE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(CTrainE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(CTrainE.class, EntityDataSerializers.f_135028_);

    /**
     * Only the front door flags get accessors here; the LB and RB values used in m_6075_ are read
     * from the CTrainF instead.
     */
    private static final EntityDataAccessor<Boolean> DOORS_LF = SynchedEntityData.m_135353_(CTrainE.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_RF = SynchedEntityData.m_135353_(CTrainE.class, EntityDataSerializers.f_135035_);

    public CTrainE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * A door suffix "x" for "RF" gives "animation.c_train_e.x"; pitch appends its suffix directly,
     * so "1" gives "animation.c_train_e.pitch1".
     */
    private PlayState predicate(AnimationState animationState) {

        lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_e." + getDoorsAnimation("LF")));
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_e." + getDoorsAnimation("LB")));

        rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_e." + getDoorsAnimation("RF")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_e." + getDoorsAnimation("RB")));

        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_e.pitch" + getPitchAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_e.size"));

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
        // The parent's entries come first; the two door accessors then start at false, beside the
        // numeric ones at 0.
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0f);
        this.m_20088_().m_135372_(PITCH, 0);

        this.m_20088_().m_135372_(DOORS_LF, false);
        this.m_20088_().m_135372_(DOORS_RF, false);
    }

    /**
     * The server writes all five fields, with f_20953_ truncated to int; the client overwrites all
     * five from the synched data, and the RF and LF reads are independent, so their order has no
     * effect.
     */
    private void sync(){
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int) this.f_20953_);
            this.m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
            this.m_20088_().m_135381_(PITCH, this.pitch);

            this.m_20088_().m_135381_(DOORS_LF, this.doorsOpenLF);
            this.m_20088_().m_135381_(DOORS_RF, this.doorsOpenRF);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.pitch = this.m_20088_().m_135370_(PITCH);

            this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_RF);
            this.doorsOpenLF = this.m_20088_().m_135370_(DOORS_LF);

        }
    }

    @Override
    public void m_6075_() {

        this.sync();
        Level level = this.f_19853_;
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        boolean doorsLB = false;
        boolean doorsRB = false;
        // The search points differ by target: offset 26 with argument 48 for CTrainF, 14 with 28
        // for CTrainM, and 4 and -4 with 10 for CTrainVL and CTrainVE.
        double frontXpos = PTMCoords.getX(26, this);
        double frontZpos = PTMCoords.getZ(26, this);
        double middleXpos = PTMCoords.getX(14, this);
        double middleZpos = PTMCoords.getZ(14, this);
        int id = this.f_19848_;
        if (PTMEntity.exists(CTrainF.class, 48, level, frontXpos, y, frontZpos, id)) {
            // If no CTrainF is found, f keeps its earlier value, soundC is skipped for this call,
            // and both door flags stay false.
            this.f = PTMEntity.getNearest(CTrainF.class, 48, level, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport) this.f).doorsOpenLB;
            doorsRB = ((Transport) this.f).doorsOpenRB;
            // The cast needs the value from getNearest to be a TransportF, or the call throws
            // ClassCastException.
            boolean isFrontOn = ((TransportF)this.f).engine;
            CTrainF.soundC(level, x, y, z, this.f, this, isFrontOn);
        }
        if (PTMEntity.exists(CTrainM.class, 28, level, middleXpos, y, middleZpos, id)) {
            // Without a match, m keeps whatever it held before; the rest of this method reads
            // neither m nor its value.
            this.m = PTMEntity.getNearest(CTrainM.class, 28, level, middleXpos, y, middleZpos, id);
        }
        // Both searches must succeed before any door call runs, so a missing VL or VE leaves the
        // doors untouched for this call.
        if (PTMEntity.exists(CTrainVL.class, 10, level, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this)) &&
                PTMEntity.exists(CTrainVE.class, 10, level, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {
            this.vl = PTMEntity.getNearest(CTrainVL.class, 10, level, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            this.ve = PTMEntity.getNearest(CTrainVE.class, 10, level, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));

            if (doorsLB) {
                CTrainF.doorsOpen(this, "L");
            } else {
                CTrainF.doorsClose(this, "L");
            }
            if (doorsRB) {
                CTrainF.doorsOpen(this, "R");
            } else {
                CTrainF.doorsClose(this, "R");
            }
        }

        // Each key is the id plus a fixed label, so id 5 gives "5seat129" for the third seat,
        // which uses "tr_driver_seat" at x offset 0.
        PTMEntity.moveSeatWith(id + "seat127", 1.05, 1.7, 2.9, this, "c_train_e","tr_seat_90", 1, y, 1);
        PTMEntity.moveSeatWith(id + "seat128", -1.05, 1.7, -2.8, this, "c_train_e", "tr_seat", -2, y, -2);
        PTMEntity.moveSeatWith(id + "seat129", 0, 1.78, -3.54, this, "c_train_e", "tr_driver_seat", -4, y, -4);

        super.m_6075_();
    }

}
