/*
 * Screen for editing ten integer values, one per text box, laid out in two columns of five, and
 * sending them on from the client. The values are read into the boxes when the screen is set up.
 * They are pushed out through save() on every m_181908_ call, on m_7379_, and before either arrow
 * button runs its action. save() sends a CScreen3Message to the server, applies the same values
 * locally through CScreen3Message.handleButtonAction, then calls PTMData.save. Nothing is sent if
 * any box fails to parse.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu3;
import com.lanravel.transportmod.network.computer.sync.CScreen3Message;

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
 * The ten box fields stay null until m_7856_ runs, and m_86412_, m_181908_ and save() all
 * dereference them, so those methods depend on m_7856_ having run first.
 */
public class CScreen3 extends AbstractContainerScreen<CMenu3> {
    /**
     * Taken from the menu; the arrow buttons pass it to CScreenButtonMessage.handleButtonAction,
     * and save() calls m_9236_ on it for the local update.
     */
    private final Player entity;
    /**
     * Row offsets below f_97736_ are multiples of 26: r1 = 26, r2 = 52, r3 = 78, r4 = 104, r5 =
     * 130.
     */
    private final int sp = 26, r1 = sp, r2 = 2 * sp, r3 = 3 * sp, r4 = 4 * sp, r5 = 5 * sp;
    /**
     * The initial values are replaced in m_7856_ with offsets from f_97735_.
     */
    private int c1 = 15, c2 = 15;
    private int c3 = 150, c4 = 150;

    /**
     * Left column, top to bottom: sand, wood, stone, coal, iron. Right column: gold, lapis,
     * redstone, emerald, diamond.
     */
    EditBox TBSand, TBWood, TBStone, TBCoal, TBIron, TBGold, TBLapis, TBRedstone, TBEmerald, TBDiamond;

    /**
     * The two fields are fixed at 320 by 240. m_7856_ places the boxes and buttons from them, and
     * m_7286_ passes them to the texture draw.
     */
    public CScreen3(CMenu3 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        this.f_97726_ = 320;
        this.f_97727_ = 240;
    }
    /**
     * All ten boxes share one background texture from the mod's own namespace.
     */
    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");
    /**
     * Calls m_7333_ first and then the parent. After that it calls m_86412_ on each of the ten
     * boxes, so the boxes are handled after everything the parent does.
     */
    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBSand.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBWood.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBStone.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBCoal.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBIron.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBGold.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBLapis.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBRedstone.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBEmerald.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBDiamond.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        // Draws from texture position (0,0) a region f_97726_ wide and 198 high at the screen's
        // corner. The last two arguments give the texture size as 320 by 240.
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape closes the container through the player and reports the key as handled.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // Every key other than Escape goes to the parent handler.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Builds a new string from only the characters that Character.isDigit accepts, in their
     * original order. For example, "12a3" becomes "123" and "-5" becomes "5". Empty input, or
     * input with no digits, gives an empty string.
     */
    public String clearInput(String input){
        String result="";
        for(int i=0; i<input.length(); i++){
            if(Character.isDigit(input.charAt(i))){
                result=result+input.charAt(i);
            }
        }
        return result;
    }

    private void keepDigits(EditBox box){
        String clean = clearInput(box.m_94155_());
        // The text is written back only when filtering removed something, so a box that already
        // holds only digits is not given new text on every call.
        if (!clean.equals(box.m_94155_())) box.m_94144_(clean);
    }

    /**
     * Calls m_94120_ on every box, strips non-digits from each one, and then calls save(). The
     * values therefore go out on each call of this method, even when nothing was edited.
     */
    @Override
    public void m_181908_(){
        super.m_181908_();
        TBWood.m_94120_(); TBSand.m_94120_();
        TBStone.m_94120_(); TBCoal.m_94120_(); TBIron.m_94120_();
        TBGold.m_94120_(); TBLapis.m_94120_(); TBRedstone.m_94120_();
        TBEmerald.m_94120_(); TBDiamond.m_94120_();

        keepDigits(TBWood); keepDigits(TBSand);
        keepDigits(TBStone); keepDigits(TBCoal);
        keepDigits(TBIron); keepDigits(TBGold);
        keepDigits(TBLapis); keepDigits(TBRedstone);
        keepDigits(TBEmerald); keepDigits(TBDiamond);
        // Runs after the filtering, so parsing sees digit-only text. Only an empty box or a number
        // too large for an int can still make it fail.
        save();
    }

    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        // Draws the translated text for key "menu3.atm_prc" at (7,7) with a fixed colour int.
        f_96547_.m_92883_(ps, Component.m_237115_("menu3.atm_prc").getString(), 7, 7, -16711792);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Calls save() once more as the screen closes, after the parent's own handling.
        save();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Left boxes go at c2 and right boxes at c4, each 24 past its base. For example, if
        // f_97735_ is 100, then c2 = 139 and c4 = 274.
        c1 = this.f_97735_+15; c2 = c1 + 24;
        c3 = this.f_97735_+150; c4 = c3 + 24;

