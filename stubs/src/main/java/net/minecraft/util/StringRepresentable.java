// Stand-in for the host (Minecraft): StringRepresentable (1.17+), as the mod calls it.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
