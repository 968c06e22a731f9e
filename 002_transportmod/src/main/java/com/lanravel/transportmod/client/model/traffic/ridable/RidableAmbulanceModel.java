/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for the RidableAmbulance
 * entity, all in the transportmod namespace. No entity state is read, so every ambulance renders
 * the same way.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableAmbulance;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableAmbulanceModel extends GeoModel<RidableAmbulance> {
    @Override
    public ResourceLocation getModelResource(RidableAmbulance object) {
        return new ResourceLocation("transportmod", "geo/traffic/ambulance_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidableAmbulance object) {
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/ambulance.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableAmbulance object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
