// Stand-in for the host (Minecraft): ContainerHelper, saving and loading a list of stacks, as the mod calls it.
package net.minecraft.world;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    /** saveAllItems: each non-empty stack under "Items", by its slot */
    public static CompoundTag m_18973_(CompoundTag tag, List<? extends net.minecraft.item.ItemStack> stacks) {
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++) {
            net.minecraft.item.ItemStack s = stacks.get(i);
            if (s != null && !s.m_41619_()) items.m_128365_(Integer.toString(i), s.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Items", items);
        return tag;
    }

    /** loadAllItems */
    @SuppressWarnings("unchecked")
    public static void m_18980_(CompoundTag tag, List<? extends net.minecraft.item.ItemStack> stacks) {
        CompoundTag items = tag.m_128469_("Items");
        List<net.minecraft.item.ItemStack> l = (List<net.minecraft.item.ItemStack>) stacks;
        for (String k : items.getAllKeys()) {
            int i = Integer.parseInt(k);
            if (i >= 0 && i < l.size()) l.set(i, ItemStack.m_41712_(items.m_128469_(k)));
        }
    }
}
