/*
 * Gives GeckoLib the ridable hatchback's resources: a fixed _of geometry, a texture chosen per
 * entity by AttributesSetter.carTexture, and the shared car animations.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableHatchback;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableHatchbackModel extends GeoModel<RidableHatchback> {
    @Override
    public ResourceLocation getModelResource(RidableHatchback object) {
        return new ResourceLocation("transportmod", "geo/traffic/hatchback_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidableHatchback object) {
        // This uses the same carTexture call and hatchback_ prefix as HatchbackModel, so a ridable
        // and a traffic hatchback with the same carTexture result share one texture file.
        return new ResourceLocation("transportmod", "textures/entity/car/hatchback_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableHatchback object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
