/*
 * Builds the traffic Van's GeckoLib resources, taking the geometry suffix from
 * AttributesSetter.carModel and the texture variant from AttributesSetter.carTexture, with the
 * animations fixed.
 */
package com.lanravel.transportmod.client.model.traffic.traffic;

import com.lanravel.transportmod.objects.entities.traffic.traffic.Van;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class VanModel extends GeoModel<Van> {
    @Override
    public ResourceLocation getModelResource(Van object) {
        return new ResourceLocation("transportmod", "geo/traffic/van"+AttributesSetter.carModel(object)+".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Van object) {
        return new ResourceLocation("transportmod", "textures/entity/car/van_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Van object) {
        // The shared car.animations.json serves every vehicle model here, so its animations must
        // fit each van geometry that carModel can select.
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
