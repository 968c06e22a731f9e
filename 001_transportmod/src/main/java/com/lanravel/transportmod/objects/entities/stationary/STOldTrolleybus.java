/*
 * Drives a stationary trolleybus entity. A doors controller and a poles controller share one
 * predicate that maps the "DoorsOpen" and "IsOn" NBT flags to "animation.old_trolleybus." clips.
 * The update override snaps x and z through Maths.point5 and searches 9 above for TROLLEYBUS_WIRE
 * blocks. It then plays the engine sound at volume argument 2 off the server, only when the engine
 * flag is set, wire is found and the poles are up.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.accessibility.helpers.Maths;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.util.TTags;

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

public class STOldTrolleybus extends BBStationary implements IAnimatable {

	public STOldTrolleybus(EntityType<? extends PathfinderMob> type, Level world) { super(type, world); }

/* Анимации */
	private AnimationFactory factory = new AnimationFactory(this);
	private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);
	/**
	 * Poles blend over 10 ticks and doors over 1, using the transition-length argument.
	 */
	private AnimationController<?> poles_controller = new AnimationController(this, "poles_controller", 10, this::predicate);

	/**
	 * Writes the same "DoorsOpen" flag that getDoorsAnimation reads, so the next predicate call
	 * switches the door clip.
	 */
	public void setDoorsAnimation(boolean value) {EntityEvents.setLogicNBT("DoorsOpen", value, this);}
	public String getDoorsAnimation() {
		boolean openDoors = EntityEvents.getLogicNBT("DoorsOpen", this);
            if (openDoors) {
                return "doors_open";
            } else {
                return "doors_close";
            }
	}
	public String getPolesAnimation() {
		// "IsOn" drives both the pole clip and, through the "up" check in the update override, the
		// engine sound.
		boolean up = EntityEvents.getLogicNBT("IsOn", this);
            if (up) {
                return "up";
            } else {
                return "down";
            }
	}

	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Setting both clips on each call keeps doors and poles matched to the current flags,
		// whichever controller calls the predicate.
		doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_trolleybus." + getDoorsAnimation()));
		poles_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_trolleybus.poles_" + getPolesAnimation()));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(doors_controller);
		animationData.addAnimationController(poles_controller);
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

/* Основные данные */

	@Override
	public void m_6075_() {
		VehicleEvents.sndTimer(40, this);

		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		double yPos = y + 9;

		// The entity is placed at the Maths.point5 values, but the wire search keeps the raw x and
		// z, shifted by one when negative.
		EntityEvents.setLocation(Maths.point5(x), y, Maths.point5(z), this);
        if (x < 0) { x -= 1d; }
		if (z < 0) { z -= 1d; }

		boolean hasCurrent = false; //наличие контактной сети
		// Looks in a cube of size argument 2 around (x, y + 9, z).
		if(BlockEvents.doesBlockExistInCube(TTags.TROLLEYBUS_WIRE, 2, this.f_19853_, x, yPos, z)) {
			hasCurrent = true;
		}

		// Звук двигателя
		if(!EntityEvents.isServer(this) && EntityEvents.getLogicNBT("Engine", this) && hasCurrent && getPolesAnimation() == "up") {
			VehicleEvents.playSnd(ModSounds.OLD_TROLLEYBUS_ENGINE0.get(), 2f, this);
		}

		super.m_6075_();
	}
	
}
