/*
 * Supplies the GeckoLib renderer with fixed geometry, texture and animation locations for
 * LongTrolleybusVF. It ignores the entity passed in, so all instances draw the same.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris18;

import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LongTrolleybusVFModel extends AnimatedGeoModel<LongTrolleybusVF> {
    @Override
    public ResourceLocation getModelLocation(LongTrolleybusVF object) {
        // The path is relative to the mod's assets folder, so this loads
        // assets/transportmod/geo/transport/miniholder.geo.json.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongTrolleybusVF object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongTrolleybusVF object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
