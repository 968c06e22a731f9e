package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Declares the sound registry and registers tram and transport sound events against it.
 */
public class ModSounds {
    /**
     * Every entry below is only queued here. Nothing reaches the game's sound registry until this
     * register is attached to the mod event bus. The string "transportmod" given here is the
     * namespace for each registry name, so it must stay equal to the namespace written inside
     * every ResourceLocation below. Adding entries after the registry event has fired throws, so
     * new sounds must be declared as static fields in this class rather than registered later from
     * other code.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * The registry name and the ResourceLocation path are the same string on purpose. The
     * SoundEvent then reports the same id it is registered under, and the client resolves that id
     * against the matching key in the mod's sounds.json. Renaming one without the other, or
     * without the sounds.json key, leaves an event that is registered but has no audio. The
     * supplier runs only during registration, so calling get() on any of these fields before then
     * fails instead of returning a sound. Names must be lowercase letters, digits, underscores,
     * dots or hyphens; anything else makes ResourceLocation throw while this class is loading.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE0 = SOUNDS.register("old_tram_engine0", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine0")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE1 = SOUNDS.register("old_tram_engine1", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine1")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE2 = SOUNDS.register("old_tram_engine2", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine2")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE3 = SOUNDS.register("old_tram_engine3", () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_engine3")));

    /**
     * The acc set runs without gaps from 0 to 32, giving 33 entries. Any lookup that picks one of
     * these by number can only use indexes in that range. Removing or skipping an entry breaks
     * that lookup at that index.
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
     * The dec set mirrors the acc set exactly, with the same 0 to 32 range and 33 entries. Keep
     * the two sets the same length when adding or removing steps, so that an index valid for one
     * is valid for the other.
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
     * The bell and horn are single entries outside any numbered set, so they can be renamed
     * independently as long as the registry name, the ResourceLocation path and the sounds.json
     * key stay the same.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BELL = SOUNDS.register("modern_tram_bell", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_bell")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_HORN = SOUNDS.register("modern_tram_horn", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_horn")));
    /**
     * The modern engine sounds use the same 0 to 3 numbering as the old tram engine sounds above,
     * four entries each.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE0 = SOUNDS.register("modern_tram_engine0", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine0")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE1 = SOUNDS.register("modern_tram_engine1", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine1")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE2 = SOUNDS.register("modern_tram_engine2", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine2")));
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ENGINE3 = SOUNDS.register("modern_tram_engine3", () -> new SoundEvent(new ResourceLocation("transportmod", "modern_tram_engine3")));

    /**
     * The arrive and depart sounds come in matching letters a to e, five of each. Adding a letter
     * to one group without the other leaves that letter with only half a pair.
     */
    public static final RegistryObject<SoundEvent> ARRIVE_A = SOUNDS.register("arrive_a", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_a")));
    public static final RegistryObject<SoundEvent> ARRIVE_B = SOUNDS.register("arrive_b", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_b")));
    public static final RegistryObject<SoundEvent> ARRIVE_C = SOUNDS.register("arrive_c", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_c")));
    public static final RegistryObject<SoundEvent> ARRIVE_D = SOUNDS.register("arrive_d", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_d")));
    public static final RegistryObject<SoundEvent> ARRIVE_E = SOUNDS.register("arrive_e", () -> new SoundEvent(new ResourceLocation("transportmod", "arrive_e")));

    public static final RegistryObject<SoundEvent> DEPART_A = SOUNDS.register("depart_a", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_a")));
    public static final RegistryObject<SoundEvent> DEPART_B = SOUNDS.register("depart_b", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_b")));
    public static final RegistryObject<SoundEvent> DEPART_C = SOUNDS.register("depart_c", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_c")));
    public static final RegistryObject<SoundEvent> DEPART_D = SOUNDS.register("depart_d", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_d")));
    public static final RegistryObject<SoundEvent> DEPART_E = SOUNDS.register("depart_e", () -> new SoundEvent(new ResourceLocation("transportmod", "depart_e")));

    /**
     * This entry stands alone, with no numbered or lettered siblings. Nothing outside this line
     * depends on a count or range for it.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_CRASH = SOUNDS.register("underground_crash", () -> new SoundEvent(new ResourceLocation("transportmod", "underground_crash")));
}
