package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds every sound event of the mod as a static RegistryObject. A RegistryObject has no value
 * until the sound registry event has run, so get() must not be called during class loading or mod
 * construction.
 */
public class ModSounds {

    /**
     * Every register call below runs when this class initializes, so touching SOUNDS pulls in all
     * entries before the register is attached to the mod event bus. Entries added after the
     * registry event has fired are rejected with an exception, so nothing may register here lazily
     * later.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    
    /**
     * The first argument becomes the registry name and is checked as a ResourceLocation when this
     * line runs. Uppercase letters, spaces or other invalid characters fail class initialization,
     * not a later lookup. The second, inside the supplier, is only built during the registry
     * event. Both strings must stay identical, and each namespace literal must equal the mod id
     * given to SOUNDS, or the event gets an id that does not match its registry name. The id is
     * also the key the client looks up in the mod's sounds.json. A sound with no entry there plays
     * nothing and only logs a warning.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_8     = SOUNDS.register("door_bus_fc_8",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_8")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_9     = SOUNDS.register("door_bus_fc_9",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_9")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_FC_10    = SOUNDS.register("door_bus_fc_10",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_fc_10")));
    /**
     * The BO and BC sets both run from 1 to 10, and each index appears in both. The FC set shown
     * starts at 8.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_1     = SOUNDS.register("door_bus_bo_1",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_1")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_2     = SOUNDS.register("door_bus_bo_2",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_3     = SOUNDS.register("door_bus_bo_3",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_4     = SOUNDS.register("door_bus_bo_4",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_5     = SOUNDS.register("door_bus_bo_5",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_5")));    
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_6     = SOUNDS.register("door_bus_bo_6",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_6")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_7     = SOUNDS.register("door_bus_bo_7",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_7")));    
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_8     = SOUNDS.register("door_bus_bo_8",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_8")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_9     = SOUNDS.register("door_bus_bo_9",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_9")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BO_10    = SOUNDS.register("door_bus_bo_10",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bo_10")));

    /**
     * This set pairs with the BO set above by number, so the two lists should grow or shrink
     * together.
     */
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_1     = SOUNDS.register("door_bus_bc_1",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_1")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_2     = SOUNDS.register("door_bus_bc_2",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_2")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_3     = SOUNDS.register("door_bus_bc_3",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_3")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_4     = SOUNDS.register("door_bus_bc_4",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_4")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_5     = SOUNDS.register("door_bus_bc_5",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_5")));    
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_6     = SOUNDS.register("door_bus_bc_6",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_6")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_7     = SOUNDS.register("door_bus_bc_7",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_7")));    
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_8     = SOUNDS.register("door_bus_bc_8",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_8")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_9     = SOUNDS.register("door_bus_bc_9",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_9")));
    public static final RegistryObject<SoundEvent> DOOR_BUS_BC_10    = SOUNDS.register("door_bus_bc_10",() -> new SoundEvent(new ResourceLocation("transportmod", "door_bus_bc_10")));




    /**
     * The O and C sets both use the letters A to E. Each letter appears once in each set, so
     * adding a letter to one set means adding it to the other.
     */
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_A     = SOUNDS.register("door_train_o_a",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_a")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_B     = SOUNDS.register("door_train_o_b",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_b")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_C     = SOUNDS.register("door_train_o_c",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_c")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_D     = SOUNDS.register("door_train_o_d",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_d")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_E     = SOUNDS.register("door_train_o_e",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_o_e")));

    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_A     = SOUNDS.register("door_train_c_a",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_a")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_B     = SOUNDS.register("door_train_c_b",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_b")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_C     = SOUNDS.register("door_train_c_c",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_c")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_D     = SOUNDS.register("door_train_c_d",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_d")));
    public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_E     = SOUNDS.register("door_train_c_e",() -> new SoundEvent(new ResourceLocation("transportmod", "door_train_c_e")));

    public static final RegistryObject<SoundEvent> BUS_HORN          = SOUNDS.register("bus_horn",() -> new SoundEvent(new ResourceLocation("transportmod", "bus_horn")));
    public static final RegistryObject<SoundEvent> BUS_CRASH         = SOUNDS.register("bus_crash",() -> new SoundEvent(new ResourceLocation("transportmod", "bus_crash")));

    /**
     * This numbered set runs from 0 to 20 with no gaps, which makes 21 entries. The DEC set below
     * has the same range, and each index in one set has a partner in the other.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC0 = SOUNDS.register("electric_bus_acc0",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc0")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC1 = SOUNDS.register("electric_bus_acc1",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC2 = SOUNDS.register("electric_bus_acc2",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC3 = SOUNDS.register("electric_bus_acc3",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc3")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC4 = SOUNDS.register("electric_bus_acc4",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc4")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC5 = SOUNDS.register("electric_bus_acc5",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc5")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC6 = SOUNDS.register("electric_bus_acc6",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc6")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC7 = SOUNDS.register("electric_bus_acc7",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc7")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC8 = SOUNDS.register("electric_bus_acc8",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc8")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC9 = SOUNDS.register("electric_bus_acc9",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc9")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC10 = SOUNDS.register("electric_bus_acc10",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc10")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC11 = SOUNDS.register("electric_bus_acc11",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc11")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC12 = SOUNDS.register("electric_bus_acc12",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc12")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC13 = SOUNDS.register("electric_bus_acc13",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc13")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC14 = SOUNDS.register("electric_bus_acc14",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc14")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC15 = SOUNDS.register("electric_bus_acc15",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc15")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC16 = SOUNDS.register("electric_bus_acc16",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc16")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC17 = SOUNDS.register("electric_bus_acc17",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc17")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC18 = SOUNDS.register("electric_bus_acc18",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc18")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC19 = SOUNDS.register("electric_bus_acc19",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc19")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC20 = SOUNDS.register("electric_bus_acc20",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_acc20")));


    /**
     * This set mirrors the ACC set above, index for index from 0 to 20. Keep the two sets the same
     * length when adding or removing a step.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC0 = SOUNDS.register("electric_bus_dec0",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec0")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC1 = SOUNDS.register("electric_bus_dec1",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC2 = SOUNDS.register("electric_bus_dec2",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC3 = SOUNDS.register("electric_bus_dec3",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec3")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC4 = SOUNDS.register("electric_bus_dec4",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec4")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC5 = SOUNDS.register("electric_bus_dec5",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec5")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC6 = SOUNDS.register("electric_bus_dec6",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec6")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC7 = SOUNDS.register("electric_bus_dec7",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec7")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC8 = SOUNDS.register("electric_bus_dec8",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec8")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC9 = SOUNDS.register("electric_bus_dec9",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec9")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC10 = SOUNDS.register("electric_bus_dec10",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec10")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC11 = SOUNDS.register("electric_bus_dec11",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec11")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC12 = SOUNDS.register("electric_bus_dec12",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec12")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC13 = SOUNDS.register("electric_bus_dec13",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec13")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC14 = SOUNDS.register("electric_bus_dec14",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec14")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC15 = SOUNDS.register("electric_bus_dec15",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec15")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC16 = SOUNDS.register("electric_bus_dec16",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec16")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC17 = SOUNDS.register("electric_bus_dec17",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec17")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC18 = SOUNDS.register("electric_bus_dec18",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec18")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC19 = SOUNDS.register("electric_bus_dec19",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec19")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC20 = SOUNDS.register("electric_bus_dec20",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_dec20")));

    /**
     * This is a separate group from ENGINE1 to ENGINE3 below, so both sets of ids must exist in
     * sounds.json.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE01 = SOUNDS.register("electric_bus_engine01",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine01")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE02 = SOUNDS.register("electric_bus_engine02",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine02")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE03 = SOUNDS.register("electric_bus_engine03",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine03")));

    /**
     * These ids differ from the ENGINE01 to ENGINE03 ones only by the leading zero. Dropping that
     * zero from either group produces a duplicate name, which DeferredRegister rejects with an
     * exception.
     */
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE1 = SOUNDS.register("electric_bus_engine1",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine1")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE2 = SOUNDS.register("electric_bus_engine2",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine2")));
    public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ENGINE3 = SOUNDS.register("electric_bus_engine3",() -> new SoundEvent(new ResourceLocation("transportmod", "electric_bus_engine3")));

    /**
     * These are two separate events with two separate sounds.json keys. Both must be registered
     * even if only one is played at a time.
     */
    public static final RegistryObject<SoundEvent>  TROLLEYBUS_WIRES = SOUNDS.register("trolleybus_wires",() -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires")));
    public static final RegistryObject<SoundEvent>  TROLLEYBUS_WIRES_DISTANT = SOUNDS.register("trolleybus_wires_distant",() -> new SoundEvent(new ResourceLocation("transportmod", "trolleybus_wires_distant")));



}
