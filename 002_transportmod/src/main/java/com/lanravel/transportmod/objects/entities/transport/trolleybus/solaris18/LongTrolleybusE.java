/*
 * Keeps this trolleybus section's speed, gear, pitch, engine, bellows and pole fields matched
 * between server and client through synced entity data, and drives five GeckoLib animation
 * controllers from those fields. Each tick runs in a fixed order. First it runs sync, so the
 * client holds the server's values. Then it reads the doorsOpenRB flag of a nearby
 * LongTrolleybusF. When LongTrolleybusVL and LongTrolleybusVE parts are both found, it opens or
 * closes the doors through LongTrolleybusF. It then moves three seats and runs the inherited tick
 * last.
 */
package com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;
import com.lanravel.transportmod.objects.entities.transport.base.TransportE;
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

public class LongTrolleybusE extends TransportE {

    /**
     * All five controllers share predicate, and each call sets the animation of every controller,
     * not only the caller's. The number argument is the GeckoLib transition length in ticks.
     */
    private final AnimationController<?> b_doors_controller = new AnimationController<>(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> pitch_controller = new AnimationController<>(this, "pitch_controller", 10, this::predicate);
    private final AnimationController<?> poles_controller = new AnimationController<>(this, "poles_controller", 10, this::predicate);
    private final AnimationController<?> bellows_controller = new AnimationController<>(this, "bellows_controller", 20, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController<>(this, "size_controller", 1, this::predicate);

    /**
     * Synced copies of the Transport fields that sync writes. Each accessor used in sync needs a
     * default registered in m_8097_.
     */
    private static final EntityDataAccessor<Integer> SPEED = SynchedEntityData.m_135353_(LongTrolleybusE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> TARGET_SPEED = SynchedEntityData.m_135353_(LongTrolleybusE.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Float> MOVE_SPEED = SynchedEntityData.m_135353_(LongTrolleybusE.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> GEAR = SynchedEntityData.m_135353_(LongTrolleybusE.class, EntityDataSerializers.f_135028_);

    private static final EntityDataAccessor<Integer> PITCH = SynchedEntityData.m_135353_(LongTrolleybusE.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ENGINE = SynchedEntityData.m_135353_(LongTrolleybusE.class, EntityDataSerializers.f_135035_);
    /**
     * Bellows and poles travel as strings that end up as the tail of animation names, such as
     * animation.long_trolleybus_e.bellows_back.
     */
    private static final EntityDataAccessor<String> BELLOWS = SynchedEntityData.m_135353_(LongTrolleybusE.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> POLES = SynchedEntityData.m_135353_(LongTrolleybusE.class, EntityDataSerializers.f_135030_);

    public LongTrolleybusE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
        this.m_21153_(AttributesSetter.transport_max_health);
    }

    /**
     * Any pole string shorter than two characters maps to "down". An empty value therefore yields
     * poles_down, not a bare poles_.
     */
    public String getPolesAnimation() {
        String anim = this.trolleypoles;
        if (anim.length() < 2) {
            anim = "down";
        }
        return anim;
    }

    /**
     * Builds every name from the current fields, so trolleypoles "up" gives
     * animation.long_trolleybus_e.poles_up. thenPlayAndHold keeps the last frame after playing,
     * and returning CONTINUE means no controller is stopped here.
     */
    private <E extends GeoAnimatable> PlayState predicate(AnimationState<E> event) {
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_e." + getDoorsAnimation("RB")));
        pitch_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_e.pitch" + getPitchAnimation()));
        poles_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_e.poles_" + getPolesAnimation()));
        bellows_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_e.bellows_" + getBellowsAnimation()));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_e.size"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(b_doors_controller);
        controllers.add(pitch_controller);
        controllers.add(bellows_controller);
        controllers.add(poles_controller);
        controllers.add(size_controller);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(SPEED, 0);
        this.m_20088_().m_135372_(TARGET_SPEED, 0);
        this.m_20088_().m_135372_(MOVE_SPEED, 0f);
        this.m_20088_().m_135372_(GEAR, 0);
        this.m_20088_().m_135372_(PITCH, 0);
        this.m_20088_().m_135372_(ENGINE, false);
        this.m_20088_().m_135372_(BELLOWS, "back");
        this.m_20088_().m_135372_(POLES, "down");
    }

    /**
     * The direction depends on the side. The server writes its fields into the synced data and the
     * client overwrites its fields from it, so a client-side change to these fields lasts only
     * until the next tick. SPEED and TARGET_SPEED are sent as int, dropping any fraction, so 12.7
     * arrives as 12.
     */
    private void sync() {
        if (PTMWorld.isServer(this.f_19853_)) {
            this.m_20088_().m_135381_(SPEED, (int) this.f_20953_);
            this.m_20088_().m_135381_(TARGET_SPEED, (int) this.targetSpeed);
            this.m_20088_().m_135381_(MOVE_SPEED, (float) this.moveSpeed);
            this.m_20088_().m_135381_(GEAR, this.gear);
            this.m_20088_().m_135381_(PITCH, this.pitch);
            this.m_20088_().m_135381_(ENGINE, this.engine);
            this.m_20088_().m_135381_(BELLOWS, this.bellows);
            this.m_20088_().m_135381_(POLES, this.trolleypoles);
        } else {
            this.f_20953_ = this.m_20088_().m_135370_(SPEED);
            this.targetSpeed = this.m_20088_().m_135370_(TARGET_SPEED);
            this.moveSpeed = this.m_20088_().m_135370_(MOVE_SPEED);
            this.gear = this.m_20088_().m_135370_(GEAR);
            this.pitch = this.m_20088_().m_135370_(PITCH);
            this.engine = this.m_20088_().m_135370_(ENGINE);
            this.bellows = this.m_20088_().m_135370_(BELLOWS);
            this.trolleypoles = this.m_20088_().m_135370_(POLES);
        }
    }

    @Override
    public void m_6075_() {

        // Runs first so the door and seat logic below sees the server's values on the client.
        this.sync();

        double y = PTMEntity.getY(this);
        int id = this.f_19848_;

        /*DOORS*/
        boolean backDoorsOpen = false;
        // Searches within 20 of the point PTMCoords gives for offset 12. If no LongTrolleybusF is
        // there, backDoorsOpen stays false and the doors are closed below.
        double frontXpos = PTMCoords.getX(12, this), frontZpos = PTMCoords.getZ(12, this);
        if (PTMEntity.exists(LongTrolleybusF.class, 20d, this.f_19853_, frontXpos, y, frontZpos, id)) {
            this.f = PTMEntity.getNearest(LongTrolleybusF.class, 20d, this.f_19853_, frontXpos, y, frontZpos, id);
            backDoorsOpen = ((Transport) this.f).doorsOpenRB;
        }

        /*POLES*/
        double vlx = PTMCoords.getX(4, this), vlz = PTMCoords.getZ(4, this);
        // Offsets 4 and -4 give the points where the VL and VE parts are looked for, each within
        // radius 8.
        double vex = PTMCoords.getX(-4, this), vez = PTMCoords.getZ(-4, this);

        // Door state is applied only when both parts are found. If either is missing, neither
        // doorsOpen nor doorsClose is called this tick.
        if (PTMEntity.exists(LongTrolleybusVL.class, 8d, this.f_19853_, vlx, y, vlz, id) &&
                PTMEntity.exists(LongTrolleybusVE.class, 8d, this.f_19853_, vex, y, vez, id)) {

            this.vl = PTMEntity.getNearest(LongTrolleybusVL.class, 8d, this.f_19853_, vlx, y, vlz, id);
            this.ve = PTMEntity.getNearest(LongTrolleybusVE.class, 8d, this.f_19853_, vex, y, vez, id);

            if (backDoorsOpen) {
                LongTrolleybusF.doorsOpen(this);
            } else {
                LongTrolleybusF.doorsClose(this);
            }


        }


        // Seat keys join the entity id with a fixed suffix, so two trolleybuses in one world get
        // different keys. Each seat has its own offsets and seat model name.
        PTMEntity.moveSeatWith(id + "seat316", 1.05, 1.15, 2.32, this, "long_trolleybus_e", "trolleybus_seat_90", 4d, y, 4d);
        PTMEntity.moveSeatWith(id + "seat317", -1.02, 1.47, 0.65, this, "long_trolleybus_e", "trolleybus_seat", 0d, y, 0d);
        PTMEntity.moveSeatWith(id + "seat318", 0.35, 1.39, -4.02, this, "long_trolleybus_e", "trolleybus_seat", -4d, y, -4d);


        super.m_6075_();
    }

}
