/*
 * Resolves GeckoLib resources for RidableConvertible. The geometry and animation paths are fixed,
 * while the texture path varies per entity through AttributesSetter.carTexture.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableConvertible;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableConvertibleModel extends GeoModel<RidableConvertible> {
    @Override
    public ResourceLocation getModelResource(RidableConvertible object) {
        return new ResourceLocation("transportmod", "geo/traffic/convertible_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidableConvertible object) {
        // The carTexture result is inserted between "convertible_" and ".png". For a result of 2
        // the texture is textures/entity/car/convertible_2.png, so each value it returns needs a
        // matching PNG.
        return new ResourceLocation("transportmod", "textures/entity/car/convertible_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableConvertible object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
