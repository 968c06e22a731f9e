/*
 * Maps a ModernTramE to the three asset paths GeckoLib loads. The texture is worked out again on
 * every call from VehicleB.lineTextureId, so a change of line shows up the next time the path is
 * requested.
 */
package com.lanravel.transportmod.client.model.transport.tram.caf;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for ModernTramE. Geometry and animation are fixed; the texture follows the line, as for the
 * buses and trolleybuses.
 */
public class ModernTramEModel extends GeoModel<ModernTramE> {
    @Override
    public ResourceLocation getModelResource(ModernTramE object) {
        // The geometry and animation are modern_tram_e files; ModernTramF names its own
        // modern_tram_f pair.
        return new ResourceLocation("transportmod", "geo/transport/modern_tram_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ModernTramE object) {
        // This uses the same tram_<id>.png naming as the ModernTramF and old tram models, so for
        // line "5" all of them resolve to tram_5.png.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/tram/tram_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(ModernTramE object) {
        return new ResourceLocation("transportmod", "animations/transport/modern_tram_e.animations.json");
    }
}
