/*
 * Maps a TrDriverSeat to the GeckoLib resources that draw it. Its geometry and animation are the
 * ridable_seat files, which sit directly under geo and animations rather than under transport, and
 * the TrSeat model uses the same two files.
 */
package com.lanravel.transportmod.client.model.transport.seat;

import com.lanravel.transportmod.entities.AttributesSetter;
import com.lanravel.transportmod.objects.entities.transport.seats.TrDriverSeat;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TrDriverSeatModel extends AnimatedGeoModel<TrDriverSeat> {

    @Override
    public ResourceLocation getModelLocation(TrDriverSeat object) {
        return new ResourceLocation("transportmod", "geo/ridable_seat.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TrDriverSeat object) {
        // AttributesSetter.trainSeatTexture supplies only the file name: a name n gives
        // textures/entity/other/n.png, so the look is chosen for each seat while shape and
        // animation stay fixed.
        return new ResourceLocation("transportmod", "textures/entity/other/"+AttributesSetter.trainSeatTexture(object)+".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TrDriverSeat object) {
        return new ResourceLocation("transportmod", "animations/ridable_seat.animations.json");
    }
}
