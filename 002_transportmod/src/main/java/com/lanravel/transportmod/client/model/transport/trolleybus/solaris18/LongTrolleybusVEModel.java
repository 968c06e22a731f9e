/*
 * Maps a LongTrolleybusVE entity to the GeckoLib model, texture and animation files the renderer
 * loads. None of the three getters reads the entity, so the answer is the same for every instance.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris18;

import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVE;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongTrolleybusVEModel extends AnimatedGeoModel<LongTrolleybusVE> {
    @Override
    public ResourceLocation getModelLocation(LongTrolleybusVE object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongTrolleybusVE object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongTrolleybusVE object) {
        // The other four models here return this same animation path, so all of them read one
        // animation file.
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
