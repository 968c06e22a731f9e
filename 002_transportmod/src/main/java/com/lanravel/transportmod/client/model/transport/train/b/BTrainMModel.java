/*
 * Supplies GeckoLib with the geometry, texture and animation resources for BTrainM entities.
 * Geometry and animation paths are fixed. The texture is not derived from the BTrainM itself: it
 * is taken from a BTrainF found within 24 of a point near the car, or falls back to train_s.png
 * when none is found.
 */
package com.lanravel.transportmod.client.model.transport.train.b;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainM;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BTrainMModel extends AnimatedGeoModel<BTrainM> {

    @Override
    public ResourceLocation getModelLocation(BTrainM object) {
        return new ResourceLocation("transportmod","geo/transport/b_train_m.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BTrainM object) {
        // The search point uses the car's own world and y, with x and z shifted by PTMCoords using
        // 12 for the given entity.
        World world = object.field_70170_p;
        double x = PTMCoords.getX(12, object);
        double y = object.func_226278_cu_();
        double z = PTMCoords.getZ(12, object);

        // Exists is checked first so that getNearest runs only when a BTrainF lies in the same
        // range; the cast relies on getNearest returning the class it was asked for.
        if (PTMEntity.exists(BTrainF.class, 24D, world, x, y, z)) {
            BTrainF nearest = (BTrainF) PTMEntity.getNearest(BTrainF.class, 24D, world, x, y, z);
            // Reusing the BTrainF's id gives both vehicles the same texture file.
            String lineId = VehicleB.lineTextureId(nearest);
            return new ResourceLocation(
                    "transportmod",
                    "textures/entity/train/train_" + lineId + ".png"
            );
        }

        // Used whenever no BTrainF is within range of the offset point.
        return new ResourceLocation(
                "transportmod",
                "textures/entity/train/train_s.png"
        );
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BTrainM animatable) {
        return new ResourceLocation("transportmod","animations/transport/b_train_m.animations.json");
    }
}
