/*
 * Declares the mod's sound events. Each one is a public static RegistryObject queued on one
 * DeferredRegister for the sound-event registry under the transportmod namespace. Every entry
 * pairs a registry path with a supplier that builds a SoundEvent from a ResourceLocation with that
 * same namespace and path, so the registered key and the event's own location always agree. Java
 * runs the static initializers top to bottom the first time the class is touched, so referencing
 * any member, SOUNDS included, queues every entry at once. The suppliers run later, when the
 * register handles the registry event, and only after that does each field's get() yield a usable
 * event.
 */
package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Sound event registry; every sound is registered under the transportmod namespace.
public class ModSounds {
    /**
     * Must stay the first static field: every later initializer calls SOUNDS.register, and static
     * initializers run in textual order, so moving this below any entry would leave SOUNDS null at
     * that point and class loading would fail with a NullPointerException. DeferredRegister.create
     * binds the register to the Forge sound-event registry and the namespace transportmod, which
     * it prefixes to each path passed to register. The register rejects a second entry with the
     * same path by throwing IllegalArgumentException, which would abort class initialization. New
     * entries are refused once the registry event has fired, so the class must be loaded before
     * that point.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");


    /**
     * Every entry follows this shape: the first argument is only the path, which SOUNDS turns into
     * the key transportmod:clock_bell1. The lambda rebuilds that same location by hand for the
     * SoundEvent. The lambda is stored, not run, so no SoundEvent exists until the register calls
     * it during registration. Calling get() on the RegistryObject before then fails instead of
     * returning null. Path strings must stay lowercase letters, digits and the characters
     * underscore, dot, dash or slash, or the ResourceLocation constructor throws when the supplier
     * runs.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL1 = SOUNDS.register("clock_bell1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_bell1")));
    /**
     * Bells 1 to 4 are a contiguous series; the digit is part of the path string, not a parameter,
     * so CLOCK_BELL2 resolves to transportmod:clock_bell2 and nothing else.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL2 = SOUNDS.register("clock_bell2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_bell2")));
    public static final RegistryObject<SoundEvent> CLOCK_BELL3 = SOUNDS.register("clock_bell3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_bell3")));
    public static final RegistryObject<SoundEvent> CLOCK_BELL4 = SOUNDS.register("clock_bell4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_bell4")));
    /**
     * The half series holds only 3 and 4; there is no clock_half1 or clock_half2 entry, so code
     * that composes a path as clock_half plus a number finds a registered event only for those two
     * values.
     */
    public static final RegistryObject<SoundEvent> CLOCK_HALF3 = SOUNDS.register("clock_half3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_half3")));
    public static final RegistryObject<SoundEvent> CLOCK_HALF4 = SOUNDS.register("clock_half4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_half4")));
    /**
     * The digits in paths such as clock_hour12, clock_midnight12 and clock_midnight34 are literal
     * characters of the id; the register treats clock_midnight12 and clock_midnight34 as two
     * unrelated keys.
     */
    public static final RegistryObject<SoundEvent> CLOCK_HOUR12 = SOUNDS.register("clock_hour12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_hour12")));
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT12 = SOUNDS.register("clock_midnight12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_midnight12")));
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT34 = SOUNDS.register("clock_midnight34", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_midnight34")));
    /**
     * The minute entries cover 12, 3 and 4 but no 1 or 2 on their own, matching the mixed suffixes
     * used by the midnight pair above.
     */
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE12 = SOUNDS.register("clock_minute12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_minute12")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE3 = SOUNDS.register("clock_minute3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_minute3")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE4 = SOUNDS.register("clock_minute4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_minute4")));
    /**
     * The last two clock entries close a block of fourteen clock events, all under the clock_
     * prefix; adding another must use a path not already taken in this file or the register throws
     * on the duplicate.
     */
    public static final RegistryObject<SoundEvent> CLOCK_MOVING12 = SOUNDS.register("clock_moving12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_moving12")));
    public static final RegistryObject<SoundEvent> CLOCK_QUARTER4 = SOUNDS.register("clock_quarter4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "clock_quarter4")));

    /**
     * Seven switch events follow, each a one-shot id ending in _switch; the field name is the path
     * in upper case, so CARD_SWITCH maps to transportmod:card_switch.
     */
    public static final RegistryObject<SoundEvent> CARD_SWITCH = SOUNDS.register("card_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "card_switch")));
    public static final RegistryObject<SoundEvent> RUMBLE_SWITCH = SOUNDS.register("rumble_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "rumble_switch")));
    public static final RegistryObject<SoundEvent> BUTTON_SWITCH = SOUNDS.register("button_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "button_switch")));
    public static final RegistryObject<SoundEvent> HEAVY_SWITCH = SOUNDS.register("heavy_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "heavy_switch")));
    public static final RegistryObject<SoundEvent> LIGHT_SWITCH = SOUNDS.register("light_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "light_switch")));
    public static final RegistryObject<SoundEvent> TRAFFIC_SWITCH = SOUNDS.register("traffic_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "traffic_switch")));
    /**
     * Last of the seven switch ids; the underground switch events further down use a separate
     * underground_ prefix and do not clash with these.
     */
    public static final RegistryObject<SoundEvent> JUNCTION_SWITCH = SOUNDS.register("junction_switch", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "junction_switch")));

    /**
     * Three gong events, one per path gong_bus, gong_tram and gong_train; they share no state and
     * can be played independently.
     */
    public static final RegistryObject<SoundEvent> GONG_BUS = SOUNDS.register("gong_bus", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gong_bus")));
    public static final RegistryObject<SoundEvent> GONG_TRAM = SOUNDS.register("gong_tram", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gong_tram")));
    public static final RegistryObject<SoundEvent> GONG_TRAIN = SOUNDS.register("gong_train", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gong_train")));

    /**
     * Place and remove form a pair with the shared prefix rail_builder_; both are ordinary entries
     * with no link between them beyond the name.
     */
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_PLACE = SOUNDS.register("rail_builder_place", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "rail_builder_place")));
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_REMOVE = SOUNDS.register("rail_builder_remove", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "rail_builder_remove")));

    /**
     * A single event with no numbered variants; it is queued like every other entry when the class
     * initializes.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_LINE_COLLISION = SOUNDS.register("electric_line_collision", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_line_collision")));

    /**
     * Three current events share the prefix current_ and differ only in the suffix on, off or low;
     * each has its own key.
     */
    public static final RegistryObject<SoundEvent> CURRENT_ON = SOUNDS.register("current_on", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "current_on")));
    public static final RegistryObject<SoundEvent> CURRENT_OFF = SOUNDS.register("current_off", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "current_off")));
    public static final RegistryObject<SoundEvent> CURRENT_LOW = SOUNDS.register("current_low", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "current_low")));
    /**
     * Stands alone under the path door_warning; the many door open and close sounds later in the
     * file use door_bus_, door_train_, door_platform_ and door_tram_ prefixes instead.
     */
    public static final RegistryObject<SoundEvent> DOOR_WARNING = SOUNDS.register("door_warning", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_warning")));
    /**
     * Open and close are separate entries; nothing here ties them together, so playing one never
     * implies the other.
     */
    public static final RegistryObject<SoundEvent> GATE_OPEN = SOUNDS.register("gate_open", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gate_open")));
    public static final RegistryObject<SoundEvent> GATE_CLOSE = SOUNDS.register("gate_close", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "gate_close")));
    /**
     * The plain alarm and the _loop variant are two distinct keys. Nothing in this file marks
     * either as looping, since the SoundEvent built here carries only its location; any repeat
     * behaviour lives with whatever plays it.
     */
    public static final RegistryObject<SoundEvent> FIRE_STATION_ALARM = SOUNDS.register("fire_station_alarm", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_station_alarm")));
    public static final RegistryObject<SoundEvent> FIRE_STATION_ALARM_LOOP = SOUNDS.register("fire_station_alarm_loop", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_station_alarm_loop")));
    /**
     * Registered with the same pattern as the fire station alarms above but under its own path
     * smoke_alarm.
     */
    public static final RegistryObject<SoundEvent> SMOKE_ALARM = SOUNDS.register("smoke_alarm", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "smoke_alarm")));
    /**
     * Two ATM events, atm_beep and atm_enter, queued one after the other in declaration order.
     */
    public static final RegistryObject<SoundEvent> ATM_BEEP = SOUNDS.register("atm_beep", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "atm_beep")));
    public static final RegistryObject<SoundEvent> ATM_ENTER = SOUNDS.register("atm_enter", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "atm_enter")));
    /**
     * One event each for the rail crossing and the stop bell; both are flat paths with no
     * numbering.
     */
    public static final RegistryObject<SoundEvent> RAIL_CROSSING = SOUNDS.register("rail_crossing", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "rail_crossing")));
    public static final RegistryObject<SoundEvent> STOP_BELL = SOUNDS.register("stop_bell", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop_bell")));
    /**
     * Connect and disconnect are mirrored ids under linking_; the trolleybus and tram line connect
     * events further down are separate keys with their own prefixes.
     */
    public static final RegistryObject<SoundEvent> LINKING_CONNECT = SOUNDS.register("linking_connect", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "linking_connect")));
    public static final RegistryObject<SoundEvent> LINKING_DISCONNECT = SOUNDS.register("linking_disconnect", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "linking_disconnect")));

    /**
     * The citysound pair uses the prefix citysound_, while the ambience events near the end use
     * cs_; the two groups share no ids.
     */
    public static final RegistryObject<SoundEvent> CITYSOUND_ADD = SOUNDS.register("citysound_add", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "citysound_add")));
    public static final RegistryObject<SoundEvent> CITYSOUND_REMOVE = SOUNDS.register("citysound_remove", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "citysound_remove")));

    /**
     * First of nine car events; the path of each is the lower-case field name, with one exception
     * further down in this group.
     */
    public static final RegistryObject<SoundEvent> CAR_IDLE = SOUNDS.register("car_idle", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_idle")));
    public static final RegistryObject<SoundEvent> CAR_GEAR = SOUNDS.register("car_gear", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_gear")));
    public static final RegistryObject<SoundEvent> CAR_STOP = SOUNDS.register("car_stop", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_stop")));
    public static final RegistryObject<SoundEvent> CAR_MOVE = SOUNDS.register("car_move", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_move")));
    /**
     * Crash and runover are separate keys, so a caller choosing between them picks a field; there
     * is no shared base event.
     */
    public static final RegistryObject<SoundEvent> CAR_CRASH = SOUNDS.register("car_crash", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_crash")));
    public static final RegistryObject<SoundEvent> CAR_RUNOVER = SOUNDS.register("car_runover", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_runover")));
    public static final RegistryObject<SoundEvent> CAR_START = SOUNDS.register("car_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_start")));
    /**
     * The car horn is distinct from the bus, police, ambulance, fire, tram, underground and
     * overground horn events registered elsewhere in this class.
     */
    public static final RegistryObject<SoundEvent> CAR_HORN = SOUNDS.register("car_horn", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_horn")));
    /**
     * The field name and the id differ here: METAL_HIT is registered under the path car_hit, so
     * its key is transportmod:car_hit. Anything looking the sound up by id must use car_hit, and a
     * path of metal_hit is not registered by this class.
     */
    public static final RegistryObject<SoundEvent> METAL_HIT = SOUNDS.register("car_hit", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "car_hit")));

    /**
     * Start and no-start are separate ids for the ridable group; quiet_step below follows them but
     * has no ridable_ prefix.
     */
    public static final RegistryObject<SoundEvent> RIDABLE_START = SOUNDS.register("ridable_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ridable_start")));
    public static final RegistryObject<SoundEvent> RIDABLE_NOSTART = SOUNDS.register("ridable_nostart", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ridable_nostart")));
    /**
     * Single entry with the path quiet_step; being a plain footstep-style id, it is queued in the
     * same block as the ridable pair only by position.
     */
    public static final RegistryObject<SoundEvent> QUIET_STEP = SOUNDS.register("quiet_step", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "quiet_step")));

    /**
     * Five lorrie events using the same five suffixes as the motorbike group below: idle, stop,
     * move, crash and start. Unlike the car group there is no gear, runover, horn or hit entry.
     */
    public static final RegistryObject<SoundEvent> LORRIE_IDLE = SOUNDS.register("lorrie_idle", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_idle")));
    public static final RegistryObject<SoundEvent> LORRIE_STOP = SOUNDS.register("lorrie_stop", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_stop")));
    public static final RegistryObject<SoundEvent> LORRIE_MOVE = SOUNDS.register("lorrie_move", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_move")));
    public static final RegistryObject<SoundEvent> LORRIE_CRASH = SOUNDS.register("lorrie_crash", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_crash")));
    /**
     * Last of the five lorrie ids; the order of declaration here is idle, stop, move, crash,
     * start, which is also the order they are queued.
     */
    public static final RegistryObject<SoundEvent> LORRIE_START = SOUNDS.register("lorrie_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "lorrie_start")));

    /**
     * The motorbike block mirrors the lorrie block suffix for suffix, so motorbike_crash and
     * lorrie_crash are parallel keys that share no data.
     */
    public static final RegistryObject<SoundEvent> MOTORBIKE_IDLE = SOUNDS.register("motorbike_idle", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_idle")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_STOP = SOUNDS.register("motorbike_stop", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_stop")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_MOVE = SOUNDS.register("motorbike_move", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_move")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_CRASH = SOUNDS.register("motorbike_crash", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_crash")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_START = SOUNDS.register("motorbike_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "motorbike_start")));

    /**
     * The scooter has only a move event; there are no scooter idle, start or stop ids in this
     * class.
     */
    public static final RegistryObject<SoundEvent> SCOOTER_MOVE = SOUNDS.register("scooter_move", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "scooter_move")));

    /**
     * Twelve emergency-vehicle events begin here. Field names and paths do not always match:
     * AMBULANCE_REGULAR is ambulance_reg, FIRE_REGULAR is fire_reg and POLICE_REGULAR is
     * police_reg, while EMS_REGULAR keeps the full word as ems_regular. Looking up
     * transportmod:ambulance_regular therefore finds nothing.
     */
    public static final RegistryObject<SoundEvent> AMBULANCE_FAST = SOUNDS.register("ambulance_fast", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ambulance_fast")));
    /**
     * Example of the shortened path: the field reads AMBULANCE_REGULAR but the key built is
     * transportmod:ambulance_reg.
     */
    public static final RegistryObject<SoundEvent> AMBULANCE_REGULAR = SOUNDS.register("ambulance_reg", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ambulance_reg")));
    /**
     * The EMS pair uses full words in both field and path, so EMS_REGULAR maps to ems_regular and
     * EMS_FAST to ems_fast.
     */
    public static final RegistryObject<SoundEvent> EMS_REGULAR = SOUNDS.register("ems_regular", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ems_regular")));
    public static final RegistryObject<SoundEvent> EMS_FAST = SOUNDS.register("ems_fast", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ems_fast")));
    /**
     * Another shortened path: FIRE_REGULAR registers fire_reg; the fire group also has
     * fire_intersection, fire_horn and fire_horn_long, but no fire_fast.
     */
    public static final RegistryObject<SoundEvent> FIRE_REGULAR = SOUNDS.register("fire_reg", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_reg")));
    public static final RegistryObject<SoundEvent> FIRE_INTERSECTION = SOUNDS.register("fire_intersection", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_intersection")));
    /**
     * POLICE_REGULAR registers police_reg, paired with police_fast below; police_horn and the
     * other horns close the emergency block.
     */
    public static final RegistryObject<SoundEvent> POLICE_REGULAR = SOUNDS.register("police_reg", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "police_reg")));
    public static final RegistryObject<SoundEvent> POLICE_FAST = SOUNDS.register("police_fast", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "police_fast")));
    public static final RegistryObject<SoundEvent> POLICE_HORN = SOUNDS.register("police_horn", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "police_horn")));
    public static final RegistryObject<SoundEvent> AMBULANCE_HORN = SOUNDS.register("ambulance_horn", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ambulance_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN = SOUNDS.register("fire_horn", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_horn")));
    /**
     * The long fire horn is a separate key from fire_horn; a long variant exists only for fire,
     * not for police or ambulance.
     */
    public static final RegistryObject<SoundEvent> FIRE_HORN_LONG = SOUNDS.register("fire_horn_long", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "fire_horn_long")));

    /**
     * Four blinker events in two style pairs, modern and old, each with a plain and a tram_
     * variant; modern_tram_blinker and old_tram_blinker are independent keys.
     */
    public static final RegistryObject<SoundEvent> MODERN_BLINKER = SOUNDS.register("modern_blinker", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_blinker")));
    public static final RegistryObject<SoundEvent> OLD_BLINKER = SOUNDS.register("old_blinker", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_blinker")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BLINKER = SOUNDS.register("modern_tram_blinker", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_blinker")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_BLINKER = SOUNDS.register("old_tram_blinker", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_blinker")));

    /**
     * Front-door opening sounds for buses run from door_bus_fo_1 to door_bus_fo_10, ten ids in
     * total. Numbers 1 to 7 are declared here and 8 to 10 after the comment block below. The
     * numbering starts at 1, unlike the acc and dec series, which start at 0.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_1 = SOUNDS.register("door_bus_fo_1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_1")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_2 = SOUNDS.register("door_bus_fo_2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_3 = SOUNDS.register("door_bus_fo_3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_4 = SOUNDS.register("door_bus_fo_4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_5 = SOUNDS.register("door_bus_fo_5", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_5")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_6 = SOUNDS.register("door_bus_fo_6", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_6")));
    /**
     * Seventh of the ten front-open ids; the remaining three are declared further down, still
     * queued in the same register.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FO_7 = SOUNDS.register("door_bus_fo_7", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_7")));

    /**
     * Registers the mod's sound events with the sound registry.
     */



   // BUS DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_BUS_FO_8 = SOUNDS.register("door_bus_fo_8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_8")));
   /**
    * Continues the fo series at 9 and 10; together with the seven above, every number from 1 to 10
    * has exactly one entry.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_FO_9 = SOUNDS.register("door_bus_fo_9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_9")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FO_10 = SOUNDS.register("door_bus_fo_10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_10")));

   // BUS DOORS CLOSE
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_1 = SOUNDS.register("door_bus_fc_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_1")));
   /**
    * Close sounds for the front doors, door_bus_fc_1 to door_bus_fc_10, ten ids numbered from 1 to
    * match the open series one for one, so fo_n and fc_n always exist in pairs.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_2 = SOUNDS.register("door_bus_fc_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_2")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_3 = SOUNDS.register("door_bus_fc_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_3")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_4 = SOUNDS.register("door_bus_fc_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_4")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_5 = SOUNDS.register("door_bus_fc_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_5")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_6 = SOUNDS.register("door_bus_fc_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_6")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_7 = SOUNDS.register("door_bus_fc_7",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_7")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_8 = SOUNDS.register("door_bus_fc_8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_8")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_9 = SOUNDS.register("door_bus_fc_9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_9")));
   /**
    * The last fc id, 10, closes the series; no door_bus_fc_0 exists, so a zero-based index would
    * miss the first sound and fall off the end at 10.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_10 = SOUNDS.register("door_bus_fc_10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_10")));

   // BUS BACK DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_1 = SOUNDS.register("door_bus_bo_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_1")));
   /**
    * Back-door opening sounds, door_bus_bo_1 to door_bus_bo_10, follow the same ten-step numbering
    * from 1 as the front doors.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_2 = SOUNDS.register("door_bus_bo_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_2")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_3 = SOUNDS.register("door_bus_bo_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_3")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_4 = SOUNDS.register("door_bus_bo_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_4")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_5 = SOUNDS.register("door_bus_bo_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_5")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_6 = SOUNDS.register("door_bus_bo_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_6")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_7 = SOUNDS.register("door_bus_bo_7",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_7")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_8 = SOUNDS.register("door_bus_bo_8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_8")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_9 = SOUNDS.register("door_bus_bo_9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_9")));
   /**
    * Tenth and last bo id; the back-door close series below has the same ten numbers.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_10 = SOUNDS.register("door_bus_bo_10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_10")));

   // BUS BACK DOORS CLOSE
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_1 = SOUNDS.register("door_bus_bc_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_1")));
   /**
    * Back-door close sounds, door_bus_bc_1 to door_bus_bc_10, complete the four ten-member bus
    * door series, forty bus door ids in all.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_2 = SOUNDS.register("door_bus_bc_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_2")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_3 = SOUNDS.register("door_bus_bc_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_3")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_4 = SOUNDS.register("door_bus_bc_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_4")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_5 = SOUNDS.register("door_bus_bc_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_5")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_6 = SOUNDS.register("door_bus_bc_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_6")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_7 = SOUNDS.register("door_bus_bc_7",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_7")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_8 = SOUNDS.register("door_bus_bc_8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_8")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_9 = SOUNDS.register("door_bus_bc_9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_9")));
   /**
    * With this entry each bus door series of fo, fc, bo and bc holds numbers 1 through 10 without
    * gaps.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_10 = SOUNDS.register("door_bus_bc_10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_10")));

   // TRAINS DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_A = SOUNDS.register("door_train_o_a",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_a")));
   /**
    * Train door open sounds use letter suffixes a to e instead of numbers: door_train_o_a through
    * door_train_o_e, five ids. Composing a path from an index needs a letter, so index 1 here
    * means b.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_B = SOUNDS.register("door_train_o_b",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_b")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_C = SOUNDS.register("door_train_o_c",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_c")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_D = SOUNDS.register("door_train_o_d",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_d")));
   /**
    * The fifth and last open id, suffix e; there is no door_train_o_f.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_E = SOUNDS.register("door_train_o_e",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_e")));

   // TRAINS DOORS CLOSE
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_A = SOUNDS.register("door_train_c_a",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_a")));
   /**
    * Train door close sounds door_train_c_a to door_train_c_e mirror the open letters one for one,
    * five ids.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_B = SOUNDS.register("door_train_c_b",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_b")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_C = SOUNDS.register("door_train_c_c",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_c")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_D = SOUNDS.register("door_train_c_d",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_d")));
   /**
    * Suffix e closes the train door block; every open letter has a matching close letter.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_E = SOUNDS.register("door_train_c_e",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_e")));

   // PLATFORM DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_PLATFORM_O = SOUNDS.register("door_platform_o",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_platform_o")));

   // PLATFORM DOORS CLOSE
   public static final RegistryObject<SoundEvent> DOOR_PLATFORM_C = SOUNDS.register("door_platform_c",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_platform_c")));

   // TRAMS DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_1 = SOUNDS.register("door_tram_o_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_1")));
   /**
    * Tram door open sounds run from door_tram_o_1 to door_tram_o_6, six ids numbered from 1; the
    * platform doors declared just above have one open and one close id with no number.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_2 = SOUNDS.register("door_tram_o_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_2")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_3 = SOUNDS.register("door_tram_o_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_3")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_4 = SOUNDS.register("door_tram_o_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_4")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_5 = SOUNDS.register("door_tram_o_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_5")));
   /**
    * Sixth and last tram open id; the close series below has the same six numbers.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_6 = SOUNDS.register("door_tram_o_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_6")));

   // TRAMS DOORS CLOSE

   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_1 = SOUNDS.register("door_tram_c_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_1")));
   /**
    * Tram door close sounds door_tram_c_1 to door_tram_c_6 pair with the open ids by number, so
    * o_3 and c_3 belong together in the naming.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_2 = SOUNDS.register("door_tram_c_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_2")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_3 = SOUNDS.register("door_tram_c_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_3")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_4 = SOUNDS.register("door_tram_c_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_4")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_5 = SOUNDS.register("door_tram_c_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_5")));
   /**
    * Last of the twelve tram door ids; the bus horn and bus crash entries that follow use the bus_
    * prefix and are not door sounds.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_6 = SOUNDS.register("door_tram_c_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_6")));

   // OTHERS

   public static final RegistryObject<SoundEvent> BUS_HORN = SOUNDS.register("bus_horn",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "bus_horn")));

   /**
    * Bus crash stands alongside the car, lorrie, motorbike, tram and underground crash ids as its
    * own key.
    */
   public static final RegistryObject<SoundEvent> BUS_CRASH = SOUNDS.register("bus_crash",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "bus_crash")));

   /**
    * Electric bus acceleration steps run from electric_bus_acc0 to electric_bus_acc20, twenty-one
    * ids with no gaps. For index 7 the field is ELECTRIC_BUS_ACC7 and the key is
    * transportmod:electric_bus_acc7. This class offers no array or lookup by index, so each step
    * is reached by its own field or by its id in the registry.
    */
   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC0 = SOUNDS.register("electric_bus_acc0",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc0")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC1 = SOUNDS.register("electric_bus_acc1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc1")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC2 = SOUNDS.register("electric_bus_acc2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc2")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC3 = SOUNDS.register("electric_bus_acc3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc3")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC4 = SOUNDS.register("electric_bus_acc4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc4")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC5 = SOUNDS.register("electric_bus_acc5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc5")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC6 = SOUNDS.register("electric_bus_acc6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc6")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC7 = SOUNDS.register("electric_bus_acc7",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc7")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC8 = SOUNDS.register("electric_bus_acc8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc8")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC9 = SOUNDS.register("electric_bus_acc9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc9")));

   /**
    * Step 10 of the electric bus acceleration series; the path suffix has no zero padding, so it
    * is acc10, not acc010.
    */
   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC10 = SOUNDS.register("electric_bus_acc10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc10")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC11 = SOUNDS.register("electric_bus_acc11",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc11")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC12 = SOUNDS.register("electric_bus_acc12",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc12")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC13 = SOUNDS.register("electric_bus_acc13",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc13")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC14 = SOUNDS.register("electric_bus_acc14",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc14")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC15 = SOUNDS.register("electric_bus_acc15",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc15")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC16 = SOUNDS.register("electric_bus_acc16",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc16")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC17 = SOUNDS.register("electric_bus_acc17",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc17")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC18 = SOUNDS.register("electric_bus_acc18",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc18")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC19 = SOUNDS.register("electric_bus_acc19",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc19")));

   /**
    * Index 20 ends the acceleration series; an index of 21 has no field or registered id.
    */
   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC20 = SOUNDS.register("electric_bus_acc20",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc20")));

   /**
    * Deceleration steps for the electric bus run from electric_bus_dec0 to electric_bus_dec20,
    * twenty-one ids, the same range as the acceleration steps, so each acc index has a dec
    * counterpart.
    */
   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC0 = SOUNDS.register("electric_bus_dec0",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_dec0")));

   /**
    * Step 1 of the dec series; dec2 onward are written with a different line layout but build
    * their events exactly the same way.
    */
   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC1 = SOUNDS.register("electric_bus_dec1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_dec1")));

    /**
     * Sound registry class: declares the registered sound events of the mod.
     */


    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC2 =
            SOUNDS.register("electric_bus_dec2", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod", "electric_bus_dec2")));
    /**
     * Some of these initializers omit the space after the comma in the ResourceLocation call; that
     * is only formatting, and the namespace and path strings are unchanged.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC3 =
            SOUNDS.register("electric_bus_dec3", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec3")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC4 =
            SOUNDS.register("electric_bus_dec4", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec4")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC5 =
            SOUNDS.register("electric_bus_dec5", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec5")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC6 =
            SOUNDS.register("electric_bus_dec6", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec6")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC7 =
            SOUNDS.register("electric_bus_dec7", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec7")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC8 =
            SOUNDS.register("electric_bus_dec8", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec8")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC9 =
            SOUNDS.register("electric_bus_dec9", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec9")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC10 =
            SOUNDS.register("electric_bus_dec10", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec10")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC11 =
            SOUNDS.register("electric_bus_dec11", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec11")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC12 =
            SOUNDS.register("electric_bus_dec12", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec12")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC13 =
            SOUNDS.register("electric_bus_dec13", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec13")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC14 =
            SOUNDS.register("electric_bus_dec14", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec14")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC15 =
            SOUNDS.register("electric_bus_dec15", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec15")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC16 =
            SOUNDS.register("electric_bus_dec16", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec16")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC17 =
            SOUNDS.register("electric_bus_dec17", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec17")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC18 =
            SOUNDS.register("electric_bus_dec18", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec18")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC19 =
            SOUNDS.register("electric_bus_dec19", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec19")));
    /**
     * Index 20 ends the electric bus dec series, matching the last acc index above.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC20 =
            SOUNDS.register("electric_bus_dec20", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec20")));
    /**
     * The electric bus engine ids include engine01, engine02 and engine03 as well as engine1,
     * engine2 and engine3 below. The paths differ as strings, so electric_bus_engine01 and
     * electric_bus_engine1 are two separate keys, and the register accepts both without a
     * duplicate error.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE01 =
            SOUNDS.register("electric_bus_engine01", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_engine01")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE02 =
            SOUNDS.register("electric_bus_engine02", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_engine02")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE03 =
            SOUNDS.register("electric_bus_engine03", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_engine03")));
    /**
     * Starts the unpadded engine trio, engine1 to engine3; together with the padded trio above
     * that makes six electric bus engine ids.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE1 =
            SOUNDS.register("electric_bus_engine1", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_engine1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE2 =
            SOUNDS.register("electric_bus_engine2", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_engine2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE3 =
            SOUNDS.register("electric_bus_engine3", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_engine3")));
    /**
     * The trolleybus wire events come in three variants, plain, distant and back, each its own key
     * under the trolleybus_wires prefix.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WIRES =
            SOUNDS.register("trolleybus_wires", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","trolleybus_wires")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WIRES_DISTANT =
            SOUNDS.register("trolleybus_wires_distant", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","trolleybus_wires_distant")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WIRES_BACK =
            SOUNDS.register("trolleybus_wires_back", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","trolleybus_wires_back")));
    /**
     * Warning, current change and the two line events below share the trolleybus_ prefix but no
     * numbering; each is queued as a single entry.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WARNING =
            SOUNDS.register("trolleybus_warning", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","trolleybus_warning")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_CURRENT_CHANGE =
            SOUNDS.register("trolleybus_current_change", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod", "trolleybus_current_change")));
    /**
     * Connected and disconnected are mirrored ids, with the tram counterparts registered further
     * down under tram_line_.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_CONNECTED =
            SOUNDS.register("trolleybus_line_connected", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod", "trolleybus_line_connected")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_DISCONNECTED =
            SOUNDS.register("trolleybus_line_disconnected", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod", "trolleybus_line_disconnected")));
    /**
     * The trolleybus bell closes the plain trolleybus_ block; the new, long and old trolleybus
     * groups after it use their own prefixes.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_BELL =
            SOUNDS.register("trolleybus_bell", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","trolleybus_bell")));

    // Троллейбус
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC0 =
            SOUNDS.register("new_trolleybus_acc0", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc0")));
    /**
     * The new trolleybus acceleration series spans new_trolleybus_acc0 to new_trolleybus_acc28,
     * twenty-nine ids. Numbers 0 to 20 come first and 21 to 28 follow under their own heading.
     * This entry is step 1.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC1 =
            SOUNDS.register("new_trolleybus_acc1", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC2 =
            SOUNDS.register("new_trolleybus_acc2", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC3 =
            SOUNDS.register("new_trolleybus_acc3", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc3")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC4 =
            SOUNDS.register("new_trolleybus_acc4", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc4")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC5 =
            SOUNDS.register("new_trolleybus_acc5", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc5")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC6 =
            SOUNDS.register("new_trolleybus_acc6", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc6")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC7 =
            SOUNDS.register("new_trolleybus_acc7", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc7")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC8 =
            SOUNDS.register("new_trolleybus_acc8", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc8")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC9 =
            SOUNDS.register("new_trolleybus_acc9", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc9")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC10 =
            SOUNDS.register("new_trolleybus_acc10", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc10")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC11 =
            SOUNDS.register("new_trolleybus_acc11", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc11")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC12 =
            SOUNDS.register("new_trolleybus_acc12", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc12")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC13 =
            SOUNDS.register("new_trolleybus_acc13", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc13")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC14 =
            SOUNDS.register("new_trolleybus_acc14", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc14")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC15 =
            SOUNDS.register("new_trolleybus_acc15", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc15")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC16 =
            SOUNDS.register("new_trolleybus_acc16", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc16")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC17 =
            SOUNDS.register("new_trolleybus_acc17", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc17")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC18 =
            SOUNDS.register("new_trolleybus_acc18", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc18")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC19 =
            SOUNDS.register("new_trolleybus_acc19", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc19")));
    /**
     * Index 20 of the new trolleybus acc series; the run continues without a gap at 21 just below.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC20 =
            SOUNDS.register("new_trolleybus_acc20", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc20")));

    // acc21–28
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC21 =
            SOUNDS.register("new_trolleybus_acc21", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc21")));
    /**
     * Step 22 of the new trolleybus acc series, which ends at index 28.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC22 =
            SOUNDS.register("new_trolleybus_acc22", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc22")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC23 =
            SOUNDS.register("new_trolleybus_acc23", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc23")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC24 =
            SOUNDS.register("new_trolleybus_acc24", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc24")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC25 =
            SOUNDS.register("new_trolleybus_acc25", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc25")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC26 =
            SOUNDS.register("new_trolleybus_acc26", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc26")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC27 =
            SOUNDS.register("new_trolleybus_acc27", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc27")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC28 =
            SOUNDS.register("new_trolleybus_acc28", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc28")));

    // dec0–14
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC0 =
            SOUNDS.register("new_trolleybus_dec0", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec0")));
    /**
     * The new trolleybus dec series runs from new_trolleybus_dec0 to new_trolleybus_dec28,
     * twenty-nine ids, the same range as its acc series. This is step 1.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC1 =
            SOUNDS.register("new_trolleybus_dec1", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC2 =
            SOUNDS.register("new_trolleybus_dec2", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC3 =
            SOUNDS.register("new_trolleybus_dec3", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec3")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC4 =
            SOUNDS.register("new_trolleybus_dec4", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec4")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC5 =
            SOUNDS.register("new_trolleybus_dec5", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec5")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC6 =
            SOUNDS.register("new_trolleybus_dec6", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec6")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC7 =
            SOUNDS.register("new_trolleybus_dec7", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec7")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC8 =
            SOUNDS.register("new_trolleybus_dec8", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec8")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC9 =
            SOUNDS.register("new_trolleybus_dec9", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec9")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC10 =
            SOUNDS.register("new_trolleybus_dec10", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec10")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC11 =
            SOUNDS.register("new_trolleybus_dec11", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec11")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC12 =
            SOUNDS.register("new_trolleybus_dec12", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec12")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC13 =
            SOUNDS.register("new_trolleybus_dec13", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec13")));
    /**
     * Step 14, the last in the dec0 to 14 block; steps 15 to 28 continue below on single lines.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC14 =
            SOUNDS.register("new_trolleybus_dec14", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec14")));



    /**
     * Steps 15 to 28 are written on one line each but register exactly as the multi-line ones
     * above, through the same SOUNDS register.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC15 = SOUNDS.register("new_trolleybus_dec15", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec15")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC16 = SOUNDS.register("new_trolleybus_dec16", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec16")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC17 = SOUNDS.register("new_trolleybus_dec17", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec17")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC18 = SOUNDS.register("new_trolleybus_dec18", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec18")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC19 = SOUNDS.register("new_trolleybus_dec19", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec19")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC20 = SOUNDS.register("new_trolleybus_dec20", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec20")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC21 = SOUNDS.register("new_trolleybus_dec21", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec21")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC22 = SOUNDS.register("new_trolleybus_dec22", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec22")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC23 = SOUNDS.register("new_trolleybus_dec23", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec23")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC24 = SOUNDS.register("new_trolleybus_dec24", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec24")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC25 = SOUNDS.register("new_trolleybus_dec25", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec25")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC26 = SOUNDS.register("new_trolleybus_dec26", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec26")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC27 = SOUNDS.register("new_trolleybus_dec27", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec27")));
    /**
     * Index 28 closes the new trolleybus dec series, matching acc28 as the last acceleration step.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC28 = SOUNDS.register("new_trolleybus_dec28", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec28")));

    /**
     * Four new trolleybus engine ids numbered 0 to 3, zero-based like the acc and dec series and
     * unlike the electric bus engine ids, which start at 1.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE0 = SOUNDS.register("new_trolleybus_engine0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE1 = SOUNDS.register("new_trolleybus_engine1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE2 = SOUNDS.register("new_trolleybus_engine2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE3 = SOUNDS.register("new_trolleybus_engine3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_engine3")));

    /**
     * The long trolleybus acceleration series runs from long_trolleybus_acc0 to
     * long_trolleybus_acc22, twenty-three ids, fewer than the twenty-nine of the new trolleybus.
     * Any code that picks a step by number therefore cannot share one upper bound between the two.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC0 = SOUNDS.register("long_trolleybus_acc0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc0")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC1 = SOUNDS.register("long_trolleybus_acc1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC2 = SOUNDS.register("long_trolleybus_acc2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC3 = SOUNDS.register("long_trolleybus_acc3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc3")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC4 = SOUNDS.register("long_trolleybus_acc4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc4")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC5 = SOUNDS.register("long_trolleybus_acc5", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc5")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC6 = SOUNDS.register("long_trolleybus_acc6", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc6")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC7 = SOUNDS.register("long_trolleybus_acc7", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc7")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC8 = SOUNDS.register("long_trolleybus_acc8", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc8")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC9 = SOUNDS.register("long_trolleybus_acc9", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc9")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC10 = SOUNDS.register("long_trolleybus_acc10", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc10")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC11 = SOUNDS.register("long_trolleybus_acc11", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc11")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC12 = SOUNDS.register("long_trolleybus_acc12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc12")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC13 = SOUNDS.register("long_trolleybus_acc13", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc13")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC14 = SOUNDS.register("long_trolleybus_acc14", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc14")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC15 = SOUNDS.register("long_trolleybus_acc15", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc15")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC16 = SOUNDS.register("long_trolleybus_acc16", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc16")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC17 = SOUNDS.register("long_trolleybus_acc17", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc17")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC18 = SOUNDS.register("long_trolleybus_acc18", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc18")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC19 = SOUNDS.register("long_trolleybus_acc19", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc19")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC20 = SOUNDS.register("long_trolleybus_acc20", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc20")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC21 = SOUNDS.register("long_trolleybus_acc21", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc21")));
    /**
     * Index 22 is the last long trolleybus acc step.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC22 = SOUNDS.register("long_trolleybus_acc22", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc22")));

    /**
     * Long trolleybus deceleration steps cover long_trolleybus_dec0 to long_trolleybus_dec22,
     * twenty-three ids, matching the acc range.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC0 = SOUNDS.register("long_trolleybus_dec0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec0")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC1 = SOUNDS.register("long_trolleybus_dec1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC2 = SOUNDS.register("long_trolleybus_dec2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC3 = SOUNDS.register("long_trolleybus_dec3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec3")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC4 = SOUNDS.register("long_trolleybus_dec4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec4")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC5 = SOUNDS.register("long_trolleybus_dec5", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec5")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC6 = SOUNDS.register("long_trolleybus_dec6", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec6")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC7 = SOUNDS.register("long_trolleybus_dec7", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec7")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC8 = SOUNDS.register("long_trolleybus_dec8", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec8")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC9 = SOUNDS.register("long_trolleybus_dec9", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec9")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC10 = SOUNDS.register("long_trolleybus_dec10", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec10")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC11 = SOUNDS.register("long_trolleybus_dec11", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec11")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC12 = SOUNDS.register("long_trolleybus_dec12", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec12")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC13 = SOUNDS.register("long_trolleybus_dec13", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec13")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC14 = SOUNDS.register("long_trolleybus_dec14", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec14")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC15 = SOUNDS.register("long_trolleybus_dec15", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec15")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC16 = SOUNDS.register("long_trolleybus_dec16", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec16")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC17 = SOUNDS.register("long_trolleybus_dec17", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec17")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC18 = SOUNDS.register("long_trolleybus_dec18", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec18")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC19 = SOUNDS.register("long_trolleybus_dec19", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec19")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC20 = SOUNDS.register("long_trolleybus_dec20", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec20")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC21 = SOUNDS.register("long_trolleybus_dec21", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec21")));
    /**
     * Index 22 ends the long trolleybus dec series.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC22 = SOUNDS.register("long_trolleybus_dec22", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec22")));

    /**
     * Four long trolleybus engine ids, engine0 to engine3, the same range as the new and old
     * trolleybus engines.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE0 = SOUNDS.register("long_trolleybus_engine0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE1 = SOUNDS.register("long_trolleybus_engine1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE2 = SOUNDS.register("long_trolleybus_engine2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE3 = SOUNDS.register("long_trolleybus_engine3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_engine3")));

    /**
     * The old trolleybus acceleration series runs from old_trolleybus_acc0 to
     * old_trolleybus_acc19, twenty ids. Indices 0 to 6 sit on single lines here and 7 to 19 follow
     * in the two-line form.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC0 = SOUNDS.register("old_trolleybus_acc0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc0")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC1 = SOUNDS.register("old_trolleybus_acc1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc1")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC2 = SOUNDS.register("old_trolleybus_acc2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc2")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC3 = SOUNDS.register("old_trolleybus_acc3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc3")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC4 = SOUNDS.register("old_trolleybus_acc4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc4")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC5 = SOUNDS.register("old_trolleybus_acc5", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc5")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC6 = SOUNDS.register("old_trolleybus_acc6", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc6")));




    /**
     * Step 7 continues the old trolleybus acc series; the change in line layout has no effect on
     * the registered key.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC7 = SOUNDS.register("old_trolleybus_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc7")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC8 = SOUNDS.register("old_trolleybus_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc8")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC9 = SOUNDS.register("old_trolleybus_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc9")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC10 = SOUNDS.register("old_trolleybus_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc10")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC11 = SOUNDS.register("old_trolleybus_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc11")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC12 = SOUNDS.register("old_trolleybus_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc12")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC13 = SOUNDS.register("old_trolleybus_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc13")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC14 = SOUNDS.register("old_trolleybus_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc14")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC15 = SOUNDS.register("old_trolleybus_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc15")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC16 = SOUNDS.register("old_trolleybus_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc16")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC17 = SOUNDS.register("old_trolleybus_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc17")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC18 = SOUNDS.register("old_trolleybus_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc18")));
    /**
     * Index 19 is the last old trolleybus acc step; old_trolleybus_acc20 is not registered, even
     * though the electric bus series does reach 20.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC19 = SOUNDS.register("old_trolleybus_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc19")));
    /**
     * Old trolleybus deceleration steps run from old_trolleybus_dec0 to old_trolleybus_dec19,
     * twenty ids, the same range as its acc series.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC0 = SOUNDS.register("old_trolleybus_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec0")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC1 = SOUNDS.register("old_trolleybus_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec1")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC2 = SOUNDS.register("old_trolleybus_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec2")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC3 = SOUNDS.register("old_trolleybus_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec3")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC4 = SOUNDS.register("old_trolleybus_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec4")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC5 = SOUNDS.register("old_trolleybus_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec5")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC6 = SOUNDS.register("old_trolleybus_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec6")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC7 = SOUNDS.register("old_trolleybus_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec7")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC8 = SOUNDS.register("old_trolleybus_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec8")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC9 = SOUNDS.register("old_trolleybus_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec9")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC10 = SOUNDS.register("old_trolleybus_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec10")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC11 = SOUNDS.register("old_trolleybus_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec11")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC12 = SOUNDS.register("old_trolleybus_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec12")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC13 = SOUNDS.register("old_trolleybus_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec13")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC14 = SOUNDS.register("old_trolleybus_dec14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec14")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC15 = SOUNDS.register("old_trolleybus_dec15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec15")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC16 = SOUNDS.register("old_trolleybus_dec16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec16")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC17 = SOUNDS.register("old_trolleybus_dec17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec17")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC18 = SOUNDS.register("old_trolleybus_dec18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec18")));
    /**
     * Index 19 ends the old trolleybus dec series.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC19 = SOUNDS.register("old_trolleybus_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec19")));
    /**
     * Engine0 to engine3 complete the old trolleybus group; the four trolleybus-style groups here
     * each have exactly four engine ids numbered from 0.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE0 = SOUNDS.register("old_trolleybus_engine0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE1 = SOUNDS.register("old_trolleybus_engine1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE2 = SOUNDS.register("old_trolleybus_engine2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE3 = SOUNDS.register("old_trolleybus_engine3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_engine3")));

    /**
     * Tram crash begins the plain tram_ events; tram_skrip and the line and current events that
     * follow are flat ids with no numbering.
     */
    public static final RegistryObject<SoundEvent> TRAM_CRASH = SOUNDS.register("tram_crash",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_crash")));
    /**
     * The path is the literal string tram_skrip; the field name matches it in upper case.
     */
    public static final RegistryObject<SoundEvent> TRAM_SKRIP = SOUNDS.register("tram_skrip",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_skrip")));
    /**
     * Connected, disconnected and current change mirror the trolleybus_ events above under the
     * tram_ prefix, so the two vehicle kinds never share a key.
     */
    public static final RegistryObject<SoundEvent> TRAM_LINE_CONNECTED = SOUNDS.register("tram_line_connected",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_line_connected")));
    public static final RegistryObject<SoundEvent> TRAM_LINE_DISCONNECTED = SOUNDS.register("tram_line_disconnected",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_line_disconnected")));
    public static final RegistryObject<SoundEvent> TRAM_CURRENT_CHANGE = SOUNDS.register("tram_current_change",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_current_change")));

    /**
     * The old tram acceleration series runs from old_tram_acc0 to old_tram_acc36, thirty-seven
     * ids, the longest old-vehicle series in the file.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC0 = SOUNDS.register("old_tram_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc0")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC1 = SOUNDS.register("old_tram_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc1")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC2 = SOUNDS.register("old_tram_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc2")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC3 = SOUNDS.register("old_tram_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc3")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC4 = SOUNDS.register("old_tram_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc4")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC5 = SOUNDS.register("old_tram_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc5")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC6 = SOUNDS.register("old_tram_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc6")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC7 = SOUNDS.register("old_tram_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc7")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC8 = SOUNDS.register("old_tram_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc8")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC9 = SOUNDS.register("old_tram_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc9")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC10 = SOUNDS.register("old_tram_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc10")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC11 = SOUNDS.register("old_tram_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc11")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC12 = SOUNDS.register("old_tram_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc12")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC13 = SOUNDS.register("old_tram_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc13")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC14 = SOUNDS.register("old_tram_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc14")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC15 = SOUNDS.register("old_tram_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc15")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC16 = SOUNDS.register("old_tram_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc16")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC17 = SOUNDS.register("old_tram_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc17")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC18 = SOUNDS.register("old_tram_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc18")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC19 = SOUNDS.register("old_tram_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc19")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC20 = SOUNDS.register("old_tram_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc20")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC21 = SOUNDS.register("old_tram_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc21")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC22 = SOUNDS.register("old_tram_acc22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc22")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC23 = SOUNDS.register("old_tram_acc23",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc23")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC24 = SOUNDS.register("old_tram_acc24",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc24")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC25 = SOUNDS.register("old_tram_acc25",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc25")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC26 = SOUNDS.register("old_tram_acc26",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc26")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC27 = SOUNDS.register("old_tram_acc27",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc27")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC28 = SOUNDS.register("old_tram_acc28",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc28")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC29 = SOUNDS.register("old_tram_acc29",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc29")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC30 = SOUNDS.register("old_tram_acc30",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc30")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC31 = SOUNDS.register("old_tram_acc31",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc31")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC32 = SOUNDS.register("old_tram_acc32",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc32")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC33 = SOUNDS.register("old_tram_acc33",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc33")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC34 = SOUNDS.register("old_tram_acc34",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc34")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC35 = SOUNDS.register("old_tram_acc35",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc35")));
    /**
     * Index 36 is the last old tram acc step; the dec series that follows reaches the same number.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC36 = SOUNDS.register("old_tram_acc36",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc36")));
    /**
     * Old tram deceleration begins at dec0 here; dec1 to dec36 follow after the headings below,
     * giving thirty-seven dec ids to match the acc series.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC0 = SOUNDS.register("old_tram_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_dec0")));

    // Registers the sound events for the old and modern tram models through the shared SOUNDS register.


    /* ================= OLD TRAM ================= */

    // ---------- OLD TRAM DECELERATION ----------

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC1 =
        SOUNDS.register("old_tram_dec1", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec1")));

    /**
     * Step 2 of the old tram dec series; each of these entries is spread over four lines, but the
     * namespace and path arguments are built the same way as everywhere else.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC2 =
        SOUNDS.register("old_tram_dec2", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec2")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC3 =
        SOUNDS.register("old_tram_dec3", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec3")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC4 =
        SOUNDS.register("old_tram_dec4", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec4")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC5 =
        SOUNDS.register("old_tram_dec5", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec5")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC6 =
        SOUNDS.register("old_tram_dec6", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec6")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC7 =
        SOUNDS.register("old_tram_dec7", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec7")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC8 =
        SOUNDS.register("old_tram_dec8", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec8")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC9 =
        SOUNDS.register("old_tram_dec9", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec9")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC10 =
        SOUNDS.register("old_tram_dec10", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec10")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC11 =
        SOUNDS.register("old_tram_dec11", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec11")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC12 =
        SOUNDS.register("old_tram_dec12", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec12")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC13 =
        SOUNDS.register("old_tram_dec13", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec13")));

    /**
     * Step 14 of the old tram dec series; as elsewhere, the number is simply appended to
     * old_tram_dec with no padding.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC14 =
        SOUNDS.register("old_tram_dec14", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec14")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC15 =
        SOUNDS.register("old_tram_dec15", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec15")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC16 =
        SOUNDS.register("old_tram_dec16", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec16")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC17 =
        SOUNDS.register("old_tram_dec17", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec17")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC18 =
        SOUNDS.register("old_tram_dec18", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec18")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC19 =
        SOUNDS.register("old_tram_dec19", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec19")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC20 =
        SOUNDS.register("old_tram_dec20", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec20")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC21 =
        SOUNDS.register("old_tram_dec21", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec21")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC22 =
        SOUNDS.register("old_tram_dec22", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec22")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC23 =
        SOUNDS.register("old_tram_dec23", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec23")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC24 =
        SOUNDS.register("old_tram_dec24", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec24")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC25 =
        SOUNDS.register("old_tram_dec25", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec25")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC26 =
        SOUNDS.register("old_tram_dec26", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec26")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC27 =
        SOUNDS.register("old_tram_dec27", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec27")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC28 =
        SOUNDS.register("old_tram_dec28", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec28")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC29 =
        SOUNDS.register("old_tram_dec29", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec29")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC30 =
        SOUNDS.register("old_tram_dec30", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec30")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC31 =
        SOUNDS.register("old_tram_dec31", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec31")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC32 =
        SOUNDS.register("old_tram_dec32", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec32")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC33 =
        SOUNDS.register("old_tram_dec33", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec33")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC34 =
        SOUNDS.register("old_tram_dec34", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec34")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC35 =
        SOUNDS.register("old_tram_dec35", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec35")));

    /**
     * Index 36 closes the old tram dec series, so both old tram series cover 0 to 36.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC36 =
        SOUNDS.register("old_tram_dec36", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec36")));


    /**
     * Bell and horn are flat old tram ids; the modern tram has its own modern_tram_bell and
     * modern_tram_horn, so both styles keep separate keys.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_BELL =
        SOUNDS.register("old_tram_bell", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_bell")));
    
    public static final RegistryObject<SoundEvent> OLD_TRAM_HORN =
        SOUNDS.register("old_tram_horn", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_horn")));

    /**
     * Four old tram engine ids, engine0 to engine3, in the same zero-based range as the trolleybus
     * engines.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE0 =
        SOUNDS.register("old_tram_engine0", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_engine0")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE1 =
        SOUNDS.register("old_tram_engine1", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_engine1")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE2 =
        SOUNDS.register("old_tram_engine2", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_engine2")));

    /**
     * Engine3 ends the old tram group; the modern tram ids begin right after under the
     * modern_tram_ prefix.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE3 =
        SOUNDS.register("old_tram_engine3", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_engine3")));

    /* ================= MODERN TRAM ================= */

    // ---------- MODERN TRAM ACCELERATION ----------

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC0 =
        SOUNDS.register("modern_tram_acc0", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc0")));

    /**
     * Modern tram acceleration covers modern_tram_acc0 to modern_tram_acc32, thirty-three ids;
     * this is step 1. The range is four shorter than the old tram's 0 to 36.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC1 =
        SOUNDS.register("modern_tram_acc1", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc1")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC2 =
        SOUNDS.register("modern_tram_acc2", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc2")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC3 =
        SOUNDS.register("modern_tram_acc3", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc3")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC4 =
        SOUNDS.register("modern_tram_acc4", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc4")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC5 =
        SOUNDS.register("modern_tram_acc5", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc5")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC6 =
        SOUNDS.register("modern_tram_acc6", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc6")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC7 =
        SOUNDS.register("modern_tram_acc7", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc7")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC8 =
        SOUNDS.register("modern_tram_acc8", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc8")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC9 =
        SOUNDS.register("modern_tram_acc9", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc9")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC10 =
        SOUNDS.register("modern_tram_acc10", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc10")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC11 =
        SOUNDS.register("modern_tram_acc11", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc11")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC12 =
        SOUNDS.register("modern_tram_acc12", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc12")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC13 =
        SOUNDS.register("modern_tram_acc13", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc13")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC14 =
        SOUNDS.register("modern_tram_acc14", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc14")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC15 =
        SOUNDS.register("modern_tram_acc15", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc15")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC16 =
        SOUNDS.register("modern_tram_acc16", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc16")));

    /**
     * Step 17 of the modern tram acc series.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC17 =
        SOUNDS.register("modern_tram_acc17", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc17")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC18 =
        SOUNDS.register("modern_tram_acc18", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc18")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC19 =
        SOUNDS.register("modern_tram_acc19", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc19")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC20 =
        SOUNDS.register("modern_tram_acc20", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc20")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC21 =
        SOUNDS.register("modern_tram_acc21", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc21")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC22 =
        SOUNDS.register("modern_tram_acc22", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc22")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC23 =
        SOUNDS.register("modern_tram_acc23", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc23")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC24 =
        SOUNDS.register("modern_tram_acc24", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc24")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC25 =
        SOUNDS.register("modern_tram_acc25", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc25")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC26 =
        SOUNDS.register("modern_tram_acc26", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc26")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC27 =
        SOUNDS.register("modern_tram_acc27", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc27")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC28 =
        SOUNDS.register("modern_tram_acc28", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc28")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC29 =
        SOUNDS.register("modern_tram_acc29", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc29")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC30 =
        SOUNDS.register("modern_tram_acc30", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc30")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC31 =
        SOUNDS.register("modern_tram_acc31", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc31")));

    /**
     * Index 32 is the last modern tram acc step; modern_tram_acc33 is not registered.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC32 =
        SOUNDS.register("modern_tram_acc32", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc32")));

    // ---------- MODERN TRAM DECELERATION ----------

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC0 =
        SOUNDS.register("modern_tram_dec0", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec0")));

    /**
     * Modern tram deceleration covers modern_tram_dec0 to modern_tram_dec32, thirty-three ids
     * matching the acc range; this is step 1. Steps 0 to 7 use the compact layout and 8 to 32 the
     * two-line form below.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC1 =
        SOUNDS.register("modern_tram_dec1", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec1")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC2 =
        SOUNDS.register("modern_tram_dec2", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec2")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC3 =
        SOUNDS.register("modern_tram_dec3", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec3")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC4 =
        SOUNDS.register("modern_tram_dec4", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec4")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC5 =
        SOUNDS.register("modern_tram_dec5", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec5")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC6 =
        SOUNDS.register("modern_tram_dec6", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec6")));

    /**
     * Step 7, the last in the first dec block; step 8 continues after the comment lines.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC7 =
        SOUNDS.register("modern_tram_dec7", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec7")));

    // Holds the shared sound registry and registers the sound events for trams,
    // arrivals, departures, underground trains and trains.


    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC8 = SOUNDS.register("modern_tram_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec8")));

    /**
     * Step 9 of the modern tram dec series, registered through the same SOUNDS register as every
     * other entry in the class.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC9 = SOUNDS.register("modern_tram_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec9")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC10 = SOUNDS.register("modern_tram_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec10")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC11 = SOUNDS.register("modern_tram_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec11")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC12 = SOUNDS.register("modern_tram_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec12")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC13 = SOUNDS.register("modern_tram_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec13")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC14 = SOUNDS.register("modern_tram_dec14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec14")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC15 = SOUNDS.register("modern_tram_dec15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec15")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC16 = SOUNDS.register("modern_tram_dec16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec16")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC17 = SOUNDS.register("modern_tram_dec17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec17")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC18 = SOUNDS.register("modern_tram_dec18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec18")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC19 = SOUNDS.register("modern_tram_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec19")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC20 = SOUNDS.register("modern_tram_dec20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec20")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC21 = SOUNDS.register("modern_tram_dec21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec21")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC22 = SOUNDS.register("modern_tram_dec22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec22")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC23 = SOUNDS.register("modern_tram_dec23",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec23")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC24 = SOUNDS.register("modern_tram_dec24",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec24")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC25 = SOUNDS.register("modern_tram_dec25",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec25")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC26 = SOUNDS.register("modern_tram_dec26",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec26")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC27 = SOUNDS.register("modern_tram_dec27",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec27")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC28 = SOUNDS.register("modern_tram_dec28",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec28")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC29 = SOUNDS.register("modern_tram_dec29",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec29")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC30 = SOUNDS.register("modern_tram_dec30",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec30")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC31 = SOUNDS.register("modern_tram_dec31",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec31")));

    /**
     * Index 32 closes the modern tram dec series.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC32 = SOUNDS.register("modern_tram_dec32",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec32")));

    /**
     * Bell and horn for the modern tram are flat ids parallel to the old tram ones.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BELL = SOUNDS.register("modern_tram_bell",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_bell")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_HORN = SOUNDS.register("modern_tram_horn",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_horn")));

    /**
     * Four modern tram engine ids, engine0 to engine3.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE0 = SOUNDS.register("modern_tram_engine0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_engine0")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE1 = SOUNDS.register("modern_tram_engine1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_engine1")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE2 = SOUNDS.register("modern_tram_engine2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_engine2")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE3 = SOUNDS.register("modern_tram_engine3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_engine3")));

    /**
     * Arrival sounds use letter suffixes a to e, five ids, with the same lettering as the train
     * door series.
     */
    public static final RegistryObject<SoundEvent> ARRIVE_A = SOUNDS.register("arrive_a",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_a")));

    public static final RegistryObject<SoundEvent> ARRIVE_B = SOUNDS.register("arrive_b",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_b")));

    public static final RegistryObject<SoundEvent> ARRIVE_C = SOUNDS.register("arrive_c",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_c")));

    public static final RegistryObject<SoundEvent> ARRIVE_D = SOUNDS.register("arrive_d",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_d")));

    /**
     * Suffix e is the last arrival id; there is no arrive_f.
     */
    public static final RegistryObject<SoundEvent> ARRIVE_E = SOUNDS.register("arrive_e",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_e")));

    /**
     * Departure sounds depart_a to depart_e mirror the five arrival letters one for one.
     */
    public static final RegistryObject<SoundEvent> DEPART_A = SOUNDS.register("depart_a",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "depart_a")));

    public static final RegistryObject<SoundEvent> DEPART_B = SOUNDS.register("depart_b",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "depart_b")));

    public static final RegistryObject<SoundEvent> DEPART_C = SOUNDS.register("depart_c",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "depart_c")));

    public static final RegistryObject<SoundEvent> DEPART_D = SOUNDS.register("depart_d",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "depart_d")));

    public static final RegistryObject<SoundEvent> DEPART_E = SOUNDS.register("depart_e",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "depart_e")));

    /**
     * Underground crash is the first of six flat underground_ ids; none of them is numbered except
     * the single engine0.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_CRASH = SOUNDS.register("underground_crash",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_crash")));

    /**
     * The traffic light switch and the plain switch below are separate keys, and both differ from
     * the generic traffic_switch and junction_switch registered near the top of the file.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_TRAFFICLIGHT_SWITCH = SOUNDS.register("underground_trafficlight_switch",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_trafficlight_switch")));

    public static final RegistryObject<SoundEvent> UNDERGROUND_SWITCH = SOUNDS.register("underground_switch",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_switch")));

    /**
     * Rails and horn are flat underground ids with overground counterparts, overground_rails and
     * overground_horn, further down.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_RAILS = SOUNDS.register("underground_rails",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_rails")));

    public static final RegistryObject<SoundEvent> UNDERGROUND_HORN = SOUNDS.register("underground_horn",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_horn")));

    /**
     * Only engine0 exists for the underground; there are no underground engine1 to engine3 ids,
     * unlike the tram and trolleybus groups.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_ENGINE0 = SOUNDS.register("underground_engine0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_engine0")));

    /**
     * Train A acceleration runs from train_a_acc0 to train_a_acc8, nine ids, the shortest of the
     * five lettered train series.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC0 = SOUNDS.register("train_a_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc0")));

    public static final RegistryObject<SoundEvent> TRAIN_A_ACC1 = SOUNDS.register("train_a_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc1")));

    public static final RegistryObject<SoundEvent> TRAIN_A_ACC2 = SOUNDS.register("train_a_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc2")));

    public static final RegistryObject<SoundEvent> TRAIN_A_ACC3 = SOUNDS.register("train_a_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc3")));

    public static final RegistryObject<SoundEvent> TRAIN_A_ACC4 = SOUNDS.register("train_a_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc4")));

    public static final RegistryObject<SoundEvent> TRAIN_A_ACC5 = SOUNDS.register("train_a_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc5")));

    public static final RegistryObject<SoundEvent> TRAIN_A_ACC6 = SOUNDS.register("train_a_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc6")));

    public static final RegistryObject<SoundEvent> TRAIN_A_ACC7 = SOUNDS.register("train_a_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc7")));

    /**
     * Index 8 is the last train A acc step.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC8 = SOUNDS.register("train_a_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc8")));

    /**
     * Train A deceleration covers train_a_dec0 to train_a_dec8, nine ids matching its acc range.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC0 = SOUNDS.register("train_a_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec0")));

    public static final RegistryObject<SoundEvent> TRAIN_A_DEC1 = SOUNDS.register("train_a_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec1")));

    public static final RegistryObject<SoundEvent> TRAIN_A_DEC2 = SOUNDS.register("train_a_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec2")));

    public static final RegistryObject<SoundEvent> TRAIN_A_DEC3 = SOUNDS.register("train_a_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec3")));

    public static final RegistryObject<SoundEvent> TRAIN_A_DEC4 = SOUNDS.register("train_a_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec4")));

    public static final RegistryObject<SoundEvent> TRAIN_A_DEC5 = SOUNDS.register("train_a_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec5")));

    public static final RegistryObject<SoundEvent> TRAIN_A_DEC6 = SOUNDS.register("train_a_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec6")));

    public static final RegistryObject<SoundEvent> TRAIN_A_DEC7 = SOUNDS.register("train_a_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec7")));

    /**
     * Index 8 closes train A; train B follows with a much longer range.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC8 = SOUNDS.register("train_a_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec8")));

    /**
     * Train B acceleration runs from train_b_acc0 to train_b_acc22, twenty-three ids. Entries 21
     * and 22 appear after a gap of blank lines but are part of the same series.
     */
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC0 = SOUNDS.register("train_b_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc0")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC1 = SOUNDS.register("train_b_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc1")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC2 = SOUNDS.register("train_b_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc2")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC3 = SOUNDS.register("train_b_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc3")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC4 = SOUNDS.register("train_b_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc4")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC5 = SOUNDS.register("train_b_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc5")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC6 = SOUNDS.register("train_b_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc6")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC7 = SOUNDS.register("train_b_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc7")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC8 = SOUNDS.register("train_b_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc8")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC9 = SOUNDS.register("train_b_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc9")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC10 = SOUNDS.register("train_b_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc10")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC11 = SOUNDS.register("train_b_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc11")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC12 = SOUNDS.register("train_b_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc12")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC13 = SOUNDS.register("train_b_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc13")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC14 = SOUNDS.register("train_b_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc14")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC15 = SOUNDS.register("train_b_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc15")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC16 = SOUNDS.register("train_b_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc16")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC17 = SOUNDS.register("train_b_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc17")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC18 = SOUNDS.register("train_b_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc18")));

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC19 = SOUNDS.register("train_b_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc19")));

    /**
     * Step 20 of train B acc; 21 and 22 follow below.
     */
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC20 = SOUNDS.register("train_b_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc20")));



