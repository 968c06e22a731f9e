/*
 * Front section of a two-part old tram, drawn with GeckoLib through four controllers: front doors,
 * rear doors, the rhomb and size. All four share one predicate that reads door state from the
 * superclass and rhomb state from getRhombAnimation. On each run of m_6075_ it checks for an
 * ELECTRIC_LINE block above the entity and, on the client only, plays the engine sound when the
 * engine is on and the rhomb is up. When given a DamageSource it kills the nearest STOldTramE near
 * a fixed offset, so both sections go together. STOldTramE in turn copies its rear doors from this
 * class.
 */
package com.lanravel.transportmod.objects.entities.transport.stationary;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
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

public class STOldTramF extends Stationary implements GeoEntity
{
  private final AnimationController<?> f_doors_controller;
  private final AnimationController<?> b_doors_controller;
  private final AnimationController<?> rhomb_controller;
  private final AnimationController<?> size_controller;

  public STOldTramF(EntityType<? extends PathfinderMob> type, Level world) {
    super(type, world);

    // The third argument is the transition length in ticks. The rhomb alone gets 10, so raising
    // and lowering it blends, while the doors and size switch in 1.
    this.f_doors_controller = new AnimationController(this, "f_doors_controller", 1, this::predicate);
    this.b_doors_controller = new AnimationController(this, "b_doors_controller", 1, this::predicate);
    this.rhomb_controller = new AnimationController(this, "rhomb_controller", 10, this::predicate);
    this.size_controller = new AnimationController(this, "size_controller", 1, this::predicate);
  }

  /**
   * Returns "up" only when the inherited pr flag is true, and "down" otherwise. The same result
   * picks rhomb_up or rhomb_down and gates the engine sound.
   */
  public String getRhombAnimation() {
    if (this.pr) {
      return "up";
    }
    return "down";
  }

  /**
   * Shared by all four controllers, so any single call resets every controller's animation. For
   * example, pr false gives animation.old_tram_f.rhomb_down. thenPlayAndHold freezes the last
   * frame until the name changes. Returning CONTINUE keeps all four controllers active.
   */
  private PlayState predicate(AnimationState animationState) {
    this.f_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f." + getDoorsAnimation("RF")));
    this.b_doors_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f." + getDoorsAnimation("RB")));
    this.rhomb_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f.rhomb_" + getRhombAnimation()));
    this.size_controller.setAnimation(RawAnimation.begin().thenPlayAndHold("animation.old_tram_f.size"));
    return PlayState.CONTINUE;
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    controllers.add(new AnimationController[] { this.f_doors_controller });
    controllers.add(new AnimationController[] { this.b_doors_controller });
    controllers.add(new AnimationController[] { this.rhomb_controller });
    controllers.add(new AnimationController[] { this.size_controller });
  }

  /**
   * Created by the field initializer ahead of the constructor body, then returned unchanged every
   * time.
   */
  private final AnimatableInstanceCache factory = new SingletonAnimatableInstanceCache(this);

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return this.factory;
  }

  @Override
  public void m_6075_() {
    // Runs on every call on both sides, with 40 as its argument, before the current check.
    VehicleC.sndTimer(40, this);
    int x = PTMEntity.getbX(this);
    int y = PTMEntity.getbY(this);
    int z = PTMEntity.getbZ(this);
    // The search is centred six blocks above the entity's block position. For example, block y 64
    // searches around y 70, with 2 as the cube argument.
    double yPos = (y + 6);
    boolean hasCurrent = PTMBlock.doesBlockExistInCube(ModBlocks.ELECTRIC_LINE.get(), 2, this.f_19853_, x, yPos, z);
    // All four must hold: client side, engine on, a line block found and the rhomb raised. With
    // the rhomb down the tram stays silent even under the line.
    if (!PTMEntity.isServer(this) && this.engine && hasCurrent && 
      getRhombAnimation().equals("up")) {
      // Same call as the other classes but passes 1.0F where the modern tram passes 3.0F.
      VehicleC.playSnd(ModSounds.OLD_TRAM_ENGINE0.get(), 1.0F, this);
    }
    super.m_6075_();
  }

  @Override
  public void m_6667_(DamageSource dmgSourse) {
    double y = m_20186_();
    // Searches within 8.0 of the PTMCoords point for offset -16, at this entity's height, while
    // STOldTramE searches for this class at offset 10 within 12.0. If no rear section is found,
    // only the superclass runs.
    if (PTMEntity.exists(STOldTramE.class, 8.0D, this.f_19853_, PTMCoords.getX(-16, this), y, PTMCoords.getZ(-16, this)))
      PTMEntity.kill(PTMEntity.getNearest(STOldTramE.class, 8.0D, this.f_19853_, PTMCoords.getX(-16, this), y, PTMCoords.getZ(-16, this))); 
    super.m_6667_(dmgSourse);
  }
}
