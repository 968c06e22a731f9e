/*
 * Returns the GeckoLib geometry, texture and animation locations for a LongTrolleybusVL entity.
 * Each value is built fresh on every call from constant strings and does not depend on the entity.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris18;

import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVL;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongTrolleybusVLModel extends AnimatedGeoModel<LongTrolleybusVL> {
    @Override
    public ResourceLocation getModelLocation(LongTrolleybusVL object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongTrolleybusVL object) {
        // The other four models here use this same texture, so giving this vehicle its own texture
        // needs only this path changed.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongTrolleybusVL object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
