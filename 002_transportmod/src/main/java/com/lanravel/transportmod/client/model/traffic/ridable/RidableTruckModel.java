/*
 * Maps RidableTruck to GeckoLib resources. The geometry and animation paths are constant, and the
 * texture name is built from the entity through AttributesSetter.carTexture.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableTruck;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableTruckModel extends GeoModel<RidableTruck> {
    @Override
    public ResourceLocation getModelResource(RidableTruck object) {
        // This always uses the truck_of geometry, whereas TruckModel builds its geometry name from
        // carModel.
        return new ResourceLocation("transportmod", "geo/traffic/truck_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidableTruck object) {
        // Texture names share the truck_ prefix with TruckModel.
        return new ResourceLocation("transportmod", "textures/entity/car/truck_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableTruck object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
