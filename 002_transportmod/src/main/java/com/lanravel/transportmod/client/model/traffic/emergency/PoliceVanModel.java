/*
 * Supplies the police van's GeckoLib resources for the same Police entity type that the police car
 * model handles. The van geometry takes its variant suffix from AttributesSetter.carModel, while
 * the texture and animations are fixed.
 */
package com.lanravel.transportmod.client.model.traffic.emergency;

import com.lanravel.transportmod.objects.entities.traffic.emergency.Police;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PoliceVanModel extends GeoModel<Police> {
    @Override
    public ResourceLocation getModelResource(Police object) {
        // For a suffix s the file is geo/traffic/policevan followed by s and .geo.json, so each
        // value carModel can return needs its own asset.
        return new ResourceLocation("transportmod", "geo/traffic/policevan" + AttributesSetter.carModel(object) + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Police object) {
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/policevan.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Police object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
