/*
 * Gives GeckoLib fixed geometry and animation paths for PlatformEdgeDoor1 and picks its texture
 * from the entity's Left logic flag via PTMEntity.getLogicNBT. The flag only changes which skin is
 * painted on the same mesh.
 */
package com.lanravel.transportmod.entities.model.doors;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.doors.PlatformEdgeDoor1;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PlatformEdgeDoor1Model extends AnimatedGeoModel<PlatformEdgeDoor1> {
    @Override
    public ResourceLocation getModelLocation(PlatformEdgeDoor1 object) {
        return new ResourceLocation("transportmod","geo/platform_edge_door1.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PlatformEdgeDoor1 object) {
        // When Left is true the door2 texture is used, so a left-hand door renders with
        // platform_edge_door2.png and any other door with platform_edge_door1.png.
        if (PTMEntity.getLogicNBT("Left", object))
            return new ResourceLocation("transportmod","textures/entity/other/platform_edge_door2.png");
        else return new ResourceLocation("transportmod","textures/entity/other/platform_edge_door1.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(PlatformEdgeDoor1 object) {
        // The animation file is the same for both texture variants.
        return new ResourceLocation("transportmod","animations/platform_edge_door1.animations.json");
    }
}
