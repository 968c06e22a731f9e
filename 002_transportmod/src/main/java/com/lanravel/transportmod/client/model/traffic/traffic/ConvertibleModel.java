/*
 * Builds GeckoLib resources for the traffic Convertible. Both the geometry and the texture names
 * are derived from the entity via AttributesSetter, and the animations come from the shared car
 * file.
 */
package com.lanravel.transportmod.client.model.traffic.traffic;

import com.lanravel.transportmod.objects.entities.traffic.traffic.Convertible;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ConvertibleModel extends GeoModel<Convertible> {
    @Override
    public ResourceLocation getModelResource(Convertible object) {
        // The carModel result is appended with no separator. A result of "_of" yields
        // geo/traffic/convertible_of.geo.json, the file RidableConvertibleModel uses.
        return new ResourceLocation("transportmod", "geo/traffic/convertible"+AttributesSetter.carModel(object)+".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Convertible object) {
        return new ResourceLocation("transportmod", "textures/entity/car/convertible_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Convertible object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
