/*
 * Gives GeckoLib the geometry, texture and animation paths for an ETrainF. Only the texture
 * varies, taking its name from the id VehicleB.lineTextureId returns for this entity.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainFModel extends AnimatedGeoModel<ETrainF>
{
    public ResourceLocation getModelLocation(ETrainF object)
    {
        return new ResourceLocation("transportmod", "geo/transport/e_train_f.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainF object)
    {
		// ETrainMModel calls this with the nearest ETrainF, so this id also colours the matching
		// middle cars.
		String color = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/train/train_" + color + ".png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainF object)
    {
        return new ResourceLocation("transportmod", "animations/transport/e_train_f.animations.json");
    }
}
