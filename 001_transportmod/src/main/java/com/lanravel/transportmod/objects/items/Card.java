/*
 * An Item whose properties go through func_200917_a(1), with a public static name string.
 */
package com.lanravel.transportmod.objects.items;

import net.minecraft.item.Item;

public class Card extends Item {
    public static String name = "TicketCardUsage";

    public Card(Properties properties) {
        super(properties.func_200917_a(1));
    }
}
