/*
 * Holds the mod's default settings as public static fields and builds the text of a default
 * configuration file from fixed strings. The fields hold a version tag, a coordinate pair, spawn
 * intervals, letter-code strings, route strings, two speeds and integer prices. get() returns a
 * fresh list of lines: a header carrying the version, then bracketed section headings, each
 * followed by tab-indented note lines and "Key = value" lines, with blank lines between sections.
 * Apart from the version, get() writes its values as literals and does not read the fields, so the
 * fields and the text are two separate copies of the same defaults.
 */
package com.lanravel.transportmod;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so all callers share one copy of each value. No field is final, so an
 * initializer sets only the starting value, and any code may reassign it later.
 */
public class TransportConfig {
  /**
   * Appended in parentheses to the first line that get() writes, so with "v10" the header reads
   * "TransportMod configuration file (v10)". It is the only field get() reads.
   */
  public static String version = "v10";
  
  /**
   * Stored as the double 51.5, while get() writes the literal "51.50". That is the same number to
   * two decimals, so editing this field alone leaves the generated text unchanged.
   */
  public static double latitude = 51.5D;
  
  /**
   * Negative value, written as -0.14 under the coordinate heading in the generated text.
   */
  public static double longitude = -0.14D;
  
  /**
   * Holds 7, the same number get() writes as "Car = 7" in the section whose note puts its values
   * in seconds.
   */
  public static int car = 7;
  
  /**
   * Holds 80, the number the text writes under the key Medical rather than under a key spelled
   * like this field.
   */
  public static int ambulance = 80;
  
  /**
   * Holds 90, the number the text gives the Fire key in the same seconds-based section.
   */
  public static int firetruck = 90;
  
  /**
   * Holds 60, matching the Police key in the text.
   */
  public static int policecar = 60;
  
  /**
   * Holds 12, matching the Pedestrian key, the last entry of the seconds-based section.
   */
  public static int pedestrian = 12;
  
  /**
   * Starts at 5, like each field in this run of nine and the three runs after it. The text also
   * writes 5 for every Bus_, Trolleybus_, Tram_ and Train_ interval, each marked as minutes.
   */
  public static int b1 = 5;
  
  public static int b2 = 5;
  
  public static int b3 = 5;
  
  public static int b4 = 5;
  
  public static int b5 = 5;
  
  public static int b6 = 5;
  
  public static int b7 = 5;
  
  public static int b8 = 5;
  
  public static int b9 = 5;
  
  public static int tb1 = 5;
  
  public static int tb2 = 5;
  
  public static int tb3 = 5;
  
  public static int tb4 = 5;
  
  public static int tb5 = 5;
  
  public static int tb6 = 5;
  
  public static int tb7 = 5;
  
  public static int tb8 = 5;
  
  public static int tb9 = 5;
  
  public static int t1 = 5;
  
  public static int t2 = 5;
  
  public static int t3 = 5;
  
  public static int t4 = 5;
  
  public static int t5 = 5;
  
  public static int t6 = 5;
  
  public static int t7 = 5;
  
  public static int t8 = 5;
  
  public static int t9 = 5;
  
  public static int u1 = 5;
  
  public static int u2 = 5;
  
  public static int u3 = 5;
  
  public static int u4 = 5;
  
  public static int u5 = 5;
  
  public static int u6 = 5;
  
  public static int u7 = 5;
  
  public static int u8 = 5;
  
  public static int u9 = 5;
  
  /**
   * This run of nine starts at 3 rather than 5. 3 is also the only value the text writes for the
   * Skyway intervals.
   */
  public static int s1 = 3;
  
  public static int s2 = 3;
  
  public static int s3 = 3;
  
  public static int s4 = 3;
  
  public static int s5 = 3;
  
  public static int s6 = 3;
  
  public static int s7 = 3;
  
  public static int s8 = 3;
  
  public static int s9 = 3;
  
  /**
   * "SL" is also the default that every Bus_type line in the text gives. The text's notes explain
   * S as short buses and L as long buses.
   */
  public static String b1_type = "SL";
  
  public static String b2_type = "SL";
  
  public static String b3_type = "SL";
  
  public static String b4_type = "SL";
  
