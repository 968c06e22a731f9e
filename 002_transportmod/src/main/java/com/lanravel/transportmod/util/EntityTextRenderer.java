/*
 * Draws text in world space at an offset from an entity or a block entity. Each method works in
 * the same order: it nudges the offset by pitch, pushes the pose, rotates, translates and scales,
 * draws through Font, then pops so the caller's stack is left unchanged. Overloads taking a
 * renderer context first test the text's block position against the camera's, within range 48, and
 * skip drawing when that fails. The "C" variants shift the text left by half its width so it
 * centres on the anchor. Entity variants get their scale from size(); block entity variants use
 * size / -480.
 */
package com.lanravel.transportmod.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.lanravel.transportmod.core.base.PTMCoords;
import com.lanravel.transportmod.core.data.Ref;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.joml.Matrix4f;

public class EntityTextRenderer
{
    // Text scale factor from the text width; the result is never above -0.003
    private static float size(int textSizeInPixels, int textSize, boolean rapidDecrease) {
        // Zero width returns 0 and skips the clamp, so empty text is drawn at zero scale.
        if (textSizeInPixels == 0) {
            return 0;
        }

        float p = (float) textSizeInPixels;
        float s = (float) textSize;

        float res;

        // The stepped branch picks a factor by width band. Example: width 10 with textSize 5 gives
        // -0.0016923076 * 5 ≈ -0.00846, which the clamp leaves alone.
        if (rapidDecrease) {
            if (p > 0 && p <= 6) {
                res = -0.002f * s;
            } else if (p > 6 && p <= 12) {
                res = -0.0016923076f * s;
            } else if (p > 12 && p <= 18) {
                res = -0.0013076924f * s;
            } else {
                res = -0.001f * s;
            }
        } else {
            // Linear in width. Example: width 60, textSize 1 gives 0.0039996 - 0.0019 ≈ 0.0021,
            // which the clamp below raises to -0.003.
            res = (float) (6.666e-05 * p - s * 0.0019);
        }

        // Keeps the magnitude at least 0.003, so every result is zero or negative.
        if (res > -0.003) {
            res = -0.003f;
        }

        return res;
    }
    public static void drawString(String text, boolean smallScr, int size, double right, double height, double forward, int yRotation, float pitch, Entity animatable, PoseStack stack, MultiBufferSource renderTypeBuffer, Font font, int color, int packedLightIn, boolean glow, EntityRendererProvider.Context context)
    {
        // World x and z come from the forward/right offsets relative to the entity through
        // PTMCoords; y is the entity's y plus height. They are used only for the visibility test,
        // not for drawing.
        double x = PTMCoords.getXs(forward, right, animatable);
        double y = animatable.m_146904_() + height;
        double z = PTMCoords.getZs(forward, right, animatable);

        BlockPos textPos = new BlockPos(x, y, z);

        // Tests the text's block position against the camera's block position with range 48; when
        // it fails, nothing is pushed or drawn.
        if (Maths.shouldRenderText(animatable.m_9236_(), textPos, new BlockPos(context.m_174022_().f_114358_.m_90583_()), 48))
        {
            float xRot = 0;
            float zRot = 0;

            double sideOffset = 0.08;
            double backOffset = 0.09;

            // Negative pitch swaps the two offsets, so nudges differ slightly between tilting up
            // and down.
            if (pitch < 0)
            {
                sideOffset = 0.09;
                backOffset = 0.08;
            }

            // At 270 the nudge goes to right and pitch becomes a z roll; other angles tilt on x
            // and shift forward. Example: pitch 10 at yRotation 0 gives forward -= 2 * 0.08 =
            // 0.16.
            if (yRotation == 270)
            {
                right += ((pitch / (float)5) * sideOffset);

                zRot = pitch;
            }
            else if (yRotation == 180)
            {
                xRot = -pitch;
                forward += ((pitch / (float)5) * backOffset);
            }
            else
            {
                xRot = -pitch;
                forward -= ((pitch / (float)5) * sideOffset);
            }

            // Glow replaces the caller's light value with Ref.GLOW for both draw passes.
            if (glow)
                packedLightIn = Ref.GLOW;

            Component component = Component.m_237113_(text);
            // The shadow flag depends on m_20163_ being false; when set, the text is drawn twice.
            boolean shadow = !animatable.m_20163_();

            stack.m_85836_();

            // Rotations are applied as y, then x, then z. Changing the order changes the final
            // facing.
            stack.m_252781_(Axis.f_252436_.m_252977_(yRotation));
            stack.m_252781_(Axis.f_252529_.m_252977_(xRot));
            stack.m_252781_(Axis.f_252403_.m_252977_(zRot));

            float scale = size(font.m_92895_(text), size, smallScr);

            // Lowers the text in proportion to its length. Example: 8 characters give -0.02, or
            // -0.08 with smallScr.
            float yCorrect = -0.0025f * text.length();
            if (smallScr) yCorrect = -0.01f * text.length();

            // Translation comes after the rotations, so the offsets move along the rotated axes.
            // forward is negated for that frame.
            stack.m_85837_(right,height + yCorrect,-forward);
            // Scale is applied after the translation, so the offsets above stay in block units.
            stack.m_85841_(scale,scale,scale);

            Matrix4f matrix4f = stack.m_85850_().m_252922_();

            font.m_253181_(component, (float) 0, (float) 0, color, false, matrix4f, renderTypeBuffer, shadow, 0, packedLightIn);

            // Second pass with the shadow flag off, at the same coordinates and in the same
            // matrix.
            if (shadow)
                font.m_253181_(component, (float) 0, (float) 0, color, false, matrix4f, renderTypeBuffer, false, 0, packedLightIn);

            // Matches the push above; leaving it out would leak these transforms into later
            // rendering.
            stack.m_85849_();
        }
    }
    /**
     * Same steps as the context drawString, plus horizontal centring through textOffset.
     */
    public static void drawStringC(String text, boolean smallScr, int size, double right, double height, double forward, int yRotation, float pitch, Entity animatable, PoseStack stack, MultiBufferSource renderTypeBuffer, Font font, int color, int packedLightIn, boolean glow, EntityRendererProvider.Context context)
    {
        double x = PTMCoords.getXs(forward, right, animatable);
        double y = animatable.m_146904_() + height;
        double z = PTMCoords.getZs(forward, right, animatable);

        BlockPos textPos = new BlockPos(x, y, z);

        if (Maths.shouldRenderText(animatable.m_9236_(), textPos, new BlockPos(context.m_174022_().f_114358_.m_90583_()), 48))
        {
            float xRot = 0;
            float zRot = 0;

            double sideOffset = 0.08;
            double backOffset = 0.09;

            if (pitch < 0)
            {
                sideOffset = 0.09;
                backOffset = 0.08;
            }

            if (yRotation == 270)
            {
                right += ((pitch / (float)5) * sideOffset);

                zRot = pitch;
            }
            else if (yRotation == 180)
            {
                xRot = -pitch;
                forward += ((pitch / (float)5) * backOffset);
            }
            else
            {
                xRot = -pitch;
                forward -= ((pitch / (float)5) * sideOffset);
            }

            if (glow)
                packedLightIn = Ref.GLOW;

            Component component = Component.m_237113_(text);
            boolean shadow = !animatable.m_20163_();

            stack.m_85836_();

            stack.m_252781_(Axis.f_252436_.m_252977_(yRotation));
            stack.m_252781_(Axis.f_252529_.m_252977_(xRot));
            stack.m_252781_(Axis.f_252403_.m_252977_(zRot));

            float scale = size(font.m_92895_(text), size, smallScr);

            float yCorrect = -0.0025f * text.length();
            if (smallScr) yCorrect = -0.01f * text.length();

            stack.m_85837_(right,height + yCorrect,-forward);
            stack.m_85841_(scale,scale,scale);

            Matrix4f matrix4f = stack.m_85850_().m_252922_();

            // Starts the text at minus half its width. Example: width 40 starts it at x = -20, so
            // it is centred on the anchor.
            float textOffset = -font.m_92852_(component) / 2;

            font.m_253181_(component, textOffset, (float) 0, color, false, matrix4f, renderTypeBuffer, shadow, 0, packedLightIn);

            if (shadow)
                font.m_253181_(component, textOffset, (float) 0, color, false, matrix4f, renderTypeBuffer, false, 0, packedLightIn);

            stack.m_85849_();
        }
    }
    /**
     * Has no context, so it skips the distance test and the length-based y correction.
     */
    public static void drawString(String text, boolean smallScr, int size, double right, double height, double forward, int yRotation, float pitch, Entity animatable, PoseStack stack, MultiBufferSource renderTypeBuffer, Font font, int color, int packedLightIn, boolean glow)
    {
        float xRot = 0;
        float zRot = 0;

        double sideOffset = 0.08;
        double backOffset = 0.09;

        if (pitch < 0)
        {
            sideOffset = 0.09;
            backOffset = 0.08;
        }

        if (yRotation == 270)
        {
            right += ((pitch / (float)5) * sideOffset);

            zRot = pitch;
        }
        else if (yRotation == 180)
        {
            xRot = -pitch;
            forward += ((pitch / (float)5) * backOffset);
        }
        else
        {
            xRot = -pitch;
            forward -= ((pitch / (float)5) * sideOffset);
        }

        if (glow)
            packedLightIn = Ref.GLOW;

        Component component = Component.m_237113_(text);
        boolean shadow = !animatable.m_20163_();

        stack.m_85836_();

        stack.m_252781_(Axis.f_252436_.m_252977_(yRotation));
        stack.m_252781_(Axis.f_252529_.m_252977_(xRot));
        stack.m_252781_(Axis.f_252403_.m_252977_(zRot));

        stack.m_85837_(right,height,-forward);

        // Computing the scale after the translation is harmless, because it is applied only on the
        // next line.
        float scale =  size(font.m_92895_(text),size, smallScr);

        stack.m_85841_(scale,scale,scale);

        Matrix4f matrix4f = stack.m_85850_().m_252922_();

        font.m_253181_(component, (float) 0, (float) 0, color, false, matrix4f, renderTypeBuffer, shadow, 0, packedLightIn);

        if (shadow)
            font.m_253181_(component, (float) 0, (float) 0, color, false, matrix4f, renderTypeBuffer, false, 0, packedLightIn);

        stack.m_85849_();
    }
    /**
     * Centred twin of the drawString just above, with the same missing distance test and y
     * correction.
     */
    public static void drawStringC(String text, boolean smallScr, int size, double right, double height, double forward, int yRotation, float pitch, Entity animatable, PoseStack stack, MultiBufferSource renderTypeBuffer, Font font, int color, int packedLightIn, boolean glow)
    {
        float xRot = 0;
        float zRot = 0;

        double sideOffset = 0.08;
        double backOffset = 0.09;

        if (pitch < 0)
        {
            sideOffset = 0.09;
            backOffset = 0.08;
        }

        if (yRotation == 270)
        {
            right += ((pitch / (float)5) * sideOffset);

            zRot = pitch;
        }
        else if (yRotation == 180)
        {
            xRot = -pitch;
            forward += ((pitch / (float)5) * backOffset);
        }
        else
        {
            xRot = -pitch;
            forward -= ((pitch / (float)5) * sideOffset);
        }

        if (glow)
            packedLightIn = Ref.GLOW;

        Component component = Component.m_237113_(text);
        boolean shadow = !animatable.m_20163_();

        stack.m_85836_();

        stack.m_252781_(Axis.f_252436_.m_252977_(yRotation));
        stack.m_252781_(Axis.f_252529_.m_252977_(xRot));
        stack.m_252781_(Axis.f_252403_.m_252977_(zRot));

        stack.m_85837_(right,height,-forward);

        float scale =  size(font.m_92895_(text),size, smallScr);

        stack.m_85841_(scale,scale,scale);

        Matrix4f matrix4f = stack.m_85850_().m_252922_();

        float textOffset = -font.m_92852_(component) / 2;

        font.m_253181_(component, textOffset, (float) 0, color, false, matrix4f, renderTypeBuffer, shadow, 0, packedLightIn);

        if (shadow)
            font.m_253181_(component, textOffset, (float) 0, color, false, matrix4f, renderTypeBuffer, false, 0, packedLightIn);

        stack.m_85849_();
    }
    /**
     * Block entity variant. Pitch only nudges the position and adds no x or z rotation, and only
     * the y rotation is applied.
     */
    public static void drawString(String text, int size, double right, double height, double forward, int yRotation, float pitch, BlockEntity animatable, PoseStack stack, MultiBufferSource renderTypeBuffer, Font font, int color, int packedLightIn, boolean glow)
    {
        double sideOffset = 0.08;
        double backOffset = 0.09;

        if (pitch < 0)
        {
            sideOffset = 0.09;
            backOffset = 0.08;
        }

        if (yRotation == 270)
        {
            right += ((pitch / (float)5) * sideOffset);
        }
        else if (yRotation == 180)
        {
            forward += ((pitch / (float)5) * backOffset);
        }
        else
        {
            forward -= ((pitch / (float)5) * sideOffset);
        }

        if (glow) packedLightIn = Ref.GLOW;

        Component component = Component.m_237113_(text);

        // Shadow is fixed on here, so both draw passes always run.
        boolean shadow = true;

        stack.m_85836_();

        stack.m_252781_(Axis.f_252436_.m_252977_(yRotation));
        stack.m_85837_(right,height,-forward);

        // The scale is fixed by size rather than text width. Example: size 4 gives about -0.00833.
        float scale = size / -480f;
        stack.m_85841_(scale,scale,scale);

        Matrix4f matrix4f = stack.m_85850_().m_252922_();

        font.m_253181_(component, 0f, 0f, color, false, matrix4f, renderTypeBuffer, shadow, 0, packedLightIn);
        if (shadow)
            font.m_253181_(component, 0f, 0f, color, false, matrix4f, renderTypeBuffer, false, 0, packedLightIn);

        stack.m_85849_();
    }

