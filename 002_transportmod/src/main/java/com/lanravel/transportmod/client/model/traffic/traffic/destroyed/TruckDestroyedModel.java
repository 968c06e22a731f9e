/*
 * Gives GeckoLib the wrecked truck geometry for a CarDestroyed entity, with the wreck texture and
 * animation file used by all three destroyed models.
 */
package com.lanravel.transportmod.client.model.traffic.traffic.destroyed;

import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TruckDestroyedModel extends AnimatedGeoModel<CarDestroyed> {

    @Override
    public ResourceLocation getModelLocation(CarDestroyed object) { return new ResourceLocation("transportmod", "geo/traffic/truck_destroyed.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CarDestroyed object) {return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(CarDestroyed object) {
        // Animations come from the miniholder file rather than car.animations.json, so wreck
        // models do not use the car animation set.
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
