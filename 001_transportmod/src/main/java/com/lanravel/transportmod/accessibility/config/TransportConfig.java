/*
 * Holds the mod's settings as public static fields and builds the text of a default configuration
 * file. Apart from version, no field has an initialiser, so until something assigns them they keep
 * Java defaults: 0 for ints, 0.0 for the coordinates and null for the type strings. get() does not
 * read these fields. Its lines hard-code the default values, and only the header line takes
 * version. Keys in that text are spelled differently from the field names, for example Medical,
 * Fire and Police against ambulance, firetruck and policecar. Escalator_speed sits under Other
 * values, while car to pedestrian sit under the traffic section.
 */
package com.lanravel.transportmod.accessibility.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class is used without creating instances and all code shares one
 * set of values; a write to any field is seen by every later read.
 */
public class TransportConfig
{
        /**
         * This field is not final, so reassigning it changes the header line produced by get();
         * with the value shown the header reads TransportMod configuration file (v2).
         */
        public static String version = "v2";

        //Coordinates for RealTime system
        public static double latitude;
        /**
         * The default file text sets latitude to 51.50 and longitude to -0.14, but the fields
         * themselves start at 0.0.
         */
        public static double longitude;

        //Other values
        public static int car;
        /**
         * Per the default file text, car to pedestrian are spawn intervals in seconds, with
         * defaults 4, 80, 90, 60 and 8, not minutes like the transport line intervals.
         */
        public static int ambulance;
        public static int firetruck;
        public static int policecar;
        public static int pedestrian;

        //Time intervals for Bus lines spawning
        public static int b1;
        public static int b2;
        public static int b3;
        public static int b4;
        public static int b5;
        public static int b6;
        public static int b7;
        public static int b8;
        public static int b9;

        //Time intervals for Trolleybus lines spawning
        public static int tb1;
        public static int tb2;
        public static int tb3;
        public static int tb4;
        public static int tb5;
        public static int tb6;
        public static int tb7;
        public static int tb8;
        public static int tb9;

        //Time intervals for Tram lines spawning
        public static int t1;
        public static int t2;
        public static int t3;
        public static int t4;
        public static int t5;
        public static int t6;
        public static int t7;
        public static int t8;
        public static int t9;

        //Time intervals for Underground lines spawning
        public static int u1;
        public static int u2;
        public static int u3;
        public static int u4;
        public static int u5;
        public static int u6;
        public static int u7;
        public static int u8;
        public static int u9;

        //Bus line types
        public static String b1_type;
        /**
         * The default file text gives the type settings letter sets such as SL, ONL, OM and ABCDE,
         * but these fields start as null.
         */
        public static String b2_type;
        public static String b3_type;
        public static String b4_type;
        public static String b5_type;
        public static String b6_type;
        public static String b7_type;
        public static String b8_type;
        public static String b9_type;

        //Trolleybus line types
        public static String tb1_type;
        public static String tb2_type;
        public static String tb3_type;
        public static String tb4_type;
        public static String tb5_type;
        public static String tb6_type;
        public static String tb7_type;
        public static String tb8_type;
        public static String tb9_type;

        //Tram line types
        public static String t1_type;
        public static String t2_type;
        public static String t3_type;
        public static String t4_type;
        public static String t5_type;
        public static String t6_type;
        public static String t7_type;
        public static String t8_type;
        public static String t9_type;

        //Underground line types
        public static String u1_type;
        public static String u2_type;
        public static String u3_type;
        public static String u4_type;
        public static String u5_type;
        public static String u6_type;
        public static String u7_type;
        public static String u8_type;
        public static String u9_type;

        /**
         * The default file text gives this setting the key Escalator_speed with a value of 10.
         */
        public static int escalator_speed;

