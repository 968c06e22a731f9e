// Stand-in for the host (Minecraft): Slot, one slot of a menu over a container, as the mod calls it; holds the 1.16
// names too (the 1.16 Slot sits below it).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /** container */
    public final Container f_40218_;
    private final int slot;
    /** index: the slot's number in its menu */
    public int f_40219_;
    /** x, y */
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** getItem */
    public ItemStack m_7993_() { return f_40218_ == null ? ItemStack.f_41583_ : f_40218_.m_8020_(slot); }
    /** getStack (1.16) */
    public net.minecraft.item.ItemStack func_75211_c() { return m_7993_(); }
    /** set */
    public void m_5852_(ItemStack stack) { if (f_40218_ != null) f_40218_.m_6836_(slot, stack); m_6654_(); }
    /** putStack (1.16) */
    public void func_75215_d(net.minecraft.item.ItemStack stack) { m_5852_(ItemStack.of(stack)); }
    /** remove */
    public ItemStack m_6201_(int count) { return f_40218_ == null ? ItemStack.f_41583_ : f_40218_.m_7407_(slot, count); }
    /** decrStackSize (1.16) */
    public net.minecraft.item.ItemStack func_75209_a(int count) { return m_6201_(count); }
    /** setChanged */
    public void m_6654_() { if (f_40218_ != null) f_40218_.m_6596_(); }
    /** onTake */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }
    /** mayPickup */
    public boolean m_8010_(Player player) { return true; }
    /** getMaxStackSize */
    public int m_6641_() { return f_40218_ == null ? 64 : f_40218_.m_6893_(); }
}
