/*
 * Lets the player edit seven ticket prices in digit-only boxes laid out in two columns, and sends
 * them to the server through CScreen6Message. m_7856_ loads stored data with PTMData.read, builds
 * each box prefilled from its PTMStaticData field, and adds the two page buttons. m_181908_ strips
 * non-digit characters from every box and then calls save. m_7379_ and both page buttons also call
 * save, the buttons doing so before they request another page. save applies the values locally
 * through CScreen6Message.handleButtonAction and writes them with PTMData.save.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu6;
import com.lanravel.transportmod.network.computer.sync.CScreen6Message;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

/**
 * Ticket prices: single ticket, travel card, 10 rides, 24 h, 72 h, week and month. It sits between
 * the factory prices (CScreen5, "<-") and the fuel and taxi prices (CScreen15, "->").
 */
public class CScreen6 extends AbstractContainerScreen<CMenu6> {
    /**
     * Player taken from the menu; the page buttons pass it to
     * CScreenButtonMessage.handleButtonAction, and save passes its m_9236_() to
     * CScreen6Message.handleButtonAction.
     */
    private final Player entity;
    private final int sp = 36;
    /**
     * Left edges of the two columns relative to f_97735_: c1 holds the first four prices and c2
     * the last three.
     */
    private final int c1 = 15;
    private final int c2 = 160;
    /**
     * Label rows relative to f_97736_, each 36 px below the one before; only the c1 column uses
     * r4, so the right column has three rows.
     */
    private final int r1 = 26;
    private final int r2 = 62;
    private final int r3 = 98;
    private final int r4 = 134;

    /**
     * Assigned in m_7856_; m_86412_, m_181908_ and save read these fields and expect m_7856_ to
     * have run first.
     */
    EditBox TBTicket;
    EditBox TBCard;
    EditBox TBTicket10;
    EditBox TBTicket24h;
    EditBox TBTicket72h;
    EditBox TBTicketWeek;
    EditBox TBTicketMonth;

    public CScreen6(CMenu6 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        // m_7286_ and the x position of both page buttons depend on f_97726_ being 320.
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // m_7333_ runs first and the seven boxes run after the superclass call, so the boxes come
        // last in this sequence.
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);

        this.TBTicket.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBCard.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTicket10.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTicket24h.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTicket72h.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTicketWeek.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTicketMonth.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape is handled here and returns true, so it never reaches the superclass; every other
        // key goes on to super.m_7933_.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    /**
     * Keeps only digits, so "1a2 3" becomes "123".
     */
    public String clearInput(String input) {
        // Builds the result one character at a time and returns "" for an empty input;
        // Character.isDigit also accepts non-ASCII digits, which Integer.parseInt in save accepts
        // as well.
        String result = "";
        for (int i = 0; i < input.length(); i++) {
            if (Character.isDigit(input.charAt(i))) {
                result += input.charAt(i);
            }
        }
        return result;
    }

