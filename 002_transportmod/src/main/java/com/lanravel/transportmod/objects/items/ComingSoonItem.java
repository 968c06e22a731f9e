/*
 * Plain item adding no behaviour; its constructor passes 1 to m_41487_.
 */
package com.lanravel.transportmod.objects.items;

import net.minecraft.world.item.Item;

public class ComingSoonItem extends Item {
    public ComingSoonItem(Properties properties) {
        super(properties.m_41487_(1));
    }
}
