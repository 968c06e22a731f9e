// Stand-in for the host (Minecraft): VoxelShape (1.16), as the mod calls it; a 1.17+ VoxelShape too.
package net.minecraft.util.math.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape extends net.minecraft.world.phys.shapes.VoxelShape {
    public VoxelShape(List<AABB> boxes) { super(boxes); }

    public VoxelShape func_197751_a(double dx, double dy, double dz) { return (VoxelShape) m_83216_(dx, dy, dz); }
}
