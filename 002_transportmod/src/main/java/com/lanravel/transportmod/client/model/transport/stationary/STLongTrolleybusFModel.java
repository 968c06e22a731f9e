/*
 * Resolves the geometry, texture and animation locations GeckoLib needs for a stationary long
 * trolleybus F; only the texture depends on the entity.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STLongTrolleybusF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked LongTrolleybusF: the same geometry, texture and animation files as LongTrolleybusFModel, on the stationary entity.
 */
public class STLongTrolleybusFModel extends GeoModel<STLongTrolleybusF> {
    @Override
    public ResourceLocation getModelResource(STLongTrolleybusF object) {
        return new ResourceLocation("transportmod", "geo/transport/long_trolleybus_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STLongTrolleybusF object) {
        // Through the trolleybus_ prefix this reads the same texture files as the other trolleybus
        // models, so id "7" gives textures/entity/trolleybus/trolleybus_7.png, and the id must be
        // valid in a resource path.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/trolleybus/trolleybus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STLongTrolleybusF object) {
        return new ResourceLocation("transportmod", "animations/transport/long_trolleybus_f.animations.json");
    }
}
