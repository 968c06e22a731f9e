/*
 * Resolves the GeckoLib geometry, texture and animation resources for a Convertible; only the
 * texture depends on the entity, through AttributesSetter.carTexture.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.Convertible;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ConvertibleModel extends AnimatedGeoModel<Convertible> {
	@Override
	public ResourceLocation getModelLocation(Convertible object) {
		return new ResourceLocation("transportmod", "geo/traffic/convertible.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Convertible object) {
		// Unlike the emergency models, an underscore comes before the appended value, so a result
		// of 3 gives convertible_3.png; the path must stay within the characters ResourceLocation
		// accepts, or construction throws.
		return new ResourceLocation("transportmod", "textures/entity/car/convertible_" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(Convertible animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
