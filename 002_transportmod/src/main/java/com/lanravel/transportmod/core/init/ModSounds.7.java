package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Holds the shared sound registry and registers the sound events for trams,
// arrivals, departures, underground trains and trains.
public class ModSounds {
    /**
     * SOUNDS must stay above every entry below. Static fields initialize top to bottom, and each
     * entry calls SOUNDS.register while the class is initializing. Nothing is created at this
     * point. Each supplier runs only when the sound-event registry fires, and only if SOUNDS has
     * been registered with the mod event bus. Calling get() on any entry before then throws. The
     * namespace must equal the mod id, or the keys will not resolve to this mod's sound assets.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each entry repeats its name twice: once as the registry key and once inside the
     * ResourceLocation held by the SoundEvent. The two must stay identical. If they differ, the
     * registered key and the event's own location point at different sounds.json entries. Names
     * must be lowercase with no spaces, since ResourceLocation rejects such paths and this class
     * would then fail to initialize. Registering the same name twice on SOUNDS throws. The
     * modern_tram_dec series runs from 8 to 32 inclusive, which is 25 keys. No number below 8 or
     * above 32 has a registered key.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC8 = SOUNDS.register("modern_tram_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec8")));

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

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC32 = SOUNDS.register("modern_tram_dec32",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_dec32")));

    /**
     * Bell and horn are single keys with no numbered variants.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_BELL = SOUNDS.register("modern_tram_bell",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_bell")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_HORN = SOUNDS.register("modern_tram_horn",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "modern_tram_horn")));

    /**
     * The modern tram engine series covers 0 to 3 only, which is four keys. It is numbered
     * separately from the dec series above, which starts at 8.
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
     * The arrival keys use the letters a to e. Each letter has a depart key with the same letter
     * below it, so adding a letter here means adding its depart partner too.
     */
    public static final RegistryObject<SoundEvent> ARRIVE_A = SOUNDS.register("arrive_a",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_a")));

    public static final RegistryObject<SoundEvent> ARRIVE_B = SOUNDS.register("arrive_b",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_b")));

    public static final RegistryObject<SoundEvent> ARRIVE_C = SOUNDS.register("arrive_c",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_c")));

    public static final RegistryObject<SoundEvent> ARRIVE_D = SOUNDS.register("arrive_d",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_d")));

    public static final RegistryObject<SoundEvent> ARRIVE_E = SOUNDS.register("arrive_e",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "arrive_e")));

    /**
     * The depart keys use the same five letters, a to e, as the arrive keys above.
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
     * The underground group registers one key each for crash, traffic-light switch, switch, rails,
     * horn and engine0. None of them share a sound with the modern tram keys.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_CRASH = SOUNDS.register("underground_crash",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_crash")));

    public static final RegistryObject<SoundEvent> UNDERGROUND_TRAFFICLIGHT_SWITCH = SOUNDS.register("underground_trafficlight_switch",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_trafficlight_switch")));

    public static final RegistryObject<SoundEvent> UNDERGROUND_SWITCH = SOUNDS.register("underground_switch",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_switch")));

    public static final RegistryObject<SoundEvent> UNDERGROUND_RAILS = SOUNDS.register("underground_rails",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_rails")));

    public static final RegistryObject<SoundEvent> UNDERGROUND_HORN = SOUNDS.register("underground_horn",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_horn")));

    /**
     * Only engine0 is registered for the underground, so there is no underground counterpart for
     * modern tram engine numbers 1 to 3.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_ENGINE0 = SOUNDS.register("underground_engine0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "underground_engine0")));

    /**
     * The train_a_acc series runs from 0 to 8 inclusive, which is nine keys. Adding a step means
     * adding a field here and a matching sounds.json entry under the same name. A key with no
     * sounds.json entry registers fine but plays nothing.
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

    public static final RegistryObject<SoundEvent> TRAIN_A_ACC8 = SOUNDS.register("train_a_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_acc8")));

    /**
     * The train_a_dec series mirrors train_a_acc exactly, 0 to 8 inclusive. Each acc number has a
     * dec partner with the same number. Changing one range without the other breaks that pairing.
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

    public static final RegistryObject<SoundEvent> TRAIN_A_DEC8 = SOUNDS.register("train_a_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_a_dec8")));

    /**
     * The train_b_acc series runs from 0 to 20 inclusive, which is 21 keys. That is more than the
     * nine in the train_a series, so an index that is valid for train B can be missing for train
     * A. No train_b_dec keys are registered in this class.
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

    public static final RegistryObject<SoundEvent> TRAIN_B_ACC20 = SOUNDS.register("train_b_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc20")));
}
