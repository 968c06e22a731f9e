/*
 * Supplies GeckoLib with the geometry, texture and animation paths for the F train car, all under
 * the transportmod namespace; only the texture varies from entity to entity, chosen by the car's
 * line.
 */
package com.lanravel.transportmod.entities.model.undergroundtrain;

import com.lanravel.transportmod.events.VehicleEvents;
import com.lanravel.transportmod.objects.entities.undergroundtrain.UndergroundTrainF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UndergroundTrainFModel extends AnimatedGeoModel<UndergroundTrainF> {
    @Override
    public ResourceLocation getModelLocation(UndergroundTrainF object) {
        return new ResourceLocation("transportmod", "geo/transport/underground_train_f.geo.json");
    }
    @Override
    public ResourceLocation getTextureLocation(UndergroundTrainF object) {
        // The id from VehicleEvents.lineTextureId is spliced into the file name, so an id of "3"
        // yields underground_train_f_3.png.
        final String line = VehicleEvents.lineTextureId(object);
        return new ResourceLocation("transportmod","textures/entity/undergroundtrain/underground_train_f_" + line + ".png");
    }
    @Override
    public ResourceLocation getAnimationFileLocation(UndergroundTrainF object) {
        return new ResourceLocation("transportmod", "animations/transport/underground_train_f.animations.json");
    }
}
