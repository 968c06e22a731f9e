/*
 * Draws a CarDestroyed entity with the wrecked sedan geometry; the truck and van wreck models
 * differ from it only in the geometry file.
 */
package com.lanravel.transportmod.client.model.traffic.traffic.destroyed;

import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SedanDestroyedModel extends AnimatedGeoModel<CarDestroyed> {

    @Override
    public ResourceLocation getModelLocation(CarDestroyed object) { return new ResourceLocation("transportmod", "geo/traffic/sedan_destroyed.geo.json");
    }

    /**
     * Unlike the intact car models, this path ignores the entity, so every wreck shares
     * destroyed.png.
     */
    @Override
    public ResourceLocation getTextureLocation(CarDestroyed object) {return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(CarDestroyed object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
