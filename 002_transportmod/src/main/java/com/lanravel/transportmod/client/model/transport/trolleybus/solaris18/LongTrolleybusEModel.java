/*
 * Gives GeckoLib the paths to draw a LongTrolleybusE. The geometry and animation files are fixed,
 * and the texture is picked for each vehicle from the id VehicleB.lineTextureId returns.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris18;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongTrolleybusEModel extends AnimatedGeoModel<LongTrolleybusE> {
    @Override
    public ResourceLocation getModelLocation(LongTrolleybusE object) {
        return new ResourceLocation("transportmod", "geo/transport/long_trolleybus_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongTrolleybusE object) {
        // Unlike the train models, the id goes into
        // textures/entity/trolleybus/trolleybus_<id>.png. Each id this can return therefore needs
        // a matching file in the trolleybus folder.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/trolleybus/trolleybus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongTrolleybusE object) {
        return new ResourceLocation("transportmod", "animations/transport/long_trolleybus_e.animations.json");
    }
}
