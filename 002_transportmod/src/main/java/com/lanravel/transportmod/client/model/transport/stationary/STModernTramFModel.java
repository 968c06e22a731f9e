/*
 * Returns the asset locations for a stationary modern tram F; the geometry and animation paths are
 * constants, and the texture follows the line id.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STModernTramF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked ModernTramF: the same geometry, texture and animation files as ModernTramFModel, on the stationary entity.
 */
public class STModernTramFModel extends GeoModel<STModernTramF> {
    @Override
    public ResourceLocation getModelResource(STModernTramF object) {
        // The bones in modern_tram_f.geo.json must match the names that
        // modern_tram_f.animations.json animates.
        return new ResourceLocation("transportmod", "geo/transport/modern_tram_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STModernTramF object) {
        // Shares the tram_ texture set with the other tram models, so id "4" gives
        // textures/entity/tram/tram_4.png.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/tram/tram_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STModernTramF object) {
        return new ResourceLocation("transportmod", "animations/transport/modern_tram_f.animations.json");
    }
}
