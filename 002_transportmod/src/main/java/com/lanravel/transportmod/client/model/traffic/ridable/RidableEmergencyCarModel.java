/*
 * Maps the RidableEMS entity to one fixed geometry, texture and animation file for GeckoLib. No
 * entity state is read, so all instances look identical.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableEMS;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableEmergencyCarModel extends GeoModel<RidableEMS> {
    @Override
    public ResourceLocation getModelResource(RidableEMS object) {
        return new ResourceLocation("transportmod", "geo/traffic/emergency_car_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidableEMS object) {
        // This texture lives under emvehicles rather than car, in the same folder as the
        // ambulance, police and firetruck textures.
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/ems.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableEMS object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
