/*
 * Supplies GeckoLib with the three asset paths for a stationary electric bus. The geometry and
 * animation paths are fixed, while the texture path is rebuilt on each call from the entity's line
 * id.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STElectricBus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked ElectricBus: the same geometry, texture and animation files as ElectricBusModel, on the stationary entity.
 */
public class STElectricBusModel extends GeoModel<STElectricBus> {
    @Override
    public ResourceLocation getModelResource(STElectricBus object) {
        return new ResourceLocation("transportmod", "geo/transport/electric_bus.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STElectricBus object) {
        // The id from VehicleB is pasted into the file name, so "3" gives
        // textures/entity/bus/bus_3.png, and that file must exist.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/bus/bus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STElectricBus object) {
        return new ResourceLocation("transportmod", "animations/transport/electric_bus.animations.json");
    }
}
