/*
 * Supplies GeckoLib with the geometry, texture and animation resources used to render BTrainF
 * entities. Geometry and animation paths are fixed. The texture is built for each entity from the
 * string VehicleB.lineTextureId returns for it.
 */
package com.lanravel.transportmod.client.model.transport.train.b;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BTrainFModel extends AnimatedGeoModel<BTrainF> {

    @Override
    public ResourceLocation getModelLocation(BTrainF object) {
        return new ResourceLocation("transportmod","geo/transport/b_train_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BTrainF object) {
        // The id is spliced unchanged into the file name, so an id of "2" resolves to
        // transportmod:textures/entity/train/train_2.png. BTrainMModel reads this same id from a
        // nearby BTrainF.
        String lineId = VehicleB.lineTextureId(object);

        return new ResourceLocation(
                "transportmod",
                "textures/entity/train/train_" + lineId + ".png"
        );
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BTrainF animatable) {
        return new ResourceLocation("transportmod","animations/transport/b_train_f.animations.json");
    }
}
