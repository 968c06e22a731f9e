/*
 * Builds a chat Component from an id and returns its text.
 */
package com.lanravel.transportmod.util;

import net.minecraft.network.chat.Component;

public class Translation {

    public static String get(String id)
    {
        return Component.m_237115_(id).getString();
    }
}
