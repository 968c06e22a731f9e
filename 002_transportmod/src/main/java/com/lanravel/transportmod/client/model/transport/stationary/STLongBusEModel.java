/*
 * Gives GeckoLib fixed geometry and animation paths for a stationary long bus E, and a texture
 * path that depends on the entity's line id.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongBusE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked LongBusE: the same geometry, texture and animation files as LongBusEModel, on the stationary entity.
 */
public class STLongBusEModel extends GeoModel<STLongBusE> {
    @Override
    public ResourceLocation getModelResource(STLongBusE object) {
        return new ResourceLocation("transportmod", "geo/transport/long_bus_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STLongBusE object) {
        // This uses the same bus_ folder as the electric bus, so an id of "12" resolves to
        // textures/entity/bus/bus_12.png and both draw from one texture set.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/bus/bus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STLongBusE object) {
        return new ResourceLocation("transportmod", "animations/transport/long_bus_e.animations.json");
    }
}
