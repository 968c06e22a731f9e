// Stand-in for the host (Minecraft): AbstractGlassBlock (1.17+), as the mod calls it.
package net.minecraft.world.level.block;

public abstract class AbstractGlassBlock extends Block {
    protected AbstractGlassBlock(Properties properties) { super(properties); }
}
