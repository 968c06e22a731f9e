/*
 * Builds a screen of ten digit-only text boxes in two columns of five, each seeded from a
 * PTMStaticData prc_ field after PTMData.read runs. Every m_181908_ call strips non-digit
 * characters from all boxes and then calls save. save parses all ten values, sends them to the
 * server in a CScreen4Message, applies the same values locally through
 * CScreen4Message.handleButtonAction, and writes PTMData. save also runs from m_7379_ and before
 * each of the two arrow buttons sends its CScreenButtonMessage, so any page change carries the
 * latest values first.
 */
package com.lanravel.transportmod.network.computer.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMData;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.computer.CScreenButtonMessage;
import com.lanravel.transportmod.network.computer.menu.CMenu4;
import com.lanravel.transportmod.network.computer.sync.CScreen4Message;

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

public class CScreen4 extends AbstractContainerScreen<CMenu4> {
	/**
	 * Copied from the menu's entity; the arrow buttons pass it to
	 * CScreenButtonMessage.handleButtonAction, and save passes its m_9236_() to
	 * CScreen4Message.handleButtonAction.
	 */
	private final Player entity;
	private final int sp = 26;
    /**
     * These starting values are replaced in m_7856_ relative to f_97735_. For example, f_97735_ =
     * 100 gives c1 = 115, c2 = 139, c3 = 250 and c4 = 274. Only c2 and c4 are used as box x
     * positions.
     */
    private int c1 = 15;
    private int c2 = 15;
    private int c3 = 150;
    private int c4 = 150;
    /**
     * Row offsets added to f_97736_, stepping by 26 from 26 to 130; each box is 20 high, which
     * leaves 6 between rows.
     */
    private final int r1 = 26;
    private final int r2 = 52;
	private final int r3 = 78;
	private final int r4 = 104;
	private final int r5 = 130;

	/**
	 * All ten are assigned only in m_7856_, while m_86412_, m_181908_ and save dereference them,
	 * so those calls depend on m_7856_ having run first.
	 */
	EditBox TBScooter;
	EditBox TBMotorbike;
	EditBox TBCar;
	EditBox TBEMCar;
	EditBox TBAmbulance;
	EditBox TBFiretruck;
	EditBox TBBus;
	EditBox TBLongBus;
	EditBox TBOldTrolleybus;
	EditBox TBNewTrolleybus;
	
	
	public CScreen4(CMenu4 container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.entity = container.entity;
		// f_97726_ is read again in m_7286_ and in the arrow-button x positions, so changing 320
		// moves both buttons.
		this.f_97726_ = 320;
		this.f_97727_ = 240;
	}

