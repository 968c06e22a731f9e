// Stand-in for the host (Minecraft): BlockPos (1.17+), as the mod calls it; base of the 1.16 net.minecraft.util.math.BlockPos.
// New positions are made as the 1.16 class, so one position serves both.
package net.minecraft.core;

import net.minecraft.util.math.vector.Vector3d;

/**
 * Unlike Minecraft's BlockPos, this one has no Vec3i base: it keeps its own three ints, and equals
 * matches only other BlockPos objects.
 */
public class BlockPos implements Comparable<BlockPos> {
    public static final BlockPos f_121853_ = new net.minecraft.util.math.BlockPos(0, 0, 0);
    public static final BlockPos ZERO = f_121853_;

    protected final int x;
    protected final int y;
    protected final int z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos(Vector3d v) { this(v.x, v.y, v.z); }
    public BlockPos(BlockPos p) { this(p.x, p.y, p.z); }

    protected static net.minecraft.util.math.BlockPos at(int x, int y, int z) { return new net.minecraft.util.math.BlockPos(x, y, z); }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public double m_123331_(BlockPos o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }

    public BlockPos m_7918_(int dx, int dy, int dz) { return at(x + dx, y + dy, z + dz); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_()); }
    public BlockPos m_7949_() { return at(x, y, z); }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public int compareTo(BlockPos o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