  public static String b5_type = "SL";
  
  public static String b6_type = "SL";
  
  public static String b7_type = "SL";
  
  public static String b8_type = "SL";
  
  public static String b9_type = "SL";
  
  /**
   * "ONL" matches the Trolleybus_type defaults in the text, whose notes explain O, N and L as old,
   * new and long trolleybuses.
   */
  public static String tb1_type = "ONL";
  
  public static String tb2_type = "ONL";
  
  public static String tb3_type = "ONL";
  
  public static String tb4_type = "ONL";
  
  public static String tb5_type = "ONL";
  
  public static String tb6_type = "ONL";
  
  public static String tb7_type = "ONL";
  
  public static String tb8_type = "ONL";
  
  public static String tb9_type = "ONL";
  
  /**
   * "OM" matches the Tram_type defaults in the text, where O is explained as old trams and M as
   * modern trams.
   */
  public static String t1_type = "OM";
  
  public static String t2_type = "OM";
  
  public static String t3_type = "OM";
  
  public static String t4_type = "OM";
  
  public static String t5_type = "OM";
  
  public static String t6_type = "OM";
  
  public static String t7_type = "OM";
  
  public static String t8_type = "OM";
  
  public static String t9_type = "OM";
  
  /**
   * Holds all five letters A to E, the codes the train section of the text explains as stock A to
   * E.
   */
  public static String u1_type = "ABCDE";
  
  public static String u2_type = "ABCDE";
  
  public static String u3_type = "ABCDE";
  
  public static String u4_type = "ABCDE";
  
  public static String u5_type = "ABCDE";
  
  public static String u6_type = "ABCDE";
  
  public static String u7_type = "ABCDE";
  
  public static String u8_type = "ABCDE";
  
  public static String u9_type = "ABCDE";
  
  /**
   * Route text made of a beginning stop and an end stop joined by " - ". All 45 _line fields in
   * this class start as this same string, and so do the 45 line-info entries in the text.
   */
  public static String b1_line = "Beginning Stop - End Stop";
  
  public static String b2_line = "Beginning Stop - End Stop";
  
  public static String b3_line = "Beginning Stop - End Stop";
  
  public static String b4_line = "Beginning Stop - End Stop";
  
  public static String b5_line = "Beginning Stop - End Stop";
  
  public static String b6_line = "Beginning Stop - End Stop";
  
  public static String b7_line = "Beginning Stop - End Stop";
  
  public static String b8_line = "Beginning Stop - End Stop";
  
  public static String b9_line = "Beginning Stop - End Stop";
  
  public static String tb1_line = "Beginning Stop - End Stop";
  
  public static String tb2_line = "Beginning Stop - End Stop";
  
  public static String tb3_line = "Beginning Stop - End Stop";
  
  public static String tb4_line = "Beginning Stop - End Stop";
  
  public static String tb5_line = "Beginning Stop - End Stop";
  
  public static String tb6_line = "Beginning Stop - End Stop";
  
  public static String tb7_line = "Beginning Stop - End Stop";
  
  public static String tb8_line = "Beginning Stop - End Stop";
  
  public static String tb9_line = "Beginning Stop - End Stop";
  
  public static String t1_line = "Beginning Stop - End Stop";
  
  public static String t2_line = "Beginning Stop - End Stop";
  
  public static String t3_line = "Beginning Stop - End Stop";
  
  public static String t4_line = "Beginning Stop - End Stop";
  
  public static String t5_line = "Beginning Stop - End Stop";
  
  public static String t6_line = "Beginning Stop - End Stop";
  
  public static String t7_line = "Beginning Stop - End Stop";
  
  public static String t8_line = "Beginning Stop - End Stop";
  
  public static String t9_line = "Beginning Stop - End Stop";
  
  public static String u1_line = "Beginning Stop - End Stop";
  
  public static String u2_line = "Beginning Stop - End Stop";
  
  public static String u3_line = "Beginning Stop - End Stop";
  
  public static String u4_line = "Beginning Stop - End Stop";
  
  public static String u5_line = "Beginning Stop - End Stop";
  
  public static String u6_line = "Beginning Stop - End Stop";
  
