/*
 * Resolves the traffic Motorbike's GeckoLib resources. Only the geometry varies per entity,
 * through AttributesSetter.carModel, while the texture and animations are fixed paths.
 */
package com.lanravel.transportmod.client.model.traffic.traffic;

import com.lanravel.transportmod.objects.entities.traffic.traffic.Motorbike;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MotorbikeModel extends GeoModel<Motorbike> {
    @Override
    public ResourceLocation getModelResource(Motorbike object) {
        return new ResourceLocation("transportmod", "geo/traffic/motorbike"+AttributesSetter.carModel(object)+".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Motorbike object) {
        // No carTexture variant is used here, so every motorbike shares motorbike.png, the same
        // texture RidableMotorbikeModel loads.
        return new ResourceLocation("transportmod", "textures/entity/car/motorbike.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Motorbike object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
