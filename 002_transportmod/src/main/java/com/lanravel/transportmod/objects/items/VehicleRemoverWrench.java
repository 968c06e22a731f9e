package com.lanravel.transportmod.objects.items;

import net.minecraft.world.item.Item;

/**
 * Removes vehicles. A car or skyway cabin used with it in the main hand is removed (RidableCar,
 * Skyway); when a part of a line vehicle is removed while the nearest player holds it, every part
 * with the same id goes too (Transport).
 */
public class VehicleRemoverWrench extends Item {

	public VehicleRemoverWrench(Properties properties) {
		super(properties);
	}
}
