/*
 * Maps RidableHatchback entities to the hatchback geometry, per-entity hatchback texture and car
 * animation already used by HatchbackModel, so ridable and plain hatchbacks share assets.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableHatchback;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableHatchbackModel extends AnimatedGeoModel<RidableHatchback> {
	@Override
	public ResourceLocation getModelLocation(RidableHatchback object) {
		return new ResourceLocation("transportmod", "geo/traffic/hatchback.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidableHatchback object) {
		// AttributesSetter.carTexture is called with the ridable entity; a result of 5 gives
		// hatchback_5.png from the same texture set.
		return new ResourceLocation("transportmod", "textures/entity/car/hatchback_" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidableHatchback animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
