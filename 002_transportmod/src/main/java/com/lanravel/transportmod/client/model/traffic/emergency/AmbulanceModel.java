/*
 * Resolves the ambulance's GeckoLib resources. The geometry file name carries a suffix from
 * AttributesSetter.carModel, so different instances can use different meshes, while the texture
 * and the car animation file stay fixed.
 */
package com.lanravel.transportmod.client.model.traffic.emergency;

import com.lanravel.transportmod.objects.entities.traffic.emergency.Ambulance;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AmbulanceModel extends GeoModel<Ambulance> {
    @Override
    public ResourceLocation getModelResource(Ambulance object) {
        // Whatever carModel returns is placed just before .geo.json, so a geo/traffic/ambulance
        // file must exist for each value it can produce.
        return new ResourceLocation("transportmod", "geo/traffic/ambulance" + AttributesSetter.carModel(object) + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Ambulance object) {
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/ambulance.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Ambulance object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
