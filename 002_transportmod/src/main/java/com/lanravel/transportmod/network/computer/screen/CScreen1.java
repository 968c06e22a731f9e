/*
 * Shows a 320×240 panel of eight labelled buttons plus an X button. Each button sends a numeric
 * action id in a CScreenButtonMessage to the server and passes the same id to handleButtonAction
 * locally. Six of the buttons first check PTMEntity.isOp on the client. A failed check sends
 * nothing and sets err, which makes m_7027_ draw a no-access line until m_181908_ has counted past
 * 50 calls. Labels come from translation keys resolved when m_7856_ builds the buttons.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu1;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class CScreen1 extends AbstractContainerScreen<CMenu1>
{
    private final Player entity;

    /**
     * err is set by a denied button click and cleared by m_181908_. errTimer counts the m_181908_
     * calls since err was set.
     */
    private boolean err = false;
    private int errTimer = 0;

    public CScreen1(CMenu1 container, Inventory inventory, Component text)
    {
        super(container, inventory, text);
        this.entity = container.entity;
        // Width 320 and height 240; m_7286_ and the X button's position both read f_97726_.
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks)
    {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY)
    {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers)
    {
        // Escape is consumed here: m_6915_ is called on f_96541_.f_91074_ and true is returned, so
        // super never receives this key. Every other key goes to super.
        if (key == GLFW.GLFW_KEY_ESCAPE)
        {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY)
    {
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu1.heading").getString(), 7, 7, -16711792);

        // The denial text sits at y 19, one line below the heading at y 7, and is drawn on every
        // call while err is true.
        if (err)
        {
            this.f_96547_.m_92883_(ps, Component.m_237115_("transportmod.computer.no_access").getString(), 7, 19, -65536);
        }
    }

    @Override
    public void m_7379_()
    {
        super.m_7379_();
    }

    @Override
    protected void m_181908_()
    {
        super.m_181908_();
        // errTimer advances only while err is set and resets once it passes 50, so the message
        // lasts 51 calls. A second denied click while the message shows does not restart the
        // count.
        if(err)
        {
            errTimer++;
            if(errTimer > 50)
            {
                err = false;
                errTimer = 0;
            }
        }
    }

    @Override
    public void m_7856_()
    {
        super.m_7856_();
        // Labels are resolved to plain strings once here, so they change only when m_7856_ runs
        // again. t8 comes from the menu10 key set.
        String t1 = Component.m_237115_("menu1.taxi").getString();
        String t2 = Component.m_237115_("menu1.personal").getString();
        String t3 = Component.m_237115_("menu1.prices").getString();
        String t6 = Component.m_237115_("menu1.builders").getString();
        String t4 = Component.m_237115_("menu1.traffic").getString();
        String t5 = Component.m_237115_("menu1.transport").getString();
        String t7 = Component.m_237115_("menu1.stops").getString();
        String t8 = Component.m_237115_("menu10.pedestrian").getString();

        // Two columns of four 100×20 buttons. Rows at top, +24, +48 and +72 leave 4 px gaps, and
        // c2 = c1 + 115 leaves 15 px between columns. Example: the stops button sits at (f_97735_
        // + 165, f_97736_ + 122).
        int w = 100, h = 20, sp = 24, top = f_97736_ + 50, c1 = f_97735_ + 50, c2 = f_97735_ + 50 + w + 15;
        // Every button sends its id to the server and also runs the same id through
        // handleButtonAction locally with an empty string. Taxi (31), transport (7) and X (0) do
        // so without any check.
        this.m_142416_( Button.m_253074_(Component.m_237113_(t1), e -> {
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(31, ""));
            CScreenButtonMessage.handleButtonAction(entity, 31, "");
        }).m_252794_(c1, top).m_253046_(w, h).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_(t2), e -> {
            // The isOp check runs on the client before anything is sent. On failure nothing goes
            // to the server and only err is set. The same pattern guards ids 3, 13, 12, 10 and 14.
            if( PTMEntity.isOp(entity) )
            {
                ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(2, ""));
                CScreenButtonMessage.handleButtonAction(entity, 2, "");
            }
            else
            {
                err = true;
            }
        }).m_252794_(c1, top + sp).m_253046_(w, h).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_(t3), e -> {
            if( PTMEntity.isOp(entity) )
            {
                ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(3, ""));
                CScreenButtonMessage.handleButtonAction(entity, 3, "");
            }
            else
            {
                err = true;
            }
        }).m_252794_(c1, top + 2 * sp).m_253046_(w, h).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_(t6), e -> {
            if( PTMEntity.isOp(entity) )
            {
                ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(13, ""));
                CScreenButtonMessage.handleButtonAction(entity, 13, "");
            }
            else
            {
                err = true;
            }
        }).m_252794_(c1, top + 3 * sp).m_253046_(w, h).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_(t8), e -> {
            if( PTMEntity.isOp(entity) )
            {
                ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(12, ""));
                CScreenButtonMessage.handleButtonAction(entity, 12, "");
            }
            else
            {
                err = true;
            }
        }).m_252794_(c2, top).m_253046_(w, h).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_(t4), e -> {
            if( PTMEntity.isOp(entity) )
            {
                ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(10, ""));
                CScreenButtonMessage.handleButtonAction(entity, 10, "");
            }
            else
            {
                err = true;
            }
        }).m_252794_(c2, top + sp).m_253046_(w, h).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_(t5), e -> {
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(7, ""));
            CScreenButtonMessage.handleButtonAction(entity, 7, "");
        }).m_252794_(c2, top + 2 * sp).m_253046_(w, h).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_(t7), e -> {
            if( PTMEntity.isOp(entity) )
            {
                ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(14, ""));
                CScreenButtonMessage.handleButtonAction(entity, 14, "");
            }
            else
            {
                err = true;
            }
        }).m_252794_(c2, top + 3 * sp).m_253046_(w, h).m_253136_() );

        this.m_142416_( Button.m_253074_(Component.m_237113_("X"), e -> {
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(0, ""));
            CScreenButtonMessage.handleButtonAction(entity, 0, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_+ 4).m_253046_(20, 20).m_253136_() );
    }
}
