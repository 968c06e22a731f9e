package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Wrecked van model. Only its geometry file differs from the other wrecks, which share
 * destroyed.png and the miniholder animations.
 */
public class VanDestroyedModel extends AnimatedGeoModel<BBCarDestroyed> {

    @Override
    public ResourceLocation getModelLocation(BBCarDestroyed object) { return new ResourceLocation("transportmod", "geo/traffic/van_destroyed.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BBCarDestroyed object) {return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(BBCarDestroyed object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
