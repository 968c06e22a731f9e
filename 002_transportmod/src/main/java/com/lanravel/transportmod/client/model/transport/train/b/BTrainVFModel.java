/*
 * Points GeckoLib at the miniholder geometry, texture and animation files for BTrainVF entities.
 * The other V models in this package return the same three files. Every path is a constant, so no
 * entity state affects the result.
 */
package com.lanravel.transportmod.client.model.transport.train.b;

import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BTrainVFModel extends AnimatedGeoModel<BTrainVF> {

    @Override
    public ResourceLocation getModelLocation(BTrainVF object) {
        return new ResourceLocation("transportmod","geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BTrainVF object) {
        // The entity argument is ignored, so every BTrainVF instance renders with the same
        // texture.
        return new ResourceLocation("transportmod","textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BTrainVF animatable) {
        return new ResourceLocation("transportmod","animations/transport/miniholder.animations.json");
    }
}
