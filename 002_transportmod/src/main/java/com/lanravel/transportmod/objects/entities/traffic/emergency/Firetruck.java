/*
 * Runs an AI-driven fire truck. Each m_6075_ call moves it with AITraffic.emergencyCarMove,
 * applies EMLights.firetruckLights, chooses an animation from the blocks ahead, and then runs
 * Car's m_6075_, so the base update already sees this call's animation. GeckoLib reads that name
 * back through predicate.
 */
package com.lanravel.transportmod.objects.entities.traffic.emergency;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.core.system.EMLights;
import com.lanravel.transportmod.objects.entities.traffic.Car;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Firetruck extends Car implements GeoEntity {
    /**
     * The single controller, added in registerControllers, with a transition length of 1 and
     * driven by predicate.
     */
    private final AnimationController<?> controller = new AnimationController(this, "controller", 1, this::predicate);

    public Firetruck(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    /**
     * Rebuilds a held animation from getAnimation() on every evaluation; for example, "gear" plays
     * "animation.car.gear". CONTINUE means the controller never stops.
     */
    private PlayState predicate(AnimationState event) {
        controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.car." + this.getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(controller);
    }

    @Override
    public void m_6075_() {
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        AITraffic.emergencyCarMove(f_19853_, x, y, z, this);
        EMLights.firetruckLights(this);
        // STOP at offset 2 is checked before TURN at offset 8, so STOP wins when both match. If
        // neither matches, the animation is unchanged.
        if (PTMBlock.getBlockInFront(this, 2, 0) == ModBlocks.STOP.get()) {
            this.setAnimation("gear");
        }else if (PTMBlock.getBlockInFront(this, 8, 0) == ModBlocks.TURN.get()) {
            this.setAnimation("look");
        }

        super.m_6075_();
    }
}
