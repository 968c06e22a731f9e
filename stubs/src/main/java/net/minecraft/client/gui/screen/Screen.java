// Stand-in for the host (Minecraft): Screen (1.16), as the mod calls it; it is a 1.17+ Screen, so the host opens, keys and closes both alike.
package net.minecraft.client.gui.screen;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends net.minecraft.client.gui.screens.Screen {
    protected final ITextComponent field_230704_d_;
    protected List<GuiEventListener> field_230705_e_;
    protected Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected Font field_230712_o_;

    protected Screen(ITextComponent title) {
        super(null);
        this.field_230704_d_ = title;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void m_6575_(Minecraft minecraft, int width, int height) {
        func_231158_b_(minecraft, width, height);
    }

    @SuppressWarnings("unchecked")
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        this.field_230706_i_ = minecraft;
        this.field_230712_o_ = minecraft.f_91062_;
        this.field_230708_k_ = width;
        this.field_230709_l_ = height;
        this.field_230705_e_ = (List<GuiEventListener>) m_6702_();
        super.m_6575_(minecraft, width, height);
    }

    @Override
    protected final void m_7856_() {
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    protected <T extends net.minecraft.client.gui.widget.button.Button> T func_230480_a_(T button) {
        return m_142416_(button);
    }

    @Override
    public final void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        func_230430_a_(poseStack instanceof MatrixStack ms ? ms : new MatrixStack(), mouseX, mouseY, partialTick);
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        super.m_86412_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Draws nothing here, unlike the host, which draws the screen's background.
     */
    public void func_230446_a_(MatrixStack matrixStack) {
    }

    @Override
    public final void m_86600_() {
        func_231023_e_();
    }

    public void func_231023_e_() {
    }

    @Override
    public final boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return func_231046_a_(keyCode, scanCode, modifiers);
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public final void m_7379_() {
        func_231175_as__();
    }

    public void func_231175_as__() {
        super.m_7379_();
    }

    @Override
    public final void m_7861_() {
        func_231164_f_();
    }

    public void func_231164_f_() {
    }
}
