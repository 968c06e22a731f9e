/*
 * Maps TaxiSeat to the ridable_seat geometry and animation files and to its own taxi_seat texture;
 * the entity argument is never read, so every taxi seat looks the same.
 */
package com.lanravel.transportmod.entities.model.seats;

import com.lanravel.transportmod.objects.entities.seats.TaxiSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TaxiSeatModel extends AnimatedGeoModel<TaxiSeat> {

    @Override
    public ResourceLocation getModelLocation(TaxiSeat object) {
        // The bus, tram and trolleybus seat models use this same geometry path, so editing that
        // file changes all of them.
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TaxiSeat object) {
        return new ResourceLocation("transportmod", "textures/entity/other/taxi_seat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TaxiSeat object) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
