/*
 * Lets the player create or edit one TransportLine in PTMStaticData.transport_lines, using a
 * two-page form. m_7856_ parses the title text for the line type and either "#new" or an id, then
 * copies the matching line's values (or defaults) into edit boxes, checkboxes and buttons. Each
 * m_181908_ call cleans the box text, shows the widgets of the current page and calls save().
 * save() writes the widget values back into the line and calls PTMTransportLines.syncToS. For a
 * new line, the first save with a non-empty number adds the line, closes this screen and reopens
 * it with "type#id#EDIT" data.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.data.PTMTransportLines;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu9;
import com.lanravel.transportmod.objects.TransportLine;
import com.lanravel.transportmod.util.Translation;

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

public class CScreen9 extends AbstractContainerScreen<CMenu9> {
    private final Player entity;
    private final Component data;
    /**
     * True shows number, start, end, the four count boxes, vehicle type, suspended and loop; false
     * shows 24h, free, night and the two stop lists.
     */
    private boolean firstPage = true;
    /**
     * Set by m_7856_ when the title text contains "#new". It makes save() add a line instead of
     * updating the one matched by id and type.
     */
    private boolean newLine = false;
    private final int sp = 34;
    /**
     * Column x offsets. Widgets add f_97735_ to them, while the labels in m_7027_ use them as they
     * are.
     */
    private final int c1 = 15;
    private final int c2 = 160;
    /**
     * Row y offsets, 34 apart; each box sits t = 11 below its row's label.
     */
    private final int r1 = 19;
    private final int r2 = 53;
    private final int r3 = 87;
    private final int r4 = 121;
    private final int r5 = 155;
    /**
     * The first character of the title text as a digit. It picks the title key (2 to 6), the
     * default vehicle type for a new line (1 to 5), and hides the vehicle-type box when it is 6.
     */
    private int type = 0;
    /**
     * Together with type, selects the line in PTMStaticData.transport_lines that save() updates.
     * It stays 0 for a new line.
     */
    private int id = 0;
    /**
     * Copy of TBNr's text, appended to the title in m_7027_.
     */
    private String dispNr = "";

    /**
     * The title text is kept in data because m_7856_ and the "<-" button parse the type and id out
     * of it.
     */
    public CScreen9(CMenu9 container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        // f_97726_ serves as the panel width in m_7286_ and for placing the top-right buttons at
        // f_97735_ + f_97726_ - 24 and - 44.
        this.f_97726_ = 320;
        this.f_97727_ = 240;
        this.data = text;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBNr.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TSuspended.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TFree.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBStart.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBEnd.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBWorkdays.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBRushHour.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBSaturdays.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBSundays.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBVehType.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.T24h.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBNight.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBStopsA.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.TBStopsB.m_86412_(ms, mouseX, mouseY, partialTicks);
    }
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        // Passes the panel origin, a region f_97726_ wide and 198 tall, and a texture size of
        // f_97726_ by f_97727_ (320 by 240).
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }


    /**
     * Hands the key to the first focused box in the chain TBStart, TBEnd, TBVehType, TBNr,
     * TBStopsA, TBStopsB and returns that box's result. The count boxes and TBNight are not in the
     * chain, so their keys reach super.
     */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // For Escape, the form is saved after the call on f_96541_.f_91074_, and the key is
        // reported as handled.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            save();
            return true;
        } else if(TBStart.m_93696_())
            return TBStart.m_7933_(key, scanCode, modifiers);
        else if(TBEnd.m_93696_())
            return TBEnd.m_7933_(key, scanCode, modifiers);
        else if(TBVehType.m_93696_())
            return TBVehType.m_7933_(key, scanCode, modifiers);
        else if(TBNr.m_93696_())
            return TBNr.m_7933_(key, scanCode, modifiers);
        else if(TBStopsA.m_93696_())
            return TBStopsA.m_7933_(key, scanCode, modifiers);
        else if(TBStopsB.m_93696_())
            return TBStopsB.m_7933_(key, scanCode, modifiers);
        // Reached only when none of the six chained boxes reports focus.
        return super.m_7933_(key, scanCode, modifiers);
    }

    /**
     * Keeps only the characters for which Character.isDigit is true, in order. For example, "1a2-"
     * gives "12", and a string with no digits gives "".
     */
    public String clearInput(String str){
        String result = "";
        for(int i=0;i<str.length();i++){
            if(Character.isDigit(str.charAt(i))){
                result+=str.charAt(i);
            }
        }
        return result;
    }

    /**
     * Calls m_94144_ only when the text differs, so a box whose text already matches is not set
     * again on every m_181908_ call.
     */
    private void setIfChanged(EditBox box, String text){
        if(!text.equals(box.m_94155_())) box.m_94144_(text);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        this.TBStart.m_94120_();
        this.TBEnd.m_94120_();
        this.TBWorkdays.m_94120_();
        this.TBRushHour.m_94120_();
        this.TBSaturdays.m_94120_();
        this.TBSundays.m_94120_();
        this.TBNight.m_94120_();
        this.TBVehType.m_94120_();
        this.TBNr.m_94120_();
        this.TBStopsA.m_239213_();
        this.TBStopsB.m_239213_();
        // Read before the upper-casing below. After typing "a", the title shows "a" for this call
        // and "A" from the next call on.
        dispNr = this.TBNr.m_94155_();
        // Strips non-digits from the count boxes, so the Integer.parseInt calls in save() fail
        // only on empty text.
        setIfChanged(this.TBWorkdays, clearInput(this.TBWorkdays.m_94155_()));
        setIfChanged(this.TBRushHour, clearInput(this.TBRushHour.m_94155_()));
        setIfChanged(this.TBSaturdays, clearInput(this.TBSaturdays.m_94155_()));
        setIfChanged(this.TBSundays, clearInput(this.TBSundays.m_94155_()));
        setIfChanged(this.TBNight, clearInput(this.TBNight.m_94155_()));
        setIfChanged(this.TBVehType, this.TBVehType.m_94155_().toUpperCase());
        setIfChanged(this.TBNr, this.TBNr.m_94155_().toUpperCase());
        // First-page widgets follow firstPage, and the second-page ones follow its negation. The
        // TBNight and TLoop rules below come after this on purpose, so they override it.
        this.TBNr.m_94194_(firstPage);this.TSuspended.f_93624_ = firstPage;this.TLoop.f_93624_ = firstPage;
        this.TBStart.m_94194_(firstPage);
        this.TBEnd.m_94194_(firstPage);this.TBWorkdays.m_94194_(firstPage);
        this.TBRushHour.m_94194_(firstPage);
        // The vehicle-type box is shown only on the first page, and never for type 6. This matches
        // the label rule in m_7027_.
        this.TBSaturdays.m_94194_(firstPage); this.TBSundays.m_94194_(firstPage);this.TBVehType.m_94194_(firstPage && type != 6);
        this.T24h.f_93624_ = !firstPage;this.TFree.f_93624_ = !firstPage;
        this.TBStopsA.f_93624_ = !firstPage;
        this.TBStopsB.f_93624_ = !firstPage;
        // TBNight is not touched by the page lines above, so these two branches alone decide it.
        // It shows only on the second page with T24h ticked.
        if(T24h.f_93624_ && T24h.m_93840_() && !this.TBNight.f_93624_){
            this.TBNight.m_94194_(true);
        }else if( (!T24h.m_93840_() || !T24h.f_93624_) && this.TBNight.f_93624_){
            this.TBNight.m_94194_(false);
        }
        // A ticked TLoop turns TBEnd off again after the line above set it from firstPage.
        // Unticking it on the first page restores TBEnd.
        if(TLoop.f_93624_ && TLoop.m_93840_() && TBEnd.f_93624_){
            this.TBEnd.m_94194_(false);
        }else if(!TLoop.m_93840_() && TLoop.f_93624_){
            if(!TBEnd.f_93624_){
                this.TBEnd.m_94194_(true);
            }
        }
        // Saving on every call means each edit reaches PTMStaticData and PTMTransportLines.syncToS
        // without a save button. For a new line, it also means the line is created as soon as the
        // number box is non-empty.
        save();
    }

    /**
     * Draws the title for the line type followed by dispNr, then the labels of the current page.
     * Types 1 and 0 and any type above 6 fall back to "menu9.b".
     */
    @Override
    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {

        String id = "menu9.b";
        if(type == 2){
            id = "menu9.tb";
        }else if(type == 3){
            id = "menu9.t1";
        }else if(type == 4){
            id = "menu9.og";
        }else if(type == 5){
            id = "menu9.un";
        }else if(type == 6){
            id = "menu9.s";
        }

        this.f_96547_.m_92883_(ps, Component.m_237115_(id).getString()+" "+dispNr, 7.0F, 7.0F, -16711792);

        if(firstPage){ // Skala szara: -12829636
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.nr").getString(), (float) c1, (float) r1, -12829636);
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.start").getString(), (float) c1, (float) r2, -12829636);
            // The end label is hidden while TLoop is ticked, matching TBEnd being hidden in
            // m_181908_.
            if(!TLoop.m_93840_()) this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.end").getString(), (float) c2, (float) r2, -12829636);
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.workdays").getString(), (float) c1, (float) r3, -12829636);
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.rushhour").getString(), (float) c2, (float) r3, -12829636);
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.saturdays").getString(), (float) c1, (float) r4, -12829636);
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.sundays").getString(), (float) c2, (float) r4, -12829636);
            if(type != 6) this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.vehtype").getString(), (float) c1, (float) r5, -12829636);
        }else{
            // Same condition that shows TBNight in m_181908_.
            if(T24h.m_93840_() && T24h.f_93624_) this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.night").getString(), (float) c2, (float) r1, -12829636);
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.stops1").getString(), (float) c1, (float) r2, -12829636);
            // Drawn at r3 + 20 to line up with TBStopsB, which m_7856_ places 20 below row r3.
            this.f_96547_.m_92883_(ps, Component.m_237115_("menu9.stops2").getString(), (float) c1, (float) (r3 + 20), -12829636);
        }
    }

    @Override
    public void m_7379_() {
        // The form is saved after super runs, so the values held by the widgets at that point are
        // written.
        super.m_7379_();
        save();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Absolute x of the two columns, shared by the boxes and checkboxes below.
        int c3 = this.f_97735_ + c1;
        int c4 = this.f_97735_ + c2;
        int t = 11;
        String d = data.getString();
        // Only one character is read, so the format holds for types 0 to 9. A non-digit first
        // character makes Integer.parseInt throw.
        type = Integer.parseInt(d.substring(0, 1));
        if(d.contains("#new")){
            newLine = true;
        }else{
            // For example, "3#12#EDIT" becomes "3#12" after removing "#EDIT", then "12" after
            // skipping two characters, so id is 12. This is the format save() builds in editData.
            id = Integer.parseInt(d.replace("#EDIT","").substring(2));
        }

        boolean open24h = false;
        boolean suspended = false;
        boolean free = false;
        boolean looping = false;
        String start = "";
        String end = "";
        String stopsA = "";
        String stopsB = "";
        String vehType = "";
        String nr = "";
        // Same defaults as the placeholders of the count boxes and the fallbacks in save().
        int workdays = 5;
        int rushHour = 4;
        int saturdays = 6;
        int sundays = 7;
        int night = 10;

        if(!newLine){
            // Copies the fields of the first line whose id and type both match. If nothing
            // matches, the defaults above stay.
            for(TransportLine line : PTMStaticData.transport_lines){
                if(line.getId() == id && line.getLineType() == type){
                    open24h = line.isOperating24h();
                    suspended = line.isSuspended();
                    start = line.getStart();
                    end = line.getEnd();
                    vehType = line.getType();
                    workdays = line.getWorkdays();
                    rushHour = line.getRushHour();
                    saturdays = line.getSaturdays();
                    sundays = line.getSundays();
                    night = line.getNight();
                    stopsA = line.getStopsA();
                    stopsB = line.getStopsB();
                    free = line.isFree();
                    nr = line.getNr();
                    looping = line.isLooping();
                    break;
                }
                if(id == 0) break;
            }
        }else{
            // A new line gets a vehicle type from its type (1 to 5). Any other type, including 6,
            // leaves the box empty.
            if(type == 1){
                vehType = "SL";
            }else if(type == 2){
                vehType = "ONL";
            }else if(type == 3){
                vehType = "OM";
            }else if(type == 4){
                vehType = "E";
            }else if(type == 5){
                vehType = "ABCD";
            }
        }

        // Each single-line box is an anonymous EditBox whose f_94088_ is passed to m_94167_
        // whenever its text is empty and null otherwise. m_94164_ and m_94192_ re-check this after
        // calling super. For TBNr and TBVehType f_94088_ is null, so null is always passed.
        this.TBNr = new EditBox(this.f_96547_,c3, this.f_97736_+r1+t,130,20, Component.m_237113_(nr)){
            final String f_94088_ = null;
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        // The text is set again after construction so that m_94199_ and the placeholder check see
        // the loaded value.
        this.TBNr.m_94144_(nr);
        this.TBNr.m_94199_(5);
        // Edit boxes are registered with m_7787_, and checkboxes and buttons with m_142416_.
        this.m_7787_(TBNr);

        this.TBStart = new EditBox(this.f_96547_,c3, this.f_97736_+r2+t,130,20, Component.m_237113_(start)){
            // Same placeholder pattern as TBNr, with the translated start label as f_94088_.
            final String f_94088_ = Translation.get("menu9.start");
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        this.TBStart.m_94144_(start);
        this.TBStart.m_94199_(100);
        this.m_7787_(TBStart);

        this.TBEnd = new EditBox(this.f_96547_,c4, this.f_97736_+r2+t,130,20, Component.m_237113_(end)){
            // Same pattern, with the translated end label.
            final String f_94088_ = Translation.get("menu9.end");
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        this.TBEnd.m_94144_(end);
        this.TBEnd.m_94199_(100);
        this.m_7787_(TBEnd);

        this.TBWorkdays = new EditBox(this.f_96547_,c3, this.f_97736_+r3+t,130,20, Component.m_237113_(String.valueOf(workdays))){
            // The count boxes use their save() default as the placeholder text: 5, 4, 6, 7, and 10
            // for TBNight.
            final String f_94088_ = "5";
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        this.TBWorkdays.m_94144_(String.valueOf(workdays));
        this.TBWorkdays.m_94199_(2);
        this.m_7787_(TBWorkdays);

        this.TBRushHour = new EditBox(this.f_96547_,c4, this.f_97736_+r3+t,130,20, Component.m_237113_(String.valueOf(rushHour))){
            final String f_94088_ = "4";
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        this.TBRushHour.m_94144_(String.valueOf(rushHour));
        this.TBRushHour.m_94199_(2);
        this.m_7787_(TBRushHour);

        this.TBSaturdays = new EditBox(this.f_96547_,c3, this.f_97736_+r4+t,130,20, Component.m_237113_(String.valueOf(saturdays))){
            final String f_94088_ = "6";
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        this.TBSaturdays.m_94144_(String.valueOf(saturdays));
        this.TBSaturdays.m_94199_(2);
        this.m_7787_(TBSaturdays);

        this.TBSundays = new EditBox(this.f_96547_,c4, this.f_97736_+r4+t,130,20, Component.m_237113_(String.valueOf(sundays))){
            final String f_94088_ = "7";
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        this.TBSundays.m_94144_(String.valueOf(sundays));
        this.TBSundays.m_94199_(2);
        this.m_7787_(TBSundays);

        this.TBVehType = new EditBox(this.f_96547_,c3, this.f_97736_+r5+t,130,20, Component.m_237113_(vehType)){
            final String f_94088_ = null;
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        this.TBVehType.m_94144_(vehType);
        this.TBVehType.m_94199_(5);
        this.m_7787_(TBVehType);

        String s2 = Component.m_237115_("menu9.sp").getString();
        // Placed at column c2 on row r5, beside TBVehType on the first page.
        this.TSuspended = new Checkbox(this.f_97735_+c2,this.f_97736_+r5+t, 20, 20, Component.m_237113_(s2), suspended) {
        };
        this.m_142416_(TSuspended);

        String s3 = Component.m_237115_("menu9.loop").getString();
        // Shares TBNight's position, but is shown only on the first page while TBNight is shown
        // only on the second.
        this.TLoop = new Checkbox(c4,this.f_97736_+r1+t, 20, 20, Component.m_237113_(s3), looping) {
        };
        this.m_142416_(TLoop);

        String s1 = Component.m_237115_("menu9.op24").getString();
        // Shares TBNr's position on the other page.
        this.T24h = new Checkbox(this.f_97735_+c1,this.f_97736_+r1+t, 20, 20, Component.m_237113_(s1), open24h) {
        };
        this.m_142416_(T24h);

        this.TBNight = new EditBox(this.f_96547_,c4, this.f_97736_+r1+t,130,20, Component.m_237113_(String.valueOf(night))){
            final String f_94088_ = "10";
            {
                this.m_94167_(f_94088_);
            }
            public void m_94164_(String text){
                super.m_94164_(text);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
            public void m_94192_(int pos){
                super.m_94192_(pos);
                if(this.m_94155_().isEmpty()){
                    this.m_94167_(f_94088_);
                }else
                    this.m_94167_(null);
            }
        };
        this.TBNight.m_94144_(String.valueOf(night));
        this.TBNight.m_94199_(2);
        this.m_7787_(TBNight);

        // Placed at row r2 like TBStart and TBEnd. The page switch in m_181908_ keeps them from
        // showing together.
        this.TBStopsA = new MultiLineEditBox(this.f_96547_,c3, this.f_97736_+r2+t,280,40, Component.m_237113_(""), data) {
        };
        this.TBStopsA.m_240159_(stopsA);
        this.m_7787_(TBStopsA);

        // Placed 20 below row r3 so that it sits under TBStopsA, which is 40 tall.
        this.TBStopsB = new MultiLineEditBox(this.f_96547_,c3, this.f_97736_+r3+20+t,280,40, Component.m_237113_(""), data) {
        };
        this.TBStopsB.m_240159_(stopsB);
        this.m_7787_(TBStopsB);

        // Placed at row r5 on the second page, where TBVehType sits on the first.
        this.TFree = new Checkbox(c3,this.f_97736_+r5+t, 20, 20, Component.m_237115_("menu9.free"), free) {
        };
        this.m_142416_(TFree);

        // Built here but added only when "->" is pressed. It saves, then sends action 1 to the
        // server and runs the same action locally through handleButtonAction.
        this.btnClose = Button.m_253074_(Component.m_237113_("X"), (e) -> {
            save();
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1, ""));
            CScreenButtonMessage.handleButtonAction(entity, 1, "");
        }).m_252794_(this.f_97735_+this.f_97726_-24, this.f_97736_+4).m_253046_(20, 20).m_253136_();

        // "->" switches to the second page and is replaced by the close button in the same spot
        this.btnNext = Button.m_253074_(Component.m_237113_("->"), (e) -> {
            if(firstPage){
                firstPage = false;
                // Removing btnNext before adding btnClose keeps only one button in the shared
                // spot.
                this.m_169411_(btnNext);
                this.m_142416_(btnClose);
            }
        }).m_252794_(this.f_97735_+this.f_97726_-24, this.f_97736_+4).m_253046_(20, 20).m_253136_();
        this.m_142416_(btnNext);

        // On the first page it saves, calls PTMTransportLines.save with the client level, and
        // sends action 8 with the type character. On the second page it only returns to the first
        // page and swaps btnClose back for btnNext.
        this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), (e) -> {
            if(firstPage){
                save();
                PTMTransportLines.save(Minecraft.m_91087_().f_91073_);
                ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(8, this.data.getString().substring(0,1)));
                CScreenButtonMessage.handleButtonAction(entity, 8, this.data.getString().substring(0,1));
            }else{
                firstPage = true;
                this.m_169411_(btnClose);
                this.m_142416_(btnNext);
            }
        }).m_252794_(this.f_97735_+this.f_97726_-44, this.f_97736_+4).m_253046_(20, 20).m_253136_());

        // Hides the box right away, before the first m_181908_ call applies the same rule.
        if(type == 6) this.TBVehType.m_94194_(false);

        // "#EDIT" marks the screen that save() reopens after creating a line, so focus goes back
        // to the number box.
        if(d.contains("#EDIT")){
            this.m_94718_(this.TBNr);
            this.TBNr.m_94178_(true);
        }
    }

    /**
     * Gathers every widget value and either adds a new TransportLine or updates the one matching
     * id and type. It then calls PTMTransportLines.syncToS. It needs m_7856_ to have created all
     * widgets first.
     */
    private void save(){
        boolean operating24h = T24h.m_93840_();
        boolean suspended = TSuspended.m_93840_();
        boolean free = TFree.m_93840_();
        boolean loop = TLoop.m_93840_();
        String start = TBStart.m_94155_().trim();
        String end = TBEnd.m_94155_().trim();
        String vehType = TBVehType.m_94155_().trim();
        String stopsA = TBStopsA.m_239249_().trim();
        String stopsB = TBStopsB.m_239249_().trim();
        String nr = this.TBNr.m_94155_().trim();
        // The schedule is always written as "None", overwriting any earlier value on update.
        String schedule = "None";
        String author = this.entity.m_5446_().getString();
        int workdays = 5;
        int rushHour = 4;
        int saturdays = 6;
        int sundays = 7;
        int night = 10;
        // Each number is parsed on its own, so a box that fails keeps only its own default. For
        // example, workdays "5" with an empty rush-hour box and saturdays "3" gives 5, 4, 3, 7, 10.
        // Emptiness is the usual cause, because m_181908_ strips non-digits before this runs.
        try{ workdays = Integer.parseInt(this.TBWorkdays.m_94155_()); }catch (Exception e){ }
        try{ rushHour = Integer.parseInt(this.TBRushHour.m_94155_()); }catch (Exception e){ }
        try{ saturdays = Integer.parseInt(this.TBSaturdays.m_94155_()); }catch (Exception e){ }
        try{ sundays = Integer.parseInt(this.TBSundays.m_94155_()); }catch (Exception e){ }
        try{ night = Integer.parseInt(this.TBNight.m_94155_()); }catch (Exception e){ }
        // A line is created only once the trimmed number is non-empty, so an empty new form saves
        // nothing new.
        if(newLine && nr.length() > 0){
            // The new id is one above the highest id of any type.
            int id = newID();
            TransportLine line = new TransportLine(type, id, nr, vehType, start, end, stopsA, stopsB,
                    operating24h, workdays, rushHour, saturdays, sundays, night,
                    schedule, suspended, free, loop, author);
            PTMStaticData.transport_lines.add(line);
            PTMTransportLines.syncToS(this.entity.f_19853_);
            // For example, type 3 and new id 13 give "3#13#EDIT", which m_7856_ parses back to
            // type 3 and id 13.
            String editData = type + "#" + id + "#EDIT";
            // This screen is closed before action 9 is sent, so its newLine flag is not used
            // again; the reopened screen parses "#EDIT" and updates the line.
            PTMScreen.close(this.entity);
            ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(9, editData));
            CScreenButtonMessage.handleButtonAction(this.entity, 9, editData);
        }else{
            for(TransportLine line : PTMStaticData.transport_lines){
                if(line.getId() == this.id && line.getLineType() == type){
                    line.setOperating24h(operating24h);
                    line.setSuspended(suspended);
                    line.setStart(start);
                    // With loop ticked, end is set to start and TBEnd's hidden text is ignored.
                    if(loop){
                        line.setEnd(start);
                    }else{
                        line.setEnd(end);
                    }
                    line.setType(vehType);
                    line.setStopsA(stopsA);line.setStopsB(stopsB);
                    line.setNr(nr);
                    line.setWorkdays(workdays);line.setSaturdays(saturdays);
                    line.setSundays(sundays);line.setRushHour(rushHour);
                    line.setNight(night);

                    line.setFree(free);
                    line.setSchedule(schedule);
                    line.setLoop(loop);
                    // An author already set is kept.
                    if(line.getAuthor().length() < 1){
                        line.setAuthor(author); //Ustaw autora na pierwszego zapisujacego dopoki nie podasz indywidualnie
                    }else{
                        line.setAuthor(line.getAuthor());
                    }
                    break;
                }
            }
        }
        PTMTransportLines.syncToS(this.entity.f_19853_);
    }

    /**
     * Scans all lines of every type and returns the highest id plus one. An empty list gives 1,
     * and ids 3, 7 and 5 give 8.
     */
    private static int newID(){
        int maxId = 0;
        for(TransportLine line : PTMStaticData.transport_lines){
            if(line.getId() > maxId)
                maxId = line.getId();
        }
        return maxId+1;
    }

    /**
     * The widgets are assigned only in m_7856_, so m_86412_, m_181908_, m_7933_ and save() must
     * run after it.
     */
    Button btnNext;
    Button btnClose;
    Checkbox T24h;
    Checkbox TSuspended;
    Checkbox TFree;
    Checkbox TLoop;
    EditBox TBNr;
    EditBox TBStart;
    EditBox TBEnd;
    EditBox TBWorkdays;
    EditBox TBRushHour;
    EditBox TBSaturdays;
    EditBox TBSundays;
    EditBox TBVehType;
    EditBox TBNight;
    MultiLineEditBox TBStopsA;
    MultiLineEditBox TBStopsB;

}
