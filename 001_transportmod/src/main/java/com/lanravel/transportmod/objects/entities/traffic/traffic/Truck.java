/*
 * Road-traffic vehicle entity whose animation name lives in a synced string parameter and is
 * played by one GeckoLib controller. Each func_70030_z call first lets AITraffic.carMove drive it.
 * It then checks blocks ahead through PTMBlock to choose 'gear' or 'look', and setAnimation writes
 * that choice into the data manager. On func_70645_a it leaves a TRUCK_DESTROYED entity behind.
 */
package com.lanravel.transportmod.objects.entities.traffic.traffic;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.core.init.ModEntities;
import com.lanravel.transportmod.core.system.AITraffic;
import com.lanravel.transportmod.objects.entities.traffic.BBCar;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class Truck extends BBCar implements IAnimatable {

   /**
    * Synced key for the current animation suffix; getAnimation reads this parameter, not the
    * animation field, so the name played is whatever was last written here.
    */
   private static final DataParameter<String> ANIMATION = EntityDataManager.func_187226_a(Truck.class, DataSerializers.field_187194_d);
   private AnimationFactory factory;
   private AnimationController<?> controller;
   private String animation;

   public Truck(EntityType<? extends CreatureEntity> type, World worldIn){
      super(type, worldIn);
      this.factory = new AnimationFactory(this);
      // The single controller's predicate re-reads the synced name each time GeckoLib evaluates
      // it.
      this.controller = (new AnimationController(this, "controller", 1.0F, this::predicate));
      this.animation = "idle";
      this.func_70606_j(30.0F);
      this.field_70158_ak = true;
   }

   protected void func_70088_a(){
      super.func_70088_a();
      // Gives the parameter 'idle' after the parent's own entries, so the first key built is
      // 'animation.car.idle'.
      this.field_70180_af.func_187214_a(ANIMATION, "idle");
   }

   public void setAnimation(String animationName){
      this.animation = animationName;
      this.func_184212_Q().func_187227_b(ANIMATION, this.animation);
   }

   public String getAnimation(){
      return ((String)this.func_184212_Q().func_187225_a(ANIMATION));
   }

   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
      // Rebuilds the key on every evaluation, e.g. 'gear' gives 'animation.car.gear'; returning
      // CONTINUE keeps the controller playing.
      this.controller.setAnimation((new AnimationBuilder()).addAnimation("animation.car." + this.getAnimation()));
      return PlayState.CONTINUE;
   }

   public void registerControllers(AnimationData data) {
      data.addAnimationController(this.controller);
   }

   public AnimationFactory getFactory(){
      return this.factory;
   }

   public void func_70645_a(DamageSource source){
      super.func_70645_a(source);
      // After the parent's handling of the damage source, spawns TRUCK_DESTROYED through
      // PTMEntity.spawnEntity with the tag 'crashed'.
      PTMEntity.spawnEntity(ModEntities.TRUCK_DESTROYED.get(), this.field_70170_p, this.func_233580_cy_(), this.field_70177_z, "crashed");
   }

   public void func_70030_z(){
      double x = PTMEntity.getX(this);
      double y = PTMEntity.getY(this);
      double z = PTMEntity.getZ(this);
      if(PTMEntity.isInWater(this)){
         this.func_94061_f(false);
      }

      AITraffic.carMove(this.field_70170_p, x, y, z, this);
      // A STOP or STOP_TURN block two ahead at offset -1 wins and selects 'gear'. Only otherwise
      // is a TURN or STRAIGHT block eight ahead checked for 'look'. When neither matches, nothing
      // is set, so the last chosen animation stays.
      if(PTMBlock.getBlockInFront(this, 2, -1) != ModBlocks.STOP.get() && PTMBlock.getBlockInFront(this, 2, -1) != ModBlocks.STOP_TURN.get()){
         if(PTMBlock.getBlockInFront(this, 8, -1) == ModBlocks.TURN.get() || PTMBlock.getBlockInFront(this, 8, -1) == ModBlocks.STRAIGHT.get()){
            this.setAnimation("look");
         }
      } else{
         this.setAnimation("gear");
      }

      super.func_70030_z();
   }
}
