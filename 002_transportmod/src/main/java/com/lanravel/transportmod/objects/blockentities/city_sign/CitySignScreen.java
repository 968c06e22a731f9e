/*
 * Client screen that edits a city sign's text. The sign position comes from the menu title, and
 * the edit box is filled with the block's current "Display" text. save sends the trimmed text to
 * the server as a CitySignMessage and also applies it locally through CitySignMessage.set. Saving
 * happens on Escape, on the Done button and in m_7379_.
 */
package com.lanravel.transportmod.objects.blockentities.city_sign;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMScreen;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.lwjgl.glfw.GLFW;

public class CitySignScreen extends AbstractContainerScreen<CitySignMenu> {

	private static final int COLUMN = 53;
	private static final int ROW = 100;

	private final LevelAccessor world;
	private final Player player;
	/**
	 * BlockPos.f_121853_ marks a missing position. It is compared by reference, so only this
	 * initial object counts as missing and any parsed position counts as set.
	 */
	private BlockPos bPos = BlockPos.f_121853_; 

	EditBox TBDisplay;

	public CitySignScreen(CitySignMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		f_97726_ = 256;
		f_97727_ = 256;
		player = inventory.f_35978_;
		world = inventory.f_35978_.f_19853_;

		// The title has the form "#pos=x,y,z"
		if (text.getString().length() > 1) {
			// Everything after the first '=' is split on commas into x, y and z, e.g.
			// "#pos=10,64,-3" gives 10, 64, -3; a title of one character or less leaves the
			// marker.
			String pos = text.getString().substring(text.getString().indexOf("=") + 1);

			bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]), 
					Integer.parseInt(pos.split(",")[1]), 
					Integer.parseInt(pos.split(",")[2]));
		}
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		m_7025_(ms, mouseX, mouseY);
		// The edit box is drawn after everything else on the screen.
		TBDisplay.m_86412_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {

		// Escape closes the screen
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			save();
			f_96541_.f_91074_.m_6915_();
			return true;
		}

		// While the box has focus, keys go only to it and never to super.m_7933_.
		if (TBDisplay.m_93696_()) {
			return TBDisplay.m_7933_(key, scanCode, modifiers);
		}

		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {


		f_96547_.m_92883_(ms,  Component.m_237115_("block.transportmod.city_sign").getString(), COLUMN, ROW, -3355444);

	}

	@Override
	public void m_7379_() {
		save();
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		String display = "";

		if (bPos != BlockPos.f_121853_) {
			int x = bPos.m_123341_();
			int y = bPos.m_123342_();
			int z = bPos.m_123343_();

			// The box is rebuilt with the block's current text each time m_7856_ runs, read from
			// the client world.
			display = PTMBlock.getTextData("Display", world, x, y, z);
		}

		TBDisplay = new EditBox(f_96547_, f_97735_ + COLUMN, f_97736_ + ROW + 11, 150, 20, Component.m_237113_(display));
		TBDisplay.m_94144_(display);
		TBDisplay.m_94167_("");
		// 24 matches the limit that CitySignMessage's handler enforces on the server.
		TBDisplay.m_94199_(24);
		m_7787_(this.TBDisplay);
		m_94718_(this.TBDisplay);
		this.TBDisplay.m_94178_(true);

		m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), e -> {
			save();
			PTMScreen.close(player);
		}).m_252794_(f_97735_ + COLUMN + 25, f_97736_ + ROW + 38).m_253046_(100, 20).m_253136_());

		TBDisplay.m_94178_(true);
	}

	private void save() {
		if (bPos != BlockPos.f_121853_) {
			ModNetwork.INSTANCE.sendToServer(new CitySignMessage(bPos, TBDisplay.m_94155_().trim()));

			CitySignMessage.set(world, bPos, TBDisplay.m_94155_().trim());
		}
	}
}
