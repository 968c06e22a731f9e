// Stand-in for the host (Minecraft): Vec3 (1.17+), as the mod calls it; extends the 1.16 Vector3d so one vector serves both.
package net.minecraft.world.phys;

import net.minecraft.util.math.vector.Vector3d;

public class Vec3 extends Vector3d {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public static final Vec3 ZERO = f_82478_;
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        super(x, y, z);
        this.f_82479_ = x; this.f_82480_ = y; this.f_82481_ = z;
    }

    public static Vec3 of(Vector3d v) { return v == null ? null : v instanceof Vec3 w ? w : new Vec3(v.x, v.y, v.z); }

    public double m_7096_() { return x; }
    public double m_7094_() { return z; }
    public double m_82553_() { return func_72433_c(); }
}
