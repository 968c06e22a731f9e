/*
 * Resolves the resources GeckoLib renders the TramLineBuilder entity with: shared builder
 * geometry, a tram-specific texture and the miniholder animation file. Each is a constant path, so
 * all tram builders look the same regardless of the entity passed.
 */
package com.lanravel.transportmod.entities.model.builders;

import com.lanravel.transportmod.objects.entities.builders.TramLineBuilder;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TramBuilderModel extends AnimatedGeoModel<TramLineBuilder> {
    @Override
    public ResourceLocation getModelLocation(TramLineBuilder object) {
        return new ResourceLocation("transportmod","geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TramLineBuilder object) {
        // The texture must fit the UV layout of geo/builder.geo.json, since that geometry is
        // shared.
        return new ResourceLocation("transportmod","textures/entity/other/tram_line_builder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TramLineBuilder object) {
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
