/*
 * Gives GeckoLib fixed resource locations for drawing an ATrainVB: the miniholder geometry,
 * texture and animation under the transportmod namespace. The entity passed in is never read, so
 * every ATrainVB looks the same, and these paths match the other miniholder models.
 */
package com.lanravel.transportmod.client.model.transport.train.a;

import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVB;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ATrainVBModel extends AnimatedGeoModel<ATrainVB> {

    @Override
    public ResourceLocation getModelLocation(ATrainVB object) {
        return new ResourceLocation("transportmod","geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ATrainVB object) {
        return new ResourceLocation("transportmod","textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ATrainVB animatable) {
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
