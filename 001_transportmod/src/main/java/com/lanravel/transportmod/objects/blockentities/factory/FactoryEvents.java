/*
 * Runs a vehicle factory: a player picks a vehicle on a screen and presses start. A block entity
 * then counts down a timer, moves the item to an output slot, and a stored price is deducted from
 * an account number. The screen callbacks (buttonClicked, slotItemChanged, finalItemTaken) work on
 * the player's slots and NBT. serverTick runs the countdown on FactoryBlockEntity fields and acts
 * on the nearest server player within 4 blocks. The two sides share state through the player's
 * FactoryStart flag, FactoryProgress number and FactoryItem code; the last two are also synced to
 * the client. Slot 0 holds the selected item, slot 1 the finished output, and slots 2 to 22 a
 * catalog of choices.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Only static methods and no fields, so all factory state lives in player NBT, the screen slots
 * and the FactoryBlockEntity passed to serverTick.
 */
public class FactoryEvents {

    /**
     * Handles the two screen buttons. Button 0 steps the item in slot 0 to the next variant of its
     * family, but only while no run is in progress (FactoryProgress 0) and output slot 1 is empty.
     * Button 1 only raises the FactoryStart flag on the player. The next serverTick with this
     * player nearby consumes that flag and decides whether a run starts.
     */
    public static void buttonClicked(World world, Entity player, int buttonID) {
        if (buttonID == 0 && PTMEntity.getNumberNBT("FactoryProgress", player) == 0.0d && PTMScreen.isSlotEmpty(1, player)) {
            // Read once before the chains, so every chain below compares against the same item.
            net.minecraft.item.Item currentSlot = PTMScreen.getSlot(0, player);
            // Stays null when slot 0 is empty or holds an item with no variant chain, such as the
            // ambulance, so slot 0 is then left untouched.
            net.minecraft.item.Item nextSlot = null;

            // Each chain is a closed cycle that wraps from its last entry to its first: black
            // convertible goes to blue, white goes back to black. The chains are separate if
            // statements, but no item is a starting point in more than one chain, so at most one
            // assignment happens.
            if (currentSlot == ModItems.CAR_CONVERTIBLE_BLACK.get()) {
                nextSlot = ModItems.CAR_CONVERTIBLE_BLUE.get();
            } else if (currentSlot == ModItems.CAR_CONVERTIBLE_BLUE.get()) {
                nextSlot = ModItems.CAR_CONVERTIBLE_LIME.get();
            } else if (currentSlot == ModItems.CAR_CONVERTIBLE_LIME.get()) {
                nextSlot = ModItems.CAR_CONVERTIBLE_YELLOW.get();
            } else if (currentSlot == ModItems.CAR_CONVERTIBLE_YELLOW.get()) {
                nextSlot = ModItems.CAR_CONVERTIBLE_PINK.get();
            } else if (currentSlot == ModItems.CAR_CONVERTIBLE_PINK.get()) {
                nextSlot = ModItems.CAR_CONVERTIBLE_WHITE.get();
            } else if (currentSlot == ModItems.CAR_CONVERTIBLE_WHITE.get()) {
                nextSlot = ModItems.CAR_CONVERTIBLE_BLACK.get();
            }

            if (currentSlot == ModItems.CAR_HATCHBACK_AQUA.get()) {
                nextSlot = ModItems.CAR_HATCHBACK_BLUE.get();
            } else if (currentSlot == ModItems.CAR_HATCHBACK_BLUE.get()) {
                nextSlot = ModItems.CAR_HATCHBACK_GRAY.get();
            } else if (currentSlot == ModItems.CAR_HATCHBACK_GRAY.get()) {
                nextSlot = ModItems.CAR_HATCHBACK_GREEN.get();
            } else if (currentSlot == ModItems.CAR_HATCHBACK_GREEN.get()) {
                nextSlot = ModItems.CAR_HATCHBACK_PURPLE.get();
            } else if (currentSlot == ModItems.CAR_HATCHBACK_PURPLE.get()) {
                nextSlot = ModItems.CAR_HATCHBACK_WHITE.get();
            } else if (currentSlot == ModItems.CAR_HATCHBACK_WHITE.get()) {
                nextSlot = ModItems.CAR_HATCHBACK_AQUA.get();
            }

            if (currentSlot == ModItems.CAR_SEDAN_BLACK.get()) {
                nextSlot = ModItems.CAR_SEDAN_BLUE.get();
            } else if (currentSlot == ModItems.CAR_SEDAN_BLUE.get()) {
                nextSlot = ModItems.CAR_SEDAN_GRAY.get();
            } else if (currentSlot == ModItems.CAR_SEDAN_GRAY.get()) {
                nextSlot = ModItems.CAR_SEDAN_YELLOW.get();
            } else if (currentSlot == ModItems.CAR_SEDAN_YELLOW.get()) {
                nextSlot = ModItems.CAR_SEDAN_RED.get();
            } else if (currentSlot == ModItems.CAR_SEDAN_RED.get()) {
                nextSlot = ModItems.CAR_SEDAN_WHITE.get();
            } else if (currentSlot == ModItems.CAR_SEDAN_WHITE.get()) {
                nextSlot = ModItems.CAR_SEDAN_BLACK.get();
            }

            if (currentSlot == ModItems.CAR_TRUCK_BLACK.get()) {
                nextSlot = ModItems.CAR_TRUCK_BLUE.get();
            } else if (currentSlot == ModItems.CAR_TRUCK_BLUE.get()) {
                nextSlot = ModItems.CAR_TRUCK_GRAY.get();
            } else if (currentSlot == ModItems.CAR_TRUCK_GRAY.get()) {
                nextSlot = ModItems.CAR_TRUCK_PURPLE.get();
            } else if (currentSlot == ModItems.CAR_TRUCK_PURPLE.get()) {
                nextSlot = ModItems.CAR_TRUCK_RED.get();
            } else if (currentSlot == ModItems.CAR_TRUCK_RED.get()) {
                nextSlot = ModItems.CAR_TRUCK_WHITE.get();
            } else if (currentSlot == ModItems.CAR_TRUCK_WHITE.get()) {
                nextSlot = ModItems.CAR_TRUCK_BLACK.get();
            }

            if (currentSlot == ModItems.CAR_VAN_BLACK.get()) {
                nextSlot = ModItems.CAR_VAN_BLUE.get();
            } else if (currentSlot == ModItems.CAR_VAN_BLUE.get()) {
                nextSlot = ModItems.CAR_VAN_BROWN.get();
            } else if (currentSlot == ModItems.CAR_VAN_BROWN.get()) {
                nextSlot = ModItems.CAR_VAN_GRAY.get();
            } else if (currentSlot == ModItems.CAR_VAN_GRAY.get()) {
                nextSlot = ModItems.CAR_VAN_GREEN.get();
            } else if (currentSlot == ModItems.CAR_VAN_GREEN.get()) {
                nextSlot = ModItems.CAR_VAN_WHITE.get();
            } else if (currentSlot == ModItems.CAR_VAN_WHITE.get()) {
                nextSlot = ModItems.CAR_VAN_BLACK.get();
            }

            // Two-entry chains like this one just toggle between their items.
            if (currentSlot == ModItems.CAR_MOTORBIKE.get()) {
                nextSlot = ModItems.CAR_SCOOTER.get();
            } else if (currentSlot == ModItems.CAR_SCOOTER.get()) {
                nextSlot = ModItems.CAR_MOTORBIKE.get();
            }

            if (currentSlot == ModItems.ELECTRIC_BUS.get()) {
                nextSlot = ModItems.LONG_BUS.get();
            } else if (currentSlot == ModItems.LONG_BUS.get()) {
                nextSlot = ModItems.ELECTRIC_BUS.get();
            }

            if (currentSlot == ModItems.OLD_TROLLEYBUS.get()) {
                nextSlot = ModItems.NEW_TROLLEYBUS.get();
            } else if (currentSlot == ModItems.NEW_TROLLEYBUS.get()) {
                nextSlot = ModItems.LONG_TROLLEYBUS.get();
            } else if (currentSlot == ModItems.LONG_TROLLEYBUS.get()) {
                nextSlot = ModItems.OLD_TROLLEYBUS.get();
            }

            if (currentSlot == ModItems.OLD_TRAM.get()) {
                nextSlot = ModItems.MODERN_TRAM.get();
            } else if (currentSlot == ModItems.MODERN_TRAM.get()) {
                nextSlot = ModItems.SKYWAY_ITEM.get();
            } else if (currentSlot == ModItems.SKYWAY_ITEM.get()) {
                nextSlot = ModItems.OLD_TRAM.get();
            }

            if (currentSlot == ModItems.POLICE_CAR.get()) {
                nextSlot = ModItems.POLICE_VAN.get();
            } else if (currentSlot == ModItems.POLICE_VAN.get()) {
                nextSlot = ModItems.POLICE_CAR.get();
            }

            if (currentSlot == ModItems.EMERGENCY_CAR.get()) {
                nextSlot = ModItems.FIRETRUCK.get();
            } else if (currentSlot == ModItems.FIRETRUCK.get()) {
                nextSlot = ModItems.EMERGENCY_CAR.get();
            }

            // Five trains cycle A to E, then wrap from E back to A.
            if (currentSlot == ModItems.TRAIN_A.get()) {
                nextSlot = ModItems.TRAIN_B.get();
            } else if (currentSlot == ModItems.TRAIN_B.get()) {
                nextSlot = ModItems.TRAIN_C.get();
            } else if (currentSlot == ModItems.TRAIN_C.get()) {
                nextSlot = ModItems.TRAIN_D.get();
            } else if (currentSlot == ModItems.TRAIN_D.get()) {
                nextSlot = ModItems.TRAIN_E.get();
            } else if (currentSlot == ModItems.TRAIN_E.get()) {
                nextSlot = ModItems.TRAIN_A.get();
            }

            // Slot 0 is rewritten only when one of the chains matched.
            if (nextSlot != null) {
                PTMScreen.setSlot(0, nextSlot, 1, player);
            }
        } else if (buttonID == 1 && PTMScreen.isSlotEmpty(1, player)) {
            // Only records the request. serverTick clears the flag again on its next pass with
            // this player in range, whether the run is accepted, refused for an empty slot 0, or
            // ignored because one is already running.
            PTMEntity.setLogicNBT("FactoryStart", true, player);
        }
    }

