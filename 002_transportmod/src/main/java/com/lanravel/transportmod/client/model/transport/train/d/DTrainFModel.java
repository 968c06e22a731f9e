/*
 * Tells GeckoLib which files draw a DTrainF. The geometry and animation files are fixed, and the
 * texture comes from the entity's VehicleB.lineTextureId.
 */
package com.lanravel.transportmod.client.model.transport.train.d;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DTrainFModel extends AnimatedGeoModel<DTrainF> {

    @Override
    public ResourceLocation getModelLocation(DTrainF object) {
        return new ResourceLocation("transportmod", "geo/transport/d_train_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DTrainF object) {
        // DTrainMModel passes a nearby DTrainF to this same call, so a changed id also changes the
        // texture of those middle cars.
        String line = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/train/train_" + line + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DTrainF object) {
        return new ResourceLocation("transportmod", "animations/transport/d_train_f.animations.json");
    }
}
