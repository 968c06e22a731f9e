package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Several models are typed on BBCarDestroyed; they differ only in the geometry file below.
 */
public class ConvertibleDestroyedModel extends AnimatedGeoModel<BBCarDestroyed> {
	@Override
	public ResourceLocation getModelLocation(BBCarDestroyed object) {
		return new ResourceLocation("transportmod", "geo/traffic/convertible_destroyed.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BBCarDestroyed object) {
		// Fixed path shared by every wreck model, so the texture never depends on the entity
		// passed in.
		return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BBCarDestroyed animatable) {
		return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
	}
}
