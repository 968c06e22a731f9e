package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds one deferred registration per sound event for the trolleybus sounds. Nothing here is
 * registered until SOUNDS is attached to the mod event bus. Registry names must be lowercase and
 * unique within the namespace, and adding a second entry with an existing name fails at
 * registration.
 */
public class ModSounds {
    /**
     * Every entry below is registered in the "transportmod" namespace, so its full id is
     * "transportmod:" followed by the name string. The ResourceLocation in each supplier uses the
     * same namespace. Keep the two equal so the registry key and the id carried by the event name
     * the same sound.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each name string appears twice: once as the registry name and once as the ResourceLocation
     * path. Both must change together. The supplier runs only when the sound event registry fires,
     * not when this class loads, so calling get() on any field before then throws. Each id also
     * needs a matching key in the mod's sounds.json, or the event registers but plays nothing.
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
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC28 = SOUNDS.register("new_trolleybus_dec28", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_dec28")));

    /**
     * The new trolleybus engine sounds are indexed 0 through 3, which is four entries.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE0 = SOUNDS.register("new_trolleybus_engine0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE1 = SOUNDS.register("new_trolleybus_engine1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE2 = SOUNDS.register("new_trolleybus_engine2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE3 = SOUNDS.register("new_trolleybus_engine3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "new_trolleybus_engine3")));

    /**
     * The long trolleybus acceleration sounds run from index 0 through 22, which is 23 entries
     * with no gaps. Code that builds a name or picks a field from a computed step must keep that
     * step within 0..22. For example, a step of 23 matches no entry here.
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
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC22 = SOUNDS.register("long_trolleybus_acc22", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_acc22")));

    /**
     * The long trolleybus deceleration sounds also run from 0 through 22, the same 23 steps as
     * acceleration. An index that is valid for one list is therefore valid for the other. Adding a
     * step to only one list breaks that pairing.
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
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC22 = SOUNDS.register("long_trolleybus_dec22", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_dec22")));

    /**
     * The long trolleybus engine sounds are also indexed 0 through 3, the same four steps as the
     * new trolleybus engine sounds. The two prefixes share that range but stay separate ids.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE0 = SOUNDS.register("long_trolleybus_engine0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE1 = SOUNDS.register("long_trolleybus_engine1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE2 = SOUNDS.register("long_trolleybus_engine2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_engine2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE3 = SOUNDS.register("long_trolleybus_engine3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "long_trolleybus_engine3")));

    /**
     * The old trolleybus has only acceleration sounds, from 0 through 6, which is 7 entries. This
     * class registers no deceleration or engine sounds under the old_trolleybus prefix.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC0 = SOUNDS.register("old_trolleybus_acc0", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc0")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC1 = SOUNDS.register("old_trolleybus_acc1", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc1")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC2 = SOUNDS.register("old_trolleybus_acc2", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc2")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC3 = SOUNDS.register("old_trolleybus_acc3", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc3")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC4 = SOUNDS.register("old_trolleybus_acc4", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc4")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC5 = SOUNDS.register("old_trolleybus_acc5", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc5")));
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC6 = SOUNDS.register("old_trolleybus_acc6", () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "old_trolleybus_acc6")));
}
