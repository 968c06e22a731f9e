/*
 * Hands GeckoLib constant miniholder paths for ModernTramVE. None of the three methods reads the
 * entity, so each instance draws identically.
 */
package com.lanravel.transportmod.client.model.transport.tram.caf;

import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * ModernTramVE draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class ModernTramVEModel extends GeoModel<ModernTramVE> {
    @Override
    public ResourceLocation getModelResource(ModernTramVE object) {
        // This geometry, the texture and the animation file are also named by the ATrainV,
        // ModernTramV and OldTramVB models, so a change to any of them alters all of those
        // entities.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ModernTramVE object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ModernTramVE object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