    /**
     * Receives the changed slot and the block position. It keeps slot 0 consistent with the saved
     * FactoryItem code, lets a click in the catalog select an item, and fills the catalog when it
     * is empty. The steps run in order on every call, so one change can trigger several of them.
     */
    public static void slotItemChanged(int slotID, World world, double x, double y, double z, Entity entity) {
        if (entity == null) {
            return;
        }

        // During a run (FactoryProgress not 0), an emptied slot 0 is refilled from the FactoryItem
        // code saved when the run was accepted, so removing the item mid-run puts it back.
        // getStackIfHasOne returns its fallback item for code 0, and the comparison treats that
        // item as "nothing saved".
        if (PTMScreen.isSlotEmpty(0, entity) && getStackIfHasOne(entity) != Blocks.field_150350_a.func_199767_j() && PTMEntity.getNumberNBT("FactoryProgress", entity) != 0) {
            PTMScreen.setSlot(0, getStackIfHasOne(entity), 1, entity);
        } else if (!PTMScreen.isSlotEmpty(0, entity) && getStackIfHasOne(entity) != Blocks.field_150350_a.func_199767_j() && PTMEntity.getNumberNBT("FactoryProgress", entity) == 0) {
            PTMScreen.setSlot(1, getStackIfHasOne(entity), 1, entity);
            PTMScreen.setSlot(0, Blocks.field_150350_a.func_199767_j(), 1, entity);
            saveStack(entity, true);
        }

        // Slots 2 and 22, the first and last catalog slots, both being filled is the test that the
        // catalog is present. With no run and an empty output, the item in the changed slot is
        // copied into slot 0, with a click sound at the block; this is how picking a catalog entry
        // selects it.
        if (!PTMScreen.isSlotEmpty(2, entity) && !PTMScreen.isSlotEmpty(22, entity) && PTMEntity.getNumberNBT("FactoryProgress", entity) == 0 && PTMScreen.isSlotEmpty(1, entity)) {
            PTMWorld.playSoundB(ModSounds.FACTORY_SLOT.get(), world, x, y, z);
            // The source is whichever slot triggered the call, not a fixed catalog index.
            PTMScreen.setSlot(0, PTMScreen.getSlot(slotID, entity), 1, entity);
        }

        // Refills the catalog when slot 2 is empty and no output waits in slot 1. It writes 21
        // items into slots 2 to 22, one starting entry per family. The other colours, the scooter,
        // police van, fire truck and skyway item are reached from these with button 0.
        if (PTMScreen.isSlotEmpty(2, entity) && PTMScreen.isSlotEmpty(1, entity)) {
            PTMScreen.setSlot(2, ModItems.CAR_CONVERTIBLE_WHITE.get(), 1, entity);
            PTMScreen.setSlot(3, ModItems.CAR_HATCHBACK_WHITE.get(), 1, entity);
            PTMScreen.setSlot(4, ModItems.CAR_SEDAN_WHITE.get(), 1, entity);
            PTMScreen.setSlot(5, ModItems.CAR_TRUCK_WHITE.get(), 1, entity);
            PTMScreen.setSlot(6, ModItems.CAR_VAN_WHITE.get(), 1, entity);
            PTMScreen.setSlot(7, ModItems.CAR_MOTORBIKE.get(), 1, entity);
            PTMScreen.setSlot(8, ModItems.POLICE_CAR.get(), 1, entity);
            PTMScreen.setSlot(9, ModItems.ELECTRIC_BUS.get(), 1, entity);
            PTMScreen.setSlot(10, ModItems.LONG_BUS.get(), 1, entity);
            PTMScreen.setSlot(11, ModItems.OLD_TROLLEYBUS.get(), 1, entity);
            PTMScreen.setSlot(12, ModItems.NEW_TROLLEYBUS.get(), 1, entity);
            PTMScreen.setSlot(13, ModItems.LONG_TROLLEYBUS.get(), 1, entity);
            PTMScreen.setSlot(14, ModItems.AMBULANCE.get(), 1, entity);
            PTMScreen.setSlot(15, ModItems.EMERGENCY_CAR.get(), 1, entity);
            PTMScreen.setSlot(16, ModItems.OLD_TRAM.get(), 1, entity);
            PTMScreen.setSlot(17, ModItems.MODERN_TRAM.get(), 1, entity);
            PTMScreen.setSlot(18, ModItems.TRAIN_A.get(), 1, entity);
            PTMScreen.setSlot(19, ModItems.TRAIN_B.get(), 1, entity);
            PTMScreen.setSlot(20, ModItems.TRAIN_C.get(), 1, entity);
            PTMScreen.setSlot(21, ModItems.TRAIN_D.get(), 1, entity);
            PTMScreen.setSlot(22, ModItems.TRAIN_E.get(), 1, entity);
            // briefly swap slot 2 to another item and restore it
            PTMScreen.setSlot(2, ModItems.CAR_CONVERTIBLE_BLACK.get(), 1, entity);
            PTMScreen.setSlot(2, ModItems.CAR_CONVERTIBLE_WHITE.get(), 1, entity);
        }
    }

