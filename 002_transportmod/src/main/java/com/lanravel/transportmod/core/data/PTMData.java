/*
 * Holds the mod's world-wide settings as one SavedData object stored under the key "ptm-data":
 * coordinates, per-vehicle count values, driving speeds, prices, sound names, text settings and
 * on/off switches. load and m_7176_ convert it from and to a CompoundTag; numbers keep their own
 * type in the tag, while booleans are stored as the strings "true" or "false". The static save and
 * read move values between this object and the static fields of PTMStaticData. On the server, save
 * copies PTMStaticData into the stored object and calls save(), while read copies the stored
 * object into PTMStaticData and then sends it to every client in six messages; on a client, both
 * only send a request message to the server. Adding a setting therefore means touching the field
 * list, load, m_7176_, both copy blocks and one sync message, with matching keys and argument
 * positions.
 */
package com.lanravel.transportmod.core.data;

import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage1;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage2;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage3;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage4;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage5;
import com.lanravel.transportmod.network.data.clientbound.PTMDataSyncMessage6;
import com.lanravel.transportmod.network.data.serverbound.PTMDataReadMessage;
import com.lanravel.transportmod.network.data.serverbound.PTMDataSaveMessage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.network.PacketDistributor;

/**
 * Each public field is a live value of this instance; its initializer is only the default for an
 * instance made by create() and never loaded. The same names are used as tag keys in load and
 * m_7176_ and as PTMStaticData field names in the copy methods.
 */
public class PTMData extends SavedData {
    /**
     * Written with m_128347_ and read back with m_128459_ as doubles; they reach clients near the
     * end of PTMDataSyncMessage4, together with escalator_speed.
     */
    public double latitude		= 51.50;	public double longitude				= -0.14;
    /**
     * Each of car, ambulance, firetruck and policecar has four ints with the suffixes rh, w, s and
     * n. PTMDataSyncMessage1 sends them in the order w, rh, s, n, not in the rh, w order used in
     * these declarations.
     */
    public int car_rh			= 5;		public int car_w					= 7;
    public int car_s			= 12;		public int car_n					= 20;
    public int ambulance_rh		= 80;		public int ambulance_w				= 80;
    public int ambulance_s		= 80;		public int ambulance_n				= 120;
    public int firetruck_rh		= 90;		public int firetruck_w				= 90;
    public int firetruck_s		= 90;		public int firetruck_n				= 130;
    public int policecar_rh		= 50;		public int policecar_w				= 60;
    public int policecar_s		= 60;		public int policecar_n				= 110;
    /**
     * The pedestrian four use the same suffixes but travel in PTMDataSyncMessage4, not with the
     * vehicles in PTMDataSyncMessage1.
     */
    public int pedestrian_rh	= 7;		public int pedestrian_w				= 12;
    public int pedestrian_s		= 16;		public int pedestrian_n				= 90;
    /**
     * The only double besides the two coordinates; it is the last argument of PTMDataSyncMessage4.
     */
    public double escalator_speed = 2.5;

    /**
     * These two ints follow the four pedestrian values in PTMDataSyncMessage4.
     */
    public int city_driving_speed	 = 40;	public int world_driving_speed		= 90;
    /**
     * A boolean here, but written to the tag as a string like the switches further down; it opens
     * PTMDataSyncMessage5.
     */
    public boolean metric_units		  = true;

    /**
     * The three text settings are written with m_128359_, read with m_128461_, and sent in
     * PTMDataSyncMessage6 after the sound names.
     */
    public String depot				= "Depot";
    /**
     * Holds block ids joined by commas. Nothing in this class splits it, so the whole text is
     * stored and sent as a single string value.
     */
    public String pdt_walkable		= "minecraft:smooth_stone,minecraft:smooth_stone_slab";
    /**
     * A date and time pattern in the letter style of Java date formatters. It is only stored and
     * passed on here, never parsed or checked, so any pattern text is saved unchanged.
     */
    public String time_format		= "dd.MM.yyyy HH:mm";


    /**
     * Prices are plain ints with no range check on load, save or copy. The sixteen from prc_sand
     * to prc_firetruck make up PTMDataSyncMessage2, in declaration order.
     */
    public int prc_sand = 1;          public int prc_wood = 10;
    public int prc_stone = 50;        public int prc_coal = 75;
    public int prc_iron = 100;        public int prc_gold = 500;
    public int prc_lapis = 1000;      public int prc_redstone = 2500;
    public int prc_emerald = 10000;   public int prc_diamond = 15000;
    public int prc_scooter = 800;     public int prc_motorbike = 2500;
    public int prc_car = 6000;        public int prc_police_emcar = 10000;
    public int prc_ambulance = 20000; public int prc_firetruck = 50000;
    /**
     * The sixteen ints from prc_bus to start_fuel form PTMDataSyncMessage3. start_fuel is sent
     * with them because it is declared in this group, even though it is not named as a price.
     */
    public int prc_bus = 150000;      public int prc_long_bus = 260000;
    public int prc_old_trolleybus = 110000;      public int prc_new_trolleybus = 165000;
    public int prc_long_trolleybus = 295000;      public int prc_old_tram = 280000;
    public int prc_modern_tram = 335000;      public int prc_train_a = 345000;
    public int prc_train_b = 380000;        public int prc_train_c = 440000;
    public int prc_train_d = 480000;        public int prc_train_e = 490000;
    public int prc_skyway = 32000;  public int prc_10F = 100;
    public int prc_100F = 1000;      public int start_fuel = 8;

