package com.lanravel.transportmod.objects.entities.seats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;

/**
 * Adds nothing itself; TramSeat turns seats of this type around.
 */
public class TramSeat180 extends TramSeat implements IAnimatable {

	public TramSeat180(EntityType<? extends TramSeat> type, Level world) {
		super(type, world);
	}
}
