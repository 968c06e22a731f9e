/*
 * Builds the Riders texture name from two values read through PTMEntity, the "Layout" text and the
 * "Capacity" number, while the geometry and animation files stay fixed for every rider.
 */
package com.lanravel.transportmod.entities.model.pedestrian;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.pedestrian.Riders;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RidersModel extends AnimatedGeoModel<Riders> {

    @Override
    public ResourceLocation getModelLocation(Riders object) {
        return new ResourceLocation("transportmod", "geo/riders.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Riders object) {
		String layout = PTMEntity.getTextNBT("Layout", object);
        // The number is cast to int before it is joined to the layout, so the file name holds only
        // a whole number.
        int capacity = (int)PTMEntity.getNumberNBT("Capacity", object);
		String form = layout + capacity;
		// A capacity of 0 replaces the whole form with "0", so every layout with no capacity
		// shares riders_0.png; layout "b" with capacity 3 gives riders_b3.png instead.
		if(capacity==0) {
			form = "0";
		}
        return new ResourceLocation("transportmod", "textures/entity/pedestrian/riders_" + form + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Riders object) {
        return new ResourceLocation("transportmod", "animations/riders.animations.json");
    }
}
