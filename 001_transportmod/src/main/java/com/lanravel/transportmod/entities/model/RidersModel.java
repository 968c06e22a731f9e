/*
 * Supplies GeckoLib with the geometry, texture and animation resources for Riders entities. The
 * model and animation paths are fixed, while the texture is chosen per entity from its NBT data.
 */
package com.lanravel.transportmod.entities.model;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidersModel extends AnimatedGeoModel<Riders> {
    @Override
    public ResourceLocation getModelLocation(Riders object) {
        return new ResourceLocation("transportmod", "geo/riders.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Riders object) {
        String layout = PTMEntity.getTextNBT("Layout", object);
        int capacity = (int) PTMEntity.getNumberNBT("Capacity", object);
        // The texture suffix joins the Layout text with the truncated Capacity number, so Layout L
        // with Capacity 2 gives riders_L2.png.
        String layout_n = layout + capacity;
        // A zero capacity ignores the layout and always selects riders_0.png.
        if (capacity == 0) layout_n = "0";

        return new ResourceLocation("transportmod", "textures/entity/pedestrian/riders_" + layout_n + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Riders animatable) {
        return new ResourceLocation("transportmod", "animations/riders.animations.json");
    }
}
