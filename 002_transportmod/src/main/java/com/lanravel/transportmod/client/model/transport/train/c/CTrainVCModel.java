/*
 * Supplies GeckoLib with the geometry, texture and animation locations used to draw a CTrainVC.
 */
package com.lanravel.transportmod.client.model.transport.train.c;

import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVC;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Shares the miniholder files with the other holder models; a change to those files affects every
 * holder.
 */
public class CTrainVCModel extends AnimatedGeoModel<CTrainVC> {

    @Override
    public ResourceLocation getModelLocation(CTrainVC object) {
        // The argument is never read, so every CTrainVC gets the same model whatever its state.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CTrainVC object) {
        // Paths resolve under the transportmod namespace, so this points at
        // assets/transportmod/textures/entity/other/miniholder.png.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTrainVC object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
