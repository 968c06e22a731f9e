/*
 * Returns fixed miniholder asset paths for ModernTramVB. The entity argument is never read, so
 * every instance looks the same whatever its state.
 */
package com.lanravel.transportmod.client.model.transport.tram.caf;

import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVB;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * ModernTramVB draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class ModernTramVBModel extends GeoModel<ModernTramVB> {
    @Override
    public ResourceLocation getModelResource(ModernTramVB object) {
        // The ATrainV models and the other tram V models name the same geometry, texture and
        // animation files, so editing any of these assets changes all of those entities at once.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ModernTramVB object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ModernTramVB object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