    /**
     * These ten ints go into PTMDataSyncMessage4, between the two driving speeds and the three
     * doubles.
     */
    public int prc_ticket = 30;     public int prc_card = 100;
    public int prc_ticket_10 = 250;     public int prc_ticket_24h = 100;
    public int prc_ticket_72h = 200;     public int prc_ticket_week = 350;
    public int prc_ticket_month = 1000;     public int prc_taxi_starting = 40;
    public int prc_taxi_50B = 15;     public int prc_scooter_20B = 4;

    /**
     * Five sound strings that start empty; they are saved, loaded and copied like the other
     * strings, and they are the first five arguments of PTMDataSyncMessage6.
     */
    public String snd_city = ""; public String snd_port = ""; public String snd_airport=""; public String snd_depot = ""; public String snd_underground= "";

    /**
     * After a load, each switch is true only if its stored text is "true" in any letter case;
     * Boolean.parseBoolean returns false for anything else, including empty text. For example, if
     * the tag has no "overground_electric" entry, that switch ends up false even though its
     * initializer is true.
     */
    public boolean tram_old = false;
    public boolean underground_old = false;
    public boolean underground_scr = false;
    public boolean overground_old = false;
    public boolean overground_electric = true;
    public boolean overground_scr = false;
    public boolean underground_escalators = false;
    /**
     * Unlike the other switches, this one is sent in PTMDataSyncMessage6 with the strings, not in
     * PTMDataSyncMessage5.
     */
    public boolean transport_lights = false;
    public boolean real_daylight = false;
    public boolean remove_extra_entities = false;
    public boolean remove_thown_items = false;
    public boolean city_ambient_sounds = true;
    public boolean clear_vehicles_on_world_load = false;
    public boolean transport_announcements = false;

    /**
     * These use the same string handling as the switches above and are the last three arguments of
     * PTMDataSyncMessage5.
     */
    public boolean spawn_pedestrians = true;
    public boolean spawn_traffic = true;
    public boolean spawn_transport = true;

    /**
     * Makes an instance that holds only the field initializers. getInstance uses it as the factory
     * when nothing is stored and as the result when there is no server, and load starts from it.
     */
    private static PTMData create() {
        return new PTMData();
    }

