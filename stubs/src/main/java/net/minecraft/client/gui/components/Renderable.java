// Stand-in for the host (Minecraft): Renderable, as the mod calls it.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Renderable {
    void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick);
}
