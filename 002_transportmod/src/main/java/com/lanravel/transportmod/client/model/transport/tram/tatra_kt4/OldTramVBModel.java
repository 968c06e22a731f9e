/*
 * Returns constant miniholder asset paths for OldTramVB. The entity argument is unused, so every
 * instance draws the same.
 */
package com.lanravel.transportmod.client.model.transport.tram.tatra_kt4;

import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVB;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * OldTramVB draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class OldTramVBModel extends GeoModel<OldTramVB> {
    @Override
    public ResourceLocation getModelResource(OldTramVB object) {
        // The ATrainV and ModernTramV models name these same miniholder files, so an edit to the
        // geometry, texture or animation changes all of those entities, not only this one.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OldTramVB object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OldTramVB object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
