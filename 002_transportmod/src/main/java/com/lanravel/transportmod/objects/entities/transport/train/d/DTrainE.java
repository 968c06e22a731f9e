/*
 * Runs the end car of the D train each tick. It syncs speed, move speed, pitch and the two front
 * door flags between server and client. It then finds the nearest DTrainF, copies that car's back
 * door states and engine flag, and passes them on to DTrainF.soundD. It also records the nearest
 * DTrainM and applies the back doors once DTrainVL and DTrainVE are both found. Three seats are
 * then placed, the last being a driver seat, and the parent tick runs. Six GeckoLib controllers
 * share one predicate, so the door, pitch and size animations reflect the fields as they stand
 * after sync.
 */
package com.lanravel.transportmod.objects.entities.transport.train.d;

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

@SuppressWarnings("deprecation")
public class DTrainE extends TransportE {
    /**
     * The four door controllers and the size controller blend over 1 tick, while pitch_controller
     * uses 10 ticks for smoother pitch changes. All six call the same predicate.
     */
    private final AnimationController<?> lf_doors_controller = new AnimationController(this, "lf_doors_controller", 1, this::predicate);
    private final AnimationController<?> lb_doors_controller = new AnimationController(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rf_doors_controller = new AnimationController(this, "rf_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10, this::predicate);

    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(DTrainE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(DTrainE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(DTrainE.class, EntityDataSerializers.f_135028_);
    /**
     * Only the front door flags get their own slots here. The back door states come from the front
     * car on every tick instead of being synced by this class.
     */
    private static final EntityDataAccessor<Boolean> DOORS_LF = SynchedEntityData.m_135353_(DTrainE.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DOORS_RF = SynchedEntityData.m_135353_(DTrainE.class, EntityDataSerializers.f_135035_);

    public DTrainE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Any controller firing resets the animations of all six. The door names are built from
     * "animation.d_train_e." plus getDoorsAnimation for LF, LB, RF or RB. thenPlayAndHold keeps
     * each final frame, e.g. an opened door, until a different name is set.
     */
    private PlayState predicate(AnimationState animationState) {
        lf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_e." + getDoorsAnimation("LF")));
        lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_e." + getDoorsAnimation("LB")));
        rf_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_e." + getDoorsAnimation("RF")));
        rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_e." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_e.pitch" + getPitchAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.d_train_e.size"));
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

    /**
     * The server pushes its fields into the entity data, and the client overwrites its own copies
     * from it. So doorsOpenLF and doorsOpenRF set on a client last only until the next tick. The
     * SPEED cast truncates, e.g. 2.9 becomes 2.
     */
    private void sync() {
        if(PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int)this.f_20953_);
            this.m_20088_().m_135381_(MOVE_SPEED, (float)this.moveSpeed);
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
        // Sync comes first so the doors, the sound call and the parent tick use this tick's
        // values.
        this.sync();
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        boolean doorsLB = false;
        boolean doorsRB = false;
        // All three stay false when no front car is found. In that case the back doors close
        // below, provided the VL and VE parts are present, and soundD is not called.
        boolean isFrontOn = false;

        // The front car is searched around the offset-26 point with radius 48. The middle car is
        // searched around the offset-14 point with radius 28. Both searches pass id, which the VL
        // and VE searches do not.
        double frontXpos = PTMCoords.getX(26, this);
        double frontZpos = PTMCoords.getZ(26, this);
        double middleXpos = PTMCoords.getX(14, this);
        double middleZpos = PTMCoords.getZ(14, this);
        int id = this.f_19848_;

        if(PTMEntity.exists(DTrainF.class, 48.0D, this.f_19853_, frontXpos, y, frontZpos, id)) {
            this.f = PTMEntity.getNearest(DTrainF.class, 48.0D, this.f_19853_, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport)this.f).doorsOpenLB;
            doorsRB = ((Transport)this.f).doorsOpenRB;
            // The cast assumes the object stored in f is a TransportF, since getNearest was asked
            // for a DTrainF.
            isFrontOn = ((TransportF)this.f).engine;
            // The sound call gets this car's own x, y and z along with the front car and its
            // engine flag, so it runs only on ticks where a front car was found.
            DTrainF.soundD(this.f_19853_, x, y, z, this.f, this, isFrontOn);

        }

        // If no DTrainM lies within 28, m keeps whatever it held from an earlier tick.
        if(PTMEntity.exists(DTrainM.class, 28.0D, this.f_19853_, middleXpos, y, middleZpos, id)) {
            this.m = PTMEntity.getNearest(DTrainM.class, 28.0D, this.f_19853_, middleXpos, y, middleZpos, id);
        }

        // Door calls run only when a DTrainVL lies within 10 of the offset-4 point and a DTrainVE
        // lies within 10 of the offset -4 point. Otherwise vl and ve stay as before and the doors
        // are left unchanged this tick.
        if(PTMEntity.exists(DTrainVL.class, 10.0D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this)) &&
                PTMEntity.exists(DTrainVE.class, 10.0D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this))) {

            this.vl = PTMEntity.getNearest(DTrainVL.class, 10.0D, this.f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this));
            this.ve = PTMEntity.getNearest(DTrainVE.class, 10.0D, this.f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this));

            if(doorsLB) {
                DTrainF.doorsOpen(this, "L");
            } else {
                DTrainF.doorsClose(this, "L");
            }

            if(doorsRB) {
                DTrainF.doorsOpen(this, "R");
            } else {
                DTrainF.doorsClose(this, "R");
            }
        }

        // Each seat key joins the entity id with a fixed label, e.g. id 12 gives "12seat137", so
        // seats of different end cars never share a key.
        PTMEntity.moveSeatWith(id + "seat137", 1.05D,  1.7D, 2.9D, this,
                "d_train_e", "tr_seat_90", 1.0D, y, 1.0D);

        PTMEntity.moveSeatWith(id + "seat138", -1.05D,  1.7D, -2.8D, this,
                "d_train_e", "tr_seat", -2.0D, y, -2.0D);

        // The driver seat sits on the centre line (first offset 0.0), slightly higher than the two
        // side seats.
        PTMEntity.moveSeatWith(id + "seat139", 0.0D, 1.78D, -3.54D, this,
                "d_train_e", "tr_driver_seat", -4.0D, y, -4.0D);

        // The parent tick runs last, after f, m, vl, ve and the synced fields have been updated.
        super.m_6075_();
    }
}
