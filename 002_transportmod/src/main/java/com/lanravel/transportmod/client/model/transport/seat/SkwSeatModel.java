/*
 * Resolves fixed resources for SkwSeat: the shared ridable_seat geometry and animation files plus
 * its own skw_seat texture. The entity passed in is never read, so all instances look the same.
 */
package com.lanravel.transportmod.client.model.transport.seat;

import com.lanravel.transportmod.objects.entities.transport.seats.SkwSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkwSeatModel extends AnimatedGeoModel<SkwSeat> {

    @Override
    public ResourceLocation getModelLocation(SkwSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkwSeat object) {
        // This path is the only difference from the other seat models that use ridable_seat.
        return new ResourceLocation("transportmod", "textures/entity/other/skw_seat.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SkwSeat object) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
