package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every sound event of this class as a deferred registration under the "transportmod"
 * namespace. Each constant is only a handle; the SoundEvent behind it exists once SOUNDS has been
 * attached to the mod event bus and the sound registry event has fired. Calling get() on a handle
 * before then fails. Entries must be added while this class initialises, because DeferredRegister
 * rejects new entries once that event has fired.
 */
public class ModSounds {
    /**
     * This field must stay declared above every entry. Static fields initialise in textual order,
     * and Java rejects a forward reference by simple name in a static initialiser. The namespace
     * given here becomes the namespace of each registry key, so it has to match the namespace
     * inside each ResourceLocation below and the mod's own id.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

/**
 * Every entry follows one pattern: the name passed to register and the path of the
 * ResourceLocation are the same string. If they differ, the registry key and the event's own id no
 * longer agree. The same string is also the key that has to appear in the namespace's sounds.json,
 * or the event resolves to no audio. Names must be valid ResourceLocation paths: lowercase
 * letters, digits and "/._-" only. Anything else throws when the supplier runs. Registering the
 * same name twice on SOUNDS throws as a duplicate. The lambda runs only when the registry event
 * fires, not at class load, so each ResourceLocation is built at that point.
 */
public static final RegistryObject<SoundEvent> TRAIN_B_ACC21 = SOUNDS.register("train_b_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc21")));
public static final RegistryObject<SoundEvent> TRAIN_B_ACC22 = SOUNDS.register("train_b_acc22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_acc22")));
/**
 * The B deceleration series runs from dec0 to dec22, which is 23 entries, the same span as the
 * other full series. The B acceleration entries shown above start at acc21. So an index into B
 * acceleration has only 21 and 22 to choose from here, while a B deceleration index can be
 * anything from 0 to 22.
 */
public static final RegistryObject<SoundEvent> TRAIN_B_DEC0 = SOUNDS.register("train_b_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec0")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC1 = SOUNDS.register("train_b_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec1")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC2 = SOUNDS.register("train_b_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec2")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC3 = SOUNDS.register("train_b_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec3")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC4 = SOUNDS.register("train_b_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec4")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC5 = SOUNDS.register("train_b_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec5")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC6 = SOUNDS.register("train_b_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec6")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC7 = SOUNDS.register("train_b_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec7")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC8 = SOUNDS.register("train_b_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec8")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC9 = SOUNDS.register("train_b_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec9")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC10 = SOUNDS.register("train_b_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec10")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC11 = SOUNDS.register("train_b_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec11")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC12 = SOUNDS.register("train_b_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec12")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC13 = SOUNDS.register("train_b_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec13")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC14 = SOUNDS.register("train_b_dec14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec14")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC15 = SOUNDS.register("train_b_dec15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec15")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC16 = SOUNDS.register("train_b_dec16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec16")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC17 = SOUNDS.register("train_b_dec17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec17")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC18 = SOUNDS.register("train_b_dec18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec18")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC19 = SOUNDS.register("train_b_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec19")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC20 = SOUNDS.register("train_b_dec20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec20")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC21 = SOUNDS.register("train_b_dec21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec21")));
public static final RegistryObject<SoundEvent> TRAIN_B_DEC22 = SOUNDS.register("train_b_dec22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_b_dec22")));
        
/**
 * The C series is the full set: acc0–acc22 and dec0–dec22, so 23 + 23 = 46 entries. An index
 * derived at play time has to stay within 0..22 for both halves. There is no constant for 23 or
 * beyond, so code that picks by index must clamp to that range.
 */
