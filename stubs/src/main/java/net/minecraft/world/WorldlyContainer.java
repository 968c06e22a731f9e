// Stand-in for the host (Minecraft): WorldlyContainer, a container open to each side, as the mod calls it.
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
    /** getSlotsForFace */
    int[] m_7071_(Direction side);
    /** canPlaceItemThroughFace */
    boolean m_7155_(int slot, ItemStack stack, Direction side);
    /** canTakeItemThroughFace */
    boolean m_7157_(int slot, ItemStack stack, Direction side);
}
