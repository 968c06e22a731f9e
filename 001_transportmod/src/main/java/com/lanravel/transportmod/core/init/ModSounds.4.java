package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds every SoundEvent this mod registers. Nothing is built when the class loads. Each supplier
 * below runs only when Forge fires the sound registry event for SOUNDS. Until then a
 * RegistryObject here holds no value, and calling get() on it fails.
 */
public class ModSounds {
    /**
     * This must stay above every entry, because static fields initialize in textual order.
     * Declared any lower, SOUNDS would still be null when the first register call runs. Every
     * ResourceLocation in this class must use the same namespace string, or the registry key and
     * the sound's own id would sit in different namespaces.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
            "transportmod");

    /*
        Long Trolleybus
    */

    // Acceleration sounds
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC10 = SOUNDS.register("long_trolleybus_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc10")));

    /**
     * The long trolleybus acceleration set starts at index 10, not 0. Names 10 through 22 are
     * registered, 13 entries in all. A name built from any index below 10 has no entry in this
     * class.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC11 = SOUNDS.register("long_trolleybus_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc11")));

    /**
     * The name given to register and the path inside ResourceLocation must stay identical. The
     * registry stores the entry under the first, while the SoundEvent carries the second as the id
     * used to find its definition in the sounds assets. A sound with no definition there still
     * registers but plays nothing.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC12 = SOUNDS.register("long_trolleybus_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc12")));

    /**
     * ResourceLocation accepts only lowercase letters, digits and a few separators in a path. A
     * bad name therefore fails when the supplier runs during registration, not when this class
     * loads.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC13 = SOUNDS.register("long_trolleybus_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc13")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC14 = SOUNDS.register("long_trolleybus_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc14")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC15 = SOUNDS.register("long_trolleybus_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc15")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC16 = SOUNDS.register("long_trolleybus_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc16")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC17 = SOUNDS.register("long_trolleybus_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc17")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC18 = SOUNDS.register("long_trolleybus_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc18")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC19 = SOUNDS.register("long_trolleybus_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc19")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC20 = SOUNDS.register("long_trolleybus_acc20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc20")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC21 = SOUNDS.register("long_trolleybus_acc21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc21")));

    /**
     * The acceleration and deceleration blocks are kept apart by name prefix only. The order of
     * these fields sets the order the suppliers are queued, but nothing here depends on one sound
     * being created before another.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ACC22 = SOUNDS.register("long_trolleybus_acc22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_acc22")));

    // Deceleration sounds
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC0 = SOUNDS.register("long_trolleybus_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec0")));

    /**
     * Long trolleybus deceleration runs from 0 through 22 with no gaps, 23 entries. It shares its
     * top index with the acceleration set but starts ten steps lower. For example, dec5 exists
     * while acc5 does not.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC1 = SOUNDS.register("long_trolleybus_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec1")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC2 = SOUNDS.register("long_trolleybus_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec2")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC3 = SOUNDS.register("long_trolleybus_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec3")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC4 = SOUNDS.register("long_trolleybus_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec4")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC5 = SOUNDS.register("long_trolleybus_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec5")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC6 = SOUNDS.register("long_trolleybus_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec6")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC7 = SOUNDS.register("long_trolleybus_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec7")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC8 = SOUNDS.register("long_trolleybus_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec8")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC9 = SOUNDS.register("long_trolleybus_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec9")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC10 = SOUNDS.register("long_trolleybus_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec10")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC11 = SOUNDS.register("long_trolleybus_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec11")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC12 = SOUNDS.register("long_trolleybus_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec12")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC13 = SOUNDS.register("long_trolleybus_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec13")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC14 = SOUNDS.register("long_trolleybus_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec14")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC15 = SOUNDS.register("long_trolleybus_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec15")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC16 = SOUNDS.register("long_trolleybus_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec16")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC17 = SOUNDS.register("long_trolleybus_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec17")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC18 = SOUNDS.register("long_trolleybus_dec18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec18")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC19 = SOUNDS.register("long_trolleybus_dec19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec19")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC20 = SOUNDS.register("long_trolleybus_dec20",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec20")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC21 = SOUNDS.register("long_trolleybus_dec21",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec21")));

    /**
     * This is the highest deceleration index for the long trolleybus. Nothing named dec23 is
     * registered, so a step past 22 has no sound.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_DEC22 = SOUNDS.register("long_trolleybus_dec22",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_dec22")));

    // Engine sounds
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE0 = SOUNDS.register("long_trolleybus_engine0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine0")));

    /**
     * The long trolleybus has only four engine sounds, indices 0 to 3. A fifth would need its own
     * entry here and a matching sound definition.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE1 = SOUNDS.register("long_trolleybus_engine1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine1")));

    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE2 = SOUNDS.register("long_trolleybus_engine2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine2")));

    /**
     * Engine sounds exist only for the long trolleybus. The old trolleybus section registers
     * acceleration and deceleration sounds and no engine set.
     */
    public static final RegistryObject<SoundEvent> LONG_TROLLEYBUS_ENGINE3 = SOUNDS.register("long_trolleybus_engine3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "long_trolleybus_engine3")));

    /*
        Old Trolleybus
    */

    // Acceleration sounds
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC0 = SOUNDS.register("old_trolleybus_acc0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc0")));

    /**
     * Old trolleybus acceleration runs from 0 through 19, 20 entries. It starts lower and ends
     * lower than the long trolleybus set, so the same index does not mean the same step across the
     * two vehicles.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC1 = SOUNDS.register("old_trolleybus_acc1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc1")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC2 = SOUNDS.register("old_trolleybus_acc2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc2")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC3 = SOUNDS.register("old_trolleybus_acc3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc3")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC4 = SOUNDS.register("old_trolleybus_acc4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc4")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC5 = SOUNDS.register("old_trolleybus_acc5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc5")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC6 = SOUNDS.register("old_trolleybus_acc6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc6")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC7 = SOUNDS.register("old_trolleybus_acc7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc7")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC8 = SOUNDS.register("old_trolleybus_acc8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc8")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC9 = SOUNDS.register("old_trolleybus_acc9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc9")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC10 = SOUNDS.register("old_trolleybus_acc10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc10")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC11 = SOUNDS.register("old_trolleybus_acc11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc11")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC12 = SOUNDS.register("old_trolleybus_acc12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc12")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC13 = SOUNDS.register("old_trolleybus_acc13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc13")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC14 = SOUNDS.register("old_trolleybus_acc14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc14")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC15 = SOUNDS.register("old_trolleybus_acc15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc15")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC16 = SOUNDS.register("old_trolleybus_acc16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc16")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC17 = SOUNDS.register("old_trolleybus_acc17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc17")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC18 = SOUNDS.register("old_trolleybus_acc18",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc18")));

    /**
     * This is the highest acceleration index for the old trolleybus. acc20 through acc22 exist
     * only for the long trolleybus.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_ACC19 = SOUNDS.register("old_trolleybus_acc19",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_acc19")));

    // Deceleration sounds
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC0 = SOUNDS.register("old_trolleybus_dec0",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec0")));

    /**
     * Old trolleybus deceleration runs from 0 through 17, 18 entries. It stops two short of this
     * vehicle's acceleration top of 19, so indices 18 and 19 have an acceleration sound but no
     * deceleration sound.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC1 = SOUNDS.register("old_trolleybus_dec1",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec1")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC2 = SOUNDS.register("old_trolleybus_dec2",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec2")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC3 = SOUNDS.register("old_trolleybus_dec3",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec3")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC4 = SOUNDS.register("old_trolleybus_dec4",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec4")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC5 = SOUNDS.register("old_trolleybus_dec5",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec5")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC6 = SOUNDS.register("old_trolleybus_dec6",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec6")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC7 = SOUNDS.register("old_trolleybus_dec7",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec7")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC8 = SOUNDS.register("old_trolleybus_dec8",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec8")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC9 = SOUNDS.register("old_trolleybus_dec9",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec9")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC10 = SOUNDS.register("old_trolleybus_dec10",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec10")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC11 = SOUNDS.register("old_trolleybus_dec11",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec11")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC12 = SOUNDS.register("old_trolleybus_dec12",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec12")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC13 = SOUNDS.register("old_trolleybus_dec13",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec13")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC14 = SOUNDS.register("old_trolleybus_dec14",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec14")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC15 = SOUNDS.register("old_trolleybus_dec15",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec15")));

    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC16 = SOUNDS.register("old_trolleybus_dec16",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec16")));

    /**
     * This is the last registration in the class. Each new sound needs a name not already used in
     * SOUNDS, since one register cannot hold two entries under the same name. It also needs the
     * field, the register name and the ResourceLocation path to change together.
     */
    public static final RegistryObject<SoundEvent> OLD_TROLLEYBUS_DEC17 = SOUNDS.register("old_trolleybus_dec17",
            () -> new SoundEvent(new ResourceLocation("transportmod", "old_trolleybus_dec17")));
}
