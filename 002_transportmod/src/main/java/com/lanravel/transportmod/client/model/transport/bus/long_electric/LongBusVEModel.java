/*
 * Gives GeckoLib fixed resource locations for drawing a LongBusVE: the miniholder geometry,
 * texture and animation files under the transportmod namespace. None of the three methods reads
 * the entity passed in, so every LongBusVE looks the same, and the LongBusVB, LongBusVF and
 * LongBusVL models return these same three paths.
 */
package com.lanravel.transportmod.client.model.transport.bus.long_electric;

import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongBusVEModel extends AnimatedGeoModel<LongBusVE> {
    @Override
    public ResourceLocation getModelLocation(LongBusVE object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongBusVE object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongBusVE object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
