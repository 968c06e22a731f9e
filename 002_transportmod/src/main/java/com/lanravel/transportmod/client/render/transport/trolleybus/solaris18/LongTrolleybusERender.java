/*
 * Renders the LongTrolleybusE entity through GeckoLib with a LongTrolleybusEModel, first drawing
 * two pieces of text: the line number and one next-stop entry. It reads no destination or vehID
 * and applies no number fold.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.solaris18;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.solaris18.LongTrolleybusEModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusE;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongTrolleybusERender extends GeoEntityRenderer<LongTrolleybusE> {
    /**
     * Saved from the constructor for the two EntityTextRenderer calls.
     */
    private final EntityRendererProvider.Context context;
    public LongTrolleybusERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LongTrolleybusEModel());
        // Sets the inherited f_114477_ to 0.5F, like every renderer in this document.
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(LongTrolleybusE longTrolleybusE, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {

        String nr = VehicleB.lineNumber(longTrolleybusE);
        // At least two non-null entries are required, since next[1] is always read by the length
        // check.
        String[] next = VehicleB.lineNextStop(longTrolleybusE);

        float pitch = longTrolleybusE.pitch;

        // The only sign here: the unfolded line number, drawn with the same flag, size 16 and 180
        // arguments as the back side in OldTrolleybusRender, but with 4.53 in place of 6.18.
        EntityTextRenderer.drawStringC(nr, true,  16, 0.0, 3.18, 4.53, 180, pitch, longTrolleybusE, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Inside screen
        if (next[1].length() >= 2) {
            // Same choice as OldTrolleybusRender: next[1] of length 2 or more wins, e.g. "AB". An
            // empty or one-char next[1] falls back to next[0], drawn at the same arguments.
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.0, 3.1, -4.25, 180, pitch, longTrolleybusE, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.0, 3.1, -4.25, 180, pitch, longTrolleybusE, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }

        // Runs after both text calls, passing the arguments on unchanged.
        super.m_7392_(longTrolleybusE, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }

}