    /**
     * Settles a finished build. Price and ATMAccount are read as NBT numbers truncated to int, and
     * the balance drops by the price: a Price of 500 and an ATMAccount of 1200 leave 700. Price is
     * then zeroed, so a repeated call deducts nothing. saveStack with reset clears the FactoryItem
     * code, so slotItemChanged stops restoring or moving the built item.
     */
    public static void finalItemTaken(World world, double x, double y, double z, Entity entity) {
        // The sound is played at the entity rather than at the block; the x, y and z parameters
        // are not used in this method.
        PTMWorld.playSoundA(ModSounds.FACTORY_FINISH.get(), 1, entity);
        int price = (int) PTMEntity.getNumberNBT("Price", entity);
        int money = (int) PTMEntity.getNumberNBT("ATMAccount", entity);
        int money_new = money - price;
        PTMEntity.setNumberNBT("ATMAccount", money_new, entity);
        PTMEntity.setNumberNBT("Price", 0, entity);
        saveStack(entity, true);
        if (entity instanceof PlayerEntity)
            ((PlayerEntity) entity).func_195068_e(100);
    }

    /**
     * Looks up the configured price of the item in a slot by item identity. Asking for slot 0
     * while it is empty falls back to slot 1, so a finished item moved to the output still shows
     * its price. All convertible, hatchback, sedan, truck and van colours share prc_car. Police
     * car, police van and emergency car share prc_police_emcar.
     */
    public static int price(int slotID, Entity entity) {
        if (slotID == 0 && PTMScreen.isSlotEmpty(0, entity)) {
            slotID = 1;
        }
        net.minecraft.item.Item getSlot = PTMScreen.getSlot(slotID, entity);
        if (getSlot == ModItems.CAR_CONVERTIBLE_WHITE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_CONVERTIBLE_BLACK.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_CONVERTIBLE_BLUE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_CONVERTIBLE_LIME.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_CONVERTIBLE_PINK.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_CONVERTIBLE_YELLOW.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_HATCHBACK_WHITE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_HATCHBACK_AQUA.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_HATCHBACK_BLUE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_HATCHBACK_GRAY.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_HATCHBACK_GREEN.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_HATCHBACK_PURPLE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_SEDAN_WHITE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_SEDAN_BLACK.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_SEDAN_BLUE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_SEDAN_GRAY.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_SEDAN_RED.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_SEDAN_YELLOW.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_TRUCK_WHITE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_TRUCK_BLACK.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_TRUCK_BLUE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_TRUCK_GRAY.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_TRUCK_PURPLE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_TRUCK_RED.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_VAN_WHITE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_VAN_BLACK.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_VAN_BLUE.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_VAN_BROWN.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_VAN_GRAY.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_VAN_GREEN.get()) {
            return TransportConfig.prc_car;
        } else if (getSlot == ModItems.CAR_MOTORBIKE.get()) {
            return TransportConfig.prc_motorbike;
        } else if (getSlot == ModItems.CAR_SCOOTER.get()) {
            return TransportConfig.prc_scooter;
        } else if (getSlot == ModItems.POLICE_CAR.get()) {
            return TransportConfig.prc_police_emcar;
        } else if (getSlot == ModItems.POLICE_VAN.get()) {
            return TransportConfig.prc_police_emcar;
        } else if (getSlot == ModItems.ELECTRIC_BUS.get()) {
            return TransportConfig.prc_bus;
        } else if (getSlot == ModItems.LONG_BUS.get()) {
            return TransportConfig.prc_long_bus;
        } else if (getSlot == ModItems.OLD_TROLLEYBUS.get()) {
            return TransportConfig.prc_old_trolleybus;
        } else if (getSlot == ModItems.NEW_TROLLEYBUS.get()) {
            return TransportConfig.prc_new_trolleybus;
        } else if (getSlot == ModItems.LONG_TROLLEYBUS.get()) {
            return TransportConfig.prc_long_trolleybus;
        } else if (getSlot == ModItems.AMBULANCE.get()) {
            return TransportConfig.prc_ambulance;
        } else if (getSlot == ModItems.EMERGENCY_CAR.get()) {
            return TransportConfig.prc_police_emcar;
        } else if (getSlot == ModItems.FIRETRUCK.get()) {
            return TransportConfig.prc_firetruck;
        } else if (getSlot == ModItems.OLD_TRAM.get()) {
            return TransportConfig.prc_old_tram;
        } else if (getSlot == ModItems.MODERN_TRAM.get()) {
            return TransportConfig.prc_modern_tram;
        } else if (getSlot == ModItems.SKYWAY_ITEM.get()) {
            return TransportConfig.prc_skyway;
        } else if (getSlot == ModItems.TRAIN_A.get()) {
            return TransportConfig.prc_train_a;
        } else if (getSlot == ModItems.TRAIN_B.get()) {
            return TransportConfig.prc_train_b;
        } else if (getSlot == ModItems.TRAIN_C.get()) {
            return TransportConfig.prc_train_c;
        } else if (getSlot == ModItems.TRAIN_D.get()) {
            return TransportConfig.prc_train_d;
        } else if (getSlot == ModItems.TRAIN_E.get()) {
            return TransportConfig.prc_train_e;
        }
        // Also reached for an empty slot, so a result of 0 covers both "nothing selected" and
        // "item not in the list".
        return 0;
    }

