// Stand-in for the host (Minecraft): TextFieldWidget (1.16), as the mod calls it; it is the 1.17+ EditBox, so it holds its text alike.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends EditBox {
    private final ITextComponent title;

    public TextFieldWidget(Font font, int x, int y, int width, int height, ITextComponent title) {
        // The title is kept in this stub but the widget's message is null, unlike Minecraft, where
        // the title becomes the field's message.
        super(font, x, y, width, height, null);
        this.title = title;
    }

    public void func_146178_a() {
        m_94120_();
    }

    public String func_146179_b() {
        return m_94155_();
    }

    public void func_146180_a(String text) {
        m_94144_(text);
    }

    public void func_146203_f(int length) {
        m_94199_(length);
    }

    public void func_195612_c(String suggestion) {
        m_94167_(suggestion);
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        m_86412_(matrixStack, mouseX, mouseY, partialTicks);
    }

    public boolean func_230999_j_() {
        return m_93696_();
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        return m_7933_(keyCode, scanCode, modifiers);
    }
}
