/*
 * Tells GeckoLib which files draw a DTrainE. The geometry and animation files are fixed, while the
 * texture is chosen for each entity from the string VehicleB.lineTextureId returns.
 */
package com.lanravel.transportmod.client.model.transport.train.d;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DTrainEModel extends AnimatedGeoModel<DTrainE> {

    @Override
    public ResourceLocation getModelLocation(DTrainE object) {
        return new ResourceLocation("transportmod", "geo/transport/d_train_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DTrainE object) {
        // The id is inserted into the file name as is. For example, an id of "3" gives
        // textures/entity/train/train_3.png, so every id this can return needs a PNG of that name.
        String line = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/train/train_" + line + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DTrainE object) {
        return new ResourceLocation("transportmod", "animations/transport/d_train_e.animations.json");
    }
}
