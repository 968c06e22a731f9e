/*
 * Points GeckoLib at the resources for the BusLineBuilder entity. It uses the builder geometry
 * shared by the other builder models, its own texture, and the miniholder animation file, all as
 * fixed paths that ignore the entity passed in.
 */
package com.lanravel.transportmod.entities.model.builders;

import com.lanravel.transportmod.objects.entities.builders.BusLineBuilder;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BusBuilderModel extends AnimatedGeoModel<BusLineBuilder> {
    @Override
    public ResourceLocation getModelLocation(BusLineBuilder object) {
        return new ResourceLocation("transportmod","geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BusLineBuilder object) {
        // The texture is what sets the bus builder apart from the other builder models.
        return new ResourceLocation("transportmod","textures/entity/other/bus_line_builder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BusLineBuilder object) {
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