/**
 * Index 21 of train B acc; the deeper indentation of these lines changes nothing, since they are
 * still members of the same class.
 */
public static final RegistryObject<SoundEvent> TRAIN_B_ACC21 = SOUNDS.register("train_b_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc21")));
/**
 * Index 22 is the last train B acc step.
 */
public static final RegistryObject<SoundEvent> TRAIN_B_ACC22 = SOUNDS.register("train_b_acc22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc22")));
/**
 * Train B deceleration covers train_b_dec0 to train_b_dec22, twenty-three ids matching its acc
 * range.
 */
public static final RegistryObject<SoundEvent> TRAIN_B_DEC0 = SOUNDS.register("train_b_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec0")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC1 = SOUNDS.register("train_b_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec1")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC2 = SOUNDS.register("train_b_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec2")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC3 = SOUNDS.register("train_b_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec3")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC4 = SOUNDS.register("train_b_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec4")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC5 = SOUNDS.register("train_b_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec5")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC6 = SOUNDS.register("train_b_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec6")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC7 = SOUNDS.register("train_b_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec7")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC8 = SOUNDS.register("train_b_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec8")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC9 = SOUNDS.register("train_b_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec9")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC10 = SOUNDS.register("train_b_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec10")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC11 = SOUNDS.register("train_b_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec11")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC12 = SOUNDS.register("train_b_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec12")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC13 = SOUNDS.register("train_b_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec13")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC14 = SOUNDS.register("train_b_dec14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec14")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC15 = SOUNDS.register("train_b_dec15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec15")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC16 = SOUNDS.register("train_b_dec16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec16")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC17 = SOUNDS.register("train_b_dec17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec17")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC18 = SOUNDS.register("train_b_dec18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec18")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC19 = SOUNDS.register("train_b_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec19")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC20 = SOUNDS.register("train_b_dec20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec20")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC21 = SOUNDS.register("train_b_dec21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec21")));
/**
 * Index 22 closes train B dec.
 */