    /**
     * Rebuilds an instance from a stored tag by starting from create() and then overwriting every
     * field. Because of that, no initializer survives a load: a key absent from the tag gives
     * whatever the tag getter returns for a missing key, not the default declared above. The keys
     * must match those written by m_7176_ character for character.
     */
    private static PTMData load(CompoundTag tag) {
        PTMData ptm_data = create();

        // The reads go doubles, ints, strings, then string-coded booleans. Their order has no
        // effect, because each value is looked up by its key name.
        ptm_data.latitude = tag.m_128459_("latitude");
        ptm_data.longitude = tag.m_128459_("longitude");
        ptm_data.escalator_speed = tag.m_128459_("escalator_speed");
        ptm_data.car_w = tag.m_128451_("car_w");
        ptm_data.car_rh = tag.m_128451_("car_rh");
        ptm_data.car_s = tag.m_128451_("car_s");
        ptm_data.car_n = tag.m_128451_("car_n");
        ptm_data.ambulance_w = tag.m_128451_("ambulance_w");
        ptm_data.ambulance_rh = tag.m_128451_("ambulance_rh");
        ptm_data.ambulance_s = tag.m_128451_("ambulance_s");
        ptm_data.ambulance_n = tag.m_128451_("ambulance_n");
        ptm_data.firetruck_w = tag.m_128451_("firetruck_w");
        ptm_data.firetruck_rh = tag.m_128451_("firetruck_rh");
        ptm_data.firetruck_s = tag.m_128451_("firetruck_s");
        ptm_data.firetruck_n = tag.m_128451_("firetruck_n");
        ptm_data.policecar_w = tag.m_128451_("policecar_w");
        ptm_data.policecar_rh = tag.m_128451_("policecar_rh");
        ptm_data.policecar_s = tag.m_128451_("policecar_s");
        ptm_data.policecar_n = tag.m_128451_("policecar_n");
        ptm_data.pedestrian_w = tag.m_128451_("pedestrian_w");
        ptm_data.pedestrian_rh = tag.m_128451_("pedestrian_rh");
        ptm_data.pedestrian_s = tag.m_128451_("pedestrian_s");
        ptm_data.pedestrian_n = tag.m_128451_("pedestrian_n");

        // The driving speeds are read as ints like the vehicle values; an int field needs the int
        // getter so the stored entry type lines up with m_128405_ in m_7176_.
        ptm_data.city_driving_speed = tag.m_128451_("city_driving_speed");
        ptm_data.world_driving_speed = tag.m_128451_("world_driving_speed");

        ptm_data.prc_sand = tag.m_128451_("prc_sand");
        ptm_data.prc_wood = tag.m_128451_("prc_wood");
        ptm_data.prc_stone = tag.m_128451_("prc_stone");
        ptm_data.prc_coal = tag.m_128451_("prc_coal");
        ptm_data.prc_iron = tag.m_128451_("prc_iron");
        ptm_data.prc_gold = tag.m_128451_("prc_gold");
        ptm_data.prc_lapis = tag.m_128451_("prc_lapis");
        ptm_data.prc_redstone = tag.m_128451_("prc_redstone");
        ptm_data.prc_emerald = tag.m_128451_("prc_emerald");
        ptm_data.prc_diamond = tag.m_128451_("prc_diamond");
        ptm_data.prc_scooter = tag.m_128451_("prc_scooter");
        ptm_data.prc_motorbike = tag.m_128451_("prc_motorbike");
        ptm_data.prc_car = tag.m_128451_("prc_car");
        ptm_data.prc_police_emcar = tag.m_128451_("prc_police_emcar");
        ptm_data.prc_ambulance = tag.m_128451_("prc_ambulance");
        ptm_data.prc_firetruck = tag.m_128451_("prc_firetruck");
        ptm_data.prc_bus = tag.m_128451_("prc_bus");
        ptm_data.prc_long_bus = tag.m_128451_("prc_long_bus");
        ptm_data.prc_old_trolleybus = tag.m_128451_("prc_old_trolleybus");
        ptm_data.prc_new_trolleybus = tag.m_128451_("prc_new_trolleybus");
        ptm_data.prc_long_trolleybus = tag.m_128451_("prc_long_trolleybus");
        ptm_data.prc_old_tram = tag.m_128451_("prc_old_tram");
        ptm_data.prc_modern_tram = tag.m_128451_("prc_modern_tram");
        ptm_data.prc_train_a = tag.m_128451_("prc_train_a");
        ptm_data.prc_train_b = tag.m_128451_("prc_train_b");
        ptm_data.prc_train_c = tag.m_128451_("prc_train_c");
        ptm_data.prc_train_d = tag.m_128451_("prc_train_d");
        ptm_data.prc_train_e = tag.m_128451_("prc_train_e");
        ptm_data.prc_skyway = tag.m_128451_("prc_skyway");
        ptm_data.prc_10F = tag.m_128451_("prc_10F");
        ptm_data.prc_100F = tag.m_128451_("prc_100F");
        ptm_data.start_fuel = tag.m_128451_("start_fuel");

        ptm_data.prc_ticket = tag.m_128451_("prc_ticket");
        ptm_data.prc_card = tag.m_128451_("prc_card");
        ptm_data.prc_ticket_10 = tag.m_128451_("prc_ticket_10");
        ptm_data.prc_ticket_24h = tag.m_128451_("prc_ticket_24h");
        ptm_data.prc_ticket_72h = tag.m_128451_("prc_ticket_72h");
        ptm_data.prc_ticket_week = tag.m_128451_("prc_ticket_week");
        ptm_data.prc_ticket_month = tag.m_128451_("prc_ticket_month");
        ptm_data.prc_taxi_starting = tag.m_128451_("prc_taxi_starting");
        ptm_data.prc_taxi_50B = tag.m_128451_("prc_taxi_50B");
        ptm_data.prc_scooter_20B = tag.m_128451_("prc_scooter_20B");

        // Strings come back exactly as stored, so sound names saved empty load as empty.
        ptm_data.snd_city = tag.m_128461_("snd_city");
        ptm_data.snd_port = tag.m_128461_("snd_port");
        ptm_data.snd_airport = tag.m_128461_("snd_airport");
        ptm_data.snd_depot = tag.m_128461_("snd_depot");
        ptm_data.snd_underground = tag.m_128461_("snd_underground");

        ptm_data.depot = tag.m_128461_("depot");
        ptm_data.pdt_walkable = tag.m_128461_("pdt_walkable");
        ptm_data.time_format = tag.m_128461_("time_format");
        // Booleans are stored as strings
        ptm_data.metric_units = Boolean.parseBoolean(tag.m_128461_("metric_units"));

        ptm_data.tram_old = Boolean.parseBoolean(tag.m_128461_("tram_old"));
        ptm_data.underground_old = Boolean.parseBoolean(tag.m_128461_("underground_old"));
        ptm_data.underground_scr = Boolean.parseBoolean(tag.m_128461_("underground_scr"));
        ptm_data.overground_old = Boolean.parseBoolean(tag.m_128461_("overground_old"));
        ptm_data.overground_electric = Boolean.parseBoolean(tag.m_128461_("overground_electric"));
        ptm_data.overground_scr = Boolean.parseBoolean(tag.m_128461_("overground_scr"));
        ptm_data.underground_escalators = Boolean.parseBoolean(tag.m_128461_("underground_escalators"));
        ptm_data.transport_lights = Boolean.parseBoolean(tag.m_128461_("transport_lights"));
        ptm_data.real_daylight = Boolean.parseBoolean(tag.m_128461_("real_daylight"));
        ptm_data.remove_extra_entities = Boolean.parseBoolean(tag.m_128461_("remove_extra_entities"));
        ptm_data.remove_thown_items = Boolean.parseBoolean(tag.m_128461_("remove_thown_items"));
        ptm_data.city_ambient_sounds = Boolean.parseBoolean(tag.m_128461_("city_ambient_sounds"));
        ptm_data.clear_vehicles_on_world_load = Boolean.parseBoolean(tag.m_128461_("clear_vehicles_on_world_load"));
        ptm_data.transport_announcements = Boolean.parseBoolean(tag.m_128461_("transport_announcements"));

        ptm_data.spawn_pedestrians = Boolean.parseBoolean(tag.m_128461_("spawn_pedestrians"));
        ptm_data.spawn_traffic = Boolean.parseBoolean(tag.m_128461_("spawn_traffic"));
        ptm_data.spawn_transport = Boolean.parseBoolean(tag.m_128461_("spawn_transport"));
        return ptm_data;
    }

