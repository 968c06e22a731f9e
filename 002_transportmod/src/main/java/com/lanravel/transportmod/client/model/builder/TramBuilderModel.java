/*
 * Points GeckoLib at the tram line builder's model files in the transportmod namespace. Geometry
 * and animation are the shared builder ones, the texture differs only by file name, and the entity
 * argument is never consulted.
 */
package com.lanravel.transportmod.client.model.builder;

import com.lanravel.transportmod.objects.entities.builders.TramLineBuilder;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TramBuilderModel extends GeoModel<TramLineBuilder> {
    @Override
    public ResourceLocation getModelResource(TramLineBuilder object) {
        return new ResourceLocation("transportmod", "geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TramLineBuilder object) {
        return new ResourceLocation("transportmod", "textures/entity/other/tram_line_builder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TramLineBuilder object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