public static final RegistryObject<SoundEvent> TRAIN_B_DEC22 = SOUNDS.register("train_b_dec22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec22")));
        
/**
 * Train C acceleration runs from train_c_acc0 to train_c_acc22, twenty-three ids, the same range
 * as train B. Every path is still distinct because the letter is part of the string, so
 * train_b_acc5 and train_c_acc5 are separate keys.
 */
public static final RegistryObject<SoundEvent> TRAIN_C_ACC0 = SOUNDS.register("train_c_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc0")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC1 = SOUNDS.register("train_c_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc1")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC2 = SOUNDS.register("train_c_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc2")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC3 = SOUNDS.register("train_c_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc3")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC4 = SOUNDS.register("train_c_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc4")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC5 = SOUNDS.register("train_c_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc5")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC6 = SOUNDS.register("train_c_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc6")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC7 = SOUNDS.register("train_c_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc7")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC8 = SOUNDS.register("train_c_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc8")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC9 = SOUNDS.register("train_c_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc9")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC10 = SOUNDS.register("train_c_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc10")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC11 = SOUNDS.register("train_c_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc11")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC12 = SOUNDS.register("train_c_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc12")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC13 = SOUNDS.register("train_c_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc13")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC14 = SOUNDS.register("train_c_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc14")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC15 = SOUNDS.register("train_c_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc15")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC16 = SOUNDS.register("train_c_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc16")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC17 = SOUNDS.register("train_c_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc17")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC18 = SOUNDS.register("train_c_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc18")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC19 = SOUNDS.register("train_c_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc19")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC20 = SOUNDS.register("train_c_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc20")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC21 = SOUNDS.register("train_c_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc21")));
/**
 * Index 22 is the last train C acc step.
 */
