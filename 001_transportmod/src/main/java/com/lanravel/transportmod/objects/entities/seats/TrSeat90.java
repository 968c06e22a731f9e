/*
 * Adds no behaviour to TrSeat; the "90" in its class name makes label() turn the seat the opposite
 * way.
 */
package com.lanravel.transportmod.objects.entities.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

public class TrSeat90 extends TrSeat implements IAnimatable
{
    public TrSeat90(EntityType<? extends TrSeat> type, Level world) {super(type, world);}
}
