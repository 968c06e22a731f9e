/*
 * Gives GeckoLib fixed asset locations for NewTrolleybusVB, all from the miniholder set under
 * transportmod. The entity argument is unused, so every instance shares one geometry, texture and
 * animation, as the tram bogie models do.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris12;

import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVB;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * NewTrolleybusVB draws with the miniholder assets, like the other bogie models. All three paths are fixed.
 */
public class NewTrolleybusVBModel extends GeoModel<NewTrolleybusVB> {
    @Override
    public ResourceLocation getModelResource(NewTrolleybusVB object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NewTrolleybusVB object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    /**
     * Must stay matched with the miniholder geometry above, because the animation drives bones by
     * the names defined there.
     */
    @Override
    public ResourceLocation getAnimationResource(NewTrolleybusVB object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
