/*
 * Client-side container screen that edits pedestrian settings held in PTMStaticData: one checkbox
 * mirroring spawn_pedestrians, four digit-only number boxes for pedestrian_w, pedestrian_rh,
 * pedestrian_s and pedestrian_n, and a multi-line walkable block list. m_7856_ first refreshes the
 * static data with PTMData.read and builds every widget from it. Each m_181908_ pass strips
 * non-digits from the number boxes, pushes a changed checkbox as rule 6, then calls save. Closing
 * the screen (m_7379_) and the X button also call save. save sends a CScreen12Message to the
 * server, applies the same values locally and writes them with PTMData.save.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.CScreenRuleMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu12;
import com.lanravel.transportmod.network.computer.sync.CScreen12Message;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class CScreen12 extends AbstractContainerScreen<CMenu12> {
    private final Player entity;
    /**
     * Column x offsets measured from the screen's left edge f_97735_. m_7027_ uses them as they
     * are, while m_7856_ adds f_97735_ to place widgets.
     */
    private final int c1 = 7;
    private final int c2 = 90;
    private final int c3 = 170;
    private final int c4 = 250;
    /**
     * Row y offsets: r1 is the column label row, r2 the number boxes and r3 the walkable label,
     * with the walkable box 11 pixels below r3.
     */
    private final int r1 = 46;
    private final int r2 = 57;
    private final int r3 = 81;
    Checkbox TSpawn;
    EditBox TBPedestrianW;
    EditBox TBPedestrianRH;
    EditBox TBPedestrianS;
    EditBox TBPedestrianN;
    MultiLineEditBox TBWalkable;

    public CScreen12(CMenu12 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        // Width and height are set here, before m_7856_ runs, because the X button position and
        // the background blit both read f_97726_.
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");


    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, then the superclass pass. The four number boxes are
        // registered with m_7787_ rather than m_142416_ like the other widgets, so they are drawn
        // explicitly afterwards.
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBPedestrianW.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBPedestrianRH.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBPedestrianS.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBPedestrianN.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape closes the screen
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // While the walkable box reports focus, every key except Escape goes to it alone and its
        // result is returned, so the superclass never sees keys typed into the list.
        if (TBWalkable.m_93696_())
            return TBWalkable.m_7933_(key, scanCode, modifiers);
        else
            return super.m_7933_(key, scanCode, modifiers);
    }

    /**
     * Keeps, in order, only the characters for which Character.isDigit is true. "1a2-3" gives
     * "123", and an input with no digits gives "", which save then cannot parse.
     */
    public String clearInput(String input) {
        String result = "";
        for (int i = 0; i < input.length(); i++) {
            if (Character.isDigit(input.charAt(i)))
                result = result + input.charAt(i);
        }
        return result;
    }
    @Override
    public void m_181908_() {
        super.m_181908_();
        // Each number box is ticked through m_94120_ before its text is checked.
        TBPedestrianW.m_94120_();
        TBPedestrianRH.m_94120_();
        TBPedestrianS.m_94120_();
        TBPedestrianN.m_94120_();

        // Text is rewritten only when filtering changes it, for example "4x" becomes "4". A box
        // that already holds only digits keeps its text untouched.
        if (!TBPedestrianW.m_94155_().equals(clearInput(TBPedestrianW.m_94155_()))) TBPedestrianW.m_94144_(clearInput(TBPedestrianW.m_94155_()));
        if (!TBPedestrianRH.m_94155_().equals(clearInput(TBPedestrianRH.m_94155_()))) TBPedestrianRH.m_94144_(clearInput(TBPedestrianRH.m_94155_()));
        if (!TBPedestrianS.m_94155_().equals(clearInput(TBPedestrianS.m_94155_()))) TBPedestrianS.m_94144_(clearInput(TBPedestrianS.m_94155_()));
        if (!TBPedestrianN.m_94155_().equals(clearInput(TBPedestrianN.m_94155_()))) TBPedestrianN.m_94144_(clearInput(TBPedestrianN.m_94155_()));

        // The checkbox is compared with the shared rule value, and a message is sent only when
        // they differ. Rule 6 is both sent to the server and applied locally through
        // handleButtonAction.
        boolean rule = PTMStaticData.spawn_pedestrians;
        if (TSpawn.m_93840_() && !rule) {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(6, true));
            CScreenRuleMessage.handleButtonAction(entity, 6, true);
        } else if (!TSpawn.m_93840_() && rule) {
            ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(6, false));
            CScreenRuleMessage.handleButtonAction(entity, 6, false);
        }

        // save runs on every pass, not only when something changed, so the current values are sent
        // each time.
        this.save();
    }

    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // Label coordinates are relative to the screen origin, unlike the absolute ones in
        // m_7856_. The four column headings reuse menu10 translation keys.
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu12.heading").getString(), 7.0F, 7.0F, -16711792);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.workdays").getString(), c1, r1, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.rushhour").getString(), c2, r1, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.weekends").getString(), c3, r1, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.night").getString(), c4, r1, -12829636);
        this.f_96547_.m_92883_(ps, Component.m_237115_("menu12.walkable").getString(), c1, r3, -12829636);
    }

    public void m_7379_() {
        // Closing the screen also sends and stores the current values.
        super.m_7379_();
        this.save();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        // These locals shadow the column fields with absolute x positions. With f_97735_ = 100, c2
        // becomes 190.
        int c1 = this.f_97735_ + this.c1;
        int c2 = this.f_97735_ + this.c2;
        int c3 = this.f_97735_ + this.c3;
        int c4 = this.f_97735_ + this.c4;

        // The client level's data is read first, so every widget below starts from the current
        // PTMStaticData values.
        PTMData.read(Minecraft.m_91087_().f_91073_);
        // A blank or whitespace-only walkable list is replaced in the shared static data by a
        // default of smooth stone and smooth stone slab before the box is filled.
        if(PTMStaticData.pdt_walkable.trim().length() <= 0){
            PTMStaticData.pdt_walkable = "minecraft:smooth_stone,minecraft:smooth_stone_slab";
        }

        String label0 = Component.m_237115_("gamerule.spawnPedestrians").getString();
        boolean rule = PTMStaticData.spawn_pedestrians;
        // Starts checked when spawn_pedestrians is true, and m_181908_ later compares the checkbox
        // against that value.
        this.TSpawn = new Checkbox(this.f_97735_ + this.c1, this.f_97736_ + 20, 20, 20, Component.m_237113_(label0), rule) {

        };
        this.m_142416_(this.TSpawn);

        // Each number box is an anonymous EditBox that passes its own hint string ("12" here) to
        // m_94167_ at construction. It passes the hint again whenever m_94164_ or m_94192_ leaves
        // the text empty, and passes null once text is present. The other three boxes repeat this
        // with "7", "16" and "90".
        this.TBPedestrianW = new EditBox(this.f_96547_, c1, this.f_97736_ + this.r2, 60, 20, Component.m_237113_(String.valueOf(PTMStaticData.pedestrian_w))) {
            final String f_94088_ = "12";

            {
                this.m_94167_("12");
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("12");
                } else {
                    this.m_94167_(null);
                }
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("12");
                } else {
                    this.m_94167_(null);
                }
            }
        };
        // The starting text is set after construction from the shared value, then 4 is passed to
        // m_94199_.
        this.TBPedestrianW.m_94144_(String.valueOf(PTMStaticData.pedestrian_w));
        this.TBPedestrianW.m_94199_(4);
        // Registered with m_7787_ rather than m_142416_, which is why m_86412_ draws it
        // explicitly.
        this.m_7787_(this.TBPedestrianW);

        this.TBPedestrianRH = new EditBox(this.f_96547_, c2, this.f_97736_ + this.r2, 60, 20, Component.m_237113_(String.valueOf(PTMStaticData.pedestrian_rh))) {
            final String f_94088_ = "7";

            {
                this.m_94167_("7");
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("7");
                } else {
                    this.m_94167_(null);
                }
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("7");
                } else {
                    this.m_94167_(null);
                }
            }
        };
        this.TBPedestrianRH.m_94144_(String.valueOf(PTMStaticData.pedestrian_rh));
        this.TBPedestrianRH.m_94199_(4);
        this.m_7787_(this.TBPedestrianRH);

        this.TBPedestrianS = new EditBox(this.f_96547_, c3, this.f_97736_ + this.r2, 60, 20, Component.m_237113_(String.valueOf(PTMStaticData.pedestrian_s))) {
            final String f_94088_ = "16";

            {
                this.m_94167_("16");
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("16");
                } else {
                    this.m_94167_(null);
                }
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("16");
                } else {
                    this.m_94167_(null);
                }
            }
        };
        this.TBPedestrianS.m_94144_(String.valueOf(PTMStaticData.pedestrian_s));
        this.TBPedestrianS.m_94199_(4);
        this.m_7787_(this.TBPedestrianS);

        this.TBPedestrianN = new EditBox(this.f_96547_, c4, this.f_97736_ + this.r2, 60, 20, Component.m_237113_(String.valueOf(PTMStaticData.pedestrian_n))) {
            final String f_94088_ = "90";

            {
                this.m_94167_("90");
            }

            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("90");
                } else {
                    this.m_94167_(null);
                }
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (this.m_94155_().isEmpty()) {
                    this.m_94167_("90");
                } else {
                    this.m_94167_(null);
                }
            }
        };
        this.TBPedestrianN.m_94144_(String.valueOf(PTMStaticData.pedestrian_n));
        this.TBPedestrianN.m_94199_(4);
        this.m_7787_(this.TBPedestrianN);

        // Spans 305 pixels from column offset 7, reaching x offset 312 of the 320-wide screen. Its
        // text starts as the walkable list, which may be the default set above.
        this.TBWalkable = new MultiLineEditBox(this.f_96547_, c1, this.f_97736_ + this.r3 + 11, 305, 40, Component.m_237113_(""), Component.m_237113_("")) {
        };
        TBWalkable.m_240159_(PTMStaticData.pdt_walkable);
        this.m_142416_(this.TBWalkable);

        // The X button saves first, then sends button action 1 to the server and runs it locally.
        // It sits 24 pixels in from the right edge, at x offset 296 on the 320-wide screen.
        this.m_142416_(Button.m_253074_(Component.m_237113_("X"), e -> {
            this.save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1,""));
            CScreenButtonMessage.handleButtonAction(entity, 1, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());

    }

    /**
     * All four boxes are parsed before anything is sent. If any box holds text that
     * Integer.parseInt rejects, such as "" after the user clears it, the exception is swallowed
     * and nothing is sent or saved, including the walkable list.
     */
    private void save(){
        try {
            int pedestrian_w = Integer.parseInt(this.TBPedestrianW.m_94155_());
            int pedestrian_rh = Integer.parseInt(this.TBPedestrianRH.m_94155_());
            int pedestrian_s = Integer.parseInt(this.TBPedestrianS.m_94155_());
            int pedestrian_n = Integer.parseInt(this.TBPedestrianN.m_94155_());
            String pdt_walkable = this.TBWalkable.m_239249_();

            // The same values go to the server and are applied to the player's own level, then
            // PTMData.save writes the client level's data.
            ModNetwork.INSTANCE.sendToServer(new CScreen12Message(pedestrian_w, pedestrian_rh, pedestrian_s, pedestrian_n, pdt_walkable));
            CScreen12Message.handleButtonAction(entity.m_9236_(), pedestrian_w, pedestrian_rh, pedestrian_s, pedestrian_n, pdt_walkable);

            PTMData.save(Minecraft.m_91087_().f_91073_);
        } catch (Exception e) {
        }

    }
}
