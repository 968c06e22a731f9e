/*
 * Resolves hatchback geometry, an underscore-suffixed per-entity texture and the shared car
 * animation for Hatchback entities, the same layout RidableHatchbackModel uses.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.Hatchback;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HatchbackModel extends AnimatedGeoModel<Hatchback> {
	@Override
	public ResourceLocation getModelLocation(Hatchback object) {
		return new ResourceLocation("transportmod", "geo/traffic/hatchback.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Hatchback object) {
		// A new ResourceLocation is built on every call, so the texture follows whatever
		// carTexture currently returns; a result of 0 gives hatchback_0.png.
		return new ResourceLocation("transportmod", "textures/entity/car/hatchback_" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(Hatchback animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
