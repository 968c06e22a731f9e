/*
 * Gives GeckoLib fixed miniholder resources for CTrainVE. None of the three methods reads the
 * entity, so each instance looks the same.
 */
package com.lanravel.transportmod.client.model.transport.train.c;

import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CTrainVEModel extends AnimatedGeoModel<CTrainVE> {

    @Override
    public ResourceLocation getModelLocation(CTrainVE object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CTrainVE object) {
        // The same miniholder texture is shared with the other holder models, so changing this
        // file changes all of them.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTrainVE object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
