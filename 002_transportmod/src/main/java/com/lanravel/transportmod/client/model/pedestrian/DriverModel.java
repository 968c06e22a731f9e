/*
 * Supplies GeckoLib resources for the driver entity: one geometry file, one animation file and a
 * texture chosen per instance. The entity's public creator flag is read on each texture lookup, so
 * changing the flag swaps the skin on a later lookup.
 */
package com.lanravel.transportmod.client.model.pedestrian;

import com.lanravel.transportmod.objects.entities.pedestrian.Driver;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DriverModel extends GeoModel<Driver> {
    @Override
    public ResourceLocation getModelResource(Driver object) {
        return new ResourceLocation("transportmod", "geo/driver.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(Driver object) {
        // A true value selects creator.png, and any false value falls through to driver.png.
        if (object.creator){
            return new ResourceLocation("transportmod", "textures/entity/pedestrian/creator.png");
        }  else {
            return new ResourceLocation("transportmod", "textures/entity/pedestrian/driver.png");
        }
    }
    @Override
    public ResourceLocation getAnimationResource(Driver object) {
        return new ResourceLocation("transportmod", "animations/driver.animations.json");
    }
}
