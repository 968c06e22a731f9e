// Stand-in for the host (Minecraft): ISelectionContext (1.16), as the mod calls it; a 1.17+ CollisionContext too.
package net.minecraft.util.math.shapes;

import net.minecraft.world.phys.shapes.CollisionContext;

public interface ISelectionContext extends CollisionContext {
    ISelectionContext EMPTY = new ISelectionContext() { };

    static ISelectionContext func_216377_a() { return EMPTY; }
    static ISelectionContext of(CollisionContext context) { return context instanceof ISelectionContext s ? s : EMPTY; }
}
