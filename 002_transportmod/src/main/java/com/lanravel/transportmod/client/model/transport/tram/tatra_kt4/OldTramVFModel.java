/*
 * Gives GeckoLib fixed asset locations for OldTramVF, all under transportmod and all from the
 * miniholder set. None of the three getters reads the entity, so every instance draws and animates
 * alike.
 */
package com.lanravel.transportmod.client.model.transport.tram.tatra_kt4;

import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * OldTramVF draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class OldTramVFModel extends GeoModel<OldTramVF> {
    @Override
    public ResourceLocation getModelResource(OldTramVF object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OldTramVF object) {
        // The same file OldTramVE and OldTramVL use. Editing miniholder.png changes how all of
        // these models look at once.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OldTramVF object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
