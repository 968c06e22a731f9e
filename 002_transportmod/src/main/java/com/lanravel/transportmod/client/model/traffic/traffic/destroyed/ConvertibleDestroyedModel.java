/*
 * Resolves fixed GeckoLib resources for a wrecked convertible: convertible_destroyed geometry, a
 * single destroyed texture, and an animation file from the transport folder instead of the car
 * animation that intact traffic models use. None of the methods reads the entity.
 */
package com.lanravel.transportmod.client.model.traffic.traffic.destroyed;

import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Several models are typed on CarDestroyed; they differ only in the geometry file below.
 */
public class ConvertibleDestroyedModel extends AnimatedGeoModel<CarDestroyed> {
	@Override
	public ResourceLocation getModelLocation(CarDestroyed object) {
		return new ResourceLocation("transportmod", "geo/traffic/convertible_destroyed.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(CarDestroyed object) {
		// The hatchback, lorrie and motorbike wreck models use this same texture file.
		return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(CarDestroyed animatable) {
		return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
	}
}
