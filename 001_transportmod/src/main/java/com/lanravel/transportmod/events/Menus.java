/*
 * Prints in-game chat menus that list the numpad keys for five builder modes: tram, trolleybus,
 * bus, underground and street. Each static method runs a series of vanilla tellraw commands
 * through WorldEvents.executeCommand, passing the same world and x, y, z on every call. Every
 * message goes only to the nearest player within 20 blocks of where the command runs. Each menu
 * first pushes old chat out of view with blank lines, then prints a coloured title, then one line
 * per key binding. The label after each key comes from a translation key.
 */
package com.lanravel.transportmod.events;

import com.lanravel.transportmod.accessibility.code.WorldEvents;

import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.LevelAccessor;

public class Menus {

    /**
     * Shows the tram builder menu. It holds seven lines: the blank-line spacer, a dark red title,
     * then move, left and right, down and up, and a Ctrl+NUM3 stop line. The trolleybus and bus
     * menus use the same key lines and differ only in title key and title colour.
     */
    public static void tramBuilderMenu(LevelAccessor world, double x, double y, double z) {
        // The Java literal holds backslash-n pairs, so the command text gets JSON escape
        // sequences, and tellraw decodes each one into a line break. Sending this first scrolls
        // earlier chat up, so the menu lines below appear as one block. It has to come before the
        // other calls because chat lines appear in the order the commands run.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\"}", world, x, y, z);

        // getString resolves the translation key into plain text while the command is being built.
        // The JSON then carries fixed text, not a translate component. The title colour here,
        // dark_red, is what tells this menu apart at a glance.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\""+ new TranslatableComponent("menu.tram_builder").getString() + "\",\"color\":\"dark_red\"}", world, x, y, z);
        // The NUM key name stays as literal text in front of the translated label. Only the
        // description changes with the language file, not the key shown.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM5 - " + new TranslatableComponent("menu.builder_move").getString() + "\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM7 - " + new TranslatableComponent("menu.builder_left").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM9 - " + new TranslatableComponent("menu.builder_right").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM4 - " + new TranslatableComponent("menu.builder_down").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM6 - " + new TranslatableComponent("menu.builder_up").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        // Stop needs Ctrl held with NUM3. A plain NUM3 press is not shown as a binding in this
        // menu.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"Ctrl+NUM3 - " + new TranslatableComponent("menu.builder_stop").getString() + "\",\"color\":\"aqua\"}", world, x, y, z);
    }

    /**
     * Same layout and key lines as the tram menu. It uses the trolleybus title key in blue.
     */
    public static void trolleybusBuilderMenu(LevelAccessor world, double x, double y, double z) {
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\"}", world, x, y, z);

        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\""+ new TranslatableComponent("menu.trolleybus_builder").getString() + "\",\"color\":\"blue\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM5 - " + new TranslatableComponent("menu.builder_move").getString() + "\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM7 - " + new TranslatableComponent("menu.builder_left").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM9 - " + new TranslatableComponent("menu.builder_right").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM4 - " + new TranslatableComponent("menu.builder_down").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM6 - " + new TranslatableComponent("menu.builder_up").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"Ctrl+NUM3 - " + new TranslatableComponent("menu.builder_stop").getString() + "\",\"color\":\"aqua\"}", world, x, y, z);
    }

    /**
     * Same layout and key lines as the tram menu. It uses the bus title key in aqua, the same
     * colour as its stop line.
     */
    public static void busBuilderMenu(LevelAccessor world, double x, double y, double z) {
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\"}", world, x, y, z);

        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\""+ new TranslatableComponent("menu.bus_builder").getString() + "\",\"color\":\"aqua\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM5 - " + new TranslatableComponent("menu.builder_move").getString() + "\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM7 - " + new TranslatableComponent("menu.builder_left").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM9 - " + new TranslatableComponent("menu.builder_right").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM4 - " + new TranslatableComponent("menu.builder_down").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM6 - " + new TranslatableComponent("menu.builder_up").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"Ctrl+NUM3 - " + new TranslatableComponent("menu.builder_stop").getString() + "\",\"color\":\"aqua\"}", world, x, y, z);
    }

    /**
     * The underground menu extends the shared layout. Its single stop line becomes two
     * side-specific stop lines, Ctrl+NUM1 and Ctrl+NUM3, and it adds a station line. That makes
     * ten commands in total, counting the spacer.
     */
    public static void undergroundBuilderMenu(LevelAccessor world, double x, double y, double z) {
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\"}", world, x, y, z);

        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\""+ new TranslatableComponent("menu.underground_builder").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM5 - " + new TranslatableComponent("menu.builder_move").getString() + "\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM7 - " + new TranslatableComponent("menu.builder_left").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM9 - " + new TranslatableComponent("menu.builder_right").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM4 - " + new TranslatableComponent("menu.builder_down").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM6 - " + new TranslatableComponent("menu.builder_up").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        // The left and right stop variants use different translation keys from the single
        // builder_stop line in the other three vehicle menus. Both keys must exist in the language
        // files.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"Ctrl+NUM1 - " + new TranslatableComponent("menu.builder_stop_left").getString() + "\",\"color\":\"aqua\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"Ctrl+NUM3 - " + new TranslatableComponent("menu.builder_stop_right").getString() + "\",\"color\":\"aqua\"}", world, x, y, z);
        // Ctrl+NUM2 is the station binding, shown in gray. It is the only gray line in the vehicle
        // menus.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"Ctrl+NUM2 - " + new TranslatableComponent("menu.builder_station").getString() + "\",\"color\":\"gray\"}", world, x, y, z);
    }

    /**
     * The street menu has no NUM5 move line. Instead it gives NUM1, NUM2, NUM3 and NUM5 to
     * street-piece choices, while keeping the shared left, right, down and up lines.
     */
    public static void streetBuilderMenu(LevelAccessor world, double x, double y, double z) {
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\\n\"}", world, x, y, z);

        // No color field is set, so the title shows in the chat's default colour, unlike the
        // coloured titles of the other menus.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\""+ new TranslatableComponent("menu.street_builder").getString() + "\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM7 - " + new TranslatableComponent("menu.builder_left").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM9 - " + new TranslatableComponent("menu.builder_right").getString() + "\",\"color\":\"yellow\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM4 - " + new TranslatableComponent("menu.builder_down").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM6 - " + new TranslatableComponent("menu.builder_up").getString() + "\",\"color\":\"gold\"}", world, x, y, z);
        // NUM1, NUM2 and NUM5 map to the street1, street2 and street3 keys, and NUM3 maps to
        // sidewalk. The listing order here does not follow the key numbers.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM1 - " + new TranslatableComponent("menu.builder_street1").getString() + "\",\"color\":\"gray\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM2 - " + new TranslatableComponent("menu.builder_street2").getString() + "\",\"color\":\"gray\"}", world, x, y, z);
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM3 - " + new TranslatableComponent("menu.builder_sidewalk").getString() + "\",\"color\":\"gray\"}", world, x, y, z);
        // NUM5 comes last and is reused for a street type, not for move. A player switching from a
        // vehicle menu sees a different meaning for the same key.
        WorldEvents.executeCommand("tellraw @p[distance=..20] {\"text\":\"NUM5 - " + new TranslatableComponent("menu.builder_street3").getString() + "\",\"color\":\"gray\"}", world, x, y, z);
    }

}
