/*
 * Client screen for a junction light that lets the player tick or untick three flags, Left,
 * Straight and Right, for the block whose position is parsed from the screen title. The
 * constructor turns the title into bPos, m_7856_ reads the block's current flags through
 * PTMBlock.getLogicData and builds the three checkboxes and a close button, and save() reads those
 * checkboxes back. save() sends the values to the server in a JunctionLightMessage and also
 * applies them to the client-side world through JunctionLightMessage.set. Because save() reads the
 * checkbox fields, it needs m_7856_ to have run first.
 */
package com.lanravel.transportmod.objects.blockentities.junction_light;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class JunctionLightScreen extends AbstractContainerScreen<JunctionLightMenu> {

    private final LevelAccessor world;
    private final Player player;
    /**
     * Starts as the BlockPos.f_121853_ constant and keeps it unless the title parses; the checks
     * in m_7856_ and save() compare by reference (!=), so a position that was parsed is never
     * treated as unset, even if its coordinates equal the constant's.
     */
    private BlockPos bPos = BlockPos.f_121853_;

    public JunctionLightScreen(JunctionLightMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.f_97726_ = 176;
        this.f_97727_ = 92;
        // The player and the level are both taken from the inventory's owner, so the screen works
        // on that player's world.
        this.player = inventory.f_35978_;
        this.world = inventory.f_35978_.f_19853_;
        // The title carries the block position as "#pos=x,y,z"
        if (text.getString().length() > 1) {
            // Keeps everything after the first "=", so "#pos=10,64,-3" becomes "10,64,-3" and then
            // BlockPos(10, 64, -3); a title with no "=" makes indexOf return -1, and the whole
            // string is parsed.
            String pos = text.getString().substring( text.getString().indexOf("=") + 1);
            bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]),
                    Integer.parseInt(pos.split(",")[1]),
                    Integer.parseInt(pos.split(",")[2]));
        }
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/small_menu.png");

    Checkbox TLeft;
    Checkbox TStraight;
    Checkbox TRight;

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // This call comes before super so it is drawn beneath the panel and widgets, and m_7025_
        // comes after so it is drawn on top of them.
        m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        // The panel width and height are passed both as the drawn size and as the texture size, so
        // the whole image maps onto the 176 by 92 panel at its top-left corner.
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // Drawn at offset (7, 7) inside the panel, in the same grey that the checkbox labels use.
        this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.junction_light").getString(), 7, 7, 0xFF3C3C3C);
    }


    @Override
    public void m_7379_() {
        // Saves before handing off to super, so the checkbox state is sent whenever this override
        // runs and not only through the X button.
        this.save();
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // With no parsed position, all three boxes start ticked and nothing is read from the
        // world.
        boolean left = true;
        boolean straight = true;
        boolean right = true;
        if(bPos != BlockPos.f_121853_) {
            int bx = bPos.m_123341_();
            int by = bPos.m_123342_();
            int bz = bPos.m_123343_();
            left = PTMBlock.getLogicData("Left", world, bx, by, bz);
            straight = PTMBlock.getLogicData("Straight", world, bx, by, bz);
            right = PTMBlock.getLogicData("Right", world, bx, by, bz);
        }

        // Left and right sit on the same row at x offsets 10 and 80, with straight below them at
        // (45, 56), all relative to the panel's origin.
        this.TLeft = new Checkbox(this.f_97735_ + 10, this.f_97736_ + 24, 20, 20, Component.m_237115_("menu.junction.left"), left);
        this.TLeft.setFGColor(0xFF3C3C3C);
        this.m_142416_(this.TLeft);

        this.TStraight = new Checkbox(this.f_97735_ + 45, this.f_97736_ + 56, 20, 20, Component.m_237115_("menu.junction.straight"), straight);
        this.TStraight.setFGColor(0xFF3C3C3C);
        this.m_142416_(this.TStraight);

        this.TRight = new Checkbox(this.f_97735_ + 80, this.f_97736_ + 24, 20, 20, Component.m_237115_("menu.junction.right"), right);
        this.TRight.setFGColor(0xFF3C3C3C);
        this.m_142416_(this.TRight);

        // The 20 by 20 close button sits at x offset 176 - 24 = 152 and y offset 4; it saves first
        // and then closes the screen for this player.
        this.m_142416_(Button.m_253074_(Component.m_237113_("X"), e -> {
            save();
            PTMScreen.close(player);
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
    }

    private void save() {
        // Skipped when no position was parsed, so a screen opened without coordinates never sends
        // or changes anything.
        if(bPos != BlockPos.f_121853_) {
            ModNetwork.INSTANCE.sendToServer(new JunctionLightMessage(bPos, this.TLeft.m_93840_(), this.TStraight.m_93840_(), this.TRight.m_93840_()));
            JunctionLightMessage.set(world, bPos, this.TLeft.m_93840_(), this.TStraight.m_93840_(), this.TRight.m_93840_());
        }
    }
}
