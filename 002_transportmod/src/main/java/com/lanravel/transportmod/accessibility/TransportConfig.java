/*
 * Declares the mod's Forge config schema, built once in a static block on one shared builder. Each
 * group of entries is wrapped in a push/pop pair that names a section, and each entry is given a
 * default. The groups hold the real-time location coordinates, road-traffic spawn intervals in
 * seconds, and per-line spawn intervals in minutes for buses, trolleybuses, trams and underground
 * trains. The last groups hold the underground lines chosen for old-style trains and per-line
 * vehicle-type codes for trolleybuses and trams. SPEC is built only after every field is assigned,
 * and other code reads the settings through the public ConfigValue handles.
 */
package com.lanravel.transportmod.accessibility;

import net.minecraftforge.common.ForgeConfigSpec;

public final class TransportConfig {
    /**
     * This initializer is written above the static block, so it runs first and the block never
     * sees a null builder.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Built at the end of the static block from everything the builder holds at that point.
     */
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Double> latitude;
    public static final ForgeConfigSpec.ConfigValue<Double> longitude;

    /**
     * Five traffic intervals, read as seconds according to the text attached to the first of them.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> car, ambulance, firetruck, policecar, pedestrian;
    public static final ForgeConfigSpec.ConfigValue<Integer> b1a, b1b, b2a, b2b, b3a, b3b, b4a, b4b, b5a, b5b, b6a, b6b, b7a, b7b, b8a, b8b, b9a, b9b;
    public static final ForgeConfigSpec.ConfigValue<Integer> tb1a, tb1b, tb2a, tb2b, tb3a, tb3b, tb4a, tb4b, tb5a, tb5b, tb6a, tb6b, tb7a, tb7b, tb8a, tb8b, tb9a, tb9b;
    public static final ForgeConfigSpec.ConfigValue<Integer> t1a, t1b, t2a, t2b, t3a, t3b, t4a, t4b, t5a, t5b, t6a, t6b, t7a, t7b, t8a, t8b, t9a, t9b;
    public static final ForgeConfigSpec.ConfigValue<Integer> u1a, u1b, u2a, u2b, u3a, u3b, u4a, u4b, u5a, u5b, u6a, u6b, u7a, u7b, u8a, u8b, u9a, u9b;
    /**
     * Each selector holds an underground line number, and 0 leaves that slot unset, as the text
     * shown to users describes.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> old_train_1, old_train_2, old_train_3, old_train_4;
    public static final ForgeConfigSpec.ConfigValue<Integer> tram_line_1, tram_line_2, tram_line_3, tram_line_4, tram_line_5, tram_line_6, tram_line_7, tram_line_8, tram_line_9;

    public static final ForgeConfigSpec.ConfigValue<Integer> trolleybus_line_1, trolleybus_line_2, trolleybus_line_3, trolleybus_line_4,
            trolleybus_line_5, trolleybus_line_6, trolleybus_line_7, trolleybus_line_8, trolleybus_line_9;

    static {
        // A builder comment attaches to whatever is pushed or defined next, so this text lands on
        // the coordinates section.
        BUILDER.comment("Config for TransportMod");

        // Each push is closed by a pop before the next section, so sections sit side by side at
        // the top level instead of nesting inside one another.
        BUILDER.push("Coordinates for RealTime system");
        BUILDER.comment("Coordinates of my location.");
        // These entries accept any number and read it as a double, so a whole number such as 51
        // in the file is kept rather than reset to the default on load.
        latitude = BUILDER.defineInRange("Latitude", 51.5, -Double.MAX_VALUE, Double.MAX_VALUE);
        longitude = BUILDER.defineInRange("Longitude", -0.14, -Double.MAX_VALUE, Double.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("Time intervals for traffic spawning");
        // This text attaches only to the entry defined next, Car, and not to the other four.
        BUILDER.comment("All the values are in SECONDS!");
        // Because the default is an Integer, only whole numbers pass validation: a value such as
        // 4.5 in the file is corrected back to 4. No range is set, so zero or negative values are
        // kept.
        car = BUILDER.define("Car", 4);
        ambulance = BUILDER.define("Medical", 80);
        firetruck = BUILDER.define("Fire", 90);
        policecar = BUILDER.define("Police", 60);
        pedestrian = BUILDER.define("Pedestrian", 8);
        BUILDER.pop();

        BUILDER.push("Time intervals for bus lines spawning");
        BUILDER.comment("All the values are in MINUTES!");
        // All eighteen bus entries default to 5 minutes, compared with 6 for trolleybuses and 4
        // for trams and underground trains.
        b1a = BUILDER.define("Bus 1A", 5);
        b1b = BUILDER.define("Bus 1B", 5);
        b2a = BUILDER.define("Bus 2A", 5);
        b2b = BUILDER.define("Bus 2B", 5);
        b3a = BUILDER.define("Bus 3A", 5);
        b3b = BUILDER.define("Bus 3B", 5);
        b4a = BUILDER.define("Bus 4A", 5);
        b4b = BUILDER.define("Bus 4B", 5);
        b5a = BUILDER.define("Bus 5A", 5);
        b5b = BUILDER.define("Bus 5B", 5);
        b6a = BUILDER.define("Bus 6A", 5);
        b6b = BUILDER.define("Bus 6B", 5);
        b7a = BUILDER.define("Bus 7A", 5);
        b7b = BUILDER.define("Bus 7B", 5);
        b8a = BUILDER.define("Bus 8A", 5);
        b8b = BUILDER.define("Bus 8B", 5);
        b9a = BUILDER.define("Bus 9A", 5);
        b9b = BUILDER.define("Bus 9B", 5);
        BUILDER.pop();

        BUILDER.push("Time intervals for trolleybus lines spawning");
        BUILDER.comment("All the values are in MINUTES!");
        tb1a = BUILDER.define("Trolleybus 1A", 6);
        tb1b = BUILDER.define("Trolleybus 1B", 6);
        tb2a = BUILDER.define("Trolleybus 2A", 6);
        tb2b = BUILDER.define("Trolleybus 2B", 6);
        tb3a = BUILDER.define("Trolleybus 3A", 6);
        tb3b = BUILDER.define("Trolleybus 3B", 6);
        tb4a = BUILDER.define("Trolleybus 4A", 6);
        tb4b = BUILDER.define("Trolleybus 4B", 6);
        tb5a = BUILDER.define("Trolleybus 5A", 6);
        tb5b = BUILDER.define("Trolleybus 5B", 6);
        tb6a = BUILDER.define("Trolleybus 6A", 6);
        tb6b = BUILDER.define("Trolleybus 6B", 6);
        tb7a = BUILDER.define("Trolleybus 7A", 6);
        tb7b = BUILDER.define("Trolleybus 7B", 6);
        tb8a = BUILDER.define("Trolleybus 8A", 6);
        tb8b = BUILDER.define("Trolleybus 8B", 6);
        tb9a = BUILDER.define("Trolleybus 9A", 6);
        tb9b = BUILDER.define("Trolleybus 9B", 6);
        BUILDER.pop();

        BUILDER.push("Time intervals for tram lines spawning");
        BUILDER.comment("All the values are in MINUTES!");
        t1a = BUILDER.define("Tram 1A", 4);
        t1b = BUILDER.define("Tram 1B", 4);
        t2a = BUILDER.define("Tram 2A", 4);
        t2b = BUILDER.define("Tram 2B", 4);
        t3a = BUILDER.define("Tram 3A", 4);
        t3b = BUILDER.define("Tram 3B", 4);
        t4a = BUILDER.define("Tram 4A", 4);
        t4b = BUILDER.define("Tram 4B", 4);
        t5a = BUILDER.define("Tram 5A", 4);
        t5b = BUILDER.define("Tram 5B", 4);
        t6a = BUILDER.define("Tram 6A", 4);
        t6b = BUILDER.define("Tram 6B", 4);
        t7a = BUILDER.define("Tram 7A", 4);
        t7b = BUILDER.define("Tram 7B", 4);
        t8a = BUILDER.define("Tram 8A", 4);
        t8b = BUILDER.define("Tram 8B", 4);
        t9a = BUILDER.define("Tram 9A", 4);
        t9b = BUILDER.define("Tram 9B", 4);
        BUILDER.pop();

        BUILDER.push("Time intervals for underground lines spawning");
        BUILDER.comment("All the values are in MINUTES!");
        u1a = BUILDER.define("Underground 1A", 4);
        u1b = BUILDER.define("Underground 1B", 4);
        u2a = BUILDER.define("Underground 2A", 4);
        u2b = BUILDER.define("Underground 2B", 4);
        u3a = BUILDER.define("Underground 3A", 4);
        u3b = BUILDER.define("Underground 3B", 4);
        u4a = BUILDER.define("Underground 4A", 4);
        u4b = BUILDER.define("Underground 4B", 4);
        u5a = BUILDER.define("Underground 5A", 4);
        u5b = BUILDER.define("Underground 5B", 4);
        u6a = BUILDER.define("Underground 6A", 4);
        u6b = BUILDER.define("Underground 6B", 4);
        u7a = BUILDER.define("Underground 7A", 4);
        u7b = BUILDER.define("Underground 7B", 4);
        u8a = BUILDER.define("Underground 8A", 4);
        u8b = BUILDER.define("Underground 8B", 4);
        u9a = BUILDER.define("Underground 9A", 4);
        u9b = BUILDER.define("Underground 9B", 4);
        BUILDER.pop();

        BUILDER.push("Old looking and sounding underground trains");
        // The example here maps to an edit of one entry, for instance setting "Old underground
        // line #1" to 2.
        BUILDER.comment("If you wish to change all the line no 2 trains to look/sound old replace one of the zeros with '2'.");
        // All four selectors start at 0, so no line uses old trains until one of them is edited.
        old_train_1 = BUILDER.define("Old underground line #1", 0);
        old_train_2 = BUILDER.define("Old underground line #2", 0);
        old_train_3 = BUILDER.define("Old underground line #3", 0);
        old_train_4 = BUILDER.define("Old underground line #4", 0);
        BUILDER.pop();

        BUILDER.push("Trolleybus line types");
        // The pieces after the first each begin with a newline, so joining them gives six lines:
        // code 0 for all three kinds, then codes 1 to 5 for the subsets.
        String c1 = "0 To spawn old, new and long trolleybuses";
        String c2 = "\n1 To spawn only old trolleybuses";
        String c3 = "\n2 To spawn only new trolleybuses";
        String c4 = "\n3 To spawn only long trolleybuses";
        String c5 = "\n4 To spawn only new and long trolleybuses";
        String c6 = "\n5 To spawn only old and new trolleybuses";
        BUILDER.comment(c1 + c2 + c3 + c4 + c5 + c6);
        // Codes 0 to 5 are listed above but not enforced, so any integer, such as 7, passes
        // validation.
        trolleybus_line_1 = BUILDER.define("Trolleybus line #1", 0);
        trolleybus_line_2 = BUILDER.define("Trolleybus line #2", 0);
        trolleybus_line_3 = BUILDER.define("Trolleybus line #3", 0);
        trolleybus_line_4 = BUILDER.define("Trolleybus line #4", 0);
        trolleybus_line_5 = BUILDER.define("Trolleybus line #5", 0);
        trolleybus_line_6 = BUILDER.define("Trolleybus line #6", 0);
        trolleybus_line_7 = BUILDER.define("Trolleybus line #7", 0);
        trolleybus_line_8 = BUILDER.define("Trolleybus line #8", 0);
        trolleybus_line_9 = BUILDER.define("Trolleybus line #9", 0);
        BUILDER.pop();

        BUILDER.push("Tram line types");
        // Tram codes run from 0 to 2 and are also unchecked, like the trolleybus codes.
        BUILDER.comment("0 To spawn both old and modern trams\n1 To spawn only old trams\n2 To spawn only modern trams");
        tram_line_1 = BUILDER.define("Tram line #1", 0);
        tram_line_2 = BUILDER.define("Tram line #2", 0);
        tram_line_3 = BUILDER.define("Tram line #3", 0);
        tram_line_4 = BUILDER.define("Tram line #4", 0);
        tram_line_5 = BUILDER.define("Tram line #5", 0);
        tram_line_6 = BUILDER.define("Tram line #6", 0);
        tram_line_7 = BUILDER.define("Tram line #7", 0);
        tram_line_8 = BUILDER.define("Tram line #8", 0);
        tram_line_9 = BUILDER.define("Tram line #9", 0);
        BUILDER.pop();

        // Any entry defined after this call would be missing from SPEC. Until Forge has loaded the
        // file for this spec, reading a value through get() fails.
        SPEC = BUILDER.build();
    }
}
