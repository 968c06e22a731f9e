/*
 * Drives a stationary tram entity. Two GeckoLib controllers share one predicate that turns the
 * "DoorsOpen" and "IsOn" NBT flags into animation names. The update override aligns the entity,
 * looks for TRAM_LINE blocks 8 above it, and plays the engine sound off the server only when the
 * engine is on, wire is found and the rhomb is up. On death it also kills a nearby STOldTramE.
 */
package com.lanravel.transportmod.objects.entities.stationary;

import com.lanravel.transportmod.accessibility.code.BlockEvents;
import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.TransportEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.util.TTags;

import net.minecraft.world.damagesource.DamageSource;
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

public class STOldTramF extends BBStationary implements IAnimatable {

	public STOldTramF(EntityType<? extends PathfinderMob> type, Level world) { super(type, world); }

/* Анимации */
	private AnimationFactory factory = new AnimationFactory(this);
	/**
	 * The third argument is GeckoLib's transition length in ticks, so door clips blend over 1 tick
	 * and rhomb clips over 10.
	 */
	private AnimationController<?> doors_controller = new AnimationController(this, "doors_controller", 1, this::predicate);
	private AnimationController<?> rhomb_controller = new AnimationController(this, "rhomb_controller", 10, this::predicate);

	/**
	 * For example, a true "DoorsOpen" flag gives "doors_open", and the predicate turns that into
	 * "animation.old_tram_f.doors_open".
	 */
	public String getDoorsAnimation() {
		boolean openDoors = EntityEvents.getLogicNBT("DoorsOpen", this);
            if (openDoors) {
                return "doors_open";
            } else {
                return "doors_close";
            }
	}
	public String getRhombAnimation() {
		// The update override also compares this result with "up", so a lowered rhomb silences the
		// engine.
		boolean up = EntityEvents.getLogicNBT("IsOn", this);
            if (up) {
                return "up";
            } else {
                return "down";
            }
	}

	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// Both controllers share this predicate, so each call resets both clips from the current
		// NBT flags.
		doors_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f." + getDoorsAnimation()));
		rhomb_controller.setAnimation(new AnimationBuilder().addAnimation("animation.old_tram_f.rhomb_" + getRhombAnimation()));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(doors_controller);
		animationData.addAnimationController(rhomb_controller);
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
		double yPos = y + 8;

        // Alignment gets the unshifted coordinates, and only the wire search below sees the shift.
        TransportEvents.stationaryAlignment(x, y, z, this);

        // Negative x and z move one further down before the search, so -3.5 becomes -4.5, while
        // 3.5 stays 3.5.
        if (x < 0) { x -= 1d; }
		if (z < 0) { z -= 1d; }

		boolean hasCurrent = false; //наличие контактной сети
		if(BlockEvents.doesBlockExistInCube(TTags.TRAM_LINE, 2, this.f_19853_, x, yPos, z)) {
			hasCurrent = true;
		}

		// Звук двигателя
		if(!EntityEvents.isServer(this) && EntityEvents.getLogicNBT("Engine", this) && hasCurrent && getRhombAnimation() == "up") {
			VehicleEvents.playSnd(ModSounds.OLD_TRAM_ENGINE0.get(), 1f, this);
		}

		super.m_6075_();
	}

	@Override
	public void m_6667_(DamageSource pSource) {
		double y = this.m_20186_();

		// The search point comes from EntityCoords with offset -16 at this entity's height, and
		// the radius is 8. The nearest match is killed before super runs the normal death
		// handling.
		if (EntityEvents.exists(STOldTramE.class, 8d, this.f_19853_, EntityCoords.getX(-16, this), y, EntityCoords.getZ(-16, this))) {
			EntityEvents.kill(EntityEvents.getNearest(STOldTramE.class, 8d, this.f_19853_, EntityCoords.getX(-16, this), y, EntityCoords.getZ(-16, this)));
		}
		super.m_6667_(pSource);
	}
}
