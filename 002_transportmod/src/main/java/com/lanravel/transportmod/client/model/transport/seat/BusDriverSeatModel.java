/*
 * Supplies GeckoLib with the geometry, texture and animation paths in the transportmod namespace
 * for drawing a BusDriverSeat; each getter ignores its argument, so every driver seat looks the
 * same.
 */
package com.lanravel.transportmod.client.model.transport.seat;

import com.lanravel.transportmod.objects.entities.transport.seats.BusDriverSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Uses the same geometry, animation and texture as BusSeatModel, so bus driver and passenger seats
 * look identical.
 */
public class BusDriverSeatModel extends AnimatedGeoModel<BusDriverSeat> {

    @Override
    public ResourceLocation getModelLocation(BusDriverSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BusDriverSeat object) {
        // This texture is painted onto the ridable_seat geometry, so its layout must fit that
        // model's UV mapping.
        return new ResourceLocation("transportmod", "textures/entity/other/bus_seat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BusDriverSeat object) {
        // Animations target bones by name, so this file must use the bone names of the geometry
        // returned above.
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
