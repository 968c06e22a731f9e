package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sound event registrations for the old trolleybus, the tram and the old tram.
 */
public class ModSounds {

    /**
     * Deferred register for every sound in this class, under the "transportmod" namespace. Each
     * entry below is queued when this class is initialised, and is created only after SOUNDS has
     * been registered on the mod event bus. Registering after the sound registry event has fired
     * leaves every entry uncreated. Calling get() on any field before that throws instead of
     * returning null.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each entry uses the same path twice. The first is the registry name, which DeferredRegister
     * prefixes with "transportmod". The second is the ResourceLocation the SoundEvent carries,
     * which is the key the client looks up in this namespace's sounds.json. Keep both strings and
     * the namespace identical. If they differ, the registered id and the played sound point at
     * different keys. Registering the same name twice in SOUNDS throws when the second register
     * call runs, which fails class initialisation.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC18 = SOUNDS.register("old_trolleybus_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec18")));
    /**
     * Only 18 and 19 exist in this trolleybus series. Unlike the old tram series below, there are
     * no lower numbers. A name built from any other number matches no field here.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC19 = SOUNDS.register("old_trolleybus_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec19")));
    /**
     * Engine series for the old trolleybus, numbered 0 through 3 with no gaps, so four entries. A
     * lookup that picks an entry by index must stay within 0..3.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE0 = SOUNDS.register("old_trolleybus_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE1 = SOUNDS.register("old_trolleybus_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE2 = SOUNDS.register("old_trolleybus_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_engine2")));
    /**
     * Last of the trolleybus engine series. Adding engine4 means adding a field here and the
     * matching sounds.json key.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ENGINE3 = SOUNDS.register("old_trolleybus_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_engine3")));

    /**
     * Tram sounds are single events, not numbered series, so nothing here depends on a contiguous
     * range.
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
     * Old tram series, numbered 0 through 36 with no gaps, so 37 entries. It has the same length
     * as the dec series below, so acc N and dec N exist for every N from 0 to 36. A name or index
     * built from a number outside 0..36 has no field here. Removing a middle entry breaks that
     * contiguity for anything that steps through the numbers.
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
    /**
     * Upper end of the acc series. Extending it to 37 or beyond keeps the acc and dec series the
     * same length only if the dec series grows too.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC36 = SOUNDS.register("old_tram_acc36",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_acc36")));

    /**
     * Second 37-entry series, 0 through 36, mirroring the acc series above number for number.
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
    /**
     * Upper end of the dec series. It must stay at the same number as the last acc entry to keep
     * the two series paired.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC36 = SOUNDS.register("old_tram_dec36",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_dec36")));

    /**
     * Single events for the old tram, outside both numbered series.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_BELL = SOUNDS.register("old_tram_bell",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_bell")));
    public static final RegistryObject<SoundEvent> OLD_TRAM_HORN = SOUNDS.register("old_tram_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_tram_horn")));

}
