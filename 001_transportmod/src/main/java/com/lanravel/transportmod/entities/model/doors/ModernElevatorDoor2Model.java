/*
 * Gives GeckoLib the resources for ModernElevatorDoor2. Geometry and animation are fixed paths.
 * The texture is chosen on each request from the entity's DoorsOpen logic flag, read through
 * PTMEntity.getLogicNBT, so the displayed skin follows that flag as it changes.
 */
package com.lanravel.transportmod.entities.model.doors;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.doors.ModernElevatorDoor2;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModernElevatorDoor2Model extends AnimatedGeoModel<ModernElevatorDoor2> {
    @Override
    public ResourceLocation getModelLocation(ModernElevatorDoor2 object) {
        return new ResourceLocation("transportmod","geo/elevator_door2.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ModernElevatorDoor2 object) {
        // For example, a door whose DoorsOpen flag reads true gets modern_elevator_door2_open.png,
        // and a false reading falls back to modern_elevator_door2.png.
        if (PTMEntity.getLogicNBT("DoorsOpen", object))
            return new ResourceLocation("transportmod","textures/entity/other/modern_elevator_door2_open.png");
        else
            return new ResourceLocation("transportmod","textures/entity/other/modern_elevator_door2.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ModernElevatorDoor2 object) {
        // Only the texture switches with the flag; this animation file is returned in both states.
        return new ResourceLocation("transportmod","animations/modern_elevator_door2.animations.json");
    }
}
