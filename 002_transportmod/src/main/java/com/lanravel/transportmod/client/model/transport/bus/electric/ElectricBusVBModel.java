/*
 * Gives GeckoLib the geometry, texture and animation locations for drawing an ElectricBusVB. Every
 * getter ignores its entity argument, so all instances share one look.
 */
package com.lanravel.transportmod.client.model.transport.bus.electric;

import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVB;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ElectricBusVBModel extends AnimatedGeoModel<ElectricBusVB> {
    @Override
    public ResourceLocation getModelLocation(ElectricBusVB object) {
        // All five model classes here return these same three paths, so editing the miniholder
        // files changes every one of those vehicles.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ElectricBusVB object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ElectricBusVB object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
