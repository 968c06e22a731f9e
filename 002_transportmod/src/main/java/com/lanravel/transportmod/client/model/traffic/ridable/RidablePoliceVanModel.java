/*
 * Supplies constant GeckoLib resource locations for RidablePoliceVan. The entity argument is never
 * consulted, so every police van renders with the same geometry and texture.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.objects.entities.traffic.ridable.RidablePoliceVan;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidablePoliceVanModel extends GeoModel<RidablePoliceVan> {
    @Override
    public ResourceLocation getModelResource(RidablePoliceVan object) {
        // The geometry is the policevan_of file, which is separate from the civilian van geometry
        // used by RidableVanModel.
        return new ResourceLocation("transportmod", "geo/traffic/policevan_of.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RidablePoliceVan object) {
        return new ResourceLocation("transportmod", "textures/entity/emvehicles/policevan.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidablePoliceVan object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
