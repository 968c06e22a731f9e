/*
 * Chooses the firetruck's GeckoLib geometry from the entity's state on every lookup, while the
 * texture and animations stay fixed. The geometry can therefore switch between two files as that
 * state changes.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableFiretruck;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableFiretruckModel extends GeoModel<RidableFiretruck> {
    @Override
    public ResourceLocation getModelResource(RidableFiretruck object) {
        // A true result from m_20160_ selects ridable_firetruck.geo.json and false selects the _of
        // variant. Both geometries are driven by the same car animation file.
        if (object.m_20160_()){
        return new ResourceLocation("transportmod", "geo/traffic/ridable_firetruck.geo.json");
        } else {
            return new ResourceLocation("transportmod", "geo/traffic/ridable_firetruck_of.geo.json");
        }
    }

    @Override
    public ResourceLocation getTextureResource(RidableFiretruck object) {
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/firetruck.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableFiretruck object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
