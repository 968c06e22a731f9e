package com.lanravel.transportmod.entities.model.traffic;

import com.lanravel.transportmod.objects.entities.traffic.BBCarDestroyed;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Wrecked truck model. It shares destroyed.png and the miniholder animations with the other
 * wrecks; only the geometry file differs.
 */
public class TruckDestroyedModel extends AnimatedGeoModel<BBCarDestroyed> {

    @Override
    public ResourceLocation getModelLocation(BBCarDestroyed object) { return new ResourceLocation("transportmod", "geo/traffic/truck_destroyed.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BBCarDestroyed object) {return new ResourceLocation("transportmod", "textures/entity/car/destroyed.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(BBCarDestroyed object) {
        // Changing this animation file also changes the wrecked sedan and van, and every ATrainV
        // model.
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
