/*
 * The rear section of a two-part long bus, extending Stationary and animated by GeckoLib with
 * rear-door and size controllers. On each m_6075_ call it looks for an STLongBusF within radius 12
 * of the point PTMCoords gives for offset 10. If one is there, it copies that entity's
 * doorsOpenRB, so its rear doors follow the front section. Its m_6667_ kills that same front
 * section before the superclass handling runs. STLongBusF does the same in reverse, searching for
 * this class at offset -16.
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

public class STLongBusE extends Stationary implements GeoEntity {
    public STLongBusE(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * This section has no front-door controller, only rear doors and size. Both use a 1-tick
     * transition and the shared predicate.
     */
    private final AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);

    private PlayState predicate(AnimationState animationState) {
        // The name is rebuilt on every predicate call, so a changed result from
        // getDoorsAnimation("RB") takes effect on the next animation update.
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_e." + getDoorsAnimation("RB")));
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_e" + ".size"));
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
        // The search centre is the offset-10 point through PTMCoords, at the height given by
        // m_20186_. A front section counts only if it lies within radius 12 of that point.
        int x = 10;
        double y = m_20186_();
        double frontX = PTMCoords.getX(x, this);
        double frontZ = PTMCoords.getZ(x, this);
        // Mirror the rear doors of the front section
        if(PTMEntity.exists(STLongBusF.class, 12, this.f_19853_, frontX, y, frontZ)) {
            // getNearest is reached only after exists confirms a match with the same class, radius
            // and point.
            Entity front2 = PTMEntity.getNearest(STLongBusF.class, 12, this.f_19853_, frontX, y, frontZ);
            // When no front section is found, doorsOpenRB keeps whatever value it had from earlier
            // calls.
            doorsOpenRB = ((Transport)front2).doorsOpenRB;
        }
        // The superclass runs after the copy, so it sees the updated doorsOpenRB.
        super.m_6075_();
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        double y = m_20186_();
        // This repeats the m_6075_ search, radius 12 around the offset-10 point, recomputed at the
        // current position.
        if(PTMEntity.exists(STLongBusF.class, 12, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this))) {
            // The front section is killed before the superclass handling of this entity.
            PTMEntity.kill(PTMEntity.getNearest(STLongBusF.class, 12, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this)));
        }
        super.m_6667_(damageSource);
    }
}