    /**
     * Writes every field into the given tag under the keys load reads, and returns that same tag.
     * Booleans go through String.valueOf, so true is stored as "true" and false as "false", which
     * Boolean.parseBoolean in load turns back into the same values.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // The entry type used here must match the getter in load for the same key: m_128347_ pairs
        // with m_128459_, m_128405_ with m_128451_, and m_128359_ with m_128461_.
        tag.m_128347_("latitude", latitude);
        tag.m_128347_("longitude", longitude);
        tag.m_128347_("escalator_speed", escalator_speed);
        tag.m_128405_("car_w", car_w);
        tag.m_128405_("car_rh", car_rh);
        tag.m_128405_("car_s", car_s);
        tag.m_128405_("car_n", car_n);
        tag.m_128405_("ambulance_w", ambulance_w);
        tag.m_128405_("ambulance_rh", ambulance_rh);
        tag.m_128405_("ambulance_s", ambulance_s);
        tag.m_128405_("ambulance_n", ambulance_n);
        tag.m_128405_("firetruck_w", firetruck_w);
        tag.m_128405_("firetruck_rh", firetruck_rh);
        tag.m_128405_("firetruck_s", firetruck_s);
        tag.m_128405_("firetruck_n", firetruck_n);
        tag.m_128405_("policecar_w", policecar_w);
        tag.m_128405_("policecar_rh", policecar_rh);
        tag.m_128405_("policecar_s", policecar_s);
        tag.m_128405_("policecar_n", policecar_n);
        tag.m_128405_("pedestrian_w", pedestrian_w);
        tag.m_128405_("pedestrian_rh", pedestrian_rh);
        tag.m_128405_("pedestrian_s", pedestrian_s);
        tag.m_128405_("pedestrian_n", pedestrian_n);

        tag.m_128405_("city_driving_speed", city_driving_speed);
        tag.m_128405_("world_driving_speed", world_driving_speed);

        tag.m_128405_("prc_sand", prc_sand);
        tag.m_128405_("prc_wood", prc_wood);
        tag.m_128405_("prc_stone", prc_stone);
        tag.m_128405_("prc_coal", prc_coal);
        tag.m_128405_("prc_iron", prc_iron);
        tag.m_128405_("prc_gold", prc_gold);
        tag.m_128405_("prc_lapis", prc_lapis);
        tag.m_128405_("prc_redstone", prc_redstone);
        tag.m_128405_("prc_emerald", prc_emerald);
        tag.m_128405_("prc_diamond", prc_diamond);
        tag.m_128405_("prc_scooter", prc_scooter);
        tag.m_128405_("prc_motorbike", prc_motorbike);
        tag.m_128405_("prc_car", prc_car);
        tag.m_128405_("prc_police_emcar", prc_police_emcar);
        tag.m_128405_("prc_ambulance", prc_ambulance);
        tag.m_128405_("prc_firetruck", prc_firetruck);
        tag.m_128405_("prc_bus", prc_bus);
        tag.m_128405_("prc_long_bus", prc_long_bus);
        tag.m_128405_("prc_old_trolleybus", prc_old_trolleybus);
        tag.m_128405_("prc_new_trolleybus", prc_new_trolleybus);
        tag.m_128405_("prc_long_trolleybus", prc_long_trolleybus);
        tag.m_128405_("prc_old_tram", prc_old_tram);
        tag.m_128405_("prc_modern_tram", prc_modern_tram);
        tag.m_128405_("prc_train_a", prc_train_a);
        tag.m_128405_("prc_train_b", prc_train_b);
        tag.m_128405_("prc_train_c", prc_train_c);
        tag.m_128405_("prc_train_d", prc_train_d);
        tag.m_128405_("prc_train_e", prc_train_e);
        tag.m_128405_("prc_skyway", prc_skyway);
        tag.m_128405_("prc_10F", prc_10F);
        tag.m_128405_("prc_100F", prc_100F);
        tag.m_128405_("start_fuel", start_fuel);

        tag.m_128405_("prc_ticket", prc_ticket);
        tag.m_128405_("prc_card", prc_card);
        tag.m_128405_("prc_ticket_10", prc_ticket_10);
        tag.m_128405_("prc_ticket_24h", prc_ticket_24h);
        tag.m_128405_("prc_ticket_72h", prc_ticket_72h);
        tag.m_128405_("prc_ticket_week", prc_ticket_week);
        tag.m_128405_("prc_ticket_month", prc_ticket_month);
        tag.m_128405_("prc_taxi_starting", prc_taxi_starting);
        tag.m_128405_("prc_taxi_50B", prc_taxi_50B);
        tag.m_128405_("prc_scooter_20B", prc_scooter_20B);

        tag.m_128359_("snd_city", snd_city);
        tag.m_128359_("snd_port", snd_port);
        tag.m_128359_("snd_airport", snd_airport);
        tag.m_128359_("snd_depot", snd_depot);
        tag.m_128359_("snd_underground", snd_underground);

        tag.m_128359_("depot", depot);
        tag.m_128359_("pdt_walkable", pdt_walkable);
        tag.m_128359_("time_format", time_format);
        // metric_units is written in the string block, next to time_format, but load decodes it
        // the same way as the other booleans.
        tag.m_128359_("metric_units", String.valueOf(metric_units));

        tag.m_128359_("tram_old", String.valueOf(tram_old));
        tag.m_128359_("underground_old", String.valueOf(underground_old));
        tag.m_128359_("underground_scr", String.valueOf(underground_scr));
        tag.m_128359_("overground_old", String.valueOf(overground_old));
        tag.m_128359_("overground_electric", String.valueOf(overground_electric));
        tag.m_128359_("overground_scr", String.valueOf(overground_scr));
        tag.m_128359_("underground_escalators", String.valueOf(underground_escalators));
        tag.m_128359_("transport_lights", String.valueOf(transport_lights));
        tag.m_128359_("real_daylight", String.valueOf(real_daylight));
        tag.m_128359_("remove_extra_entities", String.valueOf(remove_extra_entities));
        tag.m_128359_("remove_thown_items", String.valueOf(remove_thown_items));
        tag.m_128359_("city_ambient_sounds", String.valueOf(city_ambient_sounds));
        tag.m_128359_("clear_vehicles_on_world_load", String.valueOf(clear_vehicles_on_world_load));
        tag.m_128359_("transport_announcements", String.valueOf(transport_announcements));

        tag.m_128359_("spawn_pedestrians", String.valueOf(spawn_pedestrians));
        tag.m_128359_("spawn_traffic", String.valueOf(spawn_traffic));
        tag.m_128359_("spawn_transport", String.valueOf(spawn_transport));
        return tag;
    }

    /**
     * Returns the stored instance that belongs to the level's server, or a new unstored default
     * instance when the level reports no server.
     */
    public static PTMData getInstance(LevelAccessor level) {
        MinecraftServer server = level.m_7654_();
        // On this path the returned object is not held by any storage reached here. Changes made
        // to it are therefore not found by the next call, which gets another fresh instance.
        if(server == null) return create();
        // The lookup goes through the server alone, so any level of the same server makes the same
        // call. PTMData::load handles an existing "ptm-data" entry and PTMData::create supplies
        // one when there is none. Renaming the key would make earlier stored values unreachable.
        return server.m_129783_().m_8895_().m_164861_(PTMData::load, PTMData::create, "ptm-data");
    }

