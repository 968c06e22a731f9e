/*
 * Sends chat text by building a tellraw command holding a JSON text object and running it through
 * PTMWorld.executeCommand at the given position. @p[distance=..20] targets the nearest player
 * within 20 blocks, and @a targets all players.
 */
package com.lanravel.transportmod.core.base;

import net.minecraft.world.World;

public class PTMChat {

    public static void msgNearest(String msg, String color, World world, double x, double y, double z) {
        PTMWorld.executeCommand("tellraw @p[distance=..20] {\"text\":\"" + escape(msg) + "\",\"color\":\"" + escape(color) + "\"}", world, x, y, z);
    }

    public static void msgNearest(String msg, World world, double x, double y, double z) {
        PTMWorld.executeCommand("tellraw @p[distance=..20] {\"text\":\"" + escape(msg) + "\"}", world, x, y, z);
    }

    public static void msgAll(String msg, String color, World world, double x, double y, double z) {
        PTMWorld.executeCommand("tellraw @a {\"text\":\"" + escape(msg) + "\",\"color\":\"" + escape(color) + "\"}", world, x, y, z);
    }

    public static void msgAll(String msg, World world, double x, double y, double z) {
        PTMWorld.executeCommand("tellraw @a {\"text\":\"" + escape(msg) + "\"}", world, x, y, z);
    }

    // Escapes text for use inside a JSON string literal
    private static String escape(String text) {
        // Backslashes are doubled first, because escaping quotes first would turn a"b into a\"b
        // and then a\\"b, ending the JSON string early. A null msg stays null and is concatenated
        // as the text null.
        return text == null ? null : text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
