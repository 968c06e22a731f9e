/*
 * Gives GeckoLib fixed miniholder resources for DTrainVB. The entity argument is unused, so every
 * instance renders identically.
 */
package com.lanravel.transportmod.client.model.transport.train.d;

import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVB;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DTrainVBModel extends AnimatedGeoModel<DTrainVB> {

    @Override
    public ResourceLocation getModelLocation(DTrainVB object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DTrainVB object) {
        // The miniholder texture is shared with the C-series holders and the other D-series
        // holders, so changing the file affects them all.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DTrainVB object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
