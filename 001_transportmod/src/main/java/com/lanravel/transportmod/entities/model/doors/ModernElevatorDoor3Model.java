/*
 * Resolves GeckoLib resources for ModernElevatorDoor3 with fixed elevator_door3 geometry and
 * animation paths. The texture is swapped by the DoorsOpen logic flag from PTMEntity.getLogicNBT.
 * This mirrors the ModernElevatorDoor2 model but uses the three-numbered asset set.
 */
package com.lanravel.transportmod.entities.model.doors;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.doors.ModernElevatorDoor3;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModernElevatorDoor3Model extends AnimatedGeoModel<ModernElevatorDoor3> {
    @Override
    public ResourceLocation getModelLocation(ModernElevatorDoor3 object) {
        return new ResourceLocation("transportmod","geo/elevator_door3.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ModernElevatorDoor3 object) {
        // A true DoorsOpen flag selects modern_elevator_door3_open.png. Any other result selects
        // the closed texture.
        if (PTMEntity.getLogicNBT("DoorsOpen", object))
            return new ResourceLocation("transportmod","textures/entity/other/modern_elevator_door3_open.png");
        else
            return new ResourceLocation("transportmod","textures/entity/other/modern_elevator_door3.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ModernElevatorDoor3 object) {
        // The animation path stays constant whatever the door state.
        return new ResourceLocation("transportmod","animations/modern_elevator_door3.animations.json");
    }
}
