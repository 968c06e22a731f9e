// Stand-in for the host (Minecraft): VoxelShapes (1.16), as the mod calls it.
package net.minecraft.util.math.shapes;

import net.minecraft.world.phys.shapes.Shapes;

public class VoxelShapes {
    public static VoxelShape func_197880_a() { return (VoxelShape) Shapes.m_83040_(); }
    public static VoxelShape func_197868_b() { return (VoxelShape) Shapes.m_83144_(); }
    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return (VoxelShape) Shapes.m_83048_(x1, y1, z1, x2, y2, z2);
    }
    public static VoxelShape func_216384_a(VoxelShape first, VoxelShape... others) { return (VoxelShape) Shapes.m_83124_(first, others); }
    public static VoxelShape func_197872_a(VoxelShape a, VoxelShape b) { return (VoxelShape) Shapes.m_83110_(a, b); }
}
