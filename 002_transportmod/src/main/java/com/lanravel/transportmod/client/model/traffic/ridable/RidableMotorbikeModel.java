/*
 * Returns fixed GeckoLib geometry, texture and animation paths for RidableMotorbike, with no
 * variation between entities.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableMotorbike;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableMotorbikeModel extends GeoModel<RidableMotorbike> {
    @Override
    public ResourceLocation getModelResource(RidableMotorbike object) {
        return new ResourceLocation("transportmod", "geo/traffic/motorbike_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidableMotorbike object) {
        // Unlike the car textures in this folder, the motorbike uses a single motorbike.png with
        // no variant suffix. MotorbikeModel points at the same file.
        return new ResourceLocation("transportmod", "textures/entity/car/motorbike.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableMotorbike object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
