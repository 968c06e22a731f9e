// Stand-in for the host (Minecraft): FluidState (1.16), as the mod calls it; every fluid state is made as this class.
package net.minecraft.fluid;

public class FluidState extends net.minecraft.world.level.material.FluidState {
    public FluidState(net.minecraft.world.level.material.Fluid type, boolean source) { super(type, source); }

    public static FluidState of(net.minecraft.world.level.material.FluidState state) { return (FluidState) state; }

    public boolean func_206888_e() { return m_76178_(); }
}
