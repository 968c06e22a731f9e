/*
 * Maps the Taxi entity, which sits in its own taxi package, to GeckoLib resources: a geometry
 * named from AttributesSetter.carModel, one fixed texture and the car animations.
 */
package com.lanravel.transportmod.client.model.traffic.traffic;

import com.lanravel.transportmod.objects.entities.traffic.taxi.Taxi;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TaxiModel extends GeoModel<Taxi> {
    @Override
    public ResourceLocation getModelResource(Taxi object) {
        return new ResourceLocation("transportmod", "geo/traffic/taxi"+AttributesSetter.carModel(object)+".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Taxi object) {
        // Only the geometry varies between taxis; every taxi uses the single taxi.png texture.
        return new ResourceLocation("transportmod", "textures/entity/car/taxi.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Taxi object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
