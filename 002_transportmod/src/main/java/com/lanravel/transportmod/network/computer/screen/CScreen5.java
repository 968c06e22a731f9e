/*
 * Shows a 320-by-240 container screen with nine numeric entry boxes seeded from PTMStaticData
 * fields, a tenth empty box and two page buttons. m_7856_ reads PTMData, lays the boxes on a
 * two-column grid and wires the buttons, so the draw and update methods rely on it having run
 * first. Each m_181908_ pass strips non-digits from the nine boxes and then calls save. save
 * parses them, sends a CScreen5Message to the server, applies the same values locally and writes
 * PTMData. save also runs from m_7379_ and before either button sends its CScreenButtonMessage.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu5;
import com.lanravel.transportmod.network.computer.sync.CScreen5Message;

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

public class CScreen5 extends AbstractContainerScreen<CMenu5> {
    private final Player entity;
    private final int sp = 26;
    /**
     * Column x positions; these defaults are replaced in m_7856_ once the screen's left offset
     * f_97735_ is known, and only c2 and c4 place boxes.
     */
    private int c1 = 15;
    private int c2 = 15;
    private int c3 = 150;
    private int c4 = 150;
    /**
     * Row offsets below the top offset f_97736_, spaced 26 apart so 20-high boxes keep a 6-pixel
     * gap.
     */
    private final int r1 = 26;
    private final int r2 = 52;
    private final int r3 = 78;
    private final int r4 = 104;
    private final int r5 = 130;

    /**
     * The 320 and 240 stored here are read again for button placement and the background draw.
     */
    public CScreen5(CMenu5 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    /**
     * All ten boxes stay null until m_7856_ builds them, so drawing or updating before that throws
     * NullPointerException.
     */
    EditBox TBLongTrolleybus;
    EditBox TBOldTram;
    EditBox TBModernTram;
    EditBox TBTrainA;
    EditBox TBTrainB;
    EditBox TBTrainC;
    EditBox TBTrainD;
    EditBox TBTrainE;
    EditBox TBSkyway;
    EditBox TBEmpty;

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The background goes first and the boxes last, so the boxes paint over both the
        // background and whatever super draws.
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);

        this.TBLongTrolleybus.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBOldTram.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBModernTram.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTrainA.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTrainB.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTrainC.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTrainD.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBTrainE.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBSkyway.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBEmpty.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    /**
     * Resets the colour to opaque white, binds cmenu.png, then draws a 320-by-198 region from the
     * texture's top-left corner at the screen origin, passing the 320-by-240 screen size as the
     * last two arguments.
     */
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F,
                this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape closes the container directly, and returning true keeps super from handling the
        // key as well.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    /**
     * Keeps only characters for which Character.isDigit is true, in order: "12a3" becomes "123",
     * "" stays "", and a null argument throws NullPointerException.
     */
    public String clearInput(String str) {
        String result = "";
        for (int i = 0; i < str.length(); ++i)
            if (Character.isDigit(str.charAt(i)))
                result += str.charAt(i);
        return result;
    }

    /**
     * Writes back only when something was removed, so a box that already holds only digits is left
     * untouched.
     */
    private void keepDigits(EditBox box) {
        String cleaned = clearInput(box.m_94155_());
        if (!cleaned.equals(box.m_94155_()))
            box.m_94144_(cleaned);
    }

    @Override
    public void m_181908_() {
        // Each box gets its m_94120_ call before sanitising, then the digit filter runs, then
        // save.
        super.m_181908_();

        this.TBOldTram.m_94120_();
        this.TBLongTrolleybus.m_94120_();
        this.TBModernTram.m_94120_();
        this.TBTrainA.m_94120_();
        this.TBTrainB.m_94120_();
        this.TBTrainC.m_94120_();
        this.TBTrainD.m_94120_();
        this.TBTrainE.m_94120_();
        this.TBSkyway.m_94120_();
        this.TBEmpty.m_94120_();

        // TBEmpty is not filtered here, and save never reads it either.
        keepDigits(this.TBOldTram);
        keepDigits(this.TBLongTrolleybus);
        keepDigits(this.TBModernTram);
        keepDigits(this.TBTrainA);
        keepDigits(this.TBTrainB);
        keepDigits(this.TBTrainC);
        keepDigits(this.TBTrainD);
        keepDigits(this.TBTrainE);
        keepDigits(this.TBSkyway);

        // save runs on every call, so whenever all nine boxes parse, a CScreen5Message is sent and
        // PTMData written on each pass.
        save();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // Draws the translated "menu4.factory_prc" text followed by " (2/2)" at offset (7, 7).
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu4.factory_prc").getString()+" (2/2)",7, 7, -16711792);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();

        // Runs after super, so the values typed since the last update pass are still sent when
        // this method is called; non-digit text typed since then makes save skip everything.
        save();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        // Example: with f_97735_ = 100, c1 = 115, c2 = 139, c3 = 250 and c4 = 274, so the 80-wide
        // boxes of the first column span 139 to 219.
        this.c1 = this.f_97735_ + 15;
        this.c2 = this.c1 + 24;
        this.c3 = this.f_97735_ + 150;
        this.c4 = this.c3 + 24;

        // Runs before any box is built, because each box takes its starting text from a
        // PTMStaticData field.
        PTMData.read(Minecraft.m_91087_().f_91073_);

        // First column, first row; every numbered box below follows this same pattern with its own
        // constant string, column and row.
        this.TBLongTrolleybus = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r1, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_long_trolleybus))) {
            // This string goes to m_94167_ only while the box is empty; the initializer sets it at
            // construction because the text starts empty.
            final String f_94088_ = "295000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                // After super runs, the emptiness check passes the constant string to m_94167_ for
                // an empty box and null otherwise; the override below repeats it.
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        // The text is set only after construction, so the initializer's m_94167_ call has already
        // run against empty text.
        this.TBLongTrolleybus.m_94144_(String.valueOf(PTMStaticData.prc_long_trolleybus));
        // With a 9-character cap, the largest all-digit value, 999999999, stays below
        // Integer.MAX_VALUE, so parsing digits in save cannot overflow.
        this.TBLongTrolleybus.m_94199_(9);
        // Registered boxes receive input; TBEmpty further down is never passed here.
        m_7787_(this.TBLongTrolleybus);

        this.TBOldTram = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r2, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_old_tram))) {
            final String f_94088_ = "280000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        this.TBOldTram.m_94144_(String.valueOf(PTMStaticData.prc_old_tram));
        this.TBOldTram.m_94199_(9);
        m_7787_(this.TBOldTram);

        // Third row of the first column, at f_97736_ + 78.
        this.TBModernTram = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r3, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_modern_tram))) {
            final String f_94088_ = "335000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        this.TBModernTram.m_94144_(String.valueOf(PTMStaticData.prc_modern_tram));
        this.TBModernTram.m_94199_(9);
        m_7787_(this.TBModernTram);

        this.TBTrainA = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r4, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_train_a))) {
            final String f_94088_ = "345000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        this.TBTrainA.m_94144_(String.valueOf(PTMStaticData.prc_train_a));
        this.TBTrainA.m_94199_(9);
        m_7787_(this.TBTrainA);

        // Last row of the first column, at f_97736_ + 130.
        this.TBTrainB = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r5, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_train_b))) {
            final String f_94088_ = "380000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        this.TBTrainB.m_94144_(String.valueOf(PTMStaticData.prc_train_b));
        this.TBTrainB.m_94199_(9);
        m_7787_(this.TBTrainB);

        // The second column starts here at c4, reusing rows r1 to r5.
        this.TBTrainC = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r1, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_train_c))) {
            final String f_94088_ = "440000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        this.TBTrainC.m_94144_(String.valueOf(PTMStaticData.prc_train_c));
        this.TBTrainC.m_94199_(9);
        m_7787_(this.TBTrainC);

        this.TBTrainD = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r2, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_train_d))) {
            final String f_94088_ = "480000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        this.TBTrainD.m_94144_(String.valueOf(PTMStaticData.prc_train_d));
        this.TBTrainD.m_94199_(9);
        m_7787_(this.TBTrainD);

        this.TBTrainE = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r3, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_train_e))) {
            final String f_94088_ = "490000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        this.TBTrainE.m_94144_(String.valueOf(PTMStaticData.prc_train_e));
        this.TBTrainE.m_94199_(9);
        m_7787_(this.TBTrainE);

        // Fourth row of the second column; its constant string is shorter than the others but the
        // cap of 9 still applies.
        this.TBSkyway = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r4, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_skyway))) {
            final String f_94088_ = "32000";
            { this.m_94167_(this.f_94088_); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(this.f_94088_);
                else this.m_94167_(null);
            }
        };
        this.TBSkyway.m_94144_(String.valueOf(PTMStaticData.prc_skyway));
        this.TBSkyway.m_94199_(9);
        m_7787_(this.TBSkyway);

        // Fills the fifth row of the second column; it starts empty and passes null to m_94167_
        // whatever its text.
        this.TBEmpty = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r5, 80, 20, Component.m_237113_("")) {
            { this.m_94167_(null); }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) this.m_94167_(null);
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) this.m_94167_(null);
                else this.m_94167_(null);
            }
        };
        this.TBEmpty.m_94144_("");
        this.TBEmpty.m_94199_(9);
        // Called with false after the text and cap are set; this box is neither filtered by
        // m_181908_ nor read by save.
        this.TBEmpty.m_94194_(false);

        // The "->" button sits at f_97735_ + 296, 20 by 20; save runs first so the current values
        // go out before message 6 is sent and handled locally for the same player.
        m_142416_(Button.m_253074_(Component.m_237113_("->"), e -> {
            save();

            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(6, ""));
            CScreenButtonMessage.handleButtonAction(this.entity, 6, "");
        }).m_252794_(this.f_97735_ + this.f_97726_-24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
        // The "<-" button sits 20 pixels left of "->", at f_97735_ + 276, and sends message 4
        // after saving.
        m_142416_(Button.m_253074_(Component.m_237113_("<-"), e -> {
            save();

            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(4, ""));
            CScreenButtonMessage.handleButtonAction(this.entity, 4, "");
        }).m_252794_(this.f_97735_ + this.f_97726_-44, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
    }

    /**
     * Sends nothing unless all nine boxes parse: an empty box or any non-digit character throws
     * during parsing and the catch drops the whole save, so no partial update is sent.
     */
    private void save() {
        try {
            // All nine values are parsed before anything is sent, so a failure on a later box
            // leaves the server, the local copy and PTMData unchanged.
            int prc_long_trolleybus = Integer.parseInt(TBLongTrolleybus.m_94155_());
            int prc_old_tram = Integer.parseInt(TBOldTram.m_94155_());
            int prc_modern_tram = Integer.parseInt(TBModernTram.m_94155_());
            int prc_train_a = Integer.parseInt(TBTrainA.m_94155_());
            int prc_train_b = Integer.parseInt(TBTrainB.m_94155_());
            int prc_train_c = Integer.parseInt(TBTrainC.m_94155_());
            int prc_train_d = Integer.parseInt(TBTrainD.m_94155_());
            int prc_train_e = Integer.parseInt(TBTrainE.m_94155_());
            int prc_skyway = Integer.parseInt(TBSkyway.m_94155_());
            ModNetwork.INSTANCE.sendToServer(new CScreen5Message(prc_long_trolleybus, prc_old_tram, prc_modern_tram, prc_train_a, prc_train_b,
                    prc_train_c, prc_train_d, prc_train_e, prc_skyway));
            // The same nine values are applied locally through handleButtonAction with the
            // player's m_9236_() result, as well as being sent to the server above.
            CScreen5Message.handleButtonAction(this.entity.m_9236_(), prc_long_trolleybus, prc_old_tram, prc_modern_tram, prc_train_a, prc_train_b,
                    prc_train_c, prc_train_d, prc_train_e, prc_skyway);

            // PTMData.save runs last, after both the network send and the local handler.
            PTMData.save(Minecraft.m_91087_().f_91073_);
        } catch (Exception ignored) {}
    }
}
