// Stand-in for the host (Minecraft): AbstractGui (1.16), as the mod calls it; base of the 1.17+ GuiComponent. Draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
    public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
    }
}
