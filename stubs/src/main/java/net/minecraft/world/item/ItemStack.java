// Stand-in for the host (Minecraft): ItemStack (1.17+), as the mod calls it; below the 1.16 ItemStack, which holds
// both eras' names on one state.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public class ItemStack extends net.minecraft.item.ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0, null);

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        super(item instanceof net.minecraft.item.Item i ? i : item == null ? null : item.m_5456_(), count, null);
    }

    public ItemStack(net.minecraft.item.Item item, int count, CompoundTag tag) {
        super(item, count, tag);
    }

    private ItemStack(net.minecraft.item.ItemStack shared) {
        super(shared);
    }

    /** The 1.17+ stack for a stack of either era: itself, or a view on the same state. */
    public static ItemStack of(net.minecraft.item.ItemStack stack) {
        if (stack == null || stack instanceof ItemStack) return (ItemStack) stack;
        return new ItemStack(stack);
    }
}
