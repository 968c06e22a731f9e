/*
 * Gives GeckoLib the three asset paths for an STOldTramF. Geometry and animation are constants,
 * while the texture path is built on each call from the line id that VehicleB reports for the
 * entity being drawn.
 */
package com.lanravel.transportmod.client.model.transport.stationary;

import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.stationary.STOldTramF;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Parked OldTramF: the same geometry, texture and animation files as OldTramFModel, on the stationary entity.
 */
public class STOldTramFModel extends GeoModel<STOldTramF> {
    @Override
    public ResourceLocation getModelResource(STOldTramF object) {
        return new ResourceLocation("transportmod", "geo/transport/old_tram_f.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(STOldTramF object) {
        // A line id of "3" gives textures/entity/tram/tram_3.png, so every id lineTextureId can
        // return needs a file with that name.
        String id = VehicleB.lineTextureId(object);
        return new ResourceLocation("transportmod", "textures/entity/tram/tram_" + id + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(STOldTramF object) {
        return new ResourceLocation("transportmod", "animations/transport/old_tram_f.animations.json");
    }
}
