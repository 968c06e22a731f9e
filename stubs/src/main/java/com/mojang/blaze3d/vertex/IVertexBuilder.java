// Stand-in for the host (Minecraft): IVertexBuilder (1.16), as the mod calls it (no drawing); the 1.17+ VertexConsumer too.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder extends VertexConsumer {
}
