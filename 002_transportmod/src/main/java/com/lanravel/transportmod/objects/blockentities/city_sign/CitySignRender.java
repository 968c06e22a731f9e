/*
 * Draws the sign's text on the block in black through EntityTextRenderer. The font size comes from
 * the text length, and the offsets come from the eight-way rotation and the "wall" property. A
 * crossed-out sign gets a second string of underscores drawn 0.05 higher.
 */
package com.lanravel.transportmod.objects.blockentities.city_sign;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.util.EntityTextRenderer;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CitySignRender implements BlockEntityRenderer<CitySignBlockEntity> {

	/**
	 * Both fields first get a value from the client instance and are then replaced by the ones
	 * from the renderer context.
	 */
	BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();
	Font font = Minecraft.m_91087_().f_91062_;

	public CitySignRender(BlockEntityRendererProvider.Context renderManager) {
		this.blockRenderer = renderManager.m_173584_();
		this.font = renderManager.m_173586_();
	}

	@Override
	public void m_6922_(CitySignBlockEntity be, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		BlockState bs = be.m_58900_();
		// A rotation of 2, or any value outside 0 to 7, matches no branch below and keeps the base
		// offsets.
		int rotation = PTMBlock.getRotation8(bs);

		poseStack.m_85836_();

		String text = be.display;
		// Example: "Springfield" has 11 characters, so the second band applies with size 6 and
		// height 0.32; empty text or text over 24 characters keeps size 0 and all offsets 0.
		int size = 0;
		double height = 0, right = 0, forward = 0;
		int rot = (int) -PTMBlock.getRotationInDeg(bs);
		int len = text.length();

		// Longer text is drawn smaller
		if (len > 0 && len <= 6) {
			size = 11;
			height = 0.37;
			right = 0.49;

		} else if (len > 6 && len <= 12) {
			size = 6;
			height = 0.32;
			right = 0.49;

		} else if (len > 12 && len <= 18) {
			size = 4;
			height = 0.28;
			right = 0.49;

		} else if (len > 18 && len <= 24) {
			size = 3;
			height = 0.31;
			right = 0.49;
		}

		// Offsets for each of the eight rotations
		if (rotation == 0) {
			forward -= 1;

		} else if (rotation == 1) {
			forward -= 0.65;
			right += 0.25;

		} else if (rotation == 3) {
			right -= 0.5;

		} else if (rotation == 4) {
			right -= 1;

		} else if (rotation == 5) {
			forward -= 0.75;
			right -= 1.2;

		} else if (rotation == 6) {
			forward -= 1;
			right -= 1.0;

		} else if (rotation == 7) {
			forward -= 1.5;
			right -= 0.45;
		}

		if (!PTMBlock.getBProperty("wall", bs)) {
			// A sign without the wall property moves a further 0.4 along forward, e.g. rotation 0
			// ends at forward -1.4.
			forward -= 0.4;
		}

		EntityTextRenderer.drawStringC(text, size, right, height, forward, rot, 0, be, 
				poseStack, bufferSource, font, Ref.BLACK, combinedLight, false);

		// Crossed-out sign: draw a line of underscores over the text
		if (PTMBlock.getBProperty("out", bs)) {
			String out = "";

			if (len > 0) {
				String line = "______________________________________________________________________";
				// The line has one character fewer than the text, capped at the literal's length,
				// e.g. a 6-letter name gets 5 underscores.
				out = line.substring(0, Math.min(len - 1, line.length()));
			}

			EntityTextRenderer.drawStringC(out, size, right, height + 0.05, forward, rot, 0, be, 
					poseStack, bufferSource, font, Ref.BLACK, combinedLight, false);
		}

		poseStack.m_85849_();
	}

	@Override
	public int m_142163_() {
		return Ref.TEXT_RENDER_DISTANCE;
	}

	@Override
	public boolean m_142756_(CitySignBlockEntity be, Vec3 playerPos) {

		// Uses the same Ref.TEXT_RENDER_DISTANCE as m_142163_, with the player position converted
		// into a BlockPos.
		return Maths.shouldRenderText(be.m_58904_(), be.m_58899_(), new BlockPos(playerPos), Ref.TEXT_RENDER_DISTANCE);
	}
}
