/*
 * Gives GeckoLib the resources for an EMS vehicle: the emergency_car geometry, an ems texture
 * picked per entity by AttributesSetter.carTexture, and the common car animation file.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.emergency.EMS;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EMSModel extends AnimatedGeoModel<EMS> {
	@Override
	public ResourceLocation getModelLocation(EMS object) {
		return new ResourceLocation("transportmod", "geo/traffic/emergency_car.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(EMS object) {
		// The texture prefix differs from the geometry name; a carTexture result of 1 gives
		// ems1.png, with no underscore.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/ems" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(EMS animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
