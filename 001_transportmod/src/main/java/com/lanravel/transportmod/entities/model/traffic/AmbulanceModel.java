/*
 * Maps an Ambulance entity to the three GeckoLib resources its renderer loads: the ambulance
 * geometry, a texture whose file name has AttributesSetter.carTexture's result appended, and the
 * animation file shared by the traffic car models.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Ambulance;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AmbulanceModel extends AnimatedGeoModel<Ambulance> {
	@Override
	public ResourceLocation getModelLocation(Ambulance object) {
		return new ResourceLocation("transportmod", "geo/traffic/ambulance.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Ambulance object) {
		// No separator comes before the appended value, so a carTexture result of 2 gives
		// ambulance2.png.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/ambulance" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(Ambulance animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
