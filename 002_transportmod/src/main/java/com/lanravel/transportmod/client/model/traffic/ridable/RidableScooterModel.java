/*
 * Picks the scooter's GeckoLib geometry according to whether PTMEntity.isBeingRidden reports it as
 * ridden, while the texture and animations stay fixed. The choice is made afresh on each lookup,
 * so the model follows the riding state whenever GeckoLib asks for it.
 */
package com.lanravel.transportmod.client.model.traffic.ridable;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.traffic.ridable.RidableScooter;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RidableScooterModel extends GeoModel<RidableScooter> {
    @Override
    public ResourceLocation getModelResource(RidableScooter object) {
        // A ridden scooter gets scooter.geo.json; otherwise the scooter_stand.geo.json geometry is
        // used.
        if (PTMEntity.isBeingRidden(object)) {
            return new ResourceLocation("transportmod", "geo/traffic/scooter.geo.json");
        } else {
            return new ResourceLocation("transportmod", "geo/traffic/scooter_stand.geo.json");
        }
    }

    @Override
    public ResourceLocation getTextureResource(RidableScooter object) {
        return new ResourceLocation("transportmod", "textures/entity/other/scooter.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RidableScooter object) {
        return new ResourceLocation("transportmod", "animations/car.animations.json");
    }
}
