/*
 * Draws the ATM container screen on the client. It centres a 176 by 166 background texture and
 * shows the player's name, the "ATMAccount" balance and the pending "ATMEnter" value read from the
 * player's NBT. A "->" button triggers the deposit: it sends ATMButtonMessage(0) to the server and
 * also runs ATMButtonMessage.handleButtonAction locally with the same id. func_231158_b_ calls
 * func_197967_a(true) and func_231164_f_ calls func_197967_a(false), so the two calls bracket the
 * screen's lifetime.
 */
package com.lanravel.transportmod.objects.blockentities.atm;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.atm.ATMButtonMessage;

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

public class ATMScreen extends ContainerScreen<ATMMenu> {

    private final static ResourceLocation texture = new ResourceLocation("transportmod:textures/atm_menu.png");
    private PlayerEntity entity;

    public ATMScreen(ATMMenu container, PlayerInventory inventory, ITextComponent text) {
        super(container, inventory, text);
        // The labels read their numbers from this player's NBT, taken from the menu rather than
        // from the inventory argument.
        this.entity = container.entity;
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }


    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        // func_230446_a_ runs before the super render and func_230459_a_ after it, so whatever
        // super draws sits between the two.
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
        // The colour is reset to opaque white so the texture is drawn untinted, whatever colour
        // state earlier drawing left behind.
        RenderSystem.color4f(1, 1, 1, 1);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        // The panel is offset by half the gap between field_230708_k_ and field_230709_l_ and the
        // panel size. For example, 400 minus 176 halved gives k = 112.
        int k = (this.field_230708_k_ - this.field_146999_f) / 2;
        int l = (this.field_230709_l_ - this.field_147000_g) / 2;

        // UV starts at 0,0 and the texture size equals the drawn size, so the whole image maps
        // onto the panel 1:1.
        AbstractGui.func_238463_a_(ms, k, l, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int b, int c) {
        // Key code 256 calls func_71053_j on the client player and returns true so the key is
        // consumed; every other key goes to super.
        if (key == 256) {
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
    	// The NBT numbers are cast to int for display, which drops fractions, so 12.7 shows as 12.
    	int balance = (int) PTMEntity.getNumberNBT("ATMAccount", entity);
    	int enter = (int) PTMEntity.getNumberNBT("ATMEnter", entity);
        this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("transportmod.atm.account")).getString() + ": " + this.field_230706_i_.field_71439_g.func_200200_C_().getString(), 12, 9, -12829636);
        this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("transportmod.atm.balance")).getString() + ": " + balance, 60, 23, -12829636);
        this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("transportmod.atm.enter")).getString() + ": " + enter, 60, 36, -12829636);
        this.field_230712_o_.func_238421_b_(ms, (new TranslationTextComponent("container.inventory")).getString(), 7, 70, -12829636);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // This undoes the func_197967_a(true) from func_231158_b_, so the setting does not outlast
        // the screen.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        super.func_231158_b_(minecraft, width, height);
        minecraft.field_195559_v.func_197967_a(true);
        // The button sits 60 and 47 pixels inside the panel origin and measures 50 by 20. Its id 0
        // matches on both the server message and the local call.
        this.func_230480_a_(new Button(this.field_147003_i + 60, this.field_147009_r + 47, 50, 20, new StringTextComponent("->"), e -> {
            ModNetwork.INSTANCE.sendToServer(new ATMButtonMessage(0));
            ATMButtonMessage.handleButtonAction(entity, 0);
        }));
    }
}
