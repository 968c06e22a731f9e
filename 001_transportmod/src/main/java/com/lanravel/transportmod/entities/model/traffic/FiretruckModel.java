/*
 * Supplies GeckoLib with the firetruck geometry, a per-entity firetruck texture and the shared car
 * animation file for Firetruck entities.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Firetruck;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FiretruckModel extends AnimatedGeoModel<Firetruck> {
	@Override
	public ResourceLocation getModelLocation(Firetruck object) {
		return new ResourceLocation("transportmod", "geo/traffic/firetruck.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Firetruck object) {
		// RidableFiretruckModel picks between two fixed textures, but this model appends
		// AttributesSetter.carTexture's result directly, so a result of 2 gives firetruck2.png.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/firetruck" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(Firetruck animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
