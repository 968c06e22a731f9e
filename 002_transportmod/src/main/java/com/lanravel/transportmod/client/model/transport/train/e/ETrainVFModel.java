/*
 * Tells GeckoLib where to find the geometry, texture and animation files for ETrainVF entities,
 * all in the transportmod namespace. No method reads its argument, so every ETrainVF instance
 * shares one set of miniholder assets.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainVFModel extends AnimatedGeoModel<ETrainVF>
{
    public ResourceLocation getModelLocation(ETrainVF object)
    {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainVF object)
    {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainVF object)
    {
        // Same animation file as ETrainVEModel; a new ResourceLocation is built per call.
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
