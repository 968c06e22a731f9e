/*
 * Gives GeckoLib the paths to draw a LongTrolleybusF. The geometry and animation files are fixed,
 * and the texture is picked for each vehicle from the id VehicleB.lineTextureId returns.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris18;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongTrolleybusFModel extends AnimatedGeoModel<LongTrolleybusF> {
    @Override
    public ResourceLocation getModelLocation(LongTrolleybusF object) {
        return new ResourceLocation("transportmod", "geo/transport/long_trolleybus_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongTrolleybusF object) {
        // This uses the same trolleybus_<id>.png pattern as LongTrolleybusEModel, so both parts
        // show the same texture when their ids match.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/trolleybus/trolleybus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongTrolleybusF object) {
        return new ResourceLocation("transportmod", "animations/transport/long_trolleybus_f.animations.json");
    }
}
