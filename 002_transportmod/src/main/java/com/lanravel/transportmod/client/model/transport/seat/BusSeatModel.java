/*
 * Resolves fixed resources for BusSeat: the shared ridable_seat geometry and animation files plus
 * a bus-specific texture. The entity passed in is ignored, so every bus seat renders identically.
 */
package com.lanravel.transportmod.client.model.transport.seat;

import com.lanravel.transportmod.objects.entities.transport.seats.BusSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BusSeatModel extends AnimatedGeoModel<BusSeat> {

    @Override
    public ResourceLocation getModelLocation(BusSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BusSeat object) {
        // This path is the only thing that sets a bus seat's look apart from the other seat
        // models.
        return new ResourceLocation("transportmod", "textures/entity/other/bus_seat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BusSeat object) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
