/*
 * The front section of the two-part long bus, extending Stationary, with front-door, rear-door and
 * size animations driven through GeckoLib. A shared predicate names each animation from the
 * long_bus_f prefix plus the door state from getDoorsAnimation. m_6075_ calls VehicleC.sndTimer
 * and then, on the client while engine is set, picks one of the electric bus engine sounds by
 * weather, in the same order STElectricBus uses. STLongBusE reads doorsOpenRB from this entity.
 * m_6667_ kills the nearest STLongBusE at offset -16 within radius 8.
 */
package com.lanravel.transportmod.objects.entities.transport.stationary;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModSounds;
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

public class STLongBusF extends Stationary implements GeoEntity {
    public STLongBusF(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * All three controllers use a 1-tick transition and the same predicate, so any one running it
     * resets the animation of all three.
     */
    private final AnimationController<?> f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    private final AnimationController<?> b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    private final AnimationController<?> size_controller = new AnimationController(this, "size_controller", 1, this::predicate);

    private PlayState predicate(AnimationState animationState) {
        // Both door pairs are animated here, unlike STLongBusE, which animates only the RB doors.
        f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_f." + getDoorsAnimation("RF")));
        b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_f." + getDoorsAnimation("RB")));
        // Held on its last frame by thenPlayAndHold, so the size pose stays applied.
        size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.long_bus_f" + ".size"));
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
        // sndTimer with 40 is called before the side check, so it runs on both sides.
        VehicleC.sndTimer(40, this);
        // The level is kept in a local so both weather checks receive the same Level.
        Level world = f_19853_;
        // Engine sounds are chosen only when PTMEntity.isServer reports false.
        if(!PTMEntity.isServer(this)){
            if(engine) {
                // Thunder is checked first, so ENGINE02 wins when both checks hold. Clear weather
                // plays ENGINE01 at 2.0 against 1.0 for the other two. These are the same sounds
                // STElectricBus uses.
                if(PTMWorld.isThundering(world)){
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE02.get(), 1.0F, this);
                }
                else if (PTMWorld.isRaining(world)){
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE03.get(), 1.0F, this);
                }
                else {
                    VehicleC.playSnd(ModSounds.ELECTRIC_BUS_ENGINE01.get(), 2.0F, this);
                }
            }
        }
        // The superclass runs last on every call, regardless of engine or side.
        super.m_6075_();
    }

    @Override
    public void m_6667_(DamageSource damageSource) {
        double y = m_20186_();
        // Offset -16 with radius 8 is the reverse of STLongBusE's search, which uses offset 10 and
        // radius 12.
        if(PTMEntity.exists(STLongBusE.class, 8, this.f_19853_, PTMCoords.getX(-16, this), y, PTMCoords.getZ(-16, this))) {
            // The rear section is killed before this entity's own superclass handling.
            PTMEntity.kill(PTMEntity.getNearest(STLongBusE.class, 8, this.f_19853_, PTMCoords.getX(-16, this), y, PTMCoords.getZ(-16, this)));
        }
        super.m_6667_(damageSource);
    }
}
