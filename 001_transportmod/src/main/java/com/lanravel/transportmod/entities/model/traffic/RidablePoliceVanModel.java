/*
 * Resolves policevan geometry, texture and car animation for RidablePoliceVan entities; unlike
 * PoliceVanModel, this model has its own entity class rather than sharing one with the police car
 * model.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceVan;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidablePoliceVanModel extends AnimatedGeoModel<RidablePoliceVan> {
	@Override
	public ResourceLocation getModelLocation(RidablePoliceVan object) {
		return new ResourceLocation("transportmod", "geo/traffic/policevan.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidablePoliceVan object) {
		// Texture files follow the pattern policevan plus the carTexture result, so 2 gives
		// policevan2.png.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/policevan" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidablePoliceVan animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
