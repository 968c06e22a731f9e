/*
 * Holds shared constants used as fixed values: string identifiers such as "traffic" and
 * "old_tram", a despawn range, small int arrays per vehicle name, STRENGTH and RESISTANCE values,
 * numbered SCR_ identifiers, sound sizes, colours, two acceleration factors and a text render
 * distance.
 */
package com.lanravel.transportmod.core.data;

public class Ref {

	public static final String TRAFFIC_LIGHT = "trafficlight";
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

	public static final int TRANSPORT_DESPAWN_RANGE = 700;

	/**
	 * These arrays are final only as references, so any code can still change their elements, and
	 * every reader would then see the changed values.
	 */
	public static final int[] BUS = {2, 10};
	public static final int[] LONG_BUS = {6, 9};
	public static final int[] OLD_TROLLEYBUS = {1, 7, 8};
	public static final int[] NEW_TROLLEYBUS = {4, 5};
	public static final int[] LONG_TROLLEYBUS = {3, 4, 5};
	public static final int[] OLD_TRAM = {2, 6, 3};
	public static final int[] MODERN_TRAM = {1, 5, 4};


	public static final float STRENGTH = 1.0F, RESISTANCE = 10.0F;

	/**
	 * SCR_INFO_SCR through SCR_C15 run consecutively from 621 to 642, and the numbering then
	 * restarts at SCR_JUNCTION with 650 and goes up to 658. All the values are distinct, so a new
	 * identifier needs a number not already taken.
	 */
	public static final int SCR_INFO_SCR = 621,
			SCR_TRAFFICBOX = 622,
			SCR_DETECTOR = 623,
			SCR_TURN = 624,
			SCR_STATION = 625,
			SCR_SPAWNER = 626,
			SCR_TAXI = 627,
			SCR_C1 = 628,
			SCR_C2 = 629,
			SCR_C3 = 630,
			SCR_C4 = 631,
			SCR_C5 = 632,
			SCR_C6 = 633,
			SCR_C7 = 634,
			SCR_C8 = 635,
			SCR_C9 = 636,
			SCR_C10 = 637,
			SCR_C11 = 638,
			SCR_C12 = 639,
			SCR_C13 = 640,
			SCR_C14 = 641,
			SCR_C15 = 642,
			SCR_JUNCTION = 650,
			SCR_TRAM_TRAFFIC = 651,
			SCR_FLOOR_NUMBER = 652,
			SCR_HOUSE_NUMBER = 653,
			SCR_LINE_SIGN = 654,
			SCR_TRAFFIC_SPEED = 655,
			SCR_UNDERGROUND_SPEED = 656,
			SCR_CITY_SIGN = 657,
			SCR_STREET_SIGN = 658;

	public static final int SND_SIZE = 30, SND_HEIGHT = 8;

	/**
	 * GLOW is the only colour here without the 0xFF top byte that the others share.
	 */
	public static final int GLOW = 0xf000f0, ORANGE = 0xFFFF8600, GRAY = 0xFF202020, WHITE = 0xFFCCCCCC, BLACK = 0xFF000000;

	public static final double CAR_ACCELERATION = 1.5;
	public static final double TR_ACCELERATION = 1.0;

	public static final int TEXT_RENDER_DISTANCE = 64;

}
