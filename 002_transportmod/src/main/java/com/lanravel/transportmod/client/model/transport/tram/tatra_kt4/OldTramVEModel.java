/*
 * Gives GeckoLib fixed asset locations for OldTramVE, all in the transportmod namespace and all
 * taken from the shared miniholder set. The entity argument is never read, so every OldTramVE
 * instance gets the same geometry, texture and animation.
 */
package com.lanravel.transportmod.client.model.transport.tram.tatra_kt4;

import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * OldTramVE draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class OldTramVEModel extends GeoModel<OldTramVE> {
    @Override
    public ResourceLocation getModelResource(OldTramVE object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OldTramVE object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    /**
     * Pairs with the miniholder geometry returned above. Changing only one of the two can leave
     * animations naming bones that the model lacks.
     */
    @Override
    public ResourceLocation getAnimationResource(OldTramVE object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