public static final RegistryObject<SoundEvent> TRAIN_C_ACC22 = SOUNDS.register("train_c_acc22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc22")));
/**
 * Train C deceleration covers train_c_dec0 to train_c_dec22, twenty-three ids.
 */
public static final RegistryObject<SoundEvent> TRAIN_C_DEC0 = SOUNDS.register("train_c_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec0")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC1 = SOUNDS.register("train_c_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec1")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC2 = SOUNDS.register("train_c_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec2")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC3 = SOUNDS.register("train_c_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec3")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC4 = SOUNDS.register("train_c_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec4")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC5 = SOUNDS.register("train_c_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec5")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC6 = SOUNDS.register("train_c_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec6")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC7 = SOUNDS.register("train_c_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec7")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC8 = SOUNDS.register("train_c_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec8")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC9 = SOUNDS.register("train_c_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec9")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC10 = SOUNDS.register("train_c_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec10")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC11 = SOUNDS.register("train_c_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec11")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC12 = SOUNDS.register("train_c_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec12")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC13 = SOUNDS.register("train_c_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec13")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC14 = SOUNDS.register("train_c_dec14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec14")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC15 = SOUNDS.register("train_c_dec15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec15")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC16 = SOUNDS.register("train_c_dec16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec16")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC17 = SOUNDS.register("train_c_dec17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec17")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC18 = SOUNDS.register("train_c_dec18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec18")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC19 = SOUNDS.register("train_c_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec19")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC20 = SOUNDS.register("train_c_dec20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec20")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC21 = SOUNDS.register("train_c_dec21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec21")));
/**
 * Index 22 closes train C dec; train D starts next with one step fewer.
 */
