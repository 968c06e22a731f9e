/*
 * Resolves fixed resources for TrolleybusSeat: the shared ridable_seat geometry and animation
 * files plus the trolleybus seat texture. The entity is ignored, so every instance looks the same.
 */
package com.lanravel.transportmod.client.model.transport.seat;

import com.lanravel.transportmod.objects.entities.transport.seats.TrolleybusSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TrolleybusSeatModel extends AnimatedGeoModel<TrolleybusSeat> {

    @Override
    public ResourceLocation getModelLocation(TrolleybusSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TrolleybusSeat object) {
        // This is the same image TrolleybusDriverSeatModel uses, so editing it changes both seat
        // kinds.
        return new ResourceLocation("transportmod", "textures/entity/other/trolleybus_seat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TrolleybusSeat object) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
