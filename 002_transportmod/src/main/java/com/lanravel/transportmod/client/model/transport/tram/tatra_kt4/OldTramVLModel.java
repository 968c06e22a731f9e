/*
 * Gives GeckoLib fixed asset locations for OldTramVL, taken from the shared miniholder files in
 * the transportmod namespace. The entity passed in is ignored, so the result is identical for
 * every OldTramVL.
 */
package com.lanravel.transportmod.client.model.transport.tram.tatra_kt4;

import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVL;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * OldTramVL draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class OldTramVLModel extends GeoModel<OldTramVL> {
    @Override
    public ResourceLocation getModelResource(OldTramVL object) {
        // Builds a new location on each call. Geometry and animation must stay from the same set
        // so that their bone names agree.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OldTramVL object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OldTramVL object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
