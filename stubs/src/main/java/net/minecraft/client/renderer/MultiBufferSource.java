// Stand-in for the host (Minecraft): MultiBufferSource, as the mod calls it; draws nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    default VertexConsumer m_6299_(RenderType renderType) {
        return new VertexConsumer() { };
    }
}
