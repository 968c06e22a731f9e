// Stand-in for the host (Minecraft): ContainerScreen (1.16), as the mod calls it: a screen over a container, laid out in the middle of the window.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T> extends Screen {
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public ContainerScreen(T screenContainer, PlayerInventory inv, ITextComponent title) {
        super(title);
        this.field_147002_h = screenContainer;
        this.field_213127_e = inv;
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        this.field_147003_i = (this.field_230708_k_ - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_230709_l_ - this.field_147000_g) / 2;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        func_230451_b_(matrixStack, mouseX, mouseY);
    }

    protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y);

    /**
     * Empty here, unlike the host, whose default draws the title and the player inventory's name,
     * so neither is recorded by the font.
     */
    protected void func_230451_b_(MatrixStack matrixStack, int x, int y) {
    }

    protected void func_230459_a_(MatrixStack matrixStack, int x, int y) {
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
