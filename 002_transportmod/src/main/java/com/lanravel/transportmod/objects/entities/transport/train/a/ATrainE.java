/*
 * Runs one car of a multi-car train: on each tick it syncs speed, pitch and front door flags
 * between server and client, then finds neighbouring train parts near points offset from itself.
 * It uses their state for sound, door animations and seat placement. All six GeckoLib controllers
 * share one predicate, which rebuilds every animation from the current field values, so the fields
 * that sync and the tick method write decide what is drawn. Each synched accessor gets its
 * starting value in m_8097_, and sync relies on that.
 */
package com.lanravel.transportmod.objects.entities.transport.train.a;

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

public class ATrainE extends TransportE {

    /**
     * The third argument is the transition length in ticks. Each controller needs its own field
     * because the predicate sets animations on all of them by reference.
     */
    private final AnimationController<?> lf_doors_controller = new AnimationController<>(this, "lf_doors_controller", 1, this::predicate);
    private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rf_doors_controller = new AnimationController<>(this, "rf_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    /**
     * Pitch blends over 10 ticks, unlike 1 for the others, so a change in pitch eases in instead
     * of snapping.
     */
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    /**
     * SPEED and PITCH carry integers, MOVE_SPEED a float and the two door accessors booleans. Only
     * the left-front and right-front door flags are synched here.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ATrainE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ATrainE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ATrainE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DOORS_LF = SynchedEntityData.m_135353_(ATrainE.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_RF = SynchedEntityData.m_135353_(ATrainE.class, EntityDataSerializers.f_135035_);

    public ATrainE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * The same predicate serves every controller. Whichever controller calls it resets all six
     * animations, and each name is the "animation.a_train_e." prefix plus a door, pitch or size
     * suffix.
     */
    private PlayState predicate(AnimationState animationState) {
        lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_e." + getDoorsAnimation("LF")));
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_e." + getDoorsAnimation("LB")));

        rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_e." + getDoorsAnimation("RF")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_e." + getDoorsAnimation("RB")));

        // The pitch suffix is appended to "pitch", so the animation played depends on the current
        // pitch field.
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_e." + "pitch" + getPitchAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.a_train_e." + "size"));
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
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0.0f);
        this.m_20088_().m_135372_(PITCH, 0);
        this.m_20088_().m_135372_(DOORS_LF, false);
        this.m_20088_().m_135372_(DOORS_RF, false);
    }

    // Server writes its state into the synched data; clients read it back.
    private void sync() {
        // Only the server writes. A client overwrites its local fields with whatever the server
        // last sent, so client-side changes to these fields last only until the next sync.
        if (PTMWorld.isServer(f_19853_)) {
            // f_20953_ is stored as an int, so any fractional part is cut off before it is sent.
            this.m_20088_().m_135381_(SPEED, (int) f_20953_);
            this.m_20088_().m_135381_(MOVE_SPEED, (float) moveSpeed);
            this.m_20088_().m_135381_(PITCH, pitch);
            this.m_20088_().m_135381_(DOORS_LF, doorsOpenLF);
            this.m_20088_().m_135381_(DOORS_RF, doorsOpenRF);
        } else {
            this.f_20953_ = (this.m_20088_().m_135370_(SPEED));
            this.moveSpeed  = (this.m_20088_().m_135370_(MOVE_SPEED));
            this.pitch = (this.m_20088_().m_135370_(PITCH));
            this.doorsOpenRF = this.m_20088_().m_135370_(DOORS_RF);
            this.doorsOpenLF = this.m_20088_().m_135370_(DOORS_LF);
        }
    }

    @Override
    public void m_6075_() {
        // Sync runs first so the rest of the tick, and the animation predicate, see the server's
        // latest values.
        sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // These start false, so if no front car is found, both sides take the close branch below.
        boolean doorsLB = false;
        boolean doorsRB = false;
        // The front search point is offset 26 and the middle point 14 from this car. The neighbour
        // searches below centre on these points.
        double frontXpos = PTMCoords.getX(26, this);
        double frontZpos = PTMCoords.getZ(26, this);
        double middleXpos = PTMCoords.getX(14, this);
        double middleZpos = PTMCoords.getZ(14, this);
        int id = this.f_19848_;

        // The search passes this car's own id, which is then passed to getNearest as well.
        if (PTMEntity.exists(ATrainF.class, 48, f_19853_, frontXpos, y, frontZpos, id)) {
            f = PTMEntity.getNearest(ATrainF.class, 48, f_19853_, frontXpos, y, frontZpos, id);
            // Door state comes from the front car's back-left and back-right flags, so this car
            // follows the front car's doors.
            doorsLB = ((Transport) f).doorsOpenLB;
            doorsRB = ((Transport) f).doorsOpenRB;
            boolean isFrontOn = ((TransportF) f).engine;
            // Sound is driven from the front car and depends on whether its engine flag is set.
            ATrainF.soundA(f_19853_, x, y, z, f, this, isFrontOn);

        }
        if (PTMEntity.exists(ATrainM.class, 28, f_19853_, middleXpos, y, middleZpos, id)) {
            m = PTMEntity.getNearest(ATrainM.class, 28, f_19853_, middleXpos, y, middleZpos, id);
        }
        // These searches take no id, and doors are only opened or closed when both neighbours
        // exist: VL near offset 4 and VE near offset -4.
        if (PTMEntity.exists(ATrainVL.class, 10, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this))) {
            if (PTMEntity.exists(ATrainVE.class, 10, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {
                vl = PTMEntity.getNearest(ATrainVL.class, 10, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
                ve = PTMEntity.getNearest(ATrainVE.class, 10, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));
                // "L" and "R" pick the side, so each side opens or closes on its own.
                if (doorsLB) {
                    ATrainF.doorsOpen(this, "L");
                } else {
                    ATrainF.doorsClose(this, "L");
                }
                if (doorsRB) {
                    ATrainF.doorsOpen(this, "R");
                } else {
                    ATrainF.doorsClose(this, "R");
                }
            }
        }
        // Seat ids join this entity's id with a fixed suffix, for example 42 gives "42seat107", so
        // each car keeps its own three seats.
        PTMEntity.moveSeatWith(id + "seat107", 1.05, 1.7, 2.9, this, "a_train_e", "tr_seat_90", 1, y, 1);
        PTMEntity.moveSeatWith(id + "seat108", -1.05, 1.7, -2.8, this, "a_train_e", "tr_seat", -2, y, -2);
        PTMEntity.moveSeatWith(id + "seat109", 0, 1.78, -3.54, this, "a_train_e", "tr_driver_seat", -4, y, -4);
        // The superclass tick runs last, after neighbours, doors and seats have been updated for
        // this tick.
        super.m_6075_();
    }
}
