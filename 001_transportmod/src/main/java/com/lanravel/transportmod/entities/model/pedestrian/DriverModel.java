/*
 * Supplies GeckoLib with the fixed geometry, texture and animation resources for the Driver
 * entity, all in the transportmod namespace; the entity argument is never read, so every driver
 * renders the same way.
 */
package com.lanravel.transportmod.entities.model.pedestrian;

import com.lanravel.transportmod.objects.entities.pedestrian.Driver;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DriverModel extends AnimatedGeoModel<Driver> {

    @Override
    public ResourceLocation getModelLocation(Driver object) {
        return new ResourceLocation("transportmod", "geo/driver.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Driver object) {
        // The texture path is fixed here, unlike PedestrianModel, which derives its texture from
        // each entity.
        return new ResourceLocation("transportmod", "textures/entity/pedestrian/driver.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(Driver object) {
        return new ResourceLocation("transportmod", "animations/driver.animations.json");
    }
	 
}
