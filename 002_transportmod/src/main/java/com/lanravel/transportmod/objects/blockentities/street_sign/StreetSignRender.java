/*
 * Draws a street sign's text on the client. The font size follows the text length, and the offsets
 * follow the eight-step rotation. The offsets are then adjusted for free-standing and left-flipped
 * signs and passed, with the rotation in degrees, to EntityTextRenderer. The pose stack is pushed
 * before and popped after drawing so the offsets don't leak into other renders.
 */
package com.lanravel.transportmod.objects.blockentities.street_sign;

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
public class StreetSignRender implements BlockEntityRenderer<StreetSignBlockEntity>
{
    BlockRenderDispatcher blockRenderer;
    Font font;
    
    public StreetSignRender(final BlockEntityRendererProvider.Context renderManager) {
    	this.blockRenderer = Minecraft.m_91087_().m_91289_();
    	this.font = Minecraft.m_91087_().f_91062_;
        // The context's block renderer and font replace the values taken from the client instance
        // just above.
        this.blockRenderer = renderManager.m_173584_();
        this.font = renderManager.m_173586_();
    }
    
    public void m_6922_(final StreetSignBlockEntity be, final float partialTicks, final PoseStack poseStack, final MultiBufferSource bufferSource, final int combinedLight, final int combinedOverlay) {
        final BlockState bs = be.m_58900_();
        final int rotation = PTMBlock.getRotation8(bs);
        poseStack.m_85836_();
        String text = be.display;
        int size = 0;
        double height = 0.0D;
        double right = 0.0D;
        double forward = 0.0D;
        // The rotation is negated in degrees to turn the text.
        final int rot = (int)-PTMBlock.getRotationInDeg(bs);
        final int len = text.length();
        // Shorter text draws larger: 1–10 characters give size 11, 11–20 give size 6, and 21–24
        // give size 5. Empty text keeps size 0 and zero height and right.
        if (len > 0 && len <= 10) {
            size = 11;
            height = 0.53D;
            right = 1.25D;
        }
        else if (len > 10 && len <= 20) {
            size = 6;
            height = 0.5D;
            right = 1.25D;
        }
        else if (len > 18 && len <= 24) {
            size = 5;
            height = 0.5D;
            right = 1.25D;
        }
        // Rotation 2 needs no offset. Example: "Main St" (7 characters) at rotation 5 gives size
        // 11, right 1.25 − 1.2 = 0.05 and forward −0.75, or −1.15 if not wall-mounted.
        if (rotation == 0) {
            forward -= 1.0D;
        }
        else if (rotation == 1) {
            forward -= 0.65D;
            right += 0.15D;
        }
        else if (rotation == 3) {
            right -= 0.55D;
        }
        else if (rotation == 4) {
            right -= 1.0D;
        }
        else if (rotation == 5) {
            forward -= 0.75D;
            right -= 1.2D;
        }
        else if (rotation == 6) {
            forward -= 1.0D;
            right -= 1.0D;
        }
        else if (rotation == 7) {
            forward -= 1.5D;
            right -= 0.5D;
        }
        // Free-standing signs move the text 0.4 further back along forward; the left flag moves it
        // 0.15 along right.
        if (!PTMBlock.getBProperty("wall", bs)) {
            forward -= 0.4D;
        }
        if (PTMBlock.getBProperty("left", bs)) {
            right -= 0.15D;
        }
        EntityTextRenderer.drawString(text, size, right, height, forward, rot, 0, be, poseStack, bufferSource, this.font, Ref.BLACK, combinedLight, false);
        poseStack.m_85849_();
    }
    
    public int m_142163_() {
        return Ref.TEXT_RENDER_DISTANCE;
    }

    /**
     * Text is drawn only when Maths.shouldRenderText accepts the player's block position within
     * the view distance above.
     */
    public boolean m_142756_(StreetSignBlockEntity be, Vec3 playerPos) {
		return Maths.shouldRenderText(be.m_58904_(), be.m_58899_(), new BlockPos(playerPos), m_142163_());
	}
    
}
