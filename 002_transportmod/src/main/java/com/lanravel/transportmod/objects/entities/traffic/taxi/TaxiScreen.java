/*
 * Shows the taxi destination form for a TaxiMenu: a fixed 176 by 92 panel with X and Z text boxes
 * and an OK button. The boxes are only created in m_7856_, yet the frame, key and tick methods all
 * dereference them, so those calls rely on m_7856_ having run first. Each container tick filters
 * both boxes down to digits and minus signs. Pressing OK parses the two values, sends a
 * TaxiButtonMessage to the server and also runs its handler locally; an empty box or text that
 * does not parse closes the container instead.
 */
package com.lanravel.transportmod.objects.entities.traffic.taxi;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.init.ModNetwork;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.lwjgl.glfw.GLFW;

public class TaxiScreen extends AbstractContainerScreen<TaxiMenu> {

    /**
     * The menu's player: OK closes its container on bad input and passes it to the local button
     * handler.
     */
    private final Player entity;

    public TaxiScreen(TaxiMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.entity = container.entity;
        // These two sizes are also both size pairs handed to m_93133_ in m_7286_ with offsets 0,0,
        // so the texture covers exactly this panel.
        this.f_97726_ = 176;
        this.f_97727_ = 92;
    }

    private static final ResourceLocation texture = new ResourceLocation("transportmod:textures/small_menu.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        // Both boxes get the frame arguments after the superclass pass and m_7025_, so they come
        // last in the frame.
        TBXC.m_86412_(ms, mouseX, mouseY, partialTicks);
        TBZC.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    EditBox TBXC;
    EditBox TBZC;

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_157456_(0, texture);
        GuiComponent.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Checked before the focus tests so Escape closes the screen even while a box has focus.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // While a box has focus its result is returned as it is, so the superclass never sees keys
        // typed into a box.
        if (TBXC.m_93696_()) {
            return TBXC.m_7933_(key, scanCode, modifiers);
        }
        if (TBZC.m_93696_()) {
            return TBZC.m_7933_(key, scanCode, modifiers);
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

	/**
	 * Keeps only digits and '-' in their original order: "-4a0" becomes "-40" and "ab" becomes
	 * empty. A '-' is kept in any position, so "1-2" survives this filter and is rejected later by
	 * Integer.parseInt.
	 */
	public String clearInput(String input){
		String output = "";
		for(int i=0; i<input.length(); i++){
			if (Character.isDigit(input.charAt(i)) || input.charAt(i) == '-') {
				output += input.charAt(i);
			}
		}
		return output;
	}

    @Override
    public void m_181908_() {
        super.m_181908_();
        TBXC.m_94120_();
        TBZC.m_94120_();
		// Hide the hint once something has been typed
		if(TBXC.m_94155_().length() >= 1)
        	TBXC.m_94167_("");
		if(TBZC.m_94155_().length() >= 1)
        	TBZC.m_94167_("");

		// Text is replaced only when filtering changed it, so valid text is left alone and a typed
		// letter lasts until the next tick.
		if(!clearInput(TBXC.m_94155_()).equals(TBXC.m_94155_())) TBXC.m_94144_(clearInput(TBXC.m_94155_()));
		if(!clearInput(TBZC.m_94155_()).equals(TBZC.m_94155_())) TBZC.m_94144_(clearInput(TBZC.m_94155_()));
    }

    protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {
        f_96547_.m_92883_(ps, Component.m_237115_("transportmod.taxi_start.name").getString(), 7, 7, -12829636);
        // The label heights 26 and 50 differ by 24, the same gap as between the boxes at f_97736_
        // + 20 and f_97736_ + 44.
        f_96547_.m_92883_(ps, "X:", 7, 26, -12829636);
        f_96547_.m_92883_(ps, "Z:", 7, 50, -12829636);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        this.m_142416_(Button.m_253074_(Component.m_237113_("OK"), e -> {
			boolean hasX = TBXC.m_94155_().length() >= 1;
			boolean hasZ = TBZC.m_94155_().length() >= 1;
			if(!hasX || !hasZ){
				if(entity instanceof Player) {
					entity.m_6915_();
				}
			}
			else{
				try {
					int dx = Integer.parseInt(TBXC.m_94155_());
					int dz = Integer.parseInt(TBZC.m_94155_());
					ModNetwork.INSTANCE.sendToServer(new TaxiButtonMessage(dx, dz));
					TaxiButtonMessage.handleButtonAction(entity, dx, dz);
				} catch (NumberFormatException ex) {
					if(entity instanceof Player) {
						entity.m_6915_();
					}
				}
			}
			
        }).m_252794_(this.f_97735_ + 132, this.f_97736_ + 67).m_253046_(35, 20).m_253136_());

        TBXC = new EditBox(this.f_96547_, this.f_97735_ + 20, this.f_97736_ + 20, 146, 20, Component.m_237113_("X"));
        TBXC.m_94199_(5);
        // The tick clears this hint once text is typed and nothing sets it again, so an emptied
        // box shows no hint.
        TBXC.m_94167_("X");
        m_7787_(this.TBXC);

        TBZC = new EditBox(this.f_96547_, this.f_97735_ + 20, this.f_97736_ + 44, 146, 20, Component.m_237113_("Z"));
        TBZC.m_94199_(5);
        TBZC.m_94167_("Z");
        m_7787_(this.TBZC);
    }
}
