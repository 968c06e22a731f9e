/*
 * Client edit screen for a house plate's text. The constructor reads the block position from the
 * title "#pos=x,y,z" that HouseNumber sets, and m_7856_ fills an edit box with the stored text.
 * save sends the trimmed box text to the server in a HouseNumberMessage and applies it to the
 * client world through HouseNumberMessage.set. Saving happens on Escape, from m_7379_ and from the
 * done button.
 */
package com.lanravel.transportmod.objects.blockentities.house_number;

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

public class HouseNumberScreen extends AbstractContainerScreen<HouseNumberMenu> {

	/**
	 * c and r are the x and y layout offsets: the name label sits at (c, r), the edit box 11 below
	 * it and the done button 38 below it.
	 */
	private static final int c = 53;
    private static final int r = 100;

	private final LevelAccessor world;
	private final Player player;

	/**
	 * Stays at this value when the title holds no position, and m_7856_ and save both skip all
	 * block access while it does.
	 */
	private BlockPos bPos = BlockPos.f_121853_;
	EditBox TBDisplay;

	public HouseNumberScreen(HouseNumberMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		
		this.f_97726_ = 256;
		this.f_97727_ = 256;

		this.player = inventory.f_35978_;
		this.world = inventory.f_35978_.f_19853_;

		//----------------------------------------------------------------------------------
		// ## Get BlockPos of the Block
        
        if (text.getString().length() > 1) {
            String pos = text.getString().substring(text.getString().indexOf("=") + 1);
            this.bPos = new BlockPos(Integer.parseInt(pos.split(",")[0]), Integer.parseInt(pos.split(",")[1]), Integer.parseInt(pos.split(",")[2]));
        }
	}

	//-------------------------------------------------------------------------------------------
	// ## Render

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		
		// The edit box is drawn last, so it sits on top of the rest of the screen.
		TBDisplay.m_86412_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// Nothing is drawn as background besides this call; no texture is bound.
		RenderSystem.m_157429_(1, 1, 1, 1);
	}

	//-------------------------------------------------------------------------------------------
	// ## Keys

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            // Escape saves the text and is consumed, so it never reaches the superclass.
            save();
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
		// While the box reports m_93696_ true, every other key goes only to the box.
		if (TBDisplay.m_93696_()) {
            return TBDisplay.m_7933_(key, scanCode, modifiers);
        }
		return super.m_7933_(key, scanCode, modifiers);
	}

	//-------------------------------------------------------------------------------------------
	// ## Text

    @Override
	protected void m_7027_(PoseStack ps, int mouseX, int mouseY) {

        String blockName = Component.m_237115_("block.transportmod.house_number").getString();

		this.f_96547_.m_92883_(ps, blockName, c, r, -3355444);
	}
	
	@Override
	public void m_7379_() {
        save();
		super.m_7379_();
	}

	//-------------------------------------------------------------------------------------------
	// ## EditBox

	@Override
    public void m_7856_() {
        super.m_7856_();

		String display = "";

		if (bPos != BlockPos.f_121853_) {
			
			int x = this.bPos.m_123341_(); int y = this.bPos.m_123342_(); int z = this.bPos.m_123343_();
			
			// Reads the same "Display" key that HouseNumberMessage.set writes.
			display = PTMBlock.getTextData("Display", world, x, y, z);
		}

		TBDisplay = new EditBox(this.f_96547_, this.f_97735_ + c, this.f_97736_ + r + 11, 150, 20, Component.m_237113_(display));

		TBDisplay.m_94144_(display);

		TBDisplay.m_94167_("");
		// 4 is the same limit the server handler enforces and the greatest length the renderer has
		// a size for.
		TBDisplay.m_94199_(4);

		this.m_7787_(TBDisplay);
		this.m_94718_(TBDisplay);

		TBDisplay.m_94178_(true);

        // -------------------------------------------------------------------------------------------------------------------
        // ## Buttons

        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), e -> {
            save();
			PTMScreen.close(player);
        }).m_252794_(this.f_97735_ + 78, this.f_97736_ + r + 38).m_253046_(100, 20).m_253136_());

		TBDisplay.m_94178_(true);
	}

    //-------------------------------------------------------------------------------------------
	// ## Save

	private void save() {
		if (bPos != BlockPos.f_121853_) {
			// Both sides get the trimmed text, so " 12 " becomes "12" on the server and on the
			// client alike.
			ModNetwork.INSTANCE.sendToServer(new HouseNumberMessage(bPos, TBDisplay.m_94155_().trim()));
			HouseNumberMessage.set(world, bPos, TBDisplay.m_94155_().trim());
		}
	}
}
