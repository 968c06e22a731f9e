/*
 * Container menu that lays out ten fixed entries in two columns of five, backed by a ten-slot
 * ItemStackHandler created in the constructor. Each slot is an anonymous SlotItemHandler whose
 * three overrides return false, false and a newly built stack of a fixed block or item, so what
 * m_7993_ reports comes from code rather than from the handler. The slots are added through
 * m_38897_, and the returned slots are kept in customSlots under the same number as their handler
 * index and handed out by get().
 */
package com.lanravel.transportmod.network.computer.menu;

import com.lanravel.transportmod.core.init.ModMenus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class CMenu3 extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {

    /**
     * Key is the slot number 0 to 9, equal to the handler index given to each SlotItemHandler.
     */
    private final Map<Integer, Slot> customSlots = new HashMap<Integer, Slot>();
    /**
     * Holds ten stacks, one for each slot index 0 to 9 used below.
     */
    private final IItemHandler internal;
    public final Level world;
    public final Player entity;
    /**
     * Not assigned by the constructor, so they stay 0 unless other code sets them.
     */
    public int x, y, z;
    
    /**
     * Column x positions: slots 0 to 4 sit at c1 (15), slots 5 to 9 at c2 (150).
     */
    private final int c1 = 15;
    private final int c2 = 150;
    private final int sp = 26;
    /**
     * Row y positions step by 26 from 28: 28, 54, 80, 106 and 132, so slot 3 sits at (15, 106) and
     * slot 8 at (150, 106).
     */
    private final int r1 = 28;
    private final int r2 = 54;
    private final int r3 = 80;
    private final int r4 = 106;
    private final int r5 = 132;

    /**
     * id goes straight to the superclass with the CMENU_3 type; the player and level both come
     * from inv.f_35978_, which must be non-null because its f_19853_ is read directly.
     */
    public CMenu3(int id, Inventory inv) {
        super(ModMenus.CMENU_3.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
        internal = new ItemStackHandler(10);
        // Every slot follows this pattern; only the index, the position and the stack built in
        // m_7993_ differ.
        this.customSlots.put(0, m_38897_(new SlotItemHandler(internal, 0, c1, r1) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }
            
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            // A new ItemStack is built on every call, so no single instance is handed out twice.
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Blocks.f_49992_);
            }
        }));
        this.customSlots.put(1, m_38897_(new SlotItemHandler(internal, 1, c1, r2) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Blocks.f_50001_);
            }
        }));
        // Slots 0 to 4 fill the left column from top to bottom, r1 to r5.
        this.customSlots.put(2, m_38897_(new SlotItemHandler(internal, 2, c1, r3) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Blocks.f_50069_);
            }
        }));
        this.customSlots.put(3, m_38897_(new SlotItemHandler(internal, 3, c1, r4) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Items.f_42413_);
            }
        }));
        this.customSlots.put(4, m_38897_(new SlotItemHandler(internal, 4, c1, r5) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Items.f_42416_);
            }
        }));
        // The right column begins here at c2 and restarts at row r1.
        this.customSlots.put(5, m_38897_(new SlotItemHandler(internal, 5, c2, r1) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Items.f_42417_);
            }
        }));
        this.customSlots.put(6, m_38897_(new SlotItemHandler(internal, 6, c2, r2) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Items.f_42534_);
            }
        }));
        this.customSlots.put(7, m_38897_(new SlotItemHandler(internal, 7, c2, r3) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Items.f_42451_);
            }
        }));
        this.customSlots.put(8, m_38897_(new SlotItemHandler(internal, 8, c2, r4) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Items.f_42616_);
            }
        }));
        this.customSlots.put(9, m_38897_(new SlotItemHandler(internal, 9, c2, r5) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }
            
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
            
            @Override
            public ItemStack m_7993_() {
                return new ItemStack(Items.f_42415_);
            }
        }));
    }

    /**
     * Returns true for any player, with no distance or level check.
     */
    public boolean m_6875_(Player player) {
        return true;
    }

    /**
     * Ignores both arguments and returns ItemStack.f_41583_ for every index.
     */
    public ItemStack m_7648_(Player playerIn, int index) {
        return ItemStack.f_41583_;
    }

    /**
     * Returns the map itself, so changes made through it reach this menu's customSlots.
     */
    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}
