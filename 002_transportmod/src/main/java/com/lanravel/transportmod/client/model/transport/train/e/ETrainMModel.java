/*
 * Picks GeckoLib's geometry, texture and animation files for an ETrainM. The geometry and
 * animation files are fixed. The texture is borrowed from an ETrainF found around a point worked
 * out from the entity, and train_s.png is used when none is in range.
 */
package com.lanravel.transportmod.client.model.transport.train.e;

import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainM;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ETrainMModel extends AnimatedGeoModel<ETrainM>
{
    public ResourceLocation getModelLocation(ETrainM object)
    {
        return new ResourceLocation("transportmod", "geo/transport/e_train_m.geo.json");
    }

    public ResourceLocation getTextureLocation(ETrainM object)
    {
		// The middle car uses the line texture of the nearest front car
		World world = object.field_70170_p;
		// One value sets both the number given to PTMCoords and the search range. Here 12 gives a
		// range of 12 * 2.0 = 24.0, matching the numbers DTrainMModel hard-codes.
		int distance = 12;
		double posX = PTMCoords.getX(distance, object);
		double posY = object.func_226278_cu_();
		double posZ = PTMCoords.getZ(distance, object);
		// exists is checked first, so getNearest is only called after an ETrainF was found with
		// the same class, range and point.
		if(PTMEntity.exists(ETrainF.class, distance*2.0, world, posX, posY, posZ))
		{
			ETrainF train_f = (ETrainF) PTMEntity.getNearest(ETrainF.class, distance*2.0, world, posX, posY, posZ);
			String color = VehicleB.lineTextureId(train_f);
        	return new ResourceLocation("transportmod", "textures/entity/train/train_" + color + ".png");
		}
        // This is reached whenever no ETrainF is within range, for example for a middle car
        // standing on its own.
        return new ResourceLocation("transportmod", "textures/entity/train/train_s.png");
    }

    public ResourceLocation getAnimationFileLocation(ETrainM object)
    {
        return new ResourceLocation("transportmod", "animations/transport/e_train_m.animations.json");
    }
}
