/*
 * Points the ridable convertible at the same convertible geometry, underscore-suffixed texture set
 * and car animation file that ConvertibleModel uses, so only the entity type differs.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableConvertible;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableConvertibleModel extends AnimatedGeoModel<RidableConvertible> {
	@Override
	public ResourceLocation getModelLocation(RidableConvertible object) {
		return new ResourceLocation("transportmod", "geo/traffic/convertible.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidableConvertible object) {
		// Texture selection goes through AttributesSetter.carTexture with the ridable entity; a
		// result of 1 gives convertible_1.png.
		return new ResourceLocation("transportmod", "textures/entity/car/convertible_" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidableConvertible animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
