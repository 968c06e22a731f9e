/*
 * Resolves GeckoLib resources for the skyway line builder entity. None of the three lookups reads
 * the entity, so each call returns an equal location whatever the entity's state.
 */
package com.lanravel.transportmod.client.model.builder;

import com.lanravel.transportmod.objects.entities.builders.SkywayLineBuilder;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SkywayBuilderModel extends GeoModel<SkywayLineBuilder> {
    @Override
    public ResourceLocation getModelResource(SkywayLineBuilder object) {
        return new ResourceLocation("transportmod", "geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SkywayLineBuilder object) {
        return new ResourceLocation("transportmod", "textures/entity/other/skyway_line_builder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SkywayLineBuilder object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
