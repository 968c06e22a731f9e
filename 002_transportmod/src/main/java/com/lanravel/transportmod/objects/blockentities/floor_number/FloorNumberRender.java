/*
 * Draws a block entity's label on its face in black. Font size and vertical placement are picked
 * from the text length. Sideways and forward offsets come from the length and a rotation derived
 * from FACING. All drawing happens between a push and a pop of the pose stack. Drawing is limited
 * by Ref.TEXT_RENDER_DISTANCE and by Maths.shouldRenderText.
 */
package com.lanravel.transportmod.objects.blockentities.floor_number;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.objects.blocks.BBDirectionalOp;
import com.lanravel.transportmod.util.EntityTextRenderer;
import com.lanravel.transportmod.util.Maths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FloorNumberRender implements BlockEntityRenderer<FloorNumberBlockEntity> {
	BlockRenderDispatcher blockRenderer;
	Font font;

	public FloorNumberRender(BlockEntityRendererProvider.Context renderManager) {
		blockRenderer = Minecraft.m_91087_().m_91289_();
		font = Minecraft.m_91087_().f_91062_;
		// The context's dispatcher and font replace the ones just fetched from the client
		// instance.
		blockRenderer = renderManager.m_173584_();
		font = renderManager.m_173586_();
	}
	
	@Override
	public void m_6922_(FloorNumberBlockEntity be, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		BlockState bs = be.m_58900_();
		poseStack.m_85836_();
		//Render 4 Display
		String text = be.display;

		int size = 0;
		double height = 0;
		double right = 0;
		double forward = 0;

		//Rotate
		Direction dir = bs.m_61143_(BBDirectionalOp.FACING);
		// Any facing other than EAST, WEST or SOUTH keeps a rotation of 0.
		int rot = 0;
		if (dir == Direction.EAST) rot = 270;
		else if (dir == Direction.WEST) rot = 90;
		else if (dir == Direction.SOUTH) rot = 180;

		// Longer text gets a smaller size and sits lower: 36/0.75, 26/0.7, 20/0.65. Length 0 or
		// over 3 leaves size 0 and all offsets at 0.
		int len = text.length();
		if (len == 1) {
			size = 36;
			height = 0.75;
			right = 0.45;
		} else if (len == 2) {
			size = 26;
			height = 0.7;
			right = 0.48;
		} else if (len == 3) {
			size = 20;
			height = 0.65;
			right = 0.48;
		}
		// Shifts the origin for each rotation. For example, WEST gives 90; with two characters,
		// right becomes 0.48 - 1 = -0.52 and forward becomes -1. For 270, forward stays 0.
		if (rot == 0) {
			forward -= 1;
		} else if (rot == 90) {
			forward -= 1;
			right -= 1;
		} else if (rot == 180) {
			right -= 1;
		} else if (rot == 270) {
			forward = 0;
		}
		EntityTextRenderer.drawStringC(text, size, right, height, forward, rot, 0, be, poseStack, bufferSource, font, Ref.BLACK, combinedLight, false);
		// Balances the push made before drawing, so later renderers see an unchanged pose.
		poseStack.m_85849_();
	}
	
	@Override
	public int m_142163_() {
		return Ref.TEXT_RENDER_DISTANCE;
	}

	@Override
	public boolean m_142756_(FloorNumberBlockEntity blockEntity, Vec3 cameraPos) {
		return Maths.shouldRenderText(blockEntity.m_58904_(), blockEntity.m_58899_(), new BlockPos(cameraPos), Ref.TEXT_RENDER_DISTANCE);
	}
}
