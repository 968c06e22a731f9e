package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's sound events with the sound registry.
 */
public class ModSounds {

   /**
    * Nothing in this register reaches the game until SOUNDS.register(IEventBus) is called with the
    * mod event bus; the fields below only queue entries. The namespace "transportmod" must equal
    * the mod id. Each registry name also needs a matching entry in assets/transportmod/sounds.json
    * for any audio to be attached to it.
    */
   public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

   // BUS DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_BUS_FO_8 = SOUNDS.register("door_bus_fo_8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_8")));
   /**
    * The suppliers run later, during the sound registry event, not when this class loads. Calling
    * get() on any of these fields before that event fails, so read them only after registration
    * has finished.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_FO_9 = SOUNDS.register("door_bus_fo_9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_9")));
   /**
    * The first string, the registry name, must repeat the ResourceLocation path inside the
    * supplier exactly. If they differ, the event is stored under one id while it carries another.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_FO_10 = SOUNDS.register("door_bus_fo_10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fo_10")));

   // BUS DOORS CLOSE
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_1 = SOUNDS.register("door_bus_fc_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_1")));
   /**
    * Names must be unique within SOUNDS. DeferredRegister rejects a second registration of the
    * same name while this class is being initialised. When copying an entry, change the field name
    * and both strings together.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_2 = SOUNDS.register("door_bus_fc_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_2")));
   /**
    * Registry names may use only lowercase letters, digits, '_', '-', '.' and '/'.
    * DeferredRegister builds a ResourceLocation from the name as soon as register is called, so a
    * bad character throws during static initialisation. That stops every sound in this class from
    * registering, not only the faulty one.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_3 = SOUNDS.register("door_bus_fc_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_3")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_4 = SOUNDS.register("door_bus_fc_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_4")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_5 = SOUNDS.register("door_bus_fc_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_5")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_6 = SOUNDS.register("door_bus_fc_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_6")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_7 = SOUNDS.register("door_bus_fc_7",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_7")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_8 = SOUNDS.register("door_bus_fc_8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_8")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_9 = SOUNDS.register("door_bus_fc_9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_9")));
   /**
    * The front-door close series runs from 1 to 10, ten events. Each number is a separate
    * registration, so adding an eleventh needs a new field, both strings and a sounds.json entry.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_FC_10 = SOUNDS.register("door_bus_fc_10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_fc_10")));

   // BUS BACK DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_1 = SOUNDS.register("door_bus_bo_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_1")));
   /**
    * The back-door open and close series each also run from 1 to 10, giving twenty back-door
    * events in all.
    */
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_2 = SOUNDS.register("door_bus_bo_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_2")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_3 = SOUNDS.register("door_bus_bo_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_3")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_4 = SOUNDS.register("door_bus_bo_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_4")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_5 = SOUNDS.register("door_bus_bo_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_5")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_6 = SOUNDS.register("door_bus_bo_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_6")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_7 = SOUNDS.register("door_bus_bo_7",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_7")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_8 = SOUNDS.register("door_bus_bo_8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_8")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_9 = SOUNDS.register("door_bus_bo_9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_9")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BO_10 = SOUNDS.register("door_bus_bo_10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bo_10")));

   // BUS BACK DOORS CLOSE
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_1 = SOUNDS.register("door_bus_bc_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_1")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_2 = SOUNDS.register("door_bus_bc_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_2")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_3 = SOUNDS.register("door_bus_bc_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_3")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_4 = SOUNDS.register("door_bus_bc_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_4")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_5 = SOUNDS.register("door_bus_bc_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_5")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_6 = SOUNDS.register("door_bus_bc_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_6")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_7 = SOUNDS.register("door_bus_bc_7",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_7")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_8 = SOUNDS.register("door_bus_bc_8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_8")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_9 = SOUNDS.register("door_bus_bc_9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_9")));
   public static final RegistryObject<SoundEvent> DOOR_BUS_BC_10 = SOUNDS.register("door_bus_bc_10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_bus_bc_10")));

