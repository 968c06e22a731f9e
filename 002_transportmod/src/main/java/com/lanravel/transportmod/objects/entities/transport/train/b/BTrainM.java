/*
 * Entity extending TransportM that animates its doors, pitch and size through GeckoLib and keeps
 * three movement fields in step between server and client. Each m_6075_ call runs sync and reads
 * the LB and RB door flags of a nearby BTrainF. It applies those flags to the L and R doors only
 * when a BTrainVC and a BTrainVM are both found, then calls moveSeatWith for three seats and
 * finally super.m_6075_.
 */
package com.lanravel.transportmod.objects.entities.transport.train.b;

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

public class BTrainM extends TransportM {

    /**
     * Every controller uses the same predicate, so a call from any one of them resets the
     * animations of all four; only pitch_controller passes 10 instead of 1 as its third argument.
     */
    private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);

    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);

    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(BTrainM.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(BTrainM.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(BTrainM.class, EntityDataSerializers.f_135028_);

    public BTrainM(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Each name is a prefix plus a suffix: getDoorsAnimation("LB") returning "x" gives
     * "animation.b_train_m.x", while pitch has no dot before its suffix, so a suffix "1" gives
     * "animation.b_train_m.pitch1".
     */
    private PlayState predicate(AnimationState animationState) {

        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_m." + getDoorsAnimation("LB")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_m." + getDoorsAnimation("RB")));

        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_m.pitch" + getPitchAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.b_train_m.size"));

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
        // The parent's entries are handled first; the three accessors declared here then start at
        // 0, 0f and 0.
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0f);
        this.m_20088_().m_135372_(PITCH, 0);
    }

    /**
     * On the server the fields are written into the synched data, with f_20953_ cast to int so 2.7
     * becomes 2; on the client the same fields are overwritten from it, so a client-side change
     * lasts only until the next call.
     */
    private void sync(){
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int) this.f_20953_);
            this.m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
            this.m_20088_().m_135381_(PITCH, this.pitch);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.pitch = this.m_20088_().m_135370_(PITCH);
        }
    }

    @Override
    public void m_6075_() {

        this.sync();
        Level level = this.f_19853_;
        double y = PTMEntity.getY(this);
        // Both flags stay false when no BTrainF is found, so the door step below then closes both
        // sides.
        boolean doorsLB = false;
        boolean doorsRB = false;
        double frontXpos = PTMCoords.getX(14, this);
        double frontZpos = PTMCoords.getZ(14, this);
        int id = this.f_19848_;
        if (PTMEntity.exists(BTrainF.class, 20, level, frontXpos, y, frontZpos, id)) {
            // If the search fails, f keeps whatever it held before; only the local door flags fall
            // back to false.
            this.f = PTMEntity.getNearest(BTrainF.class, 20, level, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport) this.f).doorsOpenLB;
            doorsRB = ((Transport) this.f).doorsOpenRB;
        }
        // Door calls run only when both searches succeed, VC at offset 4 and VM at offset -4;
        // unlike the BTrainF search, no id is passed here.
        if (PTMEntity.exists(BTrainVC.class, 8, level, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this)) &&
                PTMEntity.exists(BTrainVM.class, 8, level, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {
            this.vc = PTMEntity.getNearest(BTrainVC.class, 8, level, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            this.vm = PTMEntity.getNearest(BTrainVM.class, 8, level, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));

            if (doorsLB) {
                BTrainF.doorsOpen(this, "L");
            } else {
                BTrainF.doorsClose(this, "L");
            }
            if (doorsRB) {
                BTrainF.doorsOpen(this, "R");
            } else {
                BTrainF.doorsClose(this, "R");
            }
        }

        // Each key joins the id with a fixed label, so id 5 gives "5seat114"; every seat has its
        // own label and its own offset arguments.
        PTMEntity.moveSeatWith(id + "seat114", -1.05, 1.7, 2.3, this, "b_train_m", "tr_seat", 2, y, 2);
        PTMEntity.moveSeatWith(id + "seat115", 1.05, 1.7, -1.6, this, "b_train_m","tr_seat_90", -1, y, -1);
        PTMEntity.moveSeatWith(id + "seat116", -1.05, 1.7, -2.9, this, "b_train_m","tr_seat", -3, y, -3);

        super.m_6075_();
    }

}
