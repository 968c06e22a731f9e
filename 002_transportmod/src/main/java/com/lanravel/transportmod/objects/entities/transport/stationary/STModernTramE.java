/*
 * The rear section of a two-part modern tram, extending Stationary, with rear-door and size
 * animations in GeckoLib. Each m_6075_ call finds the nearest STModernTramF within radius 12 of
 * the PTMCoords offset-10 point. It copies that entity's doorsOpenRB before the superclass runs.
 * m_6667_ runs the same search and kills that front section before its own superclass handling.
 * This class plays no engine sound.
 */
package com.lanravel.transportmod.objects.entities.transport.stationary;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.transport.base.Stationary;
import com.lanravel.transportmod.objects.entities.transport.base.Transport;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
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

public class STModernTramE extends Stationary implements GeoEntity {
    public STModernTramE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * Only the rear doors and size are animated, each with a 1-tick transition and the shared
     * predicate.
     */
    private final AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);

    private PlayState predicate(AnimationState animationState) {
        // The name is built from the modern_tram_e prefix and getDoorsAnimation("RB"), and rebuilt
        // on every predicate call.
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_e." + getDoorsAnimation("RB")));
        // thenPlayAndHold keeps the size animation on its last frame.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.modern_tram_e" + ".size"));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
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
        // The offset 10, together with radius 12, defines where the front section is looked for.
        int x = 10;
        double y = m_20186_();
        // Presence is checked first and stored. getNearest runs only when existFront is true, with
        // the identical class, radius and coordinates.
        boolean existFront = PTMEntity.exists(STModernTramF.class, 12, this.f_19853_, PTMCoords.getX(x, this), y, PTMCoords.getZ(x, this));
        if (existFront) {
            Entity front = PTMEntity.getNearest(STModernTramF.class, 12, this.f_19853_, PTMCoords.getX(x, this), y, PTMCoords.getZ(x, this));
            // Without a front match, doorsOpenRB is left as it was.
            doorsOpenRB = ((Transport)front).doorsOpenRB;
        }
        // The superclass sees the copied door state, since it runs after the copy.
        super.m_6075_();
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        double y = m_20186_();
        // This is the same radius-12 search around the offset-10 point as in m_6075_.
        if(PTMEntity.exists(STModernTramF.class, 12, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this))) {
            // The front section is killed before this entity's superclass handling.
            PTMEntity.kill(PTMEntity.getNearest(STModernTramF.class, 12, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this)));
        }
        super.m_6667_(damageSource);
    }
}
