/*
 * Tells GeckoLib which resources draw an ElectricBus, all under the transportmod namespace. The
 * geometry and animation paths are fixed for every bus, so buses of this type can differ only in
 * their texture, which is chosen for each bus as it is drawn.
 */
package com.lanravel.transportmod.client.model.transport.bus.electric;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBus;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ElectricBusModel extends AnimatedGeoModel<ElectricBus> {
    @Override
    public ResourceLocation getModelLocation(ElectricBus object) {
        return new ResourceLocation("transportmod", "geo/transport/electric_bus.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ElectricBus object) {
        // The id is inserted between bus_ and .png, so an id of x gives
        // textures/entity/bus/bus_x.png; each id VehicleB.lineTextureId can return needs a
        // matching texture file.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/bus/bus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ElectricBus object) {
        return new ResourceLocation("transportmod", "animations/transport/electric_bus.animations.json");
    }
}
