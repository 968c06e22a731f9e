/*
 * Resolves the firetruck's geometry, texture and animations for GeckoLib. Only the geometry
 * varies, through the suffix that AttributesSetter.carModel returns for the given entity; the
 * other two paths are constants.
 */
package com.lanravel.transportmod.client.model.traffic.emergency;

import com.lanravel.transportmod.objects.entities.traffic.emergency.Firetruck;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FiretruckModel extends GeoModel<Firetruck> {
    @Override
    public ResourceLocation getModelResource(Firetruck object) {
        return new ResourceLocation("transportmod", "geo/traffic/firetruck" + AttributesSetter.carModel(object) + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Firetruck object) {
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/firetruck.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Firetruck object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
