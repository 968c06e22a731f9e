/*
 * Sends chat text to the nearest player within 20 blocks of a point. Each method builds a tellraw
 * command around a JSON text component and runs it through PTMWorld.executeCommand at that point.
 * The translate overloads put a translation key in the component and the others put literal text.
 * The variants that take a color also add a color field.
 */
package com.lanravel.transportmod.core.base;

import net.minecraft.world.level.LevelAccessor;

public class PTMChat {
    public static void msgNearestTr(String translate, String color, LevelAccessor world, double x, double y, double z) {
        // The @p[distance=..20] selector is resolved from the x, y, z passed on, so a player more
        // than 20 blocks away gets nothing.
        String command = "tellraw @p[distance=..20] {\"translate\":\"" + translate + "\",\"color\":\"" + color + "\"}";
        PTMWorld.executeCommand(command, world, x, y, z);
    }
    public static void msgNearestTr(String translate, LevelAccessor world, double x, double y, double z) {
        String command = "tellraw @p[distance=..20] {\"translate\":\"" + translate + "\"}";
        PTMWorld.executeCommand(command, world, x, y, z);
    }

    public static void msgNearest(String msg, String color, LevelAccessor world, double x, double y, double z) {
        String command = "tellraw @p[distance=..20] {\"text\":\"" + msg + "\",\"color\":\"" + color + "\"}";
        PTMWorld.executeCommand(command, world, x, y, z);
    }

    public static void msgNearest(String msg, LevelAccessor world, double x, double y, double z) {
        String command = "tellraw @p[distance=..20] {\"text\":\"" + msg + "\"}";
        PTMWorld.executeCommand(command, world, x, y, z);
    }
}
