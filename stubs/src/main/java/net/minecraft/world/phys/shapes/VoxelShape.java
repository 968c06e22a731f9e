// Stand-in for the host (Minecraft): VoxelShape (1.17+), as the mod calls it: a list of boxes. Made as the 1.16
// VoxelShape, which extends it.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    protected final List<AABB> boxes;

    protected VoxelShape(List<AABB> boxes) { this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes)); }

    public VoxelShape m_83216_(double dx, double dy, double dz) {
        List<AABB> out = new ArrayList<>();
        for (AABB b : boxes) out.add(b.m_82386_(dx, dy, dz));
        return new net.minecraft.util.math.shapes.VoxelShape(out);
    }
    @Override public String toString() { return "VoxelShape" + boxes; }
}
