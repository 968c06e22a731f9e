/*
 * Draws the client screen for TicketContainer: a 176×166 background texture centred in the window,
 * three translated labels and a "->" button. Pressing the button sends TicketButtonMessage(0) to
 * the server through ModNetwork.INSTANCE and also calls TicketButtonMessage.handleButtonAction
 * locally with the container's player. func_231158_b_ calls field_195559_v.func_197967_a(true) and
 * func_231164_f_ calls it with false, so the two calls must stay paired.
 */
package com.lanravel.transportmod.objects.tileentities.ticket_machine;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.objects.blockentities.ticket_machine.TicketButtonMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

/**
 * Клиентский экран для покупки билетов.
 * 
 * Этот класс создает GUI для покупки билетов, включая кнопку, которая
 * отправляет пакет на сервер для обработки покупки.
 */
@OnlyIn(Dist.CLIENT)
public class TicketScreen extends ContainerScreen<TicketContainer> {
    private final static ResourceLocation texture = new ResourceLocation("transportmod:textures/ticket_menu.png");
    private PlayerEntity entity;

    public TicketScreen(TicketContainer container, PlayerInventory inventory, ITextComponent titleIn) {
        super(container, inventory, titleIn);
        // Captured from the container so that the button's lambda can pass it to
        // handleButtonAction.
        this.entity = container.entity;
        // These two sizes are used both for the drawn area and for the texture dimensions in
        // func_238463_a_, so the texture is drawn one to one.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        // func_230446_a_ runs before super so that the container contents are drawn over it, and
        // func_230459_a_ runs last so that it is drawn on top.
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
        // The colour is reset to opaque white and blending is enabled only around this blit, then
        // disabled again.
        RenderSystem.color4f(1F, 1F, 1F, 1F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        // The background is centred by integer division. For example, a width of 427 gives (427 -
        // 176) / 2 = 125.
        int x = (this.field_230708_k_ - this.field_146999_f) / 2;
        int y = (this.field_230709_l_ - this.field_147000_g) / 2;
        AbstractGui.func_238463_a_(ms, x, y, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int b, int c) {
        // Escape calls func_71053_j on the client player and is consumed. All other keys go to
        // the superclass.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return super.func_231046_a_(key, b, c);
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
        // Label coordinates are relative to the background's top-left corner, so the price label
        // sits left of the tickets label and the inventory title sits lower at y 70.
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("transportmod.ticket_machine.tickets").getString(), 122, 9, -12829636);
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("transportmod.transport_factory.price").getString(), 28, 9, -12829636);
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("container.inventory").getString(), 7, 70, -12829636);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        super.func_231158_b_(minecraft, width, height);
        minecraft.field_195559_v.func_197967_a(true);
        // The button is positioned from field_147003_i and field_147009_r, so it moves with the
        // centred background. Both the server message and the local call use id 0.
        func_230480_a_(new Button(this.field_147003_i + 78, this.field_147009_r + 30, 40, 20, new StringTextComponent("->"), e -> {
            ModNetwork.INSTANCE.sendToServer(new TicketButtonMessage(0));
            TicketButtonMessage.handleButtonAction(entity, 0);
        }));
    }
}
