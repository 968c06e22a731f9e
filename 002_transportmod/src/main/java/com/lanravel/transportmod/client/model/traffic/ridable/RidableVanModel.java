/*
 * Supplies GeckoLib with the ridable van's resources. Only the texture depends on the entity,
 * through the value AttributesSetter.carTexture returns for it.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableVan;
import com.lanravel.transportmod.util.AttributesSetter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableVanModel extends GeoModel<RidableVan> {
    @Override
    public ResourceLocation getModelResource(RidableVan object) {
        return new ResourceLocation("transportmod", "geo/traffic/van_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidableVan object) {
        // That value follows "van_" directly, so for a result of 4 the path is
        // textures/entity/car/van_4.png inside the transportmod assets.
        return new ResourceLocation("transportmod", "textures/entity/car/van_" + AttributesSetter.carTexture(object) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableVan object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
