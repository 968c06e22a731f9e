/*
 * Gives GeckoLib the fixed geometry, texture and animation paths for drawing a LongTrolleybusVB,
 * returning the same three locations for every instance.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.solaris18;

import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVB;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Uses the shared miniholder assets. Editing them changes every holder model, including the bus
 * ones outside this package.
 */
public class LongTrolleybusVBModel extends AnimatedGeoModel<LongTrolleybusVB> {
    @Override
    public ResourceLocation getModelLocation(LongTrolleybusVB object) {
        // The entity argument is never read, so every instance resolves to this one geometry file.
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LongTrolleybusVB object) {
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LongTrolleybusVB object) {
        // Each path is relative to the transportmod namespace's asset root, so it must match the
        // file's location there exactly.
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
