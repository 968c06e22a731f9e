/*
 * Gives GeckoLib the geometry, texture and animation paths for an ETrainE. Only the texture
 * varies, taking its name from the id VehicleB.lineTextureId returns for this entity.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainEModel extends AnimatedGeoModel<ETrainE>
{
    public ResourceLocation getModelLocation(ETrainE object)
    {
        return new ResourceLocation("transportmod", "geo/transport/e_train_e.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainE object)
    {
		// An id such as "3" becomes textures/entity/train/train_3.png, which is the same folder
		// and pattern the D train models use.
		String color = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/train/train_" + color + ".png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainE object)
    {
        return new ResourceLocation("transportmod", "animations/transport/e_train_e.animations.json");
    }
}
