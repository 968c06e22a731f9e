/*
 * Holds the server-side rules of the ticket machine menu. buttonClicked fills output slot 2 from
 * what is in input slots 0 and 1, slotItemChanged plays an entry sound, and finalItemTaken calls
 * func_195068_e(10) on a player. Every slot helper reaches the player's open container through
 * field_71070_bA and works on it only when that container is a Supplier whose value is a Map of
 * Slots keyed by index. Reads, clearing and shrinking require a ServerPlayerEntity, while setSlot
 * accepts any PlayerEntity. In every other case reads yield ItemStack.field_190927_a and writes do
 * nothing.
 */
package com.lanravel.transportmod.objects.tileentities.ticket_machine;

import com.lanravel.transportmod.accessibility.code.WorldEvents;
import com.lanravel.transportmod.init.ModItems;
import com.lanravel.transportmod.init.ModNetwork;
import com.lanravel.transportmod.init.ModSounds;
import com.lanravel.transportmod.network.nbt.IntNBTServerboundPacket;
import com.lanravel.transportmod.objects.items.Card;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class TicketMachineEvents {
    /**
     * The branches are tried in order and only the first match acts. Every successful branch
     * requires slot 2 to be empty, because setSlot replaces the slot's stack outright and would
     * otherwise destroy what is already there.
     */
    public static void buttonClicked(World world, Entity entity, int windowID) {
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();
        // Case 1 needs a CARD in slot 1, either field_151045_i or field_151166_bC in slot 0, and
        // an empty slot 2. It stores 10 under Card.name in the player's persistent data, puts one
        // CARD in slot 2 and takes one item from each input.
        if (getSlot(1, entity) == ModItems.CARD.get() && (getSlot(0, entity) == Items.field_151045_i || getSlot(0, entity) == Items.field_151166_bC) && isSlotEmpty(2, entity)) {
            if (entity instanceof ServerPlayerEntity) {
                entity.getPersistentData().func_74768_a(Card.name, 10);
                if (entity.field_70170_p.field_72995_K)
                    ModNetwork.PACKET_HANDLER.sendToServer(new IntNBTServerboundPacket(Card.name, 10, entity));
            }
            setSlot(2, (Item) ModItems.CARD.get(), 1, entity);
            shrinkSlot(1, entity);
            shrinkSlot(0, entity);
            WorldEvents.playSoundB((SoundEvent) ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);
        } else if ((getSlot(0, entity) == Items.field_151045_i || getSlot(0, entity) == Items.field_151166_bC) && isSlotEmpty(1, entity) && isSlotEmpty(2, entity)) {
            setSlot(2, (Item) ModItems.CARD.get(), 1, entity);
            shrinkSlot(0, entity);
            WorldEvents.playSoundB((SoundEvent) ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);
        } else if (!isSlotEmpty(0, entity) && isSlotEmpty(1, entity) && isSlotEmpty(2, entity)) {
            // The count is read while slot 0 still holds its stack. Clearing the slot first would
            // make getSlotCount return 0.
            setSlot(2, (Item)ModItems.TICKET_VALID .get(), getSlotCount(0, entity), entity);
            setSlotEmpty(0, entity);
            WorldEvents.playSoundB((SoundEvent) ModSounds.TICKET_MACHINE_SUCCESS.get(), world, x, y, z);
            WorldEvents.playSoundB((SoundEvent) ModSounds.TICKET_PRINT.get(), world, x, y, z);
        } else if (!world.field_72995_K) {
            WorldEvents.playSoundB((SoundEvent) ModSounds.TICKET_MACHINE_FAIL.get(), world, x, y, z);
        }
    }
    public static void slotItemChanged(int slotId, World world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // This covers input slots 0 and 1, and any negative id. A change in output slot 2 plays no
        // sound.
        if (slotId <= 1) {
            WorldEvents.playSoundB((SoundEvent) ModSounds.TICKET_ENTRY.get(), world, x, y, z);
        }
    }
    public static void finalItemTaken(World world, double x, double y, double z, Entity entity) {
        if (entity instanceof PlayerEntity) {
            ((PlayerEntity) entity).func_195068_e(10);
        }
    }
    /**
     * When the container lookup fails, the anonymous helper returns the empty stack. Its
     * func_77973_b result then fails every item comparison in buttonClicked.
     */
    private static Item getSlot(int slotID, Entity entity) {
        return (new Object() {
            public ItemStack getItemStack(int sltid) {
                Entity _ent = entity;
                if (_ent instanceof ServerPlayerEntity) {
                    Container _current = ((ServerPlayerEntity)_ent).field_71070_bA;
                    if (_current instanceof Supplier) {
                        Object invobj = ((Supplier)_current).get();
                        if (invobj instanceof Map)
                            return ((Slot)((Map)invobj).get(sltid)).func_75211_c();
                    }
                }
                return ItemStack.field_190927_a;
            }
        }).getItemStack(slotID).func_77973_b();
    }
    private static boolean isSlotEmpty(int slotID, Entity entity) {
        if (new Object() {
            public ItemStack getItemStack(int sltid) {
                Entity _ent = entity;
                if (_ent instanceof ServerPlayerEntity) {
                    Container _current = ((ServerPlayerEntity)_ent).field_71070_bA;
                    if (_current instanceof Supplier) {
                        Object invobj = ((Supplier)_current).get();
                        if (invobj instanceof Map)
                            return ((Slot)((Map)invobj).get(sltid)).func_75211_c();
                    }
                }
                return ItemStack.field_190927_a;
            }
        }.getItemStack(slotID).func_190916_E() == 0) {
            return true;
        } else {
            return false;
        }
    }
    private static void setSlotEmpty(int slotID, Entity entity) {
        if (entity instanceof ServerPlayerEntity) {
            Container _current = ((ServerPlayerEntity)entity).field_71070_bA;
            if (_current instanceof Supplier) {
                Object invobj = ((Supplier)_current).get();
                if (invobj instanceof Map) {
                    (((Slot)((Map)invobj).get(slotID))).func_75215_d(ItemStack.field_190927_a);
                    // Each slot writer calls func_75142_b on the container right after changing a
                    // slot.
                    _current.func_75142_b();
                }
            }
        }
    }
    private static void setSlot(int slotID, Item item, int count, Entity entity) {
        if (entity instanceof PlayerEntity) {
            Container _current = ((PlayerEntity)entity).field_71070_bA;
            if (_current instanceof Supplier) {
                Object invobj = ((Supplier)_current).get();
                if (invobj instanceof Map) {
                    // A fresh stack is built and given the count, and the slot's previous stack is
                    // discarded rather than merged.
                    ItemStack _setstack = new ItemStack(item);
                    _setstack.func_190920_e(count);
                    (((Slot)((Map)invobj).get(slotID))).func_75215_d(_setstack);
                    _current.func_75142_b();
                }
            }
        }
    }
    private static void shrinkSlot(int slotID, Entity entity) {
        Entity _ent = entity;
        if (_ent instanceof ServerPlayerEntity) {
            Container _current = ((ServerPlayerEntity)_ent).field_71070_bA;
            if (_current instanceof Supplier) {
                Object invobj = ((Supplier)_current).get();
                if (invobj instanceof Map) {
                    (((Slot)((Map)invobj).get(slotID))).func_75209_a(1);
                    _current.func_75142_b();
                }
            }
        }
    }
    /**
     * Returns 0 when the player is not a ServerPlayerEntity or the container is not a Supplier of
     * a Map.
     */
    private static int getSlotCount(int slotID, Entity entity) {
        return (new Object() {
            public ItemStack getItemStack(int sltid) {
                Entity _ent = entity;
                if (_ent instanceof ServerPlayerEntity) {
                    Container _current = ((ServerPlayerEntity)_ent).field_71070_bA;
                    if (_current instanceof Supplier) {
                        Object invobj = ((Supplier)_current).get();
                        if (invobj instanceof Map)
                            return ((Slot)((Map)invobj).get(sltid)).func_75211_c();
                    }
                }
                return ItemStack.field_190927_a;
            }
        }).getItemStack(slotID).func_190916_E();
    }
}