    /**
     * Centred twin of the block entity drawString; it offsets by half the text width before
     * drawing.
     */
    public static void drawStringC(String text, int size, double right, double height, double forward, int yRotation, float pitch, BlockEntity animatable, PoseStack stack, MultiBufferSource renderTypeBuffer, Font font, int color, int packedLightIn, boolean glow)
    {
        double sideOffset = 0.08;
        double backOffset = 0.09;

        if (pitch < 0)
        {
            sideOffset = 0.09;
            backOffset = 0.08;
        }

        if (yRotation == 270)
        {
            right += ((pitch / (float)5) * sideOffset);
        }
        else if (yRotation == 180)
        {
            forward += ((pitch / (float)5) * backOffset);
        }
        else
        {
            forward -= ((pitch / (float)5) * sideOffset);
        }

        if (glow) packedLightIn = Ref.GLOW;

        Component component = Component.m_237113_(text);

        boolean shadow = true;

        stack.m_85836_();

        stack.m_252781_(Axis.f_252436_.m_252977_(yRotation));
        stack.m_85837_(right,height,-forward);

        float scale = size / -480f;
        stack.m_85841_(scale,scale,scale);

        Matrix4f matrix4f = stack.m_85850_().m_252922_();

        // Same centring as the entity variants, worked out after the scale so it is in unscaled
        // font units.
        float textOffset = -font.m_92852_(component) / 2;

        font.m_253181_(component, textOffset, 0f, color, false, matrix4f, renderTypeBuffer, shadow, 0, packedLightIn);
        if (shadow)
            font.m_253181_(component, textOffset, 0f, color, false, matrix4f, renderTypeBuffer, false, 0, packedLightIn);

        stack.m_85849_();
    }
}
