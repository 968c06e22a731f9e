/*
 * Supplies GeckoLib with the geometry, texture and animation paths for STOldTrolleybus. Two of
 * them are constants, and only the texture varies, following the line id that VehicleB reports for
 * the entity.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTrolleybus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked OldTrolleybus: the same geometry, texture and animation files as OldTrolleybusModel, on the stationary entity.
 */
public class STOldTrolleybusModel extends GeoModel<STOldTrolleybus> {
    @Override
    public ResourceLocation getModelResource(STOldTrolleybus object) {
        return new ResourceLocation("transportmod", "geo/transport/old_trolleybus.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STOldTrolleybus object) {
        // The id goes into trolleybus_<id>.png under the trolleybus folder, not the tram one, so
        // an id of "3" needs textures/entity/trolleybus/trolleybus_3.png to exist.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/trolleybus/trolleybus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STOldTrolleybus object) {
        return new ResourceLocation("transportmod", "animations/transport/old_trolleybus.animations.json");
    }
}
