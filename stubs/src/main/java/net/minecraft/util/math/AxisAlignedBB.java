// Stand-in for the host (Minecraft): AxisAlignedBB (1.16), as the mod calls it; base of net.minecraft.world.phys.AABB.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

/**
 * Axis-aligned box whose constructors sort each axis into min and max; contains counts the min
 * faces as inside and the max faces as outside.
 */
public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
        field_72340_a = minX; field_72338_b = minY; field_72339_c = minZ;
        field_72336_d = maxX; field_72337_e = maxY; field_72334_f = maxZ;
    }
    public AxisAlignedBB(Vector3d a, Vector3d b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }
    public AxisAlignedBB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }

    public boolean contains(double x, double y, double z) { return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ; }

    @Override public String toString() { return "box[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
