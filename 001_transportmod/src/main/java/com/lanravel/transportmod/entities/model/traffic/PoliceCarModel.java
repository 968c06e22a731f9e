/*
 * Resolves police car resources for Police entities: police geometry, a per-entity police texture
 * and the shared car animation file.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PoliceCarModel extends AnimatedGeoModel<Police>{
	@Override
	public ResourceLocation getModelLocation(Police object) {
		return new ResourceLocation("transportmod", "geo/traffic/police.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Police object) {
		// PoliceVanModel is also typed on Police, and the two differ only in geometry and texture
		// prefix; a result of 2 here gives police2.png.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/police" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(Police animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