   // TRAINS DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_A = SOUNDS.register("door_train_o_a",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_a")));
   /**
    * Train door sounds are lettered a to e rather than numbered. The open group and the close
    * group use the same five letters, five events each.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_B = SOUNDS.register("door_train_o_b",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_b")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_C = SOUNDS.register("door_train_o_c",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_c")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_D = SOUNDS.register("door_train_o_d",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_d")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_O_E = SOUNDS.register("door_train_o_e",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_o_e")));

   // TRAINS DOORS CLOSE
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_A = SOUNDS.register("door_train_c_a",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_a")));
   /**
    * Keep the close letters in step with the open letters above when adding or removing one, so
    * that each open letter still has a close event of the same letter.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_B = SOUNDS.register("door_train_c_b",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_b")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_C = SOUNDS.register("door_train_c_c",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_c")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_D = SOUNDS.register("door_train_c_d",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_d")));
   public static final RegistryObject<SoundEvent> DOOR_TRAIN_C_E = SOUNDS.register("door_train_c_e",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_train_c_e")));

   // PLATFORM DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_PLATFORM_O = SOUNDS.register("door_platform_o",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_platform_o")));

   // PLATFORM DOORS CLOSE
   public static final RegistryObject<SoundEvent> DOOR_PLATFORM_C = SOUNDS.register("door_platform_c",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_platform_c")));

   // TRAMS DOORS OPEN
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_1 = SOUNDS.register("door_tram_o_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_1")));
   /**
    * Tram doors count 1 to 6 for both open and close, twelve events in all.
    */
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_2 = SOUNDS.register("door_tram_o_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_2")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_3 = SOUNDS.register("door_tram_o_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_3")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_4 = SOUNDS.register("door_tram_o_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_4")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_5 = SOUNDS.register("door_tram_o_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_5")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_O_6 = SOUNDS.register("door_tram_o_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_o_6")));

   // TRAMS DOORS CLOSE

   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_1 = SOUNDS.register("door_tram_c_1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_1")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_2 = SOUNDS.register("door_tram_c_2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_2")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_3 = SOUNDS.register("door_tram_c_3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_3")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_4 = SOUNDS.register("door_tram_c_4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_4")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_5 = SOUNDS.register("door_tram_c_5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_5")));
   public static final RegistryObject<SoundEvent> DOOR_TRAM_C_6 = SOUNDS.register("door_tram_c_6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "door_tram_c_6")));

   // OTHERS

   public static final RegistryObject<SoundEvent> BUS_HORN = SOUNDS.register("bus_horn",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "bus_horn")));

   /**
    * These single events have no numbered variants; each name is registered once.
    */
   public static final RegistryObject<SoundEvent> BUS_CRASH = SOUNDS.register("bus_crash",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "bus_crash")));

   /**
    * The acceleration series starts at 0, not 1, so acc0 through acc20 is 21 events. Only indexes
    * 0 to 20 have a field here.
    */
   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC0 = SOUNDS.register("electric_bus_acc0",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc0")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC1 = SOUNDS.register("electric_bus_acc1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc1")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC2 = SOUNDS.register("electric_bus_acc2",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc2")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC3 = SOUNDS.register("electric_bus_acc3",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc3")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC4 = SOUNDS.register("electric_bus_acc4",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc4")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC5 = SOUNDS.register("electric_bus_acc5",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc5")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC6 = SOUNDS.register("electric_bus_acc6",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc6")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC7 = SOUNDS.register("electric_bus_acc7",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc7")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC8 = SOUNDS.register("electric_bus_acc8",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc8")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC9 = SOUNDS.register("electric_bus_acc9",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc9")));

   /**
    * Renumbering any acc entry means renaming its field, both strings and its sounds.json key
    * together. Otherwise the registered id no longer matches its audio entry.
    */
   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC10 = SOUNDS.register("electric_bus_acc10",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc10")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC11 = SOUNDS.register("electric_bus_acc11",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc11")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC12 = SOUNDS.register("electric_bus_acc12",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc12")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC13 = SOUNDS.register("electric_bus_acc13",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc13")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC14 = SOUNDS.register("electric_bus_acc14",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc14")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC15 = SOUNDS.register("electric_bus_acc15",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc15")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC16 = SOUNDS.register("electric_bus_acc16",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc16")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC17 = SOUNDS.register("electric_bus_acc17",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc17")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC18 = SOUNDS.register("electric_bus_acc18",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc18")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC19 = SOUNDS.register("electric_bus_acc19",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc19")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_ACC20 = SOUNDS.register("electric_bus_acc20",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_acc20")));

   /**
    * The deceleration series has only dec0 and dec1, two events, far fewer than the 21
    * acceleration events. A number that is valid for acc may have no dec counterpart.
    */
   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC0 = SOUNDS.register("electric_bus_dec0",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_dec0")));

   public static final RegistryObject<SoundEvent> ELECTRIC_BUS_DEC1 = SOUNDS.register("electric_bus_dec1",
           () -> SoundEvent.m_262824_(new ResourceLocation("transportmod", "electric_bus_dec1")));


}
