/*
 * Gives GeckoLib the Lorrie's resources: a geometry named from AttributesSetter.carModel, a
 * texture named from AttributesSetter.carTexture, and the shared car animations.
 */
package com.lanravel.transportmod.client.model.traffic.traffic;

import com.lanravel.transportmod.objects.entities.traffic.traffic.Lorrie;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LorrieModel extends GeoModel<Lorrie> {
    @Override
    public ResourceLocation getModelResource(Lorrie object) {
        // For a carModel result of "_of" the geometry path is geo/traffic/lorrie_of.geo.json.
        // Whatever carModel returns must name an existing geo file.
        return new ResourceLocation("transportmod", "geo/traffic/lorrie"+AttributesSetter.carModel(object)+".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Lorrie object) {
        return new ResourceLocation("transportmod", "textures/entity/car/lorrie_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(Lorrie object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