    /**
     * Converts FactoryProgress (0 to 100) into a pixel width out of arrowTexSize using integer
     * division. With a size of 24, progress 50 gives 24*50/100 = 12. Progress 5 gives 120/100 = 1,
     * which is raised to 2 so any started run shows a visible bar. Progress 0 stays 0.
     */
    public static int getArrowTexProgress(int arrowTexSize, Entity entity) {
        int progress = (int) PTMEntity.getNumberNBT("FactoryProgress", entity);
        // Multiplying before dividing keeps small progress values from truncating to 0 before
        // scaling.
        int show_width = arrowTexSize * progress / 100;
        if (show_width <= 1 && progress > 0) {
            show_width = 2;
        }

        return show_width;
    }

    /**
     * Advances one factory per server tick. snd_timer counts down once per tick and doubles as the
     * run timer. full_time holds the current run's length, progress is the 0 to 100 figure shown
     * to the player, and is_working marks an active run. First, one branch picked by is_working
     * and snd_timer plays sounds, sets a run length or ends a run. Then progress is recomputed,
     * the nearest player's start request handled and progress synced. Finally the timer is
     * decremented and a completed run cleared.
     */
    public static void serverTick(World world, BlockPos pos, BlockState state, FactoryBlockEntity entity) {
        // Block coordinates of the factory, used as the centre for sounds and for the player
        // search.
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();

        // While idle, the idle sound restarts whenever the timer reaches 0. Setting 9 here and
        // decrementing at the end of the same tick gives one play every 9 ticks.
        if (!entity.is_working && entity.snd_timer == 0) {
            PTMWorld.playSoundB(ModSounds.FACTORY_IDLE.get(), world, x, y, z);
            entity.snd_timer = 9;
        } else if (entity.is_working && entity.snd_timer == 0) {
            if (PTMEntity.exists(ServerPlayerEntity.class, 4.0d, world, x, y, z)) {
                Entity player = PTMEntity.getNearest(ServerPlayerEntity.class, 4.0d, world, x, y, z);
                if (PTMScreen.getSlot(0, player) == ModItems.TRAIN_A.get()
                        || PTMScreen.getSlot(0, player) == ModItems.TRAIN_B.get()
                        || PTMScreen.getSlot(0, player) == ModItems.TRAIN_C.get()
                        || PTMScreen.getSlot(0, player) == ModItems.TRAIN_D.get()
                        || PTMScreen.getSlot(0, player) == ModItems.TRAIN_E.get()) {
                    PTMWorld.playSoundB(ModSounds.FACTORY_WORK4.get(), world, x, y, z);
                    // snd_timer and full_time start equal, so the progress computed below starts
                    // at 0.
                    entity.snd_timer = 97;
                    entity.full_time = 97;
                } else if (PTMScreen.getSlot(0, player) == ModItems.OLD_TRAM.get()
                        || PTMScreen.getSlot(0, player) == ModItems.MODERN_TRAM.get()
                        || PTMScreen.getSlot(0, player) == ModItems.LONG_BUS.get()
                        || PTMScreen.getSlot(0, player) == ModItems.LONG_TROLLEYBUS.get()) {
                    PTMWorld.playSoundB(ModSounds.FACTORY_WORK3.get(), world, x, y, z);
                    entity.snd_timer = 70;
                    entity.full_time = 70;
                } else if (PTMScreen.getSlot(0, player) == ModItems.ELECTRIC_BUS.get()
                        || PTMScreen.getSlot(0, player) == ModItems.NEW_TROLLEYBUS.get()
                        || PTMScreen.getSlot(0, player) == ModItems.OLD_TROLLEYBUS.get()
                        || PTMScreen.getSlot(0, player) == ModItems.SKYWAY_ITEM.get()
                        || PTMScreen.getSlot(0, player) == ModItems.AMBULANCE.get()
                        || PTMScreen.getSlot(0, player) == ModItems.FIRETRUCK.get()) {
                    PTMWorld.playSoundB(ModSounds.FACTORY_WORK2.get(), world, x, y, z);
                    entity.snd_timer = 47;
                    entity.full_time = 47;
                } else {
                    PTMWorld.playSoundB(ModSounds.FACTORY_WORK1.get(), world, x, y, z);
                    entity.snd_timer = 32;
                    entity.full_time = 32;
                }
            }
        } else if (entity.is_working && entity.snd_timer == 1) {
            if (PTMEntity.exists(ServerPlayerEntity.class, 4.0d, world, x, y, z)) {
                Entity player = PTMEntity.getNearest(ServerPlayerEntity.class, 4.0d, world, x, y, z);
                PTMScreen.setSlot(1, PTMScreen.getSlot(0, player), 1, player);
                PTMScreen.setSlot(0, Blocks.field_150350_a.func_199767_j(), 1, player);
                PTMWorld.playSoundA(ModSounds.FACTORY_SUCCESS.get(), world, x, y, z);
            }
            // is_working is cleared on the next line, so the recompute step below is skipped and
            // 100 is what gets synced this tick. The block at the end of the method then resets it
            // to 0.
            entity.progress = 100;
            entity.is_working = false;
        }

        // Elapsed share of the run in whole percent. With full_time 32, the tick that starts with
        // snd_timer 31 gives (32-31)*100/32 = 3, and the tick with snd_timer 2 gives 93. The
        // full_time check avoids dividing by zero when a run is active but no player was near to
        // set its length.
        if (entity.is_working && entity.full_time >= 1)
            entity.progress = (entity.full_time - entity.snd_timer) * 100 / (entity.full_time);

        // Only one player, the nearest server player within 4 blocks, has their start flag handled
        // and progress updated on each tick.
        if (PTMEntity.exists(ServerPlayerEntity.class, 4.0d, world, x, y, z)) {
            Entity player = PTMEntity.getNearest(ServerPlayerEntity.class, 4.0d, world, x, y, z);

            // A start request is honoured only when no run is in progress. The saved FactoryItem
            // code lets slotItemChanged put the item back if it is removed during the run. Setting
            // snd_timer to 0 sends the next tick into the timer-0 working branch, which picks the
            // length and sound.
            if (PTMEntity.getLogicNBT("FactoryStart", player) && entity.progress == 0) {
                // The same fallback item that getStackIfHasOne returns and that finished runs
                // leave in slot 0; any other item counts as a selection.
                if (PTMScreen.getSlot(0, player) != Blocks.field_150350_a.func_199767_j()) {
                    PTMEntity.setLogicNBT("FactoryStart", false, player);
                    PTMWorld.playSoundA(ModSounds.FACTORY_ACCEPT.get(), world, x, y, z);
                    saveStack(player, false);
                    entity.is_working = true;
                    entity.snd_timer = 0;
                } else {
                    PTMEntity.setLogicNBT("FactoryStart", false, player);
                    PTMWorld.playSoundA(ModSounds.FACTORY_FAIL.get(), world, x, y, z);
                }
            } else if (PTMEntity.getLogicNBT("FactoryStart", player) && entity.progress > 0) {
                PTMEntity.setLogicNBT("FactoryStart", false, player);
            }
            // Written to player NBT and sent to the client every tick the player is in range.
            // buttonClicked, slotItemChanged and getArrowTexProgress read it back under the same
            // FactoryProgress key.
            PTMEntity.setNumberNBT("FactoryProgress", entity.progress, player);
            ModNetwork.syncWithClient("FactoryProgress", entity.progress, player);
        }

        // The decrement stops at 0, so the timer never goes negative and the timer-0 branches can
        // match.
        if (entity.snd_timer > 0)
            entity.snd_timer = entity.snd_timer - 1;

        // Clears a finished run only after it was synced above, so the next tick sends 0 and the
        // idle branch takes over. Zeroing full_time also disables the progress recompute.
        if (entity.progress >= 100) {
            entity.progress = 0;
            entity.full_time = 0;
        }
    }

