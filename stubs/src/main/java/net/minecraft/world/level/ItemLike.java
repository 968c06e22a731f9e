// Stand-in for the host (Minecraft): ItemLike (1.17+), as the mod calls it.
package net.minecraft.world.level;

public interface ItemLike {
    net.minecraft.world.item.Item m_5456_();
}
