/*
 * Supplies the wrecked van geometry for a CarDestroyed entity, alongside the fixed wreck texture
 * and miniholder animation file shared with the sedan and truck wreck models.
 */
package com.lanravel.transportmod.client.model.traffic.traffic.destroyed;

import com.lanravel.transportmod.objects.entities.traffic.CarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class VanDestroyedModel extends AnimatedGeoModel<CarDestroyed> {

    @Override
    public ResourceLocation getModelLocation(CarDestroyed object) { return new ResourceLocation("transportmod", "geo/traffic/van_destroyed.geo.json");
    }

    /**
     * The path is fixed, so every wrecked van gets the same destroyed.png whatever its state.
     */
    @Override
    public ResourceLocation getTextureLocation(CarDestroyed object) {return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(CarDestroyed object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
