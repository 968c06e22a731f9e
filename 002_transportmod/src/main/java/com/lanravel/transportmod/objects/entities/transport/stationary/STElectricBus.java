/*
 * A stand-alone electric bus entity that extends Stationary and is animated through GeckoLib. Its
 * front doors, rear doors and size pose each have their own controller. One shared predicate
 * points each controller at a held animation, named from the electric_bus prefix plus the door
 * state that getDoorsAnimation returns. m_6075_ calls VehicleC.sndTimer and then, on the client
 * while engine is set, picks an engine sound from the weather. Only after that does it hand on to
 * the superclass.
 */
package com.lanravel.transportmod.objects.entities.transport.stationary;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.core.system.VehicleC;
import com.lanravel.transportmod.objects.entities.transport.base.Stationary;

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

public class STElectricBus extends Stationary implements GeoEntity {
    public STElectricBus(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * The third argument, 1, is the GeckoLib transition length in ticks. All three controllers
     * share one predicate, so whichever controller runs it resets the animation of every one of
     * them.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);

    private PlayState predicate(AnimationState animationState) {
        // RF and RB choose which door pair getDoorsAnimation reports on. Its result becomes the
        // last segment of the animation name.
        f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.electric_bus." + getDoorsAnimation("RF")));
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.electric_bus." + getDoorsAnimation("RB")));
        // thenPlayAndHold plays the animation once and stays on its final frame, so the size pose
        // remains applied.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.electric_bus" + ".size"));
        // The predicate always returns CONTINUE, so it never stops any of the three controllers.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(f_doors_controller);
        controllers.add(b_doors_controller);
        controllers.add(size_controller);
    }

    @Override
    public void m_6075_() {
        // sndTimer is called with 40 before the side check, so it runs on both sides.
        VehicleC.sndTimer(40, this);
        // An engine sound is chosen only when PTMEntity.isServer reports false for this entity.
        if(!PTMEntity.isServer(this)) {
            if(engine) {
                // Thunder is tested before rain, so ENGINE02 plays when both checks hold. Clear
                // weather falls through to ENGINE01 at volume 2.0, twice the volume of the other
                // two.
                if(PTMWorld.isThundering(f_19853_)){
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE02.get(), 1.0F, this);
                }
                else if (PTMWorld.isRaining(f_19853_)){
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE03.get(), 1.0F, this);
                }
                else {
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE01.get(), 2.0F, this);
                }
            }
        }
        // The superclass logic runs after the sound step on every call, whether engine is set or
        // not.
        super.m_6075_();
    }

    /**
     * This entity's own cache, which getAnimatableInstanceCache hands to GeckoLib to keep the
     * state of the three controllers.
     */
    private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.factory;
    }
}
