package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sound events for the mod, collected in one DeferredRegister. Each entry runs register during
 * static initialisation, so the class must be loaded before the SoundEvent registry event fires.
 * Adding entries after that event throws an IllegalStateException. A RegistryObject here has no
 * value until SOUNDS is attached to the mod event bus and the event has run. Calling get() earlier
 * throws.
 */
public class ModSounds {
    /**
     * This field must stay above every register call. Static fields initialise in source order, so
     * any entry declared earlier would call register on a null SOUNDS and fail with a
     * NullPointerException while the class loads. The namespace string here has to match the
     * literal used in every ResourceLocation below.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each entry passes the same path twice: once as the registry name and once inside the
     * SoundEvent's ResourceLocation. Keep them identical so the registry id and the event's
     * location name one sound. The client looks the location up in the mod's sounds.json. A name
     * with no entry there is still registered but plays nothing. Paths must be lowercase and use
     * only characters a ResourceLocation accepts, or construction throws. Registering the same
     * name twice on SOUNDS throws an IllegalArgumentException. The supplier lambda runs once, at
     * registration, not when the class loads.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WIRES_BACK = SOUNDS.register("trolleybus_wires_back", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires_back")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_WARNING = SOUNDS.register("trolleybus_warning", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_warning")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_CURRENT_CHANGE = SOUNDS.register("trolleybus_current_change", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_current_change")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_CONNECTED = SOUNDS.register("trolleybus_line_connected", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_line_connected")));
    public static final RegistryObject<SoundEvent> TROLLEYBUS_LINE_DISCONNECTED = SOUNDS.register("trolleybus_line_disconnected", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_line_disconnected")));
    /**
     * This ends the unnumbered group. Each of these names is used alone rather than picked by
     * index.
     */
    public static final RegistryObject<SoundEvent> TROLLEYBUS_BELL = SOUNDS.register("trolleybus_bell", () ->new SoundEvent(new ResourceLocation("transportmod", "trolleybus_bell")));


