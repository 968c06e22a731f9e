/*
 * Maps the overground line builder entity to its GeckoLib resources under transportmod. The
 * geometry and animation paths are the same strings the other builder models use, and only the
 * texture below sets this builder apart.
 */
package com.lanravel.transportmod.client.model.builder;

import com.lanravel.transportmod.objects.entities.builders.OvergroundLineBuilder;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class OvergroundBuilderModel extends GeoModel<OvergroundLineBuilder> {
    @Override
    public ResourceLocation getModelResource(OvergroundLineBuilder object) {
        return new ResourceLocation("transportmod", "geo/builder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OvergroundLineBuilder object) {
        return new ResourceLocation("transportmod", "textures/entity/other/overground_builder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(OvergroundLineBuilder object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
