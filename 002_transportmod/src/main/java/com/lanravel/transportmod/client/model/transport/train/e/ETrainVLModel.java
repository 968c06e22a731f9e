/*
 * Tells GeckoLib where to find the geometry, texture and animation files for ETrainVL entities,
 * all in the transportmod namespace. No method reads its argument, so every ETrainVL instance
 * shares one set of miniholder assets.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVL;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainVLModel extends AnimatedGeoModel<ETrainVL>
{
    public ResourceLocation getModelLocation(ETrainVL object)
    {
        // ETrainVMModel returns this same geometry path, built anew on each call.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainVL object)
    {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainVL object)
    {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
