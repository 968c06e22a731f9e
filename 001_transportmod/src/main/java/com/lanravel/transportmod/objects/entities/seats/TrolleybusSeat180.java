package com.lanravel.transportmod.objects.entities.seats;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * A seat turned 180 degrees from the body; TrolleybusSeat picks this up by its class.
 */
public class TrolleybusSeat180 extends TrolleybusSeat implements IAnimatable
{

    public TrolleybusSeat180(EntityType<? extends TrolleybusSeat> type, World world)
    {
        super(type, world);
    }
}
