/*
 * Collects shared constants as plain static finals: short tag names, vehicle name strings,
 * identifier strings prefixed scr, a despawn range, small int arrays per bus, trolleybus and tram
 * kind, and four transport type names. The class defines no methods, and other classes read these
 * values directly.
 */
package com.lanravel.transportmod.core;

public class Ref {

    // TAGS
    public static final String SKW_RAIL = "skyway_rail";
    /**
     * These are bare names with no namespace. Where one is passed to PTMBlock.isTagged, it is
     * looked up as a block tag under the transportmod namespace.
     */
    public static final String TRAM_LINE = "tram_electric_line";
    public static final String TROLLEYBUS_WIRE = "trolleybus_wires";
    public static final String TRAFFIC_LIGHT = "trafficlight";
    public static final String TRACK_POWERED = "track_powered";
    public static final String TRACK = "track";
    public static final String PLATFORM_EDGE = "platform_edge";
    public static final String CRASHED = "crashed";
    public static final String TRAFFIC = "traffic";
    public static final String EMERGENCY = "emergency";
    public static final String BUILDER = "builder";
    public static final String PEDESTRIAN = "pedestrian";
    public static final String STATIONARY = "stationary";
    public static final String RIDABLE = "ridable";
    public static final String OLDTRAM = "old_tram";
    public static final String MODERNTRAM = "modern_tram";
    public static final String TRAIN_A = "train_a";
    public static final String TRAIN_B = "train_b";
    public static final String TRAIN_C = "train_c";
    public static final String TRAIN_D = "train_d";
    public static final String TRAIN_E = "train_e";
    public static final String OLDTROLLEYBUS = "old_trolleybus";
    public static final String EBUS = "electric_bus";
    public static final String NEWTROLLEYBUS = "new_trolleybus";
    public static final String LONGTROLLEYBUS = "long_trolleybus";
    public static final String LONGBUS = "long_bus";
    public static final String SKYWAY = "skyway";

    /**
     * Identifier strings are grouped by hundreds, and every value in the file is distinct, so no
     * two constants compare equal as strings.
     */
    public static final String TA_SCR_F = "scr100";
    public static final String TA_SCR_E = "scr101";
    public static final String TB_SCR_F = "scr102";
    public static final String TB_SCR_E = "scr103";
    public static final String TC_SCR_F = "scr104";
    public static final String TC_SCR_E = "scr105";
    public static final String TD_SCR_F = "scr106";
    public static final String TD_SCR_E = "scr107";
    public static final String TE_SCR_F = "scr108";
    public static final String TE_SCR_E = "scr109";

    public static final String OT_SCR_F = "scr200";
    public static final String OT_SCR_E = "scr202";
    public static final String MT_SCR_F = "scr203";
    public static final String MT_SCR_E = "scr204";

    public static final String T_SCR = "scr300";
    public static final String NT_SCR = "scr301";
    public static final String LT_SCR_F = "scr302";
    public static final String LT_SCR_E = "scr303";

    public static final String EB_SCR = "scr400";
    public static final String LB_SCR_F = "scr401";
    public static final String LB_SCR_E = "scr402";

    /**
     * This is a compile-time constant, so Java copies 700 into each class that reads it; changing
     * it means rebuilding those readers, not just this class.
     */
    public static final int TRANSPORT_DESPAWN_RANGE = 700;

    /**
     * Each vehicle kind gets two or three ints. Final fixes only the array reference, so element
     * values can still be written at runtime and every reader sees the change.
     */
    public static final int[] BUS = {2, 10};

    public static final int[] LONG_BUS = {6, 9};

    public static final int[] OLD_TROLLEYBUS = {1, 7, 8};

    public static final int[] NEW_TROLLEYBUS = {4, 5};

    public static final int[] LONG_TROLLEYBUS = {3, 4, 5};

    public static final int[] OLD_TRAM = {2, 6, 3};

    public static final int[] MODERN_TRAM = {1, 5, 4};

    // TRANSPORT TYPES AND TYPE IDS
    public static final String T_BUS = "type_bus";

    public static final String T_TROLLEYBUS = "type_trolleybus";

    public static final String T_TRAM = "type_tram";

    public static final String T_TRAIN = "type_train";


}
