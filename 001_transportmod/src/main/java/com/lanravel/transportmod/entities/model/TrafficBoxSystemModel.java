/*
 * Maps the TrafficBoxSystem entity to the miniholder geometry, texture and animation files for
 * GeckoLib. None of the three getters uses its argument, so each instance gets identical
 * resources.
 */
package com.lanravel.transportmod.entities.model;

import com.lanravel.transportmod.objects.entities.TrafficBoxSystem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TrafficBoxSystemModel extends AnimatedGeoModel<TrafficBoxSystem> {
    @Override
    public ResourceLocation getModelLocation(TrafficBoxSystem object) {
        return new ResourceLocation("transportmod","geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TrafficBoxSystem object) {
        return new ResourceLocation("transportmod","textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TrafficBoxSystem object) {
        // The builder models use this same animation file, so editing it changes how they animate
        // as well.
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
