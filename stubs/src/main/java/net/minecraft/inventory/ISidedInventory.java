// Stand-in for the host (Minecraft): ISidedInventory (1.16), as the mod calls it; also a WorldlyContainer whose 1.17+
// names answer with the 1.16 ones.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;

public interface ISidedInventory extends IInventory, net.minecraft.world.WorldlyContainer {
    /** getSlotsForFace */
    int[] func_180463_a(Direction side);
    /** canInsertItem */
    boolean func_180462_a(int slot, ItemStack stack, Direction side);
    /** canExtractItem */
    boolean func_180461_b(int slot, ItemStack stack, Direction side);

    @Override default int[] m_7071_(net.minecraft.core.Direction side) { return func_180463_a(Direction.of(side)); }
    @Override default boolean m_7155_(int slot, net.minecraft.world.item.ItemStack stack, net.minecraft.core.Direction side) { return func_180462_a(slot, stack, Direction.of(side)); }
    @Override default boolean m_7157_(int slot, net.minecraft.world.item.ItemStack stack, net.minecraft.core.Direction side) { return func_180461_b(slot, stack, Direction.of(side)); }
}
