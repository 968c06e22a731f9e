/*
 * Supplies resources for RidableEMS entities in the same way as EMSModel: the emergency_car
 * geometry, an ems texture chosen per entity through AttributesSetter.carTexture, and the shared
 * car animation file.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableEMS;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableEmergencyCarModel extends AnimatedGeoModel<RidableEMS>{
	@Override
	public ResourceLocation getModelLocation(RidableEMS object) {
		return new ResourceLocation("transportmod", "geo/traffic/emergency_car.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RidableEMS object) {
		// The class and geometry names say emergency car, while the texture prefix is ems; a
		// carTexture result of 2 gives ems2.png.
		return new ResourceLocation("transportmod", "textures/entity/emvehicles/ems" + AttributesSetter.carTexture(object) + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RidableEMS animatable) {
		return new ResourceLocation("transportmod", "animations/car.animations.json");
	}
}
