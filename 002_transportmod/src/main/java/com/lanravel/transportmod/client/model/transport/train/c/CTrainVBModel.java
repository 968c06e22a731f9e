/*
 * Gives GeckoLib fixed miniholder resources for CTrainVB and ignores the entity argument, so every
 * CTrainVB renders identically.
 */
package com.lanravel.transportmod.client.model.transport.train.c;

import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVB;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CTrainVBModel extends AnimatedGeoModel<CTrainVB> {

    @Override
    public ResourceLocation getModelLocation(CTrainVB object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CTrainVB object) {
        // No line id is looked up here, unlike the car models, and the texture comes from
        // entity/other rather than entity/train.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTrainVB object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
