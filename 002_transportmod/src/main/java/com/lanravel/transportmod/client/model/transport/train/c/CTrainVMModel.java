/*
 * Supplies GeckoLib with the geometry, texture and animation locations used to draw a CTrainVM.
 */
package com.lanravel.transportmod.client.model.transport.train.c;

import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVM;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Shares the miniholder files with the other holder models; a change to those files affects every
 * holder.
 */
public class CTrainVMModel extends AnimatedGeoModel<CTrainVM> {

    @Override
    public ResourceLocation getModelLocation(CTrainVM object) {
        // The argument is never read, so every CTrainVM gets the same model whatever its state.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CTrainVM object) {
        // Paths resolve under the transportmod namespace, so this points at
        // assets/transportmod/textures/entity/other/miniholder.png.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTrainVM object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
