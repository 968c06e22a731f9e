/*
 * UndergroundSeat with no behaviour of its own; its constructor only narrows the EntityType bound
 * to UndergroundSeat subtypes and delegates.
 */
package com.lanravel.transportmod.objects.entities.seats;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class UndergroundSeat90 extends UndergroundSeat {
    public UndergroundSeat90(EntityType<? extends UndergroundSeat> type, World worldIn)
    {
        super(type, worldIn);
    }
}
