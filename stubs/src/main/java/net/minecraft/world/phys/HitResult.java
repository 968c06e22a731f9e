// Stand-in for the host (Minecraft): HitResult (1.17+), as the mod calls it; extends the 1.16 RayTraceResult.
package net.minecraft.world.phys;

public abstract class HitResult extends net.minecraft.util.math.RayTraceResult {
    protected final Vec3 f_82445_;

    protected HitResult(Vec3 location) { super(location); this.f_82445_ = location; }

    public Vec3 m_82450_() { return f_82445_; }
    public abstract Type m_6662_();
    @Override public net.minecraft.util.math.RayTraceResult.Type func_216346_c() { return net.minecraft.util.math.RayTraceResult.Type.valueOf(m_6662_().name()); }

    public enum Type { MISS, BLOCK, ENTITY }
}
