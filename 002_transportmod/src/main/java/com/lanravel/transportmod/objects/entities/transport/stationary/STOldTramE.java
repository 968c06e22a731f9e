/*
 * Rear section of a two-part old tram, with GeckoLib controllers only for its rear doors and size.
 * It has no engine or current logic of its own. On every run of m_6075_ it takes its rear-door
 * state from the nearest STOldTramF, so its doors follow that section's doors. When given a
 * DamageSource it kills that STOldTramF too, then hands off to the superclass.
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

public class STOldTramE extends Stationary implements GeoEntity
{
  private final AnimationController<?> b_doors_controller;
  private final AnimationController<?> size_controller;

  public STOldTramE(EntityType<? extends PathfinderMob> type, Level world) {
    super(type, world);

    this.b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    this.size_controller = new AnimationController(this, "size_controller", 1, this::predicate);
  }

  /**
   * Both controllers share this predicate, so either one's call sets both animations. The rear
   * doors play animation.old_tram_e. plus the suffix from getDoorsAnimation("RB"), held on the
   * last frame.
   */
  private PlayState predicate(AnimationState animationState) {
    this.b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_e." + getDoorsAnimation("RB")));
    this.size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_e.size"));
    return PlayState.CONTINUE;
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    controllers.add(new AnimationController[] { this.b_doors_controller });
    controllers.add(new AnimationController[] { this.size_controller });
  }

  /**
   * A single cache per entity, created before the constructor body runs and then always returned
   * as is.
   */
  private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.factory;
  }

  @Override
  public void m_6075_() {
    // The search is anchored at this entity's height and at the point PTMCoords gives for offset
    // 10, with a radius of 12.0.
    double y = m_20186_();
    // Mirror the rear doors of the front section this car is coupled to
    if (PTMEntity.exists(STOldTramF.class, 12.0D, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this))) {
      Entity ent = PTMEntity.getNearest(STOldTramF.class, 12.0D, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this));
      // Overwritten on every call, before the superclass runs, so any door change made on this
      // section alone lasts only until the next call. With no front section in range, the last
      // copied value is kept.
      this.doorsOpenRB = ((Transport)ent).doorsOpenRB;
    } 
    super.m_6075_();
  }

  @Override
  public void m_6667_(DamageSource dmgSourse) {
    double y = m_20186_();
    // Uses the same point and 12.0 radius as the door copy. It kills the nearest STOldTramF before
    // the superclass handling, and if none is found only the superclass runs.
    if (PTMEntity.exists(STOldTramF.class, 12.0D, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this)))
      PTMEntity.kill(PTMEntity.getNearest(STOldTramF.class, 12.0D, this.f_19853_, PTMCoords.getX(10, this), y, PTMCoords.getZ(10, this))); 
    super.m_6667_(dmgSourse);
  }
}
