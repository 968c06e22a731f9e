/*
 * Client screen for the ATM menu that copies the position and player from ATMMenu and draws the
 * atm_menu texture as background. It shows the player's name, the account balance from ATM.balance
 * and the pending "ATMEnter" value that ATMEvents stores, and offers one button that triggers the
 * deposit.
 */
package com.lanravel.transportmod.objects.blockentities.atm;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.block.ATM;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class ATMScreen extends AbstractContainerScreen<ATMMenu> {
	private final int x, y, z;
	private final Player entity;

	public ATMScreen(ATMMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		x = container.x;
		y = container.y;
		z = container.z;
		entity = container.entity;
		// m_7286_ passes f_97726_ and f_97727_ twice to GuiComponent.m_93133_, so these two values
		// set the size of the whole texture draw.
		f_97726_ = 176;
		f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/atm_menu.png");

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_157456_(0, texture);

		GuiComponent.m_93133_(ms, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_, f_97726_, f_97727_);
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {

		// Escape closes the screen
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// Returning true keeps super.m_7933_ from also receiving the Escape key.
			f_96541_.f_91074_.m_6915_();
			return true;
		}

		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// The balance is read for f_96541_.f_91074_, while the entry is read from the menu's
		// player entity; the entry is whatever refreshTotalValue last stored, truncated to int.
		int balance = ATM.balance(f_96541_.f_91074_);
		int enter = (int) PTMEntity.getNumberNBT("ATMEnter", entity);

		f_96547_.m_92883_(ms, Component.m_237115_("transportmod.atm.account").getString() + ": "
			+ f_96541_.f_91074_.m_7755_().getString(), 12, 9, -12829636);
		f_96547_.m_92883_(ms, Component.m_237115_("transportmod.atm.balance").getString() + ": " + balance, 60, 23, -12829636);
			f_96547_.m_92883_(ms, Component.m_237115_("transportmod.atm.enter").getString() + ": " + enter, 60, 36, -12829636);

		f_96547_.m_92883_(ms, Component.m_237115_("container.inventory").getString(), 7, 70, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		m_142416_(Button.m_253074_(Component.m_237113_("->"), e -> {
			// Action id 0 and the menu position go to the server as an ATMButtonMessage and are
			// also handled at once on this client with the menu's player.
			ModNetwork.INSTANCE.sendToServer(new ATMButtonMessage(0, x, y, z));
			ATMButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252794_(f_97735_ + 60, f_97736_ + 47).m_253046_(50, 20).m_253136_());
	}
}