	private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu.png");
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBScooter.m_86412_(ms, mouseX, mouseY, partialTicks);
    	TBMotorbike.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBCar.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBEMCar.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBAmbulance.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBFiretruck.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBBus.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBLongBus.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBOldTrolleybus.m_86412_(ms, mouseX, mouseY, partialTicks);
		TBNewTrolleybus.m_86412_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// Sets all four arguments to 1.0F and binds the cmenu texture in slot 0 before
		// GuiComponent.m_93133_ uses it.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_157456_(0, texture);
		// Passes f_97726_ (320) twice with the fixed 198 between them, and f_97727_ (240) last.
		GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, 198, this.f_97726_, this.f_97727_);
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the container and consumes the event, so super never handles it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}		
		return super.m_7933_(key, scanCode, modifiers);
	}

	/**
	 * Keeps only characters for which Character.isDigit is true, in order. For example, "8a0 0"
	 * becomes "800", and an empty string gives "". A null input throws on input.length().
	 */
	public String clearInput(String input){
		String result = "";
			for (int i = 0; i<input.length();i++)
				if (Character.isDigit(input.charAt(i)))
					result += input.charAt(i);
		
			return result;
	}

	@Override
	public void m_181908_() {
	    super.m_181908_();
		// Each box gets m_94120_ before its text is cleaned below.
		TBMotorbike.m_94120_();
		TBScooter.m_94120_();
		TBCar.m_94120_();
		TBEMCar.m_94120_();
		TBAmbulance.m_94120_();
		TBFiretruck.m_94120_();
		TBBus.m_94120_();
		TBLongBus.m_94120_();
		TBOldTrolleybus.m_94120_();
		TBNewTrolleybus.m_94120_();
		// The cleaned text is written back only when it differs from the current text, so a box
		// already holding only digits is left untouched. For example, "25x00" is replaced by
		// "2500".
		if (!clearInput(TBMotorbike.m_94155_()).equals(TBMotorbike.m_94155_())) TBMotorbike.m_94144_(clearInput(TBMotorbike.m_94155_()));
		if (!clearInput(TBScooter.m_94155_()).equals(TBScooter.m_94155_())) TBScooter.m_94144_(clearInput(TBScooter.m_94155_()));
		if (!clearInput(TBCar.m_94155_()).equals(TBCar.m_94155_())) TBCar.m_94144_(clearInput(TBCar.m_94155_()));
		if (!clearInput(TBEMCar.m_94155_()).equals(TBEMCar.m_94155_())) TBEMCar.m_94144_(clearInput(TBEMCar.m_94155_()));
		if (!clearInput(TBAmbulance.m_94155_()).equals(TBAmbulance.m_94155_())) TBAmbulance.m_94144_(clearInput(TBAmbulance.m_94155_()));
		if (!clearInput(TBFiretruck.m_94155_()).equals(TBFiretruck.m_94155_())) TBFiretruck.m_94144_(clearInput(TBFiretruck.m_94155_()));
		if (!clearInput(TBBus.m_94155_()).equals(TBBus.m_94155_())) TBBus.m_94144_(clearInput(TBBus.m_94155_()));
		if (!clearInput(TBLongBus.m_94155_()).equals(TBLongBus.m_94155_())) TBLongBus.m_94144_(clearInput(TBLongBus.m_94155_()));
		if (!clearInput(TBOldTrolleybus.m_94155_()).equals(TBOldTrolleybus.m_94155_())) TBOldTrolleybus.m_94144_(clearInput(TBOldTrolleybus.m_94155_()));
		if (!clearInput(TBNewTrolleybus.m_94155_()).equals(TBNewTrolleybus.m_94155_())) TBNewTrolleybus.m_94144_(clearInput(TBNewTrolleybus.m_94155_()));
		// Runs on every m_181908_ call, so while all ten boxes parse, a CScreen4Message is sent
		// and PTMData.save runs each time, not only when text changes.
		save();
	}
    
	@Override
	protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
		// The title is the translated "menu4.factory_prc" text with " (1/2)" appended, drawn at x
		// 7, y 7.
		this.f_96547_.m_92883_(ps, Component.m_237115_("menu4.factory_prc").getString() + " (1/2)", 7, 7, -16711792);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// save runs after super, so the typed values are still sent when m_7379_ is called.
		save();
	}

	
	@Override
	public void m_7856_() {
		super.m_7856_();
		
	    // c2 and c4 sit 24 to the right of c1 and c3, so the two box columns start at f_97735_ +
	    // 39 and f_97735_ + 174.
	    this.c1 = this.f_97735_ + 15;
		this.c2 = this.c1 + 24;
		
		this.c3 = this.f_97735_ + 150;
	    this.c4 = this.c3 + 24;

        // Called before any PTMStaticData prc_ field is read below, where those fields seed each
        // box's label and text.
        PTMData.read(Minecraft.m_91087_().f_91073_);
		// Each of the ten boxes is built the same way: a subclass holding its own f_94088_ string
		// that is passed to m_94167_ while the text is empty, and null once text exists. Only the
		// string and position differ.
		TBScooter = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r1, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_scooter))) {
			// The field initializer runs before the instance initializer below in textual order,
			// so f_94088_ is already set when m_94167_ receives it.
			final String f_94088_ = "800";

			{
				m_94167_(this.f_94088_);
			}

			@Override
			public void m_94164_(String text) {
				// super runs first, so m_94155_() already reflects the new text when the empty
				// check picks f_94088_ or null.
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(this.f_94088_);
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(this.f_94088_);
				else
					m_94167_(null);
			}
		};
		// Text is set from the same PTMStaticData value used for the label, after the subclass
		// initializer has already passed f_94088_ to m_94167_.
		TBScooter.m_94144_(String.valueOf(PTMStaticData.prc_scooter));
		TBScooter.m_94199_(9);
		this.m_7787_(TBScooter);
    	
    	TBMotorbike = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r2, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_motorbike))){
    		final String f_94088_ = "2500";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBMotorbike.m_94144_(String.valueOf(PTMStaticData.prc_motorbike));
    	TBMotorbike.m_94199_(9);
    	this.m_7787_(TBMotorbike);
    	
    	TBCar = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r3, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_car))){
    		final String f_94088_ = "6000";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBCar.m_94144_(String.valueOf(PTMStaticData.prc_car));
    	TBCar.m_94199_(9);
    	this.m_7787_(TBCar);
    	
    	TBEMCar = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r4, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_police_emcar))){
    		final String f_94088_ = "10000";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBEMCar.m_94144_(String.valueOf(PTMStaticData.prc_police_emcar));
    	TBEMCar.m_94199_(9);
    	this.m_7787_(TBEMCar);
    	
    	TBAmbulance = new EditBox(this.f_96547_, this.c2, this.f_97736_ + this.r5, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_ambulance))){
    		final String f_94088_ = "20000";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBAmbulance.m_94144_(String.valueOf(PTMStaticData.prc_ambulance));
    	TBAmbulance.m_94199_(9);
    	this.m_7787_(TBAmbulance);

    	TBFiretruck = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r1, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_firetruck))){
    		final String f_94088_ = "50000";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBFiretruck.m_94144_(String.valueOf(PTMStaticData.prc_firetruck));
    	TBFiretruck.m_94199_(9);
    	this.m_7787_(TBFiretruck);

    	TBBus = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r2, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_bus))){
    		final String f_94088_ = "150000";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBBus.m_94144_(String.valueOf(PTMStaticData.prc_bus));
    	TBBus.m_94199_(9);
    	this.m_7787_(TBBus);

    	TBLongBus = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r3, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_long_bus))){
    		final String f_94088_ = "260000";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBLongBus.m_94144_(String.valueOf(PTMStaticData.prc_long_bus));
    	TBLongBus.m_94199_(9);
    	this.m_7787_(TBLongBus);

    	TBOldTrolleybus = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r4, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_old_trolleybus))){
    		final String f_94088_ = "110000";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBOldTrolleybus.m_94144_(String.valueOf(PTMStaticData.prc_old_trolleybus));
    	TBOldTrolleybus.m_94199_(9);
    	this.m_7787_(TBOldTrolleybus);

    	TBNewTrolleybus = new EditBox(this.f_96547_, this.c4, this.f_97736_ + this.r5, 80, 20, Component.m_237113_(String.valueOf(PTMStaticData.prc_new_trolleybus))){
    		final String f_94088_ = "165000";

    		{
    			this.m_94167_(this.f_94088_);
    		}

    		public void m_94164_(String text) {
    			super.m_94164_(text);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}

    		public void m_94192_(int pos) {
    			super.m_94192_(pos);
    			if (m_94155_().isEmpty())
    				m_94167_(this.f_94088_);
    			else
    				m_94167_(null);
    		}
    	};
    	TBNewTrolleybus.m_94144_(String.valueOf(PTMStaticData.prc_new_trolleybus));
    	TBNewTrolleybus.m_94199_(9);
    	this.m_7787_(TBNewTrolleybus);
		
		// save runs before the id 5 message is sent, so the server receives the current values
		// first. The same id is then applied locally through handleButtonAction with this.entity.
		this.m_142416_(Button.m_253074_(Component.m_237113_("->"), e -> {
			this.save();
			ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(5, ""));
			CScreenButtonMessage.handleButtonAction(this.entity, 5, "");
		}).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());

		this.m_142416_(Button.m_253074_(Component.m_237113_("<-"), e -> {
			this.save();
			// Same order as the "->" button (save, send, then apply locally), but with id 3.
			ModNetwork.INSTANCE.sendToServer(new CScreenButtonMessage(3, ""));
			CScreenButtonMessage.handleButtonAction(this.entity, 3, "");
		}).m_252794_(this.f_97735_ + this.f_97726_ - 44, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
	}

	/**
	 * All ten values are parsed before anything is sent, so the update is all or nothing. An empty
	 * box (parseInt("") throws) or a digit string above 2147483647 throws before sendToServer. In
	 * that case the local handleButtonAction and PTMData.save are skipped too, and the exception
	 * is swallowed.
	 */
	private void save(){
		try {
				// Parse order follows the CScreen4Message argument order: scooter, motorbike, car,
				// police emcar, ambulance, firetruck, bus, long bus, old trolleybus, new
				// trolleybus.
				final int prc_scooter = Integer.parseInt(this.TBScooter.m_94155_());
				final int prc_motorbike = Integer.parseInt(this.TBMotorbike.m_94155_());
				final int prc_car = Integer.parseInt(this.TBCar.m_94155_());
				final int prc_police_emcar = Integer.parseInt(this.TBEMCar.m_94155_());
				final int prc_ambulance = Integer.parseInt(this.TBAmbulance.m_94155_());
				final int prc_firetruck = Integer.parseInt(this.TBFiretruck.m_94155_());
				final int prc_bus = Integer.parseInt(this.TBBus.m_94155_());
				final int prc_long_bus = Integer.parseInt(this.TBLongBus.m_94155_());
				final int prc_old_trolleybus = Integer.parseInt(this.TBOldTrolleybus.m_94155_());
				final int prc_new_trolleybus = Integer.parseInt(this.TBNewTrolleybus.m_94155_());
				// The server message and the local call below receive the same ten ints in the
				// same order.
				ModNetwork.INSTANCE.sendToServer(new CScreen4Message(prc_scooter, prc_motorbike, prc_car, prc_police_emcar, prc_ambulance, prc_firetruck, prc_bus, prc_long_bus, prc_old_trolleybus, prc_new_trolleybus));
				CScreen4Message.handleButtonAction(this.entity.m_9236_(), prc_scooter, prc_motorbike, prc_car, prc_police_emcar, prc_ambulance, prc_firetruck, prc_bus, prc_long_bus, prc_old_trolleybus, prc_new_trolleybus);
				// Runs only after both the send and the local handleButtonAction have returned
				// without throwing.
				PTMData.save(Minecraft.m_91087_().f_91073_);

			} catch (Exception e) {
				
			}

	}
	
}
