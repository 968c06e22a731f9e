package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Wreck model on BBCarDestroyed; only the geometry path sets it apart from the other wreck models.
 */
public class MotorbikeDestroyedModel extends AnimatedGeoModel<BBCarDestroyed> {
	@Override
	public ResourceLocation getModelLocation(BBCarDestroyed object) {
		return new ResourceLocation("transportmod", "geo/traffic/motorbike_destroyed.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BBCarDestroyed object) {
		// The texture ignores the entity passed in, so all wrecks share one image.
		return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BBCarDestroyed animatable) {
		return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
	}
}