public static final RegistryObject<SoundEvent> TRAIN_C_ACC0 = SOUNDS.register("train_c_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc0")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC1 = SOUNDS.register("train_c_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc1")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC2 = SOUNDS.register("train_c_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc2")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC3 = SOUNDS.register("train_c_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc3")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC4 = SOUNDS.register("train_c_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc4")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC5 = SOUNDS.register("train_c_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc5")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC6 = SOUNDS.register("train_c_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc6")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC7 = SOUNDS.register("train_c_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc7")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC8 = SOUNDS.register("train_c_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc8")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC9 = SOUNDS.register("train_c_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc9")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC10 = SOUNDS.register("train_c_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc10")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC11 = SOUNDS.register("train_c_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc11")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC12 = SOUNDS.register("train_c_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc12")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC13 = SOUNDS.register("train_c_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc13")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC14 = SOUNDS.register("train_c_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc14")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC15 = SOUNDS.register("train_c_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc15")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC16 = SOUNDS.register("train_c_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc16")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC17 = SOUNDS.register("train_c_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc17")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC18 = SOUNDS.register("train_c_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc18")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC19 = SOUNDS.register("train_c_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc19")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC20 = SOUNDS.register("train_c_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc20")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC21 = SOUNDS.register("train_c_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc21")));
public static final RegistryObject<SoundEvent> TRAIN_C_ACC22 = SOUNDS.register("train_c_acc22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_acc22")));
/**
 * C deceleration mirrors C acceleration index for index, so the same number can select either
 * half. For example, index 7 gives TRAIN_C_ACC7 or TRAIN_C_DEC7.
 */
public static final RegistryObject<SoundEvent> TRAIN_C_DEC0 = SOUNDS.register("train_c_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec0")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC1 = SOUNDS.register("train_c_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec1")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC2 = SOUNDS.register("train_c_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec2")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC3 = SOUNDS.register("train_c_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec3")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC4 = SOUNDS.register("train_c_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec4")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC5 = SOUNDS.register("train_c_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec5")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC6 = SOUNDS.register("train_c_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec6")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC7 = SOUNDS.register("train_c_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec7")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC8 = SOUNDS.register("train_c_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec8")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC9 = SOUNDS.register("train_c_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec9")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC10 = SOUNDS.register("train_c_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec10")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC11 = SOUNDS.register("train_c_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec11")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC12 = SOUNDS.register("train_c_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec12")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC13 = SOUNDS.register("train_c_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec13")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC14 = SOUNDS.register("train_c_dec14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec14")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC15 = SOUNDS.register("train_c_dec15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec15")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC16 = SOUNDS.register("train_c_dec16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec16")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC17 = SOUNDS.register("train_c_dec17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec17")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC18 = SOUNDS.register("train_c_dec18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec18")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC19 = SOUNDS.register("train_c_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec19")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC20 = SOUNDS.register("train_c_dec20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec20")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC21 = SOUNDS.register("train_c_dec21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec21")));
public static final RegistryObject<SoundEvent> TRAIN_C_DEC22 = SOUNDS.register("train_c_dec22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_c_dec22")));
        
/**
 * The D series defines acceleration only, from acc0 to acc14, which is 15 entries, and has no
 * deceleration constants. An index shared with the B or C series can reach 22, so it must be
 * capped at 14 before it is used here. For example, index 20 would need clamping down to
 * TRAIN_D_ACC14.
 */
public static final RegistryObject<SoundEvent> TRAIN_D_ACC0 = SOUNDS.register("train_d_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc0")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC1 = SOUNDS.register("train_d_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc1")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC2 = SOUNDS.register("train_d_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc2")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC3 = SOUNDS.register("train_d_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc3")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC4 = SOUNDS.register("train_d_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc4")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC5 = SOUNDS.register("train_d_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc5")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC6 = SOUNDS.register("train_d_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc6")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC7 = SOUNDS.register("train_d_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc7")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC8 = SOUNDS.register("train_d_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc8")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC9 = SOUNDS.register("train_d_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc9")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC10 = SOUNDS.register("train_d_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc10")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC11 = SOUNDS.register("train_d_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc11")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC12 = SOUNDS.register("train_d_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc12")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC13 = SOUNDS.register("train_d_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc13")));
public static final RegistryObject<SoundEvent> TRAIN_D_ACC14 = SOUNDS.register("train_d_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc14")));

}
