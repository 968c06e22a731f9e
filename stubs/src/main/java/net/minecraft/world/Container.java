// Stand-in for the host (Minecraft): Container, a store of item stacks by slot, as the mod calls it.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize */
    default int m_6643_() { return 0; }
    /** isEmpty */
    default boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false;
        return true;
    }
    /** getItem */
    default ItemStack m_8020_(int slot) { return ItemStack.f_41583_; }
    /** removeItem */
    default ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_8020_(slot);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = s.m_41777_();
        int n = Math.min(count, s.m_41613_());
        taken.m_41764_(n);
        s.m_41774_(n);
        m_6596_();
        return taken;
    }
    /** removeItemNoUpdate */
    default ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); m_6836_(slot, ItemStack.f_41583_); return s; }
    /** setItem */
    default void m_6836_(int slot, ItemStack stack) { }
    /** getMaxStackSize */
    default int m_6893_() { return 64; }
    /** setChanged */
    default void m_6596_() { }
    /** stillValid */
    default boolean m_6542_(Player player) { return true; }
    /** canPlaceItem */
    default boolean m_7013_(int slot, ItemStack stack) { return true; }
    /** clearContent */
    default void m_6211_() { for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.f_41583_); }
}
