/*
 * Supplies GeckoLib with lorrie_destroyed geometry, the shared destroyed texture and the
 * miniholder animation file for CarDestroyed entities, with every path fixed.
 */
package com.lanravel.transportmod.client.model.traffic.traffic.destroyed;

import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Wreck model on CarDestroyed; the texture ignores the entity, so every lorrie wreck looks the
 * same.
 */
public class LorrieDestroyedModel extends AnimatedGeoModel<CarDestroyed> {
	@Override
	public ResourceLocation getModelLocation(CarDestroyed object) {
		return new ResourceLocation("transportmod", "geo/traffic/lorrie_destroyed.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(CarDestroyed object) {
		return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(CarDestroyed animatable) {
		// Wreck models take their animations from this transport file rather than from the
		// car.animations.json that intact traffic models use.
		return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
	}
}
