// Stand-in for the host (Minecraft): Ingredient (1.16), as the mod calls it; a 1.17+ Ingredient so one serves both.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

public class Ingredient extends net.minecraft.world.item.crafting.Ingredient {
    public Ingredient(List<net.minecraft.item.Item> items) {
        super(items);
    }

    /** fromItems */
    public static Ingredient func_199804_a(net.minecraft.util.IItemProvider... items) {
        List<net.minecraft.item.Item> l = new ArrayList<>();
        for (net.minecraft.util.IItemProvider i : items) l.add(i.func_199767_j());
        return new Ingredient(l);
    }
}
