/*
 * Provides GeckoLib with the model, texture and animation locations for the TrolleybusLineBuilder
 * entity. It keeps the builder geometry and miniholder animation shared by the other builder
 * models and adds only its own texture. The argument is never consulted.
 */
package com.lanravel.transportmod.entities.model.builders;

import com.lanravel.transportmod.objects.entities.builders.TrolleybusLineBuilder;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TrolleybusBuilderModel extends AnimatedGeoModel<TrolleybusLineBuilder> {
    @Override
    public ResourceLocation getModelLocation(TrolleybusLineBuilder object) {
        return new ResourceLocation("transportmod","geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TrolleybusLineBuilder object) {
        // Only this path separates the trolleybus builder's look from the bus, tram and skyway
        // builders.
        return new ResourceLocation("transportmod","textures/entity/other/trolleybus_line_builder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TrolleybusLineBuilder object) {
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
