// Stand-in for the host (Minecraft): Ingredient, as the mod calls it.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

public class Ingredient {
    /**
     * With no items nothing matches here; the host's empty ingredient matches an empty stack.
     */
    protected final List<net.minecraft.item.Item> items = new ArrayList<>();

    protected Ingredient(List<net.minecraft.item.Item> items) {
        this.items.addAll(items);
    }

    /** of */
    public static Ingredient m_43929_(net.minecraft.world.level.ItemLike... items) {
        List<net.minecraft.item.Item> l = new ArrayList<>();
        for (net.minecraft.world.level.ItemLike i : items) l.add(i.m_5456_());
        return new net.minecraft.item.crafting.Ingredient(l);
    }

    /** test */
    public boolean test(net.minecraft.item.ItemStack stack) { return stack != null && items.contains(stack.func_77973_b()); }
}
