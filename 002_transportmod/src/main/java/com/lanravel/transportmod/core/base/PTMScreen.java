/*
 * Opens container screens through NetworkHooks.openScreen and reads or writes slots of a player.
 * The slot methods treat the Player field f_36096_ as a Supplier whose result is a Map from slot
 * ID to Slot. When the entity or that object doesn't fit, they return a default. The
 * Blocks.f_50016_ item is the empty marker: setSlotEmpty writes it, isSlotEmpty compares against
 * it, and getSlot falls back to it. Each write calls m_38946_ on f_36096_ after changing the slot.
 */
package com.lanravel.transportmod.core.base;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkHooks;

public class PTMScreen {
    /**
     * Only a ServerPlayer gets a screen; any other entity returns with no effect. The (int) casts
     * round toward zero, so x -1.5 becomes -1, not -2.
     */
    public static void open(AbstractContainerMenu menu, Entity player, double x, double y, double z, String data) {
        if (player == null) return;
        if (player instanceof ServerPlayer serverPlayer) {
            BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    // A null data becomes an empty string rather than failing.
                    String component = data;
                    if (data == null) component = "";
                    return Component.m_237113_(component);
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
                    // The id, inventory and player are ignored and the menu passed to open is
                    // returned, so the caller must construct the menu first.
                    return menu;
                }
            }, pos);
        }
    }

    public static void close(Entity entity) {
        if (entity == null) return;
        if (entity instanceof Player e) {
            e.m_6915_();
        }
    }

    /**
     * Returns -1 for a null or non-player entity, or when no slot map is exposed. slotID must be a
     * key of the map, because Map.get returns null for a missing key and the chained call then
     * throws.
     */
    public static int getSlotCount(int slotID, Entity entity) {
        if (entity instanceof Player player && player.f_36096_ instanceof Supplier<?> _current) {
            Object _slots = _current.get();
            if (_slots instanceof Map<?,?> _slotMap) {
                return ((Slot) _slotMap.get(slotID)).m_7993_().m_41613_();
            }
        }
        return -1;
    }

    public static void setSlot(int slotID, Item item, int count, Entity entity) {
        if (entity == null) return;
        if (entity instanceof Player player && player.f_36096_ instanceof Supplier<?> _current) {
            Object _slots = _current.get();
            if (_slots instanceof Map<?,?> _slotMap) {
                ItemStack stack = new ItemStack(item);
                stack.m_41764_(count);
                ((Slot) _slotMap.get(slotID)).m_5852_(stack);
                player.f_36096_.m_38946_();
            }
        }
    }

    /**
     * Behaves like the counted overload but passes 1 to m_41764_.
     */
    public static void setSlot(int slotID, Item item, Entity entity) {
        if (entity == null) return;
        if (entity instanceof Player player && player.f_36096_ instanceof Supplier<?> _current) {
            Object _slots = _current.get();
            if (_slots instanceof Map<?,?> _slotMap) {
                ItemStack stack = new ItemStack(item);
                stack.m_41764_(1);
                ((Slot) _slotMap.get(slotID)).m_5852_(stack);
                player.f_36096_.m_38946_();
            }
        }
    }

    public static void setSlotEmpty(int slotID, Entity entity) {
        if (entity == null) return;
        if (entity instanceof Player player && player.f_36096_ instanceof Supplier<?> _current) {
            Object _slots = _current.get();
            if (_slots instanceof Map<?,?> _slotMap) {
                ItemStack stack = new ItemStack(Blocks.f_50016_.m_5456_());
                stack.m_41764_(1);
                ((Slot) _slotMap.get(slotID)).m_5852_(stack);
                player.f_36096_.m_38946_();
            }
        }
    }

    /**
     * There is no explicit null check because instanceof is false for null.
     */
    public static void shrinkSlot(int slotID, Entity player) {
        if (player instanceof Player _player && _player.f_36096_ instanceof Supplier<?> _current) {
            Object _slots = _current.get();
            if (_slots instanceof Map<?,?> _slotMap) {
                ((Slot) _slotMap.get(slotID)).m_6201_(1);
                _player.f_36096_.m_38946_();
            }
        }
    }

    /**
     * Returns the empty marker for a null or non-player entity, so a missing player reads here
     * like an empty slot.
     */
    public static Item getSlot(int slotId, Entity entity) {
        if (entity instanceof Player p && p.f_36096_ instanceof Supplier _current) {
            Object _slots = _current.get();
            if (_slots instanceof Map _slotMap)
                return ((Slot) _slotMap.get(slotId)).m_7993_().m_41720_();
        }
        return Blocks.f_50016_.m_5456_();
    }

    /**
     * Items are compared by identity, so the stack count plays no part. Unlike getSlot, a null or
     * non-player entity yields false here.
     */
    public static boolean isSlotEmpty(int slotID, Entity entity) {
        if (entity instanceof Player player && player.f_36096_ instanceof Supplier<?> _current) {
            Object _slots = _current.get();
            if (_slots instanceof Map<?,?> _slotMap) {
                return ((Slot) _slotMap.get(slotID)).m_7993_().m_41720_() == Blocks.f_50016_.m_5456_();
            }
        }
        return false;
    }
}
