package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Sound event registry; every sound is registered under the transportmod namespace.
public class ModSounds {
    /**
     * Entries are only queued here. Each supplier below runs when the sound event registry is
     * built, so calling get() on any of these fields before then fails. The namespace string must
     * equal the mod id and the assets folder that holds sounds.json, or none of the ids below
     * resolve to a sound definition.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");


    /**
     * Every entry follows one pattern. The register name becomes the registry key
     * transportmod:<name>, and the same string is passed again as the ResourceLocation path of the
     * SoundEvent itself. Both copies are identical throughout this class; editing only one leaves
     * the registered key and the event's own location disagreeing. Names must be valid lowercase
     * resource paths. Because these fields are static, register runs as soon as the class loads,
     * so an invalid or duplicated name throws during class initialization rather than later.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL1 = SOUNDS.register("clock_bell1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_bell1")));
    public static final RegistryObject<SoundEvent> CLOCK_BELL2 = SOUNDS.register("clock_bell2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_bell2")));
    public static final RegistryObject<SoundEvent> CLOCK_BELL3 = SOUNDS.register("clock_bell3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_bell3")));
    public static final RegistryObject<SoundEvent> CLOCK_BELL4 = SOUNDS.register("clock_bell4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_bell4")));
    public static final RegistryObject<SoundEvent> CLOCK_HALF3 = SOUNDS.register("clock_half3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_half3")));
    public static final RegistryObject<SoundEvent> CLOCK_HALF4 = SOUNDS.register("clock_half4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_half4")));
    public static final RegistryObject<SoundEvent> CLOCK_HOUR12 = SOUNDS.register("clock_hour12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_hour12")));
    /**
     * The midnight ids come in two groups, 12 and 34, while the other clock ids are numbered
     * singly or in pairs. Each id needs its own sounds.json entry even where sets overlap.
     */
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT12 = SOUNDS.register("clock_midnight12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_midnight12")));
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT34 = SOUNDS.register("clock_midnight34", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_midnight34")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE12 = SOUNDS.register("clock_minute12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_minute12")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE3 = SOUNDS.register("clock_minute3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_minute3")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE4 = SOUNDS.register("clock_minute4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_minute4")));
    public static final RegistryObject<SoundEvent> CLOCK_MOVING12 = SOUNDS.register("clock_moving12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_moving12")));
    public static final RegistryObject<SoundEvent> CLOCK_QUARTER4 = SOUNDS.register("clock_quarter4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_quarter4")));

    /**
     * The switch sounds are independent events. Adding one here without a matching sounds.json
     * entry still registers it, but it plays nothing.
     */
    public static final RegistryObject<SoundEvent> CARD_SWITCH = SOUNDS.register("card_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "card_switch")));
    public static final RegistryObject<SoundEvent> RUMBLE_SWITCH = SOUNDS.register("rumble_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "rumble_switch")));
    public static final RegistryObject<SoundEvent> BUTTON_SWITCH = SOUNDS.register("button_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "button_switch")));
    public static final RegistryObject<SoundEvent> HEAVY_SWITCH = SOUNDS.register("heavy_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "heavy_switch")));
    public static final RegistryObject<SoundEvent> LIGHT_SWITCH = SOUNDS.register("light_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "light_switch")));
    public static final RegistryObject<SoundEvent> TRAFFIC_SWITCH = SOUNDS.register("traffic_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "traffic_switch")));
    public static final RegistryObject<SoundEvent> JUNCTION_SWITCH = SOUNDS.register("junction_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "junction_switch")));

    public static final RegistryObject<SoundEvent> GONG_BUS = SOUNDS.register("gong_bus", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gong_bus")));
    public static final RegistryObject<SoundEvent> GONG_TRAM = SOUNDS.register("gong_tram", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gong_tram")));
    public static final RegistryObject<SoundEvent> GONG_TRAIN = SOUNDS.register("gong_train", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gong_train")));

    public static final RegistryObject<SoundEvent> RAIL_BUILDER_PLACE = SOUNDS.register("rail_builder_place", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "rail_builder_place")));
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_REMOVE = SOUNDS.register("rail_builder_remove", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "rail_builder_remove")));

    public static final RegistryObject<SoundEvent> ELECTRIC_LINE_COLLISION = SOUNDS.register("electric_line_collision", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_line_collision")));

    public static final RegistryObject<SoundEvent> CURRENT_ON = SOUNDS.register("current_on", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "current_on")));
    public static final RegistryObject<SoundEvent> CURRENT_OFF = SOUNDS.register("current_off", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "current_off")));
    public static final RegistryObject<SoundEvent> CURRENT_LOW = SOUNDS.register("current_low", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "current_low")));
    public static final RegistryObject<SoundEvent> DOOR_WARNING = SOUNDS.register("door_warning", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_warning")));
    public static final RegistryObject<SoundEvent> GATE_OPEN = SOUNDS.register("gate_open", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gate_open")));
    public static final RegistryObject<SoundEvent> GATE_CLOSE = SOUNDS.register("gate_close", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gate_close")));
    public static final RegistryObject<SoundEvent> FIRE_STATION_ALARM = SOUNDS.register("fire_station_alarm", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_station_alarm")));
    /**
     * This is a separate event from FIRE_STATION_ALARM with its own sounds.json entry. A
     * SoundEvent carries no loop flag, so whether this one repeats is decided where it is played.
     */
    public static final RegistryObject<SoundEvent> FIRE_STATION_ALARM_LOOP = SOUNDS.register("fire_station_alarm_loop", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_station_alarm_loop")));
    public static final RegistryObject<SoundEvent> SMOKE_ALARM = SOUNDS.register("smoke_alarm", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "smoke_alarm")));
    public static final RegistryObject<SoundEvent> ATM_BEEP = SOUNDS.register("atm_beep", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "atm_beep")));
    public static final RegistryObject<SoundEvent> ATM_ENTER = SOUNDS.register("atm_enter", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "atm_enter")));
    public static final RegistryObject<SoundEvent> RAIL_CROSSING = SOUNDS.register("rail_crossing", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "rail_crossing")));
    public static final RegistryObject<SoundEvent> STOP_BELL = SOUNDS.register("stop_bell", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop_bell")));
    public static final RegistryObject<SoundEvent> LINKING_CONNECT = SOUNDS.register("linking_connect", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "linking_connect")));
    public static final RegistryObject<SoundEvent> LINKING_DISCONNECT = SOUNDS.register("linking_disconnect", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "linking_disconnect")));

    public static final RegistryObject<SoundEvent> CITYSOUND_ADD = SOUNDS.register("citysound_add", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "citysound_add")));
    public static final RegistryObject<SoundEvent> CITYSOUND_REMOVE = SOUNDS.register("citysound_remove", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "citysound_remove")));

    /**
     * Car, lorrie and motorbike share the idle, stop, move, crash and start suffixes. Only car
     * also has gear, runover, horn and hit (car_hit), so an id built from a vehicle prefix plus
     * one of those extra suffixes exists only for car.
     */
    public static final RegistryObject<SoundEvent> CAR_IDLE = SOUNDS.register("car_idle", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_idle")));
    public static final RegistryObject<SoundEvent> CAR_GEAR = SOUNDS.register("car_gear", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_gear")));
    public static final RegistryObject<SoundEvent> CAR_STOP = SOUNDS.register("car_stop", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_stop")));
    public static final RegistryObject<SoundEvent> CAR_MOVE = SOUNDS.register("car_move", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_move")));
    public static final RegistryObject<SoundEvent> CAR_CRASH = SOUNDS.register("car_crash", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_crash")));
    public static final RegistryObject<SoundEvent> CAR_RUNOVER = SOUNDS.register("car_runover", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_runover")));
    public static final RegistryObject<SoundEvent> CAR_START = SOUNDS.register("car_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_start")));
    public static final RegistryObject<SoundEvent> CAR_HORN = SOUNDS.register("car_horn", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_horn")));
    /**
     * The field name and the id differ here. Java code refers to METAL_HIT, while sounds.json and
     * anything looked up by key use transportmod:car_hit. Renaming the field is harmless; changing
     * the string changes the key.
     */
    public static final RegistryObject<SoundEvent> METAL_HIT = SOUNDS.register("car_hit", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_hit")));

    /**
     * The ridable ids are registered apart from the per-vehicle sets above, so they are looked up
     * by their own names rather than by a vehicle prefix.
     */
    public static final RegistryObject<SoundEvent> RIDABLE_START = SOUNDS.register("ridable_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ridable_start")));
    public static final RegistryObject<SoundEvent> RIDABLE_NOSTART = SOUNDS.register("ridable_nostart", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ridable_nostart")));
    public static final RegistryObject<SoundEvent> QUIET_STEP = SOUNDS.register("quiet_step", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "quiet_step")));

    public static final RegistryObject<SoundEvent> LORRIE_IDLE = SOUNDS.register("lorrie_idle", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_idle")));
    public static final RegistryObject<SoundEvent> LORRIE_STOP = SOUNDS.register("lorrie_stop", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_stop")));
    public static final RegistryObject<SoundEvent> LORRIE_MOVE = SOUNDS.register("lorrie_move", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_move")));
    public static final RegistryObject<SoundEvent> LORRIE_CRASH = SOUNDS.register("lorrie_crash", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_crash")));
    public static final RegistryObject<SoundEvent> LORRIE_START = SOUNDS.register("lorrie_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_start")));

    public static final RegistryObject<SoundEvent> MOTORBIKE_IDLE = SOUNDS.register("motorbike_idle", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_idle")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_STOP = SOUNDS.register("motorbike_stop", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_stop")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_MOVE = SOUNDS.register("motorbike_move", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_move")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_CRASH = SOUNDS.register("motorbike_crash", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_crash")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_START = SOUNDS.register("motorbike_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_start")));

    public static final RegistryObject<SoundEvent> SCOOTER_MOVE = SOUNDS.register("scooter_move", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "scooter_move")));

    public static final RegistryObject<SoundEvent> AMBULANCE_FAST = SOUNDS.register("ambulance_fast", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ambulance_fast")));
    /**
     * These ids use the short "reg" form (ambulance_reg, fire_reg, police_reg), while EMS_REGULAR
     * below uses "ems_regular". The strings, not the field names, are what sounds.json has to
     * list.
     */
    public static final RegistryObject<SoundEvent> AMBULANCE_REGULAR = SOUNDS.register("ambulance_reg", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ambulance_reg")));
    public static final RegistryObject<SoundEvent> EMS_REGULAR = SOUNDS.register("ems_regular", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ems_regular")));
    public static final RegistryObject<SoundEvent> EMS_FAST = SOUNDS.register("ems_fast", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ems_fast")));
    public static final RegistryObject<SoundEvent> FIRE_REGULAR = SOUNDS.register("fire_reg", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_reg")));
    public static final RegistryObject<SoundEvent> FIRE_INTERSECTION = SOUNDS.register("fire_intersection", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_intersection")));
    public static final RegistryObject<SoundEvent> POLICE_REGULAR = SOUNDS.register("police_reg", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "police_reg")));
    public static final RegistryObject<SoundEvent> POLICE_FAST = SOUNDS.register("police_fast", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "police_fast")));
    public static final RegistryObject<SoundEvent> POLICE_HORN = SOUNDS.register("police_horn", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "police_horn")));
    public static final RegistryObject<SoundEvent> AMBULANCE_HORN = SOUNDS.register("ambulance_horn", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ambulance_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN = SOUNDS.register("fire_horn", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN_LONG = SOUNDS.register("fire_horn_long", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_horn_long")));

    public static final RegistryObject<SoundEvent> MODERN_BLINKER = SOUNDS.register("modern_blinker", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_blinker")));
    public static final RegistryObject<SoundEvent> OLD_BLINKER = SOUNDS.register("old_blinker", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_blinker")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BLINKER = SOUNDS.register("modern_tram_blinker", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_blinker")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_BLINKER = SOUNDS.register("old_tram_blinker", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_blinker")));

    /**
     * The numbered variants 1 to 7 are separate events. No door_bus_fo_0 or door_bus_fo_8 is
     * registered, so an id built from a number outside 1 to 7 has no event behind it.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_1 = SOUNDS.register("door_bus_fo_1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_1")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_2 = SOUNDS.register("door_bus_fo_2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_3 = SOUNDS.register("door_bus_fo_3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_4 = SOUNDS.register("door_bus_fo_4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_5 = SOUNDS.register("door_bus_fo_5", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_5")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_6 = SOUNDS.register("door_bus_fo_6", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_6")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_7 = SOUNDS.register("door_bus_fo_7", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_7")));

}
