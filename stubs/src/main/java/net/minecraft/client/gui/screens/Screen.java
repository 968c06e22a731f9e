// Stand-in for the host (Minecraft): Screen, as the mod calls it: widgets added to it are kept, so a test can find its buttons and press them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements Renderable, GuiEventListener {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Opens the screen on a window of the given size: its widgets are built. */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7522_(null);
        m_7856_();
    }

    protected void m_7856_() {
    }

    public List<? extends GuiEventListener> m_6702_() {
        return this.children;
    }

    public List<Renderable> renderables() {
        return this.renderables;
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        this.renderables.add(widget);
        return m_7787_(widget);
    }

    protected <T extends GuiEventListener> T m_7787_(T widget) {
        this.children.add(widget);
        return widget;
    }

    protected void m_169411_(GuiEventListener widget) {
        this.children.remove(widget);
        if (widget instanceof Renderable)
            this.renderables.remove(widget);
    }

    protected void m_169413_() {
        this.children.clear();
        this.renderables.clear();
    }

    public GuiEventListener m_7222_() {
        return this.focused;
    }

    public void m_7522_(GuiEventListener listener) {
        if (this.focused != null && this.focused != listener)
            this.focused.m_93692_(false);
        this.focused = listener;
        if (listener != null)
            listener.m_93692_(true);
    }

    protected void m_94718_(GuiEventListener listener) {
        m_7522_(listener);
    }

    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : new ArrayList<>(this.renderables))
            renderable.m_86412_(poseStack, mouseX, mouseY, partialTick);
    }

    /**
     * Draws nothing here, unlike the host, which draws the screen's background.
     */
    public void m_7333_(PoseStack poseStack) {
    }

    public void m_86600_() {
    }

    public boolean m_6913_() {
        return true;
    }

    public boolean m_7043_() {
        return true;
    }

    /** Escape closes the screen; other keys go to the focused widget. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Unlike the host, which moves the focus to the next widget on Tab, Tab is not handled
        // here and goes to the focused widget like any other key.
        if (keyCode == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        return this.focused != null && this.focused.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        return this.focused != null && this.focused.m_5534_(codePoint, modifiers);
    }

    /** A click goes to the first widget that takes it, which then has the focus. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener listener : new ArrayList<>(this.children)) {
            if (listener.m_6375_(mouseX, mouseY, button)) {
                m_7522_(listener);
                return true;
            }
        }
        return false;
    }

    public void m_7379_() {
        if (this.f_96541_ != null)
            this.f_96541_.m_91152_(null);
    }

    public void m_7861_() {
    }
}
