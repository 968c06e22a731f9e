// Stand-in for the host (Minecraft): FluidState (1.17+), as the mod calls it; made as the 1.16 FluidState, which extends it.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    private final boolean source;

    protected FluidState(Fluid type, boolean source) { this.type = type; this.source = source; }

    public Fluid m_76152_() { return type; }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    public boolean isEmpty() { return m_76178_(); }
    /** The block state this fluid places (air for every fluid here). */
    public net.minecraft.world.level.block.state.BlockState m_76188_() { return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(); }
}
