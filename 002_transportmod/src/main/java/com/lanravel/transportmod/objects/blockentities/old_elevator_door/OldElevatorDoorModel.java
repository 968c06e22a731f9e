/*
 * Supplies the GeckoLib geometry, texture and animation locations for the old elevator door block
 * entity, all under the transportmod namespace. Only the texture depends on the block state, which
 * is read through the OPEN property that ModernElevatorDoor defines.
 */
package com.lanravel.transportmod.objects.blockentities.old_elevator_door;

import com.lanravel.transportmod.objects.blockentities.modern_elevator_door.ModernElevatorDoor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.model.GeoModel;

public class OldElevatorDoorModel extends GeoModel<OldElevatorDoorBlockEntity> {

    @Override
    public ResourceLocation getModelResource(OldElevatorDoorBlockEntity blockEntity) {
        return new ResourceLocation("transportmod", "geo/block/old_elevator_door.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(OldElevatorDoorBlockEntity blockEntity) {
        BlockState state = blockEntity.m_58900_();
        // The suffix picks between two texture files: OPEN true gives
        // textures/block/old_elevator_door_open.png, and false gives the same path with no suffix.
        boolean open = state.m_61143_(ModernElevatorDoor.OPEN);
        String suffix = "";
        if (open) {
            suffix = "_open";
        }
        return new ResourceLocation("transportmod", "textures/block/old_elevator_door" + suffix + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(OldElevatorDoorBlockEntity blockEntity) {
        return new ResourceLocation("transportmod", "animations/block/old_elevator_door.animations.json");
    }
}
