/*
 * Gives GeckoLib the asset paths for OldTramF. Geometry and animation are constant old_tram_f
 * files, and the texture is recomputed per call from VehicleB.lineTextureId.
 */
package com.lanravel.transportmod.client.model.transport.tram.tatra_kt4;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for OldTramF. Geometry and animation are fixed; the texture follows the line, as for the
 * buses and trolleybuses.
 */
public class OldTramFModel extends GeoModel<OldTramF> {
    @Override
    public ResourceLocation getModelResource(OldTramF object) {
        // STOldTramFModel names this same geometry and animation file, so editing the old_tram_f
        // assets changes both OldTramF and STOldTramF.
        return new ResourceLocation("transportmod", "geo/transport/old_tram_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OldTramF object) {
        // An id of "2" resolves to textures/entity/tram/tram_2.png.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/tram/tram_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(OldTramF object) {
        return new ResourceLocation("transportmod", "animations/transport/old_tram_f.animations.json");
    }
}