    // Lines of the default configuration file
    public static List<String> get()
    {
        // A new list is built on every call, so a caller can change the returned list without
        // affecting later calls.
        List<String> lines = new ArrayList<>();
        // The first line is the header; the empty string after it, like every empty string here,
        // becomes a blank line between sections.
        lines.add("TransportMod configuration file (" + TransportConfig.version + ")");
        lines.add("");
        // Section titles are in square brackets, and a tab-indented line under a title without an
        // equals sign is a description, not a setting.
        lines.add("[Coordinates for RealTime system]");
        lines.add("\tCoordinates of my location.");
        // Each setting is written as a tab, a key, a spaced equals sign and a value; the decimal
        // point in 51.50 and the minus sign in -0.14 are part of the text.
        lines.add("\tLatitude = 51.50");
        lines.add("\tLongitude = -0.14");
        lines.add("");
        lines.add("[Other values]");
        lines.add("\tEscalator_speed = 10");
        lines.add("");
        lines.add("[Time intervals for traffic spawning]");
        // This note fixes the unit for the section: traffic intervals are seconds, while the bus,
        // trolleybus, tram and Underground sections below state minutes.
        lines.add("\tAll the values are in SECONDS!");
        lines.add("\tCar = 4");
        lines.add("\tMedical = 80");
        lines.add("\tFire = 90");
        lines.add("\tPolice = 60");
        lines.add("\tPedestrian = 8");
        lines.add("");
        lines.add("[Time intervals for bus lines spawning]");
        lines.add("\tAll the values are in MINUTES!");
        // Each transport interval section lists numbered keys 1 to 9, all with the same default of
        // 5.
        lines.add("\tBus_1 = 5");
        lines.add("\tBus_2 = 5");
        lines.add("\tBus_3 = 5");
        lines.add("\tBus_4 = 5");
        lines.add("\tBus_5 = 5");
        lines.add("\tBus_6 = 5");
        lines.add("\tBus_7 = 5");
        lines.add("\tBus_8 = 5");
        lines.add("\tBus_9 = 5");
        lines.add("");
        lines.add("[Time intervals for trolleybus lines spawning]");
        lines.add("\tAll the values are in MINUTES!");
        lines.add("\tTrolleybus_1 = 5");
        lines.add("\tTrolleybus_2 = 5");
        lines.add("\tTrolleybus_3 = 5");
        lines.add("\tTrolleybus_4 = 5");
        lines.add("\tTrolleybus_5 = 5");
        lines.add("\tTrolleybus_6 = 5");
        lines.add("\tTrolleybus_7 = 5");
        lines.add("\tTrolleybus_8 = 5");
        lines.add("\tTrolleybus_9 = 5");
        lines.add("");
        lines.add("[Time intervals for tram lines spawning]");
        lines.add("\tAll the values are in MINUTES!");
        lines.add("\tTram_1 = 5");
        lines.add("\tTram_2 = 5");
        lines.add("\tTram_3 = 5");
        lines.add("\tTram_4 = 5");
        lines.add("\tTram_5 = 5");
        lines.add("\tTram_6 = 5");
        lines.add("\tTram_7 = 5");
        lines.add("\tTram_8 = 5");
        lines.add("\tTram_9 = 5");
        lines.add("");
        lines.add("[Time intervals for Underground lines spawning]");
        lines.add("\tAll the values are in MINUTES!");
        lines.add("\tUnderground_1 = 5");
        lines.add("\tUnderground_2 = 5");
        lines.add("\tUnderground_3 = 5");
        lines.add("\tUnderground_4 = 5");
        lines.add("\tUnderground_5 = 5");
        lines.add("\tUnderground_6 = 5");
        lines.add("\tUnderground_7 = 5");
        lines.add("\tUnderground_8 = 5");
        lines.add("\tUnderground_9 = 5");
        // Two blank lines, not one, come before each line-type section.
        lines.add("");
        lines.add("");
        lines.add("[Bus line types]");
        // Legend lines give one letter per vehicle variant; a line's value is a string of those
        // letters, and each default lists every letter from its legend.
        lines.add("\tS to spawn short buses");
        lines.add("\tL to spawn long buses");
        lines.add("");
        lines.add("\tBus_line_1 = SL");
        lines.add("\tBus_line_2 = SL");
        lines.add("\tBus_line_3 = SL");
        lines.add("\tBus_line_4 = SL");
        lines.add("\tBus_line_5 = SL");
        lines.add("\tBus_line_6 = SL");
        lines.add("\tBus_line_7 = SL");
        lines.add("\tBus_line_8 = SL");
        lines.add("\tBus_line_9 = SL");
        lines.add("");
        lines.add("");
        lines.add("[Trolleybus line types]");
        // The trolleybus legend has three letters, so its default value is ONL.
        lines.add("\tO to spawn old trolleybuses");
        lines.add("\tN to spawn new trolleybuses");
        lines.add("\tL to spawn long trolleybuses");
        lines.add("");
        lines.add("\tTrolleybus_line_1 = ONL");
        lines.add("\tTrolleybus_line_2 = ONL");
        lines.add("\tTrolleybus_line_3 = ONL");
        lines.add("\tTrolleybus_line_4 = ONL");
        lines.add("\tTrolleybus_line_5 = ONL");
        lines.add("\tTrolleybus_line_6 = ONL");
        lines.add("\tTrolleybus_line_7 = ONL");
        lines.add("\tTrolleybus_line_8 = ONL");
        lines.add("\tTrolleybus_line_9 = ONL");
        lines.add("");
        lines.add("");
        lines.add("[Tram line types]");
        lines.add("\tO to spawn old trams");
        lines.add("\tM to spawn modern trams");
        lines.add("");
        lines.add("\tTram_line_1 = OM");
        lines.add("\tTram_line_2 = OM");
        lines.add("\tTram_line_3 = OM");
        lines.add("\tTram_line_4 = OM");
        lines.add("\tTram_line_5 = OM");
        lines.add("\tTram_line_6 = OM");
        lines.add("\tTram_line_7 = OM");
        lines.add("\tTram_line_8 = OM");
        lines.add("\tTram_line_9 = OM");
        lines.add("");
        lines.add("");
        lines.add("[Underground line types]");
        // The Underground legend runs from A to E, which gives the five-letter default ABCDE.
        lines.add("\tA to spawn type A trains");
        lines.add("\tB to spawn type B trains");
        lines.add("\tC to spawn type C trains");
        lines.add("\tD to spawn type D trains");
        lines.add("\tE to spawn type E trains");
        lines.add("");
        lines.add("\tUnderground_line_1 = ABCDE");
        lines.add("\tUnderground_line_2 = ABCDE");
        lines.add("\tUnderground_line_3 = ABCDE");
        lines.add("\tUnderground_line_4 = ABCDE");
        lines.add("\tUnderground_line_5 = ABCDE");
        lines.add("\tUnderground_line_6 = ABCDE");
        lines.add("\tUnderground_line_7 = ABCDE");
        lines.add("\tUnderground_line_8 = ABCDE");
        lines.add("\tUnderground_line_9 = ABCDE");

        // No blank line follows the last Underground entry, so the list ends on a setting line.
        return lines;
    }
}
