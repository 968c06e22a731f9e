/*
 * Supplies GeckoLib with the geometry, texture and animation resources used to render BTrainE
 * entities. Geometry and animation paths are fixed. The texture is built for each entity from the
 * string VehicleB.lineTextureId returns for it.
 */
package com.lanravel.transportmod.client.model.transport.train.b;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BTrainEModel extends AnimatedGeoModel<BTrainE> {

    @Override
    public ResourceLocation getModelLocation(BTrainE object) {
        return new ResourceLocation("transportmod","geo/transport/b_train_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BTrainE object) {
        // The id is spliced unchanged into the file name, so an id of "2" resolves to
        // transportmod:textures/entity/train/train_2.png; that file must exist for each id
        // returned.
        String lineId = VehicleB.lineTextureId(object);

        return new ResourceLocation(
                "transportmod",
                "textures/entity/train/train_" + lineId + ".png"
        );
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BTrainE animatable) {
        return new ResourceLocation("transportmod","animations/transport/b_train_e.animations.json");
    }
}
