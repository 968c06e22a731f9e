// Stand-in for the host (Minecraft): Material (1.16), as the mod calls it; a 1.17+ Material.
package net.minecraft.block.material;

public class Material extends net.minecraft.world.level.material.Material {
    public static final Material field_151579_a = new Material("air", true, false);
    public static final Material field_151573_f = new Material("iron", false, true);
    public static final Material field_151575_d = new Material("wood", false, true);
    public static final Material field_151576_e = new Material("rock", false, true);
    public static final Material field_151592_s = new Material("glass", false, true);

    /**
     * Takes a name, unlike the game's Material constructor, which takes a map colour and flags.
     */
    public Material(String name, boolean air, boolean solid) { super(name, air, solid); }
}
