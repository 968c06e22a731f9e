// Stand-in for the host (Minecraft): MatrixStack (1.16), as the mod calls it; it is the 1.17+ PoseStack, so one stack serves both.
package com.mojang.blaze3d.matrix;

import com.mojang.blaze3d.vertex.PoseStack;

public class MatrixStack extends PoseStack {
}
