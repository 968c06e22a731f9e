/*
 * Supplies GeckoLib with the geometry, texture and animation locations used to draw a DTrainVC.
 */
package com.lanravel.transportmod.client.model.transport.train.d;

import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVC;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Shares the miniholder files with the other holder models; a change to those files affects every
 * holder.
 */
public class DTrainVCModel extends AnimatedGeoModel<DTrainVC> {

    @Override
    public ResourceLocation getModelLocation(DTrainVC object) {
        // The argument is never read, so every DTrainVC looks the same regardless of its state.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DTrainVC object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DTrainVC object) {
        // The animations move bones by name, so they have to match the bones in the miniholder
        // geometry.
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
