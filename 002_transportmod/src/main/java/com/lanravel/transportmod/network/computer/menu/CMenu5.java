/*
 * Defines a menu of nine slots laid out in two columns, backed by a nine-entry ItemStackHandler
 * that starts empty and is never written here. Each slot ignores the handler's contents and
 * reports a fresh stack of one fixed mod item from m_7993_, while m_8010_ and m_5857_ return
 * false. The constructor registers the slots in index order 0–8 through m_38897_ and stores them
 * in customSlots, which get() hands out.
 */
package com.lanravel.transportmod.network.computer.menu;

import com.lanravel.transportmod.core.init.ModItems;
import com.lanravel.transportmod.core.init.ModMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Implements Supplier so that get() returns customSlots, the same map filled in the constructor,
 * keyed by handler index.
 */
public class CMenu5 extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>>
{
    /**
     * customSlots maps each index 0–8 to the Slot returned by m_38897_. internal is the nine-entry
     * handler those slots wrap.
     */
    private final Map<Integer, Slot> customSlots = new HashMap<>();    private final IItemHandler internal;
    public final Level world;
    public final Player entity;
    public int x, y, z;
    /**
     * c1 and c2 are the x positions of the left and right columns, and r1–r5 are row y positions
     * 26 apart. Example: slot 7 uses c2 and r3, so it sits at (150, 80).
     */
    private final int c1 = 15, c2 = 150, sp = 26, r1 = 28, r2 = 54, r3 = 80, r4 = 106, r5 = 132;


    public CMenu5(int id, Inventory inv)
    {
        super(ModMenus.CMENU_5.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
        // A capacity of 9 matches the indices 0–8 used below; a slot index of 9 or more would fall
        // outside this handler.
        this.internal = new ItemStackHandler(9);

        // Each anonymous slot returns false from m_8010_ and m_5857_ for any player or stack. It
        // builds a new stack of its fixed item on every m_7993_ call, so what it reports never
        // depends on internal.
        customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, c1, r1) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.LONG_TROLLEYBUS.get());}
        }));
        customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, c1, r2) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.OLD_TRAM.get());}
        }));
        customSlots.put(2, this.m_38897_(new SlotItemHandler(internal, 2, c1, r3) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.MODERN_TRAM.get());}
        }));
        customSlots.put(3, this.m_38897_(new SlotItemHandler(internal, 3, c1, r4) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.TRAIN_A.get());}
        }));
        customSlots.put(4, this.m_38897_(new SlotItemHandler(internal, 4, c1, r5) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.TRAIN_B.get());}
        }));
        customSlots.put(5, this.m_38897_(new SlotItemHandler(internal, 5, c2, r1) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.TRAIN_C.get());}
        }));
        customSlots.put(6, this.m_38897_(new SlotItemHandler(internal, 6, c2, r2) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.TRAIN_D.get());}
        }));
        customSlots.put(7, this.m_38897_(new SlotItemHandler(internal, 7, c2, r3) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.TRAIN_E.get());}
        }));
        // The right column stops at r4, so index 8 is its fourth and last slot; r5 is used only by
        // index 4 in the left column.
        customSlots.put(8, this.m_38897_(new SlotItemHandler(internal, 8,c2, r4) {@Override public boolean m_8010_(Player playerIn) {return false;}@Override public boolean m_5857_(ItemStack stack) {return false;}@Override public ItemStack m_7993_() {return new ItemStack(ModItems.SKYWAY_ITEM.get());}
        }));
    }


    /**
     * Returns true for any player.
     */
    @Override
    public boolean m_6875_(Player playerIn)
    {
        return true;
    }

    /**
     * Returns ItemStack.f_41583_ for any index, without reading or changing any slot.
     */
    @Override
    public ItemStack m_7648_(Player playerIn, int index)
    {
        return ItemStack.f_41583_;
    }

    @Override
    public Map<Integer, Slot> get()
    {
        return customSlots;
    }
}
