// Stand-in for the host (Minecraft): Material (1.17+), as the mod calls it; the 1.16 Material extends it.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76272_ = new Material("f_76272_", false, true);
    public static final Material f_76275_ = new Material("glass", false, true);
    public static final Material f_76278_ = new Material("stone", false, true);
    public static final Material f_76279_ = new Material("metal", false, true);
    public static final Material f_76320_ = new Material("wood", false, true);

    private final String name;
    private final boolean air;
    private final boolean solid;

    public Material(String name, boolean air, boolean solid) { this.name = name; this.air = air; this.solid = solid; }

    public boolean isAir() { return air; }
    public boolean isSolid() { return solid; }
    @Override public String toString() { return "Material{" + name + "}"; }
}
