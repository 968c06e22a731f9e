/*
 * Resolves fixed resources for TramDriverSeat: the shared ridable_seat geometry and animation
 * files plus the tram seat texture. The entity argument is never read, so every instance renders
 * identically.
 */
package com.lanravel.transportmod.client.model.transport.seat;

import com.lanravel.transportmod.objects.entities.transport.seats.TramDriverSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TramDriverSeatModel extends AnimatedGeoModel<TramDriverSeat> {

    @Override
    public ResourceLocation getModelLocation(TramDriverSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TramDriverSeat object) {
        // TramSeatModel returns the same tram_seat.png, so the driver and passenger tram seats
        // look alike; changing that image changes both.
        return new ResourceLocation("transportmod", "textures/entity/other/tram_seat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TramDriverSeat object) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
