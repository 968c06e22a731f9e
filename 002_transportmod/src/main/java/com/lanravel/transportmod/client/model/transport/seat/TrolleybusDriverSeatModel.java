/*
 * Resolves fixed resources for TrolleybusDriverSeat: the shared ridable_seat geometry and
 * animation files plus the trolleybus seat texture. The entity argument is never read, so every
 * instance renders identically.
 */
package com.lanravel.transportmod.client.model.transport.seat;

import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusDriverSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TrolleybusDriverSeatModel extends AnimatedGeoModel<TrolleybusDriverSeat> {

    @Override
    public ResourceLocation getModelLocation(TrolleybusDriverSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TrolleybusDriverSeat object) {
        // TrolleybusSeatModel returns this same trolleybus_seat.png, so the driver and passenger
        // seats differ only by entity type, not by appearance.
        return new ResourceLocation("transportmod", "textures/entity/other/trolleybus_seat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TrolleybusDriverSeat object) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
