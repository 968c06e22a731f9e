/*
 * Supplies GeckoLib with the paths for drawing a stationary new trolleybus: one fixed geometry,
 * one fixed animation file and a texture chosen by line id.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STNewTrolleybus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked NewTrolleybus: the same geometry, texture and animation files as NewTrolleybusModel, on the stationary entity.
 */
public class STNewTrolleybusModel extends GeoModel<STNewTrolleybus> {
    @Override
    public ResourceLocation getModelResource(STNewTrolleybus object) {
        return new ResourceLocation("transportmod", "geo/transport/new_trolleybus.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STNewTrolleybus object) {
        // The id is pasted between trolleybus_ and .png, so "9" gives
        // textures/entity/trolleybus/trolleybus_9.png, a file the long trolleybus models read too.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/trolleybus/trolleybus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STNewTrolleybus object) {
        return new ResourceLocation("transportmod", "animations/transport/new_trolleybus.animations.json");
    }
}
