package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound registry class: declares the registered sound events of the mod.
 */
public class ModSounds {
    /**
     * The entries below call SOUNDS.register from their own static initializers, which run top to
     * bottom, so this field must stay declared above all of them. Java rejects a static field used
     * by simple name before its declaration. Reading SOUNDS to attach it to the mod event bus
     * loads this class, which runs every register call below first. All entries are therefore
     * queued before the registry event fires. DeferredRegister refuses a register call made after
     * that event.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each entry writes its name twice: once as the registry name, which becomes
     * "transportmod:electric_bus_dec2", and once as the path of the ResourceLocation given to the
     * SoundEvent. The two must stay identical. Otherwise the registry key and the location the
     * event carries are two different ids. The namespace literal repeats SOUNDS' namespace and
     * must change with it. The supplier runs only when the registry event fires, not at class
     * load, so get() on this field has no value before then. Names must be lowercase and use only
     * the characters ResourceLocation accepts, or the constructor throws inside the supplier
     * during registration.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC2 =
            SOUNDS.register("electric_bus_dec2", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod", "electric_bus_dec2")));
    /**
     * This series starts at dec2; there is no electric_bus_dec0 or electric_bus_dec1. A name built
     * from an index below 2 matches nothing registered here.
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
     * dec20 closes this series. It runs from 2 through 20, which is 19 entries, so an index of 21
     * or more names no event.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC20 =
            SOUNDS.register("electric_bus_dec20", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","electric_bus_dec20")));
    /**
     * engine01 to engine03 and engine1 to engine3 are six separate keys. The leading zero is part
     * of the name, so "electric_bus_engine1" and "electric_bus_engine01" never refer to the same
     * event. Each needs its own sound definition.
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
     * The three wire events are distinct registrations. Sound lookup matches the full name, so
     * trolleybus_wires_distant and trolleybus_wires_back never fall back to the plain
     * trolleybus_wires entry.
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
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WARNING =
            SOUNDS.register("trolleybus_warning", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","trolleybus_warning")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_CURRENT_CHANGE =
            SOUNDS.register("trolleybus_current_change", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod", "trolleybus_current_change")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_CONNECTED =
            SOUNDS.register("trolleybus_line_connected", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod", "trolleybus_line_connected")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_DISCONNECTED =
            SOUNDS.register("trolleybus_line_disconnected", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod", "trolleybus_line_disconnected")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_BELL =
            SOUNDS.register("trolleybus_bell", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","trolleybus_bell")));

    // Троллейбус
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC0 =
            SOUNDS.register("new_trolleybus_acc0", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc0")));
    /**
     * Together with acc0 just above, this series is contiguous from acc0 through acc28, which is
     * 29 names in all. An index appended to "new_trolleybus_acc" must lie in 0..28 to name a
     * registered event.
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
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC20 =
            SOUNDS.register("new_trolleybus_acc20", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc20")));

    // acc21–28
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC21 =
            SOUNDS.register("new_trolleybus_acc21", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_acc21")));
    /**
     * Renaming or removing a registered name changes the key "transportmod:<name>". Anything that
     * refers to the old key no longer finds an event.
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
     * Together with dec0 just above, this series has 15 entries, dec0 through dec14, about half
     * the acc range. An index valid for acc, such as 20, names no dec event. Code that shares one
     * index between the two series must keep it within 0..14 here.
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
     * dec14 is the highest dec entry and the last registration in the class. A new entry needs a
     * name not used anywhere above. DeferredRegister throws IllegalArgumentException on a second
     * registration of the same name, which fails while this class loads.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC14 =
            SOUNDS.register("new_trolleybus_dec14", () -> SoundEvent.m_262824_(
                    new ResourceLocation("transportmod","new_trolleybus_dec14")));
}
