// Stand-in for the host (Minecraft): ContainerData, a menu's numbers, as the mod calls it.
package net.minecraft.world.inventory;

public interface ContainerData {
    /** get */
    int m_6413_(int index);
    /** set */
    void m_8050_(int index, int value);
    /** getCount */
    int m_6499_();
}
