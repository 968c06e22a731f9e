/*
 * Supplies GeckoLib with the traffic Sedan's geometry and texture, both named from values
 * AttributesSetter computes for the entity, plus the common car animation file.
 */
package com.lanravel.transportmod.client.model.traffic.traffic;

import com.lanravel.transportmod.objects.entities.traffic.traffic.Sedan;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SedanModel extends GeoModel<Sedan> {
    @Override
    public ResourceLocation getModelResource(Sedan object) {
        return new ResourceLocation("transportmod", "geo/traffic/sedan"+AttributesSetter.carModel(object) +".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Sedan object) {
        // The sedan_ texture prefix matches RidableSedanModel, so both sedan kinds draw from one
        // set of texture files.
        return new ResourceLocation("transportmod", "textures/entity/car/sedan_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Sedan object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
