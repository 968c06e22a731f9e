// Stand-in for the host (Minecraft): IInventory (1.16), as the mod calls it; a Container whose 1.17+ names answer
// with the 1.16 ones, so one inventory serves both.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike the 1.16 interface, where size, slot reads and writes, isEmpty, markDirty,
 * isUsableByPlayer and clear have no body, this stub supplies defaults: zero slots, empty stacks,
 * ignored writes and always usable.
 */
public interface IInventory extends net.minecraft.world.Container {
    /** getSizeInventory */
    default int func_70302_i_() { return 0; }
    /** isEmpty */
    default boolean func_191420_l() {
        for (int i = 0; i < func_70302_i_(); i++) if (!func_70301_a(i).func_190926_b()) return false;
        return true;
    }
    /** getStackInSlot */
    default ItemStack func_70301_a(int slot) { return ItemStack.field_190927_a; }
    /** decrStackSize */
    default ItemStack func_70298_a(int slot, int count) { return net.minecraft.world.Container.super.m_7407_(slot, count); }
    /** removeStackFromSlot */
    default ItemStack func_70304_b(int slot) { ItemStack s = func_70301_a(slot); func_70299_a(slot, ItemStack.field_190927_a); return s; }
    /** setInventorySlotContents */
    default void func_70299_a(int slot, ItemStack stack) { }
    /** getInventoryStackLimit */
    default int func_70297_j_() { return 64; }
    /** markDirty */
    default void func_70296_d() { }
    /** isUsableByPlayer */
    default boolean func_70300_a(PlayerEntity player) { return true; }
    /** isItemValidForSlot */
    default boolean func_94041_b(int slot, ItemStack stack) { return true; }
    /** clear */
    default void func_174888_l() { for (int i = 0; i < func_70302_i_(); i++) func_70299_a(i, ItemStack.field_190927_a); }

    @Override default int m_6643_() { return func_70302_i_(); }
    @Override default boolean m_7983_() { return func_191420_l(); }
    @Override default net.minecraft.world.item.ItemStack m_8020_(int slot) { return net.minecraft.world.item.ItemStack.of(func_70301_a(slot)); }
    @Override default net.minecraft.world.item.ItemStack m_7407_(int slot, int count) { return net.minecraft.world.item.ItemStack.of(func_70298_a(slot, count)); }
    @Override default net.minecraft.world.item.ItemStack m_8016_(int slot) { return net.minecraft.world.item.ItemStack.of(func_70304_b(slot)); }
    @Override default void m_6836_(int slot, net.minecraft.world.item.ItemStack stack) { func_70299_a(slot, stack); }
    @Override default int m_6893_() { return func_70297_j_(); }
    @Override default void m_6596_() { func_70296_d(); }
    @Override default boolean m_6542_(Player player) { return !(player instanceof PlayerEntity p) || func_70300_a(p); }
    @Override default boolean m_7013_(int slot, net.minecraft.world.item.ItemStack stack) { return func_94041_b(slot, stack); }
    @Override default void m_6211_() { func_174888_l(); }
}
