/*
 * Resolves fixed resources for TramSeat: the shared ridable_seat geometry and animation files plus
 * the tram seat texture. The entity argument is ignored, so all instances look the same.
 */
package com.lanravel.transportmod.client.model.transport.seat;

import com.lanravel.transportmod.objects.entities.transport.seats.TramSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TramSeatModel extends AnimatedGeoModel<TramSeat> {

    @Override
    public ResourceLocation getModelLocation(TramSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TramSeat object) {
        // This is the same texture TramDriverSeatModel uses, so both tram seat kinds change
        // together.
        return new ResourceLocation("transportmod", "textures/entity/other/tram_seat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TramSeat object) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
