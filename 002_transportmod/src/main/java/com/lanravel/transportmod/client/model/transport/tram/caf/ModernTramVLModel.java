/*
 * Returns fixed miniholder asset paths for ModernTramVL. The entity argument is ignored, so all
 * instances share one look regardless of their line or state.
 */
package com.lanravel.transportmod.client.model.transport.tram.caf;

import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVL;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * ModernTramVL draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class ModernTramVLModel extends GeoModel<ModernTramVL> {
    @Override
    public ResourceLocation getModelResource(ModernTramVL object) {
        // These paths are shared with the ATrainV, other ModernTramV and OldTramVB models, so any
        // edit to these assets reaches all of those entities together.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ModernTramVL object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ModernTramVL object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
