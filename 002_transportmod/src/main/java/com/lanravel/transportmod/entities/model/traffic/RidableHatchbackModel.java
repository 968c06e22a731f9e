/*
 * Gives GeckoLib the three resource paths in the transportmod namespace that draw a
 * RidableHatchback: a fixed hatchback geometry, a shared car animation file and a texture chosen
 * per entity.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableHatchback;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidableHatchbackModel extends AnimatedGeoModel<RidableHatchback> {
    @Override
    public ResourceLocation getModelLocation(RidableHatchback object) {
        return new ResourceLocation("transportmod", "geo/traffic/hatchback.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RidableHatchback object) {
        // AttributesSetter.carTexture completes the file name for each entity, so a result of
        // "blue" would load textures/entity/car/hatchback_blue.png.
        return new ResourceLocation("transportmod", "textures/entity/car/hatchback_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(RidableHatchback object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
