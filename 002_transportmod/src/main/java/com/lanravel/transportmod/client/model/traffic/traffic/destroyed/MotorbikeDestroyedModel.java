/*
 * Resolves motorbike_destroyed geometry, the common destroyed texture and the miniholder animation
 * for CarDestroyed entities; like the other models typed on CarDestroyed, it ignores the entity
 * argument in all three methods.
 */
package com.lanravel.transportmod.client.model.traffic.traffic.destroyed;

import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Wreck model on CarDestroyed; only the geometry path sets it apart from the other wreck models.
 */
public class MotorbikeDestroyedModel extends AnimatedGeoModel<CarDestroyed> {
	@Override
	public ResourceLocation getModelLocation(CarDestroyed object) {
		// Changing this geometry path reshapes the motorbike wreck without affecting the other
		// wreck models.
		return new ResourceLocation("transportmod", "geo/traffic/motorbike_destroyed.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(CarDestroyed object) {
		return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(CarDestroyed animatable) {
		return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
	}
}
