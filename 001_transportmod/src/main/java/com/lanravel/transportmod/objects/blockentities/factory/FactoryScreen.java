/*
 * Draws the factory menu over a 268x166 texture with a progress arrow, shows a price from
 * FactoryEvents, and adds two buttons. Each button both sends a FactoryButtonMessage with its id
 * to the server and calls handleButtonAction directly with the same id and player. The player
 * taken from the container at construction is the one passed to FactoryEvents for the arrow width
 * and the price, and to every button action.
 */
package com.lanravel.transportmod.objects.blockentities.factory;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.objects.blockentities.factory.FactoryButtonMessage;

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

public class FactoryScreen extends ContainerScreen<FactoryMenu>
{
    private final static ResourceLocation texture = new ResourceLocation("transportmod:textures/factory_menu.png");
    private PlayerEntity entity;

    public FactoryScreen(FactoryMenu container, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.network.chat.Component titleIn)
    {
        super(container, (PlayerInventory) inventory, new StringTextComponent(titleIn.getString()));
        // The container's entity is cast to a player here and reused for the arrow, the price and
        // both button actions.
        entity = (PlayerEntity) container.entity;
        this.field_146999_f = 244;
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
        // Draws the 244x166 background from the top-left of a texture declared as 268x166.
        AbstractGui.func_238463_a_(ms, this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g, 268, 166);

        // The returned value is used directly as the arrow's drawn width; 22 is passed as the
        // argument to getArrowTexProgress.
        int prog = FactoryEvents.getArrowTexProgress(22, entity);
        // Copies a strip starting at texture column 245, 18 high and prog wide, to offset (194,
        // 52), so prog 0 draws nothing.
        AbstractGui.func_238463_a_(ms, this.field_147003_i + 194, this.field_147009_r + 52, 245, 0, prog, 18, 268, 166);

        RenderSystem.disableBlend();
    }

    @Override
    public boolean func_231046_a_(int key, int b, int c)
    {
        // Escape closes the container for the player and consumes the key.
        if (key == GLFW.GLFW_KEY_ESCAPE)
        {
            this.field_230706_i_.field_71439_g.func_71053_j();
            return true;
        }
        return super.func_231046_a_(key, b, c);
    }

    @Override
    protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY)
    {
        // Price is recomputed from FactoryEvents each time the labels are drawn, with 0 as the
        // first argument.
        int price = FactoryEvents.price(0, this.entity);
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("transportmod.transport_factory.name").getString(), 7, 6, -12829636);
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("transportmod.ticket_machine.price").getString() + ": " + price, 136, 19, -12829636);
        this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("container.inventory").getString(), 7, 72, -12829636);
    }

    @Override
    public void func_231164_f_()
    {
        super.func_231164_f_();
        // Sets back to false the flag that func_231158_b_ turns on when the buttons are added.
        Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
    }

    @Override
    public void func_231158_b_(Minecraft minecraft, int width, int height)
    {
        super.func_231158_b_(minecraft, width, height);
        minecraft.field_195559_v.func_197967_a(true);
        String orderLabel = new TranslationTextComponent("transportmod.transport_factory.order").getString();
        // Id 0 goes to the "->" button at y offset 30; the server message and the local call must
        // use the same id.
        this.func_230480_a_(new Button(this.field_147003_i + 136, this.field_147009_r + 30, 52, 20, new StringTextComponent("->"), e ->
        {
            ModNetwork.INSTANCE.sendToServer(new FactoryButtonMessage(0));
            FactoryButtonMessage.handleButtonAction(entity, 0);
        }));

        // Id 1 goes to the order button at y offset 52, level with the progress arrow's row.
        this.func_230480_a_(new Button(this.field_147003_i + 136, this.field_147009_r + 52, 52, 20, new StringTextComponent(orderLabel), e ->
        {
            ModNetwork.INSTANCE.sendToServer(new FactoryButtonMessage(1));
            FactoryButtonMessage.handleButtonAction(entity, 1);
        }));
    }
}
