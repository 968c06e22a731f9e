/*
 * Tells GeckoLib how to draw a DTrainM. The geometry and animation files are fixed. The car has no
 * texture id of its own, so it borrows the one from a DTrainF found near it and falls back to
 * train_s.png when none is found.
 */
package com.lanravel.transportmod.client.model.transport.train.d;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainM;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DTrainMModel extends AnimatedGeoModel<DTrainM> {

    @Override
    public ResourceLocation getModelLocation(DTrainM object) {
        return new ResourceLocation("transportmod", "geo/transport/d_train_m.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DTrainM object) {
        World world = object.field_70170_p;
        // PTMCoords works out x and z from 12 and the entity, and y is taken straight from the
        // entity.
        double x = PTMCoords.getX(12, object);
        double y = object.func_226278_cu_();
        double z = PTMCoords.getZ(12, object);
        // The range 24.0 is twice the 12 passed to PTMCoords, the same rule ETrainMModel writes as
        // distance*2.0. This search runs on every texture request.
        if (PTMEntity.exists(DTrainF.class, 24.0, world, x, y, z)) {
            // getNearest gets the same class, range and point as exists, so it searches the area
            // just checked.
            String line = VehicleB.lineTextureId(PTMEntity.getNearest(DTrainF.class, 24.0, world, x, y, z));
            return new ResourceLocation("transportmod", "textures/entity/train/train_" + line + ".png");
        } else {
            return new ResourceLocation("transportmod", "textures/entity/train/train_s.png");
        }
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DTrainM object) {
        return new ResourceLocation("transportmod", "animations/transport/d_train_m.animations.json");
    }
}
