/*
 * Gives GeckoLib fixed miniholder resources for DTrainVL. The entity passed in is ignored by all
 * three methods.
 */
package com.lanravel.transportmod.client.model.transport.train.d;

import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVL;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DTrainVLModel extends AnimatedGeoModel<DTrainVL> {

    @Override
    public ResourceLocation getModelLocation(DTrainVL object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DTrainVL object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DTrainVL object) {
        // The animation file is shared with the other miniholder models, so it must contain
        // whatever animations each of those entities requests.
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
