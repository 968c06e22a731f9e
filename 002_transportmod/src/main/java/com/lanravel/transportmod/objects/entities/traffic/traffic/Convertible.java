/*
 * Traffic car that drives itself each tick through AITraffic.carMove and picks a GeckoLib
 * animation from the blocks ahead of it. A STOP block 2 ahead selects "gear"; failing that, a TURN
 * block 8 ahead selects "look". The animation controller reads the stored animation name each time
 * it is evaluated, so setAnimation takes effect at its next evaluation. When the car dies it
 * leaves a CONVERTIBLE_DESTROYED wreck at its position, with its yaw.
 */
package com.lanravel.transportmod.objects.entities.traffic.traffic;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.objects.entities.traffic.Car;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Convertible extends Car implements GeoEntity {
    /**
     * Kept as a field because predicate calls setAnimation on it; the 1 is GeckoLib's transition
     * time in ticks.
     */
    private final AnimationController<?> controller = new AnimationController<>(this, "controller", 1, this::predicate);

    public Convertible(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    private PlayState predicate(AnimationState animationState) {
        // Builds "animation.car." plus the current name, for example "animation.car.gear", and
        // plays it holding the last frame; returning CONTINUE keeps the controller running.
        controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.car." + getAnimation()));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(controller);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // The wreck is spawned after the superclass handling and is given the car's yaw and the
        // "crashed" argument.
        PTMEntity.spawnEntity(ModEntities.CONVERTIBLE_DESTROYED.get(), f_19853_, new BlockPos(m_20185_(), m_20186_(), m_20189_()), (float) PTMEntity.getYaw(this), "crashed");
        PTMBlock.setBlockInCube(Blocks.f_152480_, Blocks.f_50016_, 8, f_19853_, m_20185_(), m_20186_(), m_20189_());
    }

    @Override
    public void m_6075_() {
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);

        if(PTMEntity.isInWater(this)){
            m_21557_(false);
        }

        AITraffic.carMove(f_19853_, x, y, z, this);
        // STOP wins when both blocks are present; when neither is found the previous animation
        // stays, because nothing resets it.
        if(PTMBlock.getBlockInFront(this, 2, 0) == ModBlocks.STOP.get()){
            setAnimation("gear");
        }
        else if(PTMBlock.getBlockInFront(this, 8, 0) == ModBlocks.TURN.get()) {
            setAnimation("look");
        }
        super.m_6075_();
    }
}
