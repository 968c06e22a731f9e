package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds one handle per sound the mod can play. The Java constant names can be changed freely.
 * Changing a quoted string changes the sound's ID, which breaks the matching sounds.json entry and
 * any command that names the sound by ID.
 */
public class ModSounds {
    /**
     * Every entry below lands under the "transportmod" namespace, and nothing in it exists until
     * SOUNDS is registered on the mod event bus. Calling get() on any of these holders before
     * registry loading has filled them throws rather than returning null, so no field here may be
     * read at class-load time or from another static initializer.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * The name given to register() and the path inside the ResourceLocation must stay identical.
     * The registry key comes from the first, the SoundEvent's own location from the second, and
     * the client matches that location against the keys in the mod's sounds.json. Paths must be
     * lowercase with no spaces, or ResourceLocation throws and the whole class fails to load. Each
     * value is built inside a supplier, so the SoundEvent is only created when the registry runs.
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
     * The train_e_dec series covers 14 through 39 with every number present. Each number is its
     * own registry entry, so extending the range needs a new line per value, not a change to
     * existing ones.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC39 = SOUNDS.register("train_e_dec39", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec39")));

    /**
     * The factory sounds share the factory_ prefix. The four work entries are numbered 1 to 4 and
     * registered separately, each needing its own key in sounds.json.
     */
    public static final RegistryObject<SoundEvent> FACTORY_ACCEPT = SOUNDS.register("factory_accept", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_accept")));
    public static final RegistryObject<SoundEvent> FACTORY_FINISH = SOUNDS.register("factory_finish", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_finish")));
    public static final RegistryObject<SoundEvent> FACTORY_IDLE = SOUNDS.register("factory_idle", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_idle")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK1 = SOUNDS.register("factory_work1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_work1")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK2 = SOUNDS.register("factory_work2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_work2")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK3 = SOUNDS.register("factory_work3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_work3")));
    public static final RegistryObject<SoundEvent> FACTORY_WORK4 = SOUNDS.register("factory_work4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_work4")));
    public static final RegistryObject<SoundEvent> FACTORY_FAIL = SOUNDS.register("factory_fail", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_fail")));
    public static final RegistryObject<SoundEvent> FACTORY_SUCCESS = SOUNDS.register("factory_success", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_success")));
    public static final RegistryObject<SoundEvent> FACTORY_SLOT = SOUNDS.register("factory_slot", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "factory_slot")));

    /**
     * Ticket and card sounds come in success and fail pairs, one pair for the ticket machine and
     * one for the card. Each side of a pair is a separate ID, so neither can stand in for the
     * other without its own sounds.json entry.
     */
    public static final RegistryObject<SoundEvent> PAPER_TICKET_USED = SOUNDS.register("paper_ticket_used", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "paper_ticket_used")));
    public static final RegistryObject<SoundEvent> TICKET_PRINT = SOUNDS.register("ticket_print", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ticket_print")));
    public static final RegistryObject<SoundEvent> TICKET_MACHINE_SUCCESS = SOUNDS.register("ticket_machine_success", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ticket_machine_success")));
    public static final RegistryObject<SoundEvent> CARD_SUCCESS = SOUNDS.register("card_success", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "card_success")));
    public static final RegistryObject<SoundEvent> TICKET_MACHINE_FAIL = SOUNDS.register("ticket_machine_fail", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ticket_machine_fail")));
    public static final RegistryObject<SoundEvent> CARD_FAIL = SOUNDS.register("card_fail", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "card_fail")));
    public static final RegistryObject<SoundEvent> TICKET_ENTRY = SOUNDS.register("ticket_entry", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "ticket_entry")));

    /**
     * The modern and old elevator sets mirror each other, sound for sound. The exception is
     * button_in, which exists only in the old set, so code that picks a set by prefix cannot
     * assume that name exists for the modern one.
     */
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_BELL = SOUNDS.register("elevator_modern_bell", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_bell")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_BUTTON = SOUNDS.register("elevator_modern_button", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_button")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_CLOSE = SOUNDS.register("elevator_modern_close", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_close")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_FINISH = SOUNDS.register("elevator_modern_finish", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_finish")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_OPEN = SOUNDS.register("elevator_modern_open", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_open")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_RIDE = SOUNDS.register("elevator_modern_ride", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_ride")));
    public static final RegistryObject<SoundEvent> ELEVATOR_MODERN_START = SOUNDS.register("elevator_modern_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_modern_start")));

    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_BELL = SOUNDS.register("elevator_old_bell", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_bell")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_BUTTON = SOUNDS.register("elevator_old_button", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_button")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_BUTTON_IN = SOUNDS.register("elevator_old_button_in", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_button_in")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_CLOSE = SOUNDS.register("elevator_old_close", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_close")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_FINISH = SOUNDS.register("elevator_old_finish", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_finish")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_OPEN = SOUNDS.register("elevator_old_open", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_open")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_RIDE = SOUNDS.register("elevator_old_ride", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_ride")));
    public static final RegistryObject<SoundEvent> ELEVATOR_OLD_START = SOUNDS.register("elevator_old_start", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_old_start")));

    /**
     * These two elevator sounds belong to neither the modern nor the old set.
     */
    public static final RegistryObject<SoundEvent> ELEVATOR_MUSIC = SOUNDS.register("elevator_music", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_music")));
    public static final RegistryObject<SoundEvent> ELEVATOR_SIGNAL = SOUNDS.register("elevator_signal", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "elevator_signal")));

    public static final RegistryObject<SoundEvent> SKYWAY_ENGINE = SOUNDS.register("skyway_engine", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "skyway_engine")));

    /**
     * The cs_ entries are grouped by place (airport, depot, underground, city, port). Not every
     * place has the same variants: only the city has a raining one, and the airport has inside and
     * outside instead of day and night.
     */
    public static final RegistryObject<SoundEvent> CS_AIRPORT_INSIDE = SOUNDS.register("cs_airport_inside", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_airport_inside")));
    public static final RegistryObject<SoundEvent> CS_AIRPORT_OUTSIDE = SOUNDS.register("cs_airport_outside", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_airport_outside")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_DAY = SOUNDS.register("cs_depot_day", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_depot_day")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_NIGHT = SOUNDS.register("cs_depot_night", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_depot_night")));
    public static final RegistryObject<SoundEvent> CS_DEPOT_RANDOM = SOUNDS.register("cs_depot_random", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_depot_random")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_AMBIENCE = SOUNDS.register("cs_underground_ambience", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_underground_ambience")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_ENTER = SOUNDS.register("cs_underground_enter", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_underground_enter")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_ESCALATORS = SOUNDS.register("cs_underground_escalators", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_underground_escalators")));
    public static final RegistryObject<SoundEvent> CS_UNDERGROUND_RANDOM = SOUNDS.register("cs_underground_random", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_underground_random")));
    public static final RegistryObject<SoundEvent> CS_CITY_DAY = SOUNDS.register("cs_city_day", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_city_day")));
    public static final RegistryObject<SoundEvent> CS_CITY_NIGHT = SOUNDS.register("cs_city_night", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_city_night")));
    public static final RegistryObject<SoundEvent> CS_CITY_RAINING = SOUNDS.register("cs_city_raining", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_city_raining")));
    public static final RegistryObject<SoundEvent> CS_PORT_DAY = SOUNDS.register("cs_port_day", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_port_day")));
    public static final RegistryObject<SoundEvent> CS_PORT_NIGHT = SOUNDS.register("cs_port_night", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_port_night")));
    public static final RegistryObject<SoundEvent> CS_PORT_RANDOM = SOUNDS.register("cs_port_random", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "cs_port_random")));

    /**
     * The bare IDs "end" and "next" sit under the mod's namespace like every other entry, so they
     * cannot collide with sounds of the same name from other namespaces.
     */
    public static final RegistryObject<SoundEvent> END = SOUNDS.register("end", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "end")));

    public static final RegistryObject<SoundEvent> NEXT = SOUNDS.register("next", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "next")));

    /**
     * The stop sounds run from stop0 to stop10, eleven entries with no gap. Adding one means a new
     * constant and a new sounds.json key with the same path. Reusing an existing name makes
     * registration fail as a duplicate.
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
    public static final RegistryObject<SoundEvent> STOP10 = SOUNDS.register("stop10", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "stop10")));
}
