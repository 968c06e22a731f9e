/*
 * The front section of the two-part long trolleybus, extending Stationary, with front-door,
 * rear-door and size animations driven through GeckoLib. Its m_6075_ only calls VehicleC.sndTimer
 * before the superclass, with no weather or pole checks. STLongTrolleybusE reads this entity's
 * engine and doorsOpenRB fields and plays the engine sound with this entity as the source. m_6667_
 * kills the nearest STLongTrolleybusE at offset -16 within radius 8.
 */
package com.lanravel.transportmod.objects.entities.transport.stationary;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.transport.base.Stationary;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class STLongTrolleybusF extends Stationary implements GeoEntity {
    public STLongTrolleybusF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * All three controllers use a 1-tick transition and the shared predicate. This section has no
     * poles controller, because the poles are animated on the rear section.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);

    private PlayState predicate(AnimationState animationState) {
        // Both door pairs are animated here, while the rear section mirrors only the RB state.
        f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_f." + getDoorsAnimation("RF")));
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_f." + getDoorsAnimation("RB")));
        // Held on its final frame, so the size pose stays applied.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_trolleybus_f" + ".size"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(f_doors_controller);
        controllers.add(b_doors_controller);
        controllers.add(size_controller);
    }

    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }

    @Override
    public void m_6075_() {
        // sndTimer with 40 runs on both sides. No sound is chosen here, because the rear section
        // plays it using this entity as the source.
        VehicleC.sndTimer(40, this);
        super.m_6075_();
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        double y = m_20186_();
        // Offset -16 with radius 8 is the reverse of STLongTrolleybusE's search at offset 10 with
        // radius 12.
        if(PTMEntity.exists(STLongTrolleybusE.class, 8, this.f_19853_, PTMCoords.getX(-16, this), y, PTMCoords.getZ(-16, this))) {
            // The rear section is killed before this entity's superclass handling.
            PTMEntity.kill(PTMEntity.getNearest(STLongTrolleybusE.class, 8, this.f_19853_, PTMCoords.getX(-16, this), y, PTMCoords.getZ(-16, this)));
        }
        super.m_6667_(damageSource);
    }
}
