/*
 * Registers the transportmod sound events listed below through one Forge deferred register. Each
 * constant is a handle that resolves only after the sound-event registry has been filled. The
 * fields run in textual order while the class is statically initialised, and each field
 * initializer calls SOUNDS.register. That makes loading the class the step that queues the
 * registrations. Each entry passes the same lowercase path twice: once as the registry name, and
 * once inside the SoundEvent's own ResourceLocation. The result is an id of the form
 * transportmod:<path>. Vehicle families get numbered series that are linked only by a shared
 * prefix and a running index.
 */
package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static final registry handles and no methods, so it works as a lookup table. Callers
 * read a sound with, for example, ModSounds.CAR_HORN.get(). That call is valid only after Forge
 * has run the matching supplier during the sound-event registry event. Reading a handle before
 * then fails because the RegistryObject has no value yet. The class itself does nothing at runtime
 * beyond initialising these fields once, when it is first loaded.
 */
public class ModSounds {

    /**
     * The deferred register for the SOUND_EVENTS registry under the namespace transportmod. It
     * must stay the first field because static fields initialise from top to bottom. A register
     * call placed above this line would run while SOUNDS is still null and abort class
     * initialisation. The register has to be attached to the mod event bus before the registry
     * event fires, or no supplier below is ever invoked. New entries are accepted only before that
     * event. A name registered twice throws IllegalArgumentException, which surfaces as an
     * ExceptionInInitializerError when the class loads.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    //----------------------------------------------------- Sounds ------------------------------------------------------------------
    public static final RegistryObject<SoundEvent> CLOCK_BELL1 = SOUNDS.register("clock_bell1", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell1")));
    /**
     * Together with CLOCK_BELL1 just above and the twelve lines after it, this forms the clock
     * block of fourteen entries. They are bell1 to bell4, half3, half4, hour12, midnight12,
     * midnight34, minute12, minute3, minute4, moving12 and quarter4. The digits are plain parts of
     * the path and carry no value that this class reads. There is no half1, half2 or minute1, so
     * any caller composing such a name would reach an entry that does not exist.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL2 = SOUNDS.register("clock_bell2", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell2")));
    /**
     * Each registration repeats its path in two places. The first string becomes the registry
     * name, and the second becomes the location stored in the SoundEvent, which the client looks
     * up in the namespace's sounds.json. If only one of the two is edited, the registry key and
     * the sound that actually plays drift apart. A path with uppercase or other characters that
     * ResourceLocation rejects throws when the supplier runs.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL3 = SOUNDS.register("clock_bell3", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell3")));
    public static final RegistryObject<SoundEvent> CLOCK_BELL4 = SOUNDS.register("clock_bell4", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell4")));
    public static final RegistryObject<SoundEvent> CLOCK_HALF3 = SOUNDS.register("clock_half3", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_half3")));
    public static final RegistryObject<SoundEvent> CLOCK_HALF4 = SOUNDS.register("clock_half4", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_half4")));
    /**
     * The supplier lambda is not run here; DeferredRegister keeps it and calls it once during
     * registration. Each supplier builds a fresh SoundEvent from its ResourceLocation, and the
     * RegistryObject is then bound to that instance. Holding the lambda instead of a ready
     * SoundEvent lets these static fields exist before the registry is open.
     */
    public static final RegistryObject<SoundEvent> CLOCK_HOUR12 = SOUNDS.register("clock_hour12", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_hour12")));
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT12 = SOUNDS.register("clock_midnight12", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_midnight12")));
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT34 = SOUNDS.register("clock_midnight34", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_midnight34")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE12 = SOUNDS.register("clock_minute12", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute12")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE3 = SOUNDS.register("clock_minute3", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute3")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE4 = SOUNDS.register("clock_minute4", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute4")));
    public static final RegistryObject<SoundEvent> CLOCK_MOVING12 = SOUNDS.register("clock_moving12", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_moving12")));
    public static final RegistryObject<SoundEvent> CLOCK_QUARTER4 = SOUNDS.register("clock_quarter4", () -> new SoundEvent(new ResourceLocation("transportmod", "clock_quarter4")));

    /**
     * Six switch sounds registered side by side: card, rumble, button, heavy, light and traffic.
     * Each field name is the uppercase form of its path, so TRAFFIC_SWITCH resolves to
     * transportmod:traffic_switch. They form no numbered series, so any one of them can be renamed
     * or dropped without touching the others, provided both strings in its line change together.
     */
    public static final RegistryObject<SoundEvent> CARD_SWITCH = SOUNDS.register("card_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "card_switch")));
    public static final RegistryObject<SoundEvent> RUMBLE_SWITCH = SOUNDS.register("rumble_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "rumble_switch")));
    public static final RegistryObject<SoundEvent> BUTTON_SWITCH = SOUNDS.register("button_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "button_switch")));
    public static final RegistryObject<SoundEvent> HEAVY_SWITCH = SOUNDS.register("heavy_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "heavy_switch")));
    public static final RegistryObject<SoundEvent> LIGHT_SWITCH = SOUNDS.register("light_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "light_switch")));
    public static final RegistryObject<SoundEvent> TRAFFIC_SWITCH = SOUNDS.register("traffic_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "traffic_switch")));

    /**
     * Sixteen single sounds follow, from the three gong variants down to ATM_ENTER. The gong paths
     * share the prefix gong_ but differ only by vehicle word (bus, tram, train). Nothing here maps
     * a vehicle type to its gong, so a caller chooses the constant directly.
     */
    public static final RegistryObject<SoundEvent> GONG_BUS = SOUNDS.register("gong_bus", () -> new SoundEvent(new ResourceLocation("transportmod", "gong_bus")));
    public static final RegistryObject<SoundEvent> GONG_TRAM = SOUNDS.register("gong_tram", () -> new SoundEvent(new ResourceLocation("transportmod", "gong_tram")));
    public static final RegistryObject<SoundEvent> GONG_TRAIN = SOUNDS.register("gong_train", () -> new SoundEvent(new ResourceLocation("transportmod", "gong_train")));
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_PLACE = SOUNDS.register("rail_builder_place", () -> new SoundEvent(new ResourceLocation("transportmod", "rail_builder_place")));
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_REMOVE = SOUNDS.register("rail_builder_remove", () -> new SoundEvent(new ResourceLocation("transportmod", "rail_builder_remove")));
    /**
     * ELECTRIC_LINE_COLLISION and the three CURRENT_ entries below are independent keys.
     * CURRENT_ON, CURRENT_OFF and CURRENT_LOW share a prefix but are not indexed, so adding a
     * fourth state means adding a new field with its own unique path.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_LINE_COLLISION = SOUNDS.register("electric_line_collision", () -> new SoundEvent(new ResourceLocation("transportmod", "electric_line_collision")));
    public static final RegistryObject<SoundEvent> CURRENT_ON = SOUNDS.register("current_on", () -> new SoundEvent(new ResourceLocation("transportmod", "current_on")));
    public static final RegistryObject<SoundEvent> CURRENT_OFF = SOUNDS.register("current_off", () -> new SoundEvent(new ResourceLocation("transportmod", "current_off")));
    public static final RegistryObject<SoundEvent> CURRENT_LOW = SOUNDS.register("current_low", () -> new SoundEvent(new ResourceLocation("transportmod", "current_low")));
    public static final RegistryObject<SoundEvent> DOOR_WARNING = SOUNDS.register("door_warning", () -> new SoundEvent(new ResourceLocation("transportmod", "door_warning")));
    /**
     * GATE_OPEN and GATE_CLOSE are a pair by name only. Each one registers separately, and
     * removing one leaves the other intact.
     */
    public static final RegistryObject<SoundEvent> GATE_OPEN = SOUNDS.register("gate_open", () -> new SoundEvent(new ResourceLocation("transportmod", "gate_open")));
    public static final RegistryObject<SoundEvent> GATE_CLOSE = SOUNDS.register("gate_close", () -> new SoundEvent(new ResourceLocation("transportmod", "gate_close")));
    /**
     * The two alarms and the two ATM sounds are plain one-off registrations with no counterpart
     * elsewhere in the class.
     */
    public static final RegistryObject<SoundEvent> FIRE_STATION_ALARM = SOUNDS.register("fire_station_alarm", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_station_alarm")));
    public static final RegistryObject<SoundEvent> SMOKE_ALARM = SOUNDS.register("smoke_alarm", () -> new SoundEvent(new ResourceLocation("transportmod", "smoke_alarm")));
    public static final RegistryObject<SoundEvent> ATM_BEEP = SOUNDS.register("atm_beep", () -> new SoundEvent(new ResourceLocation("transportmod", "atm_beep")));
    public static final RegistryObject<SoundEvent> ATM_ENTER = SOUNDS.register("atm_enter", () -> new SoundEvent(new ResourceLocation("transportmod", "atm_enter")));

    /**
     * RAIL_CROSSING and STOP_BELL sit in a block of their own. Like every entry here, they
     * register under the namespace transportmod with an identical registry path and sound
     * location.
     */
    public static final RegistryObject<SoundEvent> RAIL_CROSSING = SOUNDS.register("rail_crossing", () -> new SoundEvent(new ResourceLocation("transportmod", "rail_crossing")));
    public static final RegistryObject<SoundEvent> STOP_BELL = SOUNDS.register("stop_bell", () -> new SoundEvent(new ResourceLocation("transportmod", "stop_bell")));


    /**
     * Twelve entries: nine with the CAR_ prefix (idle, gear, stop, move, crash, runover, start,
     * horn, hit), followed by RIDABLE_START, RIDABLE_NOSTART and QUIET_STEP.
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
     * The negative form is written as one word, ridable_nostart, with no underscore between no and
     * start. A caller building the id as ridable_no_start would name an entry that does not exist.
     */
    public static final RegistryObject<SoundEvent> RIDABLE_START = SOUNDS.register("ridable_start", () -> new SoundEvent(new ResourceLocation("transportmod", "ridable_start")));
    public static final RegistryObject<SoundEvent> RIDABLE_NOSTART = SOUNDS.register("ridable_nostart", () -> new SoundEvent(new ResourceLocation("transportmod", "ridable_nostart")));
    public static final RegistryObject<SoundEvent> QUIET_STEP = SOUNDS.register("quiet_step", () -> new SoundEvent(new ResourceLocation("transportmod", "quiet_step")));


    /**
     * The five lorrie entries reuse five of the car suffixes (idle, stop, move, crash, start) but
     * have no gear, horn, runover or hit counterpart. Code moving between the car and lorrie sets
     * cannot assume every car suffix exists here. The spelling lorrie is part of both the field
     * names and the paths.
     */
    public static final RegistryObject<SoundEvent> LORRIE_IDLE = SOUNDS.register("lorrie_idle", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_idle")));
    public static final RegistryObject<SoundEvent> LORRIE_STOP = SOUNDS.register("lorrie_stop", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_stop")));
    public static final RegistryObject<SoundEvent> LORRIE_MOVE = SOUNDS.register("lorrie_move", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_move")));
    public static final RegistryObject<SoundEvent> LORRIE_CRASH = SOUNDS.register("lorrie_crash", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_crash")));
    public static final RegistryObject<SoundEvent> LORRIE_START = SOUNDS.register("lorrie_start", () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_start")));

    /**
     * The motorbike block has the same five suffixes as the lorrie block: idle, stop, move, crash
     * and start. It is followed by a single scooter entry, SCOOTER_MOVE, with no idle, stop or
     * start partner.
     */
    public static final RegistryObject<SoundEvent> MOTORBIKE_IDLE = SOUNDS.register("motorbike_idle", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_idle")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_STOP = SOUNDS.register("motorbike_stop", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_stop")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_MOVE = SOUNDS.register("motorbike_move", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_move")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_CRASH = SOUNDS.register("motorbike_crash", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_crash")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_START = SOUNDS.register("motorbike_start", () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_start")));
    public static final RegistryObject<SoundEvent> SCOOTER_MOVE = SOUNDS.register("scooter_move", () -> new SoundEvent(new ResourceLocation("transportmod", "scooter_move")));

    /**
     * In this block the field name and the registry path differ for three entries.
     * AMBULANCE_REGULAR registers ambulance_reg, FIRE_REGULAR registers fire_reg and
     * POLICE_REGULAR registers police_reg, while EMS_REGULAR registers the full ems_regular.
     * Searching sounds.json by field name therefore misses those three, and the paths are what
     * must match the asset keys.
     */
    public static final RegistryObject<SoundEvent> AMBULANCE_FAST = SOUNDS.register("ambulance_fast", () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_fast")));
    public static final RegistryObject<SoundEvent> AMBULANCE_REGULAR = SOUNDS.register("ambulance_reg", () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_reg")));
    public static final RegistryObject<SoundEvent> EMS_REGULAR = SOUNDS.register("ems_regular", () -> new SoundEvent(new ResourceLocation("transportmod", "ems_regular")));
    public static final RegistryObject<SoundEvent> EMS_FAST = SOUNDS.register("ems_fast", () -> new SoundEvent(new ResourceLocation("transportmod", "ems_fast")));
    public static final RegistryObject<SoundEvent> FIRE_REGULAR = SOUNDS.register("fire_reg", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_reg")));
    /**
     * FIRE_INTERSECTION has no fast or intersection partner for ambulance, EMS or police. The fire
     * set consists of fire_reg, fire_intersection and the two horns below, unlike the reg and fast
     * pairs used by the other services.
     */
    public static final RegistryObject<SoundEvent> FIRE_INTERSECTION = SOUNDS.register("fire_intersection", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_intersection")));
    public static final RegistryObject<SoundEvent> POLICE_REGULAR = SOUNDS.register("police_reg", () -> new SoundEvent(new ResourceLocation("transportmod", "police_reg")));
    public static final RegistryObject<SoundEvent> POLICE_FAST = SOUNDS.register("police_fast", () -> new SoundEvent(new ResourceLocation("transportmod", "police_fast")));
    /**
     * Four horn entries: police, ambulance and two for fire, with fire_horn_long as a separate
     * key. No service shares a horn key with another.
     */
    public static final RegistryObject<SoundEvent> POLICE_HORN = SOUNDS.register("police_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "police_horn")));
    public static final RegistryObject<SoundEvent> AMBULANCE_HORN = SOUNDS.register("ambulance_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN = SOUNDS.register("fire_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN_LONG = SOUNDS.register("fire_horn_long", () -> new SoundEvent(new ResourceLocation("transportmod", "fire_horn_long")));
    /**
     * Four blinker keys built from two prefixes (modern, old) crossed with two vehicle kinds
     * (plain, tram). The plain pair has no vehicle word in the path, so modern_blinker and
     * modern_tram_blinker are distinct entries.
     */
    public static final RegistryObject<SoundEvent> MODERN_BLINKER =  SOUNDS.register("modern_blinker", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_blinker")));
    public static final RegistryObject<SoundEvent> OLD_BLINKER =  SOUNDS.register("old_blinker", () -> new SoundEvent(new ResourceLocation("transportmod", "old_blinker")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BLINKER =  SOUNDS.register("modern_tram_blinker", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_blinker")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_BLINKER =  SOUNDS.register("old_tram_blinker", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_blinker")));

    // Bus FO sounds
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_1 = SOUNDS.register("door_bus_fo_1", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fo_1")));
    /**
     * Together with DOOR_BUS_FO_1 above, this block registers indices 1 to 10, giving ten entries.
     * The index follows an underscore, door_bus_fo_<n>. It starts at 1, not 0, so n = 0 names
     * nothing registered. Index 10 resolves to door_bus_fo_10.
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
     * With DOOR_BUS_FC_1 above, indices 1 to 7 are declared here. Indices 8 to 10 follow after the
     * blank lines, so the FC series also holds ten entries, numbered 1 to 10.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_2 = SOUNDS.register("door_bus_fc_2", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_3 = SOUNDS.register("door_bus_fc_3", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_4 = SOUNDS.register("door_bus_fc_4", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_5 = SOUNDS.register("door_bus_fc_5", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_5")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_6 = SOUNDS.register("door_bus_fc_6", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_6")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_7 = SOUNDS.register("door_bus_fc_7", () -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_7")));




    
    /**
     * Completes the FC series with indices 8, 9 and 10. Only the shared prefix and running index
     * connect these lines to the ones above; the gap in the source has no effect on registration.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_8     = SOUNDS.register("door_bus_fc_8",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_8")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_9     = SOUNDS.register("door_bus_fc_9",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_9")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_10    = SOUNDS.register("door_bus_fc_10",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_10")));
    /**
     * The BO series: ten entries, door_bus_bo_1 to door_bus_bo_10, numbered from 1 in the same
     * underscore form as FO and FC.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_1     = SOUNDS.register("door_bus_bo_1",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_1")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_2     = SOUNDS.register("door_bus_bo_2",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_3     = SOUNDS.register("door_bus_bo_3",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_4     = SOUNDS.register("door_bus_bo_4",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_5     = SOUNDS.register("door_bus_bo_5",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_5")));    
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_6     = SOUNDS.register("door_bus_bo_6",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_6")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_7     = SOUNDS.register("door_bus_bo_7",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_7")));    
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_8     = SOUNDS.register("door_bus_bo_8",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_8")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_9     = SOUNDS.register("door_bus_bo_9",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_9")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_10    = SOUNDS.register("door_bus_bo_10",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_10")));

    /**
     * The BC series, again ten entries numbered 1 to 10. FO, FC, BO and BC therefore all cover
     * indices 1 to 10, so an index valid in one of the four door series is valid in all of them.
     * Lengthening only one series would break that match.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_1     = SOUNDS.register("door_bus_bc_1",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_1")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_2     = SOUNDS.register("door_bus_bc_2",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_3     = SOUNDS.register("door_bus_bc_3",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_4     = SOUNDS.register("door_bus_bc_4",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_5     = SOUNDS.register("door_bus_bc_5",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_5")));    
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_6     = SOUNDS.register("door_bus_bc_6",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_6")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_7     = SOUNDS.register("door_bus_bc_7",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_7")));    
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_8     = SOUNDS.register("door_bus_bc_8",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_8")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_9     = SOUNDS.register("door_bus_bc_9",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_9")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_10    = SOUNDS.register("door_bus_bc_10",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_10")));




    /**
     * Train door sounds are keyed by letters rather than numbers: door_train_o_a to door_train_o_e
     * give five entries. The letter is lowercase in the path and uppercase in the field name.
     */
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_A     = SOUNDS.register("door_train_o_a",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_a")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_B     = SOUNDS.register("door_train_o_b",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_b")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_C     = SOUNDS.register("door_train_o_c",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_c")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_D     = SOUNDS.register("door_train_o_d",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_d")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_E     = SOUNDS.register("door_train_o_e",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_e")));

    /**
     * The matching series for c, with the same five letters a to e. The o and c sets are the same
     * size, so any letter valid in one is valid in the other. The same five letters appear in the
     * ARRIVE_ and DEPART_ entries and the TRAIN_ prefixes further down, but nothing here ties them
     * together.
     */
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_A     = SOUNDS.register("door_train_c_a",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_a")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_B     = SOUNDS.register("door_train_c_b",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_b")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_C     = SOUNDS.register("door_train_c_c",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_c")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_D     = SOUNDS.register("door_train_c_d",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_d")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_E     = SOUNDS.register("door_train_c_e",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_e")));

    /**
     * BUS_HORN and BUS_CRASH are standalone bus sounds, separate from the indexed door series
     * above and the electric bus series below.
     */
    public static final RegistryObject<SoundEvent> BUS_HORN          = SOUNDS.register("bus_horn",() -> new SoundEvent(new ResourceLocation("transportmod", "bus_horn")));
    public static final RegistryObject<SoundEvent> BUS_CRASH         = SOUNDS.register("bus_crash",() -> new SoundEvent(new ResourceLocation("transportmod", "bus_crash")));

    /**
     * ELECTRIC_BUS_ACC runs from index 0 to 20 inclusive, giving 21 entries. The index is appended
     * without padding or separator: i = 5 gives electric_bus_acc5 and i = 20 gives
     * electric_bus_acc20. i = 21 names nothing registered.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC0 = SOUNDS.register("electric_bus_acc0",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc0")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC1 = SOUNDS.register("electric_bus_acc1",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC2 = SOUNDS.register("electric_bus_acc2",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC3 = SOUNDS.register("electric_bus_acc3",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc3")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC4 = SOUNDS.register("electric_bus_acc4",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc4")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC5 = SOUNDS.register("electric_bus_acc5",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc5")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC6 = SOUNDS.register("electric_bus_acc6",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc6")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC7 = SOUNDS.register("electric_bus_acc7",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc7")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC8 = SOUNDS.register("electric_bus_acc8",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc8")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC9 = SOUNDS.register("electric_bus_acc9",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc9")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC10 = SOUNDS.register("electric_bus_acc10",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc10")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC11 = SOUNDS.register("electric_bus_acc11",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc11")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC12 = SOUNDS.register("electric_bus_acc12",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc12")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC13 = SOUNDS.register("electric_bus_acc13",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc13")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC14 = SOUNDS.register("electric_bus_acc14",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc14")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC15 = SOUNDS.register("electric_bus_acc15",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc15")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC16 = SOUNDS.register("electric_bus_acc16",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc16")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC17 = SOUNDS.register("electric_bus_acc17",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc17")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC18 = SOUNDS.register("electric_bus_acc18",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc18")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC19 = SOUNDS.register("electric_bus_acc19",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc19")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC20 = SOUNDS.register("electric_bus_acc20",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc20")));


    /**
     * ELECTRIC_BUS_DEC also runs from 0 to 20, giving 21 entries, the same count as the ACC series
     * above. Every family in this class keeps its ACC and DEC series at equal length. Adding an
     * index to one series without the other breaks that match.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC0 = SOUNDS.register("electric_bus_dec0",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec0")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC1 = SOUNDS.register("electric_bus_dec1",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC2 = SOUNDS.register("electric_bus_dec2",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC3 = SOUNDS.register("electric_bus_dec3",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec3")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC4 = SOUNDS.register("electric_bus_dec4",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec4")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC5 = SOUNDS.register("electric_bus_dec5",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec5")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC6 = SOUNDS.register("electric_bus_dec6",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec6")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC7 = SOUNDS.register("electric_bus_dec7",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec7")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC8 = SOUNDS.register("electric_bus_dec8",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec8")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC9 = SOUNDS.register("electric_bus_dec9",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec9")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC10 = SOUNDS.register("electric_bus_dec10",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec10")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC11 = SOUNDS.register("electric_bus_dec11",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec11")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC12 = SOUNDS.register("electric_bus_dec12",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec12")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC13 = SOUNDS.register("electric_bus_dec13",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec13")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC14 = SOUNDS.register("electric_bus_dec14",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec14")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC15 = SOUNDS.register("electric_bus_dec15",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec15")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC16 = SOUNDS.register("electric_bus_dec16",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec16")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC17 = SOUNDS.register("electric_bus_dec17",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec17")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC18 = SOUNDS.register("electric_bus_dec18",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec18")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC19 = SOUNDS.register("electric_bus_dec19",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec19")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC20 = SOUNDS.register("electric_bus_dec20",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec20")));

    /**
     * The zero-padded names engine01, engine02 and engine03 are different strings, and so
     * different registry entries, from engine1, engine2 and engine3 registered just below.
     * Formatting the integer 1 with String.valueOf yields engine1, never engine01. Neither set has
     * an index 0 for this family.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE01 = SOUNDS.register("electric_bus_engine01",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine01")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE02 = SOUNDS.register("electric_bus_engine02",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine02")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE03 = SOUNDS.register("electric_bus_engine03",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine03")));

    /**
     * The unpadded electric bus engine keys 1 to 3. They coexist with the padded set above because
     * the registry compares full path strings.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE1 = SOUNDS.register("electric_bus_engine1",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE2 = SOUNDS.register("electric_bus_engine2",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE3 = SOUNDS.register("electric_bus_engine3",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine3")));

    /**
     * Eight trolleybus entries without an index: wires, wires_distant, wires_back, warning,
     * current_change, line_connected, line_disconnected and bell.
     */
    public static final RegistryObject<SoundEvent>  TROLLEYBUS_WIRES = SOUNDS.register("trolleybus_wires",() -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires")));
    public static final RegistryObject<SoundEvent>  TROLLEYBUS_WIRES_DISTANT = SOUNDS.register("trolleybus_wires_distant",() -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires_distant")));



    public static final RegistryObject<SoundEvent> TROLLEYBUS_WIRES_BACK = SOUNDS.register("trolleybus_wires_back", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires_back")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WARNING = SOUNDS.register("trolleybus_warning", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_warning")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_CURRENT_CHANGE = SOUNDS.register("trolleybus_current_change", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_current_change")));
    /**
     * TROLLEYBUS_LINE_CONNECTED and TROLLEYBUS_LINE_DISCONNECTED share their suffixes with
     * TRAM_LINE_CONNECTED and TRAM_LINE_DISCONNECTED further down. The trolleybus_ and tram_
     * prefixes keep them as four distinct keys.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_CONNECTED = SOUNDS.register("trolleybus_line_connected", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_line_connected")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_DISCONNECTED = SOUNDS.register("trolleybus_line_disconnected", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_line_disconnected")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_BELL = SOUNDS.register("trolleybus_bell", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_bell")));


    //NEW TROLLEYBUS
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC0 = SOUNDS.register("new_trolleybus_acc0", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc0")));
    /**
     * With NEW_TROLLEYBUS_ACC0 above, this series covers indices 0 to 28, giving 29 entries:
     * new_trolleybus_acc0 through new_trolleybus_acc28. For example, index 14 resolves to
     * transportmod:new_trolleybus_acc14.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC1 = SOUNDS.register("new_trolleybus_acc1", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC2 = SOUNDS.register("new_trolleybus_acc2", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC3 = SOUNDS.register("new_trolleybus_acc3", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc3")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC4 = SOUNDS.register("new_trolleybus_acc4", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc4")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC5 = SOUNDS.register("new_trolleybus_acc5", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc5")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC6 = SOUNDS.register("new_trolleybus_acc6", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc6")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC7 = SOUNDS.register("new_trolleybus_acc7", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc7")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC8 = SOUNDS.register("new_trolleybus_acc8", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc8")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC9 = SOUNDS.register("new_trolleybus_acc9", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc9")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC10 = SOUNDS.register("new_trolleybus_acc10", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc10")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC11 = SOUNDS.register("new_trolleybus_acc11", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc11")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC12 = SOUNDS.register("new_trolleybus_acc12", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc12")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC13 = SOUNDS.register("new_trolleybus_acc13", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc13")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC14 = SOUNDS.register("new_trolleybus_acc14", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc14")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC15 = SOUNDS.register("new_trolleybus_acc15", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc15")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC16 = SOUNDS.register("new_trolleybus_acc16", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc16")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC17 = SOUNDS.register("new_trolleybus_acc17", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc17")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC18 = SOUNDS.register("new_trolleybus_acc18", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc18")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC19 = SOUNDS.register("new_trolleybus_acc19", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc19")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC20 = SOUNDS.register("new_trolleybus_acc20", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc20")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC21 = SOUNDS.register("new_trolleybus_acc21", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc21")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC22 = SOUNDS.register("new_trolleybus_acc22", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc22")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC23 = SOUNDS.register("new_trolleybus_acc23", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc23")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC24 = SOUNDS.register("new_trolleybus_acc24", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc24")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC25 = SOUNDS.register("new_trolleybus_acc25", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc25")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC26 = SOUNDS.register("new_trolleybus_acc26", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc26")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC27 = SOUNDS.register("new_trolleybus_acc27", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc27")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC28 = SOUNDS.register("new_trolleybus_acc28", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc28")));

    /**
     * NEW_TROLLEYBUS_DEC covers 0 to 28, giving 29 entries, the same as its ACC series. The
     * highest index shared by both is 28.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC0 = SOUNDS.register("new_trolleybus_dec0", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec0")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC1 = SOUNDS.register("new_trolleybus_dec1", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC2 = SOUNDS.register("new_trolleybus_dec2", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC3 = SOUNDS.register("new_trolleybus_dec3", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec3")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC4 = SOUNDS.register("new_trolleybus_dec4", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec4")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC5 = SOUNDS.register("new_trolleybus_dec5", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec5")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC6 = SOUNDS.register("new_trolleybus_dec6", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec6")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC7 = SOUNDS.register("new_trolleybus_dec7", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec7")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC8 = SOUNDS.register("new_trolleybus_dec8", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec8")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC9 = SOUNDS.register("new_trolleybus_dec9", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec9")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC10 = SOUNDS.register("new_trolleybus_dec10", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec10")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC11 = SOUNDS.register("new_trolleybus_dec11", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec11")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC12 = SOUNDS.register("new_trolleybus_dec12", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec12")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC13 = SOUNDS.register("new_trolleybus_dec13", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec13")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC14 = SOUNDS.register("new_trolleybus_dec14", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec14")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC15 = SOUNDS.register("new_trolleybus_dec15", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec15")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC16 = SOUNDS.register("new_trolleybus_dec16", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec16")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC17 = SOUNDS.register("new_trolleybus_dec17", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec17")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC18 = SOUNDS.register("new_trolleybus_dec18", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec18")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC19 = SOUNDS.register("new_trolleybus_dec19", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec19")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC20 = SOUNDS.register("new_trolleybus_dec20", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec20")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC21 = SOUNDS.register("new_trolleybus_dec21", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec21")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC22 = SOUNDS.register("new_trolleybus_dec22", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec22")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC23 = SOUNDS.register("new_trolleybus_dec23", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec23")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC24 = SOUNDS.register("new_trolleybus_dec24", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec24")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC25 = SOUNDS.register("new_trolleybus_dec25", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec25")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC26 = SOUNDS.register("new_trolleybus_dec26", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec26")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC27 = SOUNDS.register("new_trolleybus_dec27", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec27")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC28 = SOUNDS.register("new_trolleybus_dec28", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec28")));

    //ENGINE
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE0 = SOUNDS.register("new_trolleybus_engine0", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine0")));
    /**
     * With NEW_TROLLEYBUS_ENGINE0 above, this family has four engine keys numbered 0 to 3. Old
     * trolleybus, long trolleybus, old tram and modern tram use the same 0 to 3 layout.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE1 = SOUNDS.register("new_trolleybus_engine1", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE2 = SOUNDS.register("new_trolleybus_engine2", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE3 = SOUNDS.register("new_trolleybus_engine3", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine3")));

    //LONG TROLLEYBUS
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC0 = SOUNDS.register("long_trolleybus_acc0", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc0")));
    /**
     * With LONG_TROLLEYBUS_ACC0 above, indices 0 to 9 are declared here on single lines. Indices
     * 10 to 22 follow after the gap in two-line form, so the full series has 23 entries, 0 to 22.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC1 = SOUNDS.register("long_trolleybus_acc1", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC2 = SOUNDS.register("long_trolleybus_acc2", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC3 = SOUNDS.register("long_trolleybus_acc3", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc3")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC4 = SOUNDS.register("long_trolleybus_acc4", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc4")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC5 = SOUNDS.register("long_trolleybus_acc5", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc5")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC6 = SOUNDS.register("long_trolleybus_acc6", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc6")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC7 = SOUNDS.register("long_trolleybus_acc7", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc7")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC8 = SOUNDS.register("long_trolleybus_acc8", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc8")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC9 = SOUNDS.register("long_trolleybus_acc9", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc9")));



    /*
        Long Trolleybus
    */

    // Acceleration sounds
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC10 = SOUNDS.register("long_trolleybus_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc10")));

    /**
     * Continues the long trolleybus ACC series from index 10, which sits just above, to index 22.
     * Splitting a declaration over two lines does not change the registration; only the two path
     * strings matter.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC11 = SOUNDS.register("long_trolleybus_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc11")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC12 = SOUNDS.register("long_trolleybus_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc12")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC13 = SOUNDS.register("long_trolleybus_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc13")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC14 = SOUNDS.register("long_trolleybus_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc14")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC15 = SOUNDS.register("long_trolleybus_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc15")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC16 = SOUNDS.register("long_trolleybus_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc16")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC17 = SOUNDS.register("long_trolleybus_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc17")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC18 = SOUNDS.register("long_trolleybus_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc18")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC19 = SOUNDS.register("long_trolleybus_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc19")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC20 = SOUNDS.register("long_trolleybus_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc20")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC21 = SOUNDS.register("long_trolleybus_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc21")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC22 = SOUNDS.register("long_trolleybus_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc22")));

    // Deceleration sounds
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC0 = SOUNDS.register("long_trolleybus_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec0")));

    /**
     * With LONG_TROLLEYBUS_DEC0 above, this series runs 0 to 22, giving 23 entries, the same as
     * the long trolleybus ACC series. The highest index in both is 22.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC1 = SOUNDS.register("long_trolleybus_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec1")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC2 = SOUNDS.register("long_trolleybus_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec2")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC3 = SOUNDS.register("long_trolleybus_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec3")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC4 = SOUNDS.register("long_trolleybus_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec4")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC5 = SOUNDS.register("long_trolleybus_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec5")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC6 = SOUNDS.register("long_trolleybus_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec6")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC7 = SOUNDS.register("long_trolleybus_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec7")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC8 = SOUNDS.register("long_trolleybus_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec8")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC9 = SOUNDS.register("long_trolleybus_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec9")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC10 = SOUNDS.register("long_trolleybus_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec10")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC11 = SOUNDS.register("long_trolleybus_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec11")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC12 = SOUNDS.register("long_trolleybus_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec12")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC13 = SOUNDS.register("long_trolleybus_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec13")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC14 = SOUNDS.register("long_trolleybus_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec14")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC15 = SOUNDS.register("long_trolleybus_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec15")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC16 = SOUNDS.register("long_trolleybus_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec16")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC17 = SOUNDS.register("long_trolleybus_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec17")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC18 = SOUNDS.register("long_trolleybus_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec18")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC19 = SOUNDS.register("long_trolleybus_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec19")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC20 = SOUNDS.register("long_trolleybus_dec20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec20")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC21 = SOUNDS.register("long_trolleybus_dec21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec21")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC22 = SOUNDS.register("long_trolleybus_dec22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec22")));

    // Engine sounds
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE0 = SOUNDS.register("long_trolleybus_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine0")));

    /**
     * The long trolleybus engine keys 0 to 3, with engine0 just above. These are the only long
     * trolleybus entries without an acc or dec part.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE1 = SOUNDS.register("long_trolleybus_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine1")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE2 = SOUNDS.register("long_trolleybus_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine2")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE3 = SOUNDS.register("long_trolleybus_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine3")));

    /*
        Old Trolleybus
    */

    // Acceleration sounds
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC0 = SOUNDS.register("old_trolleybus_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc0")));

    /**
     * With OLD_TROLLEYBUS_ACC0 above, this series covers 0 to 19, giving 20 entries. It is the
     * shortest trolleybus ACC series here: index 20 exists for the new and long trolleybus but not
     * for this one.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC1 = SOUNDS.register("old_trolleybus_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc1")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC2 = SOUNDS.register("old_trolleybus_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc2")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC3 = SOUNDS.register("old_trolleybus_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc3")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC4 = SOUNDS.register("old_trolleybus_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc4")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC5 = SOUNDS.register("old_trolleybus_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc5")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC6 = SOUNDS.register("old_trolleybus_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc6")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC7 = SOUNDS.register("old_trolleybus_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc7")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC8 = SOUNDS.register("old_trolleybus_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc8")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC9 = SOUNDS.register("old_trolleybus_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc9")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC10 = SOUNDS.register("old_trolleybus_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc10")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC11 = SOUNDS.register("old_trolleybus_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc11")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC12 = SOUNDS.register("old_trolleybus_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc12")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC13 = SOUNDS.register("old_trolleybus_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc13")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC14 = SOUNDS.register("old_trolleybus_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc14")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC15 = SOUNDS.register("old_trolleybus_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc15")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC16 = SOUNDS.register("old_trolleybus_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc16")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC17 = SOUNDS.register("old_trolleybus_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc17")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC18 = SOUNDS.register("old_trolleybus_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc18")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC19 = SOUNDS.register("old_trolleybus_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc19")));

    // Deceleration sounds
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC0 = SOUNDS.register("old_trolleybus_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec0")));

    /**
     * With OLD_TROLLEYBUS_DEC0 above, indices 0 to 17 are declared in this block. Indices 18 and
     * 19 follow after the block comment, so the DEC series also has 20 entries, 0 to 19.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC1 = SOUNDS.register("old_trolleybus_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec1")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC2 = SOUNDS.register("old_trolleybus_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec2")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC3 = SOUNDS.register("old_trolleybus_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec3")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC4 = SOUNDS.register("old_trolleybus_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec4")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC5 = SOUNDS.register("old_trolleybus_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec5")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC6 = SOUNDS.register("old_trolleybus_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec6")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC7 = SOUNDS.register("old_trolleybus_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec7")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC8 = SOUNDS.register("old_trolleybus_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec8")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC9 = SOUNDS.register("old_trolleybus_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec9")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC10 = SOUNDS.register("old_trolleybus_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec10")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC11 = SOUNDS.register("old_trolleybus_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec11")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC12 = SOUNDS.register("old_trolleybus_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec12")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC13 = SOUNDS.register("old_trolleybus_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec13")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC14 = SOUNDS.register("old_trolleybus_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec14")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC15 = SOUNDS.register("old_trolleybus_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec15")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC16 = SOUNDS.register("old_trolleybus_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec16")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC17 = SOUNDS.register("old_trolleybus_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec17")));

    /**
     * Sound event registrations for the old trolleybus, the tram and the old tram.
     */



    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC18 = SOUNDS.register("old_trolleybus_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec18")));
    /**
     * DEC19 is the last old trolleybus DEC index and matches ACC19 as the top of the ACC series.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC19 = SOUNDS.register("old_trolleybus_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec19")));
    /**
     * The old trolleybus engine keys 0 to 3. The four entries follow directly after the DEC series
     * with no gap.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE0 = SOUNDS.register("old_trolleybus_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE1 = SOUNDS.register("old_trolleybus_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE2 = SOUNDS.register("old_trolleybus_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE3 = SOUNDS.register("old_trolleybus_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_engine3")));

    /**
     * Five tram entries without an index: crash, skrip, line_connected, line_disconnected and
     * current_change. Their prefix is tram_ alone, so they are separate from both the old_tram_
     * and modern_tram_ families below.
     */
    public static final RegistryObject<SoundEvent> TRAM_CRASH = SOUNDS.register("tram_crash",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_crash")));
    public static final RegistryObject<SoundEvent> TRAM_SKRIP = SOUNDS.register("tram_skrip",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_skrip")));
    public static final RegistryObject<SoundEvent> TRAM_LINE_CONNECTED = SOUNDS.register("tram_line_connected",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_line_connected")));
    public static final RegistryObject<SoundEvent> TRAM_LINE_DISCONNECTED = SOUNDS.register("tram_line_disconnected",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_line_disconnected")));
    public static final RegistryObject<SoundEvent> TRAM_CURRENT_CHANGE = SOUNDS.register("tram_current_change",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_current_change")));

    /**
     * OLD_TRAM_ACC runs from 0 to 36, giving 37 entries. This is the longest tram series here. For
     * example, i = 36 gives old_tram_acc36, while i = 37 names nothing registered.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC0 = SOUNDS.register("old_tram_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc0")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC1 = SOUNDS.register("old_tram_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc1")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC2 = SOUNDS.register("old_tram_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc2")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC3 = SOUNDS.register("old_tram_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc3")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC4 = SOUNDS.register("old_tram_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc4")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC5 = SOUNDS.register("old_tram_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc5")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC6 = SOUNDS.register("old_tram_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc6")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC7 = SOUNDS.register("old_tram_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc7")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC8 = SOUNDS.register("old_tram_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc8")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC9 = SOUNDS.register("old_tram_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc9")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC10 = SOUNDS.register("old_tram_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc10")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC11 = SOUNDS.register("old_tram_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc11")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC12 = SOUNDS.register("old_tram_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc12")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC13 = SOUNDS.register("old_tram_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc13")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC14 = SOUNDS.register("old_tram_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc14")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC15 = SOUNDS.register("old_tram_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc15")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC16 = SOUNDS.register("old_tram_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc16")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC17 = SOUNDS.register("old_tram_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc17")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC18 = SOUNDS.register("old_tram_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc18")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC19 = SOUNDS.register("old_tram_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc19")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC20 = SOUNDS.register("old_tram_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc20")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC21 = SOUNDS.register("old_tram_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc21")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC22 = SOUNDS.register("old_tram_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc22")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC23 = SOUNDS.register("old_tram_acc23",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc23")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC24 = SOUNDS.register("old_tram_acc24",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc24")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC25 = SOUNDS.register("old_tram_acc25",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc25")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC26 = SOUNDS.register("old_tram_acc26",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc26")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC27 = SOUNDS.register("old_tram_acc27",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc27")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC28 = SOUNDS.register("old_tram_acc28",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc28")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC29 = SOUNDS.register("old_tram_acc29",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc29")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC30 = SOUNDS.register("old_tram_acc30",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc30")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC31 = SOUNDS.register("old_tram_acc31",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc31")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC32 = SOUNDS.register("old_tram_acc32",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc32")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC33 = SOUNDS.register("old_tram_acc33",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc33")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC34 = SOUNDS.register("old_tram_acc34",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc34")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC35 = SOUNDS.register("old_tram_acc35",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc35")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC36 = SOUNDS.register("old_tram_acc36",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc36")));

    /**
     * OLD_TRAM_DEC also runs from 0 to 36, giving 37 entries, equal to the old tram ACC series.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC0 = SOUNDS.register("old_tram_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec0")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC1 = SOUNDS.register("old_tram_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec1")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC2 = SOUNDS.register("old_tram_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec2")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC3 = SOUNDS.register("old_tram_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec3")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC4 = SOUNDS.register("old_tram_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec4")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC5 = SOUNDS.register("old_tram_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec5")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC6 = SOUNDS.register("old_tram_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec6")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC7 = SOUNDS.register("old_tram_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec7")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC8 = SOUNDS.register("old_tram_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec8")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC9 = SOUNDS.register("old_tram_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec9")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC10 = SOUNDS.register("old_tram_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec10")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC11 = SOUNDS.register("old_tram_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec11")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC12 = SOUNDS.register("old_tram_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec12")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC13 = SOUNDS.register("old_tram_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec13")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC14 = SOUNDS.register("old_tram_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec14")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC15 = SOUNDS.register("old_tram_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec15")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC16 = SOUNDS.register("old_tram_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec16")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC17 = SOUNDS.register("old_tram_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec17")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC18 = SOUNDS.register("old_tram_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec18")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC19 = SOUNDS.register("old_tram_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec19")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC20 = SOUNDS.register("old_tram_dec20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec20")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC21 = SOUNDS.register("old_tram_dec21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec21")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC22 = SOUNDS.register("old_tram_dec22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec22")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC23 = SOUNDS.register("old_tram_dec23",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec23")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC24 = SOUNDS.register("old_tram_dec24",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec24")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC25 = SOUNDS.register("old_tram_dec25",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec25")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC26 = SOUNDS.register("old_tram_dec26",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec26")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC27 = SOUNDS.register("old_tram_dec27",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec27")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC28 = SOUNDS.register("old_tram_dec28",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec28")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC29 = SOUNDS.register("old_tram_dec29",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec29")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC30 = SOUNDS.register("old_tram_dec30",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec30")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC31 = SOUNDS.register("old_tram_dec31",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec31")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC32 = SOUNDS.register("old_tram_dec32",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec32")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC33 = SOUNDS.register("old_tram_dec33",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec33")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC34 = SOUNDS.register("old_tram_dec34",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec34")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC35 = SOUNDS.register("old_tram_dec35",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec35")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC36 = SOUNDS.register("old_tram_dec36",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec36")));

    /**
     * OLD_TRAM_BELL and OLD_TRAM_HORN are single keys. The modern tram has a matching bell and
     * horn pair further down.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_BELL = SOUNDS.register("old_tram_bell",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_bell")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_HORN = SOUNDS.register("old_tram_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_horn")));

    /**
     * Declares the sound registry and registers tram and transport sound events against it.
     */


    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE0 = SOUNDS.register("old_tram_engine0", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine0")));
    /**
     * With OLD_TRAM_ENGINE0 above, the old tram has the usual four engine keys, 0 to 3.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE1 = SOUNDS.register("old_tram_engine1", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine1")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE2 = SOUNDS.register("old_tram_engine2", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine2")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE3 = SOUNDS.register("old_tram_engine3", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine3")));

    /**
     * MODERN_TRAM_ACC runs from 0 to 32, giving 33 entries, four fewer than the old tram. Indices
     * 33 to 36 therefore exist only under the old_tram_ prefix.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC0 = SOUNDS.register("modern_tram_acc0", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc0")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC1 = SOUNDS.register("modern_tram_acc1", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc1")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC2 = SOUNDS.register("modern_tram_acc2", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc2")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC3 = SOUNDS.register("modern_tram_acc3", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc3")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC4 = SOUNDS.register("modern_tram_acc4", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc4")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC5 = SOUNDS.register("modern_tram_acc5", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc5")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC6 = SOUNDS.register("modern_tram_acc6", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc6")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC7 = SOUNDS.register("modern_tram_acc7", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc7")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC8 = SOUNDS.register("modern_tram_acc8", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc8")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC9 = SOUNDS.register("modern_tram_acc9", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc9")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC10 = SOUNDS.register("modern_tram_acc10", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc10")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC11 = SOUNDS.register("modern_tram_acc11", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc11")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC12 = SOUNDS.register("modern_tram_acc12", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc12")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC13 = SOUNDS.register("modern_tram_acc13", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc13")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC14 = SOUNDS.register("modern_tram_acc14", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc14")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC15 = SOUNDS.register("modern_tram_acc15", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc15")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC16 = SOUNDS.register("modern_tram_acc16", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc16")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC17 = SOUNDS.register("modern_tram_acc17", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc17")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC18 = SOUNDS.register("modern_tram_acc18", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc18")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC19 = SOUNDS.register("modern_tram_acc19", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc19")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC20 = SOUNDS.register("modern_tram_acc20", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc20")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC21 = SOUNDS.register("modern_tram_acc21", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc21")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC22 = SOUNDS.register("modern_tram_acc22", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc22")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC23 = SOUNDS.register("modern_tram_acc23", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc23")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC24 = SOUNDS.register("modern_tram_acc24", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc24")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC25 = SOUNDS.register("modern_tram_acc25", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc25")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC26 = SOUNDS.register("modern_tram_acc26", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc26")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC27 = SOUNDS.register("modern_tram_acc27", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc27")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC28 = SOUNDS.register("modern_tram_acc28", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc28")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC29 = SOUNDS.register("modern_tram_acc29", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc29")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC30 = SOUNDS.register("modern_tram_acc30", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc30")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC31 = SOUNDS.register("modern_tram_acc31", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc31")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC32 = SOUNDS.register("modern_tram_acc32", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_acc32")));

    /**
     * MODERN_TRAM_DEC runs from 0 to 32, giving 33 entries, equal to the modern tram ACC series.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC0 = SOUNDS.register("modern_tram_dec0", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec0")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC1 = SOUNDS.register("modern_tram_dec1", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec1")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC2 = SOUNDS.register("modern_tram_dec2", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec2")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC3 = SOUNDS.register("modern_tram_dec3", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec3")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC4 = SOUNDS.register("modern_tram_dec4", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec4")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC5 = SOUNDS.register("modern_tram_dec5", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec5")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC6 = SOUNDS.register("modern_tram_dec6", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec6")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC7 = SOUNDS.register("modern_tram_dec7", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec7")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC8 = SOUNDS.register("modern_tram_dec8", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec8")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC9 = SOUNDS.register("modern_tram_dec9", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec9")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC10 = SOUNDS.register("modern_tram_dec10", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec10")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC11 = SOUNDS.register("modern_tram_dec11", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec11")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC12 = SOUNDS.register("modern_tram_dec12", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec12")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC13 = SOUNDS.register("modern_tram_dec13", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec13")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC14 = SOUNDS.register("modern_tram_dec14", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec14")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC15 = SOUNDS.register("modern_tram_dec15", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec15")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC16 = SOUNDS.register("modern_tram_dec16", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec16")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC17 = SOUNDS.register("modern_tram_dec17", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec17")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC18 = SOUNDS.register("modern_tram_dec18", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec18")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC19 = SOUNDS.register("modern_tram_dec19", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec19")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC20 = SOUNDS.register("modern_tram_dec20", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec20")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC21 = SOUNDS.register("modern_tram_dec21", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec21")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC22 = SOUNDS.register("modern_tram_dec22", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec22")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC23 = SOUNDS.register("modern_tram_dec23", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec23")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC24 = SOUNDS.register("modern_tram_dec24", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec24")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC25 = SOUNDS.register("modern_tram_dec25", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec25")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC26 = SOUNDS.register("modern_tram_dec26", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec26")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC27 = SOUNDS.register("modern_tram_dec27", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec27")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC28 = SOUNDS.register("modern_tram_dec28", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec28")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC29 = SOUNDS.register("modern_tram_dec29", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec29")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC30 = SOUNDS.register("modern_tram_dec30", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec30")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC31 = SOUNDS.register("modern_tram_dec31", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec31")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC32 = SOUNDS.register("modern_tram_dec32", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_dec32")));

    /**
     * Modern tram bell, horn and engine keys 0 to 3, registered after the DEC series and
     * completing the modern tram family.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BELL = SOUNDS.register("modern_tram_bell", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_bell")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_HORN = SOUNDS.register("modern_tram_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_horn")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE0 = SOUNDS.register("modern_tram_engine0", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine0")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE1 = SOUNDS.register("modern_tram_engine1", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine1")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE2 = SOUNDS.register("modern_tram_engine2", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine2")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE3 = SOUNDS.register("modern_tram_engine3", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine3")));

    /**
     * Five lettered arrival keys, arrive_a to arrive_e. The letter is the whole suffix, with no
     * index number.
     */
    public static final RegistryObject<SoundEvent> ARRIVE_A = SOUNDS.register("arrive_a", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_a")));
    public static final RegistryObject<SoundEvent> ARRIVE_B = SOUNDS.register("arrive_b", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_b")));
    public static final RegistryObject<SoundEvent> ARRIVE_C = SOUNDS.register("arrive_c", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_c")));
    public static final RegistryObject<SoundEvent> ARRIVE_D = SOUNDS.register("arrive_d", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_d")));
    public static final RegistryObject<SoundEvent> ARRIVE_E = SOUNDS.register("arrive_e", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_e")));

    /**
     * Five departure keys, depart_a to depart_e, using the same letters as the arrival set, so
     * each letter has both an arrival and a departure entry.
     */
    public static final RegistryObject<SoundEvent> DEPART_A = SOUNDS.register("depart_a", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_a")));
    public static final RegistryObject<SoundEvent> DEPART_B = SOUNDS.register("depart_b", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_b")));
    public static final RegistryObject<SoundEvent> DEPART_C = SOUNDS.register("depart_c", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_c")));
    public static final RegistryObject<SoundEvent> DEPART_D = SOUNDS.register("depart_d", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_d")));
    public static final RegistryObject<SoundEvent> DEPART_E = SOUNDS.register("depart_e", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_e")));

    /**
     * UNDERGROUND_CRASH stands alone here. The other underground entries follow after the comment.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_CRASH = SOUNDS.register("underground_crash", () -> new SoundEvent(new ResourceLocation("transportmod", "underground_crash")));

    // Declares the sound registry and registers the mod's sound events with it.


    public static final RegistryObject<SoundEvent> UNDERGROUND_TRAFFICLIGHT_SWITCH = SOUNDS.register(
            "underground_trafficlight_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "underground_trafficlight_switch")));
    /**
     * With UNDERGROUND_TRAFFICLIGHT_SWITCH above, the underground block holds trafficlight_switch,
     * switch, rails, horn and a single engine0. There are no underground engine1 to engine3 keys,
     * unlike the four-engine tram and trolleybus families.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_SWITCH = SOUNDS.register("underground_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_switch")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_RAILS = SOUNDS.register("underground_rails",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_rails")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_HORN = SOUNDS.register("underground_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_horn")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_ENGINE0 = SOUNDS.register("underground_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_engine0")));
    /**
     * TRAIN_A_ACC runs from 0 to 8, giving nine entries, the shortest ACC series in the class. The
     * train letter sits between train_ and the series word, as in train_a_acc3.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC0 = SOUNDS.register("train_a_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc0")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC1 = SOUNDS.register("train_a_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc1")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC2 = SOUNDS.register("train_a_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc2")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC3 = SOUNDS.register("train_a_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc3")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC4 = SOUNDS.register("train_a_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc4")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC5 = SOUNDS.register("train_a_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc5")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC6 = SOUNDS.register("train_a_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc6")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC7 = SOUNDS.register("train_a_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc7")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC8 = SOUNDS.register("train_a_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc8")));
    /**
     * TRAIN_A_DEC also runs from 0 to 8, giving nine entries, matching TRAIN_A_ACC.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC0 = SOUNDS.register("train_a_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec0")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC1 = SOUNDS.register("train_a_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec1")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC2 = SOUNDS.register("train_a_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec2")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC3 = SOUNDS.register("train_a_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec3")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC4 = SOUNDS.register("train_a_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec4")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC5 = SOUNDS.register("train_a_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec5")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC6 = SOUNDS.register("train_a_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec6")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC7 = SOUNDS.register("train_a_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec7")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC8 = SOUNDS.register("train_a_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec8")));
    /**
     * TRAIN_B_ACC runs from 0 to 22, giving 23 entries. Each train letter has its own length, so
     * an index valid for train b, such as 22, is out of range for train a.
     */
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC0 = SOUNDS.register("train_b_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc0")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC1 = SOUNDS.register("train_b_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc1")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC2 = SOUNDS.register("train_b_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc2")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC3 = SOUNDS.register("train_b_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc3")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC4 = SOUNDS.register("train_b_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc4")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC5 = SOUNDS.register("train_b_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc5")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC6 = SOUNDS.register("train_b_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc6")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC7 = SOUNDS.register("train_b_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc7")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC8 = SOUNDS.register("train_b_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc8")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC9 = SOUNDS.register("train_b_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc9")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC10 = SOUNDS.register("train_b_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc10")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC11 = SOUNDS.register("train_b_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc11")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC12 = SOUNDS.register("train_b_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc12")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC13 = SOUNDS.register("train_b_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc13")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC14 = SOUNDS.register("train_b_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc14")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC15 = SOUNDS.register("train_b_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc15")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC16 = SOUNDS.register("train_b_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc16")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC17 = SOUNDS.register("train_b_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc17")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC18 = SOUNDS.register("train_b_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc18")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC19 = SOUNDS.register("train_b_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc19")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC20 = SOUNDS.register("train_b_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc20")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC21 = SOUNDS.register("train_b_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc21")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC22 = SOUNDS.register("train_b_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc22")));
    /**
     * TRAIN_B_DEC runs from 0 to 22, giving 23 entries, equal to the train b ACC series.
     */
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC0 = SOUNDS.register("train_b_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec0")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC1 = SOUNDS.register("train_b_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec1")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC2 = SOUNDS.register("train_b_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec2")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC3 = SOUNDS.register("train_b_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec3")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC4 = SOUNDS.register("train_b_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec4")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC5 = SOUNDS.register("train_b_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec5")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC6 = SOUNDS.register("train_b_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec6")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC7 = SOUNDS.register("train_b_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec7")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC8 = SOUNDS.register("train_b_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec8")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC9 = SOUNDS.register("train_b_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec9")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC10 = SOUNDS.register("train_b_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec10")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC11 = SOUNDS.register("train_b_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec11")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC12 = SOUNDS.register("train_b_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec12")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC13 = SOUNDS.register("train_b_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec13")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC14 = SOUNDS.register("train_b_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec14")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC15 = SOUNDS.register("train_b_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec15")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC16 = SOUNDS.register("train_b_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec16")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC17 = SOUNDS.register("train_b_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec17")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC18 = SOUNDS.register("train_b_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec18")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC19 = SOUNDS.register("train_b_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec19")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC20 = SOUNDS.register("train_b_dec20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec20")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC21 = SOUNDS.register("train_b_dec21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec21")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC22 = SOUNDS.register("train_b_dec22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec22")));
    /**
     * TRAIN_C_ACC is declared from 0 to 20 here. Indices 21 and 22 continue after the gap, giving
     * 23 entries in total, the same length as train b.
     */
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC0 = SOUNDS.register("train_c_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc0")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC1 = SOUNDS.register("train_c_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc1")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC2 = SOUNDS.register("train_c_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc2")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC3 = SOUNDS.register("train_c_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc3")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC4 = SOUNDS.register("train_c_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc4")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC5 = SOUNDS.register("train_c_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc5")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC6 = SOUNDS.register("train_c_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc6")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC7 = SOUNDS.register("train_c_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc7")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC8 = SOUNDS.register("train_c_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc8")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC9 = SOUNDS.register("train_c_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc9")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC10 = SOUNDS.register("train_c_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc10")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC11 = SOUNDS.register("train_c_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc11")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC12 = SOUNDS.register("train_c_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc12")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC13 = SOUNDS.register("train_c_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc13")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC14 = SOUNDS.register("train_c_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc14")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC15 = SOUNDS.register("train_c_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc15")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC16 = SOUNDS.register("train_c_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc16")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC17 = SOUNDS.register("train_c_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc17")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC18 = SOUNDS.register("train_c_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc18")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC19 = SOUNDS.register("train_c_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc19")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC20 = SOUNDS.register("train_c_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc20")));




    /**
     * Completes the train c ACC series with indices 21 and 22.
     */
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC21 = SOUNDS.register("train_c_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc21")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC22 = SOUNDS.register("train_c_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc22")));
    /**
     * TRAIN_C_DEC runs from 0 to 22, giving 23 entries, matching the train c ACC series.
     */
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC0 = SOUNDS.register("train_c_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec0")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC1 = SOUNDS.register("train_c_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec1")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC2 = SOUNDS.register("train_c_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec2")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC3 = SOUNDS.register("train_c_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec3")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC4 = SOUNDS.register("train_c_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec4")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC5 = SOUNDS.register("train_c_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec5")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC6 = SOUNDS.register("train_c_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec6")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC7 = SOUNDS.register("train_c_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec7")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC8 = SOUNDS.register("train_c_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec8")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC9 = SOUNDS.register("train_c_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec9")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC10 = SOUNDS.register("train_c_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec10")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC11 = SOUNDS.register("train_c_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec11")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC12 = SOUNDS.register("train_c_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec12")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC13 = SOUNDS.register("train_c_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec13")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC14 = SOUNDS.register("train_c_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec14")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC15 = SOUNDS.register("train_c_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec15")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC16 = SOUNDS.register("train_c_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec16")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC17 = SOUNDS.register("train_c_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec17")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC18 = SOUNDS.register("train_c_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec18")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC19 = SOUNDS.register("train_c_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec19")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC20 = SOUNDS.register("train_c_dec20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec20")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC21 = SOUNDS.register("train_c_dec21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec21")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DEC22 = SOUNDS.register("train_c_dec22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_dec22")));

    /**
     * TRAIN_D_ACC runs from 0 to 21, giving 22 entries, one fewer than train b and train c. Index
     * 22 does not exist for train d.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC0 = SOUNDS.register("train_d_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc0")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC1 = SOUNDS.register("train_d_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc1")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC2 = SOUNDS.register("train_d_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc2")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC3 = SOUNDS.register("train_d_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc3")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC4 = SOUNDS.register("train_d_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc4")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC5 = SOUNDS.register("train_d_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc5")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC6 = SOUNDS.register("train_d_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc6")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC7 = SOUNDS.register("train_d_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc7")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC8 = SOUNDS.register("train_d_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc8")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC9 = SOUNDS.register("train_d_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc9")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC10 = SOUNDS.register("train_d_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc10")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC11 = SOUNDS.register("train_d_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc11")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC12 = SOUNDS.register("train_d_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc12")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC13 = SOUNDS.register("train_d_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc13")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC14 = SOUNDS.register("train_d_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc14")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC15 = SOUNDS.register("train_d_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc15")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC16 = SOUNDS.register("train_d_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc16")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC17 = SOUNDS.register("train_d_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc17")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC18 = SOUNDS.register("train_d_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc18")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC19 = SOUNDS.register("train_d_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc19")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC20 = SOUNDS.register("train_d_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc20")));
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC21 = SOUNDS.register("train_d_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_acc21")));
    /**
     * TRAIN_D_DEC runs from 0 to 21, giving 22 entries, equal to the train d ACC series.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC0 = SOUNDS.register("train_d_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec0")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC1 = SOUNDS.register("train_d_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec1")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC2 = SOUNDS.register("train_d_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec2")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC3 = SOUNDS.register("train_d_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec3")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC4 = SOUNDS.register("train_d_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec4")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC5 = SOUNDS.register("train_d_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec5")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC6 = SOUNDS.register("train_d_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec6")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC7 = SOUNDS.register("train_d_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec7")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC8 = SOUNDS.register("train_d_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec8")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC9 = SOUNDS.register("train_d_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec9")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC10 = SOUNDS.register("train_d_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec10")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC11 = SOUNDS.register("train_d_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec11")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC12 = SOUNDS.register("train_d_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec12")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC13 = SOUNDS.register("train_d_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec13")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC14 = SOUNDS.register("train_d_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec14")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC15 = SOUNDS.register("train_d_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec15")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC16 = SOUNDS.register("train_d_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec16")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC17 = SOUNDS.register("train_d_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec17")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC18 = SOUNDS.register("train_d_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec18")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC19 = SOUNDS.register("train_d_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec19")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC20 = SOUNDS.register("train_d_dec20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec20")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC21 = SOUNDS.register("train_d_dec21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_dec21")));

    /**
     * TRAIN_E_ACC starts here with indices 0 to 20 in two-line form. Indices 21 to 39 follow on
     * single lines, giving 40 entries, the longest series in the class.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC0 = SOUNDS.register("train_e_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc0")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC1 = SOUNDS.register("train_e_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc1")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC2 = SOUNDS.register("train_e_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc2")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC3 = SOUNDS.register("train_e_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc3")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC4 = SOUNDS.register("train_e_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc4")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC5 = SOUNDS.register("train_e_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc5")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC6 = SOUNDS.register("train_e_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc6")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC7 = SOUNDS.register("train_e_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc7")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC8 = SOUNDS.register("train_e_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc8")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC9 = SOUNDS.register("train_e_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc9")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC10 = SOUNDS.register("train_e_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc10")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC11 = SOUNDS.register("train_e_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc11")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC12 = SOUNDS.register("train_e_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc12")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC13 = SOUNDS.register("train_e_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc13")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC14 = SOUNDS.register("train_e_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc14")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC15 = SOUNDS.register("train_e_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc15")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC16 = SOUNDS.register("train_e_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc16")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC17 = SOUNDS.register("train_e_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc17")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC18 = SOUNDS.register("train_e_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc18")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC19 = SOUNDS.register("train_e_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc19")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC20 = SOUNDS.register("train_e_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc20")));




    /**
     * Continues the train e ACC series from 21 up to 39. For example, i = 39 resolves to
     * transportmod:train_e_acc39.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC21 = SOUNDS.register("train_e_acc21", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc21")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC22 = SOUNDS.register("train_e_acc22", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc22")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC23 = SOUNDS.register("train_e_acc23", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc23")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC24 = SOUNDS.register("train_e_acc24", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc24")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC25 = SOUNDS.register("train_e_acc25", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc25")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC26 = SOUNDS.register("train_e_acc26", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc26")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC27 = SOUNDS.register("train_e_acc27", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc27")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC28 = SOUNDS.register("train_e_acc28", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc28")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC29 = SOUNDS.register("train_e_acc29", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc29")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC30 = SOUNDS.register("train_e_acc30", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc30")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC31 = SOUNDS.register("train_e_acc31", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc31")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC32 = SOUNDS.register("train_e_acc32", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc32")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC33 = SOUNDS.register("train_e_acc33", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc33")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC34 = SOUNDS.register("train_e_acc34", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc34")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC35 = SOUNDS.register("train_e_acc35", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc35")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC36 = SOUNDS.register("train_e_acc36", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc36")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC37 = SOUNDS.register("train_e_acc37", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc37")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC38 = SOUNDS.register("train_e_acc38", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc38")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC39 = SOUNDS.register("train_e_acc39", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc39")));

    /**
     * TRAIN_E_DEC runs from 0 to 39, giving 40 entries, equal to train e ACC. Across all eleven
     * families here (electric bus, three trolleybuses, two trams and trains a to e), ACC and DEC
     * have the same count.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC0 = SOUNDS.register("train_e_dec0", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec0")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC1 = SOUNDS.register("train_e_dec1", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec1")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC2 = SOUNDS.register("train_e_dec2", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec2")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC3 = SOUNDS.register("train_e_dec3", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec3")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC4 = SOUNDS.register("train_e_dec4", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec4")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC5 = SOUNDS.register("train_e_dec5", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec5")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC6 = SOUNDS.register("train_e_dec6", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec6")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC7 = SOUNDS.register("train_e_dec7", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec7")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC8 = SOUNDS.register("train_e_dec8", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec8")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC9 = SOUNDS.register("train_e_dec9", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec9")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC10 = SOUNDS.register("train_e_dec10", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec10")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC11 = SOUNDS.register("train_e_dec11", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec11")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC12 = SOUNDS.register("train_e_dec12", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec12")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC13 = SOUNDS.register("train_e_dec13", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec13")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC14 = SOUNDS.register("train_e_dec14", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec14")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC15 = SOUNDS.register("train_e_dec15", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec15")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC16 = SOUNDS.register("train_e_dec16", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec16")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC17 = SOUNDS.register("train_e_dec17", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec17")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC18 = SOUNDS.register("train_e_dec18", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec18")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC19 = SOUNDS.register("train_e_dec19", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec19")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC20 = SOUNDS.register("train_e_dec20", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec20")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC21 = SOUNDS.register("train_e_dec21", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec21")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC22 = SOUNDS.register("train_e_dec22", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec22")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC23 = SOUNDS.register("train_e_dec23", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec23")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC24 = SOUNDS.register("train_e_dec24", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec24")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC25 = SOUNDS.register("train_e_dec25", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec25")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC26 = SOUNDS.register("train_e_dec26", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec26")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC27 = SOUNDS.register("train_e_dec27", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec27")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC28 = SOUNDS.register("train_e_dec28", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec28")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC29 = SOUNDS.register("train_e_dec29", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec29")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC30 = SOUNDS.register("train_e_dec30", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec30")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC31 = SOUNDS.register("train_e_dec31", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec31")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC32 = SOUNDS.register("train_e_dec32", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec32")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC33 = SOUNDS.register("train_e_dec33", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec33")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC34 = SOUNDS.register("train_e_dec34", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec34")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC35 = SOUNDS.register("train_e_dec35", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec35")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC36 = SOUNDS.register("train_e_dec36", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec36")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC37 = SOUNDS.register("train_e_dec37", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec37")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC38 = SOUNDS.register("train_e_dec38", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec38")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC39 = SOUNDS.register("train_e_dec39", () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec39")));

    /**
     * Ten factory entries: accept, finish, idle, work1 to work4, fail, success and slot. They are
     * standalone keys apart from the small work series.
     */
    public static final RegistryObject<SoundEvent> FACTORY_ACCEPT = SOUNDS.register("factory_accept",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_accept")));
    public static final RegistryObject<SoundEvent> FACTORY_FINISH = SOUNDS.register("factory_finish",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_finish")));
    public static final RegistryObject<SoundEvent> FACTORY_IDLE = SOUNDS.register("factory_idle",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_idle")));
    /**
     * The work series is numbered from 1 to 4, with no work0. Code that counts from zero would
     * have to add one to reach these keys.
     */
    public static final RegistryObject<SoundEvent> FACTORY_WORK1 = SOUNDS.register("factory_work1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_work1")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK2 = SOUNDS.register("factory_work2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_work2")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK3 = SOUNDS.register("factory_work3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_work3")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK4 = SOUNDS.register("factory_work4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_work4")));
    public static final RegistryObject<SoundEvent> FACTORY_FAIL = SOUNDS.register("factory_fail",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_fail")));
    public static final RegistryObject<SoundEvent> FACTORY_SUCCESS = SOUNDS.register("factory_success",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_success")));
    public static final RegistryObject<SoundEvent> FACTORY_SLOT = SOUNDS.register("factory_slot",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_slot")));

    /**
     * Seven ticket and card keys. The success and fail outcomes are split by source:
     * ticket_machine_ versus card_. The fields CARD_SUCCESS and CARD_FAIL are distinct from the
     * switch entry CARD_SWITCH registered near the top.
     */
    public static final RegistryObject<SoundEvent> PAPER_TICKET_USED = SOUNDS.register("paper_ticket_used",
            () -> new SoundEvent(new ResourceLocation("transportmod", "paper_ticket_used")));
    public static final RegistryObject<SoundEvent> TICKET_PRINT = SOUNDS.register("ticket_print",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ticket_print")));
    public static final RegistryObject<SoundEvent> TICKET_MACHINE_SUCCESS = SOUNDS.register("ticket_machine_success",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ticket_machine_success")));
    public static final RegistryObject<SoundEvent> CARD_SUCCESS = SOUNDS.register("card_success",
            () -> new SoundEvent(new ResourceLocation("transportmod", "card_success")));
    public static final RegistryObject<SoundEvent> TICKET_MACHINE_FAIL = SOUNDS.register("ticket_machine_fail",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ticket_machine_fail")));
    public static final RegistryObject<SoundEvent> CARD_FAIL = SOUNDS.register("card_fail",
            () -> new SoundEvent(new ResourceLocation("transportmod", "card_fail")));
    public static final RegistryObject<SoundEvent> TICKET_ENTRY = SOUNDS.register("ticket_entry",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ticket_entry")));
    
    /**
     * Nine entries sharing the cs_ prefix, grouped by place: airport (inside, outside), depot
     * (day, night, random) and underground (ambience, enter, escalators, random).
     */
    public static final RegistryObject<SoundEvent> CS_AIRPORT_INSIDE = SOUNDS.register("cs_airport_inside",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_airport_inside")));
    public static final RegistryObject<SoundEvent> CS_AIRPORT_OUTSIDE = SOUNDS.register("cs_airport_outside",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_airport_outside")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_DAY = SOUNDS.register("cs_depot_day",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_depot_day")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_NIGHT = SOUNDS.register("cs_depot_night",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_depot_night")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_RANDOM = SOUNDS.register("cs_depot_random",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_depot_random")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_AMBIENCE = SOUNDS.register("cs_underground_ambience",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_underground_ambience")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_ENTER = SOUNDS.register("cs_underground_enter",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_underground_enter")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_ESCALATORS = SOUNDS.register("cs_underground_escalators",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_underground_escalators")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_RANDOM = SOUNDS.register("cs_underground_random",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_underground_random")));

    /**
     * Six more cs_ entries: city (day, night, raining) and port (day, night, random). These are
     * the last registrations, so SOUNDS holds every entry once class initialisation reaches the
     * end of the class.
     */
    public static final RegistryObject<SoundEvent> CS_CITY_DAY = SOUNDS.register("cs_city_day",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_city_day")));
    public static final RegistryObject<SoundEvent> CS_CITY_NIGHT = SOUNDS.register("cs_city_night",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_city_night")));
    public static final RegistryObject<SoundEvent> CS_CITY_RAINING = SOUNDS.register("cs_city_raining",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_city_raining")));
    public static final RegistryObject<SoundEvent> CS_PORT_DAY = SOUNDS.register("cs_port_day",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_port_day")));
    public static final RegistryObject<SoundEvent> CS_PORT_NIGHT = SOUNDS.register("cs_port_night",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_port_night")));
    public static final RegistryObject<SoundEvent> CS_PORT_RANDOM = SOUNDS.register("cs_port_random",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_port_random")));
}
