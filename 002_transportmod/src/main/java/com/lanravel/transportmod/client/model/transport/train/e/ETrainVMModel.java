/*
 * Tells GeckoLib where to find the geometry, texture and animation files for ETrainVM entities,
 * all in the transportmod namespace. No method reads its argument, so every ETrainVM instance
 * shares one set of miniholder assets.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVM;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainVMModel extends AnimatedGeoModel<ETrainVM>
{
    public ResourceLocation getModelLocation(ETrainVM object)
    {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainVM object)
    {
        // ETrainVLModel returns this same texture path, built anew on each call.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainVM object)
    {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
