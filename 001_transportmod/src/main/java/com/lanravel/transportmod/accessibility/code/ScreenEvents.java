/*
 * Static helpers that read or overwrite one slot of the container held by a server player,
 * addressed by slotID. Each method checks that the entity is a ServerPlayer whose f_36096_ is a
 * Supplier whose get() returns a Map, then takes the Slot stored under slotID. If any check fails,
 * the writers do nothing and getSlotCount returns -1. Every writer calls m_38946_ on f_36096_
 * after changing the slot.
 */
package com.lanravel.transportmod.accessibility.code;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class ScreenEvents {
    public static int getSlotCount(int slotID, Entity entity) {
        if (entity instanceof ServerPlayer player && player.f_36096_ instanceof Supplier<?> current
                && current.get() instanceof Map<?, ?> slots) {
            // slotID is boxed to an Integer key; a missing entry makes get return null, and the
            // call on it then throws NullPointerException.
            return ((Slot) slots.get(slotID)).m_7993_().m_41613_();
        }
        return -1;
    }

    public static void setSlot(int slotID, Item item, int count, Entity entity) {
        if (entity == null) return;
        if (entity instanceof ServerPlayer player && player.f_36096_ instanceof Supplier<?> current
                && current.get() instanceof Map<?, ?> slots) {
            ItemStack stack = new ItemStack(item);
            // count is passed unchanged to m_41764_; the overload below fixes it to 1.
            stack.m_41764_(count);
            ((Slot) slots.get(slotID)).m_5852_(stack);
            player.f_36096_.m_38946_();
        }
    }

    public static void setSlot(int slotID, Item item, Entity entity) {
        if (entity == null) return;
        if (entity instanceof ServerPlayer player && player.f_36096_ instanceof Supplier<?> current
                && current.get() instanceof Map<?, ?> slots) {
            ItemStack stack = new ItemStack(item);
            stack.m_41764_(1);
            ((Slot) slots.get(slotID)).m_5852_(stack);
            player.f_36096_.m_38946_();
        }
    }

    public static void setSlotEmpty(int slotID, Entity entity) {
        if (entity == null) return;
        if (entity instanceof ServerPlayer player && player.f_36096_ instanceof Supplier<?> current
                && current.get() instanceof Map<?, ?> slots) {
            // Same steps as setSlot, with the stack built from Blocks.f_50016_.m_5456_() and given
            // size 1.
            ItemStack stack = new ItemStack(Blocks.f_50016_.m_5456_());
            stack.m_41764_(1);
            ((Slot) slots.get(slotID)).m_5852_(stack);
            player.f_36096_.m_38946_();
        }
    }

    public static void shrinkSlot(int slotID, Entity player) {
        // A null player fails the instanceof test, so no separate guard is needed; each call
        // passes 1 to m_6201_.
        if (player instanceof ServerPlayer serverPlayer && serverPlayer.f_36096_ instanceof Supplier<?> current
                && current.get() instanceof Map<?, ?> slots) {
            ((Slot) slots.get(slotID)).m_6201_(1);
            serverPlayer.f_36096_.m_38946_();
        }
    }
}
