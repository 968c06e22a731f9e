/*
 * Client screen for the ticket machine menu that draws the background, the machine labels, the
 * player's stored "Price" and the balance of the card in slot 0. Its buttons send a
 * TicketButtonMessage to the server and run TicketButtonMessage.handleButtonAction locally with
 * the same code. The cycle button steps through five card products; it sets the local Price and
 * sends it in a PriceMessage. Each tick the screen watches slot 0 so that inserting a card sets
 * the Price of the selected product once. The "->" button then sends the selected index as the
 * purchase code.
 */
package com.lanravel.transportmod.objects.blockentities.ticket_machine;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.block.PriceMessage;
import com.lanravel.transportmod.objects.items.Card;
import com.lanravel.transportmod.util.Translation;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class TicketScreen extends AbstractContainerScreen<TicketMenu> {
    /**
     * Static, so this flag is shared by every instance of the screen and survives reopening. It
     * records that slot 0 was already filled, which keeps the tick from resetting Price on every
     * tick.
     */
    private static boolean entered = false;
    private final Player entity;
    /**
     * Index 0 to 4 into cycleNames; it doubles as the button code sent by "->" and follows the
     * same order as the price mapping in TicketMachineEvents.
     */
    private int cycle;
    Button cycleBtn;
    String[] cycleNames = new String[]{
            Component.m_237115_("menu6.prc_ticket_10").getString(),
            Component.m_237115_("menu6.prc_ticket_24h").getString(),
            Component.m_237115_("menu6.prc_ticket_72h").getString(),
            Component.m_237115_("menu6.prc_ticket_week").getString(),
            Component.m_237115_("menu6.prc_ticket_month").getString()
    };

    public TicketScreen(TicketMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        // These two values are used below as both the drawn size and the texture size of the
        // background, so the image must be 176 by 190.
        this.f_97726_ = 176;
        this.f_97727_ = 190;

        this.cycle = 0;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/ticket_menu.png");

    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(poseStack);
        super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
        this.m_7025_(poseStack, mouseX, mouseY);
    }

    protected void m_7286_(PoseStack poseStack, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        // Because the texture size equals the drawn size, the whole image is drawn once at a 1:1
        // scale.
        GuiComponent.m_93133_(poseStack, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape is consumed here, returning true so the default key handling never sees it; every
        // other key goes to the parent handler.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        } else {
            return super.m_7933_(key, scanCode, modifiers);
        }
    }

    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        String balance = "";
        int color = -13382656;

        if (!PTMScreen.isSlotEmpty(0, entity)) {
            balance = Card.cardBalance(entity);
        }

        // The card balance text is drawn in a second colour when it contains the translated expiry
        // text.
        if (balance.contains(Translation.get("transportmod.card_expired"))) {
            color = -65536;
        }

        // The stored double is truncated for display.
        int price = (int) PTMEntity.getNumberNBT("Price", entity);

        this.f_96547_.m_92883_(poseStack, Component.m_237115_("transportmod.ticket_machine.name").getString(), 7.0F, 7.0F, -12829636);
        this.f_96547_.m_92883_(poseStack, Component.m_237115_("transportmod.ticket_machine.price").getString() + ": " + price, 7.0F, 42.0F, -12829636);
        this.f_96547_.m_92883_(poseStack, balance, 7.0F, 56.0F, color);
        this.f_96547_.m_92883_(poseStack, Component.m_237115_("container.inventory").getString(), 7.0F, 96.0F, -12829636);
    }

    @Override
    protected void m_181908_() {
        // Only the first tick after a card is inserted sets Price; once slot 0 empties the flag
        // clears, so the next insertion sets it again. This write is local and is not sent to the
        // server.
        if (!PTMScreen.isSlotEmpty(0, entity) && !entered) {
            entered = true;

            int price = 0;

            if (cycle == 0) price = PTMStaticData.prc_ticket_10;
            else if (cycle == 1) price = PTMStaticData.prc_ticket_24h;
            else if (cycle == 2) price = PTMStaticData.prc_ticket_72h;
            else if (cycle == 3) price = PTMStaticData.prc_ticket_week;
            else if (cycle == 4) price = PTMStaticData.prc_ticket_month;

            PTMEntity.setNumberNBT("Price", price, entity);
        } else if (PTMScreen.isSlotEmpty(0, entity) && entered) {
            entered = false;
        }

        // The label is rewritten on every tick so it follows the current cycle value.
        cycleBtn.m_93666_(Component.m_237113_(cycleNames[cycle]));

        super.m_181908_();
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        this.m_142416_(Button.m_253074_(Component.m_237115_("transportmod.ticket_machine.ticket"), button -> {
            // The same code is sent to the server and handled on the client.
            ModNetwork.INSTANCE.sendToServer(new TicketButtonMessage(101));
            TicketButtonMessage.handleButtonAction(entity, 101);
        }).m_252794_(this.f_97735_ + 7, this.f_97736_ + 18).m_253046_(60, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("transportmod.ticket_machine.card"), button -> {
            ModNetwork.INSTANCE.sendToServer(new TicketButtonMessage(102));
            TicketButtonMessage.handleButtonAction(entity, 102);
        }).m_252794_(this.f_97735_ + 71, this.f_97736_ + 18).m_253046_(98, 20).m_253136_());

        // Advances the product with wrap-around (4 goes back to 0), then stores its price locally
        // and sends it to the server.
        cycleBtn = Button.m_253074_(Component.m_237113_(cycleNames[cycle]), button -> {

            cycle++;
            if (cycle >= 5) {
                cycle = 0;
            }

            int price = 0;

            if (cycle == 0) price = PTMStaticData.prc_ticket_10;
            else if (cycle == 1) price = PTMStaticData.prc_ticket_24h;
            else if (cycle == 2) price = PTMStaticData.prc_ticket_72h;
            else if (cycle == 3) price = PTMStaticData.prc_ticket_week;
            else if (cycle == 4) price = PTMStaticData.prc_ticket_month;

            PTMEntity.setNumberNBT("Price", price, entity);
            ModNetwork.INSTANCE.sendToServer(new PriceMessage(price));
        }).m_252794_(this.f_97735_ + 7, this.f_97736_ + 68).m_253046_(96, 20).m_253136_();

        this.m_142416_(cycleBtn);

        this.m_142416_(Button.m_253074_(Component.m_237113_("->"), button -> {
            // The displayed Price is sent before the purchase code, followed by the same local
            // handling as the other buttons.
            ModNetwork.INSTANCE.sendToServer(new PriceMessage((int) PTMEntity.getNumberNBT("Price", entity)));
            ModNetwork.INSTANCE.sendToServer(new TicketButtonMessage(cycle));
            TicketButtonMessage.handleButtonAction(entity, cycle);
        }

        ).m_252794_(this.f_97735_ + 106, this.f_97736_ + 68).m_253046_(20, 20).m_253136_());
    }
}
