// Stand-in for the host (Minecraft): Fluid (1.17+), as the mod calls it.
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final FluidState source;
    private final FluidState flowing;

    public Fluid(String name) {
        this.name = name;
        this.source = new net.minecraft.fluid.FluidState(this, true);
        this.flowing = new net.minecraft.fluid.FluidState(this, false);
    }

    public FluidState m_76145_() { return source; }
    public FluidState m_76068_(boolean falling) { return source; }
    /**
     * Fixed at 5 here; the game's delay depends on the fluid.
     */
    public int m_6718_(net.minecraft.world.level.LevelReader level) { return 5; }
    @Override public String toString() { return "Fluid{" + name + "}"; }
}
