/*
 * Gives GeckoLib the asset locations for NewTrolleybus in the transportmod namespace. Geometry and
 * animation paths are constant. The texture path is rebuilt on every call from
 * VehicleB.lineTextureId, so whatever that returns for an entity decides its look at the next
 * lookup.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris12;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybus;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for NewTrolleybus. Geometry and animation are fixed; the texture follows the line, as for the
 * other trolleybuses.
 */
public class NewTrolleybusModel extends GeoModel<NewTrolleybus> {
    @Override
    public ResourceLocation getModelResource(NewTrolleybus object) {
        return new ResourceLocation("transportmod", "geo/transport/new_trolleybus.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(NewTrolleybus object) {
        String id = VehicleB.lineTextureId(object);
        // The id is placed between the prefix and .png with no check. An id of "12" gives
        // textures/entity/trolleybus/trolleybus_12.png, so each id that can occur needs that file
        // in the trolleybus folder.
        return new ResourceLocation("transportmod", "textures/entity/trolleybus/trolleybus_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(NewTrolleybus object) {
        return new ResourceLocation("transportmod", "animations/transport/new_trolleybus.animations.json");
    }
}
