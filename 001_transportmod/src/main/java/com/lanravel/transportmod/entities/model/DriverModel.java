/*
 * Geckolib model for the Driver entity: each of its three overrides returns a fixed transportmod
 * resource path, so every Driver shares one geometry, texture and animation file.
 */
package com.lanravel.transportmod.entities.model;

import com.lanravel.transportmod.objects.entities.pedestrian.Driver;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DriverModel extends AnimatedGeoModel<Driver> {

    @Override
    public ResourceLocation getModelLocation(Driver object) {
        return new ResourceLocation("transportmod","geo/driver.geo.json"); }

    @Override
    public ResourceLocation getTextureLocation(Driver object) {
        // Unlike pedestrians, the texture here does not vary by entity.
        return new ResourceLocation("transportmod","textures/entity/pedestrian/driver.png"); }

    @Override
    public ResourceLocation getAnimationFileLocation(Driver object) {
        return new ResourceLocation("transportmod","animations/driver.animations.json"); }
}
