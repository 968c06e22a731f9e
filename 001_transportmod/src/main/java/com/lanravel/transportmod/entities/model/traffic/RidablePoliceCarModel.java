/*
 * Supplies RidablePoliceCar entities with the police geometry, per-entity police texture and
 * shared car animation that PoliceCarModel uses.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceCar;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidablePoliceCarModel extends AnimatedGeoModel<RidablePoliceCar> {
	@Override
	public ResourceLocation getModelLocation(RidablePoliceCar object) {
		return new ResourceLocation("transportmod", "geo/traffic/police.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidablePoliceCar object) {
		// The file name is rebuilt on each call, so the texture follows the current carTexture
		// result; for example, 1 gives police1.png.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/police" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidablePoliceCar animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