    /**
     * Stores the item in slot 0 as an integer code under the FactoryItem NBT key, or 0 when reset
     * is true. An item missing from the table, or an empty slot, also stores 0. getStackIfHasOne
     * decodes the same numbering, so any code added or changed here must match there; for example,
     * 31 is the motorbike in both.
     */
    private static void saveStack(Entity entity, boolean reset) {
        net.minecraft.item.Item getSlot;
        int save = 0;
        if (!reset) {
            getSlot = PTMScreen.getSlot(0, entity);
            if (getSlot == ModItems.CAR_CONVERTIBLE_BLACK.get())
                save = 1;
            else if (getSlot == ModItems.CAR_CONVERTIBLE_BLUE.get())
                save = 2;
            else if (getSlot == ModItems.CAR_CONVERTIBLE_LIME.get())
                save = 3;
            else if (getSlot == ModItems.CAR_CONVERTIBLE_PINK.get())
                save = 4;
            else if (getSlot == ModItems.CAR_CONVERTIBLE_WHITE.get())
                save = 5;
            else if (getSlot == ModItems.CAR_CONVERTIBLE_YELLOW.get())
                save = 6;
            else if (getSlot == ModItems.CAR_HATCHBACK_AQUA.get())
                save = 7;
            else if (getSlot == ModItems.CAR_HATCHBACK_BLUE.get())
                save = 8;
            else if (getSlot == ModItems.CAR_HATCHBACK_GRAY.get())
                save = 9;
            else if (getSlot == ModItems.CAR_HATCHBACK_GREEN.get())
                save = 10;
            else if (getSlot == ModItems.CAR_HATCHBACK_PURPLE.get())
                save = 11;
            else if (getSlot == ModItems.CAR_HATCHBACK_WHITE.get())
                save = 12;
            else if (getSlot == ModItems.CAR_SEDAN_BLACK.get())
                save = 13;
            else if (getSlot == ModItems.CAR_SEDAN_BLUE.get())
                save = 14;
            else if (getSlot == ModItems.CAR_SEDAN_GRAY.get())
                save = 15;
            else if (getSlot == ModItems.CAR_SEDAN_RED.get())
                save = 16;
            else if (getSlot == ModItems.CAR_SEDAN_WHITE.get())
                save = 17;
            else if (getSlot == ModItems.CAR_SEDAN_YELLOW.get())
                save = 18;
            else if (getSlot == ModItems.CAR_TRUCK_BLACK.get())
                save = 19;
            else if (getSlot == ModItems.CAR_TRUCK_BLUE.get())
                save = 20;
            else if (getSlot == ModItems.CAR_TRUCK_GRAY.get())
                save = 21;
            else if (getSlot == ModItems.CAR_TRUCK_PURPLE.get())
                save = 22;
            else if (getSlot == ModItems.CAR_TRUCK_RED.get())
                save = 23;
            else if (getSlot == ModItems.CAR_TRUCK_WHITE.get())
                save = 24;
            else if (getSlot == ModItems.CAR_VAN_BLACK.get())
                save = 25;
            else if (getSlot == ModItems.CAR_VAN_BLUE.get())
                save = 26;
            else if (getSlot == ModItems.CAR_VAN_BROWN.get())
                save = 27;
            else if (getSlot == ModItems.CAR_VAN_GRAY.get())
                save = 28;
            else if (getSlot == ModItems.CAR_VAN_GREEN.get())
                save = 29;
            else if (getSlot == ModItems.CAR_VAN_WHITE.get())
                save = 30;
            else if (getSlot == ModItems.CAR_MOTORBIKE.get())
                save = 31;
            else if (getSlot == ModItems.POLICE_CAR.get())
                save = 32;
            else if (getSlot == ModItems.POLICE_VAN.get())
                save = 33;
            else if (getSlot == ModItems.AMBULANCE.get())
                save = 34;
            else if (getSlot == ModItems.EMERGENCY_CAR.get())
                save = 35;
            else if (getSlot == ModItems.FIRETRUCK.get())
                save = 36;
            else if (getSlot == ModItems.ELECTRIC_BUS.get())
                save = 37;
            else if (getSlot == ModItems.LONG_BUS.get())
                save = 38;
            else if (getSlot == ModItems.NEW_TROLLEYBUS.get())
                save = 39;
            else if (getSlot == ModItems.OLD_TROLLEYBUS.get())
                save = 40;
            else if (getSlot == ModItems.LONG_TROLLEYBUS.get())
                save = 41;
            else if (getSlot == ModItems.OLD_TRAM.get())
                save = 42;
            else if (getSlot == ModItems.MODERN_TRAM.get())
                save = 43;
            else if (getSlot == ModItems.TRAIN_A.get())
                save = 44;
            else if (getSlot == ModItems.TRAIN_B.get())
                save = 45;
            else if (getSlot == ModItems.TRAIN_C.get())
                save = 46;
            else if (getSlot == ModItems.TRAIN_D.get())
                save = 47;
            else if (getSlot == ModItems.TRAIN_E.get())
                save = 48;
            else if (getSlot == ModItems.CAR_SCOOTER.get())
                save = 49;
            else if (getSlot == ModItems.SKYWAY_ITEM.get())
                save = 50;
        }

        // The NBT write and the client sync happen only on the server side of the entity's world;
        // on the client the call changes nothing.
        if (PTMWorld.isServer(entity.field_70170_p)) {
            PTMEntity.setNumberNBT("FactoryItem", save, entity);
            ModNetwork.syncWithClient("FactoryItem", save, entity);
        }
    }

