/*
 * Supplies GeckoLib with the geometry, texture and animation resource paths used to render a Taxi
 * entity, all under the transportmod namespace.
 */
package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.traffic.traffic.Taxi;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TaxiModel extends AnimatedGeoModel<Taxi> {

    @Override
    public ResourceLocation getModelLocation(Taxi object) {
        // The value AttributesSetter.carModel returns for this taxi is spliced between "taxi" and
        // ".geo.json", so each possible value needs a matching geometry file.
        return new ResourceLocation("transportmod", "geo/traffic/taxi"+AttributesSetter.carModel(object)+".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Taxi object) {
        // One texture serves every geometry variant.
        return new ResourceLocation("transportmod", "textures/entity/car/taxi.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Taxi animatable) {
        // The animation file is the general car one, not a taxi-specific file.
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
