/*
 * Points GeckoLib at fixed resources for RidablePoliceCar: the police_of geometry, the police
 * texture in the emvehicles folder and the shared car animation file.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceCar;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidablePoliceCarModel extends GeoModel<RidablePoliceCar> {
    @Override
    public ResourceLocation getModelResource(RidablePoliceCar object) {
        return new ResourceLocation("transportmod", "geo/traffic/police_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidablePoliceCar object) {
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/police.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidablePoliceCar object) {
        // All of these vehicle models load car.animations.json, so a change to that file affects
        // every one of them.
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
