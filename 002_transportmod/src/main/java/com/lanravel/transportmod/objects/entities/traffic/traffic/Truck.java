/*
 * An AI-driven truck: on each m_6075_ call it is moved by AITraffic and its animation is set from
 * the marker blocks ahead. When m_6667_ is called, it drops a TRUCK_DESTROYED entity where it
 * stood. The GeckoLib controller reads the animation name that the update stores through
 * setAnimation, via getAnimation, so the renderer shows whatever the last update chose.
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

public class Truck extends Car implements GeoEntity {
    /**
     * The single controller registered for this entity. It blends over 1 tick and asks predicate
     * for the current clip.
     */
    private final AnimationController<?> controller = new AnimationController<>(this, "controller", 1, this::predicate);

    public Truck(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    private PlayState predicate(AnimationState event) {
        // Prefixes the stored name with "animation.car.", so "look" plays "animation.car.look" and
        // holds its final pose. Returning CONTINUE keeps the controller running.
        controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.car." + this.getAnimation()));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController[] { this.controller });
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // After the superclass handling, the truck wreck is spawned at the truck's block position
        // and yaw with the "crashed" tag.
        PTMEntity.spawnEntity(ModEntities.TRUCK_DESTROYED.get() , f_19853_, new BlockPos(m_20185_(), m_20186_(), m_20189_()), (float) PTMEntity.getYaw(this), "crashed");
        // The cube size of 8 is centred on the truck's unrounded coordinates.
        PTMBlock.setBlockInCube(Blocks.f_152480_, Blocks.f_50016_, 8, f_19853_, m_20185_(), m_20186_(), m_20189_());
    }

    @Override
    public void m_6075_() {
        double x = PTMEntity.getX(this);
        double y = PTMEntity.getY(this);
        double z = PTMEntity.getZ(this);
        // m_21557_ is called with false only while the truck is in water. Otherwise it is left
        // untouched.
        if (PTMEntity.isInWater(this)) {
            this.m_21557_(false);
        }
        AITraffic.carMove(this.f_19853_, x, y, z, this);
        // Checked in order: a STOP block 2 blocks ahead selects "gear"; failing that, a TURN block
        // 8 ahead selects "look".
        if (PTMBlock.getBlockInFront(this, 2, 0) == ModBlocks.STOP.get()) {
            this.setAnimation("gear");
        } else if (PTMBlock.getBlockInFront(this, 8, 0) == ModBlocks.TURN.get()) {
            this.setAnimation("look");
        }
        // The inherited update runs only after this class's movement step.
        super.m_6075_();
    }
}
