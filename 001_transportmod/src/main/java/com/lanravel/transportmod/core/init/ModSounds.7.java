package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

// Declares the sound registry and registers the mod's sound events with it.
public class ModSounds {
    /**
     * The mod id given here becomes the namespace of every registry name below, so it has to match
     * the namespace in each ResourceLocation. If they differ, the registry key and the sound's own
     * location point at different ids. Nothing here is registered until SOUNDS is attached to the
     * mod event bus. Any access to SOUNDS first runs this class's static initializer, which queues
     * every entry below. Add new sounds as static fields in this class so they are queued in that
     * same pass.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /**
     * Each entry repeats its name twice. The first string is the registry key, and the path in the
     * ResourceLocation is the event id the client looks up in assets/transportmod/sounds.json.
     * Keep the two identical. For example, "underground_trafficlight_switch" becomes
     * transportmod:underground_trafficlight_switch and needs an entry of that exact name in
     * sounds.json. The supplier is only run when the registry event fires, so calling get() on
     * these fields before then fails rather than returning a sound. Names must stay lowercase,
     * using only characters a ResourceLocation path accepts, or construction throws. Registering
     * the same name twice in this register is rejected.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_TRAFFICLIGHT_SWITCH = SOUNDS.register(
            "underground_trafficlight_switch", () -> new SoundEvent(new ResourceLocation("transportmod", "underground_trafficlight_switch")));
    /**
     * This entry is kept apart from the traffic light switch above. Each name is its own registry
     * key even where the wording overlaps.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_SWITCH = SOUNDS.register("underground_switch",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_switch")));
    /**
     * This follows the same rule as the others. The registered name and the location path are the
     * same string, so renaming one without the other breaks the link to sounds.json.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_RAILS = SOUNDS.register("underground_rails",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_rails")));
    public static final RegistryObject<SoundEvent> UNDERGROUND_HORN = SOUNDS.register("underground_horn",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_horn")));
    /**
     * Only index 0 is registered for this engine sound. The trailing digit is part of the name and
     * must be kept in both the key and the ResourceLocation.
     */
    public static final RegistryObject<SoundEvent> UNDERGROUND_ENGINE0 = SOUNDS.register("underground_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "underground_engine0")));
    /**
     * Set A holds numbered accelerating steps 0 through 8, nine entries in all. Code that builds
     * or selects a step index for this set has to keep it in that range, because there is no
     * train_a_acc9. Renumbering or removing a step also means updating the matching keys in
     * sounds.json.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC0 = SOUNDS.register("train_a_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc0")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC1 = SOUNDS.register("train_a_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc1")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC2 = SOUNDS.register("train_a_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc2")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC3 = SOUNDS.register("train_a_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc3")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC4 = SOUNDS.register("train_a_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc4")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC5 = SOUNDS.register("train_a_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc5")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC6 = SOUNDS.register("train_a_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc6")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC7 = SOUNDS.register("train_a_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc7")));
    public static final RegistryObject<SoundEvent> TRAIN_A_ACC8 = SOUNDS.register("train_a_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_acc8")));
    /**
     * Set A's decelerating steps also run 0 through 8, the same count as its accelerating steps.
     * Step n here pairs with step n above only if callers treat the two lists as parallel. The
     * counts have to be kept equal for that to hold.
     */
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC0 = SOUNDS.register("train_a_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec0")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC1 = SOUNDS.register("train_a_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec1")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC2 = SOUNDS.register("train_a_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec2")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC3 = SOUNDS.register("train_a_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec3")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC4 = SOUNDS.register("train_a_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec4")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC5 = SOUNDS.register("train_a_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec5")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC6 = SOUNDS.register("train_a_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec6")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC7 = SOUNDS.register("train_a_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec7")));
    public static final RegistryObject<SoundEvent> TRAIN_A_DEC8 = SOUNDS.register("train_a_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_a_dec8")));
    /**
     * Set B is longer than set A. It holds accelerating steps 0 through 22, twenty-three entries.
     * An index that is valid for set B can run past the end of set A or set C, so range checks
     * must be made per set rather than shared.
     */
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC0 = SOUNDS.register("train_b_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc0")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC1 = SOUNDS.register("train_b_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc1")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC2 = SOUNDS.register("train_b_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc2")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC3 = SOUNDS.register("train_b_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc3")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC4 = SOUNDS.register("train_b_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc4")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC5 = SOUNDS.register("train_b_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc5")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC6 = SOUNDS.register("train_b_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc6")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC7 = SOUNDS.register("train_b_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc7")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC8 = SOUNDS.register("train_b_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc8")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC9 = SOUNDS.register("train_b_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc9")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC10 = SOUNDS.register("train_b_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc10")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC11 = SOUNDS.register("train_b_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc11")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC12 = SOUNDS.register("train_b_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc12")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC13 = SOUNDS.register("train_b_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc13")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC14 = SOUNDS.register("train_b_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc14")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC15 = SOUNDS.register("train_b_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc15")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC16 = SOUNDS.register("train_b_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc16")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC17 = SOUNDS.register("train_b_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc17")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC18 = SOUNDS.register("train_b_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc18")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC19 = SOUNDS.register("train_b_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc19")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC20 = SOUNDS.register("train_b_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc20")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC21 = SOUNDS.register("train_b_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc21")));
    public static final RegistryObject<SoundEvent> TRAIN_B_ACC22 = SOUNDS.register("train_b_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_acc22")));
    /**
     * Set B's decelerating steps also span 0 through 22, matching its accelerating list one for
     * one. The highest index here is 22, so train_b_dec22 is the last valid key.
     */
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC0 = SOUNDS.register("train_b_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec0")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC1 = SOUNDS.register("train_b_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec1")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC2 = SOUNDS.register("train_b_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec2")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC3 = SOUNDS.register("train_b_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec3")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC4 = SOUNDS.register("train_b_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec4")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC5 = SOUNDS.register("train_b_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec5")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC6 = SOUNDS.register("train_b_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec6")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC7 = SOUNDS.register("train_b_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec7")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC8 = SOUNDS.register("train_b_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec8")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC9 = SOUNDS.register("train_b_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec9")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC10 = SOUNDS.register("train_b_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec10")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC11 = SOUNDS.register("train_b_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec11")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC12 = SOUNDS.register("train_b_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec12")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC13 = SOUNDS.register("train_b_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec13")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC14 = SOUNDS.register("train_b_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec14")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC15 = SOUNDS.register("train_b_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec15")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC16 = SOUNDS.register("train_b_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec16")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC17 = SOUNDS.register("train_b_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec17")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC18 = SOUNDS.register("train_b_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec18")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC19 = SOUNDS.register("train_b_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec19")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC20 = SOUNDS.register("train_b_dec20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec20")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC21 = SOUNDS.register("train_b_dec21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec21")));
    public static final RegistryObject<SoundEvent> TRAIN_B_DEC22 = SOUNDS.register("train_b_dec22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_b_dec22")));
    /**
     * Set C holds accelerating steps 0 through 20, twenty-one entries. Only accelerating names are
     * registered for this set in this class. A lookup by name such as train_c_dec0 therefore has
     * no registered event.
     */
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC0 = SOUNDS.register("train_c_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc0")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC1 = SOUNDS.register("train_c_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc1")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC2 = SOUNDS.register("train_c_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc2")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC3 = SOUNDS.register("train_c_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc3")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC4 = SOUNDS.register("train_c_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc4")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC5 = SOUNDS.register("train_c_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc5")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC6 = SOUNDS.register("train_c_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc6")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC7 = SOUNDS.register("train_c_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc7")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC8 = SOUNDS.register("train_c_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc8")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC9 = SOUNDS.register("train_c_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc9")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC10 = SOUNDS.register("train_c_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc10")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC11 = SOUNDS.register("train_c_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc11")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC12 = SOUNDS.register("train_c_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc12")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC13 = SOUNDS.register("train_c_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc13")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC14 = SOUNDS.register("train_c_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc14")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC15 = SOUNDS.register("train_c_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc15")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC16 = SOUNDS.register("train_c_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc16")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC17 = SOUNDS.register("train_c_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc17")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC18 = SOUNDS.register("train_c_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc18")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC19 = SOUNDS.register("train_c_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc19")));
    public static final RegistryObject<SoundEvent> TRAIN_C_ACC20 = SOUNDS.register("train_c_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "train_c_acc20")));
}
