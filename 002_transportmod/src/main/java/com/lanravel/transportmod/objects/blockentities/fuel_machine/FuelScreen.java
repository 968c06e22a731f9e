/*
 * Client screen for the fuel machine that draws its texture and the two prices from PTMStaticData.
 * Each of its two buttons sends a FuelButtonMessage with ID 0 or 1 to the server and also passes
 * the same ID to FuelButtonMessage.handleButtonAction on this client. The constructor copies the
 * block position from the screen title into the FuelMenu, which is where
 * FuelMachineEvents.buttonClicked reads x, y and z.
 */
package com.lanravel.transportmod.objects.blockentities.fuel_machine;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.PTMStaticData;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class FuelScreen extends AbstractContainerScreen<FuelMenu> {

	private final Player entity;

	public FuelScreen(FuelMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);

		this.entity = container.entity;
		// The title has the form "#pos=x,y,z": the machine's position, kept by the menu as on the server.
		String[] pos = text.getString().substring(text.getString().indexOf("=") + 1).split(",");
		// With no "=" in the title, indexOf gives -1 and the whole title is split; fewer than
		// three numeric parts make parseInt or the array access throw. For example,
		// "#pos=10,64,-3" gives x 10, y 64 and z -3.
		container.x = Integer.parseInt(pos[0]);
		container.y = Integer.parseInt(pos[1]);
		container.z = Integer.parseInt(pos[2]);

		// 176 by 166 is also the texture size passed in m_7286_, so the image is drawn one to one.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}
	
	private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/fuel_menu.png");
	
	//-------------------------------------------------------------------------------------------
	// ## Render

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_157456_(0, texture);
		// The texture is drawn from its corner 0,0 at the offsets f_97735_ and f_97736_, the same
		// offsets the buttons in m_7856_ are placed against.
		GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
	}

	//-------------------------------------------------------------------------------------------
	// ## Keys

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape is consumed here and handed to m_6915_ on the client player, so the superclass
		// never receives it.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
		return super.m_7933_(key, scanCode, modifiers);
	}

	//-------------------------------------------------------------------------------------------
	// ## Text

	@Override
	protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {

		int price10f = PTMStaticData.prc_10F;
		int price100f = PTMStaticData.prc_100F;

		this.f_96547_.m_92883_(ps, Component.m_237115_("transportmod.fuel_machine.name").getString(), 7, 7, -12829636);
		// The price labels sit at y 28 and 52, eight below the tops of the 10 and 100 buttons at
		// 20 and 44, so each price lines up beside its button.
		this.f_96547_.m_92883_(ps, Component.m_237115_("transportmod.ticket_machine.price").getString() + ": " + price10f, 112, 28, -12829636);
		this.f_96547_.m_92883_(ps, Component.m_237115_("transportmod.ticket_machine.price").getString() + ": " + price100f, 112, 52, -12829636);
		this.f_96547_.m_92883_(ps, Component.m_237115_("container.inventory").getString(), 7, 70, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	//-------------------------------------------------------------------------------------------
	// ## Button

	@Override
	public void m_7856_() {
		super.m_7856_();

		String text10f = Component.m_237115_("transportmod.fuel_machine.10f").getString();
		String text100f = Component.m_237115_("transportmod.fuel_machine.100f").getString();

		this.m_142416_(Button.m_253074_(Component.m_237113_(text10f), e -> {
            // FuelMachineEvents.buttonClicked reads ID 0 as the 10-unit purchase priced at
            // PTMStaticData.prc_10F and ID 1 as the 100-unit one; both calls in each button must
            // keep the same ID.
            ModNetwork.INSTANCE.sendToServer(new FuelButtonMessage(0));
            FuelButtonMessage.handleButtonAction(this.entity, 0);
        }).m_252794_(this.f_97735_ + 7, this.f_97736_ + 20).m_253046_(96, 20).m_253136_());

		this.m_142416_(Button.m_253074_(Component.m_237113_(text100f), e -> {
			ModNetwork.INSTANCE.sendToServer(new FuelButtonMessage(1));
			FuelButtonMessage.handleButtonAction(this.entity, 1);
        }).m_252794_(this.f_97735_ + 7, this.f_97736_ + 44).m_253046_(96, 20).m_253136_());

	}
}
