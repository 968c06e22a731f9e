/*
 * Holds the mod's settings and shared registries as public static fields that any code can read
 * and overwrite while running. They cover coordinates, per-vehicle groups of four numbers, speeds,
 * display settings, prices, asset and feature switches, and simulation toggles. None of them is
 * final, so the values here are only starting defaults. Three lists hold the StationStop,
 * TransportTracker and TransportLine objects, and lines filters the last of these by line type.
 */
package com.lanravel.transportmod.core.data;

import com.lanravel.transportmod.objects.StationStop;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.objects.TransportTracker;

import java.util.ArrayList;
import java.util.List;

public class PTMStaticData {

    /**
     * Default coordinate pair; like every field here it is non-final, so other code may replace it
     * at run time.
     */
    public static double latitude = 51.5;
    public static double longitude = -0.14;

    /**
     * Each vehicle kind has four ints with the suffixes rh, w, s and n in the same order. In every
     * group shown, rh ≤ w ≤ s < n holds, for example 5, 7, 12 and 20 for car, or 80, 80, 80 and
     * 120 for ambulance.
     */
    public static int car_rh = 5;
    public static int car_w = 7;
    public static int car_s = 12;
    public static int car_n = 20;

    public static int ambulance_rh = 80;
    public static int ambulance_w = 80;
    public static int ambulance_s = 80;
    public static int ambulance_n = 120;

    public static int firetruck_rh = 90;
    public static int firetruck_w = 90;
    public static int firetruck_s = 90;
    public static int firetruck_n = 130;

    public static int policecar_rh = 50;
    public static int policecar_w = 60;
    public static int policecar_s = 60;
    public static int policecar_n = 110;

    public static int pedestrian_rh = 7;
    public static int pedestrian_w = 12;
    public static int pedestrian_s = 16;
    public static int pedestrian_n = 90;

    /**
     * escalator_speed is a double, while the two driving speeds are ints; the world default of 90
     * is more than twice the city default of 40.
     */
    public static double escalator_speed = 2.5;
    public static int city_driving_speed = 40;
    public static int world_driving_speed = 90;



    // Settings
    public static boolean metric_units = true;
    public static String depot = "Depot";
    /**
     * Several block ids packed into one string, split by commas; this default holds two entries,
     * minecraft:smooth_stone and minecraft:smooth_stone_slab.
     */
    public static String pdt_walkable = "minecraft:smooth_stone,minecraft:smooth_stone_slab";
    /**
     * Pattern in the letter form used by Java date formatters: dd is the day, MM the month, yyyy
     * the year, HH the hour on a 24-hour clock and mm the minutes.
     */
    public static String time_format = "dd.MM.yyyy HH:mm";



    // Prices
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
     * Vehicle prices climb from 800 for the scooter to 50000 for the firetruck. The larger
     * transport below starts at 110000, with prc_skyway at 32000 as the one lower value.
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
     * prc_100F is exactly ten times prc_10F.
     */
    public static int prc_10F = 100;
    public static int prc_100F = 1000;



    public static int start_fuel = 8;
    public static int prc_ticket = 30;
    public static int prc_card = 100;
    /**
     * Ten tickets cost 250, against 10 × prc_ticket = 300 when bought one by one, so the bundle is
     * 50 cheaper; the timed tickets rise from 100 through 200 and 350 to 1000.
     */
    public static int prc_ticket_10 = 250;
    public static int prc_ticket_24h = 100;
    public static int prc_ticket_72h = 200;
    public static int prc_ticket_week = 350;
    public static int prc_ticket_month = 1000;



    public static int prc_taxi_starting = 40;
    public static int prc_taxi_50B = 15;
    public static int prc_scooter_20B = 4;

    public static String snd_city = "";
    public static String snd_port = "";
    public static String snd_airport = "";
    public static String snd_depot = "";
    public static String snd_underground = "";



    // Assets
    public static boolean tram_old = false;
    public static boolean underground_old = false;
    public static boolean underground_scr = false;
    public static boolean overground_old = false;
    public static boolean overground_electric = true;
    public static boolean overground_scr = false;
    public static boolean underground_escalators = false;



    // Switches
    public static boolean transport_lights = false;
    public static boolean real_daylight = false;
    public static boolean remove_extra_entities = false;
    public static boolean remove_thown_items = false;
    public static boolean city_ambient_sounds = true;
    public static boolean clear_vehicles_on_world_load = false;
    public static boolean transport_announcements = false;



    // Simulation
    public static boolean spawn_pedestrians = true;
    public static boolean spawn_traffic = true;
    public static boolean spawn_transport = true;

    /**
     * All three lists start empty and are shared by reference, so additions made anywhere are seen
     * by every reader, including lines.
     */
    public static List<StationStop> stops = new ArrayList<>();
    public static List<TransportTracker> transport_trackers = new ArrayList<>();
    public static List<TransportLine> transport_lines = new ArrayList<>();

    /**
     * Builds a new list on each call, holding the lines whose getLineType equals type in their
     * order in transport_lines. A type with no match yields an empty list. Changing the returned
     * list leaves transport_lines as it was, but the TransportLine objects inside are the same
     * ones.
     */
    public static List<TransportLine> lines(int type) {
        List<TransportLine> lines = new ArrayList<>();
        for (TransportLine transportLine : transport_lines) {
            if (transportLine.getLineType() == type) {
                lines.add(transportLine);
            }
        }
        return lines;
    }

}