  public static String u7_line = "Beginning Stop - End Stop";
  
  public static String u8_line = "Beginning Stop - End Stop";
  
  public static String u9_line = "Beginning Stop - End Stop";
  
  public static String s1_line = "Beginning Stop - End Stop";
  
  public static String s2_line = "Beginning Stop - End Stop";
  
  public static String s3_line = "Beginning Stop - End Stop";
  
  public static String s4_line = "Beginning Stop - End Stop";
  
  public static String s5_line = "Beginning Stop - End Stop";
  
  public static String s6_line = "Beginning Stop - End Stop";
  
  public static String s7_line = "Beginning Stop - End Stop";
  
  public static String s8_line = "Beginning Stop - End Stop";
  
  public static String s9_line = "Beginning Stop - End Stop";
  
  /**
   * Holds 10, and the text writes the same number under Other values. No unit is stated for either
   * speed here.
   */
  public static int escalator_speed = 10;
  
  /**
   * Holds 50, matching City_driving_speed in the text.
   */
  public static int city_driving_speed = 50;
  
  /**
   * The ten bank prices rise from 1 for sand to 15000 for diamond. They are ints, in line with the
   * text's note to use whole numbers only.
   */
  public static int prc_sand = 1;
  
  public static int prc_wood = 10;
  
  public static int prc_stone = 50;
  
  public static int prc_coal = 75;
  
  public static int prc_iron = 100;
  
  public static int prc_gold = 500;
  
  public static int prc_lapis = 1000;
  
  public static int prc_redstone = 2500;
  
  public static int prc_emerald = 10000;
  
  public static int prc_diamond = 15000;
  
  /**
   * Factory prices, the largest being 490000 for prc_train_e. Even the sum of all nineteen stays
   * far below the int limit of 2147483647.
   */
  public static int prc_scooter = 800;
  
  public static int prc_motorbike = 2500;
  
  public static int prc_car = 6000;
  
  public static int prc_police_emcar = 10000;
  
  public static int prc_ambulance = 20000;
  
  public static int prc_firetruck = 50000;
  
  public static int prc_bus = 150000;
  
  public static int prc_long_bus = 260000;
  
  public static int prc_old_trolleybus = 110000;
  
  public static int prc_new_trolleybus = 165000;
  
  public static int prc_long_trolleybus = 295000;
  
  public static int prc_old_tram = 280000;
  
  public static int prc_modern_tram = 335000;
  
  public static int prc_train_a = 345000;
  
  public static int prc_train_b = 380000;
  
  public static int prc_train_c = 440000;
  
  public static int prc_train_d = 480000;
  
  public static int prc_train_e = 490000;
  
  public static int prc_skyway = 32000;
  
  /**
   * prc_100F is exactly ten times prc_10F, since 1000 = 10 × 100. The text writes both under its
   * Fuel section.
   */
  public static int prc_10F = 100;
  
  public static int prc_100F = 1000;
  
  /**
   * Holds 8, the same number the Fuel section writes as Start_fuel.
   */
  public static int start_fuel = 8;
  
  /**
   * Ticket, card and card refill prices, written in the text as 30, 350 and 250. The card costs
   * 100 more than a refill.
   */
  public static int prc_ticket = 30;
  
  public static int prc_card = 350;
  
  public static int prc_card_fill = 250;
  
  /**
   * Same three numbers the text writes in its last section, all whole numbers as that section's
   * note asks.
   */
  public static int prc_taxi_starting = 40;
  
  public static int prc_taxi_50B = 15;
  
  public static int prc_scooter_20B = 4;
  
