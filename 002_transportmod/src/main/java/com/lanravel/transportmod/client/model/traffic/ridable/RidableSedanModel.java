/*
 * Resolves GeckoLib resources for RidableSedan: a fixed sedan_of geometry, the shared car
 * animations, and a per-entity texture variant from AttributesSetter.carTexture.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableSedan;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableSedanModel extends GeoModel<RidableSedan> {
    @Override
    public ResourceLocation getModelResource(RidableSedan object) {
        return new ResourceLocation("transportmod", "geo/traffic/sedan_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidableSedan object) {
        // The variant is appended after "sedan_", so a carTexture result of 1 would load
        // textures/entity/car/sedan_1.png.
        return new ResourceLocation("transportmod", "textures/entity/car/sedan_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableSedan object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
