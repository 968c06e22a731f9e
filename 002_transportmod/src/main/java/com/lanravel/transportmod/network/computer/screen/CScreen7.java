/*
 * Shows six line-type buttons, a spawn checkbox and a depot-name box, and sends the checkbox and
 * depot values to the server through CScreen7Message. m_7856_ loads stored data, builds the
 * widgets from PTMStaticData, and adds a "<-" button that leads to page 1. m_181908_ compares the
 * widgets with PTMStaticData and calls save only when they differ. m_7379_ and every page button
 * call save directly. save drops the update for a non-operator or a blank depot name.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu7;
import com.lanravel.transportmod.network.computer.sync.CScreen7Message;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

/**
 * Transport main page. One button per line type (1 bus, 2 trolleybus, 3 tram, 4 overground,
 * 5 underground, 6 skyway) opens that type's line list (CScreen8). It also holds whether transport
 * spawns and the name of the depot; only an operator's changes are saved.
 */
public class CScreen7 extends AbstractContainerScreen<CMenu7> {
    /**
     * Player from the menu; save checks it with PTMEntity.isOp and uses its m_9236_().
     */
    private final Player entity;
    /**
     * The c1 column holds the line-type buttons and the c2 column holds the checkbox and depot
     * box; rows start at r1 and step by sp = 24.
     */
    private final int c1 = 15;
    private final int c2 = 160;
    private final int r1 = 26;
    private final int sp = 24;

    Checkbox TSpawn;
    EditBox TBDepot;

    public CScreen7(CMenu7 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBDepot.m_86412_(ms, mouseX, mouseY, partialTicks);
        // m_7025_ is called last, after the superclass call and the depot box.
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
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        // The depot text is trimmed before the comparison, so "Depot " typed against a stored
        // "Depot" does not call save.
        this.TBDepot.m_94120_();
        // Sends only when a value differs from the stored one.
        if (this.TSpawn.m_93840_() != PTMStaticData.spawn_transport || !this.TBDepot.m_94155_().trim().equals(PTMStaticData.depot))
            save();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu1.transport").getString(), 7, 7, -16711792);
        // The depot label sits at (c2, r1 + 72) = (160, 98), and its box starts 11 px lower at
        // 109.
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu7.depot").getString(), c2, r1 + 3 * sp, -12829636);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        save();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Loads before the widgets are built so the checkbox and the box start from the loaded
        // values.
        PTMData.read(Minecraft.m_91087_().f_91073_);

        int w = 100, h = 20;
        // Button i sends type i + 1, so "menu7.b" sends "1" and "menu7.s" sends "6"; its y is
        // f_97736_ + 26 + i * 24, putting the last button at f_97736_ + 146.
        String[] types = {"menu7.b", "menu7.tb", "menu7.t1", "menu7.og", "menu7.un", "menu7.s"};
        for (int i = 0; i < types.length; i++) {
            // Copied into a final local on each pass so each lambda captures its own number
            // instead of the loop variable.
            final String type = String.valueOf(i + 1);
            this.m_142416_(Button.m_253074_(Component.m_237115_(types[i]), e -> {
                save();
                ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(8, type));
                CScreenButtonMessage.handleButtonAction(entity, 8, type);
            }).m_252794_(this.f_97735_ + c1, this.f_97736_ + r1 + i * sp).m_253046_(w, h).m_253136_());
        }

        String s = Component.m_237115_("gamerule.spawnTransport").getString();
        // Starts from the stored flag and shares row r1 with the first line-type button, in column
        // c2.
        this.TSpawn = new Checkbox(this.f_97735_ + c2, this.f_97736_ + r1, 20, 20, Component.m_237113_(s), PTMStaticData.spawn_transport);
        this.m_142416_(this.TSpawn);

        // y = f_97736_ + 26 + 72 + 11 = f_97736_ + 109, with width 140; m_94199_ gets 64.
        this.TBDepot = new EditBox(this.f_96547_, this.f_97735_ + c2, this.f_97736_ + r1 + 3 * sp + 11, 140, 20, Component.m_237113_(PTMStaticData.depot));
        this.TBDepot.m_94199_(64);
        this.TBDepot.m_94144_(PTMStaticData.depot);
        this.m_7787_(this.TBDepot);

        // The "<-" button sits at f_97735_ + 296 and calls save before requesting page 1.
        this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), e -> {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1, ""));
            CScreenButtonMessage.handleButtonAction(entity, 1, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
    }

    /**
     * Sends the spawn switch and the depot name; an empty depot name is not sent.
     */
    private void save() {
        // TSpawn and TBDepot stay null until m_7856_ assigns them, so an earlier call does
        // nothing; a non-operator's edits stay only in the widgets.
        if (this.TSpawn == null || this.TBDepot == null || !PTMEntity.isOp(entity))
            return;
        boolean spawn_transport = this.TSpawn.m_93840_();
        // Trimmed so surrounding spaces are never sent; an all-space name becomes "" and stops
        // here.
        String depot = this.TBDepot.m_94155_().trim();
        if (depot.isEmpty())
            return;
        // Sent to the server, applied locally with the player's m_9236_(), then saved for the
        // client's f_91073_.
        ModNetwork.INSTANCE.sendToServer(new CScreen7Message(spawn_transport, depot));
        CScreen7Message.handleButtonAction(entity.m_9236_(), spawn_transport, depot);
        PTMData.save(Minecraft.m_91087_().f_91073_);
    }
}
