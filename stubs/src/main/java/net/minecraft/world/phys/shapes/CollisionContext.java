// Stand-in for the host (Minecraft): CollisionContext (1.17+), as the mod calls it.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { return net.minecraft.util.math.shapes.ISelectionContext.func_216377_a(); }
    static CollisionContext empty() { return m_82749_(); }
}
