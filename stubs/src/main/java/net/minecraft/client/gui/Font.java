// Stand-in for the host (Minecraft): Font (1.17+, also the 1.16 FontRenderer), as the mod calls it: a fixed-width font, nothing drawn.
// Text drawn through it is recorded, so a test can read what a screen or HUD showed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

public class Font {
    public static final int CHAR_WIDTH = 6;
    private final List<String> drawn = new ArrayList<>();

    public int m_92895_(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }

    public int m_92852_(Component text) {
        return text == null ? 0 : m_92895_(text.getString());
    }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        record(text);
        return (int) x + m_92895_(text);
    }

    public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
        return m_92883_(matrixStack, text, x, y, color);
    }

    public int m_253181_(Component text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer, boolean seeThrough, int backgroundColor, int packedLight) {
        record(text == null ? null : text.getString());
        return (int) x + m_92852_(text);
    }

    private void record(String text) {
        synchronized (this.drawn) {
            this.drawn.add(text);
            if (this.drawn.size() > 1000)
                this.drawn.remove(0);
        }
    }

    /** Text drawn so far, oldest first (at most the last 1000). */
    public List<String> drawnText() {
        synchronized (this.drawn) {
            return new ArrayList<>(this.drawn);
        }
    }

    public void clearDrawnText() {
        synchronized (this.drawn) {
            this.drawn.clear();
        }
    }
}
