// Stand-in for the host (Minecraft): GuiComponent, as the mod calls it; extends the 1.16 AbstractGui. Draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent extends AbstractGui {
    public static void m_93133_(PoseStack poseStack, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
    }

    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        font.m_92883_(poseStack, text, x, y, color);
    }
}
