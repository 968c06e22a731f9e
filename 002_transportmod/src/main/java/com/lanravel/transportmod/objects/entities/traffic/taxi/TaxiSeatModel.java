/*
 * Supplies the GeckoLib geometry, texture and animation files for TaxiSeat. The geometry and
 * animation are the shared ridable_seat files while the texture is specific to the taxi seat, and
 * none of the three paths depends on the entity passed in.
 */
package com.lanravel.transportmod.objects.entities.traffic.taxi;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TaxiSeatModel extends GeoModel<TaxiSeat> {
    @Override
    public ResourceLocation getModelResource(TaxiSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TaxiSeat object) {
        return new ResourceLocation("transportmod", "textures/entity/other/taxi_seat.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TaxiSeat animatable) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
