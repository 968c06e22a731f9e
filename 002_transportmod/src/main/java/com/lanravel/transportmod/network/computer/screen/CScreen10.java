/*
 * Client screen for editing sixteen traffic numbers and a spawn-traffic switch. Opening the screen
 * loads stored data into the PTMStaticData fields, then builds a checkbox and a four-by-four grid
 * of edit boxes seeded from those fields: rows for car, police, ambulance and firetruck, and
 * columns labelled workdays, rush hour, weekends and night. On every container tick the boxes are
 * stripped to digits, a changed checkbox is sent as rule message 5, and save runs. save parses all
 * sixteen boxes, sends them to the server, applies them locally and writes PTMData. Closing the
 * screen and the X button also call save.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.CScreenRuleMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu10;
import com.lanravel.transportmod.network.computer.sync.CScreen10Message;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class CScreen10 extends AbstractContainerScreen<CMenu10> {
   /**
    * Player taken from the menu, passed to the local message handlers so client-side state changes
    * the same way the server's does.
    */
   private final Player entity;
   /**
    * Holds 26, the step between the rows r2 through r5 (60, 86, 112, 138).
    */
   private final int sp = 26;
   /**
    * Column x offsets inside the panel: c1 is for the title and the row labels, and c2 to c5 are
    * the four data columns, 60 apart. Labels use them as panel-relative values, while init adds
    * the panel's left offset to place the boxes.
    */
   private final int c1 = 7;
   private final int c2 = 90;
   private final int c3 = 150;
   private final int c4 = 210;
   private final int c5 = 270;
   /**
    * r1 is the header row for the column titles. r2 to r5 are the vehicle rows, and the same
    * numbers are written as literal y offsets in init.
    */
   private final int r1 = 46;
   private final int r2 = 60;
   private final int r3 = 86;
   private final int r4 = 112;
   private final int r5 = 138;
   /**
    * Checkbox mirroring PTMStaticData.spawn_traffic, compared against that field on every tick.
    */
   Checkbox TSpawn;
   /**
    * Sixteen boxes named vehicle plus W, RH, S or N, matching columns c2 to c5 and the
    * PTMStaticData fields car_w, car_rh, and so on. save reads them all in one fixed order.
    */
   EditBox TBCarW;
   EditBox TBCarRH;
   EditBox TBCarS;
   EditBox TBCarN;
   EditBox TBPoliceW;
   EditBox TBPoliceRH;
   EditBox TBPoliceS;
   EditBox TBPoliceN;
   EditBox TBAmbulanceW;
   EditBox TBAmbulanceRH;
   EditBox TBAmbulanceS;
   EditBox TBAmbulanceN;
   EditBox TBFiretruckW;
   EditBox TBFiretruckRH;
   EditBox TBFiretruckS;
   EditBox TBFiretruckN;

   /**
    * Panel size is 320 by 240. The background blit and the X button position both derive from
    * these two values.
    */
   public CScreen10(CMenu10 container, Inventory inventory, Component text) {
      super(container, inventory, text);
      this.entity = container.entity;
      this.f_97726_ = 320;
      this.f_97727_ = 240;
   }

   /**
    * Background texture, drawn in the background step with a declared texture size equal to the
    * panel size.
    */
   private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");

   /**
    * Draws the dimmed backdrop first, then the base screen, then each box and the checkbox on top.
    * The boxes are registered in init only for input, so this method is what makes them visible.
    */
   public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
      this.m_7333_(ms);
      super.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBCarW.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBCarRH.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBCarS.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBCarN.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBPoliceW.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBPoliceRH.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBPoliceS.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBPoliceN.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBAmbulanceW.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBAmbulanceRH.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBAmbulanceS.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBAmbulanceN.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBFiretruckW.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBFiretruckRH.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBFiretruckS.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TBFiretruckN.m_86412_(ms, mouseX, mouseY, partialTicks);
      this.TSpawn.m_86412_(ms, mouseX, mouseY, partialTicks);
   }

   /**
    * Resets the shader colour to opaque white so the texture is not tinted. It then draws the
    * panel at its top-left corner, 320 wide and only the top 198 of the 240 texture rows.
    */
   protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
      RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
      RenderSystem.m_157456_(0, texture);
      GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, 198, this.f_97726_, this.f_97727_);
   }

   public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
      // Escape closes the player's container and reports the key as handled. Every other key
      // goes to super.
      if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
         this.f_96541_.f_91074_.m_6915_();
         return true;
      } else {
         return super.m_7933_(keyCode, scanCode, modifiers);
      }
   }

   // Keeps only the digits of the input.
   public String clearInput(String input) {
      String result = "";

      // Walks the input one character at a time and appends each digit. Example: "12a3" gives
      // "123", and an empty or all-letter input gives "". isDigit also passes non-ASCII decimal
      // digits, which Integer.parseInt accepts as well.
      for(int i = 0; i < input.length(); ++i) {
         if (Character.isDigit(input.charAt(i))) {
            result = result + input.charAt(i);
         }
      }

      return result;
   }

   // Replaces the text only when it holds non-digits, so the cursor and selection stay put.
   private void filterBox(EditBox box) {
      // Example: "4x" is replaced with "4". "40" equals its filtered form and is left alone.
      String text = box.m_94155_();
      String digits = clearInput(text);
      if (!digits.equals(text)) {
         box.m_94144_(digits);
      }
   }

   /**
    * Runs once per container tick in a fixed order: advance each box, strip non-digits so save can
    * parse them, push any spawn-switch change, then save. Because save runs every tick, the server
    * receives the full set of values every tick while the screen is open.
    */
   public void m_181908_() {
      super.m_181908_();
      this.TBCarW.m_94120_();
      this.TBCarRH.m_94120_();
      this.TBCarS.m_94120_();
      this.TBCarN.m_94120_();
      this.TBPoliceW.m_94120_();
      this.TBPoliceRH.m_94120_();
      this.TBPoliceS.m_94120_();
      this.TBPoliceN.m_94120_();
      this.TBAmbulanceW.m_94120_();
      this.TBAmbulanceRH.m_94120_();
      this.TBAmbulanceS.m_94120_();
      this.TBAmbulanceN.m_94120_();
      this.TBFiretruckW.m_94120_();
      this.TBFiretruckRH.m_94120_();
      this.TBFiretruckS.m_94120_();
      this.TBFiretruckN.m_94120_();
      this.filterBox(this.TBCarW);
      this.filterBox(this.TBCarRH);
      this.filterBox(this.TBCarS);
      this.filterBox(this.TBCarN);
      this.filterBox(this.TBPoliceW);
      this.filterBox(this.TBPoliceRH);
      this.filterBox(this.TBPoliceS);
      this.filterBox(this.TBPoliceN);
      this.filterBox(this.TBAmbulanceW);
      this.filterBox(this.TBAmbulanceRH);
      this.filterBox(this.TBAmbulanceS);
      this.filterBox(this.TBAmbulanceN);
      this.filterBox(this.TBFiretruckW);
      this.filterBox(this.TBFiretruckRH);
      this.filterBox(this.TBFiretruckS);
      this.filterBox(this.TBFiretruckN);
      // A rule message is sent only while the checkbox and the static field disagree, in either
      // direction. When they agree, nothing is sent.
      boolean rule = PTMStaticData.spawn_traffic;
      if (this.TSpawn.m_93840_() && !rule) {
         ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(5, true));
         // Applies the same rule change locally, right after sending it, so the client does not
         // wait for the server round trip.
         CScreenRuleMessage.handleButtonAction(this.entity, 5, true);
      } else if (!this.TSpawn.m_93840_() && rule) {
         ModNetwork.INSTANCE.sendToServer(new CScreenRuleMessage(5, false));
         CScreenRuleMessage.handleButtonAction(this.entity, 5, false);
      }

      // An empty box makes this save skip silently, so a tick sends nothing until every box holds
      // a number again.
      this.save();
   }

   /**
    * Draws panel-relative text: the title at (c1, 7), the four column titles on row r1, and the
    * row labels at c1. The title uses a different colour constant from the other labels.
    */
   protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
      // Moves the row labels 4 down, level with the 20-high boxes. Example: the car label sits at
      // y 64 beside the box at 60.
      int t = 4;
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.traffic").getString(), (float)this.c1, 7.0F, -16711792);
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.workdays").getString(), (float)this.c2, (float)this.r1, -12829636);
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.rushhour").getString(), (float)this.c3, (float)this.r1, -12829636);
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.weekends").getString(), (float)this.c4, (float)this.r1, -12829636);
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.night").getString(), (float)this.c5, (float)this.r1, -12829636);
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.car").getString(), (float)this.c1, (float)(this.r2 + t), -12829636);
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.police").getString(), (float)this.c1, (float)(this.r3 + t), -12829636);
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.ambulance").getString(), (float)this.c1, (float)(this.r4 + t), -12829636);
      this.f_96547_.m_92883_(ps, Component.m_237115_("menu10.firetruck").getString(), (float)this.c1, (float)(this.r5 + t), -12829636);
   }

   /**
    * Saves once more when the screen is removed, so edits made after the last tick are not lost.
    */
   public void m_7379_() {
      super.m_7379_();
      this.save();
   }

   /**
    * Builds every widget from the current stored values. Any previous widgets are replaced,
    * because the fields are reassigned each time this runs.
    */
   public void m_7856_() {
      super.m_7856_();
      // These locals shadow the column fields and already include the panel's left offset, so the
      // boxes get absolute x positions.
      int c2 = this.f_97735_ + this.c2;
      int c3 = this.f_97735_ + this.c3;
      int c4 = this.f_97735_ + this.c4;
      int c5 = this.f_97735_ + this.c5;
      // Reads stored data from the client level before any widget is created, so the checkbox and
      // the boxes start from the loaded values.
      PTMData.read(Minecraft.m_91087_().f_91073_);
      String s = Component.m_237115_("gamerule.spawnTraffic").getString();
      boolean rule = PTMStaticData.spawn_traffic;
      // Spawn checkbox at panel position (7, 20), 20 by 20, starting from the stored rule.
      this.TSpawn = new Checkbox(this.f_97735_ + 7, this.f_97736_ + 20, 20, 20, Component.m_237113_(s), rule) {
      };
      this.m_142416_(this.TSpawn);
      // First of sixteen identical anonymous boxes. Each differs only in position, hint string and
      // the static field it is seeded from. The Component passed here is the box's label, not its
      // text.
      this.TBCarW = new EditBox(this.f_96547_, c2, this.f_97736_ + 60, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.car_w))) {
         // Grey hint shown while the box is empty, here "7". Each box has its own hint, for
         // example "110" for police at night.
         final String f_94088_ = "7";

         {
            // Shows the hint from construction, before any text is set.
            this.m_94167_(this.f_94088_);
         }

         // After text is inserted, the hint is shown only if the box ended up empty. Otherwise it
         // is cleared with null so it does not overlap the typed digits.
         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         // Repeats the hint check after the base handling of a position change, so the hint tracks
         // the box's emptiness here too.
         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      // Fills the box with the stored value for this cell, and the hint logic then decides whether
      // the hint still shows.
      this.TBCarW.m_94144_(String.valueOf(PTMStaticData.car_w));
      // At most four characters, and together with digit filtering this caps a value at 9999.
      // parseInt in save therefore cannot overflow.
      this.TBCarW.m_94199_(4);
      // Registered for input and focus only. Drawing happens in the render method.
      this.m_7787_(this.TBCarW);
      // Car row, rush hour column: the same pattern with hint "5".
      this.TBCarRH = new EditBox(this.f_96547_, c3, this.f_97736_ + 60, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.car_rh))) {
         final String f_94088_ = "5";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBCarRH.m_94144_(String.valueOf(PTMStaticData.car_rh));
      this.TBCarRH.m_94199_(4);
      this.m_7787_(this.TBCarRH);
      this.TBCarS = new EditBox(this.f_96547_, c4, this.f_97736_ + 60, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.car_s))) {
         final String f_94088_ = "12";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBCarS.m_94144_(String.valueOf(PTMStaticData.car_s));
      this.TBCarS.m_94199_(4);
      this.m_7787_(this.TBCarS);
      this.TBCarN = new EditBox(this.f_96547_, c5, this.f_97736_ + 60, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.car_n))) {
         final String f_94088_ = "20";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBCarN.m_94144_(String.valueOf(PTMStaticData.car_n));
      this.TBCarN.m_94199_(4);
      this.m_7787_(this.TBCarN);
      // Police row, 26 below the car row at y 86. Columns again use c2 to c5.
      this.TBPoliceW = new EditBox(this.f_96547_, c2, this.f_97736_ + 86, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.policecar_w))) {
         final String f_94088_ = "60";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBPoliceW.m_94144_(String.valueOf(PTMStaticData.policecar_w));
      this.TBPoliceW.m_94199_(4);
      this.m_7787_(this.TBPoliceW);
      this.TBPoliceRH = new EditBox(this.f_96547_, c3, this.f_97736_ + 86, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.policecar_rh))) {
         final String f_94088_ = "50";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBPoliceRH.m_94144_(String.valueOf(PTMStaticData.policecar_rh));
      this.TBPoliceRH.m_94199_(4);
      this.m_7787_(this.TBPoliceRH);
      this.TBPoliceS = new EditBox(this.f_96547_, c4, this.f_97736_ + 86, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.policecar_s))) {
         final String f_94088_ = "60";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBPoliceS.m_94144_(String.valueOf(PTMStaticData.policecar_s));
      this.TBPoliceS.m_94199_(4);
      this.m_7787_(this.TBPoliceS);
      this.TBPoliceN = new EditBox(this.f_96547_, c5, this.f_97736_ + 86, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.policecar_n))) {
         final String f_94088_ = "110";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBPoliceN.m_94144_(String.valueOf(PTMStaticData.policecar_n));
      this.TBPoliceN.m_94199_(4);
      this.m_7787_(this.TBPoliceN);
      // Ambulance row at y 112, matching r4.
      this.TBAmbulanceW = new EditBox(this.f_96547_, c2, this.f_97736_ + 112, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.ambulance_w))) {
         final String f_94088_ = "80";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBAmbulanceW.m_94144_(String.valueOf(PTMStaticData.ambulance_w));
      this.TBAmbulanceW.m_94199_(4);
      this.m_7787_(this.TBAmbulanceW);
      this.TBAmbulanceRH = new EditBox(this.f_96547_, c3, this.f_97736_ + 112, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.ambulance_rh))) {
         final String f_94088_ = "80";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBAmbulanceRH.m_94144_(String.valueOf(PTMStaticData.ambulance_rh));
      this.TBAmbulanceRH.m_94199_(4);
      this.m_7787_(this.TBAmbulanceRH);
      this.TBAmbulanceS = new EditBox(this.f_96547_, c4, this.f_97736_ + 112, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.ambulance_s))) {
         final String f_94088_ = "90";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBAmbulanceS.m_94144_(String.valueOf(PTMStaticData.ambulance_s));
      this.TBAmbulanceS.m_94199_(4);
      this.m_7787_(this.TBAmbulanceS);
      this.TBAmbulanceN = new EditBox(this.f_96547_, c5, this.f_97736_ + 112, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.ambulance_n))) {
         final String f_94088_ = "120";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBAmbulanceN.m_94144_(String.valueOf(PTMStaticData.ambulance_n));
      this.TBAmbulanceN.m_94199_(4);
      this.m_7787_(this.TBAmbulanceN);
      // Firetruck row at y 138, matching r5, the last row of the grid.
      this.TBFiretruckW = new EditBox(this.f_96547_, c2, this.f_97736_ + 138, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.firetruck_w))) {
         final String f_94088_ = "90";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBFiretruckW.m_94144_(String.valueOf(PTMStaticData.firetruck_w));
      this.TBFiretruckW.m_94199_(4);
      this.m_7787_(this.TBFiretruckW);
      this.TBFiretruckRH = new EditBox(this.f_96547_, c3, this.f_97736_ + 138, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.firetruck_rh))) {
         final String f_94088_ = "90";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBFiretruckRH.m_94144_(String.valueOf(PTMStaticData.firetruck_rh));
      this.TBFiretruckRH.m_94199_(4);
      this.m_7787_(this.TBFiretruckRH);
      this.TBFiretruckS = new EditBox(this.f_96547_, c4, this.f_97736_ + 138, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.firetruck_s))) {
         final String f_94088_ = "100";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBFiretruckS.m_94144_(String.valueOf(PTMStaticData.firetruck_s));
      this.TBFiretruckS.m_94199_(4);
      this.m_7787_(this.TBFiretruckS);
      this.TBFiretruckN = new EditBox(this.f_96547_, c5, this.f_97736_ + 138, 40, 20, Component.m_237113_(String.valueOf(PTMStaticData.firetruck_n))) {
         final String f_94088_ = "130";

         {
            this.m_94167_(this.f_94088_);
         }

         public void m_94164_(String text) {
            super.m_94164_(text);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }

         public void m_94192_(int pos) {
            super.m_94192_(pos);
            if (this.m_94155_().isEmpty()) {
               this.m_94167_(this.f_94088_);
            } else {
               this.m_94167_(null);
            }

         }
      };
      this.TBFiretruckN.m_94144_(String.valueOf(PTMStaticData.firetruck_n));
      this.TBFiretruckN.m_94199_(4);
      this.m_7787_(this.TBFiretruckN);
      // The X button saves first, so the values go out before the close action is sent. It then
      // sends button message 1 with an empty string and runs the same action locally.
      this.m_142416_(Button.m_253074_(Component.m_237113_("X"), (e) -> {
         this.save();
         ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(1, ""));
         CScreenButtonMessage.handleButtonAction(this.entity, 1, "");
      }).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
   }

   /**
    * Sends the sixteen box values and the checkbox state as a single message to the server,
    * applies the same values locally through the player's level, and writes PTMData for the client
    * level. The order is send, then local apply, then write.
    */
   private void save() {
      // Every parse runs before any send, so one unparsable box, for example an empty one, throws
      // before anything is sent, applied or written. No partial update ever goes out.
      try {
         // An empty box throws NumberFormatException here. The catch below swallows it and the
         // save is skipped until the next tick or close.
         int car_w = Integer.parseInt(this.TBCarW.m_94155_());
         int car_rh = Integer.parseInt(this.TBCarRH.m_94155_());
         int car_s = Integer.parseInt(this.TBCarS.m_94155_());
         int car_n = Integer.parseInt(this.TBCarN.m_94155_());
         int policecar_w = Integer.parseInt(this.TBPoliceW.m_94155_());
         int policecar_rh = Integer.parseInt(this.TBPoliceRH.m_94155_());
         int policecar_s = Integer.parseInt(this.TBPoliceS.m_94155_());
         int policecar_n = Integer.parseInt(this.TBPoliceN.m_94155_());
         int ambulance_w = Integer.parseInt(this.TBAmbulanceW.m_94155_());
         int ambulance_rh = Integer.parseInt(this.TBAmbulanceRH.m_94155_());
         int ambulance_s = Integer.parseInt(this.TBAmbulanceS.m_94155_());
         int ambulance_n = Integer.parseInt(this.TBAmbulanceN.m_94155_());
         int firetruck_w = Integer.parseInt(this.TBFiretruckW.m_94155_());
         int firetruck_rh = Integer.parseInt(this.TBFiretruckRH.m_94155_());
         int firetruck_s = Integer.parseInt(this.TBFiretruckS.m_94155_());
         int firetruck_n = Integer.parseInt(this.TBFiretruckN.m_94155_());
         boolean spawn_traffic = this.TSpawn.m_93840_();
         // Argument order is the same as the field order: each vehicle in turn, in workdays, rush
         // hour, weekends, night order, then the spawn flag.
         ModNetwork.INSTANCE.sendToServer(new CScreen10Message(car_w, car_rh, car_s, car_n, policecar_w, policecar_rh, policecar_s, policecar_n, ambulance_w, ambulance_rh, ambulance_s, ambulance_n, firetruck_w, firetruck_rh, firetruck_s, firetruck_n, spawn_traffic));
         // Mirrors the server update on the client level, so the static values shown here match
         // what was sent.
         CScreen10Message.handleButtonAction(this.entity.m_9236_(), car_w, car_rh, car_s, car_n, policecar_w, policecar_rh, policecar_s, policecar_n, ambulance_w, ambulance_rh, ambulance_s, ambulance_n, firetruck_w, firetruck_rh, firetruck_s, firetruck_n, spawn_traffic);
         PTMData.save(Minecraft.m_91087_().f_91073_);
      } catch (Exception e) {
      }

   }
}
