// Stand-in for the host (Minecraft): ObjectSelectionList, as the mod calls it: entries and the selected entry are kept.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements Renderable, GuiEventListener {
    protected final Minecraft f_93386_;
    protected final int f_93387_;
    protected int f_93388_;
    protected int f_93389_;
    protected int f_93390_;
    protected int f_93391_;
    protected int f_93393_;
    protected int f_93392_;
    private final List<E> children = new ArrayList<>();
    private E selected;
    private boolean renderBackground = true;
    private boolean renderTopAndBottom = true;
    private boolean focused;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93386_ = minecraft;
        this.f_93388_ = width;
        this.f_93389_ = height;
        this.f_93390_ = y0;
        this.f_93391_ = y1;
        this.f_93387_ = itemHeight;
        this.f_93393_ = 0;
        this.f_93392_ = width;
    }

    public List<E> m_6702_() {
        return this.children;
    }

    protected int m_7085_(E entry) {
        this.children.add(entry);
        return this.children.size() - 1;
    }

    public void m_6987_(E entry) {
        this.selected = entry;
    }

    public int m_5759_() {
        return 220;
    }

    protected int m_5756_() {
        return this.f_93388_ / 2 + 124;
    }

    protected boolean m_5694_() {
        return this.focused;
    }

    public void m_93488_(boolean renderBackground) {
        this.renderBackground = renderBackground;
    }

    public void m_93496_(boolean renderTopAndBottom) {
        this.renderTopAndBottom = renderTopAndBottom;
    }

    public void m_93507_(int left) {
        this.f_93393_ = left;
        this.f_93392_ = left + this.f_93388_;
    }

    public int getLeft() {
        return this.f_93393_;
    }

    /**
     * Draws nothing, unlike the host, which draws the rows and the scrollbar.
     */
    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean m_93696_() {
        return this.focused;
    }

    /** A click goes to the entry in the clicked row, as the host lays rows out from the top. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike the host, this ignores scrolling and any header, and the whole list width is
        // clickable rather than only the centred row; with y0 of 32 and rows of 20, a click at y
        // 60 gives row (60-32-4)/20 = 1.
        int row = (int) ((mouseY - this.f_93390_ - 4) / this.f_93387_);
        if (mouseX < this.f_93393_ || mouseX >= this.f_93392_ || row < 0 || row >= this.children.size())
            return false;
        E entry = this.children.get(row);
        if (entry.m_6375_(mouseX, mouseY, button)) {
            m_6987_(entry);
            return true;
        }
        return false;
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract Component m_142172_();

        public abstract void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTick);
    }
}