        // PTMData.read is called before any box takes its starting text from PTMStaticData.
        PTMData.read(Minecraft.m_91087_().f_91073_);
        // Every box follows the same pattern: an anonymous EditBox, 80 by 20, with its own fixed
        // string. That string is passed to m_94167_ at construction. After each m_94164_ or
        // m_94192_ call, it is passed again when the text is empty, and null is passed otherwise.
        // The strings rise from "1" for sand to "15000" for diamond.
        TBSand = new EditBox(this.f_96547_, c2, this.f_97736_ + r1, 80, 20, Component.m_237113_("" + PTMStaticData.prc_sand)) {
            final String f_94088_ = "1";
            {this.m_94167_("1");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("1");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("1");
                else this.m_94167_(null);
            }
        };
        // The starting text is the matching PTMStaticData field, turned into a decimal string.
        TBSand.m_94144_("" + PTMStaticData.prc_sand);
        TBSand.m_94199_(8);

        // Each box goes through m_7787_ right after its text and m_94199_(8) are set. The next box
        // is then built in the same way.
        m_7787_(TBSand);
        TBWood = new EditBox(this.f_96547_, c2, this.f_97736_ + r2, 80, 20, Component.m_237113_("" + PTMStaticData.prc_wood)) {
            final String f_94088_ = "10";
            {this.m_94167_("10");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("10");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("10");
                else this.m_94167_(null);
            }
        };
        TBWood.m_94144_("" + PTMStaticData.prc_wood);
        TBWood.m_94199_(8);

        m_7787_(TBWood);
        TBStone = new EditBox(this.f_96547_, c2, this.f_97736_ + r3, 80, 20, Component.m_237113_("" + PTMStaticData.prc_stone)) {
            final String f_94088_ = "50";
            {this.m_94167_("50");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("50");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("50");
                else this.m_94167_(null);
            }
        };
        TBStone.m_94144_("" + PTMStaticData.prc_stone);
        TBStone.m_94199_(8);

        m_7787_(TBStone);
        TBCoal = new EditBox(this.f_96547_, c2, this.f_97736_ + r4, 80, 20, Component.m_237113_("" + PTMStaticData.prc_coal)) {
            final String f_94088_ = "75";
            {this.m_94167_("75");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("75");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("75");
                else this.m_94167_(null);
            }
        };
        TBCoal.m_94144_("" + PTMStaticData.prc_coal);
        TBCoal.m_94199_(8);

        m_7787_(TBCoal);
        TBIron = new EditBox(this.f_96547_, c2, this.f_97736_ + r5, 80, 20, Component.m_237113_("" + PTMStaticData.prc_iron)) {
            final String f_94088_ = "100";
            {this.m_94167_("100");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("100");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("100");
                else this.m_94167_(null);
            }
        };
        TBIron.m_94144_("" + PTMStaticData.prc_iron);
        TBIron.m_94199_(8);

        m_7787_(TBIron);
        // The right column starts here, at c4, reusing rows r1 to r5.
        TBGold = new EditBox(this.f_96547_, c4, this.f_97736_ + r1, 80, 20, Component.m_237113_("" + PTMStaticData.prc_gold)) {
            final String f_94088_ = "500";
            {this.m_94167_("500");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("500");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("500");
                else this.m_94167_(null);
            }
        };
        TBGold.m_94144_("" + PTMStaticData.prc_gold);
        TBGold.m_94199_(8);

        m_7787_(TBGold);
        TBLapis = new EditBox(this.f_96547_, c4, this.f_97736_ + r2, 80, 20, Component.m_237113_("" + PTMStaticData.prc_lapis)) {
            final String f_94088_ = "1000";
            {this.m_94167_("1000");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("1000");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("1000");
                else this.m_94167_(null);
            }
        };
        TBLapis.m_94144_("" + PTMStaticData.prc_lapis);
        TBLapis.m_94199_(8);

