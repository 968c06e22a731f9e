/*
 * Maps RidableTruck entities to truck geometry, an underscore-suffixed per-entity truck texture
 * and the animation file shared by the traffic car models.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableTruck;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableTruckModel extends AnimatedGeoModel<RidableTruck>{
	@Override
	public ResourceLocation getModelLocation(RidableTruck object) {
		return new ResourceLocation("transportmod", "geo/traffic/truck.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidableTruck object) {
		// A carTexture result of 0 gives truck_0.png; each call builds a fresh ResourceLocation,
		// so a texture change takes effect on the next lookup.
		return new ResourceLocation("transportmod", "textures/entity/car/truck_" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidableTruck animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
