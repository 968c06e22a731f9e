/*
 * Returns the asset paths GeckoLib renders a stationary long bus F with; only the texture varies,
 * and it is chosen by line id.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongBusF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked LongBusF: the same geometry, texture and animation files as LongBusFModel, on the stationary entity.
 */
public class STLongBusFModel extends GeoModel<STLongBusF> {
    @Override
    public ResourceLocation getModelResource(STLongBusF object) {
        // long_bus_f.geo.json must keep the bone names that the animation file below animates.
        return new ResourceLocation("transportmod", "geo/transport/long_bus_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STLongBusF object) {
        // The id becomes part of the path, so it may only hold characters that a resource path
        // allows.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/bus/bus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STLongBusF object) {
        return new ResourceLocation("transportmod", "animations/transport/long_bus_f.animations.json");
    }
}
