/*
 * Resolves the traffic Hatchback's GeckoLib resources. The geometry file is derived from
 * AttributesSetter.carModel, the texture file from AttributesSetter.carTexture, and the car
 * animations are fixed.
 */
package com.lanravel.transportmod.client.model.traffic.traffic;

import com.lanravel.transportmod.objects.entities.traffic.traffic.Hatchback;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HatchbackModel extends GeoModel<Hatchback> {
    @Override
    public ResourceLocation getModelResource(Hatchback object) {
        // Unlike the texture name, no underscore is added here, so any separator must come from
        // the carModel result itself.
        return new ResourceLocation("transportmod", "geo/traffic/hatchback"+AttributesSetter.carModel(object) +".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Hatchback object) {
        return new ResourceLocation("transportmod", "textures/entity/car/hatchback_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Hatchback object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
