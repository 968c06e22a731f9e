/*
 * Lists the mod's tags as enum constants, and getName maps each one to its tag string. It also
 * holds static string constants that are read straight off the type.
 */
package com.lanravel.transportmod.util;

public enum TTags
{
	PLATFORM_EDGE,
	TRACK,
	TRACK_POWERED,
	TRAFFIC_LIGHT,
	TRAM_LINE,
	TROLLEYBUS_WIRE;
	
	
	/**
	 * Compares by identity against each of the six constants in turn. Every constant has its own
	 * branch, so only a null argument falls through.
	 */
	public static final String getName(TTags tag)
	{
		if (tag == TRAM_LINE)
		{
			return "tram_electric_line";
		}
		if (tag == TROLLEYBUS_WIRE)
		{
			return "trolleybus_wires";
		}
		if (tag == TRAFFIC_LIGHT)
		{
			return "trafficlight";
		}
		if (tag == TRACK_POWERED)
		{
			return "track_powered";
		}
		if (tag == TRACK)
		{
			return "track";
		}
		if (tag == PLATFORM_EDGE)
		{
			return "platform_edge";
		}
		// Reached only for null, because == on a null reference does not throw, so callers get
		// "no-tag" instead of an exception.
		return "no-tag";
	}
	/**
	 * Static String constants on the enum type, read as TTags.CRASHED and so on without any enum
	 * constant. Each holds the lowercase string shown.
	 */
	public static final String CRASHED = "crashed";
	public static final String TRAFFIC = "traffic";
	public static final String EMERGENCY = "emergency";
	public static final String BUILDER = "builder";
	public static final String PEDESTRIAN = "pedestrian";
	public static final String STATIONARY = "stationary";
	public static final String OLDTRAM = "old_tram";
	public static final String MODERNTRAM = "modern_tram";
	public static final String TRAIN_A = "train_a";
	public static final String TRAIN_B = "train_b";
	public static final String TRAIN_C = "train_c";
	public static final String TRAIN_D = "train_d";
	public static final String TRAIN_E = "train_e";
	public static final String OLDTROLLEYBUS = "old_trolleybus";
	public static final String BUS = "electric_bus";
	public static final String NEWTROLLEYBUS = "new_trolleybus";
	public static final String LONGTROLLEYBUS = "long_trolleybus";
	public static final String LONGBUS = "long_bus";
	
	/**
	 * Most come in _F/_E pairs, while T_SCR, NT_SCR and EB_SCR stand alone. All the values are
	 * distinct, so no two match when compared.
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
	
}
