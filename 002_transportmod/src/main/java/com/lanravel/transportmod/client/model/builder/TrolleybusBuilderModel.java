/*
 * Resolves the trolleybus line builder entity's GeckoLib model, texture and animation files. Each
 * getter returns a fresh constant ResourceLocation, so the class holds no state and every instance
 * of the entity gets the same appearance.
 */
package com.lanravel.transportmod.client.model.builder;

import com.lanravel.transportmod.objects.entities.builders.TrolleybusLineBuilder;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TrolleybusBuilderModel extends GeoModel<TrolleybusLineBuilder> {
    @Override
    public ResourceLocation getModelResource(TrolleybusLineBuilder object) {
        return new ResourceLocation("transportmod", "geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TrolleybusLineBuilder object) {
        return new ResourceLocation("transportmod", "textures/entity/other/trolleybus_line_builder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TrolleybusLineBuilder object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
