// Stand-in for the host (Minecraft): Camera, as the mod calls it: it stands at the client player, or at the origin without one.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private static final Camera MAIN = new Camera();

    public static Camera main() {
        return MAIN;
    }

    public Vec3 m_90583_() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null)
            return mc.f_91074_.m_20182_();
        return new Vec3(0, 0, 0);
    }
}
