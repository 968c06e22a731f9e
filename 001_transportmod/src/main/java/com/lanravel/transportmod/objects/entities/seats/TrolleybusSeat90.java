package com.lanravel.transportmod.objects.entities.seats;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * A seat turned 90 degrees from the body; TrolleybusSeat picks this up by its class.
 */
public class TrolleybusSeat90 extends TrolleybusSeat implements IAnimatable
{

    public TrolleybusSeat90(EntityType<? extends TrolleybusSeat> type, World world)
    {
        super(type, world);
    }
}
