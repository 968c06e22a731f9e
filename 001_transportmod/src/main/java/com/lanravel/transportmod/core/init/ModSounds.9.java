package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds every sound event of the mod as deferred registry entries. The fields are handles only:
 * each lambda runs when Forge fires the sound registry event, not when this class loads. Code that
 * plays these sounds should call get() only after registration has run, since a RegistryObject
 * resolves to its SoundEvent only then.
 */
public class ModSounds {

    /**
     * Entries reach the game only once this register has been attached to the mod event bus; until
     * then every field below stays unresolved. The namespace must equal the mod id, because it
     * becomes the first half of every registry name and the asset namespace the client looks in.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each line repeats one name twice: the register key sets the registry id, and the
     * ResourceLocation inside the SoundEvent is the id the client plays by. Keep both identical
     * and in the same namespace, or the sound is registered under one id and looked up under
     * another. Names must stay lowercase resource-location paths, since ResourceLocation rejects
     * other characters. Registering the same name twice on this register throws during mod
     * construction.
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
     * Forty entries, indices 0 to 39 with no gaps. Adding or removing one changes the range that
     * index-based lookups can rely on.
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
     * Every name registered here also needs a matching entry in the mod's sounds.json. Without
     * one, the event still registers, but the client has no audio file for it and plays nothing.
     */
    public static final RegistryObject<SoundEvent> FACTORY_ACCEPT = SOUNDS.register("factory_accept",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_accept")));
    public static final RegistryObject<SoundEvent> FACTORY_FINISH = SOUNDS.register("factory_finish",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_finish")));
    public static final RegistryObject<SoundEvent> FACTORY_IDLE = SOUNDS.register("factory_idle",
            () -> new SoundEvent(new ResourceLocation("transportmod", "factory_idle")));
    /**
     * The work sounds are numbered 1 to 4 with no zero entry, unlike the dec series above.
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
     * Several ticket and card events come in pairs, such as success and fail. They are kept as
     * separate events so each outcome can point to its own file in sounds.json.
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
     * The cs_ entries follow one naming pattern, a place followed by a condition or event such as
     * day, night, random or enter. Not every place has every variant: only city has raining, and
     * only underground has enter and escalators. Check which combinations exist before forming
     * these names from parts.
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
     * Same lazy registration as above; these events exist only after the registry event and must
     * be listed in sounds.json like the rest.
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
