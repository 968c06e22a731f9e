/*
 * Provides sedan geometry, a per-entity sedan texture and the shared car animation file for
 * RidableSedan entities.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableSedan;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableSedanModel extends AnimatedGeoModel<RidableSedan> {
	@Override
	public ResourceLocation getModelLocation(RidableSedan object) {
		return new ResourceLocation("transportmod", "geo/traffic/sedan.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidableSedan object) {
		// An underscore separates the carTexture value, so a result of 3 gives sedan_3.png; the
		// value must be valid in a ResourceLocation path, or construction throws.
		return new ResourceLocation("transportmod", "textures/entity/car/sedan_" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidableSedan animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
