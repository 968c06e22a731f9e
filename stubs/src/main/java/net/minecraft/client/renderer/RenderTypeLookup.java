// Stand-in for the host (Minecraft): RenderTypeLookup (1.16), as the mod calls it: the render layer set per block is recorded.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

public class RenderTypeLookup {
    private static final Map<Block, RenderType> blockRenderLayers = new HashMap<>();

    public static synchronized void setRenderLayer(Block block, RenderType type) {
        blockRenderLayers.put(block, type);
    }
}
