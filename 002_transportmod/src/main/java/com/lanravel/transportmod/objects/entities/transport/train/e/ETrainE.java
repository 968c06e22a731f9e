/*
 * Drives one car of the e train, with seven GeckoLib controllers that all share a single
 * predicate. Speed, move speed, pitch and its own front door flags go through synced entity data:
 * the server writes them and the client reads them at the start of each m_6075_ call. That call
 * takes the back door flags and the engine flag from the nearest ETrainF and starts its sound. It
 * also records the nearest ETrainM. When an ETrainVL and an ETrainVE are both near, it applies the
 * door flags. It then moves three seats before the parent's m_6075_ runs.
 */
package com.lanravel.transportmod.objects.entities.transport.train.e;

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

public class ETrainE extends TransportE {
    /**
     * Pitch and rhomb use ten transition ticks and the rest use one, so pitch and rhomb changes
     * blend over a longer time.
     */
    private final AnimationController<?> lf_doors_controller = new AnimationController<>(this, "lf_doors_controller", 1, this::predicate);
    private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rf_doors_controller = new AnimationController<>(this, "rf_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> rhomb_controller = new AnimationController<>(this, "rhomb_controller", 10, this::predicate);
    /**
     * The two door keys carry only the front doors, LF and RF. The back door flags are not synced
     * here; they are taken from the front car in m_6075_.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ETrainE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ETrainE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ETrainE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DOORS_LF = SynchedEntityData.m_135353_(ETrainE.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_RF = SynchedEntityData.m_135353_(ETrainE.class, EntityDataSerializers.f_135035_);

    public ETrainE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Rebuilds every controller's animation on each call and always returns CONTINUE. The rhomb
     * and size names are fixed. The door and pitch names depend on getDoorsAnimation and
     * getPitchAnimation; the pitch name is "animation.e_train_e.pitch" followed by that result
     * with no dot.
     */
    private PlayState predicate(AnimationState<?> animationState) {
        lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_e." + getDoorsAnimation("LF")));
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_e." + getDoorsAnimation("LB")));
        rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_e." + getDoorsAnimation("RF")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_e." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_e.pitch" + getPitchAnimation()));
        rhomb_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_e.rhomb_down"));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_e.size"));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(lf_doors_controller);
        controllers.add(lb_doors_controller);
        controllers.add(rf_doors_controller);
        controllers.add(rb_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(rhomb_controller);
        controllers.add(size_controller);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        m_20088_().m_135372_(SPEED, 0);
        m_20088_().m_135372_(MOVE_SPEED, 0.0F);
        m_20088_().m_135372_(PITCH, 0);
        // The front door defaults are false, so these doors start closed until the server sends
        // its values.
        m_20088_().m_135372_(DOORS_LF, false);
        m_20088_().m_135372_(DOORS_RF, false);
    }

    private void sync() {
        if (PTMWorld.isServer(f_19853_)) {
            // The int cast drops the fraction, so a value of 3.7 reaches clients as 3.
            m_20088_().m_135381_(SPEED, (int) f_20953_);
            m_20088_().m_135381_(MOVE_SPEED, (float) moveSpeed);
            m_20088_().m_135381_(PITCH, pitch);
            m_20088_().m_135381_(DOORS_LF, doorsOpenLF);
            m_20088_().m_135381_(DOORS_RF, doorsOpenRF);
        } else {
            // On the client the local fields are replaced by the server's last values, so any
            // local change is lost.
            f_20953_ = m_20088_().m_135370_(SPEED);
            moveSpeed = m_20088_().m_135370_(MOVE_SPEED);
            pitch = m_20088_().m_135370_(PITCH);
            doorsOpenRF = m_20088_().m_135370_(DOORS_RF);
            doorsOpenLF = m_20088_().m_135370_(DOORS_LF);
        }
    }

    @Override
    public void m_6075_() {
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        boolean doorsLB = false;
        boolean doorsRB = false;
        boolean isFrontOn = false;
        // The front car is searched for around offset 26 with radius 48, and the middle car around
        // offset 14 with radius 28. Both lookups pass id.
        double frontXpos = PTMCoords.getX(26, this);
        double frontZpos = PTMCoords.getZ(26, this);
        double middleXpos = PTMCoords.getX(14, this);
        double middleZpos = PTMCoords.getZ(14, this);
        int id = f_19848_;

        // When a front car is found, it supplies the back door flags and its engine flag, and
        // soundE gets this car's position. When none is found, no sound call happens, f is left as
        // before, and the door flags stay false.
        if (PTMEntity.exists(ETrainF.class, 48d, f_19853_, frontXpos, y, frontZpos, id)) {
            f = PTMEntity.getNearest(ETrainF.class, 48d, f_19853_, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport) f).doorsOpenLB;
            doorsRB = ((Transport) f).doorsOpenRB;
            isFrontOn = ((TransportF) f).engine;
            ETrainF.soundE(f_19853_, x, y, z, f, this, isFrontOn);
        }

        // m is set only when an ETrainM is in range; otherwise it keeps its earlier value.
        if (PTMEntity.exists(ETrainM.class, 28d, f_19853_, middleXpos, y, middleZpos, id)) {
            m = PTMEntity.getNearest(ETrainM.class, 28d, f_19853_, middleXpos, y, middleZpos, id);
        }

        // exists uses 10d and getNearest uses the int 10, which widens to the same radius. Doors
        // change only when both ETrainVL and ETrainVE are found.
        if (PTMEntity.exists(ETrainVL.class, 10d, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) &&
             PTMEntity.exists(ETrainVE.class, 10d, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            vl = PTMEntity.getNearest(ETrainVL.class, 10, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            ve = PTMEntity.getNearest(ETrainVE.class, 10, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);

            if (doorsLB) ETrainF.doorsOpen(this, "L");
            else ETrainF.doorsClose(this, "L");
            if (doorsRB) ETrainF.doorsOpen(this, "R");
            else ETrainF.doorsClose(this, "R");
        }

        // Three seats, one of them a driver seat. Each is keyed by the entity id plus a label, so
        // id 57 gives "57seat147".
        PTMEntity.moveSeatWith(id + "seat147",  1.06, 1.54, 3.7,    this, "e_train_e", "tr_seat_180",   6,  y, 6);
        PTMEntity.moveSeatWith(id + "seat148",  -0.46, 1.54, -2.76, this, "e_train_e", "tr_seat_0",    -4, y, -4);
        PTMEntity.moveSeatWith(id + "seat149",  0, 2.02, -3.54,     this, "e_train_e", "tr_driver_seat",-4, y, -4);

        // Runs last, so the parent sees this call's synced values, door changes and moved seats.
        super.m_6075_();
    }
}
