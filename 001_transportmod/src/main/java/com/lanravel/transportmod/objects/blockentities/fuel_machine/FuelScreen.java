/*
 * Shows the fuel machine menu centred on screen, with a price label beside each of two refuel
 * buttons, both taken from TransportConfig. Pressing a button sends a FuelButtonMessage with its
 * id to the server and also calls handleButtonAction locally with the same id and the player taken
 * from the container.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lanravel.transportmod.TransportConfig;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.fuel_machine.FuelButtonMessage;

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

public class FuelScreen extends ContainerScreen<FuelMenu>
{
    private final static ResourceLocation texture = new ResourceLocation("transportmod:textures/fuel_menu.png");
    private PlayerEntity entity;

    public FuelScreen(FuelMenu container, PlayerInventory inventory, ITextComponent titleIn)
    {
        super(container, inventory, titleIn);
        entity = container.entity;
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks)
    {
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy)
    {
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        // Centres the 176x166 image: with 400 in the first field, k = (400 - 176) / 2 = 112.
        int k = (this.field_230708_k_ - this.field_146999_f) / 2;
        int l = (this.field_230709_l_ - this.field_147000_g) / 2;
        AbstractGui.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int b, int c)
    {
        // 256 is GLFW's key code for Escape; the press closes the container and is consumed.
        if (key == 256)
        {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return super.func_231046_a_(key, b, c);
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY)
    {
        int p1 = TransportConfig.prc_10F;
        int p2 = TransportConfig.prc_100F;
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("transportmod.fuel_machine.name").getString(), 7, 7, -12829636);
        // Prices are read from config on each draw and placed at x 112, just right of the 96-wide
        // buttons that start at x 7.
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("transportmod.ticket_machine.price").getString() + ": " + p1, 112, 28, -12829636);
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("transportmod.ticket_machine.price").getString() + ": " + p2, 112, 52, -12829636);
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("container.inventory").getString(), 7, 70, -12829636);
    }

    @Override
    public void func_231164_f_()
    {
        super.func_231164_f_();
        // Sets back to false the flag turned on in func_231158_b_ when the buttons are added.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height)
    {
        super.func_231158_b_(minecraft, width, height);
        minecraft.field_195559_v.func_197967_a(true);
        String t0 = new TranslationTextComponent("transportmod.fuel_machine.10f").getString();
        String t1 = new TranslationTextComponent("transportmod.fuel_machine.100f").getString();
        // Id 0 is the 10-fuel button; FuelMachineEvents maps it to prc_10F and an added 10.
        this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 20, 96, 20, new StringTextComponent(t0), e ->
        {
            ModNetwork.INSTANCE.sendToServer(new FuelButtonMessage(0));
            FuelButtonMessage.handleButtonAction(entity, 0);
        }));

        // Id 1 is the 100-fuel button, mapped to prc_100F and an added 100.
        this.func_230480_a_(new Button(this.field_147003_i + 7, this.field_147009_r + 44, 96, 20, new StringTextComponent(t1), e ->
        {
            ModNetwork.INSTANCE.sendToServer(new FuelButtonMessage(1));
            FuelButtonMessage.handleButtonAction(entity, 1);
        }));
    }
}
