// Stand-in for the host (Minecraft): VertexConsumer, as the mod calls it (no drawing).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
