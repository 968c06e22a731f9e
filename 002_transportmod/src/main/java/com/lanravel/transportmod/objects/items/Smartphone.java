package com.lanravel.transportmod.objects.items;

import net.minecraft.world.item.Item;

/**
 * The phone a player must hold in the main hand to call a taxi from the computer's main menu
 * (CScreenButtonMessage action 31).
 */
public class Smartphone extends Item {

	public Smartphone(Properties properties) {
		super(properties);
	}
}
