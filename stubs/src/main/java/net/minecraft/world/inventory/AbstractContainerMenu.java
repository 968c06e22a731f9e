// Stand-in for the host (Minecraft): AbstractContainerMenu, a menu with slots, as the mod calls it; holds the 1.16
// names too (the 1.16 Container sits below it).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    /** containerId / windowId */
    public final int f_38840_, field_75152_c;
    /** slots / inventorySlots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final List<net.minecraft.inventory.container.Slot> field_75151_b;
    private int broadcasts;

    @SuppressWarnings("unchecked")
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
        this.field_75152_c = containerId;
        this.field_75151_b = (List<net.minecraft.inventory.container.Slot>) (List<?>) f_38839_;
    }

    /** getType */
    public MenuType<?> m_6772_() { return menuType; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }
    /** addSlot (1.16) */
    protected net.minecraft.inventory.container.Slot func_75146_a(net.minecraft.inventory.container.Slot slot) {
        m_38897_(slot);
        return slot;
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);
    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** broadcastChanges: the client's menu takes the slots at each sync (ClientLevel.sync) anyway; counts the calls */
    public void m_38946_() { broadcasts++; }
    /** The client's menu takes the server menu's slots: each slot whose stack differs is set to a copy. */
    public void takeSlots(AbstractContainerMenu server) {
        for (int i = 0; i < Math.min(f_38839_.size(), server.f_38839_.size()); i++) {
            ItemStack stack = server.f_38839_.get(i).m_7993_();
            if (!stack.m_41739_(new CompoundTag()).equals(f_38839_.get(i).m_7993_().m_41739_(new CompoundTag())))
                f_38839_.get(i).m_5852_(stack.m_41777_());
        }
    }
    /** detectAndSendChanges (1.16) */
    public void func_75142_b() { m_38946_(); }
    /** removed: called when the player closes the menu */
    public void m_6877_(Player player) { }
}
