// Stand-in for the host (Minecraft): Fluids (1.17+), as the mod calls it.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid("empty");
    public static final Fluid f_76193_ = new Fluid("water");
}
