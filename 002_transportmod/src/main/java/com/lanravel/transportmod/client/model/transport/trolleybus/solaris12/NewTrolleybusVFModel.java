/*
 * Gives GeckoLib fixed asset locations for NewTrolleybusVF, taken from the shared miniholder files
 * in the transportmod namespace. No getter reads the entity, so the answer never varies between
 * instances or calls.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris12;

import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * NewTrolleybusVF draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class NewTrolleybusVFModel extends GeoModel<NewTrolleybusVF> {
    @Override
    public ResourceLocation getModelResource(NewTrolleybusVF object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NewTrolleybusVF object) {
        // Shared with NewTrolleybusVB and the tram bogie models, so a change to this texture shows
        // on all of them.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(NewTrolleybusVF object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
