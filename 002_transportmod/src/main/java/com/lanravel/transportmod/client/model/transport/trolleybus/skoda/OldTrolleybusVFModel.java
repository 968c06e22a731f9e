/*
 * Points OldTrolleybusVF at fixed miniholder geometry, texture and animation files.
 * OldTrolleybusVBModel returns the same three paths, so the two entities render identically, and
 * editing those files affects both.
 */
package com.lanravel.transportmod.client.model.transport.trolleybus.skoda;

import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVF;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OldTrolleybusVFModel extends AnimatedGeoModel<OldTrolleybusVF> {

    @Override
    public ResourceLocation getModelLocation(OldTrolleybusVF object) {
        return new ResourceLocation("transportmod", "geo/transport/miniholder.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(OldTrolleybusVF object) {
        // The texture sits in the "other" folder and, unlike the trolleybus body's, does not
        // depend on a line id.
        return new ResourceLocation("transportmod", "textures/entity/other/miniholder.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(OldTrolleybusVF object) {
        return new ResourceLocation("transportmod", "animations/transport/miniholder.animations.json");
    }
}
