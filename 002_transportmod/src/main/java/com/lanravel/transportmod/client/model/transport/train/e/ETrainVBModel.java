/*
 * Tells GeckoLib where to find the geometry, texture and animation files for ETrainVB entities,
 * all in the transportmod namespace. No method reads its argument, so every ETrainVB instance
 * shares one set of miniholder assets.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVB;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainVBModel extends AnimatedGeoModel<ETrainVB>
{
    public ResourceLocation getModelLocation(ETrainVB object)
    {
        // A new ResourceLocation is built on each call rather than cached.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainVB object)
    {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainVB object)
    {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
