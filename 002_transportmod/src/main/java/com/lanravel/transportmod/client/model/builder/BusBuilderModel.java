/*
 * Tells GeckoLib where the bus line builder's geometry, texture and animations live in the
 * transportmod namespace. None of the three methods reads the entity passed in, so every instance
 * looks the same.
 */
package com.lanravel.transportmod.client.model.builder;

import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BusBuilderModel extends GeoModel<BusLineBuilder> {
    @Override
    public ResourceLocation getModelResource(BusLineBuilder object) {
        return new ResourceLocation("transportmod", "geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BusLineBuilder object) {
        return new ResourceLocation("transportmod", "textures/entity/other/bus_line_builder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BusLineBuilder object) {
        // Reuses the miniholder animation file, so any change to that file also shows up on the
        // other models that point to it.
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
