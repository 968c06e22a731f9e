/*
 * Client screen where the player types destination X and Z coordinates for a taxi and confirms
 * with an OK button. func_231158_b_ creates the button and both text fields, so the render, key
 * and tick methods that use xInput and zInput depend on it having run first. Each tick, the field
 * contents are filtered down to digits and minus signs. Pressing OK parses both fields, sends a
 * TaxiButtonMessage to the server and runs the same handler on the client player.
 */
package com.lanravel.transportmod.network.taxi;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class TaxiScreen extends ContainerScreen<TaxiMenu> {

    /**
     * Background image, drawn by func_230450_a_ at the panel's full 176 by 92 size.
     */
    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/taxi_menu.png");
    private PlayerEntity entity;
    TextFieldWidget xInput, zInput;

    public TaxiScreen(TaxiMenu container, PlayerInventory inventory, ITextComponent textComp) {
        super(container, inventory, textComp);
        this.entity = container.entity;
        // The panel is 176 by 92. The background is centred using these two sizes.
        this.field_146999_f = 176;
        this.field_147000_g = 92;
    }

    @Override
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(ms);
        super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        this.func_230459_a_(ms, mouseX, mouseY);
        // Both text fields are drawn here explicitly, after the rest of the screen.
        xInput.func_230430_a_(ms, mouseX, mouseY, partialTicks);
        zInput.func_230430_a_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_230450_a_(MatrixStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        // Centres the panel. For example, in a screen 400 wide, k = (400 - 176) / 2 = 112.
        int k = (this.field_230708_k_ - this.field_146999_f) / 2;
        int l = (this.field_230709_l_ - this.field_147000_g) / 2;
        AbstractGui.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int scanCode, int modifiers) {
        // Key code 256 calls func_71053_j on the local player and consumes the key.
        if (key == 256) {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        // A focused text field takes every other key first, X before Z, so typing does not reach
        // the superclass handler.
        if (xInput.func_230999_j_()) {
            return xInput.func_231046_a_(key, scanCode, modifiers);
        }
        if (zInput.func_230999_j_()) {
            return zInput.func_231046_a_(key, scanCode, modifiers);
        }
        return super.func_231046_a_(key, scanCode, modifiers);
    }

    /**
     * Keeps only digits and '-' characters, in their original order. For example, "a-1b2" becomes
     * "-12" and an empty string stays empty. A minus sign is kept wherever it sits, so "1-2"
     * passes through and later fails Integer.parseInt, which the OK button catches.
     */
    public String clearInput(String nbt) {
        String cinput = "";
        for (int i = 0; i < nbt.length(); i++) {
            if (Character.isDigit(nbt.charAt(i)) || nbt.charAt(i) == '-')
                cinput += nbt.charAt(i);
        }
        return cinput;
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
        xInput.func_146178_a();
        zInput.func_146178_a();
       	if (xInput.func_146179_b().length() >= 1) {
       		xInput.func_195612_c("");
       	}
       	if (zInput.func_146179_b().length() >= 1) {
       		zInput.func_195612_c("");
       	}


    	// Rewrites each field with only its digits and minus signs, so letters typed or pasted are
    	// gone by the next tick.
    	xInput.func_146180_a(clearInput(xInput.func_146179_b()));
    	zInput.func_146180_a(clearInput(zInput.func_146179_b()));
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
        // The title comes from a translation key, so its text depends on the active language file.
        // The X and Z labels sit at the fixed offsets 26 and 50.
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("transportmod.taxi_start.name").getString(), 7, 7, -12829636);
        this.field_230712_o_.func_238421_b_(ms, "X:", 7, 26, -12829636);
        this.field_230712_o_.func_238421_b_(ms, "Z:", 7, 50, -12829636);
    }

    @Override
    public void func_231164_f_() {
        super.func_231164_f_();
        // Undoes the func_197967_a(true) call made in func_231158_b_.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        super.func_231158_b_(minecraft, width, height);
        minecraft.field_195559_v.func_197967_a(true);
        // The OK button acts only when both fields hold at least one character.
        this.func_230480_a_(new Button(field_147003_i + 132, field_147009_r + 67, 35, 20, new StringTextComponent("OK"), button -> {
            if (xInput.func_146179_b().length() >= 1 && zInput.func_146179_b().length() >= 1) {
                try {
                    int dx = Integer.parseInt(xInput.func_146179_b());
                    int dz = Integer.parseInt(zInput.func_146179_b());
                    // The destination goes to the server through ModNetwork and is also applied
                    // straight away to the client's own player through the same
                    // handleButtonAction.
                    ModNetwork.INSTANCE.sendToServer(new TaxiButtonMessage(dx, dz));
                    TaxiButtonMessage.handleButtonAction(entity, dx, dz);
                } catch (NumberFormatException ignored) {
                    // input such as a lone "-" is not a number
                }
            }
        }));
        xInput = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 20, this.field_147009_r + 20, 146, 20, new StringTextComponent("X"));
        // Each field is limited to 5 characters. Together with the digit filter, that bounds the
        // values to the range -9999 through 99999.
        xInput.func_146203_f(5);
        xInput.func_195612_c("X");
        this.field_230705_e_.add(this.xInput);
        
        zInput = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 20, this.field_147009_r + 44, 146, 20, new StringTextComponent("Z"));
        zInput.func_146203_f(5);
        zInput.func_195612_c("Z");
        this.field_230705_e_.add(this.zInput);
    }

}