    /**
     * Turns the FactoryItem code back into an item. The stored number is read as a double and
     * truncated to int. Codes 1 to 50 map to vehicles in the same order saveStack assigns them. 0
     * and any other value give the fallback item at the end, which slotItemChanged treats as
     * "nothing saved".
     */
    private static net.minecraft.item.Item getStackIfHasOne(Entity entity) {
        int result = (int) PTMEntity.getNumberNBT("FactoryItem", entity);
        if (result == 1)
            return ModItems.CAR_CONVERTIBLE_BLACK.get();
        else if (result == 2)
            return ModItems.CAR_CONVERTIBLE_BLUE.get();
        else if (result == 3)
            return ModItems.CAR_CONVERTIBLE_LIME.get();
        else if (result == 4)
            return ModItems.CAR_CONVERTIBLE_PINK.get();
        else if (result == 5)
            return ModItems.CAR_CONVERTIBLE_WHITE.get();
        else if (result == 6)
            return ModItems.CAR_CONVERTIBLE_YELLOW.get();
        else if (result == 7)
            return ModItems.CAR_HATCHBACK_AQUA.get();
        else if (result == 8)
            return ModItems.CAR_HATCHBACK_BLUE.get();
        else if (result == 9)
            return ModItems.CAR_HATCHBACK_GRAY.get();
        else if (result == 10)
            return ModItems.CAR_HATCHBACK_GREEN.get();
        else if (result == 11)
            return ModItems.CAR_HATCHBACK_PURPLE.get();
        else if (result == 12)
            return ModItems.CAR_HATCHBACK_WHITE.get();
        else if (result == 13)
            return ModItems.CAR_SEDAN_BLACK.get();
        else if (result == 14)
            return ModItems.CAR_SEDAN_BLUE.get();
        else if (result == 15)
            return ModItems.CAR_SEDAN_GRAY.get();
        else if (result == 16)
            return ModItems.CAR_SEDAN_RED.get();
        else if (result == 17)
            return ModItems.CAR_SEDAN_WHITE.get();
        else if (result == 18)
            return ModItems.CAR_SEDAN_YELLOW.get();
        else if (result == 19)
            return ModItems.CAR_TRUCK_BLACK.get();
        else if (result == 20)
            return ModItems.CAR_TRUCK_BLUE.get();
        else if (result == 21)
            return ModItems.CAR_TRUCK_GRAY.get();
        else if (result == 22)
            return ModItems.CAR_TRUCK_PURPLE.get();
        else if (result == 23)
            return ModItems.CAR_TRUCK_RED.get();
        else if (result == 24)
            return ModItems.CAR_TRUCK_WHITE.get();
        else if (result == 25)
            return ModItems.CAR_VAN_BLACK.get();
        else if (result == 26)
            return ModItems.CAR_VAN_BLUE.get();
        else if (result == 27)
            return ModItems.CAR_VAN_BROWN.get();
        else if (result == 28)
            return ModItems.CAR_VAN_GRAY.get();
        else if (result == 29)
            return ModItems.CAR_VAN_GREEN.get();
        else if (result == 30)
            return ModItems.CAR_VAN_WHITE.get();
        else if (result == 31)
            return ModItems.CAR_MOTORBIKE.get();
        else if (result == 32)
            return ModItems.POLICE_CAR.get();
        else if (result == 33)
            return ModItems.POLICE_VAN.get();
        else if (result == 34)
            return ModItems.AMBULANCE.get();
        else if (result == 35)
            return ModItems.EMERGENCY_CAR.get();
        else if (result == 36)
            return ModItems.FIRETRUCK.get();
        else if (result == 37)
            return ModItems.ELECTRIC_BUS.get();
        else if (result == 38)
            return ModItems.LONG_BUS.get();
        else if (result == 39)
            return ModItems.NEW_TROLLEYBUS.get();
        else if (result == 40)
            return ModItems.OLD_TROLLEYBUS.get();
        else if (result == 41)
            return ModItems.LONG_TROLLEYBUS.get();
        else if (result == 42)
            return ModItems.OLD_TRAM.get();
        else if (result == 43)
            return ModItems.MODERN_TRAM.get();
        else if (result == 44)
            return ModItems.TRAIN_A.get();
        else if (result == 45)
            return ModItems.TRAIN_B.get();
        else if (result == 46)
            return ModItems.TRAIN_C.get();
        else if (result == 47)
            return ModItems.TRAIN_D.get();
        else if (result == 48)
            return ModItems.TRAIN_E.get();
        else if (result == 49)
            return ModItems.CAR_SCOOTER.get();
        else if (result == 50)
            return ModItems.SKYWAY_ITEM.get();
        // The same expression serverTick uses to clear slot 0, so a cleared slot and an unset code
        // compare equal.
        return Blocks.field_150350_a.func_199767_j();
    }
}
