/*
 * Tells GeckoLib where to find the geometry, texture and animation files for ETrainVC entities,
 * all in the transportmod namespace. No method reads its argument, so every ETrainVC instance
 * shares one set of miniholder assets.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVC;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainVCModel extends AnimatedGeoModel<ETrainVC>
{
    public ResourceLocation getModelLocation(ETrainVC object)
    {
        // ETrainVBModel returns this same path, so both render with one geometry.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainVC object)
    {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainVC object)
    {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
