/*
 * Maps the EMS vehicle to GeckoLib resources: an emergency_car geometry that depends on the
 * variant, one fixed ems texture and the common car animations.
 */
package com.lanravel.transportmod.client.model.traffic.emergency;

import com.lanravel.transportmod.objects.entities.traffic.emergency.EMS;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EMSModel extends GeoModel<EMS> {
    @Override
    public ResourceLocation getModelResource(EMS object) {
        // The carModel suffix picks the mesh for each entity, but the texture does not change with
        // it, so every emergency_car variant must fit one UV layout.
        return new ResourceLocation("transportmod", "geo/traffic/emergency_car" + AttributesSetter.carModel(object) + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EMS object) {
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/ems.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EMS object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
