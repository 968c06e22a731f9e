/*
 * Gives GeckoLib the police car's resources: geometry chosen by the carModel suffix for the
 * entity, plus a fixed police texture and the car animations.
 */
package com.lanravel.transportmod.client.model.traffic.emergency;

import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PoliceCarModel extends GeoModel<Police> {
    @Override
    public ResourceLocation getModelResource(Police object) {
        // PoliceVanModel also renders the Police type with its own policevan geometry, while this
        // class builds geo/traffic/police plus the variant suffix.
        return new ResourceLocation("transportmod", "geo/traffic/police" + AttributesSetter.carModel(object) + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Police object) {
         return new ResourceLocation("transportmod", "textures/entity/emvehicles/police.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Police object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
