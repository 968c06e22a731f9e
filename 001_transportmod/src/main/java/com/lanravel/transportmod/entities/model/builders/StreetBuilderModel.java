/*
 * Resolves the GeckoLib geometry, texture and animation files for the StreetBuilder entity. It
 * uses the same builder geometry and miniholder animation as the line builders and differs from
 * them only by texture. No getter reads the entity it is given.
 */
package com.lanravel.transportmod.entities.model.builders;

import com.lanravel.transportmod.objects.entities.builders.StreetBuilder;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class StreetBuilderModel extends AnimatedGeoModel<StreetBuilder> {
    @Override
    public ResourceLocation getModelLocation(StreetBuilder object) {
        return new ResourceLocation("transportmod","geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(StreetBuilder object) {
        // This street-specific texture is painted onto the shared builder.geo.json mesh.
        return new ResourceLocation("transportmod","textures/entity/other/street_builder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(StreetBuilder object) {
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
