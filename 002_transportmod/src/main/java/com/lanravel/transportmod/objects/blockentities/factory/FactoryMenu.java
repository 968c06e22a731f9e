/*
 * Builds a 23-slot menu on its own ItemStackHandler. The order slot and the palette slots refuse
 * both insertion and pickup; the output slot refuses insertion but lets items be taken. Changes to
 * slot 0 and clicks on palette slots reach FactoryEvents.slotItemChanged through a reentrancy
 * guard. Taking from slot 1, or closing with something still in it, calls
 * FactoryEvents.finalItemTaken. x, y, z are the player's truncated position, and FactoryBlock does
 * not replace them.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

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
 * Factory menu: slot 0 is the vehicle being ordered, slot 1 the finished vehicle (taking it pays
 * for it through FactoryEvents.finalItemTaken) and slots 2 to 22 the palette FactoryEvents fills;
 * clicking a palette slot picks that vehicle as the order. Below them the player's inventory.
 */
public class FactoryMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
    /**
     * Two working slots plus 21 palette slots, laid out 7 per row over 3 rows.
     */
    public static final int stacks = 23;

    private final Map<Integer, Slot> customSlots = new HashMap<Integer, Slot>();
    private final IItemHandler internal;
    public final Level world;
    public final Player entity;
    public int x, y, z;

    public FactoryMenu(int id, Inventory inv) {
        super(ModMenus.FACTORY_MENU.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.f_19853_;
        // The cast truncates, so 5.9 becomes 5; these are the coordinates FactoryEvents receives.
        this.x = (int) this.entity.m_20185_();
        this.y = (int) this.entity.m_20186_();
        this.z = (int) this.entity.m_20189_();
        this.internal = new ItemStackHandler(stacks);

        // The order slot is display only, and its change hook is how FactoryEvents learns the
        // order changed.
        this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 172, 53) {
            @Override
            public boolean m_8010_(Player playerIn) {
                return false;
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                slotChanged(0);
            }
        }));
        // The output slot can be taken from but not filled, and the payment hook runs after the
        // normal take handling.
        this.customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 220, 53) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                FactoryEvents.finalItemTaken(world, x, y, z, entity);
            }
        }));
        for (int i = 2; i < stacks; i++) {
            final int slotID = i;
            // Grid position: i=2 sits at 8,18 and i=9 starts row two at 8,36. For i=22, (22-2)%7=6
            // and (22-2)/7=2, which gives 116,54.
            this.customSlots.put(i, this.m_38897_(new SlotItemHandler(internal, i, 8 + ((i - 2) % 7) * 18, 18 + ((i - 2) / 7) * 18) {
                @Override
                public boolean m_8010_(Player playerIn) {
                    // A click on a palette item picks it as the order; the item itself stays.
                    slotChanged(slotID);
                    return false;
                }

                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false;
                }
            }));
        }

        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; ++col)
            this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
    }

    /**
     * FactoryEvents sets slots itself, which reports back here; those nested reports are skipped
     * so one change runs the handler once.
     */
    private boolean changing = false;

    private void slotChanged(int slotID) {
        if (changing)
            return;
        changing = true;
        // finally clears the flag even if FactoryEvents throws, so later changes are not ignored
        // from then on.
        try {
            FactoryEvents.slotItemChanged(slotID, world, x, y, z, entity);
        } finally {
            changing = false;
        }
    }

    public boolean m_6875_(Player player) {
        return true;
    }

    public ItemStack m_7648_(Player playerIn, int index) {
        return ItemStack.f_41583_;
    }

    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
        // Only slot 1 goes back to the player; the order and palette slots are left in the menu's
        // handler.
        ItemStack stack = internal.extractItem(1, internal.getStackInSlot(1).m_41613_(), false);
        if (!stack.m_41619_()) {
            // Payment runs before the item is handed over, and only when slot 1 actually held
            // something.
            FactoryEvents.finalItemTaken(world, x, y, z, entity);
            playerIn.m_150109_().m_36054_(stack);
            if (!stack.m_41619_())
                playerIn.m_36176_(stack, false);
        }
    }

    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}
