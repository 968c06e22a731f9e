/*
 * Builds the ticket machine menu on a two-slot ItemStackHandler that the menu owns, separate from
 * the block entity. A change in either slot calls TicketMachineEvents.slotItemChanged, and taking
 * from slot 1 calls finalItemTaken. Closing the menu empties both slots into the player's
 * inventory and drops what does not fit. x, y and z hold the player's position at the moment the
 * menu is built.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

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
 * Ticket machine menu: slot 0 takes the card to top up, slot 1 gives out the card or ticket; below
 * them the player's inventory. Both slots report changes to TicketMachineEvents, and what is left
 * in them goes back to the player when the menu closes.
 */
public class TicketMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
    public static final int stacks = 2;

    private final Map<Integer, Slot> customSlots = new HashMap<Integer, Slot>();
    private final IItemHandler internal;
    public final Level world;
    public final Player entity;
    public int x, y, z;

    public TicketMenu(int id, Inventory inv) {
        super(ModMenus.TICKET_MENU.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
        // The int casts truncate toward zero, so a player at x = -3.7 gives -3, not -4.
        this.x = (int) this.entity.m_20185_();
        this.y = (int) this.entity.m_20186_();
        this.z = (int) this.entity.m_20189_();
        this.internal = new ItemStackHandler(stacks);

        this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 133, 49) {
            @Override
            public void m_6654_() {
                super.m_6654_();
                slotChanged();
            }
        }));
        this.customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 151, 70) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Returning false for every stack keeps the player from placing anything in this
                // slot.
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // finalItemTaken runs before super completes the take.
                TicketMachineEvents.finalItemTaken(world, x, y, z, entity);
                super.m_142406_(player, stack);
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                slotChanged();
            }
        }));

        // The main inventory rows use indices 9 to 35; for example, row 2, column 8 is index 35,
        // drawn at (152, 144).
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 108 + row * 18));
        // The hotbar uses indices 0 to 8 on a single row at y = 166.
        for (int col = 0; col < 9; ++col)
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 166));
    }

    private void slotChanged() {
        TicketMachineEvents.slotItemChanged(world, x, y, z, entity);
    }

    public boolean m_6875_(Player player) {
        // Always valid, so the menu stays open at any distance from the machine.
        return true;
    }

    public ItemStack m_7648_(Player playerIn, int index) {
        // Shift-clicking moves nothing in this menu.
        return ItemStack.f_41583_;
    }

    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
        for (int i = 0; i < stacks; i++) {
            // Extracts the full count of each slot, which leaves the handler empty.
            ItemStack stack = internal.extractItem(i, internal.getStackInSlot(i).m_41613_(), false);
            // A stack still in slot 1 counts as taken, so the same finalItemTaken runs as when the
            // player clicks it out.
            if (i == 1 && !stack.m_41619_())
                TicketMachineEvents.finalItemTaken(world, x, y, z, entity);
            if (!stack.m_41619_()) {
                // m_36054_ shrinks the stack by the amount that fits; any remainder is dropped at
                // the player.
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
