// Stand-in for the host (Minecraft): Direction (1.16), as the mod calls it.
package net.minecraft.util;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    /** The 1.17+ Direction of the same name. */
    public net.minecraft.core.Direction toCore() { return net.minecraft.core.Direction.valueOf(name()); }
    public static Direction of(net.minecraft.core.Direction d) { return d == null ? null : valueOf(d.name()); }

    public Direction func_176734_d() { return of(toCore().m_122424_()); }
    public Direction getOpposite() { return func_176734_d(); }
    public Direction func_176746_e() { return of(toCore().m_122427_()); }

    @Override public String toString() { return toCore().m_122433_(); }
}
