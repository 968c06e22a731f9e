/*
 * Hands GeckoLib the asset paths for a stationary old tram E, which are fixed except for the
 * texture, which comes from the entity's line id.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked OldTramE: the same geometry, texture and animation files as OldTramEModel, on the stationary entity.
 */
public class STOldTramEModel extends GeoModel<STOldTramE> {
    @Override
    public ResourceLocation getModelResource(STOldTramE object) {
        return new ResourceLocation("transportmod", "geo/transport/old_tram_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STOldTramE object) {
        // This goes into the same tram_ set as the modern trams, so "1" resolves to
        // textures/entity/tram/tram_1.png and needs that file.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/tram/tram_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STOldTramE object) {
        return new ResourceLocation("transportmod", "animations/transport/old_tram_e.animations.json");
    }
}
