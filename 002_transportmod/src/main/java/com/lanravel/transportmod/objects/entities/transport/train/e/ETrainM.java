/*
 * Runs one ETrainM entity: each m_6075_ call first exchanges f_20953_, moveSpeed and pitch with
 * the synced entity data. It then reads the left and right door flags of the nearest ETrainF ahead
 * of it. It applies those flags to itself when an ETrainVC and an ETrainVM are both found beside
 * it, and then moves its three seats. The GeckoLib controllers read the same inherited state
 * through one shared predicate to choose door and pitch animations.
 */
package com.lanravel.transportmod.objects.entities.transport.train.e;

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

public class ETrainM extends TransportM {
    /**
     * All four controllers share predicate. The number is GeckoLib's transition length in ticks,
     * so the pitch controller blends over 10 ticks while the others switch after 1.
     */
    private final AnimationController<?> lb_doors_controller = new AnimationController<>(this, "lb_doors_controller", 1, this::predicate);
    private final AnimationController<?> rb_doors_controller = new AnimationController<>(this, "rb_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    /**
     * Synced copies of f_20953_, moveSpeed and pitch. Their generic types must match what sync
     * writes: SPEED and PITCH hold Integer, MOVE_SPEED holds Float.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(ETrainM.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(ETrainM.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(ETrainM.class, EntityDataSerializers.f_135028_);
    public ETrainM(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }
    /**
     * Whichever controller calls this sets the animations of all four. Names are joined with no
     * separator, so a pitch suffix S gives animation.e_train_m.pitchS.
     */
    private PlayState predicate(AnimationState animationState) {
        this.lb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_m." + getDoorsAnimation("LB")));
        this.rb_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_m." + getDoorsAnimation("RB")));
        this.pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_m.pitch" + getPitchAnimation()));
        this.size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.e_train_m.size"));
        // CONTINUE keeps each controller running, and thenPlayAndHold leaves it on the last frame
        // until a different name is set.
        return PlayState.CONTINUE;
    }
    /**
     * Only controllers added here play. A controller left out would still have its animation set
     * by predicate but would never run.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(this.lb_doors_controller);
        controllers.add(this.rb_doors_controller);
        controllers.add(this.pitch_controller);
        controllers.add(this.size_controller);
    }
    /**
     * Starting values of 0, 0F and 0, set after the superclass's own entries; sync reads and
     * writes only these three keys.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0F);
        this.m_20088_().m_135372_(PITCH, 0);
    }
    /**
     * On the server the fields are pushed into the synced entries, with f_20953_ cut to an int
     * (3.7 becomes 3). Elsewhere the fields are overwritten from those entries, so animation and
     * seat code sees the server's values.
     */
    private void sync() {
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
    /**
     * sync runs first so that the door logic, the seat moves and the superclass's m_6075_ all use
     * freshly synced values.
     */
    @Override
    public void m_6075_() {
        sync();
        double y = PTMEntity.getY(this);
        boolean doorsLB = false;
        boolean doorsRB = false;
        // The ETrainF search is centred on the point PTMCoords gives for offset 14 from this
        // entity, with a radius of 20.
        double frontXpos = PTMCoords.getX(14, this);
        double frontZpos = PTMCoords.getZ(14, this);
        int id = f_19848_;
        // If no ETrainF is found, both flags stay false, and a later pass through the door block
        // closes both sides.
        if (PTMEntity.exists(ETrainF.class, 20, f_19853_, frontXpos, y, frontZpos, id)) {
            f = PTMEntity.getNearest(ETrainF.class, 20, f_19853_, frontXpos, y, frontZpos, id);
            doorsLB = ((Transport)f).doorsOpenLB;
            doorsRB = ((Transport)f).doorsOpenRB;
        }
        // Doors change only when an ETrainVC near offset 4 and an ETrainVM near offset -4 both
        // exist within 8. If either is missing, vc, vm and the doors keep their previous state.
        if (PTMEntity.exists(ETrainVC.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id) && PTMEntity.exists(ETrainVM.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id)) {
            vc = PTMEntity.getNearest(ETrainVC.class, 8, f_19853_, PTMCoords.getX(4, this), y, PTMCoords.getZ(4, this), id);
            vm = PTMEntity.getNearest(ETrainVM.class, 8, f_19853_, PTMCoords.getX(-4, this), y, PTMCoords.getZ(-4, this), id);
            // For example, doorsOpenLB true and doorsOpenRB false on the ETrainF opens side L and
            // closes side R.
            if (doorsLB) ETrainF.doorsOpen(this, "L"); else ETrainF.doorsClose(this, "L");
            if (doorsRB) ETrainF.doorsOpen(this, "R"); else ETrainF.doorsClose(this, "R");
        }
        // Seat keys are the id plus a fixed suffix, so id 57 gives 57seat144, keeping each
        // entity's seats apart.
        PTMEntity.moveSeatWith(id +"seat144", 0.46, 1.54, 1.8, this, "e_train_m", "tr_seat_180", 2, y, 2);
        PTMEntity.moveSeatWith(id +"seat145", -1.06, 1.54, -0.82, this, "e_train_m", "tr_seat_0", -1, y, -1);
        PTMEntity.moveSeatWith(id +"seat146", 0.46, 1.54, -1.84, this, "e_train_m", "tr_seat_0", -2, y, -2);
        // The superclass's m_6075_ runs last, after the doors and seats are placed.
        super.m_6075_();
    }
}
