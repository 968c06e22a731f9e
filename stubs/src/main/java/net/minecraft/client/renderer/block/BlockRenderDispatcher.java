// Stand-in for the host (Minecraft): BlockRenderDispatcher, as the mod calls it; draws nothing.
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
}