        m_7787_(TBLapis);
        TBRedstone = new EditBox(this.f_96547_, c4, this.f_97736_ + r3, 80, 20, Component.m_237113_("" + PTMStaticData.prc_redstone)) {
            final String f_94088_ = "2500";
            {this.m_94167_("2500");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("2500");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("2500");
                else this.m_94167_(null);
            }
        };
        TBRedstone.m_94144_("" + PTMStaticData.prc_redstone);
        TBRedstone.m_94199_(8);

        m_7787_(TBRedstone);
        TBEmerald = new EditBox(this.f_96547_, c4, this.f_97736_ + r4, 80, 20, Component.m_237113_("" + PTMStaticData.prc_emerald)) {
            final String f_94088_ = "10000";
            {this.m_94167_("10000");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("10000");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("10000");
                else this.m_94167_(null);
            }
        };
        TBEmerald.m_94144_("" + PTMStaticData.prc_emerald);
        TBEmerald.m_94199_(8);

        m_7787_(TBEmerald);
        TBDiamond = new EditBox(this.f_96547_, c4, this.f_97736_ + r5, 80, 20, Component.m_237113_("" + PTMStaticData.prc_diamond)) {
            final String f_94088_ = "15000";
            {this.m_94167_("15000");}
            @Override
            public void m_94164_(String text) {
                super.m_94164_(text);
                if (m_94155_().isEmpty())this.m_94167_("15000");
                else this.m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())this.m_94167_("15000");
                else this.m_94167_(null);
            }
        };
        TBDiamond.m_94144_("" + PTMStaticData.prc_diamond);
        TBDiamond.m_94199_(8);

        m_7787_(TBDiamond);
        // The "->" button sits 24 in from the right edge and the "<-" button 44 in. Both are 20
        // wide, so they touch. For example, if f_97735_ is 100 and the width is 320, they sit at x
        // = 396 and x = 376, both at f_97736_ + 4.
        this.m_142416_(
                Button.m_253074_(Component.m_237113_("->"), e -> {
                    // Both arrow buttons call save() before their action, so the edited values are
                    // sent ahead of the button message.
                    save();
                    // Sends button id 4 with an empty string to the server, then runs the same
                    // handler locally with the player.
                    ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(4, ""));
                    CScreenButtonMessage.handleButtonAction(entity, 4, "");
                }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20)

                        .m_253136_());

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("<-"), e -> {
                    save();
                    // The same steps as the "->" button, but with id 1.
                    ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1, ""));
                    CScreenButtonMessage.handleButtonAction(entity, 1, "");
                }).m_252794_(this.f_97735_ + this.f_97726_ - 44, this.f_97736_ + 4).m_253046_(20, 20)

                        .m_253136_());
    }

    /**
     * All ten values are parsed before anything is sent, so the update is all or nothing. A single
     * empty or unparsable box stops the send, the local update and PTMData.save together.
     */
    private void save(){
        try {
            int prc_sand =  Integer.parseInt(TBSand.m_94155_());
            int prc_wood =  Integer.parseInt(TBWood.m_94155_());
            int prc_stone =  Integer.parseInt(TBStone.m_94155_());
            int prc_coal =  Integer.parseInt(TBCoal.m_94155_());
            int prc_iron =  Integer.parseInt(TBIron.m_94155_());

            int prc_gold =  Integer.parseInt(TBGold.m_94155_());
            int prc_lapis =  Integer.parseInt(TBLapis.m_94155_());
            int prc_redstone =  Integer.parseInt(TBRedstone.m_94155_());
            int prc_emerald =  Integer.parseInt(TBEmerald.m_94155_());
            int prc_diamond =  Integer.parseInt(TBDiamond.m_94155_());

            ModNetwork.INSTANCE.sendToServer(new CScreen3Message(prc_sand, prc_wood, prc_stone, prc_coal, prc_iron, prc_gold, prc_lapis, prc_redstone, prc_emerald, prc_diamond));
            // The local update receives the same ten values in the same order as the message sent
            // to the server.
            CScreen3Message.handleButtonAction(entity.m_9236_(), prc_sand, prc_wood, prc_stone, prc_coal, prc_iron, prc_gold, prc_lapis, prc_redstone, prc_emerald, prc_diamond);
            // The catch below also silently ends this method on any exception from the send or the
            // local update. Any step that already ran is not undone.
            PTMData.save(Minecraft.m_91087_().f_91073_);
        }catch (Exception e){}

    }
}
