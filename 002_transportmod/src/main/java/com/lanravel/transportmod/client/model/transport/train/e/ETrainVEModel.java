/*
 * Tells GeckoLib where to find the geometry, texture and animation files for ETrainVE entities,
 * all in the transportmod namespace. No method reads its argument, so every ETrainVE instance
 * shares one set of miniholder assets.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainVEModel extends AnimatedGeoModel<ETrainVE>
{
    public ResourceLocation getModelLocation(ETrainVE object)
    {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainVE object)
    {
        // ETrainVBModel and ETrainVCModel return this same texture path.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainVE object)
    {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
