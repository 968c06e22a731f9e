package com.lanravel.transportmod.objects.entities.seats;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * Adds no behaviour of its own. Its facing is decided by the BusSeat180 check in BusSeat.
 */
public class BusSeat180 extends BusSeat implements IAnimatable {

    public BusSeat180(EntityType<? extends BusSeat> type, World world) {
        super(type, world);
    }
}
