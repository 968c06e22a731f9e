/*
 * Editor screen for a sign's text. The block position arrives encoded in the title, is parsed once
 * in the constructor, and selects the block whose current text fills the edit box in init. Escape,
 * the Done button and closing the screen all call save. Save sends the trimmed text to the server
 * and applies it to the local world, but only when a position was parsed.
 */
package com.lanravel.transportmod.objects.blockentities.street_sign;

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

public class StreetSignScreen extends AbstractContainerScreen<StreetSignMenu> {
    /**
     * Base offsets for the label; the edit box sits 11 below r and the Done button 38 below r.
     */
    private static final int c = 53;
    private static final int r = 100;
    private final LevelAccessor world;
    private final Player player;
    private BlockPos bPos;
    EditBox TBDisplay;
    
    public StreetSignScreen(final StreetSignMenu container, final Inventory inventory, final Component text) {
        super(container, inventory, text);
        // ZERO marks "no position", and init and save compare against this same object by
        // reference.
        this.bPos = BlockPos.f_121853_;
        this.f_97726_ = 256;
        this.f_97727_ = 256;
        this.player = inventory.f_35978_;
        this.world = inventory.f_35978_.f_19853_;
        // Titles longer than one character are parsed: the part after the first "=" is split on
        // commas into x, y and z. For example, "#pos=10,64,-3" gives (10,64,-3), while a
        // non-numeric part throws NumberFormatException here.
        if (text.getString().length() > 1) {
            final String pos = text.getString().substring(text.getString().indexOf("=") + 1);
            this.bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]), Integer.parseInt(pos.split(",")[1]), Integer.parseInt(pos.split(",")[2]));
        }
    }
    
    /**
     * Draws the background, the container, then tooltips, and finally the edit box on top.
     */
    public void m_86412_(final PoseStack ms, final int mouseX, final int mouseY, final float partialTicks)
    {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        this.TBDisplay.m_86412_(ms, mouseX, mouseY, partialTicks);
    }
    
    /**
     * Only resets the shader colour to white; no background texture is drawn.
     */
    protected void m_7286_(final PoseStack ms, final float partialTicks, final int mouseX, final int mouseY)
    {
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
    }
    
    /**
     * Escape saves before closing the container, so the edit is kept. While the box has focus,
     * every other key goes to the box, so typed letters aren't handled as screen keys.
     */
    public boolean m_7933_(final int key, final int scanCode, final int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.save();
            f_96541_.f_91074_.m_6915_();
            return true;
        }
        if (this.TBDisplay.m_93696_()) {
            return this.TBDisplay.m_7933_(key, scanCode, modifiers);
        }
        return super.m_7933_(key, scanCode, modifiers);
    }
    
    protected void m_7027_(final PoseStack ps, final int mouseX, final int mouseY)
    {
    	// The label is drawn at (c, r) in the screen's own coordinates.
    	this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.street_name_sign").getString(), c, r, -3355444);
    }
    
    /**
     * Closing the screen saves as well.
     */
    public void m_7379_()
    {
        this.save();
        super.m_7379_();
    }
    
    /**
     * The box is filled from the world's stored text only when a position was parsed; otherwise it
     * starts empty.
     */
    public void m_7856_() {
        super.m_7856_();
        String display = "";
        if (this.bPos != BlockPos.f_121853_) {
            final int x = this.bPos.m_123341_();
            final int y = this.bPos.m_123342_();
            final int z = this.bPos.m_123343_();
            display = PTMBlock.getTextData("Display", this.world, x, y, z);
        }
        this.TBDisplay = new EditBox(this.f_96547_, this.f_97735_ + c, this.f_97736_ + r + 11, 150, 20, Component.m_237113_(display));
        this.TBDisplay.m_94144_(display);
        this.TBDisplay.m_94167_("");
        // 24-character cap, the same as StreetSignMessage's decode limit.
        this.TBDisplay.m_94199_(24);
        this.m_7787_(this.TBDisplay);
        // The box gets focus at once so typing works without a click.
        this.m_94718_(this.TBDisplay);
        this.TBDisplay.m_94178_(true);
        // Done saves first, then closes through PTMScreen.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), e -> {
            this.save();
            PTMScreen.close(this.player);
        }).m_252794_(this.f_97735_ + 78, this.f_97736_ + r + 38).m_253046_(100, 20).m_253136_());
        this.TBDisplay.m_94178_(true);
    }
    
    private void save() {
        if (this.bPos != BlockPos.f_121853_) {
            // Both the server and the local world get the trimmed text, so leading and trailing
            // spaces are never stored.
            ModNetwork.INSTANCE.sendToServer(new StreetSignMessage(this.bPos, this.TBDisplay.m_94155_().trim()));
            StreetSignMessage.set(this.world, this.bPos, this.TBDisplay.m_94155_().trim());
        }
    }

}
