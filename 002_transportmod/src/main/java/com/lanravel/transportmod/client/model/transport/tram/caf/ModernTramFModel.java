/*
 * Maps a ModernTramF to the three asset paths GeckoLib loads. Geometry and animation are
 * modern_tram_f constants, while the texture is recomputed on each call from the entity's line id.
 */
package com.lanravel.transportmod.client.model.transport.tram.caf;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for ModernTramF. Geometry and animation are fixed; the texture follows the line, as for the
 * buses and trolleybuses.
 */
public class ModernTramFModel extends GeoModel<ModernTramF> {
    @Override
    public ResourceLocation getModelResource(ModernTramF object) {
        return new ResourceLocation("transportmod", "geo/transport/modern_tram_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ModernTramF object) {
        // The naming matches ModernTramE, so both cars of line "2" share
        // textures/entity/tram/tram_2.png, and renaming these textures means changing every tram
        // model that builds this path.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/tram/tram_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(ModernTramF object) {
        return new ResourceLocation("transportmod", "animations/transport/modern_tram_f.animations.json");
    }
}
