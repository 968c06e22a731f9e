// Stand-in for the host (Minecraft): Inventory (1.16), a plain inventory of a fixed number of slots, as the mod calls it.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class Inventory implements IInventory {
    private final ItemStack[] stacks;

    public Inventory(int size) {
        this.stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    @Override public int func_70302_i_() { return stacks.length; }
    @Override public ItemStack func_70301_a(int slot) { return stacks[slot]; }
    @Override public void func_70299_a(int slot, ItemStack stack) { stacks[slot] = stack; }
}