public static final RegistryObject<SoundEvent> TRAIN_C_DEC22 = SOUNDS.register("train_c_dec22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec22")));
        
/**
 * Train D acceleration runs from train_d_acc0 to train_d_acc21, twenty-two ids. Indices 0 to 14
 * come here and 15 to 21 follow after the comment lines below.
 */
public static final RegistryObject<SoundEvent> TRAIN_D_ACC0 = SOUNDS.register("train_d_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc0")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC1 = SOUNDS.register("train_d_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc1")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC2 = SOUNDS.register("train_d_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc2")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC3 = SOUNDS.register("train_d_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc3")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC4 = SOUNDS.register("train_d_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc4")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC5 = SOUNDS.register("train_d_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc5")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC6 = SOUNDS.register("train_d_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc6")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC7 = SOUNDS.register("train_d_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc7")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC8 = SOUNDS.register("train_d_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc8")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC9 = SOUNDS.register("train_d_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc9")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC10 = SOUNDS.register("train_d_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc10")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC11 = SOUNDS.register("train_d_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc11")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC12 = SOUNDS.register("train_d_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc12")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC13 = SOUNDS.register("train_d_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc13")));
/**
 * Step 14 of train D acc; the series resumes at 15 just below.
 */
public static final RegistryObject<SoundEvent> TRAIN_D_ACC14 = SOUNDS.register("train_d_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc14")));

    // Registers a batch of train and overground sound events with the sound-event registry
    // under the "transportmod" namespace.


    public static final RegistryObject<SoundEvent> TRAIN_D_ACC15 = SOUNDS.register("train_d_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc15")));

    /**
     * Step 16 of train D acc.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC16 = SOUNDS.register("train_d_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc16")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC17 = SOUNDS.register("train_d_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc17")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC18 = SOUNDS.register("train_d_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc18")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC19 = SOUNDS.register("train_d_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc19")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC20 = SOUNDS.register("train_d_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc20")));

    /**
     * Index 21 is the last train D acc step; train_d_acc22 is not registered, unlike train B and
     * C.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC21 = SOUNDS.register("train_d_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc21")));

    /**
     * Train D deceleration runs from train_d_dec0 to train_d_dec21, twenty-two ids matching its
     * acc range.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC0 = SOUNDS.register("train_d_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec0")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC1 = SOUNDS.register("train_d_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec1")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC2 = SOUNDS.register("train_d_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec2")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC3 = SOUNDS.register("train_d_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec3")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC4 = SOUNDS.register("train_d_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec4")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC5 = SOUNDS.register("train_d_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec5")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC6 = SOUNDS.register("train_d_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec6")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC7 = SOUNDS.register("train_d_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec7")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC8 = SOUNDS.register("train_d_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec8")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC9 = SOUNDS.register("train_d_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec9")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC10 = SOUNDS.register("train_d_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec10")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC11 = SOUNDS.register("train_d_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec11")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC12 = SOUNDS.register("train_d_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec12")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC13 = SOUNDS.register("train_d_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec13")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC14 = SOUNDS.register("train_d_dec14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec14")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC15 = SOUNDS.register("train_d_dec15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec15")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC16 = SOUNDS.register("train_d_dec16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec16")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC17 = SOUNDS.register("train_d_dec17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec17")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC18 = SOUNDS.register("train_d_dec18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec18")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC19 = SOUNDS.register("train_d_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec19")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC20 = SOUNDS.register("train_d_dec20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec20")));

    /**
     * Index 21 closes train D dec.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC21 = SOUNDS.register("train_d_dec21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec21")));

    /**
     * Overground horn, engine0 and rails are flat ids parallel to the underground ones; as there,
     * only engine0 exists.
     */
    public static final RegistryObject<SoundEvent> OVERGROUND_HORN = SOUNDS.register("overground_horn",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "overground_horn")));
    public static final RegistryObject<SoundEvent> OVERGROUND_ENGINE0 = SOUNDS.register("overground_engine0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "overground_engine0")));
    public static final RegistryObject<SoundEvent> OVERGROUND_RAILS = SOUNDS.register("overground_rails",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "overground_rails")));

    /**
     * Train E acceleration runs from train_e_acc0 to train_e_acc39, forty ids, the longest
     * numbered series in the class. For index 25 the field is TRAIN_E_ACC25 and the key is
     * transportmod:train_e_acc25.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC0 = SOUNDS.register("train_e_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc0")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC1 = SOUNDS.register("train_e_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc1")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC2 = SOUNDS.register("train_e_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc2")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC3 = SOUNDS.register("train_e_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc3")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC4 = SOUNDS.register("train_e_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc4")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC5 = SOUNDS.register("train_e_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc5")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC6 = SOUNDS.register("train_e_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc6")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC7 = SOUNDS.register("train_e_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc7")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC8 = SOUNDS.register("train_e_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc8")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC9 = SOUNDS.register("train_e_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc9")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC10 = SOUNDS.register("train_e_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc10")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC11 = SOUNDS.register("train_e_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc11")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC12 = SOUNDS.register("train_e_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc12")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC13 = SOUNDS.register("train_e_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc13")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC14 = SOUNDS.register("train_e_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc14")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC15 = SOUNDS.register("train_e_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc15")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC16 = SOUNDS.register("train_e_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc16")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC17 = SOUNDS.register("train_e_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc17")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC18 = SOUNDS.register("train_e_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc18")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC19 = SOUNDS.register("train_e_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc19")));

    /**
     * Step 20 of train E acc, roughly the midpoint of its forty steps.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC20 = SOUNDS.register("train_e_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc20")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC21 = SOUNDS.register("train_e_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc21")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC22 = SOUNDS.register("train_e_acc22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc22")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC23 = SOUNDS.register("train_e_acc23",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc23")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC24 = SOUNDS.register("train_e_acc24",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc24")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC25 = SOUNDS.register("train_e_acc25",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc25")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC26 = SOUNDS.register("train_e_acc26",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc26")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC27 = SOUNDS.register("train_e_acc27",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc27")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC28 = SOUNDS.register("train_e_acc28",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc28")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC29 = SOUNDS.register("train_e_acc29",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc29")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC30 = SOUNDS.register("train_e_acc30",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc30")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC31 = SOUNDS.register("train_e_acc31",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc31")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC32 = SOUNDS.register("train_e_acc32",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc32")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC33 = SOUNDS.register("train_e_acc33",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc33")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC34 = SOUNDS.register("train_e_acc34",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc34")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC35 = SOUNDS.register("train_e_acc35",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc35")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC36 = SOUNDS.register("train_e_acc36",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc36")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC37 = SOUNDS.register("train_e_acc37",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc37")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC38 = SOUNDS.register("train_e_acc38",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc38")));

    /**
     * Index 39 is the last train E acc step.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC39 = SOUNDS.register("train_e_acc39",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc39")));

    /**
     * Train E deceleration covers train_e_dec0 to train_e_dec39, forty ids. Steps 0 to 13 use the
     * two-line form and 14 to 39 single lines, but each builds its event the same way.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC0 = SOUNDS.register("train_e_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec0")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC1 = SOUNDS.register("train_e_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec1")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC2 = SOUNDS.register("train_e_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec2")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC3 = SOUNDS.register("train_e_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec3")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC4 = SOUNDS.register("train_e_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec4")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC5 = SOUNDS.register("train_e_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec5")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC6 = SOUNDS.register("train_e_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec6")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC7 = SOUNDS.register("train_e_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec7")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC8 = SOUNDS.register("train_e_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec8")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC9 = SOUNDS.register("train_e_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec9")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC10 = SOUNDS.register("train_e_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec10")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC11 = SOUNDS.register("train_e_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec11")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC12 = SOUNDS.register("train_e_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec12")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC13 = SOUNDS.register("train_e_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec13")));



    /**
     * Step 14 of train E dec, the first on a single line.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC14 = SOUNDS.register("train_e_dec14", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec14")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC15 = SOUNDS.register("train_e_dec15", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec15")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC16 = SOUNDS.register("train_e_dec16", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec16")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC17 = SOUNDS.register("train_e_dec17", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec17")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC18 = SOUNDS.register("train_e_dec18", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec18")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC19 = SOUNDS.register("train_e_dec19", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec19")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC20 = SOUNDS.register("train_e_dec20", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec20")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC21 = SOUNDS.register("train_e_dec21", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec21")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC22 = SOUNDS.register("train_e_dec22", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec22")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC23 = SOUNDS.register("train_e_dec23", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec23")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC24 = SOUNDS.register("train_e_dec24", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec24")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC25 = SOUNDS.register("train_e_dec25", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec25")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC26 = SOUNDS.register("train_e_dec26", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec26")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC27 = SOUNDS.register("train_e_dec27", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec27")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC28 = SOUNDS.register("train_e_dec28", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec28")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC29 = SOUNDS.register("train_e_dec29", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec29")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC30 = SOUNDS.register("train_e_dec30", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec30")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC31 = SOUNDS.register("train_e_dec31", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec31")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC32 = SOUNDS.register("train_e_dec32", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec32")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC33 = SOUNDS.register("train_e_dec33", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec33")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC34 = SOUNDS.register("train_e_dec34", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec34")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC35 = SOUNDS.register("train_e_dec35", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec35")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC36 = SOUNDS.register("train_e_dec36", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec36")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC37 = SOUNDS.register("train_e_dec37", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec37")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC38 = SOUNDS.register("train_e_dec38", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec38")));
    /**
     * Index 39 closes train E dec and with it the last vehicle series in the file.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC39 = SOUNDS.register("train_e_dec39", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec39")));

    /**
     * Ten factory events follow: accept, finish, idle, four numbered work steps, fail, success and
     * slot.
     */
    public static final RegistryObject<SoundEvent> FACTORY_ACCEPT = SOUNDS.register("factory_accept", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_accept")));
    public static final RegistryObject<SoundEvent> FACTORY_FINISH = SOUNDS.register("factory_finish", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_finish")));
    public static final RegistryObject<SoundEvent> FACTORY_IDLE = SOUNDS.register("factory_idle", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_idle")));
    /**
     * The work steps are factory_work1 to factory_work4, numbered from 1, so there is no
     * factory_work0.
     */
    public static final RegistryObject<SoundEvent> FACTORY_WORK1 = SOUNDS.register("factory_work1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_work1")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK2 = SOUNDS.register("factory_work2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_work2")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK3 = SOUNDS.register("factory_work3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_work3")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK4 = SOUNDS.register("factory_work4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_work4")));
    /**
     * Fail and success are separate keys; nothing here links them to the accept or finish ids.
     */
    public static final RegistryObject<SoundEvent> FACTORY_FAIL = SOUNDS.register("factory_fail", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_fail")));
    public static final RegistryObject<SoundEvent> FACTORY_SUCCESS = SOUNDS.register("factory_success", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_success")));
    public static final RegistryObject<SoundEvent> FACTORY_SLOT = SOUNDS.register("factory_slot", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_slot")));

    /**
     * Seven ticket and card events, each a flat id; the success and fail outcomes exist both for
     * the ticket machine and for the card.
     */
    public static final RegistryObject<SoundEvent> PAPER_TICKET_USED = SOUNDS.register("paper_ticket_used", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "paper_ticket_used")));
    public static final RegistryObject<SoundEvent> TICKET_PRINT = SOUNDS.register("ticket_print", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ticket_print")));
    public static final RegistryObject<SoundEvent> TICKET_MACHINE_SUCCESS = SOUNDS.register("ticket_machine_success", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ticket_machine_success")));
    /**
     * card_success and card_fail are distinct from ticket_machine_success and ticket_machine_fail,
     * so each medium keeps its own pair.
     */
    public static final RegistryObject<SoundEvent> CARD_SUCCESS = SOUNDS.register("card_success", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "card_success")));
    public static final RegistryObject<SoundEvent> TICKET_MACHINE_FAIL = SOUNDS.register("ticket_machine_fail", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ticket_machine_fail")));
    public static final RegistryObject<SoundEvent> CARD_FAIL = SOUNDS.register("card_fail", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "card_fail")));
    public static final RegistryObject<SoundEvent> TICKET_ENTRY = SOUNDS.register("ticket_entry", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ticket_entry")));

    /**
     * Seven modern elevator events: bell, button, close, finish, open, ride and start.
     */
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_BELL = SOUNDS.register("elevator_modern_bell", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_bell")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_BUTTON = SOUNDS.register("elevator_modern_button", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_button")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_CLOSE = SOUNDS.register("elevator_modern_close", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_close")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_FINISH = SOUNDS.register("elevator_modern_finish", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_finish")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_OPEN = SOUNDS.register("elevator_modern_open", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_open")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_RIDE = SOUNDS.register("elevator_modern_ride", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_ride")));
    /**
     * Start closes the modern elevator set; the old set below has one extra entry.
     */
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_START = SOUNDS.register("elevator_modern_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_start")));

    /**
     * Eight old elevator events share the seven modern suffixes and add button_in, which has no
     * modern counterpart.
     */
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_BELL = SOUNDS.register("elevator_old_bell", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_bell")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_BUTTON = SOUNDS.register("elevator_old_button", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_button")));
    /**
     * The only elevator id with an _in suffix; a path of elevator_modern_button_in is not
     * registered.
     */
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_BUTTON_IN = SOUNDS.register("elevator_old_button_in", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_button_in")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_CLOSE = SOUNDS.register("elevator_old_close", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_close")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_FINISH = SOUNDS.register("elevator_old_finish", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_finish")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_OPEN = SOUNDS.register("elevator_old_open", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_open")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_RIDE = SOUNDS.register("elevator_old_ride", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_ride")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_START = SOUNDS.register("elevator_old_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_start")));

    /**
     * Music and signal carry no modern_ or old_ prefix, so they belong to neither elevator style
     * by name.
     */
    public static final RegistryObject<SoundEvent> ELEVATOR_MUSIC = SOUNDS.register("elevator_music", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_music")));
    public static final RegistryObject<SoundEvent> ELEVATOR_SIGNAL = SOUNDS.register("elevator_signal", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_signal")));

    /**
     * One skyway engine event, with no numbered variants.
     */
    public static final RegistryObject<SoundEvent> SKYWAY_ENGINE = SOUNDS.register("skyway_engine", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "skyway_engine")));

    /**
     * Fifteen ambience ids under the cs_ prefix: two airport, three depot, four underground, three
     * city and three port.
     */
    public static final RegistryObject<SoundEvent> CS_AIRPORT_INSIDE = SOUNDS.register("cs_airport_inside", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_airport_inside")));
    public static final RegistryObject<SoundEvent> CS_AIRPORT_OUTSIDE = SOUNDS.register("cs_airport_outside", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_airport_outside")));
    /**
     * The depot ids split into day, night and random, the same three suffixes used for the port
     * below.
     */
    public static final RegistryObject<SoundEvent> CS_DEPOT_DAY = SOUNDS.register("cs_depot_day", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_depot_day")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_NIGHT = SOUNDS.register("cs_depot_night", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_depot_night")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_RANDOM = SOUNDS.register("cs_depot_random", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_depot_random")));
    /**
     * Four underground ambience ids, ambience, enter, escalators and random, the largest cs_
     * subgroup.
     */
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_AMBIENCE = SOUNDS.register("cs_underground_ambience", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_underground_ambience")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_ENTER = SOUNDS.register("cs_underground_enter", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_underground_enter")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_ESCALATORS = SOUNDS.register("cs_underground_escalators", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_underground_escalators")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_RANDOM = SOUNDS.register("cs_underground_random", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_underground_random")));
    /**
     * The city subgroup swaps random for raining, giving day, night and raining.
     */
    public static final RegistryObject<SoundEvent> CS_CITY_DAY = SOUNDS.register("cs_city_day", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_city_day")));
    public static final RegistryObject<SoundEvent> CS_CITY_NIGHT = SOUNDS.register("cs_city_night", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_city_night")));
    public static final RegistryObject<SoundEvent> CS_CITY_RAINING = SOUNDS.register("cs_city_raining", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_city_raining")));
    /**
     * Port day, night and random close the fifteen cs_ entries.
     */
    public static final RegistryObject<SoundEvent> CS_PORT_DAY = SOUNDS.register("cs_port_day", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_port_day")));
    public static final RegistryObject<SoundEvent> CS_PORT_NIGHT = SOUNDS.register("cs_port_night", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_port_night")));
    public static final RegistryObject<SoundEvent> CS_PORT_RANDOM = SOUNDS.register("cs_port_random", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_port_random")));

    /**
     * The paths end and next are short, unprefixed words; they are still namespaced, so the keys
     * are transportmod:end and transportmod:next, and they clash with nothing here.
     */
    public static final RegistryObject<SoundEvent> END = SOUNDS.register("end", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "end")));

    /**
     * A single unprefixed id, transportmod:next, queued right after end.
     */
    public static final RegistryObject<SoundEvent> NEXT = SOUNDS.register("next", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "next")));

    /**
     * Stop announcements run from stop0 to stop10, eleven ids numbered from 0. For index 4 the
     * field is STOP4 and the key is transportmod:stop4.
     */
    public static final RegistryObject<SoundEvent> STOP0 = SOUNDS.register("stop0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop0")));
    public static final RegistryObject<SoundEvent> STOP1 = SOUNDS.register("stop1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop1")));
    public static final RegistryObject<SoundEvent> STOP2 = SOUNDS.register("stop2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop2")));
    public static final RegistryObject<SoundEvent> STOP3 = SOUNDS.register("stop3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop3")));
    public static final RegistryObject<SoundEvent> STOP4 = SOUNDS.register("stop4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop4")));
    public static final RegistryObject<SoundEvent> STOP5 = SOUNDS.register("stop5", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop5")));
    public static final RegistryObject<SoundEvent> STOP6 = SOUNDS.register("stop6", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop6")));
    public static final RegistryObject<SoundEvent> STOP7 = SOUNDS.register("stop7", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop7")));
    public static final RegistryObject<SoundEvent> STOP8 = SOUNDS.register("stop8", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop8")));
    public static final RegistryObject<SoundEvent> STOP9 = SOUNDS.register("stop9", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop9")));
    /**
     * Index 10 is the last stop id; the field names stop at STOP10, so an index of 11 has nothing
     * registered.
     */
    public static final RegistryObject<SoundEvent> STOP10 = SOUNDS.register("stop10", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop10")));
}
