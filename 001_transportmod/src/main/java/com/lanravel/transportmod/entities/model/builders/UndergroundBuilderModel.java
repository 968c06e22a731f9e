/*
 * Supplies fixed GeckoLib resource paths for the RailwayLineBuilder entity, reusing the common
 * builder geometry and miniholder animation. It picks underground_track_builder.png as the
 * texture, so railway line builders render with that skin. The entity argument has no effect on
 * any path.
 */
package com.lanravel.transportmod.entities.model.builders;

import com.lanravel.transportmod.objects.entities.builders.RailwayLineBuilder;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UndergroundBuilderModel extends AnimatedGeoModel<RailwayLineBuilder> {
    @Override
    public ResourceLocation getModelLocation(RailwayLineBuilder object) {
        return new ResourceLocation("transportmod","geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RailwayLineBuilder object) {
        // The texture name is underground_track_builder rather than one derived from the
        // RailwayLineBuilder class name.
        return new ResourceLocation("transportmod","textures/entity/other/underground_track_builder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(RailwayLineBuilder object) {
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
