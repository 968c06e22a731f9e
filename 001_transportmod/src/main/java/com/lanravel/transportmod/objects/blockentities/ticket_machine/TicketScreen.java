/*
 * Client GUI for TicketMenu that draws a 176x166 background texture centred on screen. It labels
 * the panel and shows the pending price read from the player's "Price" NBT each frame. Two buttons
 * send TicketButtonMessage to the server with id 0 for a ticket or 1 for a card, and also run
 * TicketButtonMessage.handleButtonAction locally with the same player and id. The
 * keyboard-listener flag is switched on when the screen is set up and off when it closes.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.ticket_machine.TicketButtonMessage;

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

import org.lwjgl.glfw.GLFW;

public class TicketScreen extends ContainerScreen<TicketMenu>
{
    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/ticket_menu.png");

    private PlayerEntity entity;
    public TicketScreen(TicketMenu container, PlayerInventory inventory, ITextComponent title)
    {
        super(container, inventory, title);
        this.entity = container.entity;
        // These sizes must match the texture, since the background draw uses them both as region
        // and texture dimensions.
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_230430_a_(MatrixStack mx, int mouseX, int mouseY, float partialTicks)
    {
        this.func_230446_a_(mx);
        super.func_230430_a_(mx, mouseX, mouseY, partialTicks);
        this.func_230459_a_(mx, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack mx, float partialTicks, int gx, int gy)
    {
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        // Centring offsets, e.g. a 400-wide screen gives (400 - 176) / 2 = 112.
        int k = (this.field_230708_k_ - this.field_146999_f) / 2;
        int l = (this.field_230709_l_ - this.field_147000_g) / 2;
        AbstractGui.func_238463_a_(mx, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int b, int c)
    {
        // Escape closes the container through the player directly and reports the key as handled,
        // so the superclass never sees it.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return super.func_231046_a_(key, b, c);
    }

    @Override
    protected void func_230451_b_(MatrixStack mx, int mouseX, int mouseY) {
        // The price is truncated to int, so a stored 2.5 shows as 2.
        int price = (int) PTMEntity.getNumberNBT("Price", entity);

        field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("transportmod.ticket_machine.name").getString(),
                7.0f, 7.0f, -12829636);

        field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("transportmod.ticket_machine.price").getString() + ": " + price,
                112.0f, 58.0f, -12829636);

        this.field_230712_o_.func_238421_b_(mx, new TranslationTextComponent("container.inventory").getString(),
                7.0f, 70.0f, -12829636);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();

        // Turns off the listener flag that the setup method turned on, so the setting does not
        // outlive the screen.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        super.func_231158_b_(minecraft, width, height);

        minecraft.field_195559_v.func_197967_a(true);

        String t1 = new TranslationTextComponent("transportmod.ticket_machine.ticket").getString();
        String t2 = new TranslationTextComponent("transportmod.ticket_machine.card").getString();

        this.func_230480_a_(new Button(this.field_147003_i + 7,
                                    this.field_147009_r + 20,
                                    96, 20,
        new StringTextComponent(t1), e -> {
            // The ticket button does nothing while the input slot holds an item, because that
            // state is the card-refill path.
            if (PTMScreen.isSlotEmpty(0, entity)) {
                ModNetwork.INSTANCE.sendToServer(new TicketButtonMessage(0));
                TicketButtonMessage.handleButtonAction(entity, 0);
            }
        }));

        this.func_230480_a_(new Button(this.field_147003_i + 7,
                this.field_147009_r + 44,
                96, 20,
                new StringTextComponent(t2), e -> {
            // The card button has no client check, since a filled input slot is handled
            // server-side as a card refill.
            ModNetwork.INSTANCE.sendToServer(new TicketButtonMessage(1));
            TicketButtonMessage.handleButtonAction(entity, 1);
        }));
    }
}
