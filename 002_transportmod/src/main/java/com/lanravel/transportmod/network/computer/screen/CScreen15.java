/*
 * Client screen that edits five integer values kept in PTMStaticData and pushes them to the
 * server. m_7856_ calls PTMData.read, then builds five EditBoxes filled from PTMStaticData, plus
 * two buttons. Each m_181908_ call strips non-digits from every box and runs save. save parses all
 * five boxes, sends them in a CScreen15Message, applies the same values locally and calls
 * PTMData.save. Both buttons and m_7379_ save first, so pending edits are sent before the screen
 * goes away.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu15;
import com.lanravel.transportmod.network.computer.sync.CScreen15Message;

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

public class CScreen15 extends AbstractContainerScreen<CMenu15> {
    /**
     * Taken from the menu in the constructor; save and both button handlers pass it (or its level)
     * to the local handlers.
     */
    private final Player entity;
    private final int sp = 36;
    /**
     * c1 and c2 are the left offsets of the two columns, r1 to r3 the top offsets of the three
     * rows, all relative to the panel corner.
     */
    private final int c1 = 15;
    private final int c2 = 160;
    private final int r1 = 26;
    private final int r2 = 62;
    private final int r3 = 98;

    EditBox TB10F;
    EditBox TB100F;
    EditBox TBTaxiStarting;
    EditBox TBTaxi50B;
    EditBox TBScooter20B;

    public CScreen15(CMenu15 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        // 320 by 240 also serves as the texture size in m_7286_ and as the base for the button
        // positions in m_7856_.
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The background goes first so that the superclass drawing and the boxes land on top of
        // it.
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);

        // Render EditBoxes
        this.TB10F.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TB100F.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTaxiStarting.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTaxi50B.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBScooter20B.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);

        // Draws cmenu.png at the panel corner f_97735_, f_97736_, with f_97726_ by f_97727_ (320
        // by 240) as the texture size and 198 as the drawn height.
        GuiComponent.m_93133_(ms,
                this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape goes to the player's m_6915_ and returns true, so the superclass never handles
        // that key.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    /**
     * Keeps only the characters Character.isDigit accepts, in order. For example "1a-2" becomes
     * "12", so a minus sign can never reach save. An empty input gives an empty string.
     */
    public String clearInput(String input) {
        String result = "";
        for (int i = 0; i < input.length(); i++) {
            if (Character.isDigit(input.charAt(i))) {
                result += input.charAt(i);
            }
        }
        return result;
    }

    private void keepDigits(EditBox box) {
        String cleaned = clearInput(box.m_94155_());
        // The text is written back only when something was removed, so a box that already holds
        // only digits is left alone.
        if (!cleaned.equals(box.m_94155_()))
            box.m_94144_(cleaned);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        this.TB100F.m_94120_();
        this.TB10F.m_94120_();
        this.TBTaxiStarting.m_94120_();
        this.TBTaxi50B.m_94120_();
        this.TBScooter20B.m_94120_();

        // Stripping runs before save so that parseInt sees digits only. A box left empty still
        // makes parseInt throw, and then nothing is saved on that call.
        keepDigits(this.TB100F);
        keepDigits(this.TB10F);
        keepDigits(this.TBTaxiStarting);
        keepDigits(this.TBTaxi50B);
        keepDigits(this.TBScooter20B);
        // Runs on every call to this method, not only when a value changes.
        save();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {

        // Label positions are relative to the panel. The matching boxes in m_7856_ add the panel
        // corner plus t = 12. So the label at (15, 26) has its box at (f_97735_ + 15, f_97736_ +
        // 38).
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.tr_prc").getString(), 7, 7, -16711792);

        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_taxi_start").getString(), c1, r1, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_taxi").getString(), c1, r2, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_scooter").getString(), c1, r3, -12829636);

        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_10f").getString(), c2, r1, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu6.prc_100f").getString(), c2, r2, -12829636);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Saves after the superclass has run, so the last box contents are sent when the screen
        // closes.
        save();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        final int c3 = this.f_97735_ + c1;
        final int c4 = this.f_97735_ + c2;
        int t = 12;

        // This read comes before any box is filled from PTMStaticData.
        PTMData.read(Minecraft.m_91087_().f_91073_);

        // Taxi Starting
        this.TBTaxiStarting = new EditBox(this.f_96547_, c3, this.f_97736_ + r1 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_taxi_starting))) {
            // The shadowing f_94088_ holds the text handed to m_94167_ while the box is empty.
            // Each of the five boxes has its own literal.
            final String f_94088_ = "40";

            {
                // Instance initializer: the empty-box text is in place from construction, before
                // any text is set.
                this.m_94167_(f_94088_);
            }

            @Override
            public void m_94164_(String text) {
                // After the superclass call, m_94167_ gets f_94088_ when the box is now empty and
                // null otherwise. The same check follows m_94192_ below and is repeated in each
                // box.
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
        // The real value from PTMStaticData is set after construction. The argument 9 to m_94199_
        // follows, and then the box is registered with m_7787_.
        this.TBTaxiStarting.m_94144_(String.valueOf(PTMStaticData.prc_taxi_starting));
        this.TBTaxiStarting.m_94199_(9);
        this.m_7787_(this.TBTaxiStarting);

        // Taxi 50B
        this.TBTaxi50B = new EditBox(this.f_96547_, c3, this.f_97736_ + r2 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_taxi_50B))) {
            final String f_94088_ = "15";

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
        this.TBTaxi50B.m_94144_(String.valueOf(PTMStaticData.prc_taxi_50B));
        this.TBTaxi50B.m_94199_(9);
        this.m_7787_(this.TBTaxi50B);

        // Scooter 20B
        this.TBScooter20B = new EditBox(this.f_96547_, c3, this.f_97736_ + r3 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_scooter_20B ))) {
            final String f_94088_ = "4";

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
        this.TBScooter20B.m_94144_(String.valueOf(PTMStaticData.prc_scooter_20B));
        this.TBScooter20B.m_94199_(9);
        this.m_7787_(this.TBScooter20B);

        // 10F
        this.TB10F = new EditBox(this.f_96547_, c4, this.f_97736_ + r1 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_10F ))) {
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
        this.TB10F.m_94144_(String.valueOf(PTMStaticData.prc_10F));
        this.TB10F.m_94199_(9);
        this.m_7787_(this.TB10F);

        // 100F
        this.TB100F = new EditBox(this.f_96547_, c4, this.f_97736_ + r2 + t, 100, 20,
                Component.m_237113_(String.valueOf(PTMStaticData.prc_100F ))) {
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
        this.TB100F.m_94144_(String.valueOf(PTMStaticData.prc_100F));
        this.TB100F.m_94199_(9);
        this.m_7787_(this.TB100F);

        // Buttons ===========
        this.m_142416_(Button.m_253074_(Component.m_237113_("X"), e -> {
            // save runs before the id-1 message is sent. The handler is then called again on the
            // client with the same entity and an empty string.
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1, ""));
            CScreenButtonMessage.handleButtonAction(entity, 1,"");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
        // The id-6 button uses the same save, send, then local-call order.
        this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), e -> {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(6, ""));
            CScreenButtonMessage.handleButtonAction(entity, 6,"");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 44, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
    }

    private void save() {
        try {
            // All five are parsed before anything is sent. Any one failure throws, and the catch
            // below skips the message, the local apply and PTMData.save together.
            int prc_10F = Integer.parseInt(TB10F.m_94155_());
            int prc_100F = Integer.parseInt(TB100F.m_94155_());
            int prc_taxi_starting = Integer.parseInt(TBTaxiStarting.m_94155_());
            int prc_taxi_50B = Integer.parseInt(TBTaxi50B.m_94155_());
            int prc_scooter_20B = Integer.parseInt(TBScooter20B.m_94155_());

            ModNetwork.INSTANCE.sendToServer(new CScreen15Message(
                    prc_10F, prc_100F, prc_taxi_starting, prc_taxi_50B, prc_scooter_20B
            ));
            // The same five values are applied on the client level right after the server copy is
            // sent, so this side does not wait for the server.
            CScreen15Message.handleButtonAction(
                    entity.m_9236_(),
                    prc_10F, prc_100F, prc_taxi_starting, prc_taxi_50B, prc_scooter_20B
            );

            // The client-side save runs last, after the local apply above has run.
            PTMData.save(Minecraft.m_91087_().f_91073_);
        } catch (Exception ignored) { }
    }
}
