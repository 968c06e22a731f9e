/*
 * Client-side container screen with seven checkboxes for transport display flags kept in
 * PTMStaticData. m_7856_ reads PTMData and sets each checkbox from its flag. Four of them
 * (tram_old, underground_old, overground_old, underground_escalators) show the negated flag, so
 * checked means false. save reads the boxes back, negating those same four, sends a
 * CScreen13Message to the server, applies it locally and calls PTMData.save. save runs on every
 * m_181908_ pass, when the screen closes and from the back button.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu13;
import com.lanravel.transportmod.network.computer.sync.CScreen13Message;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class CScreen13 extends AbstractContainerScreen<CMenu13> {
    private final Player entity;
    Checkbox TTramOld;
    Checkbox TUndergroundOld;
    Checkbox TUndergroundScreen;
    Checkbox TOvergroundElectric;
    Checkbox TOvergroundOld;
    Checkbox TOvergroundScreen;
    Checkbox TUndergroundEscalators;

    public CScreen13(CMenu13 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        // Width and height are fixed before m_7856_ uses f_97726_ to place the back button.
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");


    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {

        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        // After the superclass pass, m_7025_ is also called with the mouse position.
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape closes the screen
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // There are no text fields here, so every key except Escape goes to the superclass.
        return super.m_7933_(key, scanCode, modifiers);
    }


    @Override
    protected void m_181908_() {
        super.m_181908_();

        // Saves on every pass, so a toggled checkbox reaches the server on the next pass without a
        // separate handler.
        this.save();
    }

    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // The heading reuses the menu1.builders translation key and is drawn at a position
        // relative to the screen origin.
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu1.builders").getString(), 7.0F, 7.0F, -16711792);
    }

    public void m_7379_() {
        super.m_7379_();
        this.save();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // The checkboxes stack in one column, with row k at top + 22 + 24k, so the seventh (k = 6)
        // sits at 166.
        int r1 = 22;
        int sp = 24;

        // Data is read before any checkbox is built, so each starts from the current flags.
        PTMData.read(Minecraft.m_91087_().f_91073_);

        String label0 = Component.m_237115_("menu13.tram_old").getString();
        // Negated: the box is checked when tram_old is false, and save negates it back.
        this.TTramOld = new Checkbox(this.f_97735_ + 7, this.f_97736_ + r1, 20, 20, Component.m_237113_(label0), (!PTMStaticData.tram_old));
        this.m_142416_(this.TTramOld);

        String label2 = Component.m_237115_("menu13.underground_old").getString();
        this.TUndergroundOld = new Checkbox(this.f_97735_ + 7, this.f_97736_ + r1 + sp, 20, 20, Component.m_237113_(label2), (!PTMStaticData.underground_old));
        this.m_142416_(this.TUndergroundOld);

        String label3 = Component.m_237115_("menu13.underground_scr").getString();
        // Not negated, unlike the boxes above and below it.
        this.TUndergroundScreen = new Checkbox(this.f_97735_ + 7, this.f_97736_ + r1 + sp * 2, 20, 20, Component.m_237113_(label3), PTMStaticData.underground_scr);
        this.m_142416_(this.TUndergroundScreen);

        String label4 = Component.m_237115_("menu13.overground_old").getString();
        this.TOvergroundOld = new Checkbox(this.f_97735_ + 7, this.f_97736_ + r1 + sp * 3, 20, 20, Component.m_237113_(label4), (!PTMStaticData.overground_old));
        this.m_142416_(this.TOvergroundOld);

        String label5 = Component.m_237115_("menu13.overground_elc").getString();
        this.TOvergroundElectric = new Checkbox(this.f_97735_ + 7, this.f_97736_ + r1 + sp * 4, 20, 20, Component.m_237113_(label5), PTMStaticData.overground_electric);
        this.m_142416_(this.TOvergroundElectric);

        String label6 = Component.m_237115_("menu13.overground_scr").getString();
        this.TOvergroundScreen = new Checkbox(this.f_97735_ + 7, this.f_97736_ + r1 + sp * 5, 20, 20, Component.m_237113_(label6), PTMStaticData.overground_scr);
        this.m_142416_(this.TOvergroundScreen);

        String label7 = Component.m_237115_("menu13.underground_esc").getString();
        this.TUndergroundEscalators = new Checkbox(this.f_97735_ + 7, this.f_97736_ + r1 + sp * 6, 20, 20, Component.m_237113_(label7), (!PTMStaticData.underground_escalators));
        this.m_142416_(this.TUndergroundEscalators);

        // Labelled "<-", this button saves, then sends button action 1 to the server and runs it
        // locally. It sits 24 pixels in from the right edge.
        this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), e -> {
            this.save();

            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1,""));
            CScreenButtonMessage.handleButtonAction(entity, 1, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
    }

    /**
     * The negation pattern here must match the one in m_7856_, otherwise each save would flip the
     * four negated flags. No parsing happens, so unlike CScreen12 there is no exception path.
     */
    private void save(){
        boolean tram_old = !this.TTramOld.m_93840_();
        boolean underground_old = !this.TUndergroundOld.m_93840_();
        boolean underground_scr = this.TUndergroundScreen.m_93840_();
        boolean overground_old = !this.TOvergroundOld.m_93840_();
        boolean overground_electric = this.TOvergroundElectric.m_93840_();
        boolean overground_scr = this.TOvergroundScreen.m_93840_();
        boolean underground_escalators = !this.TUndergroundEscalators.m_93840_();

        // Sent to the server first, then applied to the player's own level, then written by
        // PTMData.save.
        ModNetwork.INSTANCE.sendToServer(new CScreen13Message(tram_old, underground_old, underground_scr, overground_old, overground_electric, overground_scr, underground_escalators));
        CScreen13Message.handleButtonAction(entity.m_9236_(), tram_old, underground_old, underground_scr, overground_old, overground_electric, overground_scr, underground_escalators);

        PTMData.save(Minecraft.m_91087_().f_91073_);
    }
}
