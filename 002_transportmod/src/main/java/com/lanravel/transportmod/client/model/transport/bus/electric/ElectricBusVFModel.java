/*
 * Points GeckoLib at the geometry, texture and animation resources for an ElectricBusVF entity. It
 * returns fixed paths no matter which instance is passed.
 */
package com.lanravel.transportmod.client.model.transport.bus.electric;

import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ElectricBusVFModel extends AnimatedGeoModel<ElectricBusVF> {
    @Override
    public ResourceLocation getModelLocation(ElectricBusVF object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ElectricBusVF object) {
        // Resolved under the transportmod namespace, this loads
        // assets/transportmod/textures/entity/other/miniholder.png from the mod's resources.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ElectricBusVF object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
