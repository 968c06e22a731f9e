/*
 * Gives GeckoLib the CTrainM resources. The texture does not come from the CTrainM itself; it is
 * copied from the nearest CTrainF found around a point derived from it, with train_s.png as the
 * fallback.
 */
package com.lanravel.transportmod.client.model.transport.train.c;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainM;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CTrainMModel extends AnimatedGeoModel<CTrainM> {

    @Override
    public ResourceLocation getModelLocation(CTrainM object) {
        return new ResourceLocation("transportmod", "geo/transport/c_train_m.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CTrainM object) {
        World world = object.field_70170_p;
        // x and z come from PTMCoords with argument 12, while y is taken from the entity
        // unchanged, so only the horizontal part of the search point depends on PTMCoords.
        double x = PTMCoords.getX(12, object);
        double y = object.func_226278_cu_();
        double z = PTMCoords.getZ(12, object);
        // exists and getNearest receive identical arguments, so getNearest is reached only after
        // exists has matched the same query.
        if (PTMEntity.exists(CTrainF.class, 24.0, world, x, y, z)) {
            String line = VehicleB.lineTextureId(PTMEntity.getNearest(CTrainF.class, 24.0, world, x, y, z));
            return new ResourceLocation("transportmod", "textures/entity/train/train_" + line + ".png");
        } else {
            // This is used whenever no CTrainF matches, so the texture can change from frame to
            // frame as CTrainF entities come into or leave the search.
            return new ResourceLocation("transportmod", "textures/entity/train/train_s.png");
        }
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CTrainM object) {
        return new ResourceLocation("transportmod", "animations/transport/c_train_m.animations.json");
    }
}
