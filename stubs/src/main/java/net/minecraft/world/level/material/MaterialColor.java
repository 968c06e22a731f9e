// Stand-in for the host (Minecraft): MaterialColor (1.17+), as the mod calls it.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76398_ = new MaterialColor(0, 0);
    public final int f_76396_;
    public final int f_76397_;

    public MaterialColor(int id, int color) { this.f_76397_ = id; this.f_76396_ = color; }
}