    private void keepDigits(EditBox box) {
        // Writes back only when stripping changed something: "12x" becomes "12" and is written
        // back, while "12" is left as it is.
        String cleaned = clearInput(box.m_94155_());
        if (!cleaned.equals(box.m_94155_()))
            box.m_94144_(cleaned);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        this.TBTicket.m_94120_();
        this.TBCard.m_94120_();
        this.TBTicket10.m_94120_();
        this.TBTicket24h.m_94120_();
        this.TBTicket72h.m_94120_();
        this.TBTicketWeek.m_94120_();
        this.TBTicketMonth.m_94120_();

        // Cleaning runs after m_94120_ on every box, so save sees only digits and fails only on an
        // empty box or a number too large for an int.
        keepDigits(this.TBTicket);
        keepDigits(this.TBCard);
        keepDigits(this.TBTicket10);
        keepDigits(this.TBTicket24h);
        keepDigits(this.TBTicket72h);
        keepDigits(this.TBTicketWeek);
        keepDigits(this.TBTicketMonth);
        // Runs on every call with whatever the boxes hold; while any box is empty, save sends
        // nothing.
        save();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // Labels pair with boxes by position: prc_ticket at (c1, r1) belongs to TBTicket, and
        // prc_ticket_72h at (c2, r1) belongs to TBTicket72h.
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.tr_prc").getString(), 7, 7, -16711792);

        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_ticket").getString(), c1, r1, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_card").getString(), c1, r2, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_ticket_10").getString(), c1, r3, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_ticket_24h").getString(), c1, r4, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_ticket_72h").getString(), c2, r1, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_ticket_week").getString(), c2, r2, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_ticket_month").getString(), c2, r3, -12829636);
    }

    @Override
    public void m_7379_() {
        // save runs after the superclass step, so the values in the boxes at that moment are sent.
        super.m_7379_();
        save();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Absolute x positions of the two columns: c3 = f_97735_ + 15 and c4 = f_97735_ + 160.
        final int c3 = this.f_97735_ + c1;
        final int c4 = this.f_97735_ + c2;
        // Boxes sit 12 px below their label row.
        int t = 12;

        // Loads before any box is built, so the PTMStaticData values copied into the boxes below
        // are the loaded ones.
        PTMData.read(Minecraft.m_91087_().f_91073_);

        // Every box follows this pattern. An anonymous EditBox keeps its own default text in
        // f_94088_ ("30" here). That text is passed to m_94167_ from the instance initializer, and
        // again after each m_94164_ or m_94192_ call while the box is empty; once the box has
        // text, null is passed instead. The box then gets the stored price, m_94199_(9), and is
        // registered with m_7787_.
        this.TBTicket = new EditBox(this.f_96547_, c3, this.f_97736_ + r1 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_ticket))) {
            final String f_94088_ = "30";

            {
                // Runs during construction, before the stored price is put into the box.
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                // Checked after the superclass call so the choice uses the text as it stands once
                // that call is done.
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }
        };
        // Prefills from the stored int; a stored 30 becomes the text "30".
        this.TBTicket.m_94144_(String.valueOf(PTMStaticData.prc_ticket));
        this.TBTicket.m_94199_(9);
        this.m_7787_(this.TBTicket);

        // Same pattern, default "100", column c3, row r2.
        this.TBCard = new EditBox(this.f_96547_, c3, this.f_97736_ + r2 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_card))) {
            final String f_94088_ = "100";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }
        };
        this.TBCard.m_94144_(String.valueOf(PTMStaticData.prc_card));
        this.TBCard.m_94199_(9);
        this.m_7787_(this.TBCard);

        // Same pattern, default "250", column c3, row r3.
        this.TBTicket10 = new EditBox(this.f_96547_, c3, this.f_97736_ + r3 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_ticket_10))) {
            final String f_94088_ = "250";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }
        };
        this.TBTicket10.m_94144_(String.valueOf(PTMStaticData.prc_ticket_10));
        this.TBTicket10.m_94199_(9);
        this.m_7787_(this.TBTicket10);

        // Same pattern, default "100", column c3, row r4.
        this.TBTicket24h = new EditBox(this.f_96547_, c3, this.f_97736_ + r4 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_ticket_24h))) {
            final String f_94088_ = "100";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }
        };
        this.TBTicket24h.m_94144_(String.valueOf(PTMStaticData.prc_ticket_24h));
        this.TBTicket24h.m_94199_(9);
        this.m_7787_(this.TBTicket24h);

        // Same pattern, default "200", column c4, row r1.
        this.TBTicket72h = new EditBox(this.f_96547_, c4, this.f_97736_ + r1 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_ticket_72h))) {
            final String f_94088_ = "200";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }
        };
        this.TBTicket72h.m_94144_(String.valueOf(PTMStaticData.prc_ticket_72h));
        this.TBTicket72h.m_94199_(9);
        this.m_7787_(this.TBTicket72h);

        // Same pattern, default "350", column c4, row r2.
        this.TBTicketWeek = new EditBox(this.f_96547_, c4, this.f_97736_ + r2 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_ticket_week))) {
            final String f_94088_ = "350";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }
        };
        this.TBTicketWeek.m_94144_(String.valueOf(PTMStaticData.prc_ticket_week));
        this.TBTicketWeek.m_94199_(9);
        this.m_7787_(this.TBTicketWeek);

        // Same pattern, default "1000", column c4, row r3.
        this.TBTicketMonth = new EditBox(this.f_96547_, c4, this.f_97736_ + r3 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_ticket_month))) {
            final String f_94088_ = "1000";

            {
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty())
                    this.m_94167_(f_94088_);
                else
                    this.m_94167_(null);
            }
        };
        this.TBTicketMonth.m_94144_(String.valueOf(PTMStaticData.prc_ticket_month));
        this.TBTicketMonth.m_94199_(9);
        this.m_7787_(this.TBTicketMonth);

        // The "->" button sits at x = f_97735_ + 320 - 24 = f_97735_ + 296 and y = f_97736_ + 4,
        // and is 20 by 20. save runs first so the current prices go out before page 15 is
        // requested. The request is sent to the server and also handled locally with entity.
        this.m_142416_(Button.m_253074_(Component.m_237113_("->"), e -> {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(15, ""));
            CScreenButtonMessage.handleButtonAction(entity, 15, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
        // The "<-" button sits 20 px further left at f_97735_ + 276 and requests page 5 in the
        // same order.
        this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), e -> {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(5, ""));
            CScreenButtonMessage.handleButtonAction(entity, 5, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 44, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
    }

    /**
     * Sends all seven prices or none: an empty box makes parseInt throw and the update is dropped.
     */
    private void save() {
        // The empty catch covers the parsing, the network send and PTMData.save, so any failure is
        // dropped without a trace and the next m_181908_ call tries again.
        try {
            // Text longer than Integer.MAX_VALUE (2147483647) can hold, such as "3000000000", also
            // throws here and drops the whole update.
            int prc_ticket = Integer.parseInt(TBTicket.m_94155_());
            int prc_card = Integer.parseInt(TBCard.m_94155_());
            int prc_ticket_10 = Integer.parseInt(TBTicket10.m_94155_());
            int prc_ticket_24h = Integer.parseInt(TBTicket24h.m_94155_());
            int prc_ticket_72h = Integer.parseInt(TBTicket72h.m_94155_());
            int prc_ticket_week = Integer.parseInt(TBTicketWeek.m_94155_());
            int prc_ticket_month = Integer.parseInt(TBTicketMonth.m_94155_());

            // Sent to the server, applied locally with the player's m_9236_(), and then saved for
            // the client's f_91073_.
            ModNetwork.INSTANCE.sendToServer(new CScreen6Message(prc_ticket, prc_card, prc_ticket_10, prc_ticket_24h, prc_ticket_72h, prc_ticket_week, prc_ticket_month));
            CScreen6Message.handleButtonAction(entity.m_9236_(), prc_ticket, prc_card, prc_ticket_10, prc_ticket_24h, prc_ticket_72h, prc_ticket_week, prc_ticket_month);

            PTMData.save(Minecraft.m_91087_().f_91073_);
        } catch (Exception ignored) { }
    }
}
