/*
 * Gives GeckoLib fixed resource locations for the street builder entity: the shared builder
 * geometry, its own street texture and the miniholder animations.
 */
package com.lanravel.transportmod.client.model.builder;

import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StreetBuilderModel extends GeoModel<StreetBuilder> {
    @Override
    public ResourceLocation getModelResource(StreetBuilder object) {
        return new ResourceLocation("transportmod", "geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(StreetBuilder object) {
        return new ResourceLocation("transportmod", "textures/entity/other/street_builder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(StreetBuilder object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