    /**
     * Calls the inherited SavedData method m_77762_ on this instance. The static save calls it
     * last, after every field has been copied in.
     */
    public void save() {
        m_77762_();
    }

    /**
     * Pushes the current PTMStaticData values into the stored instance. On the server it copies
     * field by field and ends with save(). On a client it changes nothing locally and sends
     * PTMDataSaveMessage to the server instead.
     */
    public static void save(LevelAccessor level) {
        // PTMWorld.isServer picks the branch, so callers on either side can use the same call.
        if(PTMWorld.isServer(level)) {
            PTMData ptm_data = PTMData.getInstance(level);
            // Each field of this class has a copy line here. A field left out would keep its
            // previously stored value after this save.
            ptm_data.latitude = PTMStaticData.latitude;
            ptm_data.longitude = PTMStaticData.longitude;
            ptm_data.escalator_speed = PTMStaticData.escalator_speed;
            ptm_data.car_w = PTMStaticData.car_w;
            ptm_data.car_rh = PTMStaticData.car_rh;
            ptm_data.car_s = PTMStaticData.car_s;
            ptm_data.car_n = PTMStaticData.car_n;
            ptm_data.ambulance_w = PTMStaticData.ambulance_w;
            ptm_data.ambulance_rh = PTMStaticData.ambulance_rh;
            ptm_data.ambulance_s = PTMStaticData.ambulance_s;
            ptm_data.ambulance_n = PTMStaticData.ambulance_n;
            ptm_data.firetruck_w = PTMStaticData.firetruck_w;
            ptm_data.firetruck_rh = PTMStaticData.firetruck_rh;
            ptm_data.firetruck_s = PTMStaticData.firetruck_s;
            ptm_data.firetruck_n = PTMStaticData.firetruck_n;
            ptm_data.policecar_w = PTMStaticData.policecar_w;
            ptm_data.policecar_rh = PTMStaticData.policecar_rh;
            ptm_data.policecar_s = PTMStaticData.policecar_s;
            ptm_data.policecar_n = PTMStaticData.policecar_n;
            ptm_data.pedestrian_w = PTMStaticData.pedestrian_w;
            ptm_data.pedestrian_rh = PTMStaticData.pedestrian_rh;
            ptm_data.pedestrian_s = PTMStaticData.pedestrian_s;
            ptm_data.pedestrian_n = PTMStaticData.pedestrian_n;
            ptm_data.city_driving_speed = PTMStaticData.city_driving_speed;
            ptm_data.world_driving_speed = PTMStaticData.world_driving_speed;
            ptm_data.prc_sand = PTMStaticData.prc_sand;
            ptm_data.prc_wood = PTMStaticData.prc_wood;
            ptm_data.prc_stone = PTMStaticData.prc_stone;
            ptm_data.prc_coal = PTMStaticData.prc_coal;
            ptm_data.prc_iron = PTMStaticData.prc_iron;
            ptm_data.prc_gold = PTMStaticData.prc_gold;
            ptm_data.prc_lapis = PTMStaticData.prc_lapis;
            ptm_data.prc_redstone = PTMStaticData.prc_redstone;
            ptm_data.prc_emerald = PTMStaticData.prc_emerald;
            ptm_data.prc_diamond = PTMStaticData.prc_diamond;
            ptm_data.prc_scooter = PTMStaticData.prc_scooter;
            ptm_data.prc_motorbike = PTMStaticData.prc_motorbike;
            ptm_data.prc_car = PTMStaticData.prc_car;
            ptm_data.prc_police_emcar = PTMStaticData.prc_police_emcar;
            ptm_data.prc_ambulance = PTMStaticData.prc_ambulance;
            ptm_data.prc_firetruck = PTMStaticData.prc_firetruck;
            ptm_data.prc_bus = PTMStaticData.prc_bus;
            ptm_data.prc_old_trolleybus = PTMStaticData.prc_old_trolleybus;
            ptm_data.prc_new_trolleybus = PTMStaticData.prc_new_trolleybus;
            ptm_data.prc_long_trolleybus = PTMStaticData.prc_long_trolleybus;
            ptm_data.prc_old_tram = PTMStaticData.prc_old_tram;
            ptm_data.prc_modern_tram = PTMStaticData.prc_modern_tram;
            ptm_data.prc_long_bus = PTMStaticData.prc_long_bus;
            ptm_data.prc_train_a = PTMStaticData.prc_train_a;
            ptm_data.prc_train_b = PTMStaticData.prc_train_b;
            ptm_data.prc_train_c = PTMStaticData.prc_train_c;
            ptm_data.prc_train_d = PTMStaticData.prc_train_d;
            ptm_data.prc_train_e = PTMStaticData.prc_train_e;
            ptm_data.prc_skyway = PTMStaticData.prc_skyway;
            ptm_data.prc_10F = PTMStaticData.prc_10F;
            ptm_data.prc_100F = PTMStaticData.prc_100F;
            ptm_data.start_fuel = PTMStaticData.start_fuel;

            ptm_data.prc_ticket = PTMStaticData.prc_ticket;
            ptm_data.prc_card = PTMStaticData.prc_card;
            ptm_data.prc_ticket_10 = PTMStaticData.prc_ticket_10;
            ptm_data.prc_ticket_24h = PTMStaticData.prc_ticket_24h;
            ptm_data.prc_ticket_72h = PTMStaticData.prc_ticket_72h;
            ptm_data.prc_ticket_week = PTMStaticData.prc_ticket_week;
            ptm_data.prc_ticket_month = PTMStaticData.prc_ticket_month;
            ptm_data.prc_taxi_starting = PTMStaticData.prc_taxi_starting;
            ptm_data.prc_taxi_50B = PTMStaticData.prc_taxi_50B;
            ptm_data.prc_scooter_20B = PTMStaticData.prc_scooter_20B;

            ptm_data.snd_city = PTMStaticData.snd_city;
            ptm_data.snd_port = PTMStaticData.snd_port;
            ptm_data.snd_airport = PTMStaticData.snd_airport;
            ptm_data.snd_depot = PTMStaticData.snd_depot;
            ptm_data.snd_underground = PTMStaticData.snd_underground;

            ptm_data.depot = PTMStaticData.depot;
            ptm_data.pdt_walkable = PTMStaticData.pdt_walkable;
            ptm_data.time_format = PTMStaticData.time_format;
            ptm_data.metric_units = PTMStaticData.metric_units;

            ptm_data.tram_old = PTMStaticData.tram_old;
            ptm_data.underground_old = PTMStaticData.underground_old;
            ptm_data.underground_scr = PTMStaticData.underground_scr;
            ptm_data.overground_old = PTMStaticData.overground_old;
            ptm_data.overground_electric = PTMStaticData.overground_electric;
            ptm_data.overground_scr = PTMStaticData.overground_scr;
            ptm_data.underground_escalators = PTMStaticData.underground_escalators;
            ptm_data.transport_lights = PTMStaticData.transport_lights;
            ptm_data.real_daylight = PTMStaticData.real_daylight;
            ptm_data.remove_extra_entities = PTMStaticData.remove_extra_entities;
            ptm_data.remove_thown_items = PTMStaticData.remove_thown_items;
            ptm_data.city_ambient_sounds = PTMStaticData.city_ambient_sounds;
            ptm_data.clear_vehicles_on_world_load = PTMStaticData.clear_vehicles_on_world_load;
            ptm_data.transport_announcements = PTMStaticData.transport_announcements;

            ptm_data.spawn_pedestrians = PTMStaticData.spawn_pedestrians;
            ptm_data.spawn_traffic = PTMStaticData.spawn_traffic;
            ptm_data.spawn_transport = PTMStaticData.spawn_transport;
            // Runs only after the last copy, so at this point the instance already holds the whole
            // new set of values.
            ptm_data.save();
        } else {
            // The message carries only the value 0 and none of the settings. Whatever the server
            // saves therefore comes from the server's own data, not from this client's
            // PTMStaticData.
            ModNetwork.INSTANCE.sendToServer(new PTMDataSaveMessage(0));
        }
    }

