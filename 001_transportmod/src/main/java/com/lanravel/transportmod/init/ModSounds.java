/*
 * Declares the mod's sound events as static RegistryObject handles, all created by one
 * DeferredRegister that targets the Forge sound-event registry under the "transportmod" namespace.
 * Loading the class runs every register call from top to bottom, and each call queues a registry
 * path together with a supplier. The suppliers run only after the register has been attached to
 * the mod event bus and Forge fires the sound-event registry event; each one then builds a
 * SoundEvent whose location the client resolves against the mod's sounds.json. Until that event
 * the handles exist but hold no value. Other code may therefore keep references to the fields at
 * any time, but must call get() only after registration. The register string sets the registry
 * name and the ResourceLocation inside the supplier sets the sound location; the two match in most
 * entries, and where they differ each must be kept on its own.
 */
package com.lanravel.transportmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The class holds only static state and has no behaviour of its own. The first access to any
 * field, including SOUNDS, runs the whole static initializer in declaration order and queues every
 * sound at once. If any single register call fails, for example through a duplicate path or an
 * illegal character, the initializer aborts and the JVM reports the class as unusable for the rest
 * of the run. Every entry must be valid for any of them to work.
 */
public class ModSounds {
    /**
     * This is the single register that owns every entry below. Its mod id becomes the namespace of
     * each registry name, so "clock_bell1" registers as transportmod:clock_bell1. Nothing reaches
     * the game registry until this object is attached to the mod event bus. After that, Forge
     * calls the queued suppliers during the sound-event registry event. SOUNDS must stay the first
     * field, because the initializers below read it by its simple name and Java rejects that
     * forward reference at compile time if it is moved below them.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
            "transportmod");

    /**
     * Every entry has the same shape. The first string is the registry path, which is joined to
     * the register's mod id to form transportmod:clock_bell1. The lambda builds the SoundEvent,
     * and its own location, also transportmod:clock_bell1 here, is the key the client looks up in
     * assets/transportmod/sounds.json. The lambda does not run on this line: register returns an
     * empty RegistryObject at once, and that object is filled by name when the registry event
     * fires.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL1 = SOUNDS.register("clock_bell1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell1")));
    /**
     * The register receives a supplier, not a finished SoundEvent, so the object is built inside
     * the registry event rather than during class loading. Calling CLOCK_BELL2.get() before that
     * event fails, because the handle has no value yet. Reads of these fields therefore belong in
     * code that runs only after registration has completed.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL2 = SOUNDS.register("clock_bell2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell2")));
    /**
     * A registry path may contain only lowercase letters, digits, underscore, hyphen, dot and
     * slash. ResourceLocation throws for any other character, which is why every key here is
     * lowercase snake case even though the fields are upper case. For example, a key written
     * "Clock_Bell3" would throw as soon as this line runs and would take down the whole class
     * initializer.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL3 = SOUNDS.register("clock_bell3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell3")));
    /**
     * The four bell entries differ only in their trailing digit, and that digit is part of the
     * path text. To the registry, clock_bell4 and clock_bell1 are unrelated strings, and each
     * needs its own definition in sounds.json or the client plays nothing for it.
     */
    public static final RegistryObject<SoundEvent> CLOCK_BELL4 = SOUNDS.register("clock_bell4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_bell4")));
    /**
     * Only the half3 and half4 variants are registered, while the bells run from 1 to 4. A name
     * built as "clock_half" plus 1 or 2 therefore matches no field or registry entry in this
     * class.
     */
    public static final RegistryObject<SoundEvent> CLOCK_HALF3 = SOUNDS.register("clock_half3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_half3")));
    /**
     * clock_half4 uses the same path for both the registry key and the location, so renaming it
     * means editing both strings on these two lines and the matching key in sounds.json.
     */
    public static final RegistryObject<SoundEvent> CLOCK_HALF4 = SOUNDS.register("clock_half4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_half4")));
    /**
     * The suffix "12" on the hour, midnight, minute and moving entries is part of each name as
     * written. This class never splits or parses it, so clock_hour12 is one registry path with no
     * relation to any clock_hour1 or clock_hour2, and neither of those exists here.
     */
    public static final RegistryObject<SoundEvent> CLOCK_HOUR12 = SOUNDS.register("clock_hour12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_hour12")));
    /**
     * The midnight pair uses the suffixes 12 and 34, while the minute group uses 12, 3 and 4, so
     * the clock groups do not share one numbering. Code that maps a suffix to a field has to treat
     * each group separately; for example, suffix 3 exists for minute but not for midnight.
     */
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT12 = SOUNDS.register("clock_midnight12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_midnight12")));
    public static final RegistryObject<SoundEvent> CLOCK_MIDNIGHT34 = SOUNDS.register("clock_midnight34",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_midnight34")));
    /**
     * clock_minute12 is one key, not two; adding a clock_minute1 or clock_minute2 entry later
     * would create new, separate events rather than split this one.
     */
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE12 = SOUNDS.register("clock_minute12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute12")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE3 = SOUNDS.register("clock_minute3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute3")));
    public static final RegistryObject<SoundEvent> CLOCK_MINUTE4 = SOUNDS.register("clock_minute4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_minute4")));
    /**
     * clock_moving12 and clock_quarter4 have no siblings with other suffixes. Quarter4 is the only
     * quarter entry, so there is no clock_quarter1 for code to fall back to.
     */
    public static final RegistryObject<SoundEvent> CLOCK_MOVING12 = SOUNDS.register("clock_moving12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_moving12")));
    public static final RegistryObject<SoundEvent> CLOCK_QUARTER4 = SOUNDS.register("clock_quarter4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "clock_quarter4")));
    /**
     * Six keys in this group end in _switch, and each has its own SoundEvent. The shared suffix
     * gives them no shared behaviour, because the registry treats every path as an opaque string.
     * A seventh switch sound needs its own register call with an unused key, since a repeated key
     * makes register throw while the class initializes.
     */
    public static final RegistryObject<SoundEvent> CARD_SWITCH = SOUNDS.register("card_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "card_switch")));
    public static final RegistryObject<SoundEvent> RUMBLE_SWITCH = SOUNDS.register("rumble_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "rumble_switch")));
    /**
     * button_switch, heavy_switch and light_switch sit beside card_switch and rumble_switch with
     * no ordering between them. Declaration order only sets the order in which the register queues
     * and builds them; lookups always go by name.
     */
    public static final RegistryObject<SoundEvent> BUTTON_SWITCH = SOUNDS.register("button_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "button_switch")));
    public static final RegistryObject<SoundEvent> HEAVY_SWITCH = SOUNDS.register("heavy_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "heavy_switch")));
    public static final RegistryObject<SoundEvent> LIGHT_SWITCH = SOUNDS.register("light_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "light_switch")));
    /**
     * traffic_switch is distinct from the underground_trafficlight_switch and underground_switch
     * entries further down. None of the three shares a SoundEvent or a sounds.json key.
     */
    public static final RegistryObject<SoundEvent> TRAFFIC_SWITCH = SOUNDS.register("traffic_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "traffic_switch")));
    /**
     * gong_r and gong_s are used exactly as spelled. Their single-letter suffixes are the only
     * difference between the paths transportmod:gong_r and transportmod:gong_s.
     */
    public static final RegistryObject<SoundEvent> GONG_R = SOUNDS.register("gong_r",
            () -> new SoundEvent(new ResourceLocation("transportmod", "gong_r")));
    public static final RegistryObject<SoundEvent> GONG_S = SOUNDS.register("gong_s",
            () -> new SoundEvent(new ResourceLocation("transportmod", "gong_s")));
    /**
     * The place and remove sounds form a pair under the rail_builder prefix. Because each line
     * repeats its path in two strings, renaming either sound in sounds.json means editing both
     * strings on that line.
     */
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_PLACE = SOUNDS.register("rail_builder_place",
            () -> new SoundEvent(new ResourceLocation("transportmod", "rail_builder_place")));
    public static final RegistryObject<SoundEvent> RAIL_BUILDER_REMOVE = SOUNDS.register("rail_builder_remove",
            () -> new SoundEvent(new ResourceLocation("transportmod", "rail_builder_remove")));
    /**
     * electric_line_collision follows the same rule as its neighbours: the register key and the
     * location path are identical. The sound therefore resolves under one path, whether it is
     * looked up in the registry or in sounds.json.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_LINE_COLLISION = SOUNDS.register("electric_line_collision",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_line_collision")));
    /**
     * current_on, current_off and current_low are three independent events. Nothing here orders or
     * links them, so any progression between the three states is decided wherever they are played.
     */
    public static final RegistryObject<SoundEvent> CURRENT_ON = SOUNDS.register("current_on",
            () -> new SoundEvent(new ResourceLocation("transportmod", "current_on")));
    public static final RegistryObject<SoundEvent> CURRENT_OFF = SOUNDS.register("current_off",
            () -> new SoundEvent(new ResourceLocation("transportmod", "current_off")));
    public static final RegistryObject<SoundEvent> CURRENT_LOW = SOUNDS.register("current_low",
            () -> new SoundEvent(new ResourceLocation("transportmod", "current_low")));
    /**
     * gate_open and gate_close mirror each other. The client picks audio by location, not by field
     * or registry name, so swapping the two location strings would leave the registry names
     * unchanged while each event played the other's sound.
     */
    public static final RegistryObject<SoundEvent> GATE_OPEN = SOUNDS.register("gate_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "gate_open")));
    public static final RegistryObject<SoundEvent> GATE_CLOSE = SOUNDS.register("gate_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "gate_close")));
    /**
     * The car family has nine entries: idle, gear, stop, move, crash, runover, start, horn and
     * hit. The lorrie and motorbike sets below have five each and lack gear, runover, horn and
     * hit. A lookup that assumes every vehicle has the full car set will find no lorrie_gear or
     * motorbike_horn.
     */
    public static final RegistryObject<SoundEvent> CAR_IDLE = SOUNDS.register("car_idle",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_idle")));
    /**
     * car_gear is the only gear sound registered in this class; no other vehicle prefix carries a
     * _gear key.
     */
    public static final RegistryObject<SoundEvent> CAR_GEAR = SOUNDS.register("car_gear",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_gear")));
    public static final RegistryObject<SoundEvent> CAR_STOP = SOUNDS.register("car_stop",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_stop")));
    public static final RegistryObject<SoundEvent> CAR_MOVE = SOUNDS.register("car_move",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_move")));
    public static final RegistryObject<SoundEvent> CAR_CRASH = SOUNDS.register("car_crash",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_crash")));
    /**
     * car_runover and car_hit are separate keys, so sounds.json can give them different audio and
     * different subtitles. A lookup for one never returns the other.
     */
    public static final RegistryObject<SoundEvent> CAR_RUNOVER = SOUNDS.register("car_runover",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_runover")));
    public static final RegistryObject<SoundEvent> CAR_START = SOUNDS.register("car_start",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_start")));
    /**
     * car_horn joins several other horn keys, such as police_horn, bus_horn and the tram and
     * underground horns further down. Each is a separate registration, so the horns can be changed
     * independently.
     */
    public static final RegistryObject<SoundEvent> CAR_HORN = SOUNDS.register("car_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_horn")));
    public static final RegistryObject<SoundEvent> CAR_HIT = SOUNDS.register("car_hit",
            () -> new SoundEvent(new ResourceLocation("transportmod", "car_hit")));
    /**
     * ridable_start and quiet_step carry no vehicle prefix. Their full registry names are
     * transportmod:ridable_start and transportmod:quiet_step, and they follow the same
     * path-equals-location rule as the car entries.
     */
    public static final RegistryObject<SoundEvent> RIDABLE_START = SOUNDS.register("ridable_start",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ridable_start")));
    public static final RegistryObject<SoundEvent> QUIET_STEP = SOUNDS.register("quiet_step",
            () -> new SoundEvent(new ResourceLocation("transportmod", "quiet_step")));
    /**
     * Five lorrie entries follow, declared in the order idle, stop, move, crash, start. Reordering
     * these lines changes only the queue order inside the register, not any lookup, because each
     * RegistryObject resolves by its own name.
     */
    public static final RegistryObject<SoundEvent> LORRIE_IDLE = SOUNDS.register("lorrie_idle",
            () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_idle")));
    public static final RegistryObject<SoundEvent> LORRIE_STOP = SOUNDS.register("lorrie_stop",
            () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_stop")));
    public static final RegistryObject<SoundEvent> LORRIE_MOVE = SOUNDS.register("lorrie_move",
            () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_move")));
    public static final RegistryObject<SoundEvent> LORRIE_CRASH = SOUNDS.register("lorrie_crash",
            () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_crash")));
    public static final RegistryObject<SoundEvent> LORRIE_START = SOUNDS.register("lorrie_start",
            () -> new SoundEvent(new ResourceLocation("transportmod", "lorrie_start")));
    /**
     * The motorbike set repeats the lorrie layout with the same five suffixes. Only the prefix
     * separates motorbike_idle from lorrie_idle, and each needs its own sounds.json entry.
     */
    public static final RegistryObject<SoundEvent> MOTORBIKE_IDLE = SOUNDS.register("motorbike_idle",
            () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_idle")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_STOP = SOUNDS.register("motorbike_stop",
            () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_stop")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_MOVE = SOUNDS.register("motorbike_move",
            () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_move")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_CRASH = SOUNDS.register("motorbike_crash",
            () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_crash")));
    public static final RegistryObject<SoundEvent> MOTORBIKE_START = SOUNDS.register("motorbike_start",
            () -> new SoundEvent(new ResourceLocation("transportmod", "motorbike_start")));
    /**
     * The emergency siren keys use two spellings. ambulance_reg, fire_reg and police_reg
     * abbreviate the word, while ems_regular spells it out. The Java fields all say REGULAR, so
     * code that looks a sound up by name must use the string on the register line:
     * transportmod:ambulance_reg exists here, but transportmod:ambulance_regular does not.
     */
    public static final RegistryObject<SoundEvent> AMBULANCE_FAST = SOUNDS.register("ambulance_fast",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_fast")));
    public static final RegistryObject<SoundEvent> AMBULANCE_REGULAR = SOUNDS.register("ambulance_reg",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_reg")));
    /**
     * ems_regular and ems_fast form a second pair next to the ambulance pair, with their own keys.
     * The two pairs share no SoundEvent, so each key needs its own definition in sounds.json even
     * if several point at the same audio file.
     */
    public static final RegistryObject<SoundEvent> EMS_REGULAR = SOUNDS.register("ems_regular",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ems_regular")));
    public static final RegistryObject<SoundEvent> EMS_FAST = SOUNDS.register("ems_fast",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ems_fast")));
    /**
     * The fire set has reg and intersection where the ambulance, ems and police sets have fast. No
     * fire_fast key exists, so a choice between a regular and a fast siren has no fire entry for
     * the fast case.
     */
    public static final RegistryObject<SoundEvent> FIRE_REGULAR = SOUNDS.register("fire_reg",
            () -> new SoundEvent(new ResourceLocation("transportmod", "fire_reg")));
    public static final RegistryObject<SoundEvent> FIRE_INTERSECTION = SOUNDS.register("fire_intersection",
            () -> new SoundEvent(new ResourceLocation("transportmod", "fire_intersection")));
    /**
     * The police set has reg, fast and horn. The _reg spelling matches fire_reg and ambulance_reg,
     * not ems_regular.
     */
    public static final RegistryObject<SoundEvent> POLICE_REGULAR = SOUNDS.register("police_reg",
            () -> new SoundEvent(new ResourceLocation("transportmod", "police_reg")));
    public static final RegistryObject<SoundEvent> POLICE_FAST = SOUNDS.register("police_fast",
            () -> new SoundEvent(new ResourceLocation("transportmod", "police_fast")));
    /**
     * Four horns share the _horn suffix in this stretch: police, ambulance, fire and bus. Fire is
     * the only one here with a long variant, and fire_horn_long is a separate key, not a parameter
     * of fire_horn.
     */
    public static final RegistryObject<SoundEvent> POLICE_HORN = SOUNDS.register("police_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "police_horn")));
    public static final RegistryObject<SoundEvent> AMBULANCE_HORN = SOUNDS.register("ambulance_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ambulance_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN = SOUNDS.register("fire_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "fire_horn")));
    public static final RegistryObject<SoundEvent> FIRE_HORN_LONG = SOUNDS.register("fire_horn_long",
            () -> new SoundEvent(new ResourceLocation("transportmod", "fire_horn_long")));
    public static final RegistryObject<SoundEvent> BUS_HORN = SOUNDS.register("bus_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "bus_horn")));
    /**
     * Crash sounds are registered per family, and six keys end in _crash: car, lorrie, motorbike,
     * bus, tram and underground. Each can have its own audio.
     */
    public static final RegistryObject<SoundEvent> BUS_CRASH = SOUNDS.register("bus_crash",
            () -> new SoundEvent(new ResourceLocation("transportmod", "bus_crash")));
    /**
     * Blinker sounds come in modern and old styles, each with a plain key and a _long key, four
     * entries in total. The trams further down register their own modern_tram_blinker and
     * old_tram_blinker without long variants, so trams do not share these four events.
     */
    public static final RegistryObject<SoundEvent> MODERN_BLINKER_LONG = SOUNDS.register("modern_blinker_long",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_blinker_long")));
    public static final RegistryObject<SoundEvent> MODERN_BLINKER = SOUNDS.register("modern_blinker",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_blinker")));
    public static final RegistryObject<SoundEvent> OLD_BLINKER_LONG = SOUNDS.register("old_blinker_long",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_blinker_long")));
    public static final RegistryObject<SoundEvent> OLD_BLINKER = SOUNDS.register("old_blinker",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_blinker")));
    /**
     * In this entry the registry path is electric_bus_door_close, but the SoundEvent location is
     * electric_bus_doors_close, with an s. Lookups through the registry or this RegistryObject use
     * the first string, while the client finds the audio through the second. sounds.json must
     * therefore define electric_bus_doors_close, and editing only one of the two strings changes
     * only that one lookup.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DOOR_CLOSE = SOUNDS.register("electric_bus_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_doors_close")));
    /**
     * The open entry has the same split as the close entry: registry path electric_bus_door_open,
     * location electric_bus_doors_open. The same door-versus-doors split recurs for the new, long
     * and old trolleybus doors, so a rename in any of them must treat the two strings separately.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DOOR_OPEN = SOUNDS.register("electric_bus_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_doors_open")));
    /**
     * Accelerate steps for this bus are numbered 1 to 3, with no step 0. The call is wrapped over
     * three lines only for width, and the string on the next line is still the registry path.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACCELERATE1 = SOUNDS.register(
            "electric_bus_accelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_accelerate1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACCELERATE2 = SOUNDS.register(
            "electric_bus_accelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_accelerate2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACCELERATE3 = SOUNDS.register(
            "electric_bus_accelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_accelerate3")));
    /**
     * Decelerate steps mirror accelerate, running from 1 to 3. Their keys and locations match, so
     * each sounds.json entry uses the same path as the register string.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DECELERATE1 = SOUNDS.register(
            "electric_bus_decelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_decelerate1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DECELERATE2 = SOUNDS.register(
            "electric_bus_decelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_decelerate2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DECELERATE3 = SOUNDS.register(
            "electric_bus_decelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_decelerate3")));
    /**
     * This bus has six engine keys: engine01, engine02 and engine03 alongside engine1, engine2 and
     * engine3. ResourceLocation compares the full text, so engine01 and engine1 are different
     * sounds. Trimming the zero from electric_bus_engine01 would give electric_bus_engine1, which
     * already exists, and register would throw on the duplicate.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE01 = SOUNDS.register("electric_bus_engine01",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine01")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE02 = SOUNDS.register("electric_bus_engine02",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine02")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE03 = SOUNDS.register("electric_bus_engine03",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine03")));
    /**
     * The single-digit engine keys start at 1, as the two-digit ones start at 01, so neither form
     * has a step 0. Zero-based code must add one before naming a field here.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE1 = SOUNDS.register("electric_bus_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE2 = SOUNDS.register("electric_bus_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE3 = SOUNDS.register("electric_bus_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine3")));
    /**
     * The long bus doors keep the key and the location identical, long_bus_door_close, unlike the
     * electric bus doors above. Here one name serves both the registry and sounds.json.
     */
    public static final RegistryObject<SoundEvent> LONG_BUS_DOOR_CLOSE = SOUNDS.register("long_bus_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_bus_door_close")));
    public static final RegistryObject<SoundEvent> LONG_BUS_DOOR_OPEN = SOUNDS.register("long_bus_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_bus_door_open")));
    /**
     * Three wire sounds share the trolleybus_wires prefix: the plain key, a _distant key and a
     * _back key. Each is a separate event with its own sounds.json entry, and the suffix has no
     * meaning to the registry.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WIRES = SOUNDS.register("trolleybus_wires",
            () -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires")));

    public static final RegistryObject<SoundEvent> TROLLEYBUS_WIRES_DISTANT = SOUNDS.register("trolleybus_wires_distant",
            () -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires_distant")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WIRES_BACK = SOUNDS.register("trolleybus_wires_back",
            () -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires_back")));

    /**
     * trolleybus_warning stands alone in its group, with no matching key for any other vehicle
     * family.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WARNING = SOUNDS.register("trolleybus_warning",
            () -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_warning")));

    /**
     * trolleybus_current_change, trolleybus_line_connected and trolleybus_line_disconnected have
     * tram counterparts further down with the same suffixes. The prefixes keep them apart, so
     * transportmod:trolleybus_line_connected and transportmod:tram_line_connected are two separate
     * registrations.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_CURRENT_CHANGE = SOUNDS.register("trolleybus_current_change",
            () -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_current_change")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_CONNECTED = SOUNDS.register("trolleybus_line_connected",
            () -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_line_connected")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_DISCONNECTED = SOUNDS.register("trolleybus_line_disconnected",
            () -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_line_disconnected")));
    /**
     * trolleybus_bell is separate from old_tram_bell and modern_tram_bell further down, so
     * changing one bell's audio leaves the others untouched.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_BELL = SOUNDS.register("trolleybus_bell",
            () -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_bell")));

    /**
     * The door key and the location differ here as well: the registry path is
     * new_trolleybus_door_close and the location is new_trolleybus_doors_close. Code that reaches
     * the sound through this field gets a SoundEvent located at the doors form, and that is the
     * name that must appear in sounds.json.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DOOR_CLOSE = SOUNDS.register(
            "new_trolleybus_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_doors_close")));
    /**
     * The open entry follows the close entry: registry path new_trolleybus_door_open, location
     * new_trolleybus_doors_open.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DOOR_OPEN = SOUNDS.register(
            "new_trolleybus_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_doors_open")));
    /**
     * The new trolleybus accelerate steps run from 1 to 3 and sit between the door pair and the
     * decelerate steps. The key and the location match for each of them.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACCELERATE1 = SOUNDS.register(
            "new_trolleybus_accelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_accelerate1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACCELERATE2 = SOUNDS.register(
            "new_trolleybus_accelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_accelerate2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACCELERATE3 = SOUNDS.register(
            "new_trolleybus_accelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_accelerate3")));
    /**
     * The decelerate entries are declared in the order 3, 2, 1, the reverse of accelerate. This
     * changes only the order in which the register queues and builds them; each still resolves by
     * its own name, so reading them back in any order is unaffected.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DECELERATE3 = SOUNDS.register(
            "new_trolleybus_decelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_decelerate3")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DECELERATE2 = SOUNDS.register(
            "new_trolleybus_decelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_decelerate2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DECELERATE1 = SOUNDS.register(
            "new_trolleybus_decelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_decelerate1")));
    /**
     * The new trolleybus engine steps start at 0 and run to 3, four entries in all, while the
     * electric bus uses 01 to 03 and 1 to 3. Index 0 is therefore valid for this set but has no
     * electric_bus_engine0 counterpart.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE0 = SOUNDS.register("new_trolleybus_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE1 = SOUNDS.register("new_trolleybus_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE2 = SOUNDS.register("new_trolleybus_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE3 = SOUNDS.register("new_trolleybus_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine3")));

    /**
     * The long trolleybus doors repeat the split: registry path long_trolleybus_door_close,
     * location long_trolleybus_doors_close. sounds.json needs the doors form.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DOOR_CLOSE = SOUNDS.register(
            "long_trolleybus_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_doors_close")));
    /**
     * The open entry likewise registers long_trolleybus_door_open while its SoundEvent is located
     * at long_trolleybus_doors_open.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DOOR_OPEN = SOUNDS.register(
            "long_trolleybus_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_doors_open")));
    /**
     * The long trolleybus repeats the new trolleybus layout: accelerate 1 to 3, decelerate 1 to 3
     * and engine 0 to 3. Its decelerate steps, however, are declared in rising order. Only the
     * long_ prefix separates the keys, for example long_trolleybus_engine2 from
     * new_trolleybus_engine2.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACCELERATE1 = SOUNDS.register(
            "long_trolleybus_accelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_accelerate1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACCELERATE2 = SOUNDS.register(
            "long_trolleybus_accelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_accelerate2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACCELERATE3 = SOUNDS.register(
            "long_trolleybus_accelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_accelerate3")));
    /**
     * Declaring decelerate as 1, 2, 3 here rather than 3, 2, 1 has no effect on lookups. Both
     * orders produce the same three registry names.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DECELERATE1 = SOUNDS.register(
            "long_trolleybus_decelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_decelerate1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DECELERATE2 = SOUNDS.register(
            "long_trolleybus_decelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_decelerate2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DECELERATE3 = SOUNDS.register(
            "long_trolleybus_decelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_decelerate3")));
    /**
     * The engine steps are zero-based, four entries from engine0 to engine3, matching the new
     * trolleybus range one for one.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE0 = SOUNDS.register("long_trolleybus_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE1 = SOUNDS.register("long_trolleybus_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE2 = SOUNDS.register("long_trolleybus_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE3 = SOUNDS.register("long_trolleybus_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine3")));

    /**
     * The old trolleybus doors use the same split: registry path old_trolleybus_door_close,
     * location old_trolleybus_doors_close. A rename must keep track of both strings.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DOOR_CLOSE = SOUNDS.register(
            "old_trolleybus_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_doors_close")));
    /**
     * old_trolleybus_door_open registers under the door form and locates its audio at
     * old_trolleybus_doors_open.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DOOR_OPEN = SOUNDS.register(
            "old_trolleybus_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_doors_open")));
    /**
     * The old trolleybus motion keys follow the same pattern as the long and new ones. Three
     * accelerate, three decelerate and four engine steps make ten keys, all with the old_ prefix.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACCELERATE1 = SOUNDS.register(
            "old_trolleybus_accelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_accelerate1")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACCELERATE2 = SOUNDS.register(
            "old_trolleybus_accelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_accelerate2")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACCELERATE3 = SOUNDS.register(
            "old_trolleybus_accelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_accelerate3")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DECELERATE1 = SOUNDS.register(
            "old_trolleybus_decelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_decelerate1")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DECELERATE2 = SOUNDS.register(
            "old_trolleybus_decelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_decelerate2")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DECELERATE3 = SOUNDS.register(
            "old_trolleybus_decelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_decelerate3")));
    /**
     * old_trolleybus_engine0 through engine3 give this family the same four-step engine range as
     * the other two trolleybuses.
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
     * The tram set opens with five entries that carry no old or modern prefix: crash, skrip, line
     * connected, line disconnected and current change. No old_tram_ or modern_tram_ variants of
     * these five exist here, so they are the only tram events of their kind.
     */
    public static final RegistryObject<SoundEvent> TRAM_CRASH = SOUNDS.register("tram_crash",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_crash")));
    /**
     * tram_skrip is used exactly as spelled, in both the registry path and the location.
     */
    public static final RegistryObject<SoundEvent> TRAM_SKRIP = SOUNDS.register("tram_skrip",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_skrip")));
    /**
     * tram_line_connected and tram_line_disconnected pair with the trolleybus line entries above
     * but are separate events with their own sounds.json keys.
     */
    public static final RegistryObject<SoundEvent> TRAM_LINE_CONNECTED = SOUNDS.register("tram_line_connected",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_line_connected")));
    public static final RegistryObject<SoundEvent> TRAM_LINE_DISCONNECTED = SOUNDS.register("tram_line_disconnected",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_line_disconnected")));
    public static final RegistryObject<SoundEvent> TRAM_CURRENT_CHANGE = SOUNDS.register("tram_current_change",
            () -> new SoundEvent(new ResourceLocation("transportmod", "tram_current_change")));

    /**
     * The tram blinkers are split by style, modern and old, with no _long variants, unlike the
     * four general blinker keys registered earlier.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BLINKER = SOUNDS.register("modern_tram_blinker",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_blinker")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_BLINKER = SOUNDS.register("old_tram_blinker",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_blinker")));

    /**
     * The old tram doors register with key and location both set to old_tram_door_open, without
     * the doors spelling used by the trolleybus doors. The two families follow different rules for
     * their location strings, so copying a trolleybus door line as a template would also copy its
     * differing location.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DOOR_OPEN = SOUNDS.register("old_tram_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_door_open")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DOOR_CLOSE = SOUNDS.register("old_tram_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_door_close")));
    /**
     * The old tram accelerate steps run from 1 to 3, the same range as the trolleybuses and the
     * underground.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACCELERATE1 = SOUNDS.register("old_tram_accelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_accelerate1")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACCELERATE2 = SOUNDS.register("old_tram_accelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_accelerate2")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACCELERATE3 = SOUNDS.register("old_tram_accelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_accelerate3")));

    /**
     * As with the new trolleybus, decelerate is declared 3, 2, 1. This has no effect beyond the
     * order in which the register queues the entries.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DECELERATE3 = SOUNDS.register("old_tram_decelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_decelerate3")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DECELERATE2 = SOUNDS.register("old_tram_decelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_decelerate2")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_DECELERATE1 = SOUNDS.register("old_tram_decelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_decelerate1")));

    /**
     * old_tram_bell is the bell for the old tram, distinct from both modern_tram_bell and
     * trolleybus_bell.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_BELL = SOUNDS.register("old_tram_bell",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_bell")));

    /**
     * old_tram_horn is separate from the modern tram and underground horns, and each horn has its
     * own sounds.json key.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_HORN = SOUNDS.register("old_tram_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_horn")));

    /**
     * The old tram engine steps are zero-based, running from engine0 to engine3, four entries.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE0 = SOUNDS.register("old_tram_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine0")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE1 = SOUNDS.register("old_tram_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine1")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE2 = SOUNDS.register("old_tram_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine2")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE3 = SOUNDS.register("old_tram_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine3")));

    /**
     * The field name says DOORS, but the key and the location both use door:
     * modern_tram_door_open. Field names are only Java identifiers, so renaming this field changes
     * no registry path, while editing either string does.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DOORS_OPEN = SOUNDS.register("modern_tram_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_door_open")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DOORS_CLOSE = SOUNDS.register("modern_tram_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_door_close")));
    /**
     * The modern tram accelerate steps run from 1 to 3 and use the modern_tram_ prefix, which
     * keeps them apart from the old tram entries of the same number.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACCELERATE1 = SOUNDS.register("modern_tram_accelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_accelerate1")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACCELERATE2 = SOUNDS.register("modern_tram_accelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_accelerate2")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACCELERATE3 = SOUNDS.register("modern_tram_accelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_accelerate3")));

    /**
     * Modern tram decelerate is also declared 3, 2, 1, matching the old tram block entry for
     * entry.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DECELERATE3 = SOUNDS.register("modern_tram_decelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_decelerate3")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DECELERATE2 = SOUNDS.register("modern_tram_decelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_decelerate2")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DECELERATE1 = SOUNDS.register("modern_tram_decelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_decelerate1")));

    /**
     * modern_tram_bell and modern_tram_horn complete the per-style tram sounds. Each is a separate
     * key from its old_tram counterpart.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BELL = SOUNDS.register("modern_tram_bell",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_bell")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_HORN = SOUNDS.register("modern_tram_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_horn")));

    /**
     * The modern tram engine range is 0 to 3, the same four steps as the old tram, so both tram
     * styles share one index range.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE0 = SOUNDS.register("modern_tram_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine0")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE1 = SOUNDS.register("modern_tram_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine1")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE2 = SOUNDS.register("modern_tram_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine2")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE3 = SOUNDS.register("modern_tram_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine3")));

    /**
     * Underground arrive and depart each come in modern and old variants, four keys in total. The
     * style word comes after underground_, as in underground_modern_arrive, while the trams put it
     * first, as in modern_tram_bell, so one name pattern cannot build keys for both families.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_MODERN_ARRIVE = SOUNDS.register(
            "underground_modern_arrive",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_modern_arrive")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_OLD_ARRIVE = SOUNDS.register("underground_old_arrive",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_old_arrive")));

    /**
     * underground_modern_depart is wrapped over three lines only for width. Its key and location
     * match, like the other arrive and depart entries.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_MODERN_DEPART = SOUNDS.register(
            "underground_modern_depart",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_modern_depart")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_OLD_DEPART = SOUNDS.register("underground_old_depart",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_old_depart")));

    /**
     * underground_crash is the underground member of the six per-family crash keys.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_CRASH = SOUNDS.register("underground_crash",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_crash")));
    /**
     * underground_trafficlight_switch and underground_switch are distinct from each other and from
     * the traffic_switch key near the top of the class. None of the three shares a SoundEvent.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_TRAFFICLIGHT_SWITCH = SOUNDS.register(
            "underground_trafficlight_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_trafficlight_switch")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_SWITCH = SOUNDS.register("underground_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_switch")));
    /**
     * underground_current_change mirrors the trolleybus and tram current-change keys under its own
     * prefix.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_CURRENT_CHANGE = SOUNDS.register(
            "underground_current_change",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_current_change")));
    /**
     * underground_rails has no counterpart for any other vehicle family in this class.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_RAILS = SOUNDS.register("underground_rails",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_rails")));

    /**
     * underground_horn is the last of the per-family horn keys registered here.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_HORN = SOUNDS.register("underground_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_horn")));

    /**
     * The underground engine steps run from engine0 to engine3, with accelerate and decelerate
     * steps like the trams.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_ENGINE0 = SOUNDS.register("underground_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_engine0")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_ENGINE1 = SOUNDS.register("underground_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_engine1")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_ENGINE2 = SOUNDS.register("underground_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_engine2")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_ENGINE3 = SOUNDS.register("underground_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_engine3")));
    /**
     * The accelerate and decelerate steps here run from 1 to 3, against engine levels 0 to 3. That
     * makes four engine entries plus three accelerate and three decelerate, ten underground motion
     * keys in all, with both transition sets declared in rising order.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_ACCELERATE1 = SOUNDS.register("underground_accelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_accelerate1")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_ACCELERATE2 = SOUNDS.register("underground_accelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_accelerate2")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_ACCELERATE3 = SOUNDS.register("underground_accelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_accelerate3")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_DECELERATE1 = SOUNDS.register("underground_decelerate1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_decelerate1")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_DECELERATE2 = SOUNDS.register("underground_decelerate2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_decelerate2")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_DECELERATE3 = SOUNDS.register("underground_decelerate3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_decelerate3")));

    /**
     * Train A has nine accelerate steps, acc0 through acc8, and the same range of decelerate steps
     * below. Numbering starts at 0, so step 5 is train_a_acc5, and step 9 has no entry.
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
     * Train A decelerate matches its accelerate range exactly, dec0 to dec8. For every n from 0 to
     * 8, both train_a_accn and train_a_decn exist.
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
     * Every train letter from A to E ends with a door_open and door_close pair whose key and
     * location match, as train_a_door_open does here, unlike several of the trolleybus door
     * entries.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_DOOR_OPEN = SOUNDS.register("train_a_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_door_open")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DOOR_CLOSE = SOUNDS.register("train_a_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_door_close")));

    /**
     * Train B runs from acc0 to acc22, 23 entries, far more than train A's nine. A range written
     * for train A, 0 to 8, covers only the first nine of train B's steps.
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
     * Train B decelerate matches its accelerate range, dec0 to dec22. Both sets have 23 entries,
     * so an index from 0 to 22 is valid in either direction.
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
     * train_b_door_open and train_b_door_close give train B its own door events, independent of
     * the other train letters.
     */
    public static final RegistryObject<SoundEvent> TRAIN_B_DOOR_OPEN = SOUNDS.register("train_b_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_door_open")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DOOR_CLOSE = SOUNDS.register("train_b_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_door_close")));

    /**
     * Train C has the same shape as train B: 23 accelerate steps from acc0 to acc22, 23 decelerate
     * steps, and a door pair. Only the letter in the prefix separates train_c_acc10 from
     * train_b_acc10.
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
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC21 = SOUNDS.register("train_c_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc21")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC22 = SOUNDS.register("train_c_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc22")));

    /**
     * Train C decelerate runs from dec0 to dec22, keeping the accelerate and decelerate counts
     * equal at 23 each.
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
     * The train C door pair follows the same key-equals-location rule as every other train door
     * entry.
     */
    public static final RegistryObject<SoundEvent> TRAIN_C_DOOR_OPEN = SOUNDS.register("train_c_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_door_open")));
    public static final RegistryObject<SoundEvent> TRAIN_C_DOOR_CLOSE = SOUNDS.register("train_c_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_door_close")));

    /**
     * Train D stops one step short of trains B and C, running from acc0 to acc21, 22 entries.
     * Index 22 is valid for trains B and C but has no train_d_acc22 here.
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
     * Train D decelerate runs from dec0 to dec21, the same 22 entries as its accelerate set, so
     * the two directions stay in step.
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
     * train_d_door_open and train_d_door_close close train D with the usual pair.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_DOOR_OPEN = SOUNDS.register("train_d_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_door_open")));
    public static final RegistryObject<SoundEvent> TRAIN_D_DOOR_CLOSE = SOUNDS.register("train_d_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_d_door_close")));

    /**
     * Train E has the longest sequence, acc0 to acc39, 40 entries. Its decelerate set below has
     * the same 40 steps, so train E alone contributes 80 motion keys plus two door keys.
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
    /**
     * From acc20 onward, train E's steps have no counterpart in train D, and from acc23 onward
     * none in trains B or C either. Code moving between trains must respect each one's own top
     * index.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC20 = SOUNDS.register("train_e_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc20")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC21 = SOUNDS.register("train_e_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc21")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC22 = SOUNDS.register("train_e_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc22")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC23 = SOUNDS.register("train_e_acc23",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc23")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC24 = SOUNDS.register("train_e_acc24",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc24")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC25 = SOUNDS.register("train_e_acc25",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc25")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC26 = SOUNDS.register("train_e_acc26",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc26")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC27 = SOUNDS.register("train_e_acc27",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc27")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC28 = SOUNDS.register("train_e_acc28",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc28")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC29 = SOUNDS.register("train_e_acc29",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc29")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC30 = SOUNDS.register("train_e_acc30",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc30")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC31 = SOUNDS.register("train_e_acc31",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc31")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC32 = SOUNDS.register("train_e_acc32",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc32")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC33 = SOUNDS.register("train_e_acc33",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc33")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC34 = SOUNDS.register("train_e_acc34",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc34")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC35 = SOUNDS.register("train_e_acc35",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc35")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC36 = SOUNDS.register("train_e_acc36",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc36")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC37 = SOUNDS.register("train_e_acc37",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc37")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC38 = SOUNDS.register("train_e_acc38",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc38")));
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC39 = SOUNDS.register("train_e_acc39",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc39")));

    /**
     * Train E decelerate starts at dec0 and continues, across a blank line further down, to dec39.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC0 = SOUNDS.register("train_e_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec0")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC1 = SOUNDS.register("train_e_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec1")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC2 = SOUNDS.register("train_e_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec2")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC3 = SOUNDS.register("train_e_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec3")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC4 = SOUNDS.register("train_e_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec4")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC5 = SOUNDS.register("train_e_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec5")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC6 = SOUNDS.register("train_e_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec6")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC7 = SOUNDS.register("train_e_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec7")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC8 = SOUNDS.register("train_e_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec8")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC9 = SOUNDS.register("train_e_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec9")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC10 = SOUNDS.register("train_e_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec10")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC11 = SOUNDS.register("train_e_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec11")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC12 = SOUNDS.register("train_e_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec12")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC13 = SOUNDS.register("train_e_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec13")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC14 = SOUNDS.register("train_e_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec14")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC15 = SOUNDS.register("train_e_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec15")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC16 = SOUNDS.register("train_e_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec16")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC17 = SOUNDS.register("train_e_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec17")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC18 = SOUNDS.register("train_e_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec18")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC19 = SOUNDS.register("train_e_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec19")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC20 = SOUNDS.register("train_e_dec20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec20")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC21 = SOUNDS.register("train_e_dec21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec21")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC22 = SOUNDS.register("train_e_dec22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec22")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC23 = SOUNDS.register("train_e_dec23",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec23")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC24 = SOUNDS.register("train_e_dec24",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec24")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC25 = SOUNDS.register("train_e_dec25",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec25")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC26 = SOUNDS.register("train_e_dec26",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec26")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC27 = SOUNDS.register("train_e_dec27",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec27")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC28 = SOUNDS.register("train_e_dec28",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec28")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC29 = SOUNDS.register("train_e_dec29",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec29")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC30 = SOUNDS.register("train_e_dec30",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec30")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC31 = SOUNDS.register("train_e_dec31",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec31")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC32 = SOUNDS.register("train_e_dec32",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec32")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC33 = SOUNDS.register("train_e_dec33",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec33")));

    /**
     * The blank line before dec34 is layout only. The decelerate sequence continues unbroken from
     * dec33, and dec34 to dec39 complete the same 0 to 39 range as the accelerate set.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC34 = SOUNDS.register("train_e_dec34",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec34")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC35 = SOUNDS.register("train_e_dec35",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec35")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC36 = SOUNDS.register("train_e_dec36",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec36")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC37 = SOUNDS.register("train_e_dec37",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec37")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC38 = SOUNDS.register("train_e_dec38",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec38")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC39 = SOUNDS.register("train_e_dec39",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_dec39")));

    /**
     * The train E door pair is the last of the five per-train door pairs, and each pair uses its
     * own letter in the key.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DOOR_OPEN = SOUNDS.register("train_e_door_open",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_door_open")));
    public static final RegistryObject<SoundEvent> TRAIN_E_DOOR_CLOSE = SOUNDS.register("train_e_door_close",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_door_close")));

    /**
     * Ten factory keys follow: accept, finish, idle, four work steps, fail, success and slot. They
     * share only the factory_ prefix, which the registry does not treat as a group, so an eleventh
     * entry needs only a new unique key and a sounds.json definition.
     */
    public static final RegistryObject<SoundEvent> FACTORY_ACCEPT = SOUNDS.register("factory_accept",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_accept")));
    public static final RegistryObject<SoundEvent> FACTORY_FINISH = SOUNDS.register("factory_finish",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_finish")));
    public static final RegistryObject<SoundEvent> FACTORY_IDLE = SOUNDS.register("factory_idle",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_idle")));
    /**
     * The work steps are numbered 1 to 4, with no work0, unlike the zero-based train and tram
     * engine sets. A zero-based index must be shifted by one to reach factory_work1.
     */
    public static final RegistryObject<SoundEvent> FACTORY_WORK1 = SOUNDS.register("factory_work1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_work1")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK2 = SOUNDS.register("factory_work2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_work2")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK3 = SOUNDS.register("factory_work3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_work3")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK4 = SOUNDS.register("factory_work4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_work4")));
    /**
     * factory_fail and factory_success are separate events, so the two outcomes can be given
     * different audio and subtitles.
     */
    public static final RegistryObject<SoundEvent> FACTORY_FAIL = SOUNDS.register("factory_fail",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_fail")));
    public static final RegistryObject<SoundEvent> FACTORY_SUCCESS = SOUNDS.register("factory_success",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_success")));
    /**
     * factory_slot ends the factory group. Like the others, its registry path and location are
     * identical.
     */
    public static final RegistryObject<SoundEvent> FACTORY_SLOT = SOUNDS.register("factory_slot",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_slot")));

    /**
     * Seven ticketing keys follow: paper_ticket_used, ticket_print, ticket_machine_success,
     * card_success, ticket_machine_fail, card_fail and ticket_entry. Success and fail are
     * registered separately for the machine and for the card, so each pair can carry its own
     * audio.
     */
    public static final RegistryObject<SoundEvent> PAPER_TICKET_USED = SOUNDS.register("paper_ticket_used",
            () -> new SoundEvent(new ResourceLocation("transportmod", "paper_ticket_used")));
    public static final RegistryObject<SoundEvent> TICKET_PRINT = SOUNDS.register("ticket_print",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ticket_print")));
    public static final RegistryObject<SoundEvent> TICKET_MACHINE_SUCCESS = SOUNDS.register("ticket_machine_success",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ticket_machine_success")));
    /**
     * card_success and card_fail are different keys from card_switch near the top of the class.
     * The shared card_ prefix links none of them in the registry.
     */
    public static final RegistryObject<SoundEvent> CARD_SUCCESS = SOUNDS.register("card_success",
            () -> new SoundEvent(new ResourceLocation("transportmod", "card_success")));
    public static final RegistryObject<SoundEvent> TICKET_MACHINE_FAIL = SOUNDS.register("ticket_machine_fail",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ticket_machine_fail")));
    public static final RegistryObject<SoundEvent> CARD_FAIL = SOUNDS.register("card_fail",
            () -> new SoundEvent(new ResourceLocation("transportmod", "card_fail")));
    /**
     * ticket_entry closes the ticketing group as a single, stand-alone event.
     */
    public static final RegistryObject<SoundEvent> TICKET_ENTRY = SOUNDS.register("ticket_entry",
            () -> new SoundEvent(new ResourceLocation("transportmod", "ticket_entry")));

    /**
     * Keys starting with cs_ form the last group: two airport, three depot, four underground and
     * three city entries, twelve in all. The prefix is part of each path as written, so
     * transportmod:cs_city_day and any plain city_day key would be separate sounds.
     */
    public static final RegistryObject<SoundEvent> CS_AIRPORT_INSIDE = SOUNDS.register("cs_airport_inside",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_airport_inside")));
    public static final RegistryObject<SoundEvent> CS_AIRPORT_OUTSIDE = SOUNDS.register("cs_airport_outside",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_airport_outside")));
    /**
     * The depot has day, night and random variants as three independent keys. Nothing here chooses
     * between them, so any selection by time of day is made wherever they are played.
     */
    public static final RegistryObject<SoundEvent> CS_DEPOT_DAY = SOUNDS.register("cs_depot_day",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_depot_day")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_NIGHT = SOUNDS.register("cs_depot_night",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_depot_night")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_RANDOM = SOUNDS.register("cs_depot_random",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_depot_random")));
    /**
     * The cs_underground keys, ambience, enter, escalators and random, are unrelated in the
     * registry to the underground_ vehicle keys registered earlier.
     */
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_AMBIENCE = SOUNDS.register("cs_underground_ambience",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_underground_ambience")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_ENTER = SOUNDS.register("cs_underground_enter",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_underground_enter")));
    /**
     * This call breaks before .register only for line width. It is the same register call as every
     * other entry, and both its registry path and its location are cs_underground_escalators.
     */
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_ESCALATORS = SOUNDS
            .register("cs_underground_escalators",
                    () -> new SoundEvent(new ResourceLocation("transportmod", "cs_underground_escalators")));
    /**
     * cs_underground_random follows the same day, night and random naming used by the depot group,
     * but only the random suffix is registered for the underground.
     */
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_RANDOM = SOUNDS.register("cs_underground_random",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_underground_random")));
    /**
     * The city group has day, night and raining keys, three entries, while the depot group uses
     * random where the city uses raining.
     */
    public static final RegistryObject<SoundEvent> CS_CITY_DAY = SOUNDS.register("cs_city_day",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_city_day")));
    public static final RegistryObject<SoundEvent> CS_CITY_NIGHT = SOUNDS.register("cs_city_night",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_city_night")));
    /**
     * New sounds can be added after this entry or anywhere above it, because placement affects
     * only the order in which the register queues them. Each key must stay unique and follow the
     * lowercase path rules, and SOUNDS must stay declared before its first use.
     */
    public static final RegistryObject<SoundEvent> CS_CITY_RAINING = SOUNDS.register("cs_city_raining",
            () -> new SoundEvent(new ResourceLocation("transportmod", "cs_city_raining")));
}
