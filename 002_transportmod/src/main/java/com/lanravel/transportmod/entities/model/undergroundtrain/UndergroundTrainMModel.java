/*
 * Supplies GeckoLib with the paths for the M car. Geometry and animation paths are fixed, but the
 * texture is taken from the nearest F car, so the M car shows the same line livery. When no F car
 * is found, a fixed f_s texture is used instead.
 */
package com.lanravel.transportmod.entities.model.undergroundtrain;

import com.lanravel.transportmod.accessibility.code.EntityCoords;
import com.lanravel.transportmod.accessibility.code.EntityEvents;
import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainM;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UndergroundTrainMModel extends AnimatedGeoModel<UndergroundTrainM> {
    @Override
    public ResourceLocation getModelLocation(UndergroundTrainM object) {
        return new ResourceLocation("transportmod", "geo/transport/underground_train_m.geo.json");
    }
    @Override
    public ResourceLocation getTextureLocation(UndergroundTrainM object) {
        // The search starts from a point that EntityCoords derives from this car with argument 12,
        // at the car's own height, not from the car's exact position.
        final World world = object.func_130014_f_();
        final double x = EntityCoords.getX(12,object);
        final double y = object.func_226278_cu_();
        final double z = EntityCoords.getZ(12,object);

        // exists is checked before getNearest, so the line lookup runs only when an F car matched
        // with argument 24; the texture path uses the f prefix, not m.
        if (EntityEvents.exists(UndergroundTrainF.class, 24, world, x, y, z)) {
            Entity front = EntityEvents.getNearest(UndergroundTrainF.class, 24, world, x, y, z);
            final String line = VehicleEvents.lineTextureId(front);
            return new ResourceLocation("transportmod","textures/entity/undergroundtrain/underground_train_f_" + line + ".png");
        }
        return new ResourceLocation("transportmod","textures/entity/undergroundtrain/underground_train_f_s.png");
    }
    @Override
    public ResourceLocation getAnimationFileLocation(UndergroundTrainM object) {
        return new ResourceLocation("transportmod", "animations/transport/underground_train_m.animations.json");
    }
}
