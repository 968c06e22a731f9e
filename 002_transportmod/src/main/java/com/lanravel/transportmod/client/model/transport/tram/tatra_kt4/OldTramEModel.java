/*
 * Gives GeckoLib the asset paths for OldTramE. Geometry and animation are constant old_tram_e
 * files, and the texture is chosen on each call from the entity's line id.
 */
package com.lanravel.transportmod.client.model.transport.tram.tatra_kt4;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for OldTramE. Geometry and animation are fixed; the texture follows the line, as for the
 * buses and trolleybuses.
 */
public class OldTramEModel extends GeoModel<OldTramE> {
    @Override
    public ResourceLocation getModelResource(OldTramE object) {
        return new ResourceLocation("transportmod", "geo/transport/old_tram_e.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OldTramE object) {
        // The folder and prefix match the ModernTram and STOldTramF models, so a line id of "5"
        // gives every such car textures/entity/tram/tram_5.png.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/tram/tram_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(OldTramE object) {
        return new ResourceLocation("transportmod", "animations/transport/old_tram_e.animations.json");
    }
}
