/*
 * Picks GeckoLib resources for an ATrainM. Geometry and animation are fixed, but the texture is
 * not read from the car itself: each call searches the world near the car for an ATrainF and
 * borrows that car's line texture id, falling back to a fixed texture when none is in range. The
 * search is repeated every time the texture location is requested.
 */
package com.lanravel.transportmod.client.model.transport.train.a;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainM;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ATrainMModel extends AnimatedGeoModel<ATrainM> {

    @Override
    public ResourceLocation getModelLocation(ATrainM object) {
        return new ResourceLocation("transportmod","geo/transport/a_train_m.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ATrainM object) {
        World world = object.field_70170_p;
        // x and z come from PTMCoords with the argument 12 and y from the car itself, so the
        // search centre can move away from the car only horizontally.
        double x = PTMCoords.getX(12, object);
        double y = object.func_226278_cu_();
        double z = PTMCoords.getZ(12, object);

        // getNearest and its cast to ATrainF are reached only after exists has found an ATrainF
        // within 24 of that point, so the car takes the texture of the nearest one.
        if (PTMEntity.exists(ATrainF.class, 24D, world, x, y, z)) {
            ATrainF nearest = (ATrainF) PTMEntity.getNearest(ATrainF.class, 24D, world, x, y, z);
            String lineId = VehicleB.lineTextureId(nearest);
            return new ResourceLocation(
                    "transportmod",
                    "textures/entity/train/train_" + lineId + ".png"
            );
        }

        // With no ATrainF in range, the car always shows train_s.png, whatever line it belongs to.
        return new ResourceLocation(
                "transportmod",
                "textures/entity/train/train_s.png"
        );
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ATrainM animatable) {
        return new ResourceLocation("transportmod","animations/transport/a_train_m.animations.json");
    }
}
