/*
 * Draws the sign's text on the face of an underground speed sign. The text comes from the block
 * entity's display field, and its length picks the font size and base offset. The block's
 * eight-step rotation and POST state shift the text onto the face, and
 * EntityTextRenderer.drawStringC draws it in black. Nothing is drawn beyond the shared text render
 * distance.
 */
package com.lanravel.transportmod.objects.blockentities.underground_speed;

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
public class UndergroundSpeedRender implements BlockEntityRenderer<UndergroundSpeedBlockEntity> {

    BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();
    Font font = Minecraft.m_91087_().f_91062_;

    public UndergroundSpeedRender(BlockEntityRendererProvider.Context renderManager) {
        this.blockRenderer = renderManager.m_173584_();
        this.font = renderManager.m_173586_();
    }

    @Override
    public void m_6922_(UndergroundSpeedBlockEntity be, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        // Get block state and rotation
        BlockState bs = be.m_58900_();
        int rotation = PTMBlock.getRotation8(bs);

        poseStack.m_85836_();

        // Variables
        String text = be.display;
        int size = 0;
        double height = 0;
        double right = 0;
        double forward = 0;
        // The text turns by the negative of the block's angle in degrees.
        int rot = (int)-PTMBlock.getRotationInDeg(bs);

        // Setup for text size, height, right
        int len = text.length();
        // Shorter text is drawn larger: one character at 36, two at 26, three at 20. Any other
        // length, including empty, keeps size 0 and all offsets at 0.
        if (len == 1) {
            size = 36;
            height = 0.8;
            right = 0.45;
        } else if (len == 2) {
            size = 26;
            height = 0.73;
            right = 0.48;
        } else if (len == 3) {
            size = 20;
            height = 0.7;
            right = 0.48;
        }

        // Setup for forward, right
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
            right -= 1;
        } else if (rotation == 7) {
            forward -= 1.5;
            right -= 0.45;
        }
        // A post sign's text sits 0.4 further along the forward axis than a wall sign's.
        if (bs.m_61143_(UndergroundSpeed.POST)) forward -= 0.4;

        // Draw the string
        EntityTextRenderer.drawStringC(text, size, right, height, forward, rot, 0, be, poseStack, bufferSource, this.font, Ref.BLACK, combinedLight, false);

        poseStack.m_85849_();
    }

    @Override
    public int m_142163_() {
        return Ref.TEXT_RENDER_DISTANCE; // Maximum render distance
    }

    @Override
    public boolean m_142756_(UndergroundSpeedBlockEntity be, Vec3 playerPos) {
        // Also hides the text when Maths.shouldRenderText finds the player's block position beyond
        // the render distance.
        return Maths.shouldRenderText(be.m_58904_(), be.m_58899_(), new BlockPos(playerPos), Ref.TEXT_RENDER_DISTANCE);
    }
}
