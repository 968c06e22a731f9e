/*
 * Picks GeckoLib resources for the riders entity. Geometry and animation are fixed, while the
 * texture name is built from the entity's layout string and its capacity.
 */
package com.lanravel.transportmod.client.model.pedestrian;

import com.lanravel.transportmod.objects.entities.pedestrian.Riders;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidersModel extends GeoModel<Riders> {
    @Override
    public ResourceLocation getModelResource(Riders object) {
        return new ResourceLocation("transportmod", "geo/riders.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Riders object) {
        String layout = object.layout;
        int capacity = object.capacity;
        // The two values are joined as plain text, so layout "s" with capacity 12 gives
        // riders_s12.png, and a null layout would give "null12".
        String form = layout + capacity;
        // A capacity of zero overrides the layout, so every empty group shares riders_0.png;
        // negative capacities get no special case and keep the layout prefix.
        if (capacity == 0) form = "0";
        return new ResourceLocation("transportmod", "textures/entity/pedestrian/riders_"+form+".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Riders object) {
        return new ResourceLocation("transportmod", "animations/riders.animations.json");
    }
}
