/*
 * Hands GeckoLib the same three miniholder paths for every ModernTramVF, because no method here
 * reads the entity passed in.
 */
package com.lanravel.transportmod.client.model.transport.tram.caf;

import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * ModernTramVF draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class ModernTramVFModel extends GeoModel<ModernTramVF> {
    @Override
    public ResourceLocation getModelResource(ModernTramVF object) {
        // The miniholder files are also named by the ATrainV models, the other ModernTramV models
        // and OldTramVBModel, so editing one of these assets changes every entity that uses it,
        // not just this one.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ModernTramVF object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ModernTramVF object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
