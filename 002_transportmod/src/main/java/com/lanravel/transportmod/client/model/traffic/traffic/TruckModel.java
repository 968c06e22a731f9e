/*
 * Resolves the traffic Truck's GeckoLib resources from the entity. AttributesSetter.carModel picks
 * the geometry suffix and AttributesSetter.carTexture picks the texture variant.
 */
package com.lanravel.transportmod.client.model.traffic.traffic;

import com.lanravel.transportmod.objects.entities.traffic.traffic.Truck;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TruckModel extends GeoModel<Truck> {
    @Override
    public ResourceLocation getModelResource(Truck object) {
        // The geometry path is "geo/traffic/truck", then the carModel result, then ".geo.json". A
        // result of "_of" gives the truck_of file that RidableTruckModel always uses.
        return new ResourceLocation("transportmod", "geo/traffic/truck"+AttributesSetter.carModel(object)+".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Truck object) {
        return new ResourceLocation("transportmod", "textures/entity/car/truck_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Truck object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
