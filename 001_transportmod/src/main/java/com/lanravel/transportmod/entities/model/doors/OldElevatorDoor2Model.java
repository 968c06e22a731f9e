/*
 * Supplies GeckoLib resources for OldElevatorDoor2. It shares geo/elevator_door2.geo.json with
 * ModernElevatorDoor2 but has its own textures and animation file. The texture flips between
 * closed and open variants according to the DoorsOpen logic flag read via PTMEntity.getLogicNBT.
 */
package com.lanravel.transportmod.entities.model.doors;

import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.objects.entities.doors.OldElevatorDoor2;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OldElevatorDoor2Model extends AnimatedGeoModel<OldElevatorDoor2> {
    @Override
    public ResourceLocation getModelLocation(OldElevatorDoor2 object) {
        // Because this geometry is shared with ModernElevatorDoor2Model, editing its bones affects
        // both door types.
        return new ResourceLocation("transportmod","geo/elevator_door2.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(OldElevatorDoor2 object) {
        // A true flag yields old_elevator_door2_open.png. Otherwise old_elevator_door2.png is
        // used.
        if (PTMEntity.getLogicNBT("DoorsOpen", object))
            return new ResourceLocation("transportmod","textures/entity/other/old_elevator_door2_open.png");
        else
            return new ResourceLocation("transportmod","textures/entity/other/old_elevator_door2.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(OldElevatorDoor2 object) {
        return new ResourceLocation("transportmod","animations/old_elevator_door2.animations.json");
    }
}
