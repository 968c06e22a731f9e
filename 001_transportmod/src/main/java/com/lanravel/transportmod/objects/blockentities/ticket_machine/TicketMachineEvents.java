/*
 * Runs the ticket machine's purchase logic against NBT numbers stored on the player entity:
 * "ATMAccount" is the balance, "Price" the pending charge, slot 0 the input and slot 1 the output.
 * buttonClicked fills slot 1 and records a price without touching the balance. The charge is only
 * deducted in finalItemTaken, when the output is taken out. slotItemChanged resets the price once
 * both slots are empty, and it and buttonClicked push the current price to the client through
 * ModNetwork.syncWithClient.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.core.init.ModSounds;
import com.lanravel.transportmod.objects.items.Card;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class TicketMachineEvents {

    public static void buttonClicked(World world, Entity entity, int buttonID) {
        double px = PTMEntity.getX(entity);
        double py = PTMEntity.getY(entity);
        double pz = PTMEntity.getZ(entity);

        // A filled input slot means a card refill: it succeeds only if the output is empty and
        // prc_card_fill is affordable, consuming one input item. Any other state here plays the
        // fail sound.
        if (!PTMScreen.isSlotEmpty(0, entity)) {
            if (PTMScreen.isSlotEmpty(1, entity) && canAfford(entity, TransportConfig.prc_card_fill)) {
                PTMScreen.setSlot(1, ModItems.CARD.get(), 1, entity);
                PTMScreen.shrinkSlot(0, entity);
                PTMEntity.setNumberNBT("Price", TransportConfig.prc_card_fill, entity);
                PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, px, py, pz);
            } else if (PTMWorld.isServer(world)) {
                PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, px, py, pz);
            }
        } else if (PTMScreen.isSlotEmpty(0, entity) && PTMScreen.isSlotEmpty(1, entity)) {
            if ((buttonID == 0 && !canAfford(entity, TransportConfig.prc_ticket))
                    || (buttonID == 1 && !canAfford(entity, TransportConfig.prc_card))) {
                if (PTMWorld.isServer(world))
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, px, py, pz);
                // The price is synced even on this early return so the client keeps showing the
                // stored value.
                ModNetwork.syncWithClient("Price", PTMEntity.getNumberNBT("Price", entity), entity);
                return;
            }
            if (buttonID == 0) {
                PTMScreen.setSlot(1, ModItems.TICKET_VALID.get(), 1, entity);
                PTMEntity.setNumberNBT("Price", TransportConfig.prc_ticket, entity);
            } else if (buttonID == 1){
                PTMScreen.setSlot(1, ModItems.CARD.get(), 1, entity);
                PTMEntity.setNumberNBT("Price", TransportConfig.prc_card, entity);
            }
            PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_SUCCESS.get(), world, px, py, pz);
        } else if (PTMScreen.isSlotEmpty(0, entity) && PTMScreen.getSlot(1, entity) == ModItems.TICKET_VALID.get()) {
            if (buttonID == 0) {
                int count = PTMScreen.getSlotCount(1, entity);
                if (canAfford(entity, TransportConfig.prc_ticket * (count + 1))) {
                    PTMScreen.setSlot(1, ModItems.TICKET_VALID.get(), count + 1, entity);
                    PTMEntity.setNumberNBT("Price", TransportConfig.prc_ticket * (count + 1), entity);
                } else if (PTMWorld.isServer(world)) {
                    PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, px, py, pz);
                }
            } else if (PTMWorld.isServer(world)) {
                PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, px, py, pz);
            }
        } else if (PTMWorld.isServer(world)) {
            PTMWorld.playSoundB(ModSounds.TICKET_MACHINE_FAIL.get(), world, px, py, pz);
        }
        ModNetwork.syncWithClient("Price", PTMEntity.getNumberNBT("Price", entity), entity);
    }

    private static boolean canAfford(Entity entity, double price) {
        // Both sides are truncated to int before comparing, so a balance of 2 affords a price of
        // 2.9.
        return (int) PTMEntity.getNumberNBT("ATMAccount", entity) >= (int) price;
    }

    public static void slotItemChanged(int slotId, World world, double x, double y, double z, Entity entity) {
        if (entity == null) return;

        PTMWorld.playSoundB(ModSounds.TICKET_ENTRY.get(), world, x, y, z);
        // The reset happens only on the server and only when both slots are empty, so a pending
        // price survives while either slot holds an item.
        if (PTMWorld.isServer(world) && PTMScreen.isSlotEmpty(0, entity) && PTMScreen.isSlotEmpty(1, entity))
            PTMEntity.setNumberNBT("Price", 0, entity);

        ModNetwork.syncWithClient("Price", PTMEntity.getNumberNBT("Price", entity), entity);
    }

    public static void finalItemTaken(World world, double x, double y, double z, Entity entity, Item item) {
        int price = (int) PTMEntity.getNumberNBT("Price", entity);
        int balance = (int) PTMEntity.getNumberNBT("ATMAccount", entity);
        // No floor is applied here; the balance can drop below zero if it changed after the price
        // was set.
        int result = balance - price;

        PTMEntity.setNumberNBT("ATMAccount", result, entity);
        PTMEntity.setNumberNBT("Price", 0, entity);

        // Slot 0 is overwritten with a count of one of the item of Blocks.field_150350_a,
        // discarding whatever the input held.
        PTMScreen.setSlot(0, Blocks.field_150350_a.func_199767_j(), 1, entity);
        // Taking a card also sets the entity's Card.name number to 10.0.
        if (item == ModItems.CARD.get())
            PTMEntity.setNumberNBT(Card.name, 10.0, entity);
    }
}
