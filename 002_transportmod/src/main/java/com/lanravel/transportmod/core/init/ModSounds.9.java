package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Registers a batch of train and overground sound events with the sound-event registry
// under the "transportmod" namespace.
public class ModSounds {
    /**
     * Entries below only reach the sound-event registry once this deferred register is itself
     * registered on the mod event bus. Until then each RegistryObject has no value, and calling
     * get() on it throws. The namespace passed here must match the one written into every
     * ResourceLocation, because the registry keys each entry by this namespace plus the name given
     * to register.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Every entry uses one string twice: as the register name and as the ResourceLocation path.
     * Keeping the two identical makes the registry key agree with the event's own location, which
     * is also the key the client looks up in the namespace's sounds.json. Changing only one side
     * splits them. The supplier is not run here; it runs later, when the registry fills, so
     * building the SoundEvent happens then and not at class initialization. Names must stay
     * lowercase letters, digits and underscores. Registering the same name twice on this register
     * throws during class initialization, so a copied line needs both strings edited.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_ACC15 = SOUNDS.register("train_d_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc15")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC16 = SOUNDS.register("train_d_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc16")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC17 = SOUNDS.register("train_d_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc17")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC18 = SOUNDS.register("train_d_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc18")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC19 = SOUNDS.register("train_d_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc19")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC20 = SOUNDS.register("train_d_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc20")));

    public static final RegistryObject<SoundEvent> TRAIN_D_ACC21 = SOUNDS.register("train_d_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_acc21")));

    /**
     * The D deceleration set is numbered 0 through 21. The D acceleration entries held in this
     * class run only 15 through 21. A name built from a step index outside these numbers matches
     * no entry registered here.
     */
    public static final RegistryObject<SoundEvent> TRAIN_D_DEC0 = SOUNDS.register("train_d_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec0")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC1 = SOUNDS.register("train_d_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec1")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC2 = SOUNDS.register("train_d_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec2")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC3 = SOUNDS.register("train_d_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec3")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC4 = SOUNDS.register("train_d_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec4")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC5 = SOUNDS.register("train_d_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec5")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC6 = SOUNDS.register("train_d_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec6")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC7 = SOUNDS.register("train_d_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec7")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC8 = SOUNDS.register("train_d_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec8")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC9 = SOUNDS.register("train_d_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec9")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC10 = SOUNDS.register("train_d_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec10")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC11 = SOUNDS.register("train_d_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec11")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC12 = SOUNDS.register("train_d_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec12")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC13 = SOUNDS.register("train_d_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec13")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC14 = SOUNDS.register("train_d_dec14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec14")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC15 = SOUNDS.register("train_d_dec15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec15")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC16 = SOUNDS.register("train_d_dec16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec16")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC17 = SOUNDS.register("train_d_dec17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec17")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC18 = SOUNDS.register("train_d_dec18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec18")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC19 = SOUNDS.register("train_d_dec19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec19")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC20 = SOUNDS.register("train_d_dec20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec20")));

    public static final RegistryObject<SoundEvent> TRAIN_D_DEC21 = SOUNDS.register("train_d_dec21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_d_dec21")));

    /**
     * The three overground entries are single sounds, not numbered steps, so they follow no index
     * range. Their names still follow the same rule: register name equals ResourceLocation path.
     */
    public static final RegistryObject<SoundEvent> OVERGROUND_HORN = SOUNDS.register("overground_horn",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "overground_horn")));
    /**
     * Only step 0 exists for the overground engine. A higher-numbered overground engine name has
     * no entry here.
     */
    public static final RegistryObject<SoundEvent> OVERGROUND_ENGINE0 = SOUNDS.register("overground_engine0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "overground_engine0")));
    public static final RegistryObject<SoundEvent> OVERGROUND_RAILS = SOUNDS.register("overground_rails",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "overground_rails")));

    /**
     * The E acceleration set runs 0 through 39, the widest range in this class. Adding a step
     * means a new field here plus a sound definition under the same name. Without the definition,
     * the event is registered but has no sound file behind it.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_ACC0 = SOUNDS.register("train_e_acc0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc0")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC1 = SOUNDS.register("train_e_acc1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc1")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC2 = SOUNDS.register("train_e_acc2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc2")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC3 = SOUNDS.register("train_e_acc3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc3")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC4 = SOUNDS.register("train_e_acc4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc4")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC5 = SOUNDS.register("train_e_acc5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc5")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC6 = SOUNDS.register("train_e_acc6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc6")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC7 = SOUNDS.register("train_e_acc7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc7")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC8 = SOUNDS.register("train_e_acc8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc8")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC9 = SOUNDS.register("train_e_acc9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc9")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC10 = SOUNDS.register("train_e_acc10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc10")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC11 = SOUNDS.register("train_e_acc11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc11")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC12 = SOUNDS.register("train_e_acc12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc12")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC13 = SOUNDS.register("train_e_acc13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc13")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC14 = SOUNDS.register("train_e_acc14",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc14")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC15 = SOUNDS.register("train_e_acc15",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc15")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC16 = SOUNDS.register("train_e_acc16",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc16")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC17 = SOUNDS.register("train_e_acc17",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc17")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC18 = SOUNDS.register("train_e_acc18",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc18")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC19 = SOUNDS.register("train_e_acc19",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc19")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC20 = SOUNDS.register("train_e_acc20",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc20")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC21 = SOUNDS.register("train_e_acc21",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc21")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC22 = SOUNDS.register("train_e_acc22",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc22")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC23 = SOUNDS.register("train_e_acc23",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc23")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC24 = SOUNDS.register("train_e_acc24",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc24")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC25 = SOUNDS.register("train_e_acc25",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc25")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC26 = SOUNDS.register("train_e_acc26",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc26")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC27 = SOUNDS.register("train_e_acc27",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc27")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC28 = SOUNDS.register("train_e_acc28",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc28")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC29 = SOUNDS.register("train_e_acc29",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc29")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC30 = SOUNDS.register("train_e_acc30",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc30")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC31 = SOUNDS.register("train_e_acc31",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc31")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC32 = SOUNDS.register("train_e_acc32",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc32")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC33 = SOUNDS.register("train_e_acc33",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc33")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC34 = SOUNDS.register("train_e_acc34",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc34")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC35 = SOUNDS.register("train_e_acc35",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc35")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC36 = SOUNDS.register("train_e_acc36",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc36")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC37 = SOUNDS.register("train_e_acc37",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc37")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC38 = SOUNDS.register("train_e_acc38",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc38")));

    public static final RegistryObject<SoundEvent> TRAIN_E_ACC39 = SOUNDS.register("train_e_acc39",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_acc39")));

    /**
     * The E deceleration set stops at 13, so indexes 14 through 39 exist only on the acceleration
     * side of the E sets. The D sets differ again, with deceleration reaching 21.
     */
    public static final RegistryObject<SoundEvent> TRAIN_E_DEC0 = SOUNDS.register("train_e_dec0",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec0")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC1 = SOUNDS.register("train_e_dec1",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec1")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC2 = SOUNDS.register("train_e_dec2",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec2")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC3 = SOUNDS.register("train_e_dec3",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec3")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC4 = SOUNDS.register("train_e_dec4",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec4")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC5 = SOUNDS.register("train_e_dec5",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec5")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC6 = SOUNDS.register("train_e_dec6",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec6")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC7 = SOUNDS.register("train_e_dec7",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec7")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC8 = SOUNDS.register("train_e_dec8",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec8")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC9 = SOUNDS.register("train_e_dec9",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec9")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC10 = SOUNDS.register("train_e_dec10",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec10")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC11 = SOUNDS.register("train_e_dec11",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec11")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC12 = SOUNDS.register("train_e_dec12",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec12")));

    public static final RegistryObject<SoundEvent> TRAIN_E_DEC13 = SOUNDS.register("train_e_dec13",
            () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "train_e_dec13")));

}
