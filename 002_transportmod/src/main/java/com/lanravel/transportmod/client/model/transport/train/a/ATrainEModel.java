/*
 * Tells GeckoLib which resources draw an ATrainE, under the transportmod namespace. The a_train_e
 * geometry and animation are fixed, while the texture is chosen for each car as it is drawn, so
 * cars of this type differ only in texture.
 */
package com.lanravel.transportmod.client.model.transport.train.a;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ATrainEModel extends AnimatedGeoModel<ATrainE> {

    @Override
    public ResourceLocation getModelLocation(ATrainE object) {
        return new ResourceLocation("transportmod","geo/transport/a_train_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ATrainE object) {
        // The id is placed between train_ and .png, so an id of x gives
        // textures/entity/train/train_x.png; each id VehicleB.lineTextureId can return needs a
        // matching texture file.
        String lineId = VehicleB.lineTextureId(object);

        return new ResourceLocation(
                "transportmod",
                "textures/entity/train/train_" + lineId + ".png"
        );
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ATrainE animatable) {
        return new ResourceLocation("transportmod","animations/transport/a_train_e.animations.json");
    }
}
