// Stand-in for the host (Minecraft): RenderShape (1.17+), as the mod calls it.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
