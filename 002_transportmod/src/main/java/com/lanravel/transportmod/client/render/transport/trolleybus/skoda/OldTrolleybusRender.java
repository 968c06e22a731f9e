/*
 * Renders the OldTrolleybus entity through GeckoLib with an OldTrolleybusModel, and first draws
 * its sign text: vehicle ID, line number, destination and next stop. The render override reads
 * these strings from VehicleB and the entity. It may fold a long line number into the destination,
 * then passes each string to EntityTextRenderer with fixed numbers per placement. Last, it hands
 * every argument on to the inherited render.
 */
package com.lanravel.transportmod.client.render.transport.trolleybus.skoda;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lanravel.transportmod.client.model.transport.trolleybus.skoda.OldTrolleybusModel;
import com.lanravel.transportmod.core.data.Ref;
import com.lanravel.transportmod.core.system.VehicleB;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybus;
import com.lanravel.transportmod.util.EntityTextRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class OldTrolleybusRender extends GeoEntityRenderer<OldTrolleybus> {
    /**
     * Kept from the constructor because every EntityTextRenderer call below takes the provider
     * context as its last argument.
     */
    private final EntityRendererProvider.Context context;
    public OldTrolleybusRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new OldTrolleybusModel());
        // Sets the inherited f_114477_ to 0.5F, the same value every renderer in this document
        // uses.
        this.f_114477_ = 0.5F;
        this.context = renderManager;
    }

    @Override
    public void m_7392_(OldTrolleybus oldTrolleybus, float entityYaw, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, int packedLightIn) {
        String nr = VehicleB.lineNumber(oldTrolleybus);

        // Copied before the fold below can blank nr, so the back side still receives the unchanged
        // line number.
        String b_nr = nr; // full number

        String destination = VehicleB.lineDestination(oldTrolleybus);
        String vehID = oldTrolleybus.vehID;

        // VehicleB.lineNextStop must return at least two non-null entries, because next[0] and
        // next[1] are both read below.
        String[] next = VehicleB.lineNextStop(oldTrolleybus);

        float pitch = oldTrolleybus.pitch;

        // Folds only when both strings are long. For example, nr "12AB" (4 chars) with a 26-char
        // destination gives destination "12AB " plus those 26 chars, and nr becomes "". The left
        // side then draws an empty string, and the front draws " " before the merged text. A
        // one-char nr such as "7" never folds.
        if (nr.length() >= 4) {
            if (destination.length() >= 26) {
                destination = nr + " " + destination;
                nr = "";
            }
        }

        // Number
        EntityTextRenderer.drawStringC(vehID, false,  10, 1.11, 1.26, 6.41, 0, pitch, oldTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.GRAY, packedLightIn, false, context);

        // Left side
        EntityTextRenderer.drawString(nr, true,  13, 1.21, 3.18, 6.43, 0, pitch, oldTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Right side
        EntityTextRenderer.drawStringC(destination, false, 13, 0.0, 3.18, 6.43, 0, pitch, oldTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Front side
        EntityTextRenderer.drawString(nr + " " + destination, false, 11, -2.67, 2.88, 1.51, 270, pitch, oldTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Back side
        EntityTextRenderer.drawStringC(b_nr, true, 16, 0.0, 3.18, 6.18, 180, pitch, oldTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);

        // Inside screen
        if (next[1].length() >= 2) {
            // A next[1] of two or more characters takes the single screen slot. Otherwise, for
            // example "" or "X", next[0] is drawn at the same arguments instead.
            EntityTextRenderer.drawStringC(next[1], false, 8, 0.7, 2.8, -4.82, 180, pitch, oldTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        } else {
            EntityTextRenderer.drawStringC(next[0], false, 8, 0.7, 2.8, -4.82, 180, pitch, oldTrolleybus, matrixStack, renderTypeBuffer, this.m_114481_(), Ref.ORANGE, packedLightIn, true, context);
        }

        // Called after all text calls, with the arguments unchanged, so the model render comes
        // last.
        super.m_7392_(oldTrolleybus, entityYaw, partialTick, matrixStack, renderTypeBuffer, packedLightIn);
    }
}
