/*
 * A RidableCar subtype that adds nothing; its constructor only passes its type and level to the
 * parent.
 */
package com.lanravel.transportmod.objects.entities.traffic;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class RidableEMCar extends RidableCar {
    public RidableEMCar(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }
}
