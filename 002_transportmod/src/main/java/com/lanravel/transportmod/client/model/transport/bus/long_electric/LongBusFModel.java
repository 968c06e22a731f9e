/*
 * Tells GeckoLib which resources draw a LongBusF, all under the transportmod namespace. The
 * long_bus_f geometry and animation paths are fixed, so every LongBusF differs only in its
 * texture, which is chosen for each bus as it is drawn.
 */
package com.lanravel.transportmod.client.model.transport.bus.long_electric;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongBusFModel extends AnimatedGeoModel<LongBusF> {
    @Override
    public ResourceLocation getModelLocation(LongBusF object) {
        return new ResourceLocation("transportmod", "geo/transport/long_bus_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongBusF object) {
        // The id is placed between bus_ and .png, so an id of x gives
        // textures/entity/bus/bus_x.png; each id VehicleB.lineTextureId can return needs a
        // matching texture file.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/bus/bus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongBusF object) {
        return new ResourceLocation("transportmod", "animations/transport/long_bus_f.animations.json");
    }
}
