/*
 * Provides GeckoLib with motorbike geometry, a per-entity motorbike texture and the same car
 * animation file as the other traffic models.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.Motorbike;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MotorbikeModel extends AnimatedGeoModel<Motorbike> {
	@Override
	public ResourceLocation getModelLocation(Motorbike object) {
		return new ResourceLocation("transportmod", "geo/traffic/motorbike.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Motorbike object) {
		// Unlike the other textures in the car folder, no underscore comes before the appended
		// value, so a result of 1 gives motorbike1.png.
		return new ResourceLocation("transportmod", "textures/entity/car/motorbike" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(Motorbike animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