    /**
     * The reverse of the static save. On the server it loads the stored instance into
     * PTMStaticData and then broadcasts every value. On a client it sends PTMDataReadMessage and
     * changes nothing locally.
     */
    public static void read(LevelAccessor level) {
        if(PTMWorld.isServer(level)) {
            PTMData ptm_data = PTMData.getInstance(level);
            // The static fields are all updated before any message is built. Server code that
            // reads PTMStaticData sees the stored values even before the clients receive them.
            PTMStaticData.latitude = ptm_data.latitude;
            PTMStaticData.longitude = ptm_data.longitude;
            PTMStaticData.escalator_speed = ptm_data.escalator_speed;
            PTMStaticData.car_w = ptm_data.car_w;
            PTMStaticData.car_rh = ptm_data.car_rh;
            PTMStaticData.car_s = ptm_data.car_s;
            PTMStaticData.car_n = ptm_data.car_n;
            PTMStaticData.ambulance_w = ptm_data.ambulance_w;
            PTMStaticData.ambulance_rh = ptm_data.ambulance_rh;
            PTMStaticData.ambulance_s = ptm_data.ambulance_s;
            PTMStaticData.ambulance_n = ptm_data.ambulance_n;
            PTMStaticData.firetruck_w = ptm_data.firetruck_w;
            PTMStaticData.firetruck_rh = ptm_data.firetruck_rh;
            PTMStaticData.firetruck_s = ptm_data.firetruck_s;
            PTMStaticData.firetruck_n = ptm_data.firetruck_n;
            PTMStaticData.policecar_w = ptm_data.policecar_w;
            PTMStaticData.policecar_rh = ptm_data.policecar_rh;
            PTMStaticData.policecar_s = ptm_data.policecar_s;
            PTMStaticData.policecar_n = ptm_data.policecar_n;
            PTMStaticData.pedestrian_w = ptm_data.pedestrian_w;
            PTMStaticData.pedestrian_rh = ptm_data.pedestrian_rh;
            PTMStaticData.pedestrian_s = ptm_data.pedestrian_s;
            PTMStaticData.pedestrian_n = ptm_data.pedestrian_n;
            PTMStaticData.city_driving_speed = ptm_data.city_driving_speed;
            PTMStaticData.world_driving_speed = ptm_data.world_driving_speed;
            PTMStaticData.prc_sand = ptm_data.prc_sand;
            PTMStaticData.prc_wood = ptm_data.prc_wood;
            PTMStaticData.prc_stone = ptm_data.prc_stone;
            PTMStaticData.prc_coal = ptm_data.prc_coal;
            PTMStaticData.prc_iron = ptm_data.prc_iron;
            PTMStaticData.prc_gold = ptm_data.prc_gold;
            PTMStaticData.prc_lapis = ptm_data.prc_lapis;
            PTMStaticData.prc_redstone = ptm_data.prc_redstone;
            PTMStaticData.prc_emerald = ptm_data.prc_emerald;
            PTMStaticData.prc_diamond = ptm_data.prc_diamond;
            PTMStaticData.prc_scooter = ptm_data.prc_scooter;
            PTMStaticData.prc_motorbike = ptm_data.prc_motorbike;
            PTMStaticData.prc_car = ptm_data.prc_car;
            PTMStaticData.prc_police_emcar = ptm_data.prc_police_emcar;
            PTMStaticData.prc_ambulance = ptm_data.prc_ambulance;
            PTMStaticData.prc_firetruck = ptm_data.prc_firetruck;
            PTMStaticData.prc_bus = ptm_data.prc_bus;
            PTMStaticData.prc_long_bus = ptm_data.prc_long_bus;
            PTMStaticData.prc_old_trolleybus = ptm_data.prc_old_trolleybus;
            PTMStaticData.prc_new_trolleybus = ptm_data.prc_new_trolleybus;
            PTMStaticData.prc_long_trolleybus = ptm_data.prc_long_trolleybus;
            PTMStaticData.prc_old_tram = ptm_data.prc_old_tram;
            PTMStaticData.prc_modern_tram = ptm_data.prc_modern_tram;
            PTMStaticData.prc_train_a = ptm_data.prc_train_a;
            PTMStaticData.prc_train_b = ptm_data.prc_train_b;
            PTMStaticData.prc_train_c = ptm_data.prc_train_c;
            PTMStaticData.prc_train_d = ptm_data.prc_train_d;
            PTMStaticData.prc_train_e = ptm_data.prc_train_e;
            PTMStaticData.prc_skyway = ptm_data.prc_skyway;
            PTMStaticData.prc_10F = ptm_data.prc_10F;
            PTMStaticData.prc_100F = ptm_data.prc_100F;
            PTMStaticData.start_fuel = ptm_data.start_fuel;

            PTMStaticData.prc_ticket = ptm_data.prc_ticket;
            PTMStaticData.prc_card = ptm_data.prc_card;
            PTMStaticData.prc_ticket_10 = ptm_data.prc_ticket_10;
            PTMStaticData.prc_ticket_24h = ptm_data.prc_ticket_24h;
            PTMStaticData.prc_ticket_72h = ptm_data.prc_ticket_72h;
            PTMStaticData.prc_ticket_week = ptm_data.prc_ticket_week;
            PTMStaticData.prc_ticket_month = ptm_data.prc_ticket_month;
            PTMStaticData.prc_taxi_starting = ptm_data.prc_taxi_starting;
            PTMStaticData.prc_taxi_50B = ptm_data.prc_taxi_50B;
            PTMStaticData.prc_scooter_20B = ptm_data.prc_scooter_20B;

            PTMStaticData.snd_city = ptm_data.snd_city;
            PTMStaticData.snd_port = ptm_data.snd_port;
            PTMStaticData.snd_airport = ptm_data.snd_airport;
            PTMStaticData.snd_depot = ptm_data.snd_depot;
            PTMStaticData.snd_underground = ptm_data.snd_underground;

            PTMStaticData.depot = ptm_data.depot;
            PTMStaticData.pdt_walkable = ptm_data.pdt_walkable;
            PTMStaticData.time_format = ptm_data.time_format;
            PTMStaticData.metric_units = ptm_data.metric_units;

            PTMStaticData.tram_old = ptm_data.tram_old;
            PTMStaticData.underground_old = ptm_data.underground_old;
            PTMStaticData.underground_scr = ptm_data.underground_scr;
            PTMStaticData.overground_old = ptm_data.overground_old;
            PTMStaticData.overground_electric = ptm_data.overground_electric;
            PTMStaticData.overground_scr = ptm_data.overground_scr;
            PTMStaticData.underground_escalators = ptm_data.underground_escalators;
            PTMStaticData.transport_lights = ptm_data.transport_lights;
            PTMStaticData.real_daylight = ptm_data.real_daylight;
            PTMStaticData.remove_extra_entities = ptm_data.remove_extra_entities;
            PTMStaticData.remove_thown_items = ptm_data.remove_thown_items;
            PTMStaticData.city_ambient_sounds = ptm_data.city_ambient_sounds;
            PTMStaticData.clear_vehicles_on_world_load = ptm_data.clear_vehicles_on_world_load;
            PTMStaticData.transport_announcements = ptm_data.transport_announcements;

            PTMStaticData.spawn_pedestrians = ptm_data.spawn_pedestrians;
            PTMStaticData.spawn_traffic = ptm_data.spawn_traffic;
            PTMStaticData.spawn_transport = ptm_data.spawn_transport;

            // Six messages, each sent to every connected player through PacketDistributor.ALL,
            // carry all the fields between them. The receivers depend on argument positions, and
            // most arguments are ints, so swapping two here would still compile and would swap the
            // values on the client. This first message holds four vehicle kinds with four values
            // each, in the order w, rh, s, n.
            ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), new PTMDataSyncMessage1(
                    ptm_data.car_w, ptm_data.car_rh, ptm_data.car_s, ptm_data.car_n,
                    ptm_data.policecar_w, ptm_data.policecar_rh, ptm_data.policecar_s, ptm_data.policecar_n,
                    ptm_data.ambulance_w, ptm_data.ambulance_rh, ptm_data.ambulance_s, ptm_data.ambulance_n,
                    ptm_data.firetruck_w, ptm_data.firetruck_rh, ptm_data.firetruck_s, ptm_data.firetruck_n));
            // Sixteen ints: the ten material prices from prc_sand to prc_diamond, then the six
            // from prc_scooter to prc_firetruck.
            ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), new PTMDataSyncMessage2(
                    ptm_data.prc_sand, ptm_data.prc_wood, ptm_data.prc_stone, ptm_data.prc_coal,
                    ptm_data.prc_iron, ptm_data.prc_gold, ptm_data.prc_lapis, ptm_data.prc_redstone,
                    ptm_data.prc_emerald, ptm_data.prc_diamond ,ptm_data.prc_scooter, ptm_data.prc_motorbike,
                    ptm_data.prc_car, ptm_data.prc_police_emcar, ptm_data.prc_ambulance, ptm_data.prc_firetruck));
            // Sixteen ints in declaration order, from prc_bus through prc_train_e, then
            // prc_skyway, prc_10F, prc_100F and start_fuel.
            ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), new PTMDataSyncMessage3(
                    ptm_data.prc_bus, ptm_data.prc_long_bus, ptm_data.prc_old_trolleybus, ptm_data.prc_new_trolleybus, ptm_data.prc_long_trolleybus,
                    ptm_data.prc_old_tram, ptm_data.prc_modern_tram, ptm_data.prc_train_a, ptm_data.prc_train_b, ptm_data.prc_train_c, ptm_data.prc_train_d,
                    ptm_data.prc_train_e, ptm_data.prc_skyway, ptm_data.prc_10F, ptm_data.prc_100F, ptm_data.start_fuel
                    ));
            // Mixed types, 4 + 2 + 10 + 3 = 19 arguments: the pedestrian four, the two driving
            // speeds, the ten fare ints, then the doubles latitude, longitude and escalator_speed.
            ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), new PTMDataSyncMessage4(
                    ptm_data.pedestrian_w, ptm_data.pedestrian_rh, ptm_data.pedestrian_s, ptm_data.pedestrian_n,
                    ptm_data.city_driving_speed, ptm_data.world_driving_speed,
                    ptm_data.prc_ticket, ptm_data.prc_card, ptm_data.prc_ticket_10, ptm_data.prc_ticket_24h, ptm_data.prc_ticket_72h, ptm_data.prc_ticket_week, ptm_data.prc_ticket_month, ptm_data.prc_taxi_starting, ptm_data.prc_taxi_50B, ptm_data.prc_scooter_20B,
                    ptm_data.latitude, ptm_data.longitude, ptm_data.escalator_speed));
            // Seventeen booleans: metric_units, the thirteen switches in declaration order with
            // transport_lights skipped, then the three spawn switches.
            ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), new PTMDataSyncMessage5(
                    ptm_data.metric_units, ptm_data.tram_old, ptm_data.underground_old, ptm_data.underground_scr, ptm_data.overground_old, ptm_data.overground_electric, ptm_data.overground_scr,
                    ptm_data.underground_escalators,  ptm_data.real_daylight, ptm_data.remove_extra_entities, ptm_data.remove_thown_items, ptm_data.city_ambient_sounds, ptm_data.clear_vehicles_on_world_load, ptm_data.transport_announcements,
                    ptm_data.spawn_pedestrians, ptm_data.spawn_traffic, ptm_data.spawn_transport));
            // Eight strings (the five sound names, then depot, pdt_walkable and time_format),
            // followed by the boolean transport_lights as the ninth argument.
            ModNetwork.INSTANCE.send(PacketDistributor.ALL.noArg(), new PTMDataSyncMessage6(
                    ptm_data.snd_city, ptm_data.snd_port, ptm_data.snd_airport, ptm_data.snd_depot, ptm_data.snd_underground,
                    ptm_data.depot, ptm_data.pdt_walkable, ptm_data.time_format, ptm_data.transport_lights));
        } else {
            // This branch reads nothing on the client; it sends PTMDataReadMessage with the value
            // 0 and no settings to the server.
            ModNetwork.INSTANCE.sendToServer(new PTMDataReadMessage(0));
        }
    }
}
