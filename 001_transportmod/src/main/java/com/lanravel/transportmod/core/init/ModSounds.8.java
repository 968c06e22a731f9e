package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {
    /**
     * Static fields initialise in textual order, so this register must stay above every entry
     * below. If it moved lower, each SOUNDS.register call would run while SOUNDS is still null and
     * throw a NullPointerException during class initialisation. Nothing in this class attaches the
     * register to the mod event bus. Until that happens and the registry event fires, no entry
     * exists in the sound registry, and calling get() on any field below fails. The namespace here
     * must equal the one passed to each ResourceLocation below and the assets folder that holds
     * sounds.json.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each entry repeats its name twice. The first string becomes the registry name under the
     * namespace above, and the second becomes the SoundEvent's own location. The client resolves
     * the sound by that location through a same-named key in sounds.json. If the two strings drift
     * apart, the registry entry and the played sound no longer share an identifier. Names must
     * stay lowercase, using only letters, digits and the characters _ - . /, because
     * ResourceLocation throws on anything else. Registering the same name twice on this register
     * throws at class load.
     */
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC21 = SOUNDS.register("train_c_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc21")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC22 = SOUNDS.register("train_c_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc22")));
    /**
     * The C deceleration series runs from step 0 to step 22, which is 23 entries. Its acceleration
     * entries in this class are only steps 21 and 22. Any code that picks a field by step number
     * can reach at most index 22 in this series.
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
     * The D acceleration series runs from step 0 to step 21, which is 22 entries. It matches the D
     * deceleration series below in length, so both directions share the range 0 to 21.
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
     * The D deceleration series runs from step 0 to step 21. Its upper bound is one lower than the
     * C deceleration series, so a step of 22 has no D entry. Each name still needs its own key in
     * sounds.json, or the sound registers but plays nothing audible.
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
     * The E series has acceleration steps 0 to 20 only, which is 21 entries. No E deceleration
     * fields are declared in this class, so there are no E deceleration sounds to reference here.
     * The highest valid E step is 20.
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
     * This is the final declared entry. Appending further sounds after it keeps the ordering rule
     * above intact, since SOUNDS is already initialised. The same applies anywhere after the
     * SOUNDS declaration. Each new field still needs a matching lowercase name in both strings, a
     * sounds.json key and an audio file under the transportmod namespace.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC20 = SOUNDS.register("train_e_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_e_acc20")));

}
