package com.lanravel.transportmod.client.model.traffic.traffic.destroyed;

import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Wreck model typed on CarDestroyed; it shares texture and animation with the other wreck models
 * and only swaps geometry.
 */
public class HatchbackDestroyedModel extends AnimatedGeoModel<CarDestroyed> {
	@Override
	public ResourceLocation getModelLocation(CarDestroyed object) {
		return new ResourceLocation("transportmod", "geo/traffic/hatchback_destroyed.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(CarDestroyed object) {
		return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(CarDestroyed animatable) {
		// Wrecks use the miniholder animation file rather than car.animations.json.
		return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
	}
}
