/*
 * Builds a two-slot container whose slots sit on a fresh ItemStackHandler owned by the menu, not
 * by a block, so their items exist only while the menu is open. Each change to either slot calls
 * ATMEvents.slotItemChanged with the slot id and the stored x, y, z. Those coordinates are the
 * player's own position, truncated when the menu is built. On close, whatever is left in both
 * slots goes into the player's inventory, and any part that does not fit is dropped.
 */
package com.lanravel.transportmod.objects.blockentities.atm;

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
 * ATM menu: slot 0 takes blocks (sand, wood, stone) and slot 1 items (coal, ores, gems), both
 * valued by ATMEvents on every change; below them the player's inventory. Whatever is still in the
 * two slots goes back to the player when the menu closes.
 */
public class ATMMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
    /**
     * Number of menu-owned slots; it sizes internal and bounds the loop that empties the slots on
     * close.
     */
    public static final int stacks = 2;

    private final Map<Integer, Slot> customSlots = new HashMap<Integer, Slot>();
    private final IItemHandler internal;
    public final Level world;
    public final Player entity;
    public int x, y, z;

    public ATMMenu(int id, Inventory inv) {
        super(ModMenus.ATM_MENU.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
        // The int cast truncates toward zero, so 12.7 becomes 12 and -3.4 becomes -3; these are
        // the coordinates ATMEvents later receives.
        this.x = (int) this.entity.m_20185_();
        this.y = (int) this.entity.m_20186_();
        this.z = (int) this.entity.m_20189_();
        this.internal = new ItemStackHandler(stacks);

        // The override calls the normal change handling first and reports to ATMEvents afterwards,
        // so the handler already sees the slot's new content.
        this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 26, 21) {
            @Override
            public void m_6654_() {
                super.m_6654_();
                slotChanged(0);
            }
        }));
        this.customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 26, 45) {
            @Override
            public void m_6654_() {
                super.m_6654_();
                slotChanged(1);
            }
        }));

        // Main inventory rows: index col + (row+1)*9 gives 9 to 35, so row 1, col 4 is index 22,
        // drawn at 8+4*18=80, 84+18=102.
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        // Hotbar indices 0 to 8 sit in one row at y 142, below the main inventory.
        for (int col = 0; col < 9; ++col)
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
    }

    private void slotChanged(int slotID) {
        ATMEvents.slotItemChanged(slotID, world, x, y, z, entity);
    }

    public boolean m_6875_(Player player) {
        return true;
    }

    public ItemStack m_7648_(Player playerIn, int index) {
        return ItemStack.f_41583_;
    }

    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
        for (int i = 0; i < stacks; i++) {
            // Extracts the full count of the slot. The add call leaves any part that did not fit
            // in stack, and that remainder is dropped near the player.
            ItemStack stack = internal.extractItem(i, internal.getStackInSlot(i).m_41613_(), false);
            if (!stack.m_41619_()) {
                playerIn.m_150109_().m_36054_(stack);
                if (!stack.m_41619_())
                    playerIn.m_36176_(stack, false);
            }
        }
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}
