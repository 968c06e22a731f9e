/*
 * Gives GeckoLib fixed miniholder resources for CTrainVL, returning constant paths regardless of
 * which entity is passed.
 */
package com.lanravel.transportmod.client.model.transport.train.c;

import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVL;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CTrainVLModel extends AnimatedGeoModel<CTrainVL> {

    @Override
    public ResourceLocation getModelLocation(CTrainVL object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CTrainVL object) {
        // The texture has no per-line variant, so this holder looks the same whatever line the
        // surrounding cars show.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTrainVL object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
