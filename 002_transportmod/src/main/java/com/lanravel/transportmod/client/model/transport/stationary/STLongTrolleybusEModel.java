/*
 * Hands GeckoLib the asset paths for a stationary long trolleybus E, with the texture picked per
 * entity from its line id and the rest fixed.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked LongTrolleybusE: the same geometry, texture and animation files as LongTrolleybusEModel, on the stationary entity.
 */
public class STLongTrolleybusEModel extends GeoModel<STLongTrolleybusE> {
    @Override
    public ResourceLocation getModelResource(STLongTrolleybusE object) {
        return new ResourceLocation("transportmod", "geo/transport/long_trolleybus_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STLongTrolleybusE object) {
        // Unlike the buses, the id goes into the trolleybus folder, so "5" gives
        // textures/entity/trolleybus/trolleybus_5.png, which must exist for every id used.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/trolleybus/trolleybus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STLongTrolleybusE object) {
        return new ResourceLocation("transportmod", "animations/transport/long_trolleybus_e.animations.json");
    }
}
