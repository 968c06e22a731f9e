package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Wreck model on BBCarDestroyed; the texture ignores the entity, so every lorrie wreck looks the
 * same.
 */
public class LorrieDestroyedModel extends AnimatedGeoModel<BBCarDestroyed> {
	@Override
	public ResourceLocation getModelLocation(BBCarDestroyed object) {
		return new ResourceLocation("transportmod", "geo/traffic/lorrie_destroyed.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BBCarDestroyed object) {
		return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BBCarDestroyed animatable) {
		// This file is shared by all wreck models, so changing it affects every one of them.
		return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
	}
}
