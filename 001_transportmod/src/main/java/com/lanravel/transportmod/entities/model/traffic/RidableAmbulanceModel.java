/*
 * Resolves rendering resources for the ridable ambulance from the same geometry, texture naming
 * and animation files as AmbulanceModel, so both variants look alike for a given carTexture
 * result.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableAmbulance;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableAmbulanceModel extends AnimatedGeoModel<RidableAmbulance> {
	@Override
	public ResourceLocation getModelLocation(RidableAmbulance object) {
		return new ResourceLocation("transportmod", "geo/traffic/ambulance.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidableAmbulance object) {
		// Shares the ambulance texture set: a result of 2 gives ambulance2.png for ridable and
		// non-ridable ambulances alike.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/ambulance" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidableAmbulance animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
