/*
 * Supplies GeckoLib with the geometry, texture and animation files for the RailwayCrossing entity.
 * Each getter returns a fixed path in the transportmod namespace and never reads the entity passed
 * in, so every crossing uses the same resources whatever its state.
 */
package com.lanravel.transportmod.entities.model;

import com.lanravel.transportmod.objects.entities.RailwayCrossing;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RailwayCrossingModel extends AnimatedGeoModel<RailwayCrossing> {
    @Override
    public ResourceLocation getModelLocation(RailwayCrossing object) {
        // The geometry and animation file names match, so renamed bones must be changed in both
        // JSON files together.
        return new ResourceLocation("transportmod","geo/railway_crossing.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(RailwayCrossing object) {
        return new ResourceLocation("transportmod","textures/entity/other/railway_crossing.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(RailwayCrossing object) {
        return new ResourceLocation("transportmod","animations/railway_crossing.animations.json");
    }
}
