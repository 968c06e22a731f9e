/*
 * Binds the underground line builder entity to GeckoLib resources under transportmod, using the
 * common builder geometry and the miniholder animations.
 */
package com.lanravel.transportmod.client.model.builder;

import com.lanravel.transportmod.objects.entities.builders.UndergroundLineBuilder;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class UndergroundBuilderModel extends GeoModel<UndergroundLineBuilder> {
    @Override
    public ResourceLocation getModelResource(UndergroundLineBuilder object) {
        return new ResourceLocation("transportmod", "geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UndergroundLineBuilder object) {
        return new ResourceLocation("transportmod", "textures/entity/other/underground_track_builder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(UndergroundLineBuilder object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
