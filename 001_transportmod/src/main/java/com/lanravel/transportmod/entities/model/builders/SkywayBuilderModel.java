/*
 * Gives GeckoLib the fixed resource paths for the SkywayLineBuilder entity. Geometry comes from
 * the common builder file, the texture is specific to the skyway builder, and animation reuses the
 * miniholder file, whatever the entity's state.
 */
package com.lanravel.transportmod.entities.model.builders;

import com.lanravel.transportmod.objects.entities.builders.SkywayLineBuilder;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkywayBuilderModel extends AnimatedGeoModel<SkywayLineBuilder> {
    @Override
    public ResourceLocation getModelLocation(SkywayLineBuilder object) {
        return new ResourceLocation("transportmod","geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkywayLineBuilder object) {
        return new ResourceLocation("transportmod","textures/entity/other/skyway_line_builder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SkywayLineBuilder object) {
        // The animations are shared with the miniholder, so they must work with the builder
        // geometry's bones.
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
