/*
 * Renders RidableFiretruck entities with their own firetruck geometry, separate from
 * FiretruckModel's, and with the shared car animation file. Unlike the other traffic car models,
 * its texture does not go through AttributesSetter and has no per-entity variants.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableFiretruck;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableFiretruckModel extends AnimatedGeoModel<RidableFiretruck> {
	@Override
	public ResourceLocation getModelLocation(RidableFiretruck object) {
		return new ResourceLocation("transportmod", "geo/traffic/ridable_firetruck.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidableFiretruck object) {
		// Plain texture while someone rides it, glowing texture otherwise
		return object.m_20160_() ?
				new ResourceLocation("transportmod", "textures/entity/emvehicles/firetruck.png")
				:
				new ResourceLocation("transportmod", "textures/entity/emvehicles/firetruck_glow.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidableFiretruck animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
