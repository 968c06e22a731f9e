// Stand-in for the host (Minecraft): Inventory, a player's inventory, as the mod calls it; holds the 1.16 names too
// (PlayerInventory sits below it).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only the 36 main slots, without Minecraft's armor and offhand slots, so its size is 36,
 * not 41.
 */
public class Inventory implements net.minecraft.world.Container {
    public static final int INVENTORY_SIZE = 36;
    /** player */
    public final Player f_35978_;
    /** player (1.16) */
    public final net.minecraft.entity.player.PlayerEntity field_70458_d;
    /** selected / currentItem */
    public int f_35977_;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.f_41583_));
    private int changes;

    public Inventory(Player player) {
        this.f_35978_ = player;
        this.field_70458_d = player instanceof net.minecraft.entity.player.PlayerEntity p ? p : null;
    }

    /** getContainerSize */
    @Override public int m_6643_() { return INVENTORY_SIZE; }
    /** getItem */
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_; }
    /** getStackInSlot (1.16) */
    public net.minecraft.item.ItemStack func_70301_a(int slot) { return m_8020_(slot); }
    /** setItem */
    public void m_6836_(int slot, ItemStack stack) { if (slot >= 0 && slot < items.size()) items.set(slot, stack == null ? ItemStack.f_41583_ : stack); m_6596_(); }
    /** setInventorySlotContents (1.16) */
    public void func_70299_a(int slot, net.minecraft.item.ItemStack stack) { m_6836_(slot, ItemStack.of(stack)); }
    /** getSelected */
    public ItemStack m_36056_() { return m_8020_(f_35977_); }
    /** add: into the first stack of the same item with room, else the first empty slot */
    public boolean m_36054_(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        for (ItemStack s : items) {
            if (!s.m_41619_() && s.func_77973_b() == stack.func_77973_b() && java.util.Objects.equals(s.m_41783_(), stack.m_41783_())
                    && s.m_41613_() < s.m_41741_()) {
                int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(n);
                stack.m_41774_(n);
                if (stack.m_41619_()) { m_6596_(); return true; }
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) {
                // The whole remaining stack lands in one empty slot even past its maximum size,
                // where Minecraft splits it across slots.
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
                m_6596_();
                return true;
            }
        }
        return false;
    }
    /** clearContent */
    public void m_6211_() { Collections.fill(items, ItemStack.f_41583_); m_6596_(); }
    /** setChanged */
    public void m_6596_() { changes++; }
    /** markDirty (1.16) */
    public void func_70296_d() { m_6596_(); }
}
