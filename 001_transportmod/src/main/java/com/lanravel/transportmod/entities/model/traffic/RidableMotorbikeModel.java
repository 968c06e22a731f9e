/*
 * Resolves the same motorbike geometry, texture naming and car animation as MotorbikeModel for
 * RidableMotorbike entities; only the type of the entity passed in differs.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableMotorbike;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableMotorbikeModel extends AnimatedGeoModel<RidableMotorbike> {
	@Override
	public ResourceLocation getModelLocation(RidableMotorbike object) {
		return new ResourceLocation("transportmod", "geo/traffic/motorbike.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidableMotorbike object) {
		// As in MotorbikeModel, no underscore separates the value, so a carTexture result of 2
		// gives motorbike2.png, not motorbike_2.png.
		return new ResourceLocation("transportmod", "textures/entity/car/motorbike" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidableMotorbike animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
