/*
 * Gives GeckoLib fixed resource locations for drawing a LongBusVL: the miniholder geometry,
 * texture and animation files under the transportmod namespace. None of the three methods reads
 * the entity passed in, so every LongBusVL looks the same, and the LongBusVB, LongBusVE and
 * LongBusVF models return these same three paths.
 */
package com.lanravel.transportmod.client.model.transport.bus.long_electric;

import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVL;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongBusVLModel extends AnimatedGeoModel<LongBusVL> {
    @Override
    public ResourceLocation getModelLocation(LongBusVL object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongBusVL object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongBusVL object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
