/*
 * Client renderer that draws a line sign's text on its face. The facing picks a rotation of 0, 90,
 * 180 or 270, the text length (1 to 3) picks font size and height, and the two picks together set
 * the sideways and depth offsets. The block's COLOR value decides between white and black text.
 * Distance culling uses Ref.TEXT_RENDER_DISTANCE through Maths.shouldRenderText.
 */
package com.lanravel.transportmod.objects.blockentities.line_sign;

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
public class LineSignRender implements BlockEntityRenderer<LineSignBlockEntity> {
    /**
     * These defaults from the running client are replaced by the renderer context's dispatcher and
     * font in the constructor.
     */
    BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();
    Font font = Minecraft.m_91087_().f_91062_;

    public LineSignRender(BlockEntityRendererProvider.Context renderManager) {
        this.blockRenderer = renderManager.m_173584_();
        this.font = renderManager.m_173586_();
    }

    @Override
    public void m_6922_(LineSignBlockEntity be, float partialTicks,
                       PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        BlockState bs = be.m_58900_();
        // Pushed here and popped after drawing, so the pose changes made while drawing don't reach
        // later renderers.
        ms.m_85836_();

        String text = be.display;
        int size = 0;
        double h = 0, r =0, f=0;

        Direction dir = bs.m_61143_(BBDirectionalOp.FACING);
        int col = bs.m_61143_(LineSign.COLOR);

        int rot = 0;

        // NORTH, and any facing not listed, leaves rot at 0.
        if(dir == Direction.EAST) {
            rot = 270;
        } else if (dir == Direction.WEST) {
            rot = 90;
        } else if (dir == Direction.SOUTH) {
            rot = 180;
        }

        int len = text.length();

        // Longer text gets a smaller size; for example "U4" gets size 26 at h 0.73 and r 0.48,
        // while an empty or 4-character string keeps size 0 and all offsets at 0.
        if (len == 1) { size = 36; h = 0.8; r = 0.45; }
        if (len == 2) { size = 26; h = 0.73; r = 0.48; }
        if (len == 3) { size = 20; h = 0.7; r = 0.48; }

        // These offsets depend on the rotation; for example WEST (rot 90) with two characters ends
        // with f = -1 and r = 0.48 - 1 = -0.52.
        if (rot == 0) {
            f = f - 1;
        } else if (rot == 90) {
            f = f - 1;
            r = r - 1;
        } else if (rot == 180) {
            r = r - 1;
        } else if (rot == 270) {
            f = 0.0D;
        }

        // Light text on dark sign colours
        int color = Ref.BLACK;
        // Colours 2, 3, 7, 9, 10 and 12 get white, and the other seven values from 0 to 12 keep
        // black.
        if (col == 2 || col == 3 || col == 7 || col == 9 || col == 10 || col == 12) color = Ref.WHITE;

        EntityTextRenderer.drawStringC(text, size, r, h, f, rot, 0, be,
                ms, buffer, font, color, light, false);

        ms.m_85849_();
    }

    @Override
    public int m_142163_() {
        return Ref.TEXT_RENDER_DISTANCE;
    }

    @Override
    public boolean m_142756_(LineSignBlockEntity be, Vec3 pos) {
        // The given Vec3 is turned into a BlockPos and checked against the same distance that
        // m_142163_ returns.
        return Maths.shouldRenderText(be.m_58904_(), be.m_58899_(), new BlockPos(pos), m_142163_());
    }
}