    //NEW TROLLEYBUS
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC0 = SOUNDS.register("new_trolleybus_acc0", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc0")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC1 = SOUNDS.register("new_trolleybus_acc1", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC2 = SOUNDS.register("new_trolleybus_acc2", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC3 = SOUNDS.register("new_trolleybus_acc3", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc3")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC4 = SOUNDS.register("new_trolleybus_acc4", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc4")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC5 = SOUNDS.register("new_trolleybus_acc5", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc5")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC6 = SOUNDS.register("new_trolleybus_acc6", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc6")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC7 = SOUNDS.register("new_trolleybus_acc7", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc7")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC8 = SOUNDS.register("new_trolleybus_acc8", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc8")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC9 = SOUNDS.register("new_trolleybus_acc9", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc9")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC10 = SOUNDS.register("new_trolleybus_acc10", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc10")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC11 = SOUNDS.register("new_trolleybus_acc11", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc11")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC12 = SOUNDS.register("new_trolleybus_acc12", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc12")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC13 = SOUNDS.register("new_trolleybus_acc13", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc13")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC14 = SOUNDS.register("new_trolleybus_acc14", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc14")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC15 = SOUNDS.register("new_trolleybus_acc15", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc15")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC16 = SOUNDS.register("new_trolleybus_acc16", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc16")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC17 = SOUNDS.register("new_trolleybus_acc17", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc17")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC18 = SOUNDS.register("new_trolleybus_acc18", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc18")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC19 = SOUNDS.register("new_trolleybus_acc19", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc19")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC20 = SOUNDS.register("new_trolleybus_acc20", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc20")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC21 = SOUNDS.register("new_trolleybus_acc21", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc21")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC22 = SOUNDS.register("new_trolleybus_acc22", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc22")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC23 = SOUNDS.register("new_trolleybus_acc23", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc23")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC24 = SOUNDS.register("new_trolleybus_acc24", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc24")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC25 = SOUNDS.register("new_trolleybus_acc25", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc25")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC26 = SOUNDS.register("new_trolleybus_acc26", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc26")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC27 = SOUNDS.register("new_trolleybus_acc27", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc27")));
    /**
     * This is the last index of the NEW_TROLLEYBUS ACC series. The series runs from 0 to 28 with
     * no gaps, 29 entries in all. Code choosing one by number can use any index in that range.
     * Adding 29 means a new field, a new name here and a new sounds.json entry together.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ACC28 = SOUNDS.register("new_trolleybus_acc28", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_acc28")));

    /**
     * The DEC series mirrors ACC, with indices 0 to 28 and 29 entries. Every index from ACC has a
     * DEC counterpart of the same number, so code that picks one series or the other by the same
     * index finds a field in both. Adding an index to one series without the other breaks that
     * pairing.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC0 = SOUNDS.register("new_trolleybus_dec0", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec0")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC1 = SOUNDS.register("new_trolleybus_dec1", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC2 = SOUNDS.register("new_trolleybus_dec2", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec2")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC3 = SOUNDS.register("new_trolleybus_dec3", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec3")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC4 = SOUNDS.register("new_trolleybus_dec4", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec4")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC5 = SOUNDS.register("new_trolleybus_dec5", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec5")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC6 = SOUNDS.register("new_trolleybus_dec6", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec6")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC7 = SOUNDS.register("new_trolleybus_dec7", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec7")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC8 = SOUNDS.register("new_trolleybus_dec8", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec8")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC9 = SOUNDS.register("new_trolleybus_dec9", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec9")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC10 = SOUNDS.register("new_trolleybus_dec10", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec10")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC11 = SOUNDS.register("new_trolleybus_dec11", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec11")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC12 = SOUNDS.register("new_trolleybus_dec12", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec12")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC13 = SOUNDS.register("new_trolleybus_dec13", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec13")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC14 = SOUNDS.register("new_trolleybus_dec14", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec14")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC15 = SOUNDS.register("new_trolleybus_dec15", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec15")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC16 = SOUNDS.register("new_trolleybus_dec16", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec16")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC17 = SOUNDS.register("new_trolleybus_dec17", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec17")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC18 = SOUNDS.register("new_trolleybus_dec18", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec18")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC19 = SOUNDS.register("new_trolleybus_dec19", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec19")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC20 = SOUNDS.register("new_trolleybus_dec20", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec20")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC21 = SOUNDS.register("new_trolleybus_dec21", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec21")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC22 = SOUNDS.register("new_trolleybus_dec22", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec22")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC23 = SOUNDS.register("new_trolleybus_dec23", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec23")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC24 = SOUNDS.register("new_trolleybus_dec24", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec24")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC25 = SOUNDS.register("new_trolleybus_dec25", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec25")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC26 = SOUNDS.register("new_trolleybus_dec26", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec26")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC27 = SOUNDS.register("new_trolleybus_dec27", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec27")));
    /**
     * This is the last DEC index, matching ACC28. Both series end at 28.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_DEC28 = SOUNDS.register("new_trolleybus_dec28", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_dec28")));

    //ENGINE
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE0 = SOUNDS.register("new_trolleybus_engine0", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine0")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE1 = SOUNDS.register("new_trolleybus_engine1", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine1")));
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE2 = SOUNDS.register("new_trolleybus_engine2", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine2")));
    /**
     * The ENGINE series runs from 0 to 3, four entries, with no gaps. Its numbering is separate
     * from the ACC and DEC series, so the same index here and there need not refer to related
     * sounds.
     */
    public static final RegistryObject<SoundEvent> NEW_TROLLEYBUS_ENGINE3 = SOUNDS.register("new_trolleybus_engine3", () ->new SoundEvent(new ResourceLocation("transportmod", "new_trolleybus_engine3")));

    //LONG TROLLEYBUS
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC0 = SOUNDS.register("long_trolleybus_acc0", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc0")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC1 = SOUNDS.register("long_trolleybus_acc1", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc1")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC2 = SOUNDS.register("long_trolleybus_acc2", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc2")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC3 = SOUNDS.register("long_trolleybus_acc3", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc3")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC4 = SOUNDS.register("long_trolleybus_acc4", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc4")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC5 = SOUNDS.register("long_trolleybus_acc5", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc5")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC6 = SOUNDS.register("long_trolleybus_acc6", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc6")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC7 = SOUNDS.register("long_trolleybus_acc7", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc7")));
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC8 = SOUNDS.register("long_trolleybus_acc8", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc8")));
    /**
     * The LONG_TROLLEYBUS ACC series runs from 0 to 9, ten entries. This file has no DEC series
     * for it. An index valid for the NEW_TROLLEYBUS series, such as 15, has no field here.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC9 = SOUNDS.register("long_trolleybus_acc9", () ->new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc9")));
}
