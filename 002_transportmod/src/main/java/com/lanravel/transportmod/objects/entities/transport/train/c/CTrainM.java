/*
 * Runs one car of the C train each tick. It syncs speed, move speed and pitch between server and
 * client, and copies the left-back and right-back door states from the nearest CTrainF. It applies
 * those states once both neighbouring CTrainVC and CTrainVM parts are found, places three seats,
 * and then hands on to TransportM. All four GeckoLib controllers share one predicate that reads
 * door and pitch state, so the animations follow whatever the last sync left in the fields.
 */
package com.lanravel.transportmod.objects.entities.transport.train.c;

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

@SuppressWarnings("deprecation")
public class CTrainM extends TransportM {
    /**
     * Every controller uses this::predicate, so whichever one fires sets the animations of all
     * four.
     */
    private final AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);
    /**
     * The 10-tick transition blends pitch changes, where the door and size controllers switch
     * within 1 tick.
     */
    private final AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(CTrainM.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(CTrainM.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(CTrainM.class, EntityDataSerializers.f_135028_);

    public CTrainM(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Each name joins a fixed prefix with the helper's result, e.g. "animation.c_train_m." plus
     * whatever getDoorsAnimation("LB") returns. thenPlayAndHold keeps the final frame until a
     * different name is set.
     */
    private PlayState predicate(AnimationState animationState) {
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_m." + getDoorsAnimation("LB")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_m." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_m.pitch" + getPitchAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.c_train_m.size"));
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
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0.0f);
        this.m_20088_().m_135372_(PITCH, 0);
    }

    /**
     * Only the server writes these fields into the entity data, and clients overwrite their copies
     * from it. The int cast truncates, so 3.8 is sent as 3.
     */
    private void sync() {
        if(PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int)this.f_20953_);
            this.m_20088_().m_135381_(MOVE_SPEED, (float)this.moveSpeed);
            this.m_20088_().m_135381_(PITCH, this.pitch);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.pitch = this.m_20088_().m_135370_(PITCH);
        }
    }

    @Override
    public void m_6075_() {
        // Sync runs first so the door logic and the parent tick see this tick's values.
        this.sync();
        double y = PTMEntity.getY(this);
        // Both stay false unless a front car is found, so with no CTrainF in range the doors are
        // closed below.
        boolean doorsLB = false;
        boolean doorsRB = false;

        double frontXpos = PTMCoords.getX(14, this);
        double frontZpos = PTMCoords.getZ(14, this);
        int id = this.f_19848_;

        if(PTMEntity.exists(CTrainF.class, 20.0D, this.f_19853_, frontXpos, y, frontZpos, id)) {
            this.f = PTMEntity.getNearest(CTrainF.class, 20.0D, this.f_19853_, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport)this.f).doorsOpenLB;
            doorsRB = ((Transport)this.f).doorsOpenRB;
        }

        // Door calls happen only when both parts lie within 8 of the offset points. Otherwise vc
        // and vm keep their old values and nothing changes this tick.
        if(PTMEntity.exists(CTrainVC.class, 8.0D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this)) &&
                PTMEntity.exists(CTrainVM.class, 8.0D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {

            this.vc = PTMEntity.getNearest(CTrainVC.class, 8.0D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            this.vm = PTMEntity.getNearest(CTrainVM.class, 8.0D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));

            if(doorsLB) {
                CTrainF.doorsOpen(this, "L");
            } else {
                CTrainF.doorsClose(this, "L");
            }

            if(doorsRB) {
                CTrainF.doorsOpen(this, "R");
            } else {
                CTrainF.doorsClose(this, "R");
            }
        }

        // Keys join the entity id with a label, e.g. id 57 gives "57seat124", which keeps each
        // car's seats apart.
        PTMEntity.moveSeatWith(id + "seat124", -1.05D, 1.7D, 2.3D, this,
                "c_train_m", "tr_seat", 2.0D, y, 2.0D);

        PTMEntity.moveSeatWith(id + "seat125", 1.05D,  1.7D, -1.6D, this,
                "c_train_m", "tr_seat_90",-1.0D, y, -1.0D);

        PTMEntity.moveSeatWith(id + "seat126", -1.05D, 1.7D, -2.9D, this,
                "c_train_m", "tr_seat", -3.0D, y, -3.0D);

        // The parent tick runs last, after f, vc, vm and the synced fields are set.
        super.m_6075_();
    }
}
