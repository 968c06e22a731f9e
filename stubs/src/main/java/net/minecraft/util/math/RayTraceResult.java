// Stand-in for the host (Minecraft): RayTraceResult (1.16), as the mod calls it; base of the 1.17+ HitResult.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d field_72307_f;

    protected RayTraceResult(Vector3d location) { this.field_72307_f = location; }

    public abstract Type func_216346_c();

    public enum Type { MISS, BLOCK, ENTITY }
}
