/*
 * Old-style trolleybus entity that stands in place and is animated through GeckoLib by four
 * controllers: front doors, rear doors, poles and size. All four share one predicate, which reads
 * door state from the superclass and pole state from getPolesAnimation. On each run of m_6075_ it
 * searches for a TROLLEYBUS_LINE block above the entity and, on the client only, plays the engine
 * sound when the engine is on and the poles are up. It has no damage override and no coupled
 * section.
 */
package com.lanravel.transportmod.objects.entities.transport.stationary;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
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

public class STOldTrolleybus extends Stationary implements GeoEntity
{
  private final AnimationController<?> f_doors_controller;
  private final AnimationController<?> b_doors_controller;
  private final AnimationController<?> poles_controller;
  private final AnimationController<?> size_controller;

  public STOldTrolleybus(EntityType<? extends PathfinderMob> type, Level world) {
    super(type, world);

    this.f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    this.b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    // Only the poles get a 10-tick transition, so their up and down movement blends, while the
    // doors and size use 1 tick.
    this.poles_controller = new AnimationController(this, "poles_controller", 10, this::predicate);
    this.size_controller = new AnimationController(this, "size_controller", 1, this::predicate);
  }

  /**
   * Returns "up" only when the inherited pr flag is true. The result both chooses the poles
   * animation and gates the engine sound.
   */
  public String getPolesAnimation() {
    if (this.pr) {
      return "up";
    }
    return "down";
  }

  /**
   * Each controller calls this same predicate, so every call resets all four animations. With pr
   * false the poles controller gets animation.old_trolleybus.poles_down. thenPlayAndHold holds the
   * last frame until the built name changes.
   */
  private PlayState predicate(AnimationState animationState) {
    this.f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_trolleybus." + getDoorsAnimation("RF")));
    this.b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_trolleybus." + getDoorsAnimation("RB")));
    this.poles_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_trolleybus.poles_" + getPolesAnimation()));
    this.size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_trolleybus.size"));
    return PlayState.CONTINUE;
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    controllers.add(new AnimationController[] { this.f_doors_controller });
    controllers.add(new AnimationController[] { this.b_doors_controller });
    controllers.add(new AnimationController[] { this.poles_controller });
    controllers.add(new AnimationController[] { this.size_controller });
  }

  /**
   * Made once by the field initializer, before the constructor body runs, and always returned as
   * is.
   */
  private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.factory;
  }

  @Override
  public void m_6075_() {
    // Runs on both sides on every call, with 40 as its argument, ahead of the current check.
    VehicleC.sndTimer(40, this);
    int x = PTMEntity.getbX(this);
    int y = PTMEntity.getbY(this);
    int z = PTMEntity.getbZ(this);
    // The search is centred six blocks above the entity's block position. For example, block y 64
    // searches around y 70, with 2 as the cube argument.
    double yPos = (y + 6);
    boolean hasCurrent = PTMBlock.doesBlockExistInCube(ModBlocks.TROLLEYBUS_LINE.get(), 2, this.f_19853_, x, yPos, z);
    // The sound plays only when all four hold: client side, engine on, a trolleybus line block
    // found and the poles raised.
    if (!PTMEntity.isServer(this) && this.engine && hasCurrent && 
      getPolesAnimation().equals("up")) {
      VehicleC.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE0.get(), 2.0F, this);
    }
    // The superclass update always runs last, after the sound decision.
    super.m_6075_();
  }
}
