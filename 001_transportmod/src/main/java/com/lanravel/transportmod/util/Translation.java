/*
 * Resolves a translation key to its displayed text as a plain string.
 */
package com.lanravel.transportmod.util;

import net.minecraft.util.text.TranslationTextComponent;

public class Translation {

    public static String get(String str){
        return new TranslationTextComponent(str).getString();
    }

}
