/*
 * Client screen for editing a speed value stored on a block. The constructor recovers the block
 * position from the title text, and setup reads that block's "Display" text into a single edit
 * box. Each tick, the box's text is reduced to digits and clamped, so zero becomes 5 and anything
 * above 200 becomes 200. Escape, the Done button and each of the twelve preset buttons all end in
 * save, which sends a TrafficSpeedMessage to the server and applies the same value to the local
 * world. When no position was parsed, nothing is saved.
 */
package com.lanravel.transportmod.objects.blockentities.speed;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.lwjgl.glfw.GLFW;

public class TrafficSpeedScreen extends AbstractContainerScreen<TrafficSpeedMenu> {
    /**
     * Base x and y layout offsets. Widgets add them to f_97735_ and f_97736_, while the labels in
     * m_7027_ use them directly.
     */
    private final static int c = 53, r = 50;
    private final LevelAccessor world;
    private final Player player;
    /**
     * Left as BlockPos.f_121853_ unless the title carries a position. Setup and save compare
     * against this exact object by reference, so a parsed position always counts as set, even if
     * its coordinates match the default's.
     */
    private BlockPos bPos = BlockPos.f_121853_;
    EditBox TBDisplay;

    public TrafficSpeedScreen(TrafficSpeedMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.f_97726_ = 256;
        this.f_97727_ = 256;
        this.player = inventory.f_35978_;
        this.world = inventory.f_35978_.f_19853_;

        // Titles of one character or less are skipped. Otherwise everything after the first "=" is
        // split on commas, so "#pos=10,64,-3" (the form Station builds) gives x 10, y 64, z -3,
        // with parseInt keeping the minus sign.
        if (text.getString().length() > 1) {
            String pos = text.getString().substring(text.getString().indexOf("=") + 1);
            bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]), Integer.parseInt(pos.split(",")[1]), Integer.parseInt(pos.split(",")[2]));
        }
    }

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // Draws in layers: m_7333_ first, then the superclass pass, then m_7025_, with the edit
        // box drawn last on top.
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        TBDisplay.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape goes through m_7379_, so it saves just like closing normally; any other key goes
        // to the edit box while m_93696_ reports true for it.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.m_7379_();
            return true;
        }
        if (TBDisplay.m_93696_())
            return TBDisplay.m_7933_(key, scanCode, modifiers);
        return super.m_7933_(key, scanCode, modifiers);
    }

    /**
     * Keeps only digit characters and then clamps, so "a1b0" gives "10", "0" gives "5", "250"
     * gives "200", and "-7" gives "7" because the minus is dropped. An input with no digits
     * returns "" because parseInt throws on it and the exception is swallowed.
     */
    public String clearInput(String str) {
        String result = "";
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i)))
                result += str.charAt(i);
        }
        try {
            int sp = Integer.parseInt(result);
            if (sp <= 0) {
                result = "5";
            } else if (sp > 200) {
                result = "200";
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        TBDisplay.m_94120_();
        // Rewrites the box only when cleaning changes the text, so untouched input is left as it
        // is between ticks.
        if (!clearInput(TBDisplay.m_94155_()).equals(TBDisplay.m_94155_())) TBDisplay.m_94144_(clearInput(TBDisplay.m_94155_()));
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // Labels go at (c, r) and 66 pixels below it, in the same colour value.
        this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.traffic_speed").getString(), c, r, -3355444);
        this.f_96547_.m_92883_(ps, Component.m_237115_("createWorld.customize.presets").getString(), c, r + 66, -3355444);
    }

    @Override
    public void m_7379_() {
        // Saves the trimmed box text before the superclass close runs.
        save(TBDisplay.m_94155_().trim());
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        String display = "";
        // Only reads the stored text when the constructor parsed a position; otherwise the box
        // starts empty.
        if (bPos != BlockPos.f_121853_) {
            int x = bPos.m_123341_(), y = bPos.m_123342_(), z = bPos.m_123343_();
            display = PTMBlock.getTextData("Display", world, x, y, z);
        }
        // The box is 150 by 20, placed 11 pixels below the title label's y offset.
        TBDisplay = new EditBox(this.f_96547_, (f_97735_ + c), (f_97736_ + r) + 11, 150, 20, Component.m_237113_(display));
        TBDisplay.m_94144_(display);
        TBDisplay.m_94167_("");
        TBDisplay.m_94199_(3);
        this.m_7787_(TBDisplay);
        this.m_94718_(TBDisplay);
        TBDisplay.m_94178_(true);
        // Done saves the trimmed text and then closes through PTMScreen.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), e -> {
            save(TBDisplay.m_94155_().trim());
            PTMScreen.close(player);
        }).m_252794_(f_97735_ + (c + 25), f_97736_ + (r + 38)).m_253046_(100, 20).m_253136_());

        // Preset buttons are laid out in two rows stepping 25 pixels from x offset c=53, giving x
        // 53, 78, 103, 128, 153 and 178. The top row holds 5 to 50 at r+77. The bottom row at
        // r+100 holds 60 to 90 at width 20 and then 100 and 120 at width 25.
        int c1 = c, sp = 25;
        this.m_142416_(Button.m_253074_(Component.m_237113_("5"), e -> preset("5")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 77).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("10"), e -> preset("10")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 77).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("20"), e -> preset("20")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 77).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("30"), e -> preset("30")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 77).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("40"), e -> preset("40")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 77).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("50"), e -> preset("50")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 77).m_253046_(20, 20).m_253136_());
        c1 = c;
        this.m_142416_(Button.m_253074_(Component.m_237113_("60"), e -> preset("60")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 100).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("70"), e -> preset("70")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 100).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("80"), e -> preset("80")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 100).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("90"), e -> preset("90")).m_252794_(f_97735_ + c1, (f_97736_ + r) + 100).m_253046_(20, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("100"), e -> preset("100")).m_252794_(f_97735_ + (c1), (f_97736_ + r) + 100).m_253046_(25, 20).m_253136_());
        c1 += sp;
        this.m_142416_(Button.m_253074_(Component.m_237113_("120"), e -> preset("120")).m_252794_(f_97735_ + (c1), (f_97736_ + r) + 100).m_253046_(25, 20).m_253136_());
        c1 += sp;

        TBDisplay.m_94178_(true);
    }

    /**
     * Sets the box message to the chosen value, saves that value directly rather than the box
     * text, and closes the screen.
     */
    private void preset(String value) {
        TBDisplay.m_93666_(Component.m_237113_(value));
        save(value);
        PTMScreen.close(player);
    }

    private void save(String value) {
        // Sends nothing when no position was parsed. Otherwise the value goes to the server and is
        // also written on the client through the same TrafficSpeedMessage.set path.
        if (bPos != BlockPos.f_121853_) {
            ModNetwork.INSTANCE.sendToServer(new TrafficSpeedMessage(bPos, value));
            TrafficSpeedMessage.set(world, bPos, value);
        }
    }
}
