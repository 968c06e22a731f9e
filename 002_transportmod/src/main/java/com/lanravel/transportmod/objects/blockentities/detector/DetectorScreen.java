/*
 * Client GUI for editing one detector. The title carries the block position, init reads the
 * current values there and builds a text box and ten checkboxes, and save sends them back. The
 * four vehicle checkboxes are only shown and clickable while Transport is unchecked. Escape, the X
 * button and closing the screen all call save, which sends a DetectorMessage to the server and
 * applies the same values to the client world so the block entity there matches at once.
 */
package com.lanravel.transportmod.objects.blockentities.detector;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.lwjgl.glfw.GLFW;

public class DetectorScreen extends AbstractContainerScreen<DetectorMenu> {

	/**
	 * Layout offsets in pixels from the panel's top-left corner: two checkbox columns, a middle
	 * column for bus and trolleybus, and rows 26 apart starting at 60.
	 */
	private static final int COL_LEFT = 45;
	private static final int COL_MIDDLE = 55;
	private static final int COL_RIGHT = 180;
	private static final int ROW_TOP = 20;
	private static final int ROW_FIRST = 60;
	private static final int ROW_SPACING = 26;

	private final LevelAccessor world;
	private final Player player;
	/**
	 * Stays the shared zero constant unless the title held a position; init and save test against
	 * this very object, so a parsed position never counts as missing.
	 */
	private BlockPos bPos = BlockPos.f_121853_;

	EditBox TBLines;
	Checkbox TCar;
	Checkbox TLorrie;
	Checkbox TCarOptional;
	Checkbox TLorrieOptional;
	Checkbox TTransport;
	Checkbox TFront;
	Checkbox TBus;
	Checkbox TTrolleybus;
	Checkbox TTram;
	Checkbox TTrain;

