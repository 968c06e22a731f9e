// Stand-in for the host (Minecraft): SlabType (1.17+), the half a slab fills; its name shows in the state's text.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum SlabType implements StringRepresentable {
    TOP("top"), BOTTOM("bottom"), DOUBLE("double");

    private final String name;

    SlabType(String name) { this.name = name; }

    @Override public String m_7912_() { return name; }
    @Override public String toString() { return name; }
}
