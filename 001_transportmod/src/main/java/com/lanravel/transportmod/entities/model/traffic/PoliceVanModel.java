/*
 * Gives GeckoLib the policevan geometry, a per-entity policevan texture and the common car
 * animation, and takes the same Police entity type as PoliceCarModel.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PoliceVanModel extends AnimatedGeoModel<Police> {
	@Override
	public ResourceLocation getModelLocation(Police object) {
		return new ResourceLocation("transportmod", "geo/traffic/policevan.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Police object) {
		// The appended carTexture value has no separator, so 3 gives policevan3.png; the path must
		// keep to lowercase letters, digits and _ - . /, or the ResourceLocation constructor
		// throws.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/policevan" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(Police animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
