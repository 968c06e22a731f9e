// Stand-in for the host (Minecraft): MultiBufferSource, as the mod calls it; draws nothing.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
