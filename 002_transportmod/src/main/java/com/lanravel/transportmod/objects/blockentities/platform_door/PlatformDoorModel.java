/*
 * Tells GeckoLib which geometry, texture and animation files to use for a platform door. Only the
 * texture varies, and it is chosen from the SINGLE and LEFT properties of the door's block state.
 */
package com.lanravel.transportmod.objects.blockentities.platform_door;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.model.GeoModel;

public class PlatformDoorModel extends GeoModel<PlatformDoorBlockEntity> {

    @Override
    public ResourceLocation getModelResource(PlatformDoorBlockEntity object) {
        return new ResourceLocation("transportmod", "geo/block/platform_door.geo.json");
    }

    /**
     * A double door uses platform_door.png with no suffix. A single door takes the suffix of the
     * opposite side: LEFT true gives platform_door_right.png, and LEFT false gives
     * platform_door_left.png.
     */
    @Override
    public ResourceLocation getTextureResource(PlatformDoorBlockEntity object) {
        BlockState state = object.m_58900_();

        boolean single = state.m_61143_(PlatformDoor.SINGLE);
        boolean left = state.m_61143_(PlatformDoor.LEFT);
        String shape = "";

        if(single) {
            if(left) {
                shape = "_right";
            } else {
                shape = "_left";
            }
        }

        return new ResourceLocation("transportmod", "textures/block/platform_door" + shape + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(PlatformDoorBlockEntity animatable) {
        return new ResourceLocation("transportmod", "animations/block/platform_door.animations.json");
    }
}
