/*
 * Gives GeckoLib fixed geometry and animation files for a stationary modern tram E and builds its
 * texture path from the entity's line id on each call.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked ModernTramE: the same geometry, texture and animation files as ModernTramEModel, on the stationary entity.
 */
public class STModernTramEModel extends GeoModel<STModernTramE> {
    @Override
    public ResourceLocation getModelResource(STModernTramE object) {
        return new ResourceLocation("transportmod", "geo/transport/modern_tram_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STModernTramE object) {
        // Trams use their own folder and tram_ prefix, so id "2" gives
        // textures/entity/tram/tram_2.png, and each id in use needs such a file.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/tram/tram_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STModernTramE object) {
        return new ResourceLocation("transportmod", "animations/transport/modern_tram_e.animations.json");
    }
}
