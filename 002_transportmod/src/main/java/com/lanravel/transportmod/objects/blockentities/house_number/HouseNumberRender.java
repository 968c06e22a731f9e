/*
 * Client-side renderer that writes each house plate's text onto its face with
 * EntityTextRenderer.drawStringC. The text length, one to four characters, sets the font size and
 * offsets, and the block's FACING sets the rotation and further offsets. Whether to draw at all is
 * left to Maths.shouldRenderText with Ref.TEXT_RENDER_DISTANCE.
 */
package com.lanravel.transportmod.objects.blockentities.house_number;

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
public class HouseNumberRender implements BlockEntityRenderer<HouseNumberBlockEntity> {

    /**
     * Both fields start from the Minecraft instance and are replaced in the constructor by the
     * context's values.
     */
    BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();
    Font font = Minecraft.m_91087_().f_91062_;

    public HouseNumberRender(BlockEntityRendererProvider.Context renderManager) {
        this.blockRenderer = renderManager.m_173584_();
        this.font = renderManager.m_173586_();
    }

    @Override
	public void m_6922_(HouseNumberBlockEntity be, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		BlockState bs = be.m_58900_();
        
        // Paired with the call at the end of the method; the two must stay balanced around the
        // drawing.
        poseStack.m_85836_();

        String text = be.display;
        
        int size = 0;
        double height = 0;
        double right = 0;

        double forward = 0;
		
		Direction dir = bs.m_61143_(BBDirectionalOp.FACING);
        int rot = 0;
        
        // NORTH and any other facing keep rotation 0.
        if (dir == Direction.EAST) rot = 270; else if (dir == Direction.WEST) rot = 90; else if (dir == Direction.SOUTH) rot = 180;

        int len = text.length();
        
        // Longer text gets a smaller size and sits lower: "7" draws at 36 and height 0.75, "1234"
        // at 16 and 0.62. Empty text, or text over four characters, leaves size, height and right
        // at 0.
        if (len == 1) {
            size = 36;
            height = 0.75;
            right = 0.45;
        }
        else if (len == 2) {
            size = 26;
            height = 0.7;
            right = 0.48;
        }
        else if (len == 3) {
            size = 20;
            height = 0.65;
            right = 0.48;
        }
        else if (len == 4) {
            size = 16;
            height = 0.62;
            right = 0.48;
        }

        // The offsets follow the rotation: for SOUTH, right becomes 0.48 - 1 = -0.52; for WEST,
        // both forward and right drop by 1; for NORTH, only forward does; and EAST keeps forward
        // at 0.
        if (rot == 0) forward -= 1;
        else if (rot == 90) {
            forward -= 1;
            right -= 1;
        }
        else if (rot == 180) right -= 1;
        else if (rot == 270) forward = 0;

        EntityTextRenderer.drawStringC(
            text,
            
            size,
            right, // X
            height, // Y (Height)
            forward, // Forward and Backward
            rot, // Rotation Y
            0, // Rotation X

            be,
            poseStack,
            
            bufferSource,
            font,
            Ref.WHITE,
            
            combinedLight,
            false
        );

        poseStack.m_85849_();
    }

    @Override
    public int m_142163_() {
        return Ref.TEXT_RENDER_DISTANCE;
    }

    @Override
	public boolean m_142756_(HouseNumberBlockEntity be, Vec3 playerPos) {
		// The player's position is turned into a BlockPos before the distance check.
		return Maths.shouldRenderText(be.m_58904_(), be.m_58899_(), new BlockPos(playerPos), Ref.TEXT_RENDER_DISTANCE);
    }
}
