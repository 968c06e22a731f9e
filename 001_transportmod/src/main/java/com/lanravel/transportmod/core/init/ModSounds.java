package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds every sound event of the mod as a deferred registry entry. The fields are only handles:
 * the SoundEvent objects are built when the sound registry event fires, not when this class loads.
 * So get() on any field works only after SOUNDS has been attached to the mod event bus and that
 * event has run.
 */
public class ModSounds {

    /**
     * This namespace has to match the one in every ResourceLocation below. The register call files
     * each entry under "transportmod:<name>", and the SoundEvent carries its own location. If the
     * two namespaces differ, the registry ID and the key the client looks up in sounds.json
     * diverge.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    //----------------------------------------------------- Sounds ------------------------------------------------------------------
    public static final RegistryObject<SoundEvent> CLOCK_BELL1 = SOUNDS.register("clock_bell1", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell1")));
    /**
     * Every entry follows one pattern: the register name and the ResourceLocation path are the
     * same string. A new entry should keep them identical, for the reason given on SOUNDS. The
     * string must be a valid resource path, such as lowercase letters, digits and underscores.
     * Otherwise ResourceLocation rejects it when the supplier runs.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL2 = SOUNDS.register("clock_bell2", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell2")));
    public static final RegistryObject<SoundEvent> CLOCK_BELL3 = SOUNDS.register("clock_bell3", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell3")));
    public static final RegistryObject<SoundEvent> CLOCK_BELL4 = SOUNDS.register("clock_bell4", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell4")));
    public static final RegistryObject<SoundEvent> CLOCK_HALF3 = SOUNDS.register("clock_half3", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_half3")));
    public static final RegistryObject<SoundEvent> CLOCK_HALF4 = SOUNDS.register("clock_half4", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_half4")));
    public static final RegistryObject<SoundEvent> CLOCK_HOUR12 = SOUNDS.register("clock_hour12", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_hour12")));
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT12 = SOUNDS.register("clock_midnight12", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_midnight12")));
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT34 = SOUNDS.register("clock_midnight34", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_midnight34")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE12 = SOUNDS.register("clock_minute12", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute12")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE3 = SOUNDS.register("clock_minute3", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute3")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE4 = SOUNDS.register("clock_minute4", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute4")));
    public static final RegistryObject<SoundEvent> CLOCK_MOVING12 = SOUNDS.register("clock_moving12", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_moving12")));
    public static final RegistryObject<SoundEvent> CLOCK_QUARTER4 = SOUNDS.register("clock_quarter4", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_quarter4")));

    /**
     * Register names must be unique within SOUNDS, since DeferredRegister throws on a duplicate
     * name. Entries also cannot be added after the registry event has fired, so all of them stay
     * as static fields here.
     */
    public static final RegistryObject<SoundEvent> CARD_SWITCH = SOUNDS.register("card_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "card_switch")));
    public static final RegistryObject<SoundEvent> RUMBLE_SWITCH = SOUNDS.register("rumble_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "rumble_switch")));
    public static final RegistryObject<SoundEvent> BUTTON_SWITCH = SOUNDS.register("button_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "button_switch")));
    public static final RegistryObject<SoundEvent> HEAVY_SWITCH = SOUNDS.register("heavy_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "heavy_switch")));
    public static final RegistryObject<SoundEvent> LIGHT_SWITCH = SOUNDS.register("light_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "light_switch")));
    public static final RegistryObject<SoundEvent> TRAFFIC_SWITCH = SOUNDS.register("traffic_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "traffic_switch")));

    /**
     * The register string, not the Java field name, is the persistent ID. Renaming a field is
     * local to the code. Changing a string means the matching key in
     * assets/transportmod/sounds.json and any command or data that names the sound by ID must
     * change with it.
     */
    public static final RegistryObject<SoundEvent> GONG_BUS = SOUNDS.register("gong_bus", () -> new SoundEvent(new ResourceLocation("transportmod", "gong_bus")));
    public static final RegistryObject<SoundEvent> GONG_TRAM = SOUNDS.register("gong_tram", () -> new SoundEvent(new ResourceLocation("transportmod", "gong_tram")));
    public static final RegistryObject<SoundEvent> GONG_TRAIN = SOUNDS.register("gong_train", () -> new SoundEvent(new ResourceLocation("transportmod", "gong_train")));
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_PLACE = SOUNDS.register("rail_builder_place", () -> new SoundEvent(new ResourceLocation("transportmod", "rail_builder_place")));
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_REMOVE = SOUNDS.register("rail_builder_remove", () -> new SoundEvent(new ResourceLocation("transportmod", "rail_builder_remove")));
    public static final RegistryObject<SoundEvent> ELECTRIC_LINE_COLLISION = SOUNDS.register("electric_line_collision", () -> new SoundEvent(new ResourceLocation("transportmod", "electric_line_collision")));
    public static final RegistryObject<SoundEvent> CURRENT_ON = SOUNDS.register("current_on", () -> new SoundEvent(new ResourceLocation("transportmod", "current_on")));
    public static final RegistryObject<SoundEvent> CURRENT_OFF = SOUNDS.register("current_off", () -> new SoundEvent(new ResourceLocation("transportmod", "current_off")));
    public static final RegistryObject<SoundEvent> CURRENT_LOW = SOUNDS.register("current_low", () -> new SoundEvent(new ResourceLocation("transportmod", "current_low")));
    public static final RegistryObject<SoundEvent> DOOR_WARNING = SOUNDS.register("door_warning", () -> new SoundEvent(new ResourceLocation("transportmod", "door_warning")));
    public static final RegistryObject<SoundEvent> GATE_OPEN = SOUNDS.register("gate_open", () -> new SoundEvent(new ResourceLocation("transportmod", "gate_open")));
    public static final RegistryObject<SoundEvent> GATE_CLOSE = SOUNDS.register("gate_close", () -> new SoundEvent(new ResourceLocation("transportmod", "gate_close")));
    public static final RegistryObject<SoundEvent> FIRE_STATION_ALARM = SOUNDS.register("fire_station_alarm", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_station_alarm")));
    public static final RegistryObject<SoundEvent> SMOKE_ALARM = SOUNDS.register("smoke_alarm", () -> new SoundEvent(new ResourceLocation("transportmod", "smoke_alarm")));
    public static final RegistryObject<SoundEvent> ATM_BEEP = SOUNDS.register("atm_beep", () -> new SoundEvent(new ResourceLocation("transportmod", "atm_beep")));
    public static final RegistryObject<SoundEvent> ATM_ENTER = SOUNDS.register("atm_enter", () -> new SoundEvent(new ResourceLocation("transportmod", "atm_enter")));

    /**
     * Both of these belong in SOUNDS like every other entry. Registering a sound elsewhere would
     * skip the shared namespace and event timing that this class enforces.
     */
    public static final RegistryObject<SoundEvent> RAIL_CROSSING = SOUNDS.register("rail_crossing", () -> new SoundEvent(new ResourceLocation("transportmod", "rail_crossing")));
    public static final RegistryObject<SoundEvent> STOP_BELL = SOUNDS.register("stop_bell", () -> new SoundEvent(new ResourceLocation("transportmod", "stop_bell")));


    /**
     * Each vehicle group below uses the same suffixes (idle, stop, move, crash, start). The sets
     * are not complete, though: only the car group has gear, horn, hit and runover, and the lorrie
     * and motorbike groups have five of the base suffixes each.
     */
    public static final RegistryObject<SoundEvent> CAR_IDLE = SOUNDS.register("car_idle", () -> new SoundEvent(new ResourceLocation("transportmod", "car_idle")));
    public static final RegistryObject<SoundEvent> CAR_GEAR = SOUNDS.register("car_gear", () -> new SoundEvent(new ResourceLocation("transportmod", "car_gear")));
    public static final RegistryObject<SoundEvent> CAR_STOP = SOUNDS.register("car_stop", () -> new SoundEvent(new ResourceLocation("transportmod", "car_stop")));
    public static final RegistryObject<SoundEvent> CAR_MOVE = SOUNDS.register("car_move", () -> new SoundEvent(new ResourceLocation("transportmod", "car_move")));
    public static final RegistryObject<SoundEvent> CAR_CRASH = SOUNDS.register("car_crash", () -> new SoundEvent(new ResourceLocation("transportmod", "car_crash")));
    public static final RegistryObject<SoundEvent> CAR_RUNOVER = SOUNDS.register("car_runover", () -> new SoundEvent(new ResourceLocation("transportmod", "car_runover")));
    public static final RegistryObject<SoundEvent> CAR_START = SOUNDS.register("car_start", () -> new SoundEvent(new ResourceLocation("transportmod", "car_start")));
    public static final RegistryObject<SoundEvent> CAR_HORN = SOUNDS.register("car_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "car_horn")));
    public static final RegistryObject<SoundEvent> CAR_HIT = SOUNDS.register("car_hit", () -> new SoundEvent(new ResourceLocation("transportmod", "car_hit")));
    /**
     * These two use the spelling "ridable" in both field and ID. Any reference must match that
     * spelling.
     */
    public static final RegistryObject<SoundEvent> RIDABLE_START = SOUNDS.register("ridable_start", () -> new SoundEvent(new ResourceLocation("transportmod", "ridable_start")));
    public static final RegistryObject<SoundEvent> RIDABLE_NOSTART = SOUNDS.register("ridable_nostart", () -> new SoundEvent(new ResourceLocation("transportmod", "ridable_nostart")));
    public static final RegistryObject<SoundEvent> QUIET_STEP = SOUNDS.register("quiet_step", () -> new SoundEvent(new ResourceLocation("transportmod", "quiet_step")));


    /**
     * The ID prefix is "lorrie", and sounds.json must use the same spelling for these five keys.
     */
    public static final RegistryObject<SoundEvent> LORRIE_IDLE = SOUNDS.register("lorrie_idle", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_idle")));
    public static final RegistryObject<SoundEvent> LORRIE_STOP = SOUNDS.register("lorrie_stop", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_stop")));
    public static final RegistryObject<SoundEvent> LORRIE_MOVE = SOUNDS.register("lorrie_move", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_move")));
    public static final RegistryObject<SoundEvent> LORRIE_CRASH = SOUNDS.register("lorrie_crash", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_crash")));
    public static final RegistryObject<SoundEvent> LORRIE_START = SOUNDS.register("lorrie_start", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_start")));

    public static final RegistryObject<SoundEvent> MOTORBIKE_IDLE = SOUNDS.register("motorbike_idle", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_idle")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_STOP = SOUNDS.register("motorbike_stop", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_stop")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_MOVE = SOUNDS.register("motorbike_move", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_move")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_CRASH = SOUNDS.register("motorbike_crash", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_crash")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_START = SOUNDS.register("motorbike_start", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_start")));
    public static final RegistryObject<SoundEvent> SCOOTER_MOVE = SOUNDS.register("scooter_move", () -> new SoundEvent(new ResourceLocation("transportmod", "scooter_move")));

    /**
     * The register names in this group are not uniformly shortened. Some use "_reg" and others
     * "_regular". The strings must keep matching the sounds.json keys exactly as written.
     */
    public static final RegistryObject<SoundEvent> AMBULANCE_FAST = SOUNDS.register("ambulance_fast", () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_fast")));
    /**
     * The field says REGULAR but the registered ID is "ambulance_reg". Lookups by ID must use the
     * short form.
     */
    public static final RegistryObject<SoundEvent> AMBULANCE_REGULAR = SOUNDS.register("ambulance_reg", () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_reg")));
    /**
     * Unlike its neighbours, this entry's ID spells out "ems_regular" in full.
     */
    public static final RegistryObject<SoundEvent> EMS_REGULAR = SOUNDS.register("ems_regular", () -> new SoundEvent(new ResourceLocation("transportmod", "ems_regular")));
    public static final RegistryObject<SoundEvent> EMS_FAST = SOUNDS.register("ems_fast", () -> new SoundEvent(new ResourceLocation("transportmod", "ems_fast")));
    /**
     * Registered as "fire_reg", not "fire_regular".
     */
    public static final RegistryObject<SoundEvent> FIRE_REGULAR = SOUNDS.register("fire_reg", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_reg")));
    public static final RegistryObject<SoundEvent> FIRE_INTERSECTION = SOUNDS.register("fire_intersection", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_intersection")));
    /**
     * Registered as "police_reg", not "police_regular".
     */
    public static final RegistryObject<SoundEvent> POLICE_REGULAR = SOUNDS.register("police_reg", () -> new SoundEvent(new ResourceLocation("transportmod", "police_reg")));
    public static final RegistryObject<SoundEvent> POLICE_FAST = SOUNDS.register("police_fast", () -> new SoundEvent(new ResourceLocation("transportmod", "police_fast")));
    public static final RegistryObject<SoundEvent> POLICE_HORN = SOUNDS.register("police_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "police_horn")));
    public static final RegistryObject<SoundEvent> AMBULANCE_HORN = SOUNDS.register("ambulance_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN = SOUNDS.register("fire_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN_LONG = SOUNDS.register("fire_horn_long", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_horn_long")));
    /**
     * Each blinker has a modern and an old variant, with a separate pair for trams. All four are
     * distinct registry entries, so each needs its own sounds.json key.
     */
    public static final RegistryObject<SoundEvent> MODERN_BLINKER =  SOUNDS.register("modern_blinker", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_blinker")));
    public static final RegistryObject<SoundEvent> OLD_BLINKER =  SOUNDS.register("old_blinker", () -> new SoundEvent(new ResourceLocation("transportmod", "old_blinker")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BLINKER =  SOUNDS.register("modern_tram_blinker", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_blinker")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_BLINKER =  SOUNDS.register("old_tram_blinker", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_blinker")));

    // Bus FO sounds
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_1 = SOUNDS.register("door_bus_fo_1", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_1")));
    /**
     * The FO entries are numbered 1 to 10 in both field and ID, with no gaps. Any lookup that
     * builds the name from a number has to stay within that range, or it finds no registered
     * sound.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_2 = SOUNDS.register("door_bus_fo_2", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_3 = SOUNDS.register("door_bus_fo_3", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_4 = SOUNDS.register("door_bus_fo_4", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_5 = SOUNDS.register("door_bus_fo_5", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_5")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_6 = SOUNDS.register("door_bus_fo_6", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_6")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_7 = SOUNDS.register("door_bus_fo_7", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_7")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_8 = SOUNDS.register("door_bus_fo_8", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_8")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_9 = SOUNDS.register("door_bus_fo_9", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_9")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_10 = SOUNDS.register("door_bus_fo_10", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_10")));

    // Bus FC sounds
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_1 = SOUNDS.register("door_bus_fc_1", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_1")));
    /**
     * The FC set runs only from 1 to 7, fewer than the ten FO entries above. A number that is
     * valid for FO is not always valid here.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_2 = SOUNDS.register("door_bus_fc_2", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_3 = SOUNDS.register("door_bus_fc_3", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_4 = SOUNDS.register("door_bus_fc_4", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_5 = SOUNDS.register("door_bus_fc_5", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_5")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_6 = SOUNDS.register("door_bus_fc_6", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_6")));
    /**
     * Appending new entries is safe. Entries are keyed by name, so their position in this class
     * does not determine their registry ID.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_7 = SOUNDS.register("door_bus_fc_7", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_7")));
}
