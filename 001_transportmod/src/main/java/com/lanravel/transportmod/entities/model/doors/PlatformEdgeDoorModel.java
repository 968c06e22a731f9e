/*
 * Points GeckoLib at constant geometry, texture and animation files for PlatformEdgeDoor. Unlike
 * PlatformEdgeDoor1Model, it reads no entity flag, so every instance uses the single
 * platform_edge_door.png texture.
 */
package com.lanravel.transportmod.entities.model.doors;

import com.lanravel.transportmod.objects.entities.doors.PlatformEdgeDoor;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PlatformEdgeDoorModel extends AnimatedGeoModel<PlatformEdgeDoor> {
    @Override
    public ResourceLocation getModelLocation(PlatformEdgeDoor object) {
        return new ResourceLocation("transportmod","geo/platform_edge_door.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PlatformEdgeDoor object) {
        return new ResourceLocation("transportmod","textures/entity/other/platform_edge_door.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(PlatformEdgeDoor object) {
        return new ResourceLocation("transportmod","animations/platform_edge_door.animations.json");
    }
}