	public DetectorScreen(DetectorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = 320;
		this.f_97727_ = 240;
		this.player = inventory.f_35978_;
		this.world = inventory.f_35978_.f_19853_;

		// Title format from Detector is '#pos=x,y,z': the text after the first '=' is split on
		// commas, e.g. '#pos=10,64,-3' gives BlockPos(10, 64, -3).
		if (text.getString().length() > 1) {
			String pos = text.getString().substring(text.getString().indexOf("=") + 1);
			this.bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]),Integer.parseInt(pos.split(",")[1]),Integer.parseInt(pos.split(",")[2]));
		}
	}

	private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/cmenu_block.png");

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		TBLines.m_86412_(ms, mouseX, mouseY, partialTicks);
		// Checking Transport hides bus, trolleybus, tram and train, and clearing visible also
		// stops the hidden boxes taking clicks. These four and the text box were added as plain
		// widgets, not renderables, so they are drawn here rather than by the parent.
		boolean vehiclesShown = !TTransport.m_93840_();
		TBus.f_93624_ = vehiclesShown;
		TTrolleybus.f_93624_ = vehiclesShown;
		TTram.f_93624_ = vehiclesShown;
		TTrain.f_93624_ = vehiclesShown;
		if (!TTransport.m_93840_()) {
			TBus.m_86412_(ms, mouseX, mouseY, partialTicks);
			TTrolleybus.m_86412_(ms, mouseX, mouseY, partialTicks);
			TTram.m_86412_(ms, mouseX, mouseY, partialTicks);
			TTrain.m_86412_(ms, mouseX, mouseY, partialTicks);
		}
	}

	@Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, 198, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape saves before closing the container so edits are not lost.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.save();
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // While the text box has focus it takes every other key, so typing a letter such as the
        // inventory key does not close the screen.
        if (TBLines.m_93696_())
            return TBLines.m_7933_(key, scanCode, modifiers);

        return super.m_7933_(key, scanCode, modifiers);
    }

	@Override
	protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
		this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.traffic_detector").getString(), 7, 7, -16776961);
		this.f_96547_.m_92883_(ps, Component.m_237115_("menu.turn.lines").getString(), COL_LEFT, ROW_TOP, -12829636);
	}

	@Override
	public void m_7379_() {
		// Saves before the parent closes the screen.
		this.save();
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// Defaults used when no position was parsed: empty lines; car, lorrie, transport and all
		// vehicle types on; both optional flags and front off.
		String lines = "";
		boolean car = true;
		boolean carOptional = false;
		boolean lorrie = true;
		boolean lorrieOptional = false;
		boolean transport = true;
		boolean front = false;
		boolean bus = true;
		boolean trolleybus = true;
		boolean tram = true;
		boolean train = true;
		if(bPos != BlockPos.f_121853_) {
			int x = bPos.m_123341_();
			int y = bPos.m_123342_();
			int z = bPos.m_123343_();

			// Reads the current values at the block through PTMBlock, using the same keys as
			// DetectorBlockEntity.
			lines = PTMBlock.getTextData("Lines", world, x, y, z);
			car = PTMBlock.getLogicData("CarR", world, x, y, z);
			carOptional = PTMBlock.getLogicData("CarO", world, x, y, z);
			lorrie = PTMBlock.getLogicData("LorrieR", world, x, y, z);
			lorrieOptional = PTMBlock.getLogicData("LorrieO", world, x, y, z);
			transport = PTMBlock.getLogicData("Transport", world, x, y, z);
			front = PTMBlock.getLogicData("Front", world, x, y, z);
			bus = PTMBlock.getLogicData("Bus", world, x, y, z);
			trolleybus = PTMBlock.getLogicData("Trolleybus", world, x, y, z);
			tram = PTMBlock.getLogicData("Tram", world, x, y, z);
			train = PTMBlock.getLogicData("Train", world, x, y, z);
		}

		this.TBLines = new EditBox(this.f_96547_, this.f_97735_ + COL_LEFT, this.f_97736_ + ROW_TOP + 11, 230, 20, Component.m_237113_(lines));
		TBLines.m_94144_(lines);
		TBLines.m_94167_("");
		// Caps the line text at 256 characters; focusing the box lets typing start immediately.
		TBLines.m_94199_(256);
		this.m_7787_(TBLines);
		this.m_94718_(TBLines);
		TBLines.m_94178_(true);

		this.TCar = new Checkbox(this.f_97735_ + COL_LEFT, this.f_97736_ + ROW_FIRST, 20, 20, Component.m_237115_("menu.turn.car"), car);
		this.m_142416_(TCar);
		this.TCarOptional = new Checkbox(this.f_97735_ + COL_RIGHT, this.f_97736_ + ROW_FIRST, 20, 20, Component.m_237115_("menu.turn.opt"), carOptional);
		this.m_142416_(TCarOptional);

		this.TLorrie = new Checkbox(this.f_97735_ + COL_LEFT, this.f_97736_ + ROW_FIRST + ROW_SPACING, 20, 20, Component.m_237115_("menu.turn.lorrie"), lorrie);
		this.m_142416_(TLorrie);
		this.TLorrieOptional = new Checkbox(this.f_97735_ + COL_RIGHT, this.f_97736_ + ROW_FIRST + ROW_SPACING, 20, 20, Component.m_237115_("menu.turn.opt"), lorrieOptional);
		this.m_142416_(TLorrieOptional);
		this.TTransport = new Checkbox(this.f_97735_ + COL_LEFT, this.f_97736_ + ROW_FIRST + ROW_SPACING * 2, 20, 20, Component.m_237115_("menu.turn.transport"), transport);
		this.m_142416_(TTransport);
		this.TFront = new Checkbox(this.f_97735_ + COL_RIGHT, this.f_97736_ + ROW_FIRST + ROW_SPACING * 2, 20, 20, Component.m_237115_("menu.turn.front"), front);
		this.m_142416_(TFront);

		this.TBus = new Checkbox(this.f_97735_ + COL_MIDDLE, this.f_97736_ + ROW_FIRST + ROW_SPACING * 3, 20, 20, Component.m_237115_("menu.turn.bus"), bus);
		this.m_7787_(TBus);
		this.TTrolleybus = new Checkbox(this.f_97735_ + COL_MIDDLE, this.f_97736_ + ROW_FIRST + ROW_SPACING * 4, 20, 20, Component.m_237115_("menu.turn.trolleybus"), trolleybus);
		this.m_7787_(TTrolleybus);
		this.TTram = new Checkbox(this.f_97735_ + COL_RIGHT, this.f_97736_ + ROW_FIRST + ROW_SPACING * 3, 20, 20, Component.m_237115_("menu.turn.tram"), tram);
		this.m_7787_(TTram);
		this.TTrain = new Checkbox(this.f_97735_ + COL_RIGHT, this.f_97736_ + ROW_FIRST + ROW_SPACING * 4, 20, 20, Component.m_237115_("menu.turn.train"), train);
		this.m_7787_(TTrain);

		// The X button in the top-right corner saves before closing, like Escape.
		this.m_142416_(Button.m_253074_(Component.m_237113_("X"), e -> {
			this.save();
			PTMScreen.close(player);
		}).m_252794_(this.f_97735_ + this.f_97726_ - 24, this.f_97736_ + 4).m_253046_(20, 20).m_253136_());
	}

	private void save() {
		// Does nothing without a parsed position; the line text is trimmed, so leading or trailing
		// spaces never reach the block.
		if(bPos != BlockPos.f_121853_) {
			ModNetwork.INSTANCE.sendToServer(new DetectorMessage(this.bPos, this.TBLines.m_94155_().trim(), this.TCar.m_93840_(), this.TCarOptional.m_93840_(), this.TLorrie.m_93840_(), this.TLorrieOptional.m_93840_(), this.TTransport.m_93840_(), this.TFront.m_93840_(), this.TBus.m_93840_(), this.TTrolleybus.m_93840_(), this.TTram.m_93840_(), this.TTrain.m_93840_()));
			// Applying the values to the client world means reopening the screen shows them even
			// before the server's update arrives.
			DetectorMessage.set(world, this.bPos, this.TBLines.m_94155_().trim(), this.TCar.m_93840_(), this.TCarOptional.m_93840_(), this.TLorrie.m_93840_(), this.TLorrieOptional.m_93840_(), this.TTransport.m_93840_(), this.TFront.m_93840_(), this.TBus.m_93840_(), this.TTrolleybus.m_93840_(), this.TTram.m_93840_(), this.TTrain.m_93840_());
		}
	}
}
