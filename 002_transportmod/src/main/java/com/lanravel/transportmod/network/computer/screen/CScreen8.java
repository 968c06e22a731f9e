/*
 * Lists the transport lines of one type and lets the player edit, delete or add them. The type is
 * an integer read from the screen's title text. Each line is shown as its number and start, plus "
 * - " and its end unless it loops. Clicking a row stores that text in the line field. Edit and
 * Delete find their target by rebuilding the same text for each stored line and comparing it with
 * that field. Edit, New and back send a CScreenButtonMessage to the server and run the same action
 * locally, while Delete rewrites PTMStaticData.transport_lines and syncs it, and closing the
 * screen saves the transport lines.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMTransportLines;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu8;
import com.lanravel.transportmod.objects.TransportLine;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

public class CScreen8 extends AbstractContainerScreen<CMenu8> {
    /**
     * Player taken from the menu; Edit skips its matching body when this is null.
     */
    private final Player entity;
    private final Component data;
    /**
     * Static, so it is shared by every instance of the screen; each constructor overwrites it from
     * the title, and 0 leaves the list empty.
     */
    private static int selectedType = 0;
    /**
     * Set when an Edit or Delete is refused; m_7027_ shows the no-access text while it is true,
     * and any change of selection clears it.
     */
    private boolean err = false;
    /**
     * Display text of the selected row, empty until a row is clicked; Edit and Delete use it to
     * find their target.
     */
    String line;
    /**
     * Display strings for the current type, filled by the constructor and refilled by updateList;
     * LinesList copies them once when it is built.
     */
    List<String> lines;
    /**
     * List widget now on screen; updateList removes it before building a new one, and keeps the
     * old reference when there are no lines.
     */
    private LinesList list;

    /**
     * The title must hold only a decimal integer, spaces around it allowed; "3" selects type 3,
     * while text such as "abc" makes Integer.parseInt throw.
     */
    public CScreen8(CMenu8 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        this.f_97726_ = 320;
        this.f_97727_ = 240;
        this.data = text;
        line = "";
        // Reads PTMData from Minecraft.m_91087_().f_91073_ before PTMStaticData.lines is queried.
        PTMData.read(Minecraft.m_91087_().f_91073_);
        lines = new ArrayList<>();
        String d = data.getString().trim();
        selectedType = Integer.parseInt(d);
        if(selectedType != 0){
            List<TransportLine> lines = PTMStaticData.lines(selectedType);
            for (TransportLine transportLine : lines) {
                // For a line numbered 5 running from A to B this gives "5 A - B", and a looping
                // line gives "5 A". The same format is rebuilt in Edit, Delete and updateList, and
                // all four must stay identical or a selection no longer matches any line.
                String line = (transportLine.getNr()+" "+transportLine.getStart()+" - "+transportLine.getEnd());
                if (transportLine.isLooping()) {
                    line =  transportLine.getNr()+" "+transportLine.getStart();
                }
                this.lines.add(line);
            }
        }
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    /**
     * Draws in a fixed order: m_7333_ first, then the parent's pass, then m_7025_, so each step
     * paints over the one before.
     */
    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    /**
     * Binds cmenu.png with a colour of all ones and copies a strip 198 pixels high and as wide as
     * the panel to the panel's top-left corner. The texture is treated as f_97726_ by f_97727_
     * pixels.
     */
    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    /**
     * Escape is consumed here: it calls m_6915_ on f_96541_.f_91074_ and returns true, so the
     * parent never gets that key.
     */
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    /**
     * Types 1 to 6 map to the menu7 heading keys, and 0 or any other value falls back to
     * menu1.transport. The no-access text is drawn 12 pixels below the heading while err is true.
     */
    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        String id = "menu1.transport";
        if(selectedType == 1)
            id = "menu7.b";
        else if(selectedType == 2)
            id = "menu7.tb";
        else if(selectedType == 3)
            id = "menu7.t1";
        else if(selectedType == 4)
            id = "menu7.og";
        else if(selectedType == 5)
            id = "menu7.un";
        else if(selectedType == 6)
            id = "menu7.s";
        this.f_96547_.m_92883_(ps, Component.m_237115_(id).getString(), 7, 7, -16711792);
        if(err)
            this.f_96547_.m_92883_(ps, Component.m_237115_("transportmod.computer.no_access").getString(), 7, 19, -65536);
    }

    /**
     * The parent's handling runs first, then PTMTransportLines is saved for the client's world, so
     * deletions made on this screen are written when it closes.
     */
    @Override
    public void m_7379_() {
        super.m_7379_();
        PTMTransportLines.save(Minecraft.m_91087_().f_91073_);
    }

    /**
     * Places three 80 by 20 buttons 225 pixels right of the panel's left edge, 24 pixels apart:
     * Edit at +35, Delete at +59 and New at +83 from the top. The back button sits 24 pixels in
     * from the right edge. updateList runs last.
     */
    @Override
    public void m_7856_() {
        super.m_7856_();
        String t1 = Component.m_237115_("menu8.edit").getString();
        String t2 = Component.m_237115_("menu8.delete").getString();
        String t3 = Component.m_237115_("menu8.new").getString();
        int start = f_97735_ + 225;
        int top = f_97736_ + 35;
        int sp = 24;
        int w = 80;
        int h = 20;

        // Edit
        this.m_142416_(Button.m_253074_(Component.m_237113_(t1), (e) -> {
            // The field is copied first because the loop declares its own local named line. Each
            // stored line of this type whose text equals the copy is acted on, so two lines with
            // the same number, start and end would both be handled.
            String l = line;
            List<TransportLine> lines = PTMStaticData.lines(selectedType);
            for (TransportLine transportLine : lines) {
                String line = (transportLine.getNr()+" "+transportLine.getStart()+" - "+transportLine.getEnd());
                if (transportLine.isLooping()) {
                    line =  transportLine.getNr()+" "+transportLine.getStart();
                }
                if(l.equals(line) && entity != null) {
                    // The edit is refused only when all three hold: the author is not this
                    // player's name, the author is not empty and the player is not an operator. A
                    // line with an empty author can therefore be edited by anyone.
                    if(!transportLine.getAuthor().equals(entity.m_5446_().getString()) && transportLine.getAuthor().length() != 0 && !PTMEntity.isOp(entity))
                        err = true;
                    else{
                        // Action 9 with a "type#id" payload, such as "3#12", is sent to the server
                        // and also run on this side with the same arguments.
                        ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(9, selectedType + "#" + transportLine.getId()));
                        CScreenButtonMessage.handleButtonAction(entity, 9, selectedType + "#" + transportLine.getId());
                    }
                }
            }
        }).m_252794_(start, top).m_253046_(w, h).m_253136_());

        // Delete
        this.m_142416_(Button.m_253074_(Component.m_237113_(t2), (e) -> {
            // This scans transport_lines of every type, so a line of another type with the same
            // text also matches. A matching line is dropped unless the player is neither its
            // author nor an operator; in that case it is kept and err is set. An empty author
            // gives no exemption here.
            String l = line;
            List<TransportLine> newLines = new ArrayList<>();
            List<TransportLine> lines = PTMStaticData.transport_lines;
            for (TransportLine transportLine : lines) {
                String line = (transportLine.getNr()+" "+transportLine.getStart()+" - "+transportLine.getEnd());
                if (transportLine.isLooping()) {
                    line =  transportLine.getNr()+" "+transportLine.getStart();
                }
                if(l.equals(line)) {
                    if (!transportLine.getAuthor().equals(entity.m_5446_().getString()) && !PTMEntity.isOp(entity)) {
                        newLines.add(transportLine);
                        err = true;
                    }
                } else {
                    newLines.add(transportLine);
                }
            }
            // The filtered list replaces the shared one, is passed to syncToS with the player's
            // level, and the visible list is rebuilt from it.
            PTMStaticData.transport_lines = newLines;
            PTMTransportLines.syncToS(entity.f_19853_);
            updateList();
        }).m_252794_(start, top + sp).m_253046_(w, h).m_253136_());

        // Add new
        this.m_142416_(Button.m_253074_(Component.m_237113_(t3), (e) -> {
            // Action 9 with a "type#new" payload, such as "2#new", is sent to the server and also
            // run locally.
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(9, selectedType + "#new"));
            CScreenButtonMessage.handleButtonAction(entity, 9, selectedType + "#new");
        }).m_252794_(start, top + 2 * sp).m_253046_(w, h).m_253136_());

        //back
        this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), (e) -> {
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(7, ""));
            CScreenButtonMessage.handleButtonAction(entity, 7, "");
        }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
        updateList();
    }

    /**
     * Removes the old widget, refills lines in the shared format and adds a new LinesList only
     * when at least one line exists, so a type with no lines shows no list.
     */
    private void updateList() {
        this.m_169411_(list);
        lines.clear();
        if(selectedType != 0){
            List<TransportLine> lines = PTMStaticData.lines(selectedType);
            for (TransportLine transportLine : lines) {
                String line = (transportLine.getNr() + " " + transportLine.getStart() + " - " + transportLine.getEnd());
                if (transportLine.isLooping()) {
                    line =   transportLine.getNr() + " " + transportLine.getStart();
                }
                this.lines.add(line);
            }
        }
        if(lines.size()>0) {
            list = new LinesList();
            list.m_93488_(false);
            list.m_93496_(false);
            list.m_93507_(f_97735_+7);
            this.m_142416_(list);
        }
    }

    /**
     * Scrolling list 200 pixels wide with 16-pixel rows, placed from 28 to 180 pixels below the
     * panel top. Its rows are copied from lines only in the constructor.
     */
    @OnlyIn(Dist.CLIENT)
    class LinesList extends ObjectSelectionList<LinesList.Entry> {
        LinesList() {
            super(CScreen8.this.f_96541_, 200, CScreen8.this.f_97727_, CScreen8.this.f_97736_+28, CScreen8.this.f_97736_+180, 16);
            for (String l : CScreen8.this.lines) {
                m_7085_(new Entry(l));
            }
        }

        public int m_5759_() {
            return f_93388_;
        }

        /**
         * Returns the panel's left edge plus m_5759_ plus 10; a panel at x 100 with width 200
         * gives 310.
         */
        protected int m_5756_() {
            return CScreen8.this.f_97735_ + m_5759_() + 10;
        }

        protected boolean m_5694_() {
            return CScreen8.this.m_7222_() == this;
        }

        /**
         * Each change of selection clears err. A null entry leaves line unchanged, so Edit and
         * Delete keep their last target.
         */
        public void m_6987_(@Nullable Entry entry) {
            super.m_6987_(entry);
            CScreen8.this.err = false;
            if (entry != null)
                CScreen8.this.line = entry.line;
        }

        /**
         * A single row: draws its text 5 pixels right of and 2 pixels below its slot, and is
         * narrated through the narrator.select key.
         */
        @OnlyIn(Dist.CLIENT)
        class Entry extends ObjectSelectionList.Entry<Entry> {
            final String line;

            public Entry(String entry) {
                this.line = entry;
            }

            public Component m_142172_() {
                return Component.m_237110_("narrator.select", this.line);
            }

            public void m_6311_(PoseStack ps, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
                GuiComponent.m_93236_(ps, CScreen8.this.f_96547_, this.line, left + 5, top + 2, 16777215);
            }

            /**
             * Only button 0 selects the row and counts as handled; any other button returns false.
             */
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                if (button == 0) {
                    LinesList.this.m_6987_(this);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
