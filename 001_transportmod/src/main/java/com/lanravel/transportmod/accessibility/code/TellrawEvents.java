/*
 * Sends a tellraw chat message to the nearest player within 20 blocks of (x, y, z) by building the
 * command text and handing it to WorldEvents.executeCommand, which runs it only on a server level.
 */
package com.lanravel.transportmod.accessibility.code;

import net.minecraft.world.level.LevelAccessor;

public class TellrawEvents {
    /**
     * The msgNearestTr overloads send a translation key for the receiving client to resolve, while
     * the msgNearest overloads send literal text. The color string goes straight into the JSON,
     * and the overloads without a color leave that key out.
     */
    public static void msgNearestTr(String translate, String color, LevelAccessor world, double x, double y, double z) {
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"translate\":\""+ translate + "\",\"color\":\""+ color + "\"}", world, x, y, z);
    }

    public static void msgNearestTr(String translate, LevelAccessor world, double x, double y, double z) {
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"translate\":\""+ translate + "\"}", world, x, y, z);
    }

    public static void msgNearest(String msg, String color, LevelAccessor world, double x, double y, double z) {
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\""+ msg + "\",\"color\":\""+ color + "\"}", world, x, y, z);
    }

    public static void msgNearest(String msg, LevelAccessor world, double x, double y, double z) {
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\""+ msg + "\"}", world, x, y, z);
    }
}
