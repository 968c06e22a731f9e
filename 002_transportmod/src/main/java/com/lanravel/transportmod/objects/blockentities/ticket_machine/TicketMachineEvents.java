/*
 * Handles the ticket machine's button presses and slot events, charging the player's ATM balance
 * and filling the output slot. Button codes 0 to 4 top up a card in input slot 0 for one of five
 * products: they charge at once, move a new card into slot 1 and write the card state. Code 101
 * puts single tickets and code 102 a card into slot 1; they only record the total as "Price" and
 * "PriceDue" on the player. finalItemTaken later subtracts PriceDue from the balance, and
 * slotItemChanged clears Price once both slots are empty. Every path casts the entity to Player.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

import com.lanravel.transportmod.core.base.PTMChat;
import com.lanravel.transportmod.core.base.PTMDbg;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.network.block.ATM;
import com.lanravel.transportmod.objects.items.Card;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;

public class TicketMachineEvents {

    /**
     * Maps a top-up code to its price in the same order as the screen's product list; any code
     * outside 1 to 3 other than 0 falls through to the month price, but the caller only passes 0
     * to 4.
     */
    private static int cyclePrice(int cycle) {
        if (cycle == 0) return PTMStaticData.prc_ticket_10;
        else if (cycle == 1) return PTMStaticData.prc_ticket_24h;
        else if (cycle == 2) return PTMStaticData.prc_ticket_72h;
        else if (cycle == 3) return PTMStaticData.prc_ticket_week;
        else return PTMStaticData.prc_ticket_month;
    }

    public static void buttonClicked(LevelAccessor world, Entity entity, int cycle) {
        double x = PTMEntity.getX(entity);
        double y = PTMEntity.getY(entity);
        double z = PTMEntity.getZ(entity);

        if (cycle < 100) {
            // A top-up needs an item in input slot 0, an empty output slot 1 and a valid product
            // code; otherwise only the fail sound plays.
            if (!PTMScreen.isSlotEmpty(0, entity) && PTMScreen.isSlotEmpty(1, entity) && cycle >= 0 && cycle <= 4) {
                int price = cyclePrice(cycle);
                int balance = ATM.balance((Player) entity);

                // The balance check below compares whole numbers, so a top-up is allowed when the
                // balance exactly equals the price.
                PTMDbg.Dbg(price);

                // If balance enough
                if (balance >= price) {
                    // Set the slot with item
                    PTMScreen.setSlot(1, ModItems.CARD.get(), 1, entity);

                    // Shrink the slot
                    PTMScreen.shrinkSlot(0, entity);

                    // Play sound
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);

                    // Get current card state
                    String currentState = PTMEntity.getTextNBT(Card.name, (Player) entity);

                    // Calculate state
                    String state = "";
                    // The ten-ride product adds 10 to the existing ride count: a state of "#5"
                    // strips to "5", parses to 5 and becomes "#15".
                    if (cycle == 0) {
                        // Any exception is swallowed here, including one from a non-numeric state
                        // such as "/24H" or a null state, which leaves state empty.
                        try {
                            int i = (int) Double.parseDouble(currentState.replace("#", ""));
                            state = "#" + (i + 10);
                        } catch (Exception __) {
                        }

                        // Only an empty state lacks "#" at this point, so a failed parse starts a
                        // fresh count of ten rides.
                        if (!state.contains("#")) {
                            state = "#10";
                        }
                    } else if (cycle == 1) {
                        state = "/24H";
                    } else if (cycle == 2) {
                        state = "/72H";
                    } else if (cycle == 3) {
                        state = "/WEEK";
                    } else if (cycle == 4) {
                        state = "/MON";
                    }

                    // Write the new state to the card
                    Card.set(state, entity);

                    // Calculate new balance
                    int result = balance - price;

                    // Set new balance
                    ATM.set((Player) entity, result);

                    // Sync balance
                    ATM.sync((Player) entity);

                    // Set price to 0
                    PTMEntity.setNumberNBT("Price", 0.0, (Player) entity);
                    // The on-screen price is zeroed on both sides because this purchase has
                    // already been paid.
                    ModNetwork.syncWithClient("Price", 0.0, (Player) entity);

                } else {
                    // If no enough money showing notification
                    PTMChat.msgNearest(Translation.get("transportmod.atm.not_enough"), "red", world, x, y, z);

                    // Play sound
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);

                    // Close the menu
                    PTMScreen.close(entity);
                }

            } else {
                // Play sound
                if (PTMWorld.isServer(world)) {
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                }
            }

        } else {
            // Codes 100 and up buy from an empty machine or add to a ticket stack, and charge
            // nothing yet: the total is stored as PriceDue and deducted when finalItemTaken runs.
            if (PTMScreen.isSlotEmpty(0, entity) && PTMScreen.isSlotEmpty(1, entity)) {
                if (cycle == 101) {
                    int balance = ATM.balance((Player) entity);

                    // The balance only has to cover the price here; the money stays in the account
                    // until the item is taken.
                    if (balance >= PTMStaticData.prc_ticket) {
                        PTMScreen.setSlot(1, ModItems.TICKET_VALID.get(), 1, entity);
                        PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);

                        PTMEntity.setNumberNBT("Price", PTMStaticData.prc_ticket, (Player) entity);
                        PTMEntity.setNumberNBT("PriceDue", PTMStaticData.prc_ticket, (Player) entity);
                        ModNetwork.syncWithClient("Price", PTMEntity.getNumberNBT("Price", (Player) entity), (Player) entity);
                    } else {
                        // If no enough money showing notification
                        PTMChat.msgNearest(Translation.get("transportmod.atm.not_enough"), "red", world, x, y, z);

                        // Play sound
                        if (!PTMWorld.isServer(world)) {
                            // The fail sound in this branch is played only when the world is not
                            // the server, unlike the top-up failure path above.
                            PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                        }

                        // Close the menu
                        PTMScreen.close(entity);
                    }
                } else if (cycle == 102) {
                    int balance = ATM.balance((Player) entity);

                    // Same flow as the ticket branch, using the card price and placing a card item
                    // instead of a ticket.
                    if (balance >= PTMStaticData.prc_card) {
                        PTMScreen.setSlot(1, ModItems.CARD.get(), 1, entity);
                        PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);

                        PTMEntity.setNumberNBT("Price", PTMStaticData.prc_card, (Player) entity);
                        PTMEntity.setNumberNBT("PriceDue", PTMStaticData.prc_card, (Player) entity);
                        ModNetwork.syncWithClient("Price", PTMEntity.getNumberNBT("Price", (Player) entity), (Player) entity);
                    } else {
                        // If no enough money showing notification
                        PTMChat.msgNearest(Translation.get("transportmod.atm.not_enough"), "red", world, x, y, z);

                        // Play sound
                        if (!PTMWorld.isServer(world)) {
                            PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                        }

                        // Close the menu
                        PTMScreen.close(entity);
                    }
                }
            } else if (PTMScreen.isSlotEmpty(0, entity) && PTMScreen.getSlot(1, entity) == ModItems.TICKET_VALID.get()) {
                // Each press adds one ticket to the stack and re-prices the whole stack: with 2
                // tickets and a ticket price of 3, the check needs 9, the stack becomes 3 and
                // Price and PriceDue both become 9.
                if (cycle == 101) {
                    int count = PTMScreen.getSlotCount(1, entity);

                    int balance = ATM.balance((Player) entity);

                    if (balance >= (PTMStaticData.prc_ticket * (count + 1))) {
                        PTMScreen.setSlot(1, ModItems.TICKET_VALID.get(), count + 1, entity);

                        PTMEntity.setNumberNBT("Price", (PTMStaticData.prc_ticket * (count + 1)), (Player) entity);
                        PTMEntity.setNumberNBT("PriceDue", (PTMStaticData.prc_ticket * (count + 1)), (Player) entity);
                        ModNetwork.syncWithClient("Price", PTMEntity.getNumberNBT("Price", (Player) entity), (Player) entity);
                    } else {
                        // If no enough money showing notification
                        PTMChat.msgNearest(Translation.get("transportmod.atm.not_enough"), "red", world, x, y, z);

                        // Play sound
                        if (!PTMWorld.isServer(world)) {
                            PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                        }

                        // Close the menu
                        PTMScreen.close(entity);
                    }
                } else if (cycle == 102) {
                    // Asking for a card while tickets sit in the output slot is refused with the
                    // fail sound and nothing else changes.
                    if (PTMWorld.isServer(world)) {
                        PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                    }
                }
            } else {
                // Play sound
                if (PTMWorld.isServer(world)) {
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
                }
            }
        }
    }

    /**
     * Runs when a slot changes: it plays the entry sound on every call and then pushes the
     * player's current Price to the client.
     */
    public static void slotItemChanged(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) {
            return;
        }

        PTMWorld.playSoundB(ModSounds.TICKET_ENTRY.get(), world, x, y, z);

        // Reset price
        if (PTMWorld.isServer(world)) {
            // Price returns to zero only when both slots are empty, so a card still in slot 0
            // keeps its displayed price.
            if (PTMScreen.isSlotEmpty(0, entity) && PTMScreen.isSlotEmpty(1, entity)) {
                PTMEntity.setNumberNBT("Price", 0.0, (Player) entity);
            }
        }
        ModNetwork.syncWithClient("Price", PTMEntity.getNumberNBT("Price", (Player) entity), (Player) entity);
    }

    /**
     * Settles a 101 or 102 purchase by subtracting the PriceDue recorded for it; when PriceDue is
     * 0, as after a top-up, the balance is set back to its current value unchanged.
     */
    public static void finalItemTaken(LevelAccessor world, double x, double y, double z, Entity entity) {
        // The stored double is truncated to int before the subtraction.
        int price = (int) PTMEntity.getNumberNBT("PriceDue", (Player) entity);
        int balance = ATM.balance((Player) entity);
        // The deduction uses the PriceDue recorded at purchase time, which the screen's shown
        // Price does not change, with no lower bound on the result.
        int result = balance - price;

        ATM.set((Player) entity, result);
        // Both values are cleared so a second call cannot charge the same item again.
        PTMEntity.setNumberNBT("Price", 0, (Player) entity);
        PTMEntity.setNumberNBT("PriceDue", 0, (Player) entity);
    }

}