  // Builds the default configuration file contents.
  public static List<String> get() {
    // A new ArrayList is created on each call, so the caller owns the returned list and changing
    // it has no effect on later calls.
    List<String> lines = new ArrayList<>();
    // The only line built from a field. Every other line below is a fixed string.
    lines.add("TransportMod configuration file (" + version + ")");
    // Empty strings mark section breaks. Pairs of them appear before the type, info and bank
    // groups.
    lines.add("");
    lines.add("[Coordinates for RealTime system]");
    lines.add("\tCoordinates of my location.");
    // Written as a literal rather than from latitude, so a changed field does not show up in the
    // generated file.
    lines.add("\tLatitude = 51.50");
    lines.add("\tLongitude = -0.14");
    lines.add("");
    // Holds the two speed defaults, which match escalator_speed and city_driving_speed.
    lines.add("[Other values]");
    lines.add("\tEscalator_speed = 10");
    lines.add("\tCity_driving_speed = 50");
    lines.add("");
    lines.add("[Time intervals for traffic spawning]");
    // The unit note matters because later sections use minutes. Car = 7 here means 7 seconds,
    // while Bus_1 = 5 further down means 5 × 60 = 300 seconds.
    lines.add("\tAll the values are in SECONDS!");
    lines.add("\tCar = 7");
    lines.add("\tMedical = 80");
    lines.add("\tFire = 90");
    lines.add("\tPolice = 60");
    lines.add("\tPedestrian = 12");
    lines.add("");
    lines.add("[Time intervals for bus lines spawning]");
    // From this section through Skyway, each interval block repeats the same minutes note before
    // its nine entries.
    lines.add("\tAll the values are in MINUTES!");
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
    lines.add("[Time intervals for train lines spawning]");
    lines.add("\tAll the values are in MINUTES!");
    lines.add("\tTrain_1 = 5");
    lines.add("\tTrain_2 = 5");
    lines.add("\tTrain_3 = 5");
    lines.add("\tTrain_4 = 5");
    lines.add("\tTrain_5 = 5");
    lines.add("\tTrain_6 = 5");
    lines.add("\tTrain_7 = 5");
    lines.add("\tTrain_8 = 5");
    lines.add("\tTrain_9 = 5");
    lines.add("");
    lines.add("[Time intervals for skyway lines spawning]");
    lines.add("\tAll the values are in MINUTES!");
    lines.add("\tSkyway_1 = 3");
    lines.add("\tSkyway_2 = 3");
    lines.add("\tSkyway_3 = 3");
    lines.add("\tSkyway_4 = 3");
    lines.add("\tSkyway_5 = 3");
    lines.add("\tSkyway_6 = 3");
    lines.add("\tSkyway_7 = 3");
    lines.add("\tSkyway_8 = 3");
    lines.add("\tSkyway_9 = 3");
    lines.add("");
    lines.add("");
    // Note lines such as these contain no "=", while every setting line in the text has exactly
    // one. That character is what tells the two kinds of line apart.
    lines.add("[Bus line types]");
    lines.add("\tS to spawn short buses");
    lines.add("\tL to spawn long buses");
    lines.add("");
    lines.add("\tBus_type_1 = SL");
    lines.add("\tBus_type_2 = SL");
    lines.add("\tBus_type_3 = SL");
    lines.add("\tBus_type_4 = SL");
    lines.add("\tBus_type_5 = SL");
    lines.add("\tBus_type_6 = SL");
    lines.add("\tBus_type_7 = SL");
    lines.add("\tBus_type_8 = SL");
    lines.add("\tBus_type_9 = SL");
    lines.add("");
    lines.add("");
    lines.add("[Trolleybus line types]");
    // Three codes are explained for trolleybuses, and the default value ONL lists all three.
    lines.add("\tO to spawn old trolleybuses");
    lines.add("\tN to spawn new trolleybuses");
    lines.add("\tL to spawn long trolleybuses");
    lines.add("");
    lines.add("\tTrolleybus_type_1 = ONL");
    lines.add("\tTrolleybus_type_2 = ONL");
    lines.add("\tTrolleybus_type_3 = ONL");
    lines.add("\tTrolleybus_type_4 = ONL");
    lines.add("\tTrolleybus_type_5 = ONL");
    lines.add("\tTrolleybus_type_6 = ONL");
    lines.add("\tTrolleybus_type_7 = ONL");
    lines.add("\tTrolleybus_type_8 = ONL");
    lines.add("\tTrolleybus_type_9 = ONL");
    lines.add("");
    lines.add("");
    lines.add("[Tram line types]");
    lines.add("\tO to spawn old trams");
    lines.add("\tM to spawn modern trams");
    lines.add("");
    lines.add("\tTram_type_1 = OM");
    lines.add("\tTram_type_2 = OM");
    lines.add("\tTram_type_3 = OM");
    lines.add("\tTram_type_4 = OM");
    lines.add("\tTram_type_5 = OM");
    lines.add("\tTram_type_6 = OM");
    lines.add("\tTram_type_7 = OM");
    lines.add("\tTram_type_8 = OM");
    lines.add("\tTram_type_9 = OM");
    lines.add("");
    lines.add("");
    // The train notes explain five codes, A to E. The defaults below split them, not listing all
    // five on one line.
    lines.add("[Train line types]");
    lines.add("\tA to spawn stock A underground trains");
    lines.add("\tB to spawn stock B underground trains");
    lines.add("\tC to spawn stock C underground trains");
    lines.add("\tD to spawn stock D underground trains");
    lines.add("\tE to spawn stock E overground trains");
    lines.add("");
    lines.add("\tTrain_type_1 = ABCD");
    lines.add("\tTrain_type_2 = ABCD");
    lines.add("\tTrain_type_3 = ABCD");
    lines.add("\tTrain_type_4 = ABCD");
    lines.add("\tTrain_type_5 = ABCD");
    lines.add("\tTrain_type_6 = ABCD");
    lines.add("\tTrain_type_7 = ABCD");
    lines.add("\tTrain_type_8 = E");
    lines.add("\tTrain_type_9 = E");
    lines.add("");
    lines.add("");
    // The info sections pair each numbered line key with a route string in the form Beginning Stop
    // - End Stop.
    lines.add("[Bus line info]");
    lines.add("\tBus_line_1 = Beginning Stop - End Stop");
    lines.add("\tBus_line_2 = Beginning Stop - End Stop");
    lines.add("\tBus_line_3 = Beginning Stop - End Stop");
    lines.add("\tBus_line_4 = Beginning Stop - End Stop");
    lines.add("\tBus_line_5 = Beginning Stop - End Stop");
    lines.add("\tBus_line_6 = Beginning Stop - End Stop");
    lines.add("\tBus_line_7 = Beginning Stop - End Stop");
    lines.add("\tBus_line_8 = Beginning Stop - End Stop");
    lines.add("\tBus_line_9 = Beginning Stop - End Stop");
    lines.add("");
    lines.add("[Trolleybus line info]");
    lines.add("\tTrolleybus_line_1 = Beginning Stop - End Stop");
    lines.add("\tTrolleybus_line_2 = Beginning Stop - End Stop");
    lines.add("\tTrolleybus_line_3 = Beginning Stop - End Stop");
    lines.add("\tTrolleybus_line_4 = Beginning Stop - End Stop");
    lines.add("\tTrolleybus_line_5 = Beginning Stop - End Stop");
    lines.add("\tTrolleybus_line_6 = Beginning Stop - End Stop");
    lines.add("\tTrolleybus_line_7 = Beginning Stop - End Stop");
    lines.add("\tTrolleybus_line_8 = Beginning Stop - End Stop");
    lines.add("\tTrolleybus_line_9 = Beginning Stop - End Stop");
    lines.add("");
    lines.add("[Tram line info]");
    lines.add("\tTram_line_1 = Beginning Stop - End Stop");
    lines.add("\tTram_line_2 = Beginning Stop - End Stop");
    lines.add("\tTram_line_3 = Beginning Stop - End Stop");
    lines.add("\tTram_line_4 = Beginning Stop - End Stop");
    lines.add("\tTram_line_5 = Beginning Stop - End Stop");
    lines.add("\tTram_line_6 = Beginning Stop - End Stop");
    lines.add("\tTram_line_7 = Beginning Stop - End Stop");
    lines.add("\tTram_line_8 = Beginning Stop - End Stop");
    lines.add("\tTram_line_9 = Beginning Stop - End Stop");
    lines.add("");
    lines.add("[Train line info]");
    lines.add("\tTrain_line_1 = Beginning Stop - End Stop");
    lines.add("\tTrain_line_2 = Beginning Stop - End Stop");
    lines.add("\tTrain_line_3 = Beginning Stop - End Stop");
    lines.add("\tTrain_line_4 = Beginning Stop - End Stop");
    lines.add("\tTrain_line_5 = Beginning Stop - End Stop");
    lines.add("\tTrain_line_6 = Beginning Stop - End Stop");
    lines.add("\tTrain_line_7 = Beginning Stop - End Stop");
    lines.add("\tTrain_line_8 = Beginning Stop - End Stop");
    lines.add("\tTrain_line_9 = Beginning Stop - End Stop");
    lines.add("");
    // Nine entries follow under this heading, each keyed with the spelling written below.
    lines.add("[Skyway line info]");
    lines.add("\tSkayway_line_1 = Beginning Stop - End Stop");
    lines.add("\tSkayway_line_2 = Beginning Stop - End Stop");
    lines.add("\tSkayway_line_3 = Beginning Stop - End Stop");
    lines.add("\tSkayway_line_4 = Beginning Stop - End Stop");
    lines.add("\tSkayway_line_5 = Beginning Stop - End Stop");
    lines.add("\tSkayway_line_6 = Beginning Stop - End Stop");
    lines.add("\tSkayway_line_7 = Beginning Stop - End Stop");
    lines.add("\tSkayway_line_8 = Beginning Stop - End Stop");
    lines.add("\tSkayway_line_9 = Beginning Stop - End Stop");
    lines.add("");
    lines.add("");
    // The Bank, Transport factory, Fuel, Tickets and Taxi sections each start with the same
    // whole-number note and a blank line before their prices.
    lines.add("[Bank]");
    lines.add("\tUse whole number values only!");
    lines.add("");
    lines.add("\tSand_price = 1");
    lines.add("\tWood_price = 10");
    lines.add("\tStone_price = 50");
    lines.add("\tCoal_price = 75");
    lines.add("\tIron_price = 100");
    lines.add("\tGold_price = 500");
    lines.add("\tLapis_price = 1000");
    lines.add("\tRedstone_price = 2500");
    lines.add("\tEmerald_price = 10000");
    lines.add("\tDiamond_price = 15000");
    lines.add("");
    lines.add("[Transport factory]");
    lines.add("\tUse whole number values only!");
    lines.add("");
    // The nineteen factory entries follow the same order as the prc_scooter through prc_skyway
    // fields, with the same numbers.
    lines.add("\tScooter_price = 800");
    lines.add("\tMotorbike_price = 2500");
    lines.add("\tCar_price = 6000");
    lines.add("\tPolice_car_price = 10000");
    lines.add("\tAmbulance_price = 20000");
    lines.add("\tFiretruck_price = 50000");
    lines.add("\tBus_price = 150000");
    lines.add("\tLong_bus_price = 260000");
    lines.add("\tOld_trolleybus_price = 110000");
    lines.add("\tNew_trolleybus_price = 165000");
    lines.add("\tLong_trolleybus_price = 295000");
    lines.add("\tOld_tram_price = 280000");
    lines.add("\tModern_tram_price = 335000");
    lines.add("\tTrain_a_price = 345000");
    lines.add("\tTrain_b_price = 380000");
    lines.add("\tTrain_c_price = 440000");
    lines.add("\tTrain_d_price = 480000");
    lines.add("\tTrain_e_price = 490000");
    lines.add("\tSkyway_price = 32000");
    lines.add("");
    lines.add("[Fuel]");
    lines.add("\tUse whole number values only!");
    lines.add("");
    // Key names here start with a digit, unlike every other key in the text.
    lines.add("\t10F_price = 100");
    lines.add("\t100F_price = 1000");
    lines.add("\tStart_fuel = 8");
    lines.add("");
    lines.add("[Tickets]");
    lines.add("\tUse whole number values only!");
    lines.add("");
    lines.add("\tTicket_price = 30");
    lines.add("\tCard_price = 350");
    lines.add("\tCard_refill_price = 250");
    lines.add("");
    lines.add("[Taxi and scooters]");
    lines.add("\tUse whole number values only!");
    lines.add("");
    lines.add("\tTaxi_starting_price = 40");
    lines.add("\tTaxi_50blocks_price = 15");
    lines.add("\tScooter_20blocks_price = 4");
    // The list ends with the Scooter_20blocks_price line, with no blank line after it.
    return lines;
  }
}
