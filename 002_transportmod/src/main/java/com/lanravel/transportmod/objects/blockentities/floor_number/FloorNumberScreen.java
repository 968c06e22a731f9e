/*
 * Client screen for editing one floor label. The constructor takes the block position from the
 * menu title. Init reads the current text with PTMBlock.getTextData and fills a three-character
 * edit box, then adds a Done button. save sends the trimmed text to the server and also applies it
 * locally through FloorNumberMessage.set. It runs on Escape, on Done, and in the m_7379_ override.
 * Without a parsed position, save and the initial read are skipped.
 */
package com.lanravel.transportmod.objects.blockentities.floor_number;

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

public class FloorNumberScreen extends AbstractContainerScreen<FloorNumberMenu> {
	/**
	 * c and r are the x and y offsets for the label. The edit box sits at r + 11 and the button at
	 * r + 38.
	 */
	private static final int c = 53;
	private static final int r = 100;
	private final LevelAccessor world;
	private final Player player;
	private BlockPos bPos = BlockPos.f_121853_;
	
	EditBox TBDisplay;
	Button BtnDone;
	
	public FloorNumberScreen(FloorNumberMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = 256;
		this.f_97727_ = 256;
		this.player = inventory.f_35978_;
		this.world = inventory.f_35978_.f_19853_;
		// For the title "#pos=3,64,-2", the text after '=' is split on commas into BlockPos(3, 64,
		// -2). Titles of one character or less keep the default bPos.
		if (text.getString().length() > 1) {
			String pos = text.getString().substring(text.getString().indexOf("=") + 1);
			this.bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]), Integer.parseInt(pos.split(",")[1]), Integer.parseInt(pos.split(",")[2]));
		}
	}
	
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// The edit box is drawn last, over the background and tooltips.
		TBDisplay.m_86412_(ms, mouseX, mouseY, partialTicks);
	}
	
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
	}
	
	@Override
	public boolean m_7933_(final int key, int scanCode, int modifiers) {
		// Escape saves and then closes through the player. Returning true keeps super from
		// handling the key.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			save();
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box has focus, keys go only to it.
		if (TBDisplay.m_93696_()) return TBDisplay.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}
	
	@Override
	protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
		this.f_96547_.m_92883_(ps, Component.m_237115_("block.transportmod.floor_number").getString(), c, r, -3355444);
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
		// Compared by reference, so only the untouched default constant skips the read. A parsed
		// position is always a new object.
		if (bPos != BlockPos.f_121853_) {
			final int x = bPos.m_123341_(), y = bPos.m_123342_(), z = bPos.m_123343_();
			display = PTMBlock.getTextData("Display", world, x, y, z);
		}
		TBDisplay = new EditBox(this.f_96547_, f_97735_ + c, f_97736_ + r + 11, 150, 20, Component.m_237113_(display));
		TBDisplay.m_94144_(display);
		TBDisplay.m_94167_("");
		// Same three-character limit that the server handler enforces.
		TBDisplay.m_94199_(3);
		this.m_7787_(TBDisplay);
		this.m_94718_(TBDisplay);
		TBDisplay.m_94178_(true);
		this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), e -> {
			save();
			PTMScreen.close(player);
		}).m_252794_(f_97735_ + 78, f_97736_ + r + 38).m_253046_(100, 20).m_253136_());
	}
	
	private void save() {
		if (bPos != BlockPos.f_121853_) {
			// Trimmed text goes to the server and is also written locally, so this client shows it
			// without waiting for the server's block update.
			ModNetwork.INSTANCE.sendToServer(new FloorNumberMessage(bPos, TBDisplay.m_94155_().trim()));
			FloorNumberMessage.set(world, bPos, TBDisplay.m_94155_().trim());
		}
	}
}
