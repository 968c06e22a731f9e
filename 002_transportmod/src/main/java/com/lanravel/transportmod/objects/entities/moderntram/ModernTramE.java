/*
 * Drives one car of a modern tram that carries no wheels of its own and follows the cars and
 * bogies that share its ID. On each call of the m_6075_ override it finds the leading ModernTramF
 * and copies its speeds, door state and screen direction. It also finds a ModernTramVL ahead and a
 * ModernTramVE behind and places itself between them, tilted and turned to match. It then moves
 * its screen and three seats with it. The animation predicate reads the stored door, screen, pitch
 * and bellows names each frame and builds the GeckoLib animation names from them.
 */
package com.lanravel.transportmod.objects.entities.moderntram;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.objects.entities.BBTransport;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ModernTramE extends BBTransport implements IAnimatable {
   /**
    * Each controller below uses the same predicate. The float is the GeckoLib transition length,
    * so pitch (10) and bellows (30) blend more slowly than doors and screen (1).
    */
   private AnimationFactory factory = new AnimationFactory(this);
   private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1F, this::predicate);
   private AnimationController<?> scr_controller = new AnimationController(this, "scr_controller", 1F, this::predicate);
   private AnimationController<?> pitch_controller = new AnimationController(this, "pitch_controller", 10F, this::predicate);
   private AnimationController<?> bellows_controller = new AnimationController(this, "bellows_controller", 30F, this::predicate);
   
   public ModernTramE(EntityType<? extends PathfinderMob> type, Level world) {
      super(type, world);
      this.m_21153_(AttributesSetter.transport_max_health);
   }
   
   /**
    * Reads the bellows animation suffix stored under "Bellows". Any stored value shorter than two
    * characters falls back to "back", so the predicate still gets a usable name.
    */
   public String getBellowsAnimation() {
		String anim = EntityEvents.getTextNBT("Bellows", this);
		if (anim.length() < 2) {
			return "back";
		} else {
			return anim;
		}
	}
   
   public void setBellowsAnimation(String name) {
		EntityEvents.setTextNBT("Bellows", name, this);
	}
   
   /**
    * Rebuilds all four animations on every call, so changes to the stored names show up on the
    * next frame. For example, a bellows value of "back" gives
    * "animation.modern_tram_e.bellows_back". Only the screen and pitch animations pass the loop
    * flag.
    */
   private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
	   doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_e." + this.getDoorsAnimation()));
       scr_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_e." + getScrAnimation(), true));
       pitch_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_e.pitch" + getPitchAnimation(), true));
       bellows_controller.setAnimation(new AnimationBuilder().addAnimation("animation.modern_tram_e.bellows_" + getBellowsAnimation()));
       
       return PlayState.CONTINUE;
   }

   @Override
   public void registerControllers(AnimationData data) {
      data.addAnimationController(doors_controller);
      data.addAnimationController(scr_controller);
      data.addAnimationController(pitch_controller);
      data.addAnimationController(bellows_controller);
   }

   @Override
   public AnimationFactory getFactory() {
      return this.factory;
   }
   
   @Override
	public void m_6075_() {
		double y =this.m_20186_();
		// The ID is passed to every lookup below so that the search is tied to this tram's own
		// cars.
		double id = EntityEvents.getNumberNBT("ID", this);
		
		VehicleEvents.rainSealingTransport(this);
		
		// "Move" is set true for the rest of this update and cleared again near the end of the
		// method.
		if (!EntityEvents.getLogicNBT("Move", this)) {
			EntityEvents.setLogicNBT("Move", true, this);
			
			boolean frontDoorsOpen =false;
			
			// The point at offset 12 from this car, searched within 20, is where the leading
			// ModernTramF is expected.
			double frontXpos = EntityCoords.getX(12, this), frontZpos = EntityCoords.getZ(12, this);
			if (EntityEvents.exists(ModernTramF.class, 20.0, this.f_19853_, frontXpos, y, frontZpos, id)) {
				Entity front = EntityEvents.getNearest(ModernTramF.class, 20.0, this.f_19853_, frontXpos, y, frontZpos, id);
				EntityEvents.setNumberNBT("MoveSpeed", EntityEvents.getNumberNBT("MoveSpeed", front), this);
				EntityEvents.setNumberNBT("Speed", EntityEvents.getNumberNBT("Speed", front), this);
				// The door state is copied here but only acted on when both bogies are found
				// below. With no front car it stays false.
				frontDoorsOpen = EntityEvents.getLogicNBT("DoorsOpen", front);
				setScrAnimation("scr_" + VehicleEvents.lineDirection(front));
			} else {
				// With no front car, both speeds drop to zero.
				EntityEvents.setNumberNBT("MoveSpeed", 0.0, this);
				EntityEvents.setNumberNBT("Speed", 0.0, this);
			}
			
			// Both bogies must exist (VL at offset 4, VE at offset -4, each searched within 10)
			// before position, yaw, pitch or doors are updated.
			if (EntityEvents.exists(ModernTramVL.class, 10.0, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id) && EntityEvents.exists(ModernTramVE.class, 10.0, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id)) {
				
				Entity vl = EntityEvents.getNearest(ModernTramVL.class, 10.0, this.f_19853_, EntityCoords.getX(4, this), y, EntityCoords.getZ(4, this), id);
				Entity ve = EntityEvents.getNearest(ModernTramVE.class, 10.0, this.f_19853_, EntityCoords.getX(-4, this), y, EntityCoords.getZ(-4, this), id);
				
				// Midpoint of the two bogies. This is the default place for the car body.
				double xPos = (vl.m_20185_() + ve.m_20185_()) / 2, yPos = (vl.m_20186_() + ve.m_20186_()) / 2, zPos = (vl.m_20189_() + ve.m_20189_()) / 2;
				double rot1 = VehicleEvents.correctRot1(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
		        double rot2 = VehicleEvents.correctRot2(EntityEvents.getYaw(vl), EntityEvents.getYaw(ve));
				// The height difference is scaled by 5. For example, VE standing 2 blocks above VL
				// gives a pitch of 10.
				double yaw = (rot1 + rot2) / 2,
					   pitch = (ve.m_20186_() - vl.m_20186_()) * 5;
				
				if (EntityEvents.exists(ModernTramF.class, 20.0, this.f_19853_, frontXpos, y, frontZpos, id)) {
					Entity f = EntityEvents.getNearest(ModernTramF.class, 20.0, this.f_19853_, frontXpos, y, frontZpos, id);
					
	   				// The special placement applies only when the front car's yaw exactly equals
	   				// the averaged yaw. At 0/90/180/270 the car is set 4.55 back from VL; at
	   				// 45/135/225/315 it is set on VL's own offset-0 point. Any other yaw uses the
	   				// midpoint.
	   				if (EntityEvents.getYaw(f) == yaw) {
	   					if (yaw == 0 || yaw == 90 || yaw == 180 || yaw == 270) {
	   						EntityEvents.setLocation(EntityCoords.getXs(-4.55, vl), yPos, EntityCoords.getZs(-4.55, vl), this);
	   					}else if (yaw == 45 || yaw == 135 || yaw == 225 || yaw == 315) {
	   						EntityEvents.setLocation(EntityCoords.getXs(0, vl), yPos, EntityCoords.getZs(0, vl), this);
	   					} else {
	   						EntityEvents.setLocation(xPos, yPos, zPos, this);
	   					}
	   				} else {
	   					EntityEvents.setLocation(xPos, yPos, zPos, this);
	   				}
				}
				
				this.setPitchAnimation((float) pitch);
				EntityEvents.setNumberNBT("Pitch", pitch, this);
				
				
				EntityEvents.setYaw(yaw, this);
				
				VehicleEvents.mainVehicleRotationCorrecting(this);
				
				// A pitch beyond 30 means a height gap of more than 6 blocks between the bogies.
				// The car then gets fixed speeds, a zero target speed and 10.1 damage.
				if (Math.abs(pitch) > 30) {
					EntityEvents.setNumberNBT("MoveSpeed", 0.6, this);
					EntityEvents.setNumberNBT("Speed", 20.0, this);
					EntityEvents.setNumberNBT("TargetSpeed", 0.0, this);
					EntityEvents.dealDamage(DamageSource.f_19315_, 10.1f, this);
				}
				
				if (frontDoorsOpen) {
					doorsOpen();
				} else {
					doorsClose();
				}
			}
		}
		
		EntityEvents.moveScrWith("scr204", 0, 0, 0,this);
		
		// Each seat is repositioned relative to this car on every call, even when no bogies were
		// found.
		EntityEvents.moveSeatWith("seat210", 1.6, 1.92, 4.1, this, "modern_tram_e", "tram_seat", 4, y, 4);
		EntityEvents.moveSeatWith("seat211", -1.6, 1.92, 0.14, this, "modern_tram_e", "tram_seat_180", 0, y, 0);
		EntityEvents.moveSeatWith("seat212", 0.75, 1.92, -4.3, this, "modern_tram_e", "tram_seat", -4, y, -4);
		
		EntityEvents.setLogicNBT("Move", false, this);
		VehicleEvents.forceloadWheels(this);
		super.m_6075_();
	}
   
   private void doorsOpen() {
	   VehicleEvents.doorsOpen(this, ModSounds.MODERN_TRAM_DOORS_OPEN.get());
	   this.setDoorsAnimation(true);
   }
   
   private void doorsClose() {
	   VehicleEvents.doorsClose(this, ModSounds.MODERN_TRAM_DOORS_CLOSE.get());
	   this.setDoorsAnimation(false);
   }
}
