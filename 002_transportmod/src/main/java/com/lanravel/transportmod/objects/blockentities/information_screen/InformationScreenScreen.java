/*
 * Client screen that edits one information screen block. The constructor parses the block position
 * from the title. The init method then reads that block entity's line list and six flags into an
 * edit box and six checkboxes. save sends the edited values to the server through ModNetwork and
 * also applies them on this side through InformationScreenMessage.set. Saving is triggered by
 * Escape, by the Done button and by m_7379_, so one session can send the same values more than
 * once.
 */
package com.lanravel.transportmod.objects.blockentities.information_screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.lwjgl.glfw.GLFW;

/**
 * Settings of an information screen: the lines it lists ("nr#A" or "nr#B", comma separated) and
 * which vehicle types it shows (bus, trolleybus, tram, other, underground, skyway). Saved when the
 * screen closes or Done is pressed.
 */
public class InformationScreenScreen extends AbstractContainerScreen<InformationScreenMenu> {

    private final LevelAccessor world;
    private final Player player;
    /**
     * Stays the shared default instance when the title carries no position; init and save compare
     * against it by identity and then skip all block entity access.
     */
    private BlockPos bPos = BlockPos.f_121853_;

    EditBox TLines;
    Checkbox TB, TTB, TT, TU, TO, TS;

    public InformationScreenScreen(InformationScreenMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.player = inventory.f_35978_;
        this.world = inventory.f_35978_.f_19853_;
        // The title carries the block position as "pos=x,y,z"
        if (text.getString().length() > 1) {
            // Takes everything after the first '=', so "#pos=1,64,-3" and "pos=1,64,-3" both give
            // "1,64,-3", which splits into 1, 64 and -3. A title longer than one character without
            // three comma-separated integers throws here.
            String pos = text.getString().substring(text.getString().indexOf("=") + 1);
            bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]),
                    Integer.parseInt(pos.split(",")[1]),
                    Integer.parseInt(pos.split(",")[2]));
        }
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/small_menu.png");

    /**
     * The edit box is drawn after the inherited rendering, so it sits on top of what the
     * superclass draws.
     */
    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        m_7025_(ms, mouseX, mouseY);
        TLines.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        // Draws the full 176 by 166 panel set in the constructor, passing the same size as the
        // texture size so the image maps one to one.
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape saves before closing and returns true so nothing else handles it. While the edit
        // box is focused, every other key goes only to the box, so typing does not also trigger
        // the superclass key handling.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.save();
            f_96541_.f_91074_.m_6915_();
            return true;
        }
        if (TLines.m_93696_())
            return TLines.m_7933_(key, scanCode, modifiers);
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        TLines.m_94120_();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // Both labels use the same grey as the checkbox text, at x 7 with rows at y 7 and y 20;
        // the edit box starts at y 31 below them.
        this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.information_screen").getString(), 7, 7, 0xFF3C3C3C);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu.information_screen.lines").getString(), 7, 20, 0xFF3C3C3C);
    }

    @Override
    public void m_7379_() {
        this.save();
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Defaults used when no InformationScreenBlockEntity is found at bPos: an empty line list
        // with only the first flag set.
        String lines = "";
        boolean b = true, tb = false, t = false, u = false, o = false, s = false;
        if (bPos != BlockPos.f_121853_ && world.m_7702_(bPos) instanceof InformationScreenBlockEntity be) {
            lines = be.lines;
            b = be.b;
            tb = be.tb;
            t = be.t;
            u = be.u;
            o = be.o;
            s = be.s;
        }

        TLines = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 31, 162, 20, Component.m_237113_(lines));
        TLines.m_94199_(256);
        TLines.m_94144_(lines);
        this.m_7787_(TLines);

        // Checkboxes sit in two columns at x 7 and 90 and three rows 24 apart (y 56, 80, 104), in
        // the same order as the flags passed to InformationScreenMessage.
        TB = checkbox(7, 56, "menu.information_screen.bus", b);
        TTB = checkbox(90, 56, "menu.information_screen.trolleybus", tb);
        TT = checkbox(7, 80, "menu.information_screen.tram", t);
        TU = checkbox(90, 80, "menu.information_screen.other", u);
        TO = checkbox(7, 104, "menu.information_screen.underground", o);
        TS = checkbox(90, 104, "menu.information_screen.skyway", s);

        // The 50-wide button at x 63 leaves 63 on each side of the 176-wide panel, so it is
        // centred.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), e -> {
            save();
            PTMScreen.close(player);
        }).m_252794_(this.f_97735_ + 63, this.f_97736_ + 134).m_253046_(50, 20).m_253136_());
    }

    /**
     * Positions are relative to the panel's top-left corner; the box is registered as a widget so
     * it is drawn and receives clicks.
     */
    private Checkbox checkbox(int x, int y, String key, boolean selected) {
        Checkbox box = new Checkbox(this.f_97735_ + x, this.f_97736_ + y, 20, 20, Component.m_237115_(key), selected);
        box.setFGColor(0xFF3C3C3C);
        this.m_142416_(box);
        return box;
    }

    /**
     * Trims the text, then sends it with the six checkbox states, in message order, to the server.
     * It also writes the same values locally so this side matches at once.
     */
    private void save() {
        if (bPos != BlockPos.f_121853_) {
            String lines = TLines.m_94155_().trim();
            ModNetwork.INSTANCE.sendToServer(new InformationScreenMessage(bPos, lines, TB.m_93840_(), TTB.m_93840_(), TT.m_93840_(), TU.m_93840_(), TO.m_93840_(), TS.m_93840_()));
            InformationScreenMessage.set(world, bPos, lines, TB.m_93840_(), TTB.m_93840_(), TT.m_93840_(), TU.m_93840_(), TO.m_93840_(), TS.m_93840_());
        }
    }
}
