// Stand-in for the host (Minecraft): Slot (1.16), as the mod calls it; below the 1.17+ Slot, which holds both eras' names.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;

public class Slot extends net.minecraft.world.inventory.Slot {
    public Slot(IInventory inventory, int slot, int x, int y) {
        super(inventory, slot, x, y);
    }
}
