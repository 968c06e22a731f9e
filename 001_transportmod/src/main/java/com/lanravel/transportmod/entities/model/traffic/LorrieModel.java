/*
 * Maps a Lorrie entity to lorrie geometry, a per-entity lorrie texture and the animation file that
 * the traffic car models share.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.Lorrie;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LorrieModel extends AnimatedGeoModel<Lorrie>{
	@Override
	public ResourceLocation getModelLocation(Lorrie object) {
		return new ResourceLocation("transportmod", "geo/traffic/lorrie.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Lorrie object) {
		// Texture names here take an underscore before the carTexture value, so 4 gives
		// lorrie_4.png; the emergency texture names take none.
		return new ResourceLocation("transportmod", "textures/entity/car/lorrie_" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(Lorrie animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
