package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registration handles; nothing here plays a sound. Every register call runs
 * when the class is first loaded. That must happen before the registry event fires, because adding
 * entries to a DeferredRegister after that point throws. Removing or renaming a field changes the
 * registry contents, so every caller and every sounds.json key that uses the old name must change
 * with it.
 */
public class ModSounds {

    /**
     * Entries reach the game's sound registry only if this DeferredRegister is registered on the
     * mod event bus. Until the registry event has fired, calling get() on any RegistryObject below
     * throws. The namespace "transportmod" is typed again by hand in every entry below. It must
     * stay equal to the one given here, or an event's own location and its registry key end up in
     * different namespaces.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each entry states its name twice: once as the registry key, and once as the path of the
     * ResourceLocation passed to m_262824_. Keep both strings identical, lowercase and free of
     * spaces, because ResourceLocation rejects uppercase characters in a path when it is
     * constructed. The same key must also be defined in the mod's sounds.json. Otherwise the event
     * registers, but nothing is heard when it is played. The supplier lambda delays building the
     * SoundEvent until the registry event, so the field holds a handle rather than the event
     * itself. Registering a name that is already used on this DeferredRegister throws when the
     * class loads.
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
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC19 = SOUNDS.register("old_trolleybus_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc19")));
    /**
     * The old_trolleybus_dec series runs without gaps from dec0 to dec19, which is 20 entries. It
     * pairs with the acc series above, which runs from acc7 to acc19, only 13 entries. Code that
     * builds one of these names from a number can find a field only for the suffixes listed here.
     * For example, a request for old_trolleybus_acc3 has no matching entry.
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
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC19 = SOUNDS.register("old_trolleybus_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_dec19")));
    /**
     * The old_trolleybus_engine series covers suffixes 0 to 3, which is four entries. Adding
     * engine4 takes a new field, a matching sounds.json entry and a sound file. Registering the
     * name alone does not supply audio.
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
     * These tram events are single entries rather than numbered series. Each one is addressed only
     * by its own field or key, so renaming one affects just its own callers and its own
     * sounds.json entry.
     */
    public static final RegistryObject<SoundEvent> TRAM_CRASH = SOUNDS.register("tram_crash",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_crash")));
    public static final RegistryObject<SoundEvent> TRAM_SKRIP = SOUNDS.register("tram_skrip",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_skrip")));
    public static final RegistryObject<SoundEvent> TRAM_LINE_CONNECTED = SOUNDS.register("tram_line_connected",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_line_connected")));
    public static final RegistryObject<SoundEvent> TRAM_LINE_DISCONNECTED = SOUNDS.register("tram_line_disconnected",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_line_disconnected")));
    public static final RegistryObject<SoundEvent> TRAM_CURRENT_CHANGE = SOUNDS.register("tram_current_change",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "tram_current_change")));

    /**
     * The old_tram_acc series starts at 0, unlike the trolleybus acceleration run above, and
     * continues without gaps to acc36, which is 37 entries. Any index used to pick one of these
     * must stay within 0 to 36 to land on a registered name.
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
    public static final RegistryObject<SoundEvent> OLD_TRAM_ACC36 = SOUNDS.register("old_tram_acc36",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_acc36")));
    /**
     * old_tram_dec0 is the only dec entry registered for the old tram, while the old trolleybus
     * has dec0 through dec19. A numbered lookup for the old tram finds a field only at suffix 0.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC0 = SOUNDS.register("old_tram_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_tram_dec0")));

}
