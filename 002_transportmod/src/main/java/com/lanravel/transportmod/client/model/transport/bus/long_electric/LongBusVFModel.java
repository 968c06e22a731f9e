/*
 * Gives GeckoLib fixed resource locations for drawing a LongBusVF: the miniholder geometry,
 * texture and animation files under the transportmod namespace. None of the three methods reads
 * the entity passed in, so every LongBusVF looks the same, and the LongBusVB, LongBusVE and
 * LongBusVL models return these same three paths.
 */
package com.lanravel.transportmod.client.model.transport.bus.long_electric;

import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongBusVFModel extends AnimatedGeoModel<LongBusVF> {
    @Override
    public ResourceLocation getModelLocation(LongBusVF object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongBusVF object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongBusVF object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
