package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Wreck model typed on BBCarDestroyed; it shares texture and animation with the other wreck models
 * and only swaps geometry.
 */
public class HatchbackDestroyedModel extends AnimatedGeoModel<BBCarDestroyed> {
	@Override
	public ResourceLocation getModelLocation(BBCarDestroyed object) {
		return new ResourceLocation("transportmod", "geo/traffic/hatchback_destroyed.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BBCarDestroyed object) {
		return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BBCarDestroyed animatable) {
		// Wrecks use the miniholder animation file rather than car.animations.json.
		return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
	}
}
