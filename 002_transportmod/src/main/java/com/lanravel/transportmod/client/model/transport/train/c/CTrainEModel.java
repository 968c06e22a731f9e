/*
 * Gives GeckoLib the CTrainE geometry, texture and animation resources. Only the texture varies
 * per entity, and it comes from the id VehicleB.lineTextureId returns.
 */
package com.lanravel.transportmod.client.model.transport.train.c;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CTrainEModel extends AnimatedGeoModel<CTrainE> {

    @Override
    public ResourceLocation getModelLocation(CTrainE object) {
        return new ResourceLocation("transportmod", "geo/transport/c_train_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CTrainE object) {
        // The id goes into the file name unchanged, so an id "x" resolves to
        // textures/entity/train/train_x.png, and each possible id needs a matching texture file.
        String line = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/train/train_" + line + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTrainE object) {
        return new ResourceLocation("transportmod", "animations/transport/c_train_e.animations.json");
    }
}
